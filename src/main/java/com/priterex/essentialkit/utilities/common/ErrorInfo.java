package com.priterex.essentialkit.utilities.common;

/** An error as the features report it: a feature's error code and a description. */
public class ErrorInfo {
    public final Enum<?> code;
    public final String description;

    public ErrorInfo(Enum<?> code, String description) {
        this.code = code;
        this.description = description;
    }
}
