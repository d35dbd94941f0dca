/*
 * Maps the diagram parameter-type names to integer codes and back through one shared
 * EnumNameTable; parse and format are inverse lookups on it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the diagram algorithm parameter types (dgm:param type), in schema order: "horzAlign" is 0, "vertAlign" 1 and so on.
 */
public class TickMath {
    /**
     * With 0 as the first code, the 55 names take codes 0 to 54 in list order, so "dim", the
     * thirteenth, is 12 and "endPts" is 54.
     */
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "horzAlign", "vertAlign", "chDir", "chAlign", "secChAlign", "linDir", "secLinDir",
            "stElem", "bendPt", "connRout", "begSty", "endSty", "dim", "rotPath", "ctrShpMap",
            "nodeHorzAlign", "nodeVertAlign", "fallback", "txDir", "pyraAcctPos", "pyraAcctTxMar",
            "txBlDir", "txAnchorHorz", "txAnchorVert", "txAnchorHorzCh", "txAnchorVertCh",
            "parTxLTRAlign", "parTxRTLAlign", "shpTxLTRAlignCh", "shpTxRTLAlignCh", "autoTxRot",
            "grDir", "flowDir", "contDir", "bkpt", "off", "hierAlign", "bkPtFixedVal",
            "stBulletLvl", "stAng", "spanAng", "ar", "lnSpPar", "lnSpAfParP", "lnSpCh",
            "lnSpAfChP", "rtShortDist", "alignTx", "pyraLvlNode", "pyraAcctBkgdNode",
            "pyraAcctTxNode", "srcNode", "dstNode", "begPts", "endPts" });

    /**
     * A name not in the table parses to -1.
     */
    public static int parse(String value) {
        // Because 0 is a real code here ("horzAlign"), callers must test for a negative result,
        // not for 0.
        return names.valueOf(value);
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
