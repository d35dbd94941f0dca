package com.aspose.slides.internal.htmlelements;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.StyleContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class HtmlElementVisitTest {

    private static QualifiedName name(String localName) {
        return new QualifiedName(null, localName, "http://www.w3.org/1999/xhtml");
    }

    @Test
    public void divBracketsItsChildrenAndParamHidesItsOwn() {
        Document document = new Document();
        HtmlDivElement div = new HtmlDivElement(document, name("div"));
        HtmlParamElement param = (HtmlParamElement) div.appendChild(new HtmlParamElement(document, name("param")));
        param.appendChild(new HtmlHrElement(document, name("hr")));
        HtmlHrElement hr = (HtmlHrElement) div.appendChild(new HtmlHrElement(document, name("hr")));
        ModElement ins = (ModElement) div.appendChild(new ModElement(document, name("ins")));
        ins.appendChild(new HtmlHrElement(document, name("hr")));
        List<String> calls = new ArrayList<>();

        div.accept(new StyleContext() {
            public void enterDiv(HtmlDivElement element) { calls.add("enterDiv"); }
            public void exitDiv(HtmlDivElement element) { calls.add("exitDiv"); }
            public void enterHr(HtmlHrElement element) { calls.add("enterHr"); }
            public void exitHr(HtmlHrElement element) { calls.add("exitHr"); }
            public void enterAnchor(HtmlAnchorElement element) { calls.add("enterAnchor"); }
            public void exitAnchor(HtmlAnchorElement element) { calls.add("exitAnchor"); }
            public void enterTableCell(HtmlTableCellElement element) { calls.add("enterTableCell"); }
            public void exitTableCell(HtmlTableCellElement element) { calls.add("exitTableCell"); }
            public void visitModStart(ModElement element) { calls.add("modStart"); }
            public void visitModEnd(ModElement element) { calls.add("modEnd"); }
        });

        assertEquals("[enterDiv, enterHr, exitHr, modStart, enterHr, exitHr, modEnd, exitDiv]", calls.toString());
        assertEquals(0, hr.getWidth());
        hr.setWidth(120);
        assertEquals(120, hr.getWidth());
    }

    @Test
    public void areaReadsTypedValuesNotPresence() {
        AreaElement area = new AreaElement(new Document(), name("area"));
        area.setAttribute("nohref", "false");
        area.setAttribute("tabindex", "x");

        // A present "false" is false (not a toggled attribute); an unreadable number gives 0.
        assertEquals(false, area.isNohref());
        assertEquals(0, area.getTabindex());
        area.setNohref(true);
        area.setTabindex(3);
        assertEquals(true, area.isNohref());
        assertEquals(3, area.getTabindex());
        assertEquals("", area.getHref());
    }
}
