/*
 * Holds one reassignable integer identifier, raw1, under the 0x7f11 upper half.
 */
package app.resourceids;

public abstract class RawIds {

    public static int raw1 = 0x7f110004;
}
