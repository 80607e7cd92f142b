/*
 * Exposes one permission name string as a compile-time constant, nested under permission.
 */
package com.brasavo.potionpunch2;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.brasavo.potionpunch2.permission.C2D_MESSAGE";
    }
}
