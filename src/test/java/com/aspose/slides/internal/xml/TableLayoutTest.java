/*
 * Builds small HTML tables in a DOM and runs TableLayout on them. Each test checks the XSL-FO
 * markup collected in a LayoutContext and the order of StyleContext callbacks, which a dynamic
 * proxy records. TableModel is also used directly, to measure column widths under the auto and
 * fixed layouts. Every test gets a fresh Document and event list, because JUnit makes a new
 * instance per test method.
 */
package com.aspose.slides.internal.xml;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.dom.StyleRule;
import com.aspose.slides.internal.dom.Text;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.htmlelements.HtmlDivElement;
import com.aspose.slides.internal.htmlelements.HtmlTableCellElement;
import com.aspose.slides.internal.htmlelements.TableCaptionElement;
import com.aspose.slides.internal.htmlelements.TableCellElement;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TableLayoutTest {
    private final Document doc = new Document();
    private final List<String> events = new ArrayList<>();
    /**
     * Each call is logged as "method:argument". The argument is written as the rule's text content
     * or as the element's tag name. Every call returns null, so only methods with a non-primitive
     * return type can go through this proxy, and each must take at least one argument.
     */
    private final StyleContext styles = (StyleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {StyleContext.class}, (p, m, a) -> {
                events.add(m.getName() + ":" + (a[0] instanceof StyleRule ? ((StyleRule) a[0]).getTextContent() : ((HtmlElement) a[0]).getTagName()));
                return null;
            });

    /**
     * Picks the element class from the tag: td and th become cells, col becomes
     * HtmlTableCellElement, and caption and div get their own classes. Any other tag becomes a
     * plain HtmlElement.
     */
    private HtmlElement el(Node parent, String tag, String... attributes) {
        QualifiedName n = new QualifiedName(null, tag, null);
        HtmlElement e = tag.matches("td|th") ? new TableCellElement(doc, n) : tag.equals("col") ? new HtmlTableCellElement(doc, n)
                : tag.equals("caption") ? new TableCaptionElement(doc, n) : tag.equals("div") ? new HtmlDivElement(doc, n) : new HtmlElement(doc, n);
        // Attributes are given as name/value pairs; an odd count runs past the end of the array.
        for (int i = 0; i < attributes.length; i += 2) e.setAttribute(attributes[i], attributes[i + 1]);
        parent.appendChild(e);
        return e;
    }

    private String layout(HtmlElement table) {
        LayoutContext out = new LayoutContext();
        // The options are defaults, and the markup collects in out, which is returned as a string.
        new TableLayout(new LayoutOptions(), table, styles, out).layoutTable();
        return out.toString();
    }

    @Test
    public void writesHeaderBodyAndFooterGroupsThenABottomCaption() {
        HtmlElement table = el(doc, "table", "style", "width: 300px");
        el(el(table, "caption", "style", "caption-side: bottom"), "div");
        el(el(el(table, "thead"), "tr"), "th").appendChild(new Text("H"));
        HtmlElement row = el(el(table, "tbody"), "tr");
        el(row, "td").appendChild(new Text("a"));
        el(row, "div");
        el(row.getParent(), "tr");
        el(el(el(table, "tfoot"), "tr"), "td").appendChild(new Text("f"));
        // Head, body and foot groups each become an fo:table-body, in that order. The style width
        // is copied to a width attribute, and table-layout comes out as "auto" when the style does
        // not set it.
        assertEquals("<fo:table table-layout=\"auto\" width=\"300px\"><fo:table-body><fo:table-row></fo:table-row></fo:table-body>"
                + "<fo:table-body><fo:table-row><fo:table-cell><fo:block></fo:block></fo:table-cell></fo:table-row>"
                + "<fo:table-row><fo:table-cell></fo:table-cell></fo:table-row></fo:table-body>"
                + "<fo:table-body><fo:table-row></fo:table-row></fo:table-body></fo:table>", layout(table));
        // Each cell's text shows up as a processRule event between its begin and end. The bottom
        // caption's div is entered last, after the footer cell.
        assertEquals("[beginHeaderCell:TH, processRule:H, endCell:TH, beginCell:TD, processRule:a, endCell:TD, enterDiv:DIV, exitDiv:DIV, "
                + "beginCell:TD, processRule:f, endCell:TD, enterDiv:DIV, exitDiv:DIV]", events.toString());
    }

    @Test
    public void rightToLeftReversesCellsAndRowsMayStandUnderTheTable() {
        // The variable first holds the table, which sits inside a div with dir="rtl". The tr is
        // added straight under the table, with no tbody.
        HtmlElement row = el(el(doc, "div", "dir", "rtl"), "table");
        row = el(row, "tr");
        el(row, "td").appendChild(new Text("1"));
        el(row, "div", "style", "display: table-cell").appendChild(new Text("2"));
        layout((HtmlElement) row.getParent());
        // Right to left, the second cell (the div shown as a table cell) is visited before the td.
        assertEquals("[beginCell:DIV, processRule:2, endCell:DIV, beginCell:TD, processRule:1, endCell:TD]", events.toString());
    }

    /**
     * Two cols, only the first with a width. The first row has a div with a 10pt width attribute,
     * a div with a 20pt style width and a 50% td. A second row has a 1% td.
     */
    private HtmlElement columns(String style) {
        HtmlElement table = el(doc, "table", "style", style);
        el(table, "col", "width", "40");
        el(table, "col");
        HtmlElement row = el(el(table, "tbody"), "tr");
        el(el(row, "td"), "div", "width", "10pt");
        el(el(row, "td"), "div", "style", "width: 20pt");
        el(row, "td", "width", "50%");
        el(el(row.getParent(), "tr"), "td", "width", "1%");
        return table;
    }

    @Test
    public void autoLayoutTakesDescendantWidthsAndSumsFixedUnits() {
        TableLayout.TableModel model = new TableLayout.TableModel(columns("table-layout: auto"));
        model.measureColumns();
        // The col's bare "40" is read as pixels.
        assertEquals("40px", model.getColumns().get_Item(0).getWidth().toString());
        // The measured widths add up to a total expressed in points, 50pt.
        assertEquals("50pt", model.sumWidths().toString());
    }

    @Test
    public void fixedLayoutVisitsColumnsAndKeepsSpecifiedColumnWidths() {
        HtmlElement table = columns("table-layout: fixed");
        TableLayout.TableModel model = new TableLayout.TableModel(table);
        model.measureColumns();
        // The second col has no width of its own, yet after measuring it reports 50%.
        assertEquals("40px 50%", model.getColumns().get_Item(0).getWidth() + " " + model.getColumns().get_Item(1).getWidth());
        assertEquals("<fo:table table-layout=\"fixed\"><fo:table-body><fo:table-row></fo:table-row><fo:table-row></fo:table-row>"
                + "</fo:table-body></fo:table>", layout(table));
        // Under the fixed layout, the two col elements are the first things visited, each with a
        // begin and an end.
        assertEquals("[beginColumn:COL, endColumn:COL, beginColumn:COL, endColumn:COL]", events.subList(0, 4).toString());
    }
}
