/*
 * Holds thirteen reassignable integer identifiers that share the 0x7f0c upper half. The low halves
 * rise from 0x0000 to 0x001b in name order, with gaps.
 */
package app.resourceids;

public abstract class DrawableIds {

    public static int drawable1 = 0x7f0c0000;
    public static int drawable2 = 0x7f0c0002;
    public static int drawable3 = 0x7f0c0003;

    public static int drawable4 = 0x7f0c0005;
    public static int drawable5 = 0x7f0c000b;
    public static int drawable6 = 0x7f0c000e;

    public static int drawable7 = 0x7f0c000f;
    public static int drawable8 = 0x7f0c0011;
    public static int drawable9 = 0x7f0c0012;

    public static int drawable10 = 0x7f0c0013;
    public static int drawable11 = 0x7f0c0018;
    public static int drawable12 = 0x7f0c0019;

    public static int drawable13 = 0x7f0c001b;
}
