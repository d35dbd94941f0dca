/*
 * Reads and writes a footer-style element whose only recognized child is header-footer-properties,
 * kept in a single field. parseContent walks the children, builds that child from the reader and
 * skips any other element together with its subtree. writeContent emits the child under the style
 * namespace when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The <code>footer-style</code> element holds the header-footer properties of a footer.
 */
public class FooterStyleElement extends ElementBase
{
	/**
	 * Index 0 is the only recognized child name, so every other name reaches the default skip.
	 */
	private static final com.aspose.slides.internal.util.NameIndex headerFooterNames =
		new com.aspose.slides.internal.util.NameIndex
			(
				"header-footer-properties"
			);
	/**
	 * Null until a header-footer-properties child is read. A repeated child replaces the earlier
	 * one, and null means nothing is written for it.
	 */
	private StyleHeaderFooterProperties headerFooterProperties;
	private StyleHeaderFooterProperties.ElementDelegate headerFooterPropertiesSetter;
	private StyleHeaderFooterProperties.ElementAppender headerFooterPropertiesAdder;

	public FooterStyleElement() {
		super();
		init();
	}

	public FooterStyleElement(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		super();
		parseElement(xmlReader);
	}

	/**
	 * No attributes are read, so none of the element's attributes appear in the output.
	 */
	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// The loop ends at the first end tag with this element's local name, or when the reader
		// runs out of nodes.
		while ((skipped && !xmlReader.isEOF()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getLocalName(), elementName))
			{
				break;
			}
			skipped = false;
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (headerFooterNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
				{
					headerFooterProperties = new StyleHeaderFooterProperties(xmlReader);
					break;
				}
				default:
				{
					xmlReader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(final String rootNs, final OoxmlRelationshipWriter xmlWriter, final String rootName)
	{
		// Writes rootName in rootNs, so the caller chooses the element name; without a properties
		// child the element is written empty.
		xmlWriter.writeStartElement(rootNs, rootName, null);
		if (headerFooterProperties != null)
		{
			headerFooterProperties.writeContent("style", xmlWriter, "header-footer-properties");
		}
		xmlWriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Both delegate fields only report identifier strings.
	 */
	@Override
	protected void initDelegates()
	{
		headerFooterPropertiesAdder = new StyleHeaderFooterProperties.ElementAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.AddHeaderFooterPropertiesInternal()";
			}
		};
		headerFooterPropertiesSetter = new StyleHeaderFooterProperties.ElementDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
			}
		};
	}

	public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
