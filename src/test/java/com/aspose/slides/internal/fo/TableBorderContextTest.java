/*
 * Builds a two-column TableModel with a table before border of width 3 and a start border of width
 * 4, then drives TableBorderContext through it. Construction copies the table borders onto the
 * columns, and setBorders registers a section. Each applyBorders call then resolves one row of
 * cells against the table edges, the neighbouring cells and the previous row. Header and footer
 * attach and detach calls are recorded by the NodeContext handler. release throws while a header
 * section is set.
 */
package com.aspose.slides.internal.fo;

import static org.junit.Assert.*;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.layout2.BorderResolver;
import com.aspose.slides.internal.nodes.NodeContext;
import org.junit.Test;

public class TableBorderContextTest {
    private final BorderResolver r = BorderResolver.create(0);
    private final List<GridSlot> columns = new List<GridSlot>();
    private final TableModel table;
    /**
     * Records handler callbacks in call order so that the sequence can be compared as a string.
     */
    private final List<String> events = new List<String>();
    private final NodeContext context = new NodeContext(new TableEventHandler() {
        public void startHeader(TableHeader h) { events.addItem("start " + h.getTagName()); }
        public void endHeader(TableHeader h) { events.addItem("end " + h.getTagName()); }
        public void startFooter(TableFooter f) { events.addItem("start " + f.getTagName()); }
        public void endFooter(TableFooter f) { events.addItem("end " + f.getTagName()); }
    });

    /**
     * Reads the numeric width of a spec.
     */
    private static int w(BorderSpec b) { return b.getInfo().getWidth().getValue(); }

    private static BorderSpec solid(int width, int origin) {
        return new BorderSpec(new BorderInfo(BorderInfo.SOLID, new BorderWidth(width, false)), origin);
    }

    /**
     * Gives any bordered area a fresh before triple from the spec, an empty after triple, the
     * given start border and an empty end border.
     */
    private <T extends BorderedArea> T edges(T a, BorderSpec before, BorderSpec start) {
        a.beforeBorders = new BorderTriple(before, r);
        a.afterBorders = BorderTriple.create(r);
        a.startBorder = start;
        a.endBorder = BorderSpec.createEmpty();
        return a;
    }

    private List<TableCell> row(int before0, int before1) {
        List<TableCell> cells = new List<TableCell>();
        for (int w : new int[] {before0, before1}) {
            TableCell c = new TableCell(r, 0, true, true);
            // Each cell's before and after triples both start from a CELL-origin solid border of
            // the given width.
            c.beforeBorders = new BorderTriple(solid(w, BorderSpec.CELL), r);
            c.afterBorders = new BorderTriple(solid(w, BorderSpec.CELL), r);
            cells.addItem(c);
        }
        return cells;
    }

    public TableBorderContextTest() {
        // Both columns start with empty borders, so the table's borders are the only ones to
        // resolve against.
        for (int i = 0; i < 2; i++) columns.addItem(edges(new GridSlot(1), BorderSpec.createEmpty(), BorderSpec.createEmpty()));
        // The table before border has width 3 and the start border width 4, both with TABLE
        // origin.
        table = edges(new TableModel(columns, 0, false, false), solid(3, BorderSpec.TABLE), solid(4, BorderSpec.TABLE));
    }

    @Test public void columnsTakeTheTableBordersAndRowsResolveAgainstThem() {
        TableBorderContext ctx = new TableBorderContext(table);
        // Construction pushes the table's before border of width 3 onto column 0.
        assertEquals(3, w(columns.get_Item(0).beforeBorders.normal));
        // In column 1, leading and rest are the very same object.
        assertSame(columns.get_Item(1).beforeBorders.rest, columns.get_Item(1).beforeBorders.leading);
        // A body section tagged "table-body" with empty edges, so it does not change the first
        // row's results.
        ctx.setBorders(edges(new BorderStyle(context) {
            public String getTagName() { return "table-body"; }
            public int getTypeCode() { return 0; }
        }, BorderSpec.createEmpty(), BorderSpec.createEmpty()));
        List<TableCell> first = row(2, 5);
        first.get_Item(1).startBorder = solid(2, BorderSpec.CELL);
        first.get_Item(0).endBorder = solid(1, BorderSpec.CELL);
        ctx.applyBorders(first, null);
        // First row: cell 0's width 2 loses to the table's 3, while cell 1's width 5 wins.
        assertEquals(3, w(first.get_Item(0).beforeBorders.normal));
        assertEquals(5, w(first.get_Item(1).beforeBorders.normal));
        // Cell 0's empty start border loses to the table's start border of width 4.
        assertEquals(4, w(first.get_Item(0).startBorder));
        // The shared edge between cell 0's end (width 1) and cell 1's start (width 2) resolves to
        // a single object, the width 2 spec.
        assertSame(first.get_Item(1).startBorder, first.get_Item(0).endBorder);
        assertEquals(2, w(first.get_Item(0).endBorder));
        List<TableCell> second = row(1, 7);
        ctx.applyBorders(second, null);
        // Second row: each cell resolves against the first row's after border. Cell 0 has 1
        // against 2 and gets 2; cell 1 has 7 against 5 and gets 7, which is written back into the
        // first row as one shared object.
        assertEquals(2, w(second.get_Item(0).beforeBorders.normal));
        assertSame(second.get_Item(1).beforeBorders.normal, first.get_Item(1).afterBorders.normal);
        assertEquals(7, w(first.get_Item(1).afterBorders.normal));
    }

    @Test public void headerReportsToHandlerAndCannotBeReleased() {
        TableHeader h = new TableHeader(context);
        h.onAttach();
        h.onDetach();
        new TableFooter(context).onAttach();
        // The header was attached and detached; the footer was only attached.
        assertEquals("[start table-header, end table-header, start table-footer]", java.util.Arrays.toString(events.toArray(new String[0])));
        TableBorderContext ctx = new TableBorderContext(table);
        ctx.setBorders(edges(h, BorderSpec.createEmpty(), BorderSpec.createEmpty()));
        // release must throw while a header section is registered.
        try { ctx.release(); fail(); } catch (InvalidOperationException expected) { }
    }
}
