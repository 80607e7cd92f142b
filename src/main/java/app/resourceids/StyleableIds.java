/*
 * Holds two kinds of public static data: attrN integers with small values, and styleableN integer
 * arrays. Every array entry has either 0x0101 or 0x7f03 as its upper half. Within each array the
 * entries are in ascending numeric order, which puts any 0x0101 entries ahead of the 0x7f03 ones.
 * Nothing in the class ties a given attrN to a given array. All fields are non-final, and each
 * array is a single shared mutable object, so a write to one element is seen by every reader.
 */
package app.resourceids;

public abstract class StyleableIds {

    /**
     * In this block, attr1 to attr29, the values range from 0 to 29 and repeat. For example,
     * attr10, attr17 and attr19 all hold 0, so these values cannot serve as unique keys.
     */
    public static int attr1 = 4;
    public static int attr2 = 8;
    public static int attr3 = 3;
    public static int attr4 = 26;
    public static int attr5 = 5;
    public static int attr6 = 4;
    public static int attr7 = 27;
    public static int attr8 = 5;
    public static int attr9 = 28;
    public static int attr10 = 0;
    public static int attr11 = 6;
    public static int attr12 = 29;
    public static int attr13 = 1;
    public static int attr14 = 7;
    public static int attr15 = 8;
    public static int attr16 = 1;
    public static int attr17 = 0;
    public static int attr18 = 9;
    public static int attr19 = 0;
    public static int attr20 = 2;
    public static int attr21 = 1;
    public static int attr22 = 10;
    public static int attr23 = 1;
    public static int attr24 = 3;
    public static int attr25 = 2;
    public static int attr26 = 11;
    public static int attr27 = 2;
    public static int attr28 = 3;
    public static int attr29 = 12;

    /**
     * Equal values here, such as 0 in both attr32 and attr33, are still separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static int attr30 = 4;
    public static int attr31 = 13;
    public static int attr32 = 0;
    public static int attr33 = 0;
    public static int attr34 = 5;
    public static int attr35 = 14;
    public static int attr36 = 1;
    public static int attr37 = 1;
    public static int attr38 = 15;
    public static int attr39 = 2;

    public static int attr40 = 2;
    public static int attr41 = 0;
    public static int attr42 = 16;
    public static int attr43 = 3;
    public static int attr44 = 1;
    public static int attr45 = 4;
    public static int attr46 = 2;
    public static int attr47 = 5;
    public static int attr48 = 3;
    public static int attr49 = 6;
    public static int attr50 = 4;
    public static int attr51 = 0;
    public static int attr52 = 5;
    public static int attr53 = 1;
    public static int attr54 = 1;
    public static int attr55 = 6;
    public static int attr56 = 2;
    public static int attr57 = 2;
    public static int attr58 = 7;
    public static int attr59 = 10;

    public static int attr60 = 3;
    public static int attr61 = 8;
    public static int attr62 = 11;
    public static int attr63 = 4;
    public static int attr64 = 9;
    public static int attr65 = 12;
    public static int attr66 = 5;
    public static int attr67 = 10;
    public static int attr68 = 13;
    public static int attr69 = 6;
    public static int attr70 = 11;
    public static int attr71 = 14;
    public static int attr72 = 7;
    public static int attr73 = 12;
    public static int attr74 = 15;
    public static int attr75 = 8;
    public static int attr76 = 13;
    public static int attr77 = 0;
    public static int attr78 = 9;
    public static int attr79 = 14;

    public static int attr80 = 0;
    public static int attr81 = 1;
    public static int attr82 = 10;
    public static int attr83 = 15;
    public static int attr84 = 2;
    public static int attr85 = 2;
    public static int attr86 = 11;
    public static int attr87 = 16;
    public static int attr88 = 3;
    public static int attr89 = 3;
    public static int attr90 = 12;
    public static int attr91 = 17;
    public static int attr92 = 4;
    public static int attr93 = 7;
    public static int attr94 = 13;
    public static int attr95 = 18;
    public static int attr96 = 5;
    public static int attr97 = 9;
    public static int attr98 = 14;
    public static int attr99 = 19;
    public static int attr100 = 6;
    public static int attr101 = 10;

    public static int attr102 = 15;
    public static int attr103 = 20;
    public static int attr104 = 7;
    public static int attr105 = 13;
    public static int attr106 = 18;
    public static int attr107 = 21;
    public static int attr108 = 8;
    public static int attr109 = 15;
    public static int attr110 = 19;
    public static int attr111 = 22;
    public static int attr112 = 9;
    public static int attr113 = 17;
    public static int attr114 = 10;
    public static int attr115 = 20;
    /**
     * attr116 holds 117, the only attrN value above 29. Of the arrays below, only styleable13,
     * with 127 entries, has a position 117; the next longest, styleable31, has 30.
     */
    public static int attr116 = 117;
    public static int attr117 = 1;
    public static int attr118 = 11;
    public static int attr119 = 22;

    public static int attr120 = 5;
    public static int attr121 = 12;
    public static int attr122 = 25;
    public static int attr123 = 0;
    public static int attr124 = 7;
    public static int attr125 = 13;
    public static int attr126 = 26;
    public static int attr127 = 8;
    public static int attr128 = 14;
    public static int attr129 = 27;
    public static int attr130 = 15;
    public static int attr131 = 28;
    public static int attr132 = 0;
    public static int attr133 = 16;
    public static int attr134 = 2;
    public static int attr135 = 17;
    public static int attr136 = 0;
    public static int attr137 = 0;
    public static int attr138 = 18;
    public static int attr139 = 1;
    public static int attr140 = 19;

    public static int attr141 = 0;
    public static int attr142 = 2;
    public static int attr143 = 0;
    public static int attr144 = 20;
    public static int attr145 = 3;
    public static int attr146 = 1;
    public static int attr147 = 21;
    public static int attr148 = 4;
    public static int attr149 = 22;
    public static int attr150 = 0;
    public static int attr151 = 5;
    public static int attr152 = 0;
    public static int attr153 = 23;
    public static int attr154 = 2;
    public static int attr155 = 6;
    public static int attr156 = 1;
    public static int attr157 = 24;
    public static int attr158 = 3;
    public static int attr159 = 7;
    public static int attr160 = 2;
    public static int attr161 = 25;

    /**
     * Has 29 entries, all with the 0x7f03 upper half. Five of them, 0x7f030036, 0x7f030037,
     * 0x7f0300b0, 0x7f030112 and 0x7f030137, are also five of the six entries of styleable5. The
     * run 0x7f030078 to 0x7f03007d also appears in styleable31.
     */
    public static int[] styleable1 = {
            0x7f030036, 0x7f030037, 0x7f030038, 0x7f030078,
            0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c,
            0x7f03007d, 0x7f030085, 0x7f03008a, 0x7f03008b,
            0x7f03009e, 0x7f0300b0, 0x7f0300b1, 0x7f0300b2,
            0x7f0300b3, 0x7f0300b4, 0x7f0300bb, 0x7f0300be,
            0x7f0300d9, 0x7f0300e1, 0x7f0300ed, 0x7f0300f0,
            0x7f0300f1, 0x7f03010f, 0x7f030112, 0x7f03012e,
            0x7f030137
    };

    /**
     * Its only entry, 0x010100b3, is also the first of the four entries in styleable19.
     */
    public static int[] styleable2 = {
            0x010100b3
    };

    public static int[] styleable3 = {
            0x0101013f
    };

    /**
     * A zero-length array built with new int[0]. styleable8 is also empty but comes from an empty
     * initializer. The two are distinct objects, so == between them is false even though both have
     * length 0.
     */
    public static int[] styleable4 =  new int[0];

    /**
     * Has six entries; 0x7f030059 is the only one not also found in styleable1.
     */
    public static int[] styleable5 = {
            0x7f030036, 0x7f030037, 0x7f030059, 0x7f0300b0,
            0x7f030112, 0x7f030137
    };

    public static int[] styleable6 = {
            0x7f0300a0, 0x7f0300bc
    };

    /**
     * Has eight entries: one 0x0101 entry, then seven 0x7f03 entries. The leading 0x010100f2 also
     * appears in styleable34.
     */
    public static int[] styleable7 = {
            0x010100f2, 0x7f030044, 0x7f030045, 0x7f0300ce,
            0x7f0300cf, 0x7f0300de, 0x7f030104, 0x7f030105
    };

    /**
     * Empty, like styleable4, so a loop over either array runs zero times and any index access
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] styleable8 = {};

    /**
     * Has four entries: one 0x0101 entry followed by three 0x7f03 entries.
     */
    public static int[] styleable9 = {
            0x01010119, 0x7f03010a, 0x7f03012c, 0x7f03012d
    };

    /**
     * Has four entries. The first, 0x01010142, also appears in styleable29, and the other three
     * run without gaps from 0x7f030129 to 0x7f03012b.
     */
    public static int[] styleable10 = {
            0x01010142, 0x7f030129, 0x7f03012a, 0x7f03012b
    };

    /**
     * Has seven entries, all with the 0x0101 upper half. It begins with 0x01010034, as styleable12
     * does.
     */
    public static int[] styleable11 = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x01010392, 0x01010393
    };

    /**
     * Has 22 entries. The first, 0x01010034, is shared with styleable11. The last four,
     * 0x7f0300a3, 0x7f0300ac, 0x7f030118 and 0x7f030123, are also the last four of styleable30.
     */
    public static int[] styleable12 = {
            0x01010034, 0x7f030031, 0x7f030032, 0x7f030033,
            0x7f030034, 0x7f030035, 0x7f03008f, 0x7f030090,
            0x7f030091, 0x7f030092, 0x7f030094, 0x7f030095,
            0x7f030096, 0x7f030097, 0x7f03009f, 0x7f0300a1,
            0x7f0300a3, 0x7f0300ac, 0x7f0300c1, 0x7f0300c9,
            0x7f030118, 0x7f030123
    };

    /**
     * The longest array here, with 127 entries: two 0x0101 entries followed by 125 0x7f03 entries.
     * Its second entry, 0x010100ae, also opens styleable23. Several LayoutIds values, including
     * 0x7f030002 and 0x7f03001c, appear in it.
     */
    public static int[] styleable13 = {
            0x01010057, 0x010100ae, 0x7f030000, 0x7f030001,
            0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
            0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
            0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e,
            0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
            0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
            0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
            0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
            0x7f03001f, 0x7f030020, 0x7f030023, 0x7f030027,
            0x7f030028, 0x7f030029, 0x7f03002a, 0x7f030030,
            0x7f03003c, 0x7f03003d, 0x7f03003e, 0x7f03003f,
            0x7f030040, 0x7f030041, 0x7f030047, 0x7f030048,
            0x7f030055, 0x7f030056, 0x7f03005d, 0x7f03005e,
            0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062,
            0x7f030063, 0x7f030064, 0x7f030065, 0x7f030067,
            0x7f030083, 0x7f030087, 0x7f030088, 0x7f030089,
            0x7f03008c, 0x7f03008e, 0x7f030099, 0x7f03009a,
            0x7f03009b, 0x7f03009c, 0x7f03009d, 0x7f0300b2,
            0x7f0300ba, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc,
            0x7f0300cd, 0x7f0300d0, 0x7f0300d1, 0x7f0300d2,
            0x7f0300d3, 0x7f0300d4, 0x7f0300d5, 0x7f0300d6,
            0x7f0300d7, 0x7f0300d8, 0x7f0300e9, 0x7f0300ea,
            0x7f0300eb, 0x7f0300ec, 0x7f0300ee, 0x7f0300f5,
            0x7f0300f6, 0x7f0300f7, 0x7f0300f8, 0x7f0300fc,
            0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030107,
            0x7f030108, 0x7f030116, 0x7f030119, 0x7f03011a,
            0x7f03011b, 0x7f03011c, 0x7f03011d, 0x7f03011e,
            0x7f03011f, 0x7f030120, 0x7f030121, 0x7f030122,
            0x7f030138, 0x7f030139, 0x7f03013a, 0x7f03013b,
            0x7f030141, 0x7f030143, 0x7f030144, 0x7f030145,
            0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149,
            0x7f03014a, 0x7f03014b, 0x7f03014c
    };

    public static int[] styleable14 = {
            0x7f03002b
    };

    /**
     * Has four entries: one 0x0101 entry, then three consecutive 0x7f03 values, 0x7f030052 to
     * 0x7f030054.
     */
    public static int[] styleable15 = {
            0x01010108, 0x7f030052, 0x7f030053, 0x7f030054
    };

    /**
     * Has four entries: one 0x0101 entry, then three 0x7f03 entries.
     */
    public static int[] styleable16 = {
            0x01010107, 0x7f030042, 0x7f030049, 0x7f03004a
    };

    /**
     * Has eight entries, all 0x7f03, with no 0x0101 entry.
     */
    public static int[] styleable17 = {
            0x7f03002e, 0x7f03002f, 0x7f03003b, 0x7f03005c,
            0x7f030093, 0x7f0300ae, 0x7f030106, 0x7f030125
    };

    /**
     * Has nine entries: five 0x0101 entries, then four 0x7f03 entries. 0x7f03008b also appears in
     * styleable1.
     */
    public static int[] styleable18 = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127,
            0x01010128, 0x7f03008b, 0x7f03008d, 0x7f0300dc,
            0x7f030102
    };

    /**
     * Has four entries, all 0x0101; its first entry is the same as styleable2's only entry.
     */
    public static int[] styleable19 = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };

    public static int[] styleable20 = {
            0x010102ac, 0x010102ad
    };

    /**
     * Has six entries, all 0x0101. The first five also appear in styleable22, but 0x010101e0 does
     * not.
     */
    public static int[] styleable21 = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
    };

    /**
     * Has 23 entries: thirteen 0x0101 entries, then ten 0x7f03 entries.
     */
    public static int[] styleable22 = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
            0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f03000d, 0x7f030021, 0x7f030022,
            0x7f03002d, 0x7f030077, 0x7f0300b5, 0x7f0300b6,
            0x7f0300e3, 0x7f030101, 0x7f03013c
    };

    /**
     * Has nine entries: seven 0x0101 entries, then two 0x7f03 entries. 0x0101012c to 0x01010131
     * form an unbroken run.
     */
    public static int[] styleable23 = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
            0x0101012f, 0x01010130, 0x01010131, 0x7f0300ef,
            0x7f03010d
    };

    /**
     * Has three entries; 0x01010176 also appears in styleable28.
     */
    public static int[] styleable24 = {
            0x01010176, 0x010102c9, 0x7f0300e4
    };

    public static int[] styleable25 = {
            0x7f03010b
    };

    public static int[] styleable26 = {
            0x7f0300e5, 0x7f0300e8
    };

    /**
     * Has 17 entries: four 0x0101 entries, then thirteen 0x7f03 entries. 0x010100da also appears
     * in styleable32.
     */
    public static int[] styleable27 = {
            0x010100da, 0x0101011f, 0x01010220, 0x01010264,
            0x7f030058, 0x7f030076, 0x7f030086, 0x7f0300af,
            0x7f0300b7, 0x7f0300c2, 0x7f0300f2, 0x7f0300f3,
            0x7f0300fa, 0x7f0300fb, 0x7f03010e, 0x7f030113,
            0x7f030142
    };

    /**
     * Has five entries: four 0x0101 entries, then 0x7f0300ed, which also appears in styleable1 and
     * styleable31.
     */
    public static int[] styleable28 = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
            0x7f0300ed
    };

    /**
     * Has 14 entries: three 0x0101 entries, then eleven 0x7f03 entries.
     */
    public static int[] styleable29 = {
            0x01010124, 0x01010125, 0x01010142, 0x7f030103,
            0x7f030109, 0x7f030114, 0x7f030115, 0x7f030117,
            0x7f030126, 0x7f030127, 0x7f030128, 0x7f03013d,
            0x7f03013e, 0x7f03013f
    };

    /**
     * Has 16 entries: twelve 0x0101 entries, then the four 0x7f03 entries it shares with the end
     * of styleable12.
     */
    public static int[] styleable30 = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f0300a3, 0x7f0300ac, 0x7f030118, 0x7f030123
    };

    /**
     * The second longest array, with 30 entries: two 0x0101 entries, then 28 0x7f03 entries.
     */
    public static int[] styleable31 = {
            0x010100af, 0x01010140, 0x7f030043, 0x7f03005a,
            0x7f03005b, 0x7f030078, 0x7f030079, 0x7f03007a,
            0x7f03007b, 0x7f03007c, 0x7f03007d, 0x7f0300d9,
            0x7f0300da, 0x7f0300db, 0x7f0300dd, 0x7f0300df,
            0x7f0300e0, 0x7f0300ed, 0x7f03010f, 0x7f030110,
            0x7f030111, 0x7f03012e, 0x7f03012f, 0x7f030130,
            0x7f030131, 0x7f030132, 0x7f030133, 0x7f030134,
            0x7f030135, 0x7f030136
    };

    /**
     * Has five entries. It opens with 0x01010000, the lowest value in any array of the class.
     */
    public static int[] styleable32 = {
            0x01010000, 0x010100da, 0x7f0300e6, 0x7f0300e7,
            0x7f030124
    };

    /**
     * Has three entries: one 0x0101 entry, then two consecutive 0x7f03 values.
     */
    public static int[] styleable33 = {
            0x010100d4, 0x7f030039, 0x7f03003a
    };

    /**
     * Has three entries, all 0x0101. 0x010100d0 also appears in styleable21 and styleable22, and
     * 0x010100f2 also appears in styleable7.
     */
    public static int[] styleable34 = {
            0x010100d0, 0x010100f2, 0x010100f3
    };
}
