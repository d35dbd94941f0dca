/*
 * Checks the :lang selector. lang builds a LangSelector from a list of ranges, and element makes a
 * P element of the shared document that carries a lang attribute. Matching ignores case and
 * accepts either an exact tag or one that continues with a hyphen after the range. An element
 * without the attribute takes its nearest ancestor's language, and an empty attribute matches
 * nothing.
 */
package com.aspose.slides.internal.selectors;

import static org.junit.Assert.*;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.html.HtmlElement;
import org.junit.Test;

public class LangSelectorTest {
    private final Document doc = new Document();

    private static LangSelector lang(String... ranges) {
        List<String> list = new List<String>();
        for (String range : ranges) {
            list.addItem(range);
        }
        return new LangSelector(list);
    }

    private HtmlElement element(String lang) {
        HtmlElement element = doc.createElement("P");
        element.setAttribute("lang", lang);
        return element;
    }

    @Test
    public void rangeMatchesExactlyOrBeforeAHyphenIgnoringCase() {
        assertTrue(lang("fr", "en").matches(element("EN-us"), null));
        assertTrue(lang("en-us").matches(element("en-US"), null));
        // eng shares the letters en but has no hyphen after them, and a longer range never matches
        // a shorter tag.
        assertFalse(lang("en").matches(element("eng"), null));
        assertFalse(lang("en-US").matches(element("en"), null));
        // With no ranges at all, nothing matches.
        assertFalse(lang().matches(element("en"), null));
    }

    @Test
    public void withoutTheAttributeTheAncestorsLanguageApplies() {
        HtmlElement div = element("de-CH");
        HtmlElement span = (HtmlElement) ((HtmlElement) div.appendChild(doc.createElement("P"))).appendChild(doc.createElement("SPAN"));
        assertTrue(lang("de").matches(span, null));
        // A detached element with no lang on it or above it does not match.
        assertFalse(lang("de").matches(doc.createElement("P"), null));
        span.setAttribute("lang", "");
        assertFalse(lang("de").matches(span, null));
    }

    @Test
    public void cssListsTheRanges() {
        assertEquals(":lang(en, fr-CA)", lang("en", "fr-CA").toCss());
    }
}
