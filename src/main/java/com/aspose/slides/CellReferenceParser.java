/*
 * Parses R1C1-style cell addresses into row and column references, returned as ITextStyleResolver.
 * Each method matches the whole text, allowing surrounding whitespace. A bare number after R or C
 * is an absolute 1-based index, and a bracketed, optionally signed number is a relative offset. A
 * missing or empty part yields offset 0. Null is returned when the text does not match or an
 * absolute index is below 1.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

/**
 *     Cell reference parser
 */
public class CellReferenceParser {

    public static ITextStyleResolver parseRowColumn(String addrText) {

        // Groups 2 and 3 hold the row's bare and bracketed parts, and groups 5 and 6 hold the
        // column's. An empty group value is treated below as that part being absent. For example
        // "R2C[-1]" gives absolute row 2 and relative column -1, while "RC" gives relative offset
        // 0 for both.
        Match match = new Regex("^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$").match(addrText);

        if (!match.isSuccess()) {
            return null;
        }

        boolean isEmpty = StringUtil.equals(match.getGroups().getGroup(2).getValue(), StringUtil.EMPTY);
        boolean isColumnAbsolute = false;
        int rowIndex;
        boolean isRowAbsolute;
        if (!isEmpty) {
            rowIndex = Int32Helper.parse(match.getGroups().getGroup(2).getValue());
            // Absolute indices are 1-based, so "R0C1" is rejected here, while relative offsets may
            // be zero or negative.
            if (rowIndex < 1) {
                return null;
            }

            isRowAbsolute = true;
        } else {
            String s1 = match.getGroups().getGroup(3).getValue();

            // A bare "R", empty brackets "[]" and a lone sign "[-]" all match the pattern but
            // carry no number, so they fall back to offset 0.
            if (!"".equals(s1) && !"-".equals(s1)) {
                rowIndex = Int32Helper.parse(s1);
            } else {
                rowIndex = 0;
            }
            isRowAbsolute = false;
        }

        // On the relative path isColumnAbsolute keeps false from its initializer, whereas the row
        // flag is assigned on both branches.
        boolean isEmpty2 = StringUtil.equals(match.getGroups().getGroup(5).getValue(), StringUtil.EMPTY);
        int colIndex;
        if (!isEmpty2) {
            colIndex = Int32Helper.parse(match.getGroups().getGroup(5).getValue());
            if (colIndex < 1) {
                return null;
            }
            isColumnAbsolute = true;
        } else {
            String s2 = match.getGroups().getGroup(6).getValue();

            if (!"".equals(s2) && !"-".equals(s2)) {
                colIndex = Int32Helper.parse(s2);
            } else {
                colIndex = 0;
            }
        }

        RowReference row = new RowReference(rowIndex, isRowAbsolute);
        CellColumnReference column = new CellColumnReference(colIndex, isColumnAbsolute);
        return new CellReference(row, column);
    }

    public static ITextStyleResolver parseColumn(String addrText) {

        // Same grammar as the column half of parseRowColumn: "C5" is absolute column 5, while
        // "C[2]" and "C" are relative offsets 2 and 0.
        Match match = new Regex("^\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$").match(addrText);

        if (!match.isSuccess()) {
            return null;
        }

        boolean isEmpty2 = StringUtil.equals(match.getGroups().getGroup(2).getValue(), StringUtil.EMPTY);
        boolean isAbsolute = false;
        int colIndex;

        if (!isEmpty2) {
            colIndex = Int32Helper.parse(match.getGroups().getGroup(2).getValue());

            if (colIndex < 1) {
                return null;
            }
            isAbsolute = true;
        } else {
            String s2 = match.getGroups().getGroup(3).getValue();

            if (!"".equals(s2) && !"-".equals(s2)) {
                colIndex = Int32Helper.parse(s2);
            } else {
                colIndex = 0;
            }
        }

        return new CellColumnReference(colIndex, isAbsolute);
    }

    public static ITextStyleResolver parseRow(String addrText) {

        // Same grammar as the row half of parseRowColumn: "R3" is absolute row 3, while "R[-1]"
        // and "R" are relative offsets -1 and 0.
        Match match = new Regex("^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*$").match(addrText);

        if (!match.isSuccess()) {
            return null;
        }

        boolean isEmpty2 = StringUtil.equals(match.getGroups().getGroup(2).getValue(), StringUtil.EMPTY);
        boolean isAbsolute = false;
        int rowIndex;

        if (!isEmpty2) {
            rowIndex = Int32Helper.parse(match.getGroups().getGroup(2).getValue());

            if (rowIndex < 1) {
                return null;
            }
            isAbsolute = true;
        } else {
            String s2 = match.getGroups().getGroup(3).getValue();

            if (!"".equals(s2) && !"-".equals(s2)) {
                rowIndex = Int32Helper.parse(s2);
            } else {
                rowIndex = 0;
            }
        }

        return new RowReference(rowIndex, isAbsolute);
    }
}
