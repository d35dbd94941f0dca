/*
 * Checks table row and cell handling. Row indexes run across all sections, and section indexes
 * count within one section. insertRow and deleteRow resolve an index to a section, and -1 means
 * the last row. Out-of-range indexes throw DomException. Named lookup prefers an id match. accept
 * visits only the bodies, under the context that enterTable returns.
 */
package com.aspose.slides.internal.htmlelements;

import static org.junit.Assert.*;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.DomException;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class HtmlTableTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with its own empty
     * document and table.
     */
    private final Document doc = new Document();
    private final HtmlTableElement table = new HtmlTableElement(doc, new QualifiedName(null, "TABLE", null));

    /**
     * Creates a TR through the document, appends it to the given section and gives it an id. The
     * casts rely on createElement returning HtmlElement subclasses for these tag names.
     */
    private HtmlElement row(HtmlElement section, String id) {
        HtmlElement tr = (HtmlElement) section.appendChild(doc.createElement("TR"));
        tr.setAttribute("id", id);
        return tr;
    }

    @Test
    public void rowsSpanSectionsAndInsertGoesIntoTheReferenceRowsSection() {
        HtmlElement head = (HtmlElement) table.createTHead(), body = (HtmlElement) table.appendChild(doc.createElement("TBODY"));
        HtmlTableRowElement h = (HtmlTableRowElement) row(head, "h"), b = (HtmlTableRowElement) row(body, "b");
        // The head row counts first, so b is row 1 of the table but row 0 of its body.
        assertEquals(1, b.getRowIndex());
        assertEquals(0, b.getSectionRowIndex());
        // Index 0 refers to h, so the new row goes into the head before h, and h moves to row 1.
        HtmlElement inserted = (HtmlElement) table.insertRow(0);
        assertSame(head, inserted.getParent());
        assertEquals(1, h.getRowIndex());
        // The rows are now the inserted row, h and b. Index 3 equals the row count, so the new row
        // is appended in the last row's section, the body. Index 5 is past the count of 4 and
        // throws.
        assertSame(body, ((HtmlElement) table.insertRow(3)).getParent());
        assertThrows(DomException.class, () -> table.insertRow(5));
    }

    @Test
    public void insertRowWithoutBodyMakesOneAfterTheHeadAndAppendsThere() {
        table.createCaption();
        HtmlElement head = (HtmlElement) table.createTHead();
        row(head, "h");
        // No body exists yet, so a TBODY is created right after the head and the row goes there.
        // The caption stays the first child.
        HtmlElement tr = (HtmlElement) table.insertRow(0);
        assertEquals("TBODY", ((HtmlElement) tr.getParent()).getTagName());
        assertSame(head.getNextSibling(), tr.getParent());
        assertSame(table.getCaption(), table.getFirstChild());
    }

    @Test
    public void deleteRowMinusOneRemovesTheLastAndTheCountIsOutOfRange() {
        HtmlElement body = (HtmlElement) table.appendChild(doc.createElement("TBODY"));
        row(body, "a");
        row(body, "b");
        // Index 2 equals the row count of 2 and is out of range. -1 removes the last row, "b", so
        // only "a" remains.
        assertThrows(DomException.class, () -> table.deleteRow(2));
        table.deleteRow(-1);
        assertEquals(1, table.getRows().size());
        assertNotNull(table.getRows().findElement("a"));
    }

    @Test
    public void namedLookupPrefersAnyIdOverAnEarlierName() {
        TableRow body = (TableRow) table.appendChild(doc.createElement("TBODY"));
        // Row "a" has the name "x", but the row whose id is "x" is returned, even though "a" comes
        // earlier.
        row(body, "a").setAttribute("NAME", "x");
        HtmlElement byId = row(body, "x");
        assertSame(byId, body.getRows().findElement("x"));
        // The lookup with "X" is expected to find the row whose id is "x".
        assertSame(byId, new NamedCollection(body.getElementsByTagName("TR")).findElement("X"));
    }

    @Test
    public void sectionInsertsBeforeTheIndexedRowAndDeletesTheLastForMinusOne() {
        TableRow body = (TableRow) doc.createElement("TBODY");
        HtmlElement a = row(body, "a"), b = row(body, "b");
        // The body's rows become a, the new row, b. Index 1 inserts before b. Index 4 exceeds the
        // count of 3 and throws.
        assertSame(b, body.insertRow(1).getNextSibling());
        assertThrows(DomException.class, () -> body.insertRow(4));
        // -1 deletes the last row, which is b, and leaves a first.
        body.deleteRow(-1);
        assertNull(b.getParent());
        assertSame(a, body.getFirstChild());
    }

    @Test
    public void cellsAreTheRowsTdAndThChildren() {
        HtmlTableRowElement tr = (HtmlTableRowElement) doc.createElement("TR");
        tr.appendChild(doc.createElement("TH"));
        tr.appendChild(doc.createElement("SPAN"));
        HtmlElement td = tr.insertCell(-1);
        // Only TD and TH children are cells, so the SPAN is skipped. -1 appended td after TH, and
        // index 1 inserts before td, giving 3 cells. deleteCell(-1) then removes td.
        assertSame(td, tr.insertCell(1).getNextSibling());
        assertEquals(3, tr.getCells().size());
        tr.deleteCell(-1);
        assertNull(td.getParent());
    }

    @Test
    public void acceptVisitsOnlyTheBodiesWithTheContextFromEnterTable() {
        table.createTHead();
        row((HtmlElement) table.appendChild(doc.createElement("TBODY")), "r");
        StringBuilder log = new StringBuilder();
        // The handler returns the proxy itself from enterTable, so the calls made on that returned
        // context are logged as well. The log shows the thead is not visited.
        table.accept((StyleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {StyleContext.class},
                (p, m, a) -> { log.append(m.getName()).append(' '); return m.getName().equals("enterTable") ? p : null; }));
        assertEquals("enterTable visitTableBodyStart enterTableRow exitTableRow visitTableBodyEnd exitTable ", log.toString());
    }
}
