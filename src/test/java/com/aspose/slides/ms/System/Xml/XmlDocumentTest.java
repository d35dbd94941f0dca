/*
 * Runs an XmlDocument through loading prefixed XML, reading attributes by local name and
 * namespace, editing attributes and inner XML, and importing into a second document. It then
 * evaluates XPath with a namespace manager whose prefixes differ from the document's.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XmlDocumentTest
{
    @Test
    public void loadsNavigatesEditsAndWritesBack()
    {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<p:sld xmlns:p=\"urn:p\" xmlns:r=\"urn:r\"><p:pic r:embed=\"rId1\"/>\n  <p:t>a &lt; b</p:t></p:sld>");
        XmlElement root = doc.getDocumentElement();
        assertEquals("p:sld", root.getName());
        // white space between elements is not kept
        assertEquals(2, root.getChildNodes().getCount());
        XmlElement pic = (XmlElement) doc.getElementsByTagName("p:pic").item(0);
        assertEquals("rId1", pic.getAttribute("embed", "urn:r"));
        assertTrue(pic.hasAttribute("embed", "urn:r"));
        // An absent attribute reads as an empty string, not null.
        assertEquals("", pic.getAttribute("missing"));
        assertEquals("a < b", root.get_Item("p:t").getInnerText());

        pic.removeAttribute("embed", "urn:r");
        assertFalse(pic.hasAttribute("embed", "urn:r"));
        // The fragment uses the p and r prefixes without declaring them; they resolve through the
        // declarations on the enclosing root, which is how x gets urn:p.
        pic.setInnerXml("<p:x r:id=\"1\">y</p:x>");
        XmlElement x = (XmlElement) pic.getFirstChild();
        assertEquals("urn:p", x.getNamespaceURI());
        assertEquals("1", x.getAttribute("id", "urn:r"));
        // The written form of pic carries no namespace declarations of its own; those stay on the
        // root.
        assertEquals("<p:pic><p:x r:id=\"1\">y</p:x></p:pic>", pic.getOuterXml());

        XmlDocument other = new XmlDocument();
        // importNode with deep set copies the whole subtree into the other document, and appending
        // it makes the copy that document's root element.
        other.appendChild(other.importNode(root, true));
        assertEquals(root.getOuterXml(), other.getDocumentElement().getOuterXml());
    }

    @Test
    public void selectNodesEvaluatesXPathWithTheManagersPrefixes()
    {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<m:manifest xmlns:m=\"urn:m\"><m:file-entry m:full-path=\"a.xml\"/>"
            + "<m:file-entry m:full-path=\"content.xml\"><m:encryption-data/></m:file-entry></m:manifest>");
        XmlNamespaceManager ns = new XmlNamespaceManager(doc.getNameTable());
        // the expression's prefix need not be the document's
        ns.addNamespace("x", "urn:m");

        XmlNodeList found = doc.selectNodes("/x:manifest/x:file-entry[@x:full-path=\"content.xml\"]/x:encryption-data", ns);
        assertEquals(1, found.getCount());
        assertEquals("m:encryption-data", found.item(0).getName());
        XmlNode entry = doc.getDocumentElement().selectSingleNode("x:file-entry", ns);
        // selectSingleNode gives the first matching entry in document order, the one with a.xml;
        // it has no encryption-data child, so the inner lookup gives null.
        assertEquals("a.xml", entry.getAttributes().itemAt(0).getValue());
        assertEquals(null, entry.selectSingleNode("x:encryption-data", ns));
    }
}
