/*
 * Compares XmlNodeReader, which walks an already loaded XmlDocument, with the text XmlReader over
 * the same markup: both must report the same node sequence. A reader started on an inner element
 * is checked for namespace lookups, attribute navigation and where it ends. NodeEnumerator over an
 * AxisState is checked for repeated hasNext calls and reset.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class XmlNodeReaderTest
{
    private static final String XML =
            "<p:r xmlns:p=\"urn:p\" a=\"1\"><p:c b=\"2\">t</p:c><e/><f><g/>u</f></p:r>";

    /** Each node as type, name, depth, value and, for elements, its attributes. */
    private static List<String> walk(XmlReader r)
    {
        List<String> nodes = new ArrayList<String>();
        while (r.read())
        {
            StringBuilder sb = new StringBuilder();
            sb.append(r.getNodeType()).append(' ').append(r.getName()).append(' ').append(r.getDepth())
                    .append(' ').append(r.getValue()).append(r.isEmptyElement() ? " empty" : "");
            while (r.moveToNextAttribute())
                sb.append(" @").append(r.getName()).append('=').append(r.getValue()).append('/').append(r.getDepth());
            // The attribute loop leaves the reader on the last attribute; moveToElement puts it
            // back on the node before the next read.
            r.moveToElement();
            nodes.add(sb.toString());
        }
        return nodes;
    }

    @Test
    public void readsADocumentTreeAsTheTextReaderReadsItsText()
    {
        XmlDocument doc = new XmlDocument();
        doc.loadXml(XML);
        List<String> fromText = walk(XmlReader.open(new MemoryStream(XML.getBytes(StandardCharsets.UTF_8))));
        XmlNodeReader reader = new XmlNodeReader(doc);
        assertEquals(fromText, walk(reader));
        assertTrue(reader.isEOF());
        assertEquals(3, reader.getReadState());
    }

    @Test
    public void aReaderOnAnElementStopsAfterItsEndAndResolvesItsNamespaces()
    {
        XmlDocument doc = new XmlDocument();
        doc.loadXml(XML);
        XmlNode c = doc.getDocumentElement().getFirstChild();
        // The reader starts on c, a child of the root, yet the p prefix declared on the root still
        // resolves both ways.
        XmlNodeReader reader = new XmlNodeReader(c);
        assertTrue(reader.read());
        assertEquals("urn:p", reader.lookupNamespace("p"));
        assertEquals("p", reader.resolveNamespace("urn:p"));
        assertEquals("2", reader.getAttribute("b"));

        // an attribute's value is entered as a text node one level down; moving back leaves it
        assertTrue(reader.moveToAttribute("b"));
        assertTrue(reader.moveToAttributeValue());
        assertEquals(3, reader.getNodeType());
        assertEquals(2, reader.getDepth());
        assertFalse(reader.moveToAttribute("missing"));
        assertEquals(2, reader.getDepth());
        assertTrue(reader.moveToElement());
        // Depth 0 is c's depth within this reader, not within the document.
        assertEquals(0, reader.getDepth());

        assertTrue(reader.read());
        assertEquals("3 t 1", reader.getNodeType() + " " + reader.getValue() + " " + reader.getDepth());
        assertTrue(reader.read());
        // After the text comes one node of type 15 back at c's depth, and then read gives false
        // instead of going on to e and f.
        assertEquals(15, reader.getNodeType());
        assertEquals(0, reader.getDepth());
        assertFalse(reader.read());
        assertTrue(reader.isEOF());
    }

    @Test
    public void nodeEnumeratorStepsThroughTheWalkAndStartsAgainOnReset()
    {
        XmlDocument doc = new XmlDocument();
        doc.loadXml(XML);
        NodeEnumerator e = new NodeEnumerator(new AxisState(doc.getDocumentElement().getChildNodes().iterator()));
        assertTrue(e.hasNext());
        assertEquals("p:c", ((XmlNode) e.next()).getName());
        // next does not advance: it returns the node the last hasNext moved to, so a second call
        // gives p:c again.
        assertEquals("p:c", ((XmlNode) e.next()).getName());
        assertTrue(e.hasNext());
        // Each hasNext call moves one node on, so these two calls pass e and land on f.
        assertTrue(e.hasNext());
        assertEquals("f", ((XmlNode) e.next()).getName());
        assertFalse(e.hasNext());
        e.reset();
        assertTrue(e.hasNext());
        assertEquals("p:c", ((XmlNode) e.next()).getName());
    }
}
