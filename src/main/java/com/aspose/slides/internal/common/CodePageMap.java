/*
 * Turns a font charset number into a Windows code page through a table built once at class load,
 * and falls back to the caller's default for unknown charsets. It also holds byte-order-mark
 * sequences next to the matching encodings, and hands out the UTF-7 mark for writers that must
 * emit it by hand.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.text.EncodingFactory;

public class CodePageMap {
    private static final byte[] utf7Bom = new byte[]{(byte) 43, (byte) 47, (byte) 118, (byte) 56, (byte) 45};
    private static final byte[] utf8Bom = new byte[]{(byte) -17, (byte) -69, (byte) -65};
    private static final byte[] utf16LeBom = new byte[]{(byte) -1, (byte) -2};
    private static final byte[] utf16BeBom = new byte[]{(byte) -2, (byte) -1};
    private static final byte[] utf32LeBom = new byte[]{(byte) -1, (byte) -2, (byte) 0, (byte) 0};
    private static final byte[] utf32BeBom = new byte[]{(byte) 0, (byte) 0, (byte) -2, (byte) -1};
    /**
     * utf32LeBom begins with the two bytes of utf16LeBom and comes earlier in this order, so a
     * first-match scan over boms would pick the longer mark.
     */
    private static final byte[][] boms = {utf8Bom, utf7Bom, utf32LeBom, utf32BeBom, utf16LeBom, utf16BeBom};
    /**
     * Matches boms by index, so entry i here is the encoding for boms[i]. Code page 12001 is
     * looked up through EncodingFactory and sits in the slot for utf32BeBom.
     */
    private static final Encoding[] encodings = {Encoding.getUTF8(), Encoding.getUTF7(), Encoding.getUTF32(), EncodingFactory.getEncoding(12001), Encoding.getUnicode(), Encoding.getBigEndianUnicode()};
    // font charset -> Windows code page
    private static final Dictionary<Integer, Integer> codePages;

    static {
        // codePages is written only in this block during class initialization, so later lookups
        // see a fixed table.
        Dictionary<Integer, Integer> d = new Dictionary<>();
        codePages = d;
        d.addItem(Integer.valueOf(0), Integer.valueOf(1252));
        codePages.addItem(Integer.valueOf(1), Integer.valueOf(1252));
        codePages.addItem(Integer.valueOf(77), Integer.valueOf(10000));
        codePages.addItem(Integer.valueOf(78), Integer.valueOf(10001));
        codePages.addItem(Integer.valueOf(79), Integer.valueOf(10003));
        codePages.addItem(Integer.valueOf(80), Integer.valueOf(10008));
        codePages.addItem(Integer.valueOf(81), Integer.valueOf(10002));
        codePages.addItem(Integer.valueOf(83), Integer.valueOf(10005));
        codePages.addItem(Integer.valueOf(84), Integer.valueOf(10004));
        codePages.addItem(Integer.valueOf(85), Integer.valueOf(10006));
        codePages.addItem(Integer.valueOf(86), Integer.valueOf(10081));
        codePages.addItem(Integer.valueOf(87), Integer.valueOf(10021));
        codePages.addItem(Integer.valueOf(88), Integer.valueOf(10029));
        codePages.addItem(Integer.valueOf(89), Integer.valueOf(10007));
        codePages.addItem(Integer.valueOf(128), Integer.valueOf(932));
        codePages.addItem(Integer.valueOf(129), Integer.valueOf(949));
        codePages.addItem(Integer.valueOf(130), Integer.valueOf(1361));
        codePages.addItem(Integer.valueOf(134), Integer.valueOf(936));
        codePages.addItem(Integer.valueOf(136), Integer.valueOf(950));
        codePages.addItem(Integer.valueOf(161), Integer.valueOf(1253));
        codePages.addItem(Integer.valueOf(162), Integer.valueOf(1254));
        codePages.addItem(Integer.valueOf(163), Integer.valueOf(1258));
        codePages.addItem(Integer.valueOf(177), Integer.valueOf(1255));
        codePages.addItem(Integer.valueOf(178), Integer.valueOf(1256));
        codePages.addItem(Integer.valueOf(186), Integer.valueOf(1257));
        codePages.addItem(Integer.valueOf(204), Integer.valueOf(1251));
        codePages.addItem(Integer.valueOf(222), Integer.valueOf(874));
        codePages.addItem(Integer.valueOf(238), Integer.valueOf(1250));
        codePages.addItem(Integer.valueOf(254), Integer.valueOf(437));
        codePages.addItem(Integer.valueOf(255), Integer.valueOf(850));
    }

    /**
     * tryGetValue reports through a one-element array. The slot starts at 0 so it holds a defined
     * value even on a miss, but that value is discarded when isFound is false. For example,
     * charset 128 gives 932, while charset 2 is absent and returns defaultCodePage.
     */
    public static int getCodePage(int charset, int defaultCodePage) {
        Integer[] codePageRef = {0};
        boolean isFound = codePages.tryGetValue(charset, codePageRef);
        int codePage = codePageRef[0];
        if (isFound) {
            return codePage;
        }
        return defaultCodePage;
    }

    /**
     * Returns the shared static array itself, so any change a caller makes to it is seen by every
     * later caller.
     */
    public static byte[] getUtf7Bom() {
        return utf7Bom;
    }
}
