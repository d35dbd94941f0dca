/*
 * Holds a shared formula's id, its master cell and the inclusive column and row bounds it covers;
 * containsCell rejects negative coordinates and then tests both bounds inclusively.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class SharedFormulaRange {
    long formulaId;
    ChartDataCell cell;
    int firstColumn;
    int firstRow;
    int lastColumn;
    int lastRow;

    SharedFormulaRange() {
    }

    public final boolean containsCell(int column, int row) {
        if (column < 0) {
            throw new ArgumentOutOfRangeException("column");
        }
        if (row < 0) {
            throw new ArgumentOutOfRangeException("row");
        }
        return column >= this.firstColumn && column <= this.lastColumn
                && row >= this.firstRow && row <= this.lastRow;
    }
}
