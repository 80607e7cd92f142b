/*
 * Declares six public static final int constants and nothing else. As final primitives with
 * constant initializers, they are compile-time constants, so the compiler copies their values into
 * any class that reads them.
 */
package com.vungle.ads.internal.bidding.AlK.cnztxodztiizzgzegozihfh;

public final class qpvyvsqasprpwlmlurmujmvwwqslr {

    public static final int BQADQZTUQC = 1713343328;
    public static final int CFQKZCKWSN = 1866071261;
    public static final int IHKEYUSMPX = -1699428713;
    public static final int KRHXVZAUZH = -2128977908;
    public static final int MQTHFHSOUT = 1696945608;
    public static final int RQGDNRHVKT = 171018036;
}
