/*
 * Checks that a NamespaceMatcher built with a null first argument and a namespace URI accepts
 * elements and attributes by namespace alone, and that its cloned copy keeps that namespace.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class NamespaceMatcherTest {
    private final XmlDocument doc = new XmlDocument();

    @Test
    public void matchesByNamespaceWhateverTheName() {
        NamespaceMatcher m = new NamespaceMatcher(null, "urn:a");
        assertTrue(m.matches(doc.createElement("p", "x", "urn:a")));
        assertTrue(m.matches(doc.createAttribute("q", "y", "urn:a")));
        assertFalse(m.matches(doc.createElement("p", "x", "urn:b")));
    }

    @Test
    public void copyMatchesTheSameNamespace() {
        NodeMatcher copy = (NodeMatcher) new NamespaceMatcher(null, "urn:a").cloneInstance();
        assertTrue(copy.matches(doc.createElement("z", "urn:a")));
        // An element created with no namespace URI is refused, so the copy does not accept an
        // empty namespace.
        assertFalse(copy.matches(doc.createElement("z")));
    }
}
