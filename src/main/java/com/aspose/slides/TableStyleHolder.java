/*
 * Holds a table's ShapeContainer link and the extension collection from its table properties.
 * TableSerializer2 stores that collection when reading and writes it back when writing; neither
 * accessor checks its value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class TableStyleHolder extends TransformPoints {
    TableStyleHolder() {
        // Do nothing
    }

    public final ShapeContainer getTableData() {
        return tableData;
    }

    public final void setTableData(ShapeContainer value) {
        tableData = value;
    }

    public final void setStyleSettings(ExtensionCollection value) {
        styleSettings = value;
    }

    public final ExtensionCollection getStyleSettings() {
        return styleSettings;
    }

    private ShapeContainer tableData;
    private ExtensionCollection styleSettings;
}
