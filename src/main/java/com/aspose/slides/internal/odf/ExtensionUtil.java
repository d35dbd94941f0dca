/*
 * Looks up extensions in a collection by the uri attribute on each extension document's root
 * element. It returns the first exact match, or null when the collection is null or nothing
 * matches; getOrCreateExt falls back to the collection's factory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;

public class ExtensionUtil
{
	public static XmlDocument findDocument(ExtensionCollection extLst, String uri)
	{
		if (extLst == null)
			return null;

		for (ExtensionItem ext : extLst.getExtensions())
		{
			XmlAttribute uriAttr = ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");

			if (uriAttr != null && StringUtil.areEqual(uriAttr.getValue(), uri))
				return ext.getDocument();
		}

		return null;
	}

	public static ExtensionItem getOrCreateExt(ExtensionCollection extLst, String uri)
	{
		ExtensionItem ext = findExt(extLst, uri);
		if (ext == null)
		{
			ext = extLst.getExtensionFactory().create();
			// Gives the new extension a p:ext root that carries the requested uri and declares the
			// PresentationML namespace for the p prefix.
			ext.setContent(StringUtil.concat("<p:ext uri=\"", uri, "\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"></p:ext>"));
		}
		return ext;
	}

	public static Extension findExt(ExtensionCollection extLst, String uri)
	{
		if (extLst == null)
			return null;

		for (ExtensionItem extension : extLst.getExtensions())
		{
			XmlAttribute uriAttr = extension.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");

			if (uriAttr != null && StringUtil.areEqual(uriAttr.getValue(), uri))
				return (Extension)extension;
		}

		return null;
	}

}
