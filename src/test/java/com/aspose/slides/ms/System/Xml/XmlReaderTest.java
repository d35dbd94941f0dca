/*
 * Reads small documents with the streaming XmlReader opened on UTF-8 bytes: each node's type,
 * name, namespace, depth and attributes; skipping a subtree and reading element text; and a
 * mismatched end tag surfacing as XmlException.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.MemoryStream;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XmlReaderTest
{
    private static XmlReader open(String xml)
    {
        return XmlReader.open(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsElementsAttributesAndTextOfASmallDocument()
    {
        XmlReader r = open("<p:sld xmlns:p=\"urn:p\" a=\"1\"><p:cSld name=\"x\"/><p:t>hi &amp; bye</p:t></p:sld>");

        assertTrue(r.read());
        assertEquals(1, r.getNodeType());
        assertEquals("p:sld", r.getName());
        assertEquals("sld", r.getLocalName());
        assertEquals("urn:p", r.getNamespaceUri());
        assertEquals(0, r.getDepth());
        assertEquals("1", r.getAttribute("a"));
        // the namespace declaration is visited as an attribute, before the plain one
        assertTrue(r.moveToNextAttribute());
        assertEquals("xmlns:p", r.getName());
        assertTrue(r.moveToNextAttribute());
        assertEquals("a", r.getLocalName());
        assertEquals("1", r.getValue());
        assertEquals(1, r.getDepth());
        assertFalse(r.moveToNextAttribute());
        assertTrue(r.moveToElement());

        assertTrue(r.read());
        assertEquals("p:cSld", r.getName());
        assertTrue(r.isEmptyElement());
        assertEquals(1, r.getDepth());

        assertTrue(r.read());
        assertEquals("p:t", r.getName());
        assertFalse(r.isEmptyElement());
        // readString gives the element's text with the entity already replaced and leaves the
        // reader past it, on the node of type 15 that closes p:t.
        assertEquals("hi & bye", r.readString());
        assertEquals(15, r.getNodeType());

        assertTrue(r.read());
        // The second type-15 node is the root's closing tag; after it read gives false and the
        // reader is at end of file.
        assertEquals(15, r.getNodeType());
        assertEquals("p:sld", r.getName());
        assertFalse(r.read());
        assertTrue(r.isEof());
    }

    @Test
    public void skipLeavesTheReaderOnTheNodeAfterTheSubtree()
    {
        XmlReader r = open("<a><b><c/>text</b><d>v</d></a>");
        r.read();
        r.read();
        assertEquals("b", r.getName());
        // skip passes b together with its child c and its text, landing on the following sibling d
        // rather than on b's closing tag.
        r.skip();
        assertEquals(1, r.getNodeType());
        assertEquals("d", r.getName());
        // readElementString reads the text and steps past the end of d
        assertEquals("v", r.readElementString());
        assertEquals(15, r.getNodeType());
        assertEquals("a", r.getName());
    }

    @Test(expected = XmlException.class)
    public void malformedDocumentIsAnXmlException()
    {
        // b is never closed, so the error comes when the reader meets the end tag of a.
        XmlReader r = open("<a><b></a>");
        while (r.read())
        {
        }
    }
}
