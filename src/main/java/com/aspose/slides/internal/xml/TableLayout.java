/*
 * Lays out one HTML table element. layoutTable builds a TableModel over the element and measures
 * column widths. It then walks the table's children and opens nested table, row-group, row and
 * cell scopes on a LayoutContext, handing each cell's contents to a StyleContext. TableModel sorts
 * the table's children by computed display value or tag name, and merges explicit and
 * descendant-derived widths into a list of ColumnWidth entries. Every open on the LayoutContext is
 * matched by a close in nesting order, and every StyleContext begin call is matched by an end call
 * around a cell's children.
 */
package com.aspose.slides.internal.xml;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.htmlelements.HtmlTableCellElement;
import com.aspose.slides.internal.htmlelements.TableCaptionElement;
import com.aspose.slides.internal.htmlelements.TableCellElement;
import com.aspose.slides.internal.units.Numbers;
import com.aspose.slides.internal.css.Length;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.StyleRule;
import com.aspose.slides.internal.nodes.NodeBase;
import com.aspose.slides.internal.nodes.NodeEntry;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

/**
 * Holds the four collaborators for a single table. Nothing is computed until layoutTable runs, and
 * each call rebuilds its TableModel from scratch, so calling it twice emits the table twice.
 */
public class TableLayout {
    private HtmlElement tableElement;
    private StyleContext styleContext;
    private LayoutContext layoutContext;
    private LayoutOptions layoutOptions;

    /**
     * Only stores the references. layoutOptions is used for every LayoutWriter, styleContext
     * receives all content and column callbacks, and layoutContext receives the open and close
     * scope calls.
     */
    public TableLayout(LayoutOptions layoutOptions, HtmlElement tableElement, StyleContext styleContext,
                       LayoutContext layoutContext) {
        this.tableElement = tableElement;
        this.styleContext = styleContext;
        this.layoutContext = layoutContext;
        this.layoutOptions = layoutOptions;
    }

    /**
     * Emits the table in a fixed order: leading caption, table scope, column callbacks (only for
     * layout code 0), the findHeaderRow group, one group per table body, the findRowGroup group,
     * close of the table, then trailing caption.
     */
    public final void layoutTable() {
        // measureColumns must run before getColumns is read below, because the column list stays
        // empty until collectColumns fills it.
        TableModel table = new TableModel(tableElement);
        table.measureColumns();
        // A caption child with caption side 0 is styled before the table scope opens. One with
        // side 1 is styled after the final close. Any other value means it is not emitted here.
        if (table.getFirstContentChild() != null && table.getFirstContentChild().getStyle().getCaptionSide() == 0) {
            table.getFirstContentChild().accept(styleContext);
        }
        LayoutWriter cp = new LayoutWriter(layoutOptions);
        // Only table layout code 1 maps to "auto", and every other code maps to "fixed". The width
        // is copied only when it is not auto, so an auto-width table leaves the writer's width
        // unset.
        cp.setTableLayout((tableElement.getStyle().getTableLayout() == 1) ? ("auto") : ("fixed"));
        if (!tableElement.getStyle().getWidth().isAuto()) {
            cp.setWidth(tableElement.getStyle().getWidth().toString());
        }
        // This openTable is matched by the close just before the trailing caption, so every scope
        // opened in between must be closed first.
        layoutContext.openTable(tableElement, cp);

        // Column callbacks run only for layout code 0. Each COL element gets a beginColumn
        // immediately followed by its endColumn.
        if (tableElement.getStyle().getTableLayout() == 0) {
            IGenericEnumerator<HtmlTableCellElement> cols = table.getColumnElements(tableElement).iterator();
            try {
                while (cols.hasNext()) {
                    HtmlTableCellElement col = cols.next();
                    styleContext.beginColumn(col);
                    styleContext.endColumn(col);
                }
            } finally {
                if (Operators.is(cols, IDisposable.class)) {
                    cols.dispose();
                }
            }

            // Iterates the widths measured by measureColumns. A width is written only for entries
            // flagged as specified whose width is non-null.
            for (int i = 0; i < table.getColumns().size(); i++) {
                TableModel.ColumnWidth col = table.getColumns().get_Item(i);
                LayoutWriter colWriter = new LayoutWriter(layoutOptions);
                if (col != null && col.isSpecified() && col.getWidth() != null) {
                    colWriter.setColumnWidth(col.getWidth().toString());
                }
            }
        }

        // findHeaderRow returns the first child with display value 9. getFirstRowCells relies on
        // it being non-null, so this check must stay in front of that call.
        if (table.findHeaderRow() != null) {
            layoutContext.openRowGroup();

            IGenericEnumerator<HtmlElement> cells = table.getFirstRowCells().iterator();
            try {
                while (cells.hasNext()) {
                    HtmlElement cell = cells.next();
                    // Each entry from getFirstRowCells becomes one row, and its element children,
                    // taken through getAncestors (reversed when direction is 1), become the cells.
                    layoutContext.openRow(cell);

                    IGenericList<HtmlElement> cellAncestors = table.getAncestors(cell);
                    // An entry with no element children still gets one empty cell, opened and
                    // closed at once, so the row is never left without a cell.
                    if (cellAncestors.size() == 0) {
                        layoutContext.openCell().close();
                    } else {
                        IGenericEnumerator<HtmlElement> ancestors = cellAncestors.iterator();
                        try {
                            while (ancestors.hasNext()) {
                                HtmlElement ancestor = ancestors.next();
                                TableCellElement te = Operators.as(ancestor, TableCellElement.class);

                                // A TH counts as a header cell only when it is a TableCellElement.
                                // Any other child, TH or not, goes through beginCell.
                                if (te != null && "TH".equals(te.getTagName())) {
                                    styleContext.beginHeaderCell(te);
                                } else {
                                    styleContext.beginCell(ancestor);
                                }

                                // Node type 1 children are recursively styled through accept, and
                                // node type 3 children are passed to processRule. Other node types
                                // are skipped. Every child is cast to ChildNode before its type is
                                // read.
                                IGenericEnumerator<NodeBase> nodes = ancestor.getChildNodes().iterator();
                                try {
                                    while (nodes.hasNext()) {
                                        ChildNode node = (ChildNode) nodes.next();
                                        if (node.getNodeType() == 1) {
                                            ((HtmlElement) node).accept(styleContext);
                                        } else if (node.getNodeType() == 3) {
                                            styleContext.processRule((StyleRule) node);
                                        }
                                    }
                                } finally {
                                    if (Operators.is(nodes, IDisposable.class)) {
                                        nodes.dispose();
                                    }
                                }

                                // endCell closes the begin call made above for the same element,
                                // after all of its children have been handled.
                                styleContext.endCell(ancestor);
                            }
                        } finally {
                            if (Operators.is(ancestors, IDisposable.class)) {
                                ancestors.dispose();
                            }
                        }
                    }

                    // Closes the row opened for this entry. The close after the loop ends the row
                    // group.
                    layoutContext.close();
                }
            } finally {
                if (Operators.is(cells, IDisposable.class)) {
                    cells.dispose();
                }
            }

            layoutContext.close();
        }

        // getTableBodies never returns an empty list: without TBODY children the table element
        // itself is used. So at least one row group is always opened here, even for a table with
        // no rows.
        IGenericEnumerator<HtmlElement> tableParts = table.getTableBodies().iterator();
        try {
            while (tableParts.hasNext()) {
                HtmlElement tablePart = tableParts.next();
                layoutContext.openRowGroup();
                // getCellsOfRows yields display-11 or TR children, plus display-11 children of
                // display-8 children. Each one becomes a row.
                IGenericEnumerator<HtmlElement> rows = table.getCellsOfRows(tablePart).iterator();
                try {
                    while (rows.hasNext()) {
                        HtmlElement elm = rows.next();
                        layoutContext.openRow(elm);

                        IGenericList<HtmlElement> elmAncestors = table.getAncestors(elm);
                        if (elmAncestors.size() == 0) {
                            layoutContext.openCell().close();
                        } else {
                            IGenericEnumerator<HtmlElement> ancestors = elmAncestors.iterator();
                            try {
                                while (ancestors.hasNext()) {
                                    HtmlElement ancestor = ancestors.next();
                                    // display value 14 marks a table cell
                                    boolean isCell = (ancestor.getStyle().getDisplay()).getValue() == 14;
                                    // Cell children are announced with begin calls. Any other
                                    // child is wrapped in its own cell and block and styled
                                    // through accept, then the two close calls end the block and
                                    // then the cell.
                                    if (isCell) {
                                        if ("TH".equals(ancestor.getTagName())) {
                                            styleContext.beginHeaderCell(ancestor);
                                        } else {
                                            styleContext.beginCell(ancestor);
                                        }
                                    } else {
                                        layoutContext.openCell().openBlock();
                                        ancestor.accept(styleContext);
                                        layoutContext.close().close();
                                    }

                                    // Only cell children get their child nodes walked and an
                                    // endCell. Wrapped children were already fully handled inside
                                    // their block.
                                    if (isCell) {
                                        IGenericEnumerator<NodeBase> nodes = ancestor.getChildNodes().iterator();
                                        try {
                                            while (nodes.hasNext()) {
                                                ChildNode node = (ChildNode) nodes.next();
                                                if (node.getNodeType() == 1) {
                                                    ((HtmlElement) node).accept(styleContext);
                                                } else if (node.getNodeType() == 3) {
                                                    styleContext.processRule((StyleRule) node);
                                                }
                                            }
                                        } finally {
                                            if (Operators.is(nodes, IDisposable.class)) {
                                                nodes.dispose();
                                            }
                                        }

                                        styleContext.endCell(ancestor);
                                    }
                                }
                            } finally {
                                if (Operators.is(ancestors, IDisposable.class)) {
                                    ancestors.dispose();
                                }
                            }
                        }

                        layoutContext.close();
                    }
                } finally {
                    if (Operators.is(rows, IDisposable.class)) {
                        rows.dispose();
                    }
                }

                layoutContext.close();
            }
        } finally {
            if (Operators.is(tableParts, IDisposable.class)) {
                tableParts.dispose();
            }
        }
        // findRowGroup returns the first child with display value 10. getBodyCells relies on it
        // being non-null. This group comes after all bodies, regardless of where that child sits
        // in the document.
        if (table.findRowGroup() != null) {
            layoutContext.openRowGroup();

            IGenericEnumerator<HtmlElement> bodyCells = table.getBodyCells().iterator();
            try {
                while (bodyCells.hasNext()) {
                    HtmlElement c = bodyCells.next();
                    layoutContext.openRow(c);

                    // Same per-row handling as the header group: an empty placeholder cell when
                    // there are no element children, otherwise a header or plain begin call for
                    // each child, its nodes, and endCell.
                    IGenericList<HtmlElement> cAncestors = table.getAncestors(c);
                    if (cAncestors.size() == 0) {
                        layoutContext.openCell().close();
                    } else {
                        IGenericEnumerator<HtmlElement> ancestors = cAncestors.iterator();
                        try {
                            while (ancestors.hasNext()) {
                                HtmlElement ancestor = ancestors.next();
                                TableCellElement te = Operators.as(ancestor, TableCellElement.class);
                                if (te != null && "TH".equals(te.getTagName())) {
                                    styleContext.beginHeaderCell(te);
                                } else {
                                    styleContext.beginCell(ancestor);
                                }

                                IGenericEnumerator<NodeBase> nodes = ancestor.getChildNodes().iterator();
                                try {
                                    while (nodes.hasNext()) {
                                        ChildNode node = (ChildNode) nodes.next();
                                        if (node.getNodeType() == 1) {
                                            ((HtmlElement) node).accept(styleContext);
                                        } else if (node.getNodeType() == 3) {
                                            styleContext.processRule((StyleRule) node);
                                        }
                                    }
                                } finally {
                                    if (Operators.is(nodes, IDisposable.class)) {
                                        nodes.dispose();
                                    }
                                }

                                styleContext.endCell(ancestor);
                            }
                        } finally {
                            if (Operators.is(ancestors, IDisposable.class)) {
                                ancestors.dispose();
                            }
                        }
                    }

                    layoutContext.close();
                }
            } finally {
                if (Operators.is(bodyCells, IDisposable.class)) {
                    bodyCells.dispose();
                }
            }

            layoutContext.close();
        }
        // Closes the scope opened by openTable. Everything emitted after this line sits outside
        // the table.
        layoutContext.close();
        if (table.getFirstContentChild() != null && table.getFirstContentChild().getStyle().getCaptionSide() == 1) {
            table.getFirstContentChild().accept(styleContext);
        }
    }

    /**
     * Table structure and column measurement over one table element. measureColumns must be called
     * before getColumns returns anything but an empty list.
     */
    public static class TableModel {
        /**
         * Set from the table's own width when that width is not auto, then widened by each body's
         * column sum.
         */
        private Length maxWidth;
        /**
         * Replaced by collectColumns after each row it processes. Index i holds the merged width
         * of the i-th cell position.
         */
        private IGenericList<ColumnWidth> columns = new List<ColumnWidth>();
        private HtmlElement table;

        public TableModel(HtmlElement table) {
            this.table = table;
        }

        /**
         * Returns the wider of two lengths. Null loses to any other value. Equal units compare raw
         * values, so 10 and 12 in the same unit give 12. A length with unit code 1 loses to any
         * length in a different unit. Otherwise both are parsed from their string form and
         * compared in points, and a tie returns another.
         */
        private static Length pickWider(Length one, Length another) {
            if (one == another) return one;
            if (TypeHelper.referenceEquals(one, null)) return another;
            if (TypeHelper.referenceEquals(another, null)) return one;
            if (one.getUnit() == another.getUnit()) {
                return one.getValue() > another.getValue() ? one : another;
            } else if (one.getUnit() == 1) {
                return another;
            } else if (another.getUnit() == 1) {
                return one;
            } else if (Numbers.toPoints(Numbers.parse(one.toString())) >
                    Numbers.toPoints(Numbers.parse(another.toString())))
            {
                return one;
            } else {
                return another;
            }
        }

        /**
         * Builds the column list for one body. First, each COL whose width is not auto adds a
         * specified entry in document order (auto COLs add none, so later ones shift down). Then
         * each row merges its cells position by position.
         */
        private void collectColumns(HtmlElement table) {
            List<ColumnWidth> result = new List<ColumnWidth>();
            IGenericEnumerator<HtmlTableCellElement> cols = getColumnElements(table).iterator();
            try {
                while (cols.hasNext()) {
                    HtmlElement elm = cols.next();
                    if (!(elm.getStyle().getWidth().isAuto())) {
                        result.addItem(new ColumnWidth(elm.getStyle().getWidth().getLength(), true));
                    }
                }
            } finally {
                if (Operators.is(cols, IDisposable.class)) {
                    cols.dispose();
                }
            }

            IGenericEnumerator<HtmlElement> rows = getCellsOfRows(table).iterator();
            try {
                while (rows.hasNext()) {
                    IGenericList<HtmlElement> ancestors = getAncestors(rows.next());
                    for (int a = 0; a < ancestors.size(); a++) {
                        boolean specified = false;
                        Length width = null;
                        HtmlElement ancestor = ancestors.get_Item(a);
                        // An auto-width cell looks for a width in its descendants only when table
                        // layout is not 0, or when the position already exists and is not
                        // specified. So for layout code 0 an auto cell never adds a new position.
                        if (ancestor.getStyle().getWidth().isAuto()) {
                            if (this.table.getStyle().getTableLayout() != 0 ||
                                    (a < result.size() && !result.get_Item(a).isSpecified()))
                            {
                                width = findCellWidth(ancestor);
                            }
                        } else {
                            width = ancestor.getStyle().getWidth().getLength();
                            specified = true;
                        }

                        // Example for layout code 1: row one has cells 50 and auto with a child of
                        // width 30, giving [50 specified, 30 not specified]. Row two has 40 and
                        // 60, giving [50 specified, 60 specified]. Widths are merged with
                        // pickWider and the flags are ORed.
                        if (width != null) {
                            if (a >= result.size()) {
                                result.addItem(new ColumnWidth(width, specified));
                                // A position past the current end is appended as is, and the merge
                                // below is skipped because there is nothing to merge with.
                                continue;
                            }

                            width = pickWider(result.get_Item(a).getWidth(), width);
                            specified = result.get_Item(a).isSpecified() || specified;
                            result.set_Item(a, new ColumnWidth(width, specified));
                        }
                    }
                    columns = result;
                }
            } finally {
                if (Operators.is(rows, IDisposable.class)) {
                    rows.dispose();
                }
            }
        }

        /**
         * Depth-first, in document order: each element child is checked itself before its own
         * descendants and before its next sibling. The first non-auto width found wins.
         * Non-element children are skipped, and null comes back when no descendant has a width.
         */
        private Length findCellWidth(HtmlElement element) {
            if (element.getChildNodes() != null && element.getChildNodes().getCount() != 0) {
                IGenericEnumerator<NodeBase> children = element.getChildNodes().iterator();
                try {
                    while (children.hasNext()) {
                        HtmlElement he = Operators.as((ChildNode) children.next(), HtmlElement.class);
                        if (he == null)
                            continue;

                        if (!he.getStyle().getWidth().isAuto()) return he.getStyle().getWidth().getLength();

                        Length result = findCellWidth(he);
                        if (result != null) return result;
                    }
                    return null;
                } finally {
                    if (Operators.is(children, IDisposable.class)) {
                        children.dispose();
                    }
                }
            }
            return null;
        }

        /**
         * For each body the column list is rebuilt and summed. A zero sum leaves maxWidth
         * unchanged, and a nonzero sum widens it through pickWider.
         */
        public final void measureColumns() {
            if (!table.getStyle().getWidth().isAuto()) {
                maxWidth = table.getStyle().getWidth().getLength();
            }

            IGenericEnumerator<HtmlElement> bodies = getTableBodies().iterator();
            try {
                while (bodies.hasNext()) {
                    collectColumns(bodies.next());

                    Length sum = sumWidths();
                    if (sum.getValue() != 0) maxWidth = pickWider(sum, maxWidth);
                }
            } finally {
                if (Operators.is(bodies, IDisposable.class)) {
                    bodies.dispose();
                }
            }
        }

        public final IGenericList<ColumnWidth> getColumns() {
            return columns;
        }

        /**
         * Adds the point value of every non-null column width whose unit code is not 1, then
         * rounds with Numbers.round. For example, columns worth 30 and 45 points give a Length of
         * 75 with unit code 4. An empty list gives 0.
         */
        public final Length sumWidths() {
            float width = 0;
            if (getColumns() != null) {
                for (int i = 0; i < getColumns().size(); i++) {
                    ColumnWidth col = getColumns().get_Item(i);
                    if (col != null && col.getWidth() != null && col.getWidth().getUnit() != 1) {
                        width += Numbers.toPoints(Numbers.parse(col.getWidth().toString()));
                    }
                }
            }

            width = Numbers.round(width);
            return new Length(width, 4);
        }

        // Children of the element, in reverse order when the table direction is 1
        public final IGenericList<HtmlElement> getAncestors(HtmlElement element) {
            // Walks direct children through next-sibling links and stops at the first sibling that
            // is not an HtmlElement. Inserting at index 0 reverses the order.
            List<HtmlElement> result = new List<HtmlElement>();
            HtmlElement elm = Operators.as(element.getFirstChild(), HtmlElement.class);
            if (table.getStyle().getDirection() == 1) {
                while (elm != null) {
                    result.insertItem(0, elm);
                    elm = Operators.as(elm.getNextSibling(), HtmlElement.class);
                }
            } else {
                while (elm != null) {
                    result.addItem(elm);

                    elm = Operators.as(elm.getNextSibling(), HtmlElement.class);
                }
            }
            return result;
        }

        /**
         * Scans direct children in order and returns the first that is a TableCaptionElement or
         * has display value 15, or null if there is none.
         */
        public final HtmlElement getFirstContentChild() {
            IGenericEnumerator<NodeBase> children = table.getChildNodes().iterator();
            try {
                while (children.hasNext()) {
                    HtmlElement he = Operators.as((ChildNode) children.next(), HtmlElement.class);
                    if (he == null)
                        continue;

                    if (Operators.isInstance(he, TableCaptionElement.class)
                            || he.getStyle().getDisplay().getValue() == 15) {
                        return he;
                    }
                }
            } finally {
                if (Operators.is(children, IDisposable.class)) {
                    children.dispose();
                }
            }
            return null;
        }

        /**
         * A null argument gives an empty list. Otherwise every COL element found under the model's
         * table by getElementsByTagName is returned, each cast to HtmlTableCellElement.
         */
        public final IGenericList<HtmlTableCellElement> getColumnElements(HtmlElement element) {
            List<HtmlTableCellElement> result = new List<HtmlTableCellElement>();
            if (element != null) {
                IGenericEnumerator en = table.getElementsByTagName("COL").iterator();
                try {
                    while (en.hasNext()) {
                        result.addItem((HtmlTableCellElement) en.next());
                    }
                } finally {
                    if (Operators.is(en, IDisposable.class)) {
                        en.dispose();
                    }
                }
            }
            return result;
        }

        /**
         * Returns only the first direct child with display value 10. Later ones are ignored by
         * layoutTable.
         */
        public final HtmlElement findRowGroup() {
            IGenericEnumerator<NodeBase> children = table.getChildNodes().iterator();
            try {
                while (children.hasNext()) {
                    HtmlElement he = Operators.as((ChildNode) children.next(), HtmlElement.class);
                    if (he != null && he.getStyle().getDisplay().getValue() == 10) {
                        return he;
                    }
                }
            } finally {
                if (Operators.is(children, IDisposable.class)) {
                    children.dispose();
                }
            }
            return null;
        }

        /**
         * Collects row-level elements in document order: display-11 children of any display-8
         * child, plus any direct child that has display 11 or the TR tag. Both walks stop at the
         * first non-element sibling.
         */
        public final IGenericList<HtmlElement> getCellsOfRows(HtmlElement element) {
            List<HtmlElement> cells = new List<HtmlElement>();
            HtmlElement elm = Operators.as(element.getFirstChild(), HtmlElement.class);
            while (elm != null) {
                if (elm.getStyle().getDisplay().getValue() == 8) {
                    HtmlElement e =
                            Operators.as(elm.getFirstChild(), HtmlElement.class);

                    while (e != null) {
                        if (e.getStyle().getDisplay().getValue() == 11) {
                            cells.addItem(e);
                        }
                        e = Operators.as(e.getNextSibling(), HtmlElement.class);
                    }
                }
                else if (elm.getStyle().getDisplay().getValue() == 11 ||
                         StringUtil.areEqual(elm.getTagName(), "TR")) {
                    cells.addItem(elm);
                }

                elm = Operators.as(elm.getNextSibling(), HtmlElement.class);
            }
            return cells;
        }

        /**
         * Returns only the first direct child with display value 9, or null.
         */
        public final HtmlElement findHeaderRow() {
            IGenericEnumerator<NodeBase> children = table.getChildNodes().iterator();
            try {
                while (children.hasNext()) {
                    HtmlElement he = Operators.as((ChildNode) children.next(), HtmlElement.class);
                    if (he != null && he.getStyle().getDisplay().getValue() == 9) {
                        return he;
                    }
                }
            } finally {
                if (Operators.is(children, IDisposable.class)) {
                    children.dispose();
                }
            }
            return null;
        }

        /**
         * Direct TBODY children in document order. With none, the table itself stands in so
         * callers always get one entry.
         */
        public final IGenericList<HtmlElement> getTableBodies() {
            List<HtmlElement> tables = new List<HtmlElement>();
            IGenericEnumerator<NodeBase> children = table.getChildNodes().iterator();
            try {
                while (children.hasNext()) {
                    HtmlElement he = Operators.as((ChildNode) children.next(), HtmlElement.class);
                    if (he != null && "TBODY".equals(he.getTagName())) {
                        tables.addItem(he);
                    }
                }
            } finally {
                if (Operators.is(children, IDisposable.class)) {
                    children.dispose();
                }
            }

            if (tables.size() == 0) tables.addItem(table);

            return tables;
        }

        /**
         * Precondition: findHeaderRow must be non-null, because its first child is read directly.
         * Only display-11 children are kept, and the walk ends at the first non-element sibling.
         */
        public final IGenericList<HtmlElement> getFirstRowCells() {
            List<HtmlElement> cells = new List<HtmlElement>();
            NodeEntry e = findHeaderRow().getFirstChild();
            while (true) {
                HtmlElement elm = Operators.as(e, HtmlElement.class);
                if (elm == null) break;
                if (elm.getStyle().getDisplay().getValue() == 11) {
                    cells.addItem(elm);
                }
                e = elm.getNextSibling();
            }
            return cells;
        }

        /**
         * Precondition: findRowGroup must be non-null. It uses the same filtering and stopping
         * rule as getFirstRowCells, applied to that child.
         */
        public final IGenericList<HtmlElement> getBodyCells() {
            List<HtmlElement> cells = new List<HtmlElement>();
            NodeEntry e = findRowGroup().getFirstChild();
            while (true) {
                HtmlElement elm = Operators.as(e, HtmlElement.class);
                if (elm == null) break;
                if (elm.getStyle().getDisplay().getValue() == 11) {
                    cells.addItem(elm);
                }
                e = elm.getNextSibling();
            }
            return cells;
        }

        /**
         * A merged width for one column position. The flag is true when the width came from a
         * COL's or cell's own style, and false when it was found in a descendant by findCellWidth.
         */
        public static class ColumnWidth {
            private Length width;
            private boolean specified;


            public ColumnWidth(Length width, boolean specified) {
                setWidth(width);
                setSpecified(specified);
            }


            public final Length getWidth() {
                return width;
            }

            public final void setWidth(Length value) {
                width = value;
            }

            public final void setSpecified(boolean value) {
                specified = value;
            }

            public final boolean isSpecified() {
                return specified;
            }
        }

    }
}
