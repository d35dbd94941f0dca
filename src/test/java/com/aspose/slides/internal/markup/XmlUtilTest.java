/*
 * Tests the namespace handling of XmlUtil.createXmlReaderCore and the comment rewriting of
 * MarkupCompatibility.normalizeComments. Given prefixes resolve prefixes the document leaves
 * undeclared. With override set, other undeclared prefixes get made-up URIs; without it they fail.
 */
package com.aspose.slides.internal.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XmlUtilTest
{
	/**
	 * Opens a reader with the root name "sld" and advances to the first element node (type 1).
	 */
	private static XmlReader readRoot(String xml, SortedList<String, String> namespaces, boolean overrideNamespace)
	{
		XmlReader reader = XmlUtil.createXmlReaderCore(new StringReader(xml), null, namespaces, "sld", overrideNamespace, false);
		while (reader.read() && reader.getNodeType() != 1) { }
		return reader;
	}

	@Test
	public void givenNamespacesAndMadeUpOnesResolveUndeclaredPrefixes()
	{
		SortedList<String, String> namespaces = new SortedList<String, String>();
		namespaces.addItem("p", "urn:p");
		// p comes from the given map. q is declared nowhere, so with override it gets a URI ending
		// in the root name and prefix, "/sld/q".
		XmlReader reader = readRoot("<p:sld><q:x/></p:sld>", namespaces, true);
		assertEquals("urn:p", reader.getNamespaceUri());
		assertEquals("sld", reader.getLocalName());
		reader.read();
		assertEquals("x", reader.getLocalName());
		assertTrue(reader.getNamespaceUri().endsWith("/sld/q"));
		// a declaration in the document wins over the given one
		assertEquals("urn:own", readRoot("<p:sld xmlns:p=\"urn:own\"/>", namespaces, false).getNamespaceUri());
	}

	@Test(expected = XmlException.class)
	public void undeclaredPrefixFailsWithoutOverride()
	{
		// With no map and no override, q stays unresolved, which throws XmlException.
		readRoot("<q:sld/>", null, false);
	}

	@Test
	public void emptyCommentsEndAtTheirOwnCloseSoTheMarkupAfterThemStays()
	{
		for (String comment : new String[] { "<!---->", "<!-- -->" })
		{
			// Both an empty comment and a one-space comment are rewritten to end in " -->", and
			// the markup after them is kept.
			MemoryStream out = (MemoryStream) MarkupCompatibility.normalizeComments(new MemoryStream(("<a>" + comment + "<b/></a>").getBytes(StandardCharsets.UTF_8)));
			String text = new String(out.toArray(), StandardCharsets.UTF_8);
			assertTrue(text, text.endsWith(" --><b/></a>"));
		}
	}
}
