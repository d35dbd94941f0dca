/*
 * Tests an XML element factory driven by a registry. The nested Doc sends createElement through an
 * ElementHandlerRegistry, which picks a factory by namespace and local name or falls back to the
 * plain MarkupElement factory. The later tests use elements built this way to check unsigned id
 * parsing, three-state flag attributes, cell type defaults and lookup of child elements by name
 * and namespace.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import org.junit.Test;

public class MarkupElementTest {
    static final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    static class Doc extends XmlDocument {
        /**
         * NS is the registry's default namespace, and MarkupElement's factory serves every
         * unregistered name.
         */
        final ElementHandlerRegistry reg = new ElementHandlerRegistry(NS, MarkupElement.getDefaultElementFactory());

        Doc() {
            // c is registered under an explicit namespace and xf under the default; both resolve
            // for NS.
            reg.registerWithNamespace(NS, "c", XmlCellValue.createFactory());
            reg.registerDefault("xf", CellXf.createFactory());
        }

        @Override
        public XmlElement createElement(String prefix, String localName, String ns) {
            // Routing createElement through the registry makes elements this document builds come
            // from the registered factories.
            return reg.createNode(prefix, localName, ns, this);
        }
    }

    @Test
    public void registryPicksFactoryByNamespaceAndNameElseDefault() {
        Doc d = new Doc();
        assertTrue(d.createElement("", "c", NS) instanceof XmlCellValue);
        assertTrue(d.createElement("", "xf", NS) instanceof CellXf);
        // row is unregistered, so a plain MarkupElement is built, and it keeps its prefix in its
        // name.
        XmlElement other = d.createElement("x", "row", NS);
        assertEquals(MarkupElement.class, other.getClass());
        assertEquals("x:row", other.getName());
    }

    @Test
    public void idsReadUnsignedAndFlagsAreThreeState() {
        CellXf xf = (CellXf) new Doc().createElement("", "xf", NS);
        assertEquals(0, xf.getFillId());
        xf.setAttribute("fillId", "", "4294967295");
        // The id is read as unsigned 32-bit, so the all-ones value stays 4294967295 instead of
        // wrapping to -1.
        assertEquals(4294967295L, xf.getFillId());
        // An absent apply flag reads -1; setting 1 writes "1", and setting -1 removes the
        // attribute.
        assertEquals(-1, xf.getApplyFill());
        xf.setApplyFill((byte) 1);
        assertEquals("1", xf.getAttribute("applyFill", ""));
        xf.setApplyFill((byte) -1);
        assertFalse(xf.hasAttribute("applyFill", ""));
        xf.setAttribute("quotePrefix", "", "true");
        assertTrue(xf.isQuotePrefix());
    }

    @Test
    public void cellTypeDefaultIsRemovedAndValueGoesToChild() {
        XmlCellValue c = (XmlCellValue) new Doc().createElement("", "c", NS);
        c.setCellType((byte) 3);
        assertEquals("s", c.getAttribute("t", ""));
        assertEquals(3, c.getCellType());
        // Type 1 is the default, so setting it removes t, yet getCellType still returns 1.
        c.setCellType((byte) 1);
        assertFalse(c.hasAttribute("t", ""));
        assertEquals(1, c.getCellType());
        assertNull(c.getCellValue());
        // The value lives in a v child element, which does not exist until the first set.
        c.setCellValue(12);
        assertEquals("12", c.getCellValue());
        assertTrue(c.findChildElement("v", NS) instanceof MarkupElement);
    }

    @Test
    public void childLookupMatchesNameAndNamespace() {
        Doc d = new Doc();
        MarkupElement root = (MarkupElement) d.createElement("", "cellXfs", NS);
        root.addChildElement("xf", NS);
        // This xf is in another namespace and is skipped by the lookup, so two of the three match.
        root.appendChild(d.createElement("", "xf", "urn:other"));
        root.addChildElement("xf", NS);
        assertEquals(2, root.getChildElements("xf", NS).length);
        assertTrue(root.getChildElements("xf", NS)[0] instanceof CellXf);
        assertNull(root.findChildElement("c", NS));
    }
}
