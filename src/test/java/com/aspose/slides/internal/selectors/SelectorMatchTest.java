package com.aspose.slides.internal.selectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.nth.NthExpression;
import org.junit.Test;

public class SelectorMatchTest {

    private static GeometryFormulas element(String name) {
        return new GeometryFormulas(null, name, null);
    }

    @Test
    public void nthLastChildCountsElementSiblingsFromTheEnd() {
        GeometryFormulas list = element("ul");
        GeometryFormulas[] items = new GeometryFormulas[4];
        for (int i = 0; i < items.length; i++) {
            items[i] = (GeometryFormulas) list.appendChild(element("li"));
            list.appendChild(new Node(3));
        }
        NthLastChildSelector selector = new NthLastChildSelector(new NthExpression(2, 1));

        assertFalse(selector.matches(items[0], null));
        assertTrue(selector.matches(items[1], null));
        assertFalse(selector.matches(items[2], null));
        assertTrue(selector.matches(items[3], null));
        assertFalse(selector.matches(list, null));
        assertEquals(":nth-last-child(2n+1)", selector.toCss());
    }

    @Test
    public void childAndAttributePrefixSelectorsNeedBothParts() {
        GeometryFormulas div = element("div");
        GeometryFormulas link = (GeometryFormulas) div.appendChild(element("a"));
        link.setAttribute("href", "https://x");
        ChildSelector selector = new ChildSelector(new TypeSelector(null, "div"),
                new AttributePrefixSelector(null, "href", "https:"));

        assertTrue(selector.matches(link, null));
        link.setAttribute("href", "http://x");
        assertFalse(selector.matches(link, null));
        assertFalse(new EmptySelector().matches(div, null));
        assertEquals("div > [href^=\"https:\"]", selector.toCss());
    }

    @Test
    public void factorySiblingRootGroupAndCombinedSelectors() {
        SelectorFactory factory = SelectorFactory.getInstance();
        Document document = new Document();
        GeometryFormulas html = (GeometryFormulas) document.appendChild(element("html"));
        GeometryFormulas h1 = (GeometryFormulas) html.appendChild(element("h1"));
        html.appendChild(element("p"));
        GeometryFormulas span = (GeometryFormulas) html.appendChild(element("span"));

        // "h1 ~ span" looks past the nearer <p>; "h1 + span" does not.
        Selector general = factory.createGeneralSibling(factory.createIdentifier("h1"), factory.createIdentifier("SPAN"));
        assertTrue(general.matches(span, null));
        assertFalse(general.matches(h1, null));
        assertFalse(factory.createAdjacentSibling(factory.createIdentifier("h1"), factory.createIdentifier("span"))
                .matches(span, null));
        assertEquals("h1 ~ SPAN", general.toCss());

        // ":root" is the document's element only; "*" counts nothing towards specificity.
        Selector rootAny = factory.createCombined(factory.createAny(), new RootSelector());
        assertTrue(rootAny.matches(html, null));
        assertFalse(rootAny.matches(h1, null));
        assertEquals(1000, rootAny.getSpecificity());
        assertEquals("*:root", rootAny.toCss());

        Selector group = factory.createGroup(factory.createIdentifier("h1"), rootAny);
        assertTrue(group.matches(h1, null));
        assertTrue(group.matches(html, null));
        assertFalse(group.matches(span, null));
        assertEquals(1000, group.getSpecificity());
    }
}
