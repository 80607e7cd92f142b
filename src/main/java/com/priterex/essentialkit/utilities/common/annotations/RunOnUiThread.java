package com.priterex.essentialkit.utilities.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a method that the caller is to run on the UI thread. */
@Target(ElementType.METHOD)
public @interface RunOnUiThread {
}
