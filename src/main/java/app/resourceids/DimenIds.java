/*
 * Holds forty-five integer identifiers as public static, non-final fields that share the 0x7f07
 * upper half. The class is abstract and declares nothing else, so it cannot be instantiated
 * directly and is read only through its static fields. Because the fields are not final, they are
 * not compile-time constants and any code can reassign them.
 */
package app.resourceids;

public abstract class DimenIds {

    public static int dimen1 = 0x7f070044;
    public static int dimen2 = 0x7f070045;
    public static int dimen3 = 0x7f070046;
    public static int dimen4 = 0x7f070047;
    public static int dimen5 = 0x7f070048;
    public static int dimen6 = 0x7f070049;
    public static int dimen7 = 0x7f07004a;
    public static int dimen8 = 0x7f07004b;
    public static int dimen9 = 0x7f07004c;
    public static int dimen10 = 0x7f07004d;

    /**
     * No field holds 0x7f07004e, the value between dimen10 and dimen11. This group runs from 0x4f
     * to 0x57 without gaps.
     */
    public static int dimen11 = 0x7f07004f;
    public static int dimen12 = 0x7f070050;
    public static int dimen13 = 0x7f070051;
    public static int dimen14 = 0x7f070052;
    public static int dimen15 = 0x7f070053;
    public static int dimen16 = 0x7f070054;
    public static int dimen17 = 0x7f070055;
    public static int dimen18 = 0x7f070056;
    public static int dimen19 = 0x7f070057;

    /**
     * Name order and value order differ from here. dimen20 through dimen40 hold values below
     * dimen1, rising from 0x0a to 0x2f with gaps, so the numeric suffix does not sort by value.
     */
    public static int dimen20 = 0x7f07000a;
    public static int dimen21 = 0x7f07000c;
    public static int dimen22 = 0x7f07000d;
    public static int dimen23 = 0x7f07000e;
    public static int dimen24 = 0x7f070011;
    public static int dimen25 = 0x7f070012;
    public static int dimen26 = 0x7f070013;
    public static int dimen27 = 0x7f070014;
    public static int dimen28 = 0x7f070019;
    public static int dimen29 = 0x7f07001a;
    public static int dimen30 = 0x7f07001b;
    public static int dimen31 = 0x7f07001d;
    public static int dimen32 = 0x7f07001e;
    public static int dimen33 = 0x7f07001f;
    public static int dimen34 = 0x7f070022;
    public static int dimen35 = 0x7f070024;
    public static int dimen36 = 0x7f070025;
    public static int dimen37 = 0x7f070027;
    public static int dimen38 = 0x7f070028;
    public static int dimen39 = 0x7f070029;
    public static int dimen40 = 0x7f07002f;


    /**
     * The last group runs 0x3a to 0x3e with no gaps, which falls between dimen40 and dimen1 in
     * value.
     */
    public static int dimen41 = 0x7f07003a;
    public static int dimen42 = 0x7f07003b;
    public static int dimen43 = 0x7f07003c;
    public static int dimen44 = 0x7f07003d;
    public static int dimen45 = 0x7f07003e;
}
