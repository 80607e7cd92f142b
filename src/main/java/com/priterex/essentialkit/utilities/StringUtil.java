package com.priterex.essentialkit.utilities;

public class StringUtil {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** "icon.png" gives "icon"; a name without a dot is returned as it is. */
    public static String getFileNameWithoutExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }
}
