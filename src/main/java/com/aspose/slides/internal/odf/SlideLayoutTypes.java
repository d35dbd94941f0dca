package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The slide layout types (ST_SlideLayoutType): "title" 1, "tx" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class SlideLayoutTypes
{
    private static final NameTable names = new NameTable(1, new String[] { "title", "tx", "twoColTx", "tbl", "txAndChart", "chartAndTx", "dgm", "chart", "txAndClipArt", "clipArtAndTx", "titleOnly", "blank", "txAndObj", "objAndTx", "objOnly", "obj", "txAndMedia", "mediaAndTx", "objOverTx", "txOverObj", "txAndTwoObj", "twoObjAndTx", "twoObjOverTx", "fourObj", "vertTx", "clipArtAndVertTx", "vertTitleAndTx", "vertTitleAndTxOverChart", "twoObj", "objAndTwoObj", "twoObjAndObj", "cust", "secHead", "twoTxTwoObj", "objTx", "picTx" });

    public static byte parseLayoutType(String value)
    {
        return (byte) (names.contains(value) ? names.indexOf(value) : 0);
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String formatLayoutType(int value)
    {
        return names.nameOf(value);
    }
}
