/*
 * Holds thirteen integer identifiers as public static fields that can be reassigned. Every value
 * shares the 0x7f06 upper half, and each blank-line group holds consecutive low halves.
 */
package app.resourceids;

public abstract class ColorIds {

    public static int color1 = 0x7f060016;
    public static int color2 = 0x7f060017;

    public static int color3 = 0x7f060029;
    public static int color4 = 0x7f06002a;

    public static int color5 = 0x7f060036;
    public static int color6 = 0x7f060037;

    public static int color7 = 0x7f06003b;
    public static int color8 = 0x7f06003c;
    public static int color9 = 0x7f06003d;

    public static int color10 = 0x7f060096;
    public static int color11 = 0x7f060097;

    public static int color12 = 0x7f060099;
    public static int color13 = 0x7f06009a;

}
