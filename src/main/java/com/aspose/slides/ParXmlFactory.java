/*
 * Builds a TimeNodeHolder from a PresentationML fragment. The fragment is parsed inside a par
 * wrapper that declares the p and a prefixes, and the wrapper's outer XML is passed to a
 * DelegatingXmlWriter, which is initialized before wrapping.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TimeNodeHolder;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class ParXmlFactory
{
	public static TimeNodeHolder createParElement(String xml)
	{
		PresentationResources resources = new PresentationResources(null,
				InterruptionToken.getNone());

		new OleSerializationContext(resources, null);

		XmlDocument doc = new XmlDocument();
		doc.createElement("par");
		XmlElement parElement = doc.createElement("par");
		// Declaring both namespaces on the wrapper lets prefixed names in the fragment resolve
		// when setInnerXml parses it.
		parElement.setAttribute("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main");
		parElement.setAttribute("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main");
		parElement.setInnerXml(xml);

		DelegatingXmlWriter xmlWriter = new DelegatingXmlWriter(parElement.getOuterXml(), 1, null);
		xmlWriter.initialize();
		return new TimeNodeHolder(xmlWriter);
	}
}
