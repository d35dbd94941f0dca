/*
 * Represents one table column as a cell collection that stores no cells of its own: each cell is
 * looked up in the owning table's rows at this column's position. The ColumnCollection maintains
 * index and offset, and they are refreshed on each read; changing the width invalidates offsets
 * and re-lays out the column's cells. The setTextFormat overloads walk every row, take the cell at
 * this column's index, and push the format into its text frame, paragraphs or portions, disposing
 * each enumerator that is IDisposable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public final class Column extends CellCollection implements IColumn {

    /**
     * Assigned by the column collection and -1 until then; getIndex refreshes it before reading.
     */
    int index = -1;
    double offset = 0;
    /**
     * Keeps layoutCells from running twice; nothing in this class clears it.
     */
    boolean layoutDone = false;
    private double width;
    private ColumnFormat format;

    Column(ColumnCollection row, double columnWidth) {
        super(row);
        this.width = columnWidth;
        format = new ColumnFormat(this);
    }

    final int getIndex() {
        // Refreshed on every call instead of trusting the stored field.
        getColumnCollection().updateIndexes();
        return index;
    }


    final double getOffset() {
        // Offsets are likewise recalculated by the collection before the stored value is read.
        getColumnCollection().updateOffsets();
        return offset;
    }

    final void layoutCells() {
        if (layoutDone)
            return;

        layoutDone = true;
        // Merged cells are visited once by stepping over their row span.
        int i = 0;
        // Example: if rows 0 and 1 are merged and row 2 is plain, i goes 0, then 2 (row span 2),
        // then 3, so the merged cell is invalidated once.
        while (i < this.size()) {
            Cell cell = this.getCell(i).getSpanningCell();
            cell.invalidateLayout();
            i += cell.getRowSpan();
        }

        // The table relayout runs only after every cell in this column has been invalidated.
        this.getTable().updateLayout();
    }

    @Override
    Cell getCell(int i) {
        // Returns row i's cell at this column's index, since the column itself holds no cells.
        return getColumnCollection().getRowCollection().getRowAt(i).getCell(getIndex());
    }

    @Override
    Table getTable() {
        return getColumnCollection().getOwnerTable();
    }

    @Override
    void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
        // An empty column copies nothing and leaves the array untouched.
        if (size() < 1)
            return;
        com.aspose.slides.Collections.ArrayList list
                = new com.aspose.slides.Collections.ArrayList(size());
        for (int k = 0; k < this.size(); k++) {
            list.addItem(this.get_Item(k));
        }
        // Copies size() items into array starting at index, going through an intermediate list.
        list.copyTo(0, array, index, size());
    }

    @Override
    IGenericEnumerator<ICell> cellIterator() {
        // Enumerates a list of cells built at call time, not a live view of the rows.
        List list = new List(this.size());
        int i = 0;
        while (i < this.size()) {
            list.addItem(this.getCell(i));
            i++;
        }
        return new com.aspose.slides.internal.iterators.CastingEnumerator<ICell>(list.iterator().Clone(), cellConverter, null);
    }
    @Override
    public final IColumnFormat getColumnFormat() {
        return format;
    }
    @Override
    public final double getWidth() {
        return width;
    }

    @Override
    int getCellCount() {
        // There is one cell per row, so the count equals the row count.
        return getColumnCollection().getRowCollection().size();
    }

    @Override
    IGenericEnumerator<ICell> cellIteratorSync() {
        // The same snapshot as cellIterator, wrapped for Java-style iteration.
        List list = new List(this.size());
        int i = 0;
        while (i < this.size()) {
            list.addItem(this.getCell(i));
            i++;
        }
        return new com.aspose.slides.internal.iterators.CastingJavaEnumerator<ICell>(list.iteratorJava().Clone(), cellConverter, null);
    }

    @Override
    public final void setTextFormat(IParagraphFormat value) {
        IGenericEnumerator<IRow> enumerator1 = getTable().getRows().iterator();
        try {
            while (enumerator1.hasNext()) {
                IRow row = (Row) enumerator1.next();
                // getIndex runs once per row, refreshing the column indexes each time.
                IGenericEnumerator<IParagraph> enumerator2 = row.get_Item(getIndex()).getTextFrame().getParagraphs().iterator();
                try {
                    while (enumerator2.hasNext()) {
                        IParagraph paragraph = (Paragraph) enumerator2.next();
                        ((ParagraphFormat)paragraph.getParagraphFormat()).applyParagraphFormat(value);
                    }
                }
                finally {
                    // Only IDisposable enumerators are disposed, and in finally, so they are
                    // released even if applying the format throws.
                    if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator2, IDisposable.class))
                        enumerator2.dispose();
                }
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator1, IDisposable.class))
                enumerator1.dispose();
        }
    }

    @Override
    public final void setTextFormat(IPortionFormat value) {
        IGenericEnumerator<IRow> enumRows = getTable().getRows().iterator();
        try {
            while (enumRows.hasNext()) {
                IRow row = (Row) enumRows.next();
                IGenericEnumerator<IParagraph> enumParas = row.get_Item(getIndex())
                        .getTextFrame().getParagraphs().iterator();
                try {
                    while (enumParas.hasNext()) {
                        IParagraph paragraph = (Paragraph) enumParas.next();
                        IGenericEnumerator<IPortion> enumPortions = paragraph.getPortions().iterator();
                        try {
                            while (enumPortions.hasNext()) {
                                IPortion portion = (Portion) enumPortions.next();
                                ((PortionFormat) portion.getPortionFormat()).applyPortionFormat(value);
                            }
                        }
                        finally {
                            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumPortions, IDisposable.class))
                                enumPortions.dispose();
                        }
                    }
                }
                finally {
                    if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumParas, IDisposable.class))
                        enumParas.dispose();
                }
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumRows, IDisposable.class))
                enumRows.dispose();
        }
    }

    @Override
    public final void setTextFormat(ITextFrameFormat value) {
        IGenericEnumerator<IRow> enumRows = getTable().getRows().iterator();
        try {
            while (enumRows.hasNext()) {
                IRow irow = enumRows.next();
                Row row = (Row) irow;
                ((TextFrameFormat) row.get_Item(getIndex()).getTextFrame().getTextFrameFormat()).applyTextFrameFormat(value);
                ((Cell) row.get_Item(getIndex())).updateTextFrameFormat(value);
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumRows, IDisposable.class))
                enumRows.dispose();
        }
    }

    @Override
    public final void setWidth(double value) {
        // Offsets and layout are touched only when the width actually changes; layoutCells does
        // nothing once layoutDone is set.
        if (width != value) {
            width = value;
            getColumnCollection().invalidateOffsets();
            layoutCells();
        }
        width = value;
    }

    final ColumnCollection getColumnCollection() {
        return com.aspose.slides.internal.runtime.TypeHelper.asType(getParent_Immediate(), ColumnCollection.class);
    }
}
