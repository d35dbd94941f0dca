/*
 * Tests OoxmlRelationshipWriter output. A namespace declaration appears once, on the element that
 * first binds its prefix, and text is escaped. Compliance 2 rewrites namespace URIs and a uri
 * attribute value. A prefix goes out of scope with its element, and attributes are refused once
 * content has been written.
 */
package com.aspose.slides.internal.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OoxmlRelationshipWriterTest
{
    private static final String P = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /**
     * Writes the same small document at the given compliance level and returns it decoded as
     * UTF-8.
     */
    private static String write(int compliance)
    {
        MemoryStream stream = new MemoryStream();
        OoxmlRelationshipWriter writer = new OoxmlRelationshipWriter(stream, Encoding.getUtf8(), compliance);
        writer.writeStartElement("p", "sld", P);
        // Nothing binds R yet on the root, so xmlns:r is declared there, and r:id below needs no
        // declaration of its own.
        if (writer.lookupPrefix(R) == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, R);
        // A null namespace with prefix p reuses the root's binding, so no second xmlns:p is
        // written.
        writer.writeStartElement("p", "cSld", null);
        writer.writeAttributeString("r", "id", R, "rId1");
        writer.writeUriAttribute("uri", R);
        writer.writeString("a < b & c");
        writer.writeEndElement();
        // P is already bound to p in scope, so the expected output shows a bare self-closing
        // p:extLst.
        writer.writeStartElement("p", "extLst", P);
        writer.writeEndElement();
        writer.close();
        return new String(stream.toArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void writesNamespacesOnceAndReadsBack()
    {
        String xml = write(0);
        // The less-than sign and ampersand come out as entities. An empty element is written with
        // a space before the slash.
        assertEquals("<p:sld xmlns:p=\"" + P + "\" xmlns:r=\"" + R + "\"><p:cSld r:id=\"rId1\" uri=\"" + R
                + "\">a &lt; b &amp; c</p:cSld><p:extLst /></p:sld>", xml);

        // The first read lands on p:sld and the second on p:cSld. readString turns the entities
        // back into text.
        XmlReader reader = XmlReader.open(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertTrue(reader.read());
        assertEquals(P, reader.getNamespaceUri());
        assertTrue(reader.read());
        assertEquals("cSld", reader.getLocalName());
        assertEquals("rId1", reader.getAttribute("r:id"));
        assertEquals("a < b & c", reader.readString());
    }

    @Test
    public void transitionalComplianceMapsNamespacesAndUris()
    {
        // Both declarations and the uri attribute value come out as URIs different from the ones
        // passed in.
        String xml = write(2);
        assertTrue(xml, xml.startsWith("<p:sld xmlns:p=\"http://purl.oclc.org/ooxml/presentationml/main\""
                + " xmlns:r=\"http://purl.oclc.org/ooxml/officeDocument/relationships\">"));
        assertTrue(xml, xml.contains(" uri=\"http://purl.oclc.org/ooxml/officeDocument/relationships\">"));
    }

    @Test
    public void prefixGoesOutOfScopeWithItsElementAndAttributesNeedAnOpenTag()
    {
        MemoryStream stream = new MemoryStream();
        OoxmlRelationshipWriter writer = new OoxmlRelationshipWriter(stream, Encoding.getUtf8());
        writer.writeStartElement("root");
        writer.writeStartElement("p", "a", P);
        assertEquals("p", writer.lookupPrefix(P));
        // P was declared on p:a, so closing that element leaves P without a prefix.
        writer.writeEndElement();
        assertNull(writer.lookupPrefix(P));
        // Text closes the root's start tag, so the attribute that follows must throw
        // InvalidOperationException.
        writer.writeString("x");
        try
        {
            writer.writeAttribute("late", "1");
            throw new AssertionError("attribute after content");
        }
        catch (InvalidOperationException expected)
        {
        }
    }
}
