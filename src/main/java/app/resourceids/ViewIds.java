/*
 * Holds twenty-eight reassignable integer identifiers that share the 0x7f09 upper half. Name order
 * and value order differ only at the start. view1 and view2 hold the two largest values, 0x010f
 * and 0x0113. view3 through view28 then rise from 0x0028 to 0x00fa.
 */
package app.resourceids;

public abstract class ViewIds {

    public static int view1 = 0x7f09010f;
    public static int view2 = 0x7f090113;

    public static int view3 = 0x7f090028;
    public static int view4 = 0x7f090029;
    public static int view5 = 0x7f09002a;
    public static int view6 = 0x7f09002d;
    public static int view7 = 0x7f09002e;

    public static int view8 = 0x7f090031;
    public static int view9 = 0x7f09006a;

    public static int view10 = 0x7f090086;
    public static int view11 = 0x7f090087;
    public static int view12 = 0x7f090089;
    public static int view13 = 0x7f090091;

    public static int view14 = 0x7f09009c;
    public static int view15 = 0x7f0900b5;

    /**
     * view16 through view23 form one run with no gaps, from 0x00df to 0x00e6.
     */
    public static int view16 = 0x7f0900df;
    public static int view17 = 0x7f0900e0;

    public static int view18 = 0x7f0900e1;
    public static int view19 = 0x7f0900e2;
    public static int view20 = 0x7f0900e3;

    public static int view21 = 0x7f0900e4;
    public static int view22 = 0x7f0900e5;
    public static int view23 = 0x7f0900e6;

    public static int view24 = 0x7f0900e8;
    public static int view25 = 0x7f0900ef;
    public static int view26 = 0x7f0900f1;

    public static int view27 = 0x7f0900f9;
    public static int view28 = 0x7f0900fa;
}
