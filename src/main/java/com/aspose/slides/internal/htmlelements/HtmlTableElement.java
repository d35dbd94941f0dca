/*
 * Represents a table element and tracks its structure through the DOM alone. Caption, head, foot
 * and body sections are found again on every call rather than stored, either by child type or by
 * tag name through ElementCollection2. The create methods return an existing section or insert a
 * new one in a fixed place: caption first, head after the caption or first, foot last. insertRow
 * creates a body on demand, placed after the head or caption. Row edits index the list returned by
 * getRows, which a row's getRowIndex also uses, and styling visits only the body sections.
 */
package com.aspose.slides.internal.htmlelements;

import static com.aspose.slides.internal.runtime.TypeUtil.castAs;
import static com.aspose.slides.internal.runtime.TypeUtil.isInstance;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.DomException;
import com.aspose.slides.internal.dom.NodeList;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.nodes.NodeEntry;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlTableElement extends HtmlElement {
    public HtmlTableElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    /**
     * Removes the given element from this table through removeChild. Passing null, which the find
     * methods return when a section is absent, does nothing, so the delete methods need no null
     * check of their own.
     */
    private void appendElement(HtmlElement element) {
        if (element == null) {
            return;
        }
        removeChild(element);
    }

    /**
     * Builds a fresh collection of elements with the given tag and returns its first item cast to
     * TableRow, or null when the collection is empty. With two THEAD elements, only the first is
     * found.
     */
    private TableRow findSection(String tagName) {
        final HtmlCollection elementsByType = new ElementCollection2(this, tagName);

        if (elementsByType.size() > 0) {
            return castAs(elementsByType.getItem(0), TableRow.class);
        }
        return null;
    }

    public final TableCaptionElement getCaption() {
        return findChild(TableCaptionElement.class);
    }

    public final String getCellPadding() {
        return getAttribute("cellpadding", StringUtil.EMPTY);
    }

    public final void setCellPadding(String value) {
        setAttribute("cellpadding", value);
    }

    public final String getCellSpacing() {
        return getAttribute("cellspacing", StringUtil.EMPTY);
    }

    public final void setCellSpacing(String value) {
        setAttribute("cellspacing", value);
    }

    public final TableRow getTHead() {
        return findSection("THEAD");
    }

    public final TableRow getTFoot() {
        return findSection("TFOOT");
    }

    /**
     * Wraps the element list that getElementsByTagName returns for TR. A new wrapper is made on
     * each call, so any index should be taken after an insert or delete, not before.
     */
    public final HtmlTableRowsCollection getRows() {
        return new HtmlTableRowsCollection(this, getElementsByTagName("TR"));
    }

    public final HtmlCollection getTBodies() {
        return new ElementCollection2(this, "TBODY");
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

    public final String getBorder() {
        return getAttribute("border", StringUtil.EMPTY);
    }

    public final void setBorder(String value) {
        setAttribute("border", value);
    }

    public final String getFrame() {
        return getAttribute("frame", StringUtil.EMPTY);
    }

    public final void setFrame(String value) {
        setAttribute("frame", value);
    }

    public final String getRules() {
        return getAttribute("rules", StringUtil.EMPTY);
    }

    public final void setRules(String value) {
        setAttribute("rules", value);
    }

    public final String getSummary() {
        return getAttribute("summary", StringUtil.EMPTY);
    }

    public final void setSummary(String value) {
        setAttribute("summary", value);
    }

    public final String getWidth() {
        return getAttribute("width", StringUtil.EMPTY);
    }

    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    /**
     * An existing caption is returned unchanged. Otherwise a new CAPTION element is inserted
     * before the current first child.
     */
    public final HtmlElement createCaption() {
        return getCaption() != null ? getCaption()
                : castAs(insertBefore(castAs(getOwnerDocument().createElement("CAPTION"), ChildNode.class),
                castAs(getFirstChild(), ChildNode.class)), HtmlElement.class);
    }

    /**
     * Returns the existing head, or else a new THEAD placed right after the caption when one
     * exists, otherwise before the first child.
     */
    public final HtmlElement createTHead() {
        final TableRow tr = getTHead();
        if (tr != null) {
            return tr;
        }
        final HtmlElement thead = castAs(getOwnerDocument().createElement("THEAD"), HtmlElement.class);
        final TableCaptionElement caption = getCaption();
        return castAs(((caption != null) ? insertAfter(thead, caption) : insertBefore(thead, castAs(getFirstChild(), ChildNode.class))), HtmlElement.class);
    }

    /**
     * The new foot is appended as the last child; no other section is checked to decide its
     * position.
     */
    public final HtmlElement createTFoot() {
        return getTFoot() != null ? getTFoot() : castAs(appendChild(castAs(getOwnerDocument().createElement("TFOOT"), ChildNode.class)), HtmlElement.class);
    }

    public final void deleteCaption() {
        final TableCaptionElement cap = getCaption();

        appendElement(cap);
    }

    /**
     * index runs from -1 to the row count, and anything outside that range throws DomException
     * with code 1. Example with 3 rows: index 1 takes row 1, finds its TableRow ancestor and
     * inserts the new TR just before that row in that section. Index 3 or -1 appends to the last
     * TBODY instead.
     */
    public final NodeEntry insertRow(int index) {
        final HtmlTableRowsCollection rows = getRows();

        if (index < -1 || index > rows.size()) {
            throw new DomException((byte) 1);
        }

        // refChInsert stays null for -1 and for the end position, which leaves rowSection null too
        // and leads to an append below.
        final HtmlElement refChInsert = (rows.size() > index && index != -1) ? castAs(rows.getItem(index), HtmlElement.class) : null;
        ChildNode rowSection;
        if (refChInsert != null) {
            rowSection = (ChildNode) refChInsert.findAncestor(TableRow.class);
        } else {
            rowSection = null;
        }

        final NodeList tbodies = getTBodies();
        ChildNode tr = null;

        // Without any TBODY a new one is placed after THEAD or CAPTION, else at the start
        if (tbodies.size() == 0) {
            // The THEAD is tried first and the caption second, so when both exist the new body
            // goes after the head.
            HtmlElement tbody = null;
            tbody = (HtmlElement) getTHead();

            if (tbody == null) {
                tbody = (HtmlElement) getCaption();
            }

            final HtmlElement newTbody = castAs(getOwnerDocument().createElement("TBODY"), HtmlElement.class);
            final NodeEntry tbodyP = tbody != null ? insertAfter(newTbody, tbody) : insertBefore(newTbody, castAs(getFirstChild(), ChildNode.class));
            // The new TBODY becomes the target even when the reference row sits in a THEAD. In a
            // table without bodies, the row is therefore appended there rather than placed before
            // the reference row.
            tr = castAs(tbodyP, HtmlElement.class);
        } else if (rowSection != null) {
            tr = rowSection;
        } else {
            // With bodies present and no reference section, the last TBODY receives the row.
            final NodeEntry last = tbodies.getItem((tbodies.size() - 1));
            tr = castAs(last, HtmlElement.class);
        }
        final HtmlElement newRowNode = getOwnerDocument().createElement("TR");

        // The new row goes before the reference row only when the target is that row's own section
        // and index is not -1; every other case appends to the target.
        return castAs((rowSection == tr && index != -1) ? tr.insertBefore(castAs(newRowNode, ChildNode.class), refChInsert)
                : tr.appendChild(castAs(newRowNode, ChildNode.class)), HtmlElement.class);
    }

    /**
     * Accepts -1 to mean the last row. Example with 4 rows: -1 removes item 3 and 2 removes item
     * 2, while an index below -1 or at or above 4 throws DomException with code 1. The row is
     * removed from its own parent, which may be any section rather than the table itself.
     */
    public final void deleteRow(int index) {
        final HtmlTableRowsCollection rows = getRows();

        if (index < -1 || index >= rows.size()) {
            throw new DomException((byte) 1);
        }

        final HtmlElement row = castAs(rows.getItem((index == -1) ? rows.size() - 1 : index), HtmlElement.class);

        row.getParent().removeChild(row);
    }

    /**
     * Removes the first THEAD found through the same helper as deleteCaption; nothing happens when
     * there is none.
     */
    public final void deleteTHead() {
        final TableRow thead = getTHead();

        appendElement(thead);
    }

    /**
     * Same pattern for the first TFOOT found.
     */
    public final void deleteTFoot() {
        final TableRow tfoot = getTFoot();

        appendElement(tfoot);
    }

    @Override
    public void accept(StyleContext styleContext){
        // The whole table is skipped when the display value is 1. Otherwise enterTable returns the
        // context that visits the sections and also receives the matching exitTable.
        if (getStyle().getDisplay().getValue() != 1) {
            final var parentStyle = styleContext.enterTable(this);

            // Only TBODY sections are visited, each cast to TableRow; caption, head and foot are
            // not passed to the context here.
            IGenericEnumerator<NodeEntry> enumerator = getTBodies().iterator();
            try {
                while (enumerator.hasNext()) {
                    ((TableRow) enumerator.next()).accept(parentStyle);
                }
            } finally {
                // Disposal sits in the finally block and runs only when the enumerator implements
                // IDisposable, so it also runs when visiting a body throws.
                if (isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            parentStyle.exitTable(this);
        }
    }
}
