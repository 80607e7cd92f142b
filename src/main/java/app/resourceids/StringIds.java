/*
 * Holds six integer identifiers with consecutive values, 0x7f050016 through 0x7f05001b, in name
 * order.
 */
package app.resourceids;

public abstract class StringIds {

    public static int string1 = 0x7f050016;
    public static int string2 = 0x7f050017;
    public static int string3 = 0x7f050018;

    public static int string4 = 0x7f050019;
    public static int string5 = 0x7f05001a;
    public static int string6 = 0x7f05001b;
}
