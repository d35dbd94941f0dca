/*
 * Tests that ExtensionItem keeps an extension it does not model and writes it back. It also tests
 * that DiagramExt adds a data model extension with its relationship id and minVer. The first test
 * reads an ext element with foreign content, writes it inside a new extLst, and reads the result
 * back.
 */
package com.aspose.slides.internal.odf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ExtensionItemTest
{
    @Test
    public void unknownExtensionContentIsKeptAndWrittenBack()
    {
        String xml = "<p:extLst xmlns:p=\"urn:p\"><p:ext uri=\"{X}\"><c14:foo xmlns:c14=\"urn:c14\" a=\"1\">t &amp; u<c14:bar/></c14:foo></p:ext><p:after/></p:extLst>";
        XmlReader reader = XmlReader.open(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
        // The first read lands on p:extLst and the second on p:ext, where ExtensionItem starts.
        reader.read();
        reader.read();
        ExtensionItem item = new ExtensionItem(reader);
        // the reader is left on the node after the kept element
        assertEquals("after", reader.getLocalName());

        MemoryStream out = new MemoryStream();
        OoxmlRelationshipWriter writer = new OoxmlRelationshipWriter(out, Encoding.getUtf8());
        // The extLst opened here binds p to urn:p, so the ext written next uses that prefix
        // without declaring it again.
        writer.writeStartElement("p", "extLst", "urn:p");
        item.writeContent("p", writer, "ext");
        writer.writeEndElement();
        writer.close();
        String written = new String(out.toArray(), StandardCharsets.UTF_8);

        XmlReader back = XmlReader.open(new MemoryStream(out.toArray()));
        // The two reads land on p:extLst and then on p:ext.
        back.read();
        back.read();
        assertEquals(written, "ext", back.getLocalName());
        assertEquals("urn:p", back.getNamespaceUri());
        assertEquals("{X}", back.getAttribute("uri"));
        // The next node is c14:foo, which still carries its own namespace and attribute.
        back.read();
        assertEquals("urn:c14", back.getNamespaceUri());
        assertEquals("1", back.getAttribute("a"));
        // The escaped ampersand stays escaped, and c14:bar follows the text.
        assertTrue(written, written.contains(">t &amp; u<c14:bar"));
    }

    @Test
    public void dataModelExtNamesTheDiagramNamespaceAsMinVer()
    {
        ExtensionList2 list = new ExtensionList2();
        DiagramExt.addDataModelExt(list, "rId6");
        // The ext element is the first child of the extension document's root, and it carries
        // relId and minVer.
        XmlElement ext = (XmlElement) DiagramExt.getDiagramExt(list).getDocument().getDocumentElement().getFirstChild();
        assertEquals("rId6", ext.getAttribute("relId"));
        assertEquals("http://schemas.openxmlformats.org/drawingml/2006/diagram", ext.getAttribute("minVer"));
    }
}
