/*
 * Converts table part names, from "wholeTable" and "headerRow" through stripe, subtotal,
 * subheading and page field names, to numbers and back through one EnumTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * <br>
 * <p>Specifies the types of table parts which can have unique formatting.</p><br>
 */
public class TableStyleElementType {

    private static final EnumTable enumTable;

    static {
        enumTable = new EnumTable(1, new String[]{"wholeTable", "headerRow", "totalRow", "firstColumn", "lastColumn", "firstRowStripe", "secondRowStripe", "firstColumnStripe", "secondColumnStripe", "firstHeaderCell", "lastHeaderCell", "firstTotalCell", "lastTotalCell", "firstSubtotalColumn", "secondSubtotalColumn", "thirdSubtotalColumn", "firstSubtotalRow", "secondSubtotalRow", "thirdSubtotalRow", "blankRow", "firstColumnSubheading", "secondColumnSubheading", "thirdColumnSubheading", "firstRowSubheading", "secondRowSubheading", "thirdRowSubheading", "pageFieldLabels", "pageFieldValues"});
    }

    public static int fromName(String name) {
        // contains is checked first, so a name outside the list gives 0 rather than whatever
        // indexOf would return for it.
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    /**
     * The number goes straight to nameOf, with no range check of its own.
     */
    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
