/*
 * Checks the HtmlElementPredicates helpers on elements from one shared Document: headings, block
 * containers, text nodes, and inline elements that a display style makes block-level.
 */
package com.aspose.slides;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.html.HtmlElement;
import org.junit.Test;

public class HtmlElementPredicatesTest {
    private final Document doc = new Document();

    @Test
    public void headingMatchesAnyCase() {
        assertTrue(HtmlElementPredicates.isHeadingElement(doc.createElement("H3")));
        // Upper-case H3 is a heading, but h7 falls outside the heading range.
        assertFalse(HtmlElementPredicates.isHeadingElement(doc.createElement("h7")));
    }

    @Test
    public void blockContainerByDisplay() {
        HtmlElement span = doc.createElement("span");
        assertTrue(HtmlElementPredicates.isBlockContainer(doc.createElement("div")));
        assertTrue(HtmlElementPredicates.isBlockContainer(doc.createElement("td")));
        assertFalse(HtmlElementPredicates.isBlockContainer(span));
        assertTrue(HtmlElementPredicates.isTextNode(span));
        // A list-item display style turns the inline span into a block-level inline node.
        span.setAttribute("style", "display: list-item");
        assertTrue(HtmlElementPredicates.isBlockLevelInlineNode(span));
    }
}
