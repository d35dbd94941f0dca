/*
 * Reads and writes the chart extension whose uri attribute equals chartNamespaceGuid.
 * findSolidFillExtension looks for the first extension with that uri and hands its document to
 * parseSolidFill. parseSolidFill reads the root element's outer XML through a DelegatingXmlWriter
 * until it reaches a solidFill element, then wraps the reader there in a SolidColorFillParser.
 * writeInvertSolidFill goes the other way: getOrCreateExtension finds the same extension by uri or
 * makes one from the collection's factory, and a new c:ext tree holding the given color is written
 * to memory and loaded into that extension's document.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;

public class ChartExtensions
{
	/**
	 * Returns null for a null collection or when no extension has a matching uri. The first match
	 * decides, so a later extension with the same uri is never examined, even when parsing the
	 * first one yields null.
	 */
	public static SolidColorFillParser findSolidFillExtension(ExtensionCollection extensions)
	{
		if (null == extensions)
		{
			return null;
		}

		for (ExtensionItem extension : extensions.getExtensions())
		{
			// Extensions whose root element has no uri attribute are passed over.
			XmlAttribute uri = extension.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (null != uri && StringUtil.equals(uri.getValue(), chartNamespaceGuid))
			{
				return parseSolidFill(extension.getDocument());
			}
		}

		return null;
	}

	private static SolidColorFillParser parseSolidFill(XmlDocument xmlDoc)
	{
		if (null != xmlDoc)
		{
			try
			{
				// The root element is turned back into text so it can be read forward node by
				// node.
				StringReader stringReader = new StringReader(xmlDoc.getDocumentElement().getOuterXml());
				try
				{
					DelegatingXmlWriter reader = new DelegatingXmlWriter(stringReader);
					try
					{
						reader.setWriteMode(true);
						reader.advance();
						// move forward to the first solidFill element
						do
						{
							// If isWhitespace reports true before a solidFill element is reached,
							// no fill is returned.
							if (reader.isWhitespace())
							{
								return null;
							}

							reader.advance();
						}
						while (!"solidFill".equals(reader.getLocalName()));
						// The parser is constructed while the reader stands on the solidFill
						// element.
						return new SolidColorFillParser(reader);
					}
					finally
					{
						reader.dispose();
					}
				}
				finally
				{
					stringReader.dispose();
				}
			}
			catch (RuntimeException e)
			{
				ExceptionHandler.handle(e);
			}
		}

		return null;
	}

	/**
	 * extensions must be non-null when no matching extension exists, because getOrCreateExtension
	 * then asks it for a factory. The tree written is c:ext(uri) > c14:invertSolidFillFmt >
	 * c14:spPr, holding a:solidFill/a:srgbClr with val set to hexColor, an a:ln with a:noFill, and
	 * an empty a:effectLst. For hexColor "FF0000" the srgbClr element gets val="FF0000".
	 */
	public static void writeInvertSolidFill(ExtensionCollection extensions, String hexColor)
	{
		ExtensionElement invertFill = getOrCreateExtension(extensions, chartNamespaceGuid);
		try
		{
			MemoryStream ss = new MemoryStream();
			try
			{
				XmlTextWriter writer = new XmlTextWriter(ss, Encoding.getUtf8());
				try
				{
					writer.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
					writer.writeAttributeString("uri", chartNamespaceGuid);
					writer.writeStartElement("c14",
						"invertSolidFillFmt",
						"http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
					writer.writeStartElement("c14", "spPr", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
					writer.writeStartElement("a", "solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main");
					writer.writeStartElement("a", "srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main");
					writer.writeAttributeString("val", hexColor);
					// Each writeEndElement closes the most recently opened element; these two
					// close srgbClr and then solidFill.
					writer.writeEndElement();
					writer.writeEndElement();
					writer.writeStartElement("a", "ln", "http://schemas.openxmlformats.org/drawingml/2006/main");
					writer.writeStartElement("a", "noFill", "http://schemas.openxmlformats.org/drawingml/2006/main");
					writer.writeEndElement();
					writer.writeEndElement();
					writer.writeStartElement("a", "effectLst", "http://schemas.openxmlformats.org/drawingml/2006/main");
					writer.writeEndElement();
					// These three close spPr, invertSolidFillFmt and ext in that order, which
					// leaves every start tag matched.
					writer.writeEndElement();
					writer.writeEndElement();
					writer.writeEndElement();
					// Both the flush and the rewind to position 0 are needed so that load reads
					// the complete buffered XML from its first byte.
					writer.flush();
					ss.setPosition(0L);
					// The tree just written is loaded into the document of the found or newly
					// created extension.
					invertFill.getDocument().load(ss);
				}
				finally
				{
					writer.dispose();
				}
			}
			finally
			{
				ss.dispose();
			}
		}
		catch (RuntimeException e)
		{
			ExceptionHandler.handle(e);
		}
	}

	/**
	 * Uses the same uri match as findSolidFillExtension but returns the extension itself, cast to
	 * ExtensionElement. A null collection or no match gives null.
	 */
	private static ExtensionElement findExtensionByUri(ExtensionCollection extensions, String uri)
	{
		if (null == extensions)
		{
			return null;
		}

		for (ExtensionItem extension : extensions.getExtensions())
		{
			XmlAttribute u2 = extension.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (null != u2 && StringUtil.equals(u2.getValue(), uri))
			{
				return (ExtensionElement) extension;
			}
		}

		return null;
	}

	/**
	 * When no extension carries uri, the collection's factory makes a new element. Its content is
	 * an empty c:ext with uri filled into the template's {1} slot and the c, c14 and a prefixes
	 * declared, so content loaded later can use those prefixes.
	 */
	private static ExtensionElement getOrCreateExtension(ExtensionCollection extensions, String uri)
	{
		ExtensionElement ext = findExtensionByUri(extensions, uri);
		if (null == ext)
		{
			ext = (ExtensionElement) extensions.getExtensionFactory().create();
			ext.setContent(StringUtil.format("<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c14=\"{2}\" xmlns:a=\"{3}\"></c:ext>",
				"http://schemas.openxmlformats.org/drawingml/2006/chart",
				uri,
				"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
				"http://schemas.openxmlformats.org/drawingml/2006/main"));
		}

		return ext;
	}

	// uri of the chart extension that carries the inverted solid fill
	private static String chartNamespaceGuid = "{6F2FDCE9-48DA-4B69-8628-5D25D57E5C99}";
}
