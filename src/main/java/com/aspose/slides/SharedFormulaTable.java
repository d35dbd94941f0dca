/*
 * Groups shared formula ranges by worksheet index so cells can be linked to their master formula
 * cell. addFormula records a master cell with its id and the range parsed from the formula
 * reference. getSharedFormulaId finds the id of the master that matches a cell's root index.
 * findFormulaCell finds the master for an id when that master's range covers the cell. Each
 * sheet's ranges keep their insertion order, and duplicates are not merged.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class SharedFormulaTable {
    private Dictionary<Integer, List<SharedFormulaRange>> formulasBySheet;

    public SharedFormulaTable() {
        formulasBySheet = new Dictionary<Integer, List<SharedFormulaRange>>();
    }

    /**
     * A sheet with no registered formula reports zero.
     */
    public final int getFormulaCount(int sheetIndex) {
        if (formulasBySheet.containsKey(sheetIndex)) {
            List<SharedFormulaRange> collection = formulasBySheet.get_Item(sheetIndex);
            return collection.size();
        }
        return 0;
    }

    public final long getSharedFormulaId(ChartDataCell cell) {
        int sheetIndex = cell.getChartDataWorksheet().getIndex();
        if (formulasBySheet.containsKey(sheetIndex)) {
            List.Enumerator<SharedFormulaRange> enumerator = formulasBySheet.get_Item(sheetIndex).iterator();
            try {
                while (enumerator.hasNext()) {
                    SharedFormulaRange item = enumerator.next();
                    // Compares the cell key's root index with each master's key index and returns
                    // the first matching id; no match, or no list for the sheet, throws
                    // InvalidDataException.
                    if (cell.getCellKey().getIndex().rootIndex == item.cell.getCellKey().getIndex()) {
                        return item.formulaId;
                    }
                }
            } finally {
                if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        throw new InvalidDataException(StringUtil.format("A master formula cell is not found for the cell {0}.", cell.getCellName()));
    }

    public final ChartDataCell findFormulaCell(ChartDataCell cell, long id) {
        int sheetIndex = cell.getChartDataWorksheet().getIndex();
        if (!formulasBySheet.containsKey(sheetIndex)) {
            return null;
        }

        ChartDataCell result = null;
        List.Enumerator<SharedFormulaRange> enumerator = formulasBySheet.get_Item(sheetIndex).iterator();
        try {
            while (enumerator.hasNext()) {
                SharedFormulaRange item = enumerator.next();
                // Only the first range with a matching id is checked: if it does not cover the
                // cell, the loop still stops and null is returned.
                if (item.formulaId == id) {
                    // The cell's column and row are each increased by one before the range test;
                    // for a range with columns 1 to 2 and rows 1 to 3, the cell at column 1, row 2
                    // is tested as (2, 3) and matches.
                    if (item.containsCell(cell.getColumn() + 1, cell.getRow() + 1)) {
                        result = item.cell;
                    }
                    break;
                }
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return result;
    }

    public final void addFormula(ChartDataCell cell, long id, String formula) {
        int sheetIndex = cell.getChartDataWorksheet().getIndex();
        List<SharedFormulaRange> collection;
        if (formulasBySheet.containsKey(sheetIndex)) {
            collection = formulasBySheet.get_Item(sheetIndex);
        } else {
            collection = new List<SharedFormulaRange>();
            formulasBySheet.addItem(sheetIndex, collection);
        }
        SharedFormulaRange item = new SharedFormulaRange();
        item.cell = cell;
        item.formulaId = id;

        // A colon marks a range reference with separate first and last bounds; otherwise a single
        // address makes a one-cell range whose first and last bounds are equal. The one-element
        // arrays receive the parsed values as out-parameters.
        if (StringUtil.contains(formula, ":")) {
            int[] firstColumn = new int[]{item.firstColumn};
            int[] firstRow = new int[]{item.firstRow};
            int[] lastColumn = new int[]{item.lastColumn};
            int[] lastRow = new int[]{item.lastRow};
            CellAddressHelper.parseCellRange(formula, firstColumn, firstRow, lastColumn, lastRow);
            item.firstColumn = firstColumn[0];
            item.firstRow = firstRow[0];
            item.lastColumn = lastColumn[0];
            item.lastRow = lastRow[0];
        } else {
            int[] column = new int[]{item.firstColumn};
            int[] row = new int[]{item.firstRow};
            CellAddressHelper.parseCellAddress(formula, column, row);
            item.lastColumn = item.firstColumn = column[0];
            item.lastRow = item.firstRow = row[0];
        }
        collection.addItem(item);
    }
}
