/*
 * Represents a table row. Besides string attributes, it reports its position among the rows of its
 * nearest enclosing table or section. It edits its cells through a CellCollection that is built
 * anew on each call. New cells are created as TD elements, and removed cells are detached from
 * their own parent. Styling wraps the children between enterTableRow and exitTableRow.
 */
package com.aspose.slides.internal.htmlelements;

import static com.aspose.slides.internal.runtime.TypeUtil.castAs;

import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.dom.DomException;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlTableRowElement extends HtmlElement {
    public HtmlTableRowElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    /**
     * Searches upward for the nearest HtmlTableElement and returns this row's position in that
     * table's getRows list, or -1 when there is no such ancestor.
     */
    public final int getRowIndex() {
        final HtmlTableElement table = findAncestor(HtmlTableElement.class);
        return table != null ? indexIn(table.getRows()) : -1;
    }

    public final String getAlign() {
        return getAttribute("align", StringUtil.EMPTY);
    }

    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    public final String getBgColor() {
        return getAttribute("bgcolor", StringUtil.EMPTY);
    }

    public final void setBgColor(String value) {
        setAttribute("bgcolor", value);
    }

    public final String getChar() {
        return getAttribute("char", StringUtil.EMPTY);
    }

    public final void setChar(String value) {
        setAttribute("char", value);
    }

    public final String getCharOff() {
        return getAttribute("charoff", StringUtil.EMPTY);
    }

    public final void setCharOff(String value) {
        setAttribute("charoff", value);
    }

    /**
     * Counted only among the rows of the nearest TableRow ancestor rather than the whole table; -1
     * when there is none.
     */
    public final int getSectionRowIndex() {
        final TableRow row = findAncestor(TableRow.class);
        return row != null ? indexIn(row.getRows()) : -1;
    }

    public final String getVAlign() {
        return getAttribute("valign", StringUtil.EMPTY);
    }

    public final void setVAlign(String value) {
        setAttribute("valign", value);
    }

    public final CellCollection getCells() {
        return new CellCollection(this);
    }

    /**
     * index runs from -1 to the cell count, and anything outside throws DomException with code 1.
     * -1 or the count appends a new TD; any other value inserts it before the cell now at that
     * index. Example with 2 cells: 0 puts the new cell first, while 2 or -1 appends it.
     */
    public final HtmlElement insertCell(int index) {
        final CellCollection cells = getCells();
        if (index < -1 || index > cells.size()) {
            throw new DomException((byte) 1);
        }
        final HtmlElement newCell = castAs(getOwnerDocument().createElement("TD"), HtmlElement.class);
        if (index != -1 && index != cells.size()) {
            return castAs(insertBefore(newCell, (ChildNode) cells.getItem(index)), HtmlElement.class);
        } else {
            return castAs(appendChild(newCell), HtmlElement.class);
        }
    }

    /**
     * Valid indexes run from -1 up to the count minus 1, where -1 means the last cell. The cell is
     * detached from its own parent rather than from this row directly.
     */
    public final void deleteCell(int index) {
        final CellCollection cells = getCells();
        if (index < -1 || index >= cells.size()) {
            throw new DomException((byte) 1);
        }

        final HtmlElement cell = castAs(cells.getItem((index == -1) ? cells.size() - 1 : index), HtmlElement.class);

        cell.getParent().removeChild(cell);
    }

    @Override
    public void accept(StyleContext styleContext){
        styleContext.enterTableRow(this);

        acceptChildren(styleContext);

        styleContext.exitTableRow(this);
    }
}
