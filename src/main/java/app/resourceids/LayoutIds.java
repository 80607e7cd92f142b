/*
 * Holds nineteen integer identifiers that share the 0x7f03 upper half and rise in name order from
 * 0x0002 to 0x0139. Several of them, such as layout1 and layout4, also appear as entries of
 * StyleableIds.styleable13, so that upper half does not belong to this class alone.
 */
package app.resourceids;

public abstract class LayoutIds {

    public static int layout1 = 0x7f030002;
    public static int layout2 = 0x7f030003;
    public static int layout3 = 0x7f030005;

    public static int layout4 = 0x7f03001c;
    public static int layout5 = 0x7f03001f;
    public static int layout6 = 0x7f030020;

    public static int layout7 = 0x7f030030;
    public static int layout8 = 0x7f03005d;
    public static int layout9 = 0x7f03005f;

    public static int layout10 = 0x7f030060;
    public static int layout11 = 0x7f030061;
    public static int layout12 = 0x7f030062;

    public static int layout13 = 0x7f030067;
    public static int layout14 = 0x7f030099;
    public static int layout15 = 0x7f0300d0;

    public static int layout16 = 0x7f0300fc;
    public static int layout17 = 0x7f030122;
    public static int layout18 = 0x7f030138;

    public static int layout19 = 0x7f030139;
}
