/*
 * Holds integer resource identifiers for the app name string and two icon mipmaps, grouped in
 * nested holder classes.
 */
package com.brasavo.potionpunch2;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final  class string {
        private string() {
        }

        public static int app_name = 0x7f100043;

    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_icon = 0x7f0e0000;
        public static int app_icon_round = 0x7f0e0001;
    }
}
