package com.aspose.slides.internal.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

import org.junit.Test;

public class XmlUtilTest
{
    @Test
    public void givenNamespacesAndMadeUpOnesResolvePrefixesTheTextDoesNotDeclare()
    {
        SortedList<String, String> namespaces = new SortedList<String, String>();
        namespaces.addItem("p", "urn:p");
        XmlReader r = XmlUtil.createXmlReaderCore(new StringReader("<p:sld q:a=\"1\" xmlns:r=\"urn:r\"><r:x/></p:sld>"),
            null, namespaces, "slide", true, false);

        assertTrue(r.read());
        assertEquals("urn:p", r.getNamespaceUri());
        assertEquals("sld", r.getLocalName());
        // q is declared nowhere: the content-type writer makes up a URI for it
        assertTrue(r.moveToNextAttribute());
        assertEquals("xmlns:r", r.getName());
        assertTrue(r.moveToNextAttribute());
        assertEquals("q:a", r.getName());
        assertEquals("http://vendor.example/2017/12/fake/namespace/for/prefix/slide/q", r.getNamespaceUri());
        r.moveToElement();
        assertTrue(r.read());
        assertEquals("r:x", r.getName());
        assertEquals("urn:r", r.getNamespaceUri());
        assertTrue(r.read());
        assertEquals(15, r.getNodeType());
        assertEquals("urn:p", r.getNamespaceUri());
    }
}
