/*
 * Copies table cell formatting between a TableCellFormat model and a CellFormatElement.
 * readCellFormat copies from the model into the element's delegates, and writeCellFormat copies
 * from an existing element back into the model. Both methods pair the eight border parts with
 * border slots in the same order, so a part copied out by one is copied back into the same part by
 * the other.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CellFormatElement;
import com.aspose.slides.internal.odf.CellBorderElement;

public class TableCellFormatSerializer {
    public static void readCellFormat(TableCellFormat cellFormat, CellFormatElement.Holder localized, PartRegistry partRegistry) {
        // An unformatted cell leaves the element untouched, so no borders, fill or fill reference
        // are written for it.
        if(cellFormat.hasFormatting() == false) return;

        final CellFormatElement cellFormatElement = localized.getCellFormat();

        // Repeats most of hasFormatting but leaves out the FillSource flags and the fill
        // reference. A cell formatted only by those skips the border element and reaches just the
        // fill and fill-reference steps below.
        if (cellFormat.getTableData().getFlags() != 0 ||
            cellFormat.getTopBorder().getFlags() != 0 ||
            cellFormat.getBottomBorder().getFlags() != 0 ||
            cellFormat.getLeftBorder().getFlags() != 0 ||
            cellFormat.getRightBorder().getFlags() != 0 ||
            cellFormat.getDiagonalBorder().getFlags() != 0 ||
            cellFormat.getCaseBorder().getFlags() != 0 ||
            cellFormat.getCharBorder().getFlags() != 0 ||
            cellFormat.getCellFill().getFillSource() != null) {
            final CellBorderElement border = cellFormatElement.getBordersDelegate().getBorderElement();

            // The pairing here is table data to left, top to top, bottom to bottom, left to right,
            // right to diagonal, diagonal to horizontal, case to vertical and char to diagonal-up.
            // It must match writeCellFormat exactly, or values would come back in different parts.
            BorderSerializer.readEffectiveBorder(cellFormat.getTableData(), border.getLeftDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getTopBorder(), border.getTopDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getBottomBorder(), border.getBottomDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getLeftBorder(), border.getRightDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getRightBorder(), border.getDiagonalDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getDiagonalBorder(), border.getHorizontalDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getCaseBorder(), border.getVerticalDelegate());
            BorderSerializer.readEffectiveBorder(cellFormat.getCharBorder(), border.getDiagonalUpDelegate());
            border.getFillSourceDelegate().setFillSource(cellFormat.getCellFill().getFillSource());
        }

        // Fill settings and the fill reference are copied whenever the cell has any formatting,
        // even if the border block was skipped. The fill reference is passed on even when it is
        // null.
        TabStopWriter.readFill(cellFormat.getFillSettings(), cellFormatElement.getFillDelegate(), partRegistry);

        cellFormatElement.getFillReferenceHolder().setFillReference(cellFormat.getCellFill().getFillReference());
    }
    public static void writeCellFormat(TableCellFormat cellFormat, CellFormatElement cellFormatElement, PartReader partReader) {
        // A null element leaves the model unchanged.
        if (cellFormatElement == null)
            return;

        // Without a borders element, the eight border parts and the cell fill source keep their
        // current values; fill settings and the fill reference are still read below.
        if (cellFormatElement.getBorders() != null) {
            final CellBorderElement border = cellFormatElement.getBorders();

            BorderSerializer.writeEffectiveBorder(cellFormat.getTableData(), border.getLeft());
            BorderSerializer.writeEffectiveBorder(cellFormat.getTopBorder(), border.getTop());
            BorderSerializer.writeEffectiveBorder(cellFormat.getBottomBorder(), border.getBottom());
            BorderSerializer.writeEffectiveBorder(cellFormat.getLeftBorder(), border.getRight());
            BorderSerializer.writeEffectiveBorder(cellFormat.getRightBorder(), border.getDiagonal());
            BorderSerializer.writeEffectiveBorder(cellFormat.getDiagonalBorder(), border.getHorizontal());
            BorderSerializer.writeEffectiveBorder(cellFormat.getCaseBorder(), border.getVertical());
            BorderSerializer.writeEffectiveBorder(cellFormat.getCharBorder(), border.getDiagonalUp());
            cellFormat.getCellFill().setFillSource(border.getFillSource());
        }

        TabStopWriter.writeFill(cellFormat.getFillSettings(), cellFormatElement.getFill(), partReader);
        // Overwrites the model's fill reference with the element's value, null included.
        cellFormat.getCellFill().setFillReference(cellFormatElement.getFillReference());
    }
}
