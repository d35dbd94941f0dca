/*
 * Holds the settings of a table definition: name, display name, id, ref and comment strings, cell
 * style names, DxfId values, header and totals row counts, flags, a table type and a connection
 * id. It also holds links to the table's column list, style info, auto filter, sort state and
 * extension list. Apart from the constructor, each member is a field or a one-line accessor that
 * stores or returns it unchanged. Nothing validates or derives values, so callers must keep
 * counts, flags and ids consistent themselves.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AutoFilterElement;
import com.aspose.slides.internal.odf.ExtensionListElementData;
import com.aspose.slides.internal.odf.SortState;
import com.aspose.slides.internal.odf.TableColumnsElementData;
import com.aspose.slides.internal.odf.TableElementData;
import com.aspose.slides.internal.odf.TableStyleInfo;

public class RenderSettings extends PartElementBase {
    /**
     * Getters return the stored value as is and never fall back to another field, so a value read
     * here is the last one set or its initializer default.
     */
    public final long getHeaderRowBorderDxfId() {
        return headerRowBorderDxfId;
    }

    public final void setHeaderRowBorderDxfId(long value) {
        headerRowBorderDxfId = value;
    }

    public final boolean isInsertRow() {
        return insertRow;
    }

    public final void setTableBorderDxfId(long value) {
        tableBorderDxfId = value;
    }

    public final boolean isInsertRowShift() {
        return insertRowShift;
    }

    public final long getTableBorderDxfId() {
        return tableBorderDxfId;
    }

    public final long getTotalsRowCount() {
        return totalsRowCount;
    }

    public final void setTotalsRowBorderDxfId(long value) {
        totalsRowBorderDxfId = value;
    }

    public final long getTotalsRowBorderDxfId() {
        return totalsRowBorderDxfId;
    }

    public final String getName() {
        return name;
    }

    public final long getId() {
        return id;
    }

    public final void setTableType(int value) {
        tableType = value;
    }

    public final void setId(long value) {
        id = value;
    }

    public final void setAutoFilter(AutoFilterElement value) {
        autoFilter = value;
    }

    public final void setSortState(SortState value) {
        sortState = value;
    }

    public final void setTableColumns(TableColumnsElementData value) {
        tableColumns = value;
    }

    public final void setExtLst(ExtensionListElementData value) {
        extLst = value;
    }

    public final void setTableStyleInfo(TableStyleInfo value) {
        tableStyleInfo = value;
    }

    public final void setHeaderRowCellStyle(String value) {
        headerRowCellStyle = value;
    }

    public final void setInsertRow(boolean value) {
        insertRow = value;
    }

    public final TableStyleInfo getTableStyleInfo() {
        return tableStyleInfo;
    }

    public final void setConnectionId(long value) {
        connectionId = value;
    }

    public final boolean isTotalsRowShown() {
        return totalsRowShown;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getComment() {
        return comment;
    }

    public final String getRef() {
        return ref;
    }

    public final void setTotalsRowCount(long value) {
        totalsRowCount = value;
    }

    public final void setDataCellStyle(String value) {
        dataCellStyle = value;
    }

    public final void setTotalsRowShown(boolean value) {
        totalsRowShown = value;
    }

    public final boolean isPublished() {
        return published;
    }

    public final String getHeaderRowCellStyle() {
        return headerRowCellStyle;
    }

    public final void setHeaderRowCount(long value) {
        headerRowCount = value;
    }

    public final void setRef(String value) {
        ref = value;
    }

    public final void setInsertRowShift(boolean value) {
        insertRowShift = value;
    }

    public final String getDataCellStyle() {
        return dataCellStyle;
    }

    public final void setHeaderRowDxfId(long value) {
        headerRowDxfId = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setPublished(boolean value) {
        published = value;
    }

    public final long getHeaderRowDxfId() {
        return headerRowDxfId;
    }

    public final int getTableType() {
        return tableType;
    }

    public final void setDataDxfId(long value) {
        dataDxfId = value;
    }

    public final void setDisplayName(String value) {
        displayName = value;
    }

    public final long getConnectionId() {
        return connectionId;
    }

    public final ExtensionListElementData getExtLst() {
        return extLst;
    }

    public final long getDataDxfId() {
        return dataDxfId;
    }

    public final AutoFilterElement getAutoFilter() {
        return autoFilter;
    }

    public final long getHeaderRowCount() {
        return headerRowCount;
    }

    public final void setTotalsRowDxfId(long value) {
        totalsRowDxfId = value;
    }

    public final void setComment(String value) {
        comment = value;
    }

    public final long getTotalsRowDxfId() {
        return totalsRowDxfId;
    }

    public final TableColumnsElementData getTableColumns() {
        return tableColumns;
    }

    /**
     * Package-private, so code outside com.aspose.slides cannot call it directly. Every field
     * keeps its initializer value until the matching setter runs.
     */
    RenderSettings() {
        // Do nothing
    }

    /**
     * Reference and string fields start as null, so getters such as getName, getRef and
     * getTableColumns return null until set.
     */
    private String name;
    private long id;
    private TableColumnsElementData tableColumns;
    private String displayName;
    private String comment;
    private String ref;
    private String headerRowCellStyle;
    private TableStyleInfo tableStyleInfo;
    private String dataCellStyle;
    private ExtensionListElementData extLst;
    private AutoFilterElement autoFilter;
    /**
     * Only a setter exists for this field in the code shown; it is stored for later readers of the
     * object.
     */
    private SortState sortState;
    /**
     * Defaults to the worksheetType constant of TableElementData and changes only through
     * setTableType.
     */
    private int tableType = TableElementData.worksheetType;
    /**
     * By default there is one header row and no totals rows, while totalsRowShown starts true. The
     * two counts and the flags are independent, so setting one never adjusts another.
     */
    private long headerRowCount = 1L;
    /**
     * Every boolean flag except totalsRowShown starts false.
     */
    private boolean insertRow = false;
    private boolean insertRowShift = false;
    private long totalsRowCount = 0L;
    private boolean totalsRowShown = true;
    private boolean published = false;
    /**
     * The six DxfId fields and the connection id share the default 4294967295, which is 2^32 − 1.
     * Holding them as long stores that value without it wrapping to a negative int.
     */
    private long headerRowDxfId = 4294967295L;
    private long dataDxfId = 4294967295L;
    private long totalsRowDxfId = 4294967295L;
    private long headerRowBorderDxfId = 4294967295L;
    private long tableBorderDxfId = 4294967295L;
    private long totalsRowBorderDxfId = 4294967295L;
    private long connectionId = 4294967295L;
}
