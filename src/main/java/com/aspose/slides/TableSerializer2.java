/*
 * Converts a table between a GraphicFrame's table element and the Table shape model. readTable
 * builds a Table in the shape collection from grid widths and row heights, copies properties,
 * style, column and row extensions and every cell, then calls completeLoading. writeTable appends
 * a table element with properties, a style id or inline style, grid columns widened to fit cell
 * margins, and rows with their cells. The style preset links both directions: -1 pairs with an
 * inline or custom style, 0 with no style element, and other values with a style id indexed in the
 * blob manager.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.TableColElement;
import com.aspose.slides.internal.odf.TableElement2;
import com.aspose.slides.internal.odf.TableGridElement;
import com.aspose.slides.internal.odf.TableProperties;
import com.aspose.slides.internal.odf.TableRow2;
import com.aspose.slides.internal.odf.TableStyleElement3;
import com.aspose.slides.internal.odf.TableCellElementData;
import com.aspose.slides.internal.odf.GraphicFrame;
import com.aspose.slides.internal.odf.AnimationChildNode;

public class TableSerializer2 {
    /**
     * Index 0 (tableStyle) and index 1 (tableStyleId) are the case labels of the switch in
     * readTable.
     */
    private static final NameIndex tableStyleKey = new NameIndex("tableStyle", "tableStyleId");

    public static ITable readTable(ShapeCollection shapes, GraphicFrame graphicFrame, OleSerializationContext context) {
        // A null frame yields null. A non-null frame must carry a table element with a grid and
        // rows.
        if (graphicFrame == null) return null;

        final TableElement2 tbl = graphicFrame.getGraphic().getPlotSettings().getTblPr();

        final int colCount = tbl.getTblGrid().getGridColsArray().length;
        final int rowCount = tbl.getRowArray().length;

        // Sizes come straight from the element, one width per grid column and one height per row:
        // three grid columns and two rows give a table three columns wide and two rows high.
        final double[] colWidths = new double[colCount];
        final double[] rowHeights = new double[rowCount];

        for (int i = 0; i < colCount; i++) {
            colWidths[i] = tbl.getTblGrid().getGridColsArray()[i].getWidth();
        }

        for (int i = 0; i < rowCount; i++) {
            rowHeights[i] = tbl.getRowArray()[i].getHeight();
        }

        // Held in a one-element final array so the anonymous GetEffectFormat below can read the
        // table.
        final Table[] table = new Table[]{shapes.addTable(colWidths, rowHeights)};
        final TableStyleHolder tableHolder = table[0].getTableStyleHolder();

        ShapeAttributeUpdater.extractAttributes(table[0], graphicFrame, context);

        final TableProperties tblPr = tbl.getTblPr();

        // Without table properties, no fill, effect, flags or style are read. The check after this
        // block sets preset 0 if the table then has no style.
        if (tblPr != null) {
            FillFormatSerialization.readFillFormat(table[0].getTableFormat().getFillFormat(), tblPr.getFillProperties(), context.getOptions());
            EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
                @Override
                public IEffectFormat invoke() {
                    return table[0].getEffectFormat();
                }
            }, tblPr.getEffectProperties(), context.getOptions());

            table[0].setRightToLeft(tblPr.getRtl());
            table[0].setFirstRow(tblPr.getFirstRow());
            table[0].setFirstCol(tblPr.getFirstCol());
            table[0].setLastRow(tblPr.getLastRow());
            table[0].setLastCol(tblPr.getLastCol());
            table[0].setHorizontalBanding(tblPr.getBandRow());
            table[0].setVerticalBanding(tblPr.getBandCol());

            if (tblPr.getTableStyle() != null) {
                switch (tableStyleKey.indexOf(tblPr.getTableStyle().getName())) {
                    // An inline style: preset -1 marks it as not taken from the style list, and
                    // its body is read into the table's own style.
                    case 0 /* tableStyle */:
                        TableStyleElement3 tableStyle = (TableStyleElement3) tblPr.getTableStyle().getValueAsExtends();
                        table[0].setStylePreset(-1);
                        TableStyleConverter.readStyleBody(table[0].getTableStyle(), tableStyle, context.getOptions());
                        break;
                    // A style id: its index in the blob manager becomes the preset. When indexOf
                    // gives -1, the style fetched by that id is added to the table.
                    case 1 /* tableStyleId */:
                        com.aspose.slides.ms.System.Guid styleId = TypeHelper.cast(tblPr.getTableStyle().getValue(), com.aspose.slides.ms.System.Guid.class).getValue();
                        final int index = ((Presentation) table[0].getPresentation()).getPresentationContext().getBlobManager().indexOf(styleId.getValue());
                        table[0].setStylePreset(index);

                        if (index == -1)
                            table[0].addStyle(((Presentation) table[0].getPresentation()).getPresentationContext().getBlobManager().getStyle(styleId.getValue()));
                        break;
                    // Any other choice name aborts loading with an exception that names the
                    // element.
                    default:
                        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtils.concat("Unknown element \"",
                                tblPr.getTableStyle().getName(), "\""));
                }
            }
            else {
                table[0].setStylePreset(0);
            }

            // The properties' extension list is kept on the TableStyleHolder, and writeTable puts
            // it back onto the new properties element.
            tableHolder.setStyleSettings(tblPr.getExtLst());
        }

        if (table[0].getTableStyle() == null)
            table[0].setStylePreset(0);

        // Setup grid cols
        TableColElement[] tgridCol = tbl.getTblGrid().getGridColsArray();

        // Grid columns and rows map to the table's columns and rows by index, because addTable
        // created them from the same arrays.
        for (int i = 0; i < tgridCol.length; i++) {
            table[0].columnCollection.getColumn(i).getExtLst().setExtensions(tgridCol[i].getExtLst());
        }

        // Setup rows
        TableRow2[] tblRows = tbl.getRowArray();

        for (int i = 0; i < tblRows.length; i++) {
            table[0].rowCollection.getRow(i).getExtLst().setExtensions(tblRows[i].getExtLst());
        }

        // Setup cells
        final int rowsCount = table[0].getRows().size();
        final int columnsCount = table[0].getColumns().size();

        // Cells are read from the last row and column back to the first. Each readCell call gets
        // the cell's row and column index plus both counts. Each element row must hold at least
        // columnsCount cells.
        for (int i = rowsCount; i > 0; ) {
            i--;
            final Row row = table[0].rowCollection.getRow(i);
            final TableCellElementData[] tblCells = tblRows[i].getCells();
            for (int j = columnsCount; j > 0; ) {
                j--;
                final Cell cell = row.getCell(j);
                CellSerializer.readCell(cell, tblCells[j], i, rowsCount, j, columnsCount, context.getOptions());

                // Setup merging options
                cell.gridSpan = tblCells[j].getGridSpan();
                // After readCell, the spans are copied from the cell element and the text frame is
                // cleared. A horizontally merged cell then has its vertical merge flag set to
                // false.
                cell.rowSpan = tblCells[j].getRowSpan();
                cell.textFrame = null;

                if (cell.isHMerge())
                    cell.setVMerge(false);
            }
        }

        // completeLoading runs once, after every cell and span is set.
        table[0].completeLoading();
        return table[0];
    }

    public static void writeTable(Table table, GraphicFrame graphicFrame, PartRegistry partRegistry) {
        final TableStyleHolder tableHolder = table.getTableStyleHolder();

        // Each call adds a new table element and a new properties element through their delegates.
        // The extension list kept by TableStyleHolder goes back onto the properties.
        final TableElement2 tbl = graphicFrame.getGraphic().getPlotSettings().tblDelegate.addTbl();

        final TableProperties tblPr = tbl.addTblPrDelegate().addTblPr();
        tblPr.getExtLstSetter().addExtLst(tableHolder.getStyleSettings());
        FillFormatSerialization.writeFillFormat(table.getTableFormat().getFillFormat(), tblPr.getFillPropertiesSetter(), partRegistry);
        EffectFormatPPTXSerialization.writeEffectFormat(table.getEffectFormat(), tblPr.getEffectPropertiesSetter(), partRegistry);

        // Preset -1: if the blob manager has no style for the table style's id, the full style
        // body is written inline under tableStyle; otherwise only the id is written under
        // tableStyleId. Any other non-zero preset is turned into a style id by index. Preset 0
        // writes no style element.
        if (table.getStylePreset() == -1) {
            if (((Presentation) table.getPresentation()).getPresentationContext().getBlobManager().getStyle(table.getTableStyle().getStyleInfo().getStyleId().getValue()) == null) // Check custom style
            {
                TableStyleElement3 tableStyle = (TableStyleElement3) tblPr.getTableStyleChoice().select("tableStyle").getValueAsExtends();
                TableStyleConverter.writeStyleBody(table.getTableStyle(), tableStyle, partRegistry);
            }
            else {
                com.aspose.slides.ms.System.Guid styleId = table.getTableStyle().getStyleInfo().getStyleId().getValue();
                final AnimationChildNode tblStyle = new AnimationChildNode("tableStyleId", styleId.getValue());
                tblPr.setTableStyle(tblStyle);
            }
        } else if (table.getStylePreset() != 0) {
            com.aspose.slides.ms.System.Guid styleId = ((Presentation) table.getPresentation()).getPresentationContext().getBlobManager().getStyleByIndex(table.getStylePreset()).getValue();
            final AnimationChildNode tblStyle = new AnimationChildNode("tableStyleId", styleId.getValue());
            tblPr.setTableStyle(tblStyle);
        }

        tblPr.setRtl(table.getRightToLeft());
        tblPr.setFirstRow(table.getFirstRow());
        tblPr.setFirstCol(table.getFirstCol());
        tblPr.setLastRow(table.getLastRow());
        tblPr.setLastCol(table.getLastCol());
        tblPr.setBandRow(table.getHorizontalBanding());
        tblPr.setBandCol(table.getVerticalBanding());


        final int colCount = table.getColumns().size();
        final int rowCount = table.getRows().size();

        // Setup grid cols
        final TableGridElement tblGr = tbl.getTblGrid();

        // Each grid width is the larger of the column's width and its widest cell need: left plus
        // right margin plus 2 for an unmerged single-column cell, left margin plus 2 for an
        // unmerged spanning cell, right margin plus 2 where a merged span ends. Margins 7.2 and
        // 7.2 need 16.4, so a 50-wide column stays 50 and a 10-wide one becomes 16.4.
        for (int i = 0; i < colCount; i++) {
            double colWidth = 0.0;

            final TableColElement tgridCol = tblGr.addGridColDelegate().addGridCol();

            final Column col = table.columnCollection.getColumn(i);

            for (int j = 0; j < rowCount; j++) {
                final Cell cell = table.getCell(i, j);

                if (!cell.isMerged() && cell.getColSpan() == 1) {
                    double width = cell.getMarginLeft() + cell.getMarginRight() + 2.0;

                    if (colWidth < width)
                        colWidth = width;
                }
                else if (!cell.isMerged()) {
                    double width = cell.getMarginLeft() + 2.0;

                    if (colWidth < width)
                        colWidth = width;
                }
                else {
                    final Cell mergedCell = cell.getMergedCell();

                    // Skips the merged cell unless column i is the last column of its span: a span
                    // of 3 starting at column 1 counts only at column 3. The first test also keeps
                    // the index i - colSpan + 1 from going negative.
                    if (mergedCell.getColSpan() > i + 1 || mergedCell.getFirstColumn() != table.getColumns().get_Item(i - mergedCell.getColSpan() + 1))
                        continue;

                    final double width = mergedCell.getMarginRight() + 2.0;

                    if (colWidth < width)
                        colWidth = width;
                }
            }

            tgridCol.setWidth(com.aspose.slides.ms.System.MathUtil.max(col.getWidth(), colWidth));
            tgridCol.getSetExtLstDelegate().addExtLst(col.getExtLst().getExtensions());
        }

        // Setup rows
        for (int i = 0; i < rowCount; i++) {
            final TableRow2 tblRow = tbl.addRowDelegate().addRow();
            final Row row = table.rowCollection.getRow(i);
            tblRow.setHeight(row.getMinimalHeight());

            for (int j = 0; j < colCount; j++) {
                final ICell cell = row.getCell(j);

                // The row keeps its minimal height unless some cell's top plus bottom margin plus
                // 2 exceeds it, in which case 0.0 is written and stays. Minimal height 10 with
                // margins 3.6 and 3.6 needs 9.2 and keeps 10; margins 5 and 5 need 12 and give
                // 0.0.
                if (row.getMinimalHeight() < cell.getMarginTop() + cell.getMarginBottom() + 2.0) {
                    tblRow.setHeight(0.0);
                }

                CellSerializer.writeCell(cell, tblRow.addCellDelegate(), partRegistry);
            }

            tblRow.getExtLstSetter().addExtLst(row.getExtLst().getExtensions());
        }

        // Shape attributes are applied last, once the table element is fully built.
        ShapeAttributeUpdater.applyAttributes(table, graphicFrame, partRegistry);
    }
}
