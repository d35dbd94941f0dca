/*
 * Holds two optional fill links for a table cell, an ExtensionCollection fill source and a
 * DefaultElementData fill reference, which are set independently.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DefaultElementData;
import com.aspose.slides.internal.odf.ExtensionCollection;

public class CellFillReference extends ChartLayoutBase {
    public ExtensionCollection getFillSource() {
        return fillSource;
    }

    public void setFillReference(DefaultElementData value) {
        fillReference = value;
    }

    public void setFillSource(ExtensionCollection value) {
        fillSource = value;
    }

    /**
     * True when at least one of the two fields is non-null, so TableCellFormat.hasFormatting
     * counts a cell with only a fill reference as formatted.
     */
    public boolean hasFill() {
        return getFillSource() != null || getFillReference() != null;
    }

    public DefaultElementData getFillReference() {
        return fillReference;
    }

    CellFillReference() {
        // Do nothing
    }

    private DefaultElementData fillReference;
    private ExtensionCollection fillSource;
}
