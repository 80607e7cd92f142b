/*
 * Holds twelve integer identifiers that share the 0x7f10 upper half. Apart from menu1 and menu12,
 * the values run without gaps from 0x002f to 0x0038 in name order.
 */
package app.resourceids;

public abstract class MenuIds {

    public static int menu1 = 0x7f100028;

    public static int menu2 = 0x7f10002f;
    public static int menu3 = 0x7f100030;
    public static int menu4 = 0x7f100031;
    public static int menu5 = 0x7f100032;
    public static int menu6 = 0x7f100033;
    public static int menu7 = 0x7f100034;

    public static int menu8 = 0x7f100035;
    public static int menu9 = 0x7f100036;
    public static int menu10 = 0x7f100037;
    public static int menu11 = 0x7f100038;

    public static int menu12 = 0x7f10003c;

}
