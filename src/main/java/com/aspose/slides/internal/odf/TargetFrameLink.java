/*
 * Reads an element's office:target-frame-name and xlink:show attributes and writes them back out.
 * readAttributes fills the two fields, and parseContent skips any child elements up to the
 * element's own end tag. writeContent emits the frame name only when it is not null and show only
 * when it is not 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TargetFrameLink extends ElementBase
{
	public TargetFrameLink()
	{
		init();
	}

	public TargetFrameLink(XmlReader reader)
	{
		parseElement(reader);
	}


	private String targetFrameName;
	/**
	 * Holds an XlinkShowConverter code, and 0 is the value writeContent treats as absent.
	 */
	private int show;

	private static final NameIndex knownAttributes = new NameIndex(
		"office:target-frame-name",
		"xlink:show"
	);

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean handled = true;
			// The local name is tried first, then resolveName's form; an attribute that matches
			// neither is ignored.
			switch (knownAttributes.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					targetFrameName = reader.getAttributeValue();
					break;
				case 1:
					show = XlinkShowConverter.parse(reader.getAttributeValue());
					break;
				default:
					handled = false;
					break;
			}
			if (handled) continue;

			// second lookup with the name as resolved by the base element
			switch (knownAttributes.indexOf(resolveName(reader)))
			{
				case 0:
					targetFrameName = reader.getAttributeValue();
					break;
				case 1:
					show = XlinkShowConverter.parse(reader.getAttributeValue());
					break;
			}
		}

		reader.moveToElement();
	}
	@Override
	protected void initDelegates()
	{

	}

	@Override
	protected void resetFields()
	{
		// Setting show to 0 means a reset leaves no xlink:show attribute to write.
		show = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skipped child the reader already stands on the next node
		boolean skipped = false;
		// After moveNext skips a child, the loop tests isEndOfElement on the node it reached
		// instead of advancing again with hasMoreNodes.
		while ((skipped && !reader.isEndOfElement()) || reader.hasMoreNodes())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getElementName(), elementName))
				break;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				TargetFrameLink.knownAttributes.indexOf(reader.getElementName());
				reader.moveNext();
				skipped = true;
			}
		}
	
	}



	@Override
	protected void onConstructed()
	{

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		{
				// Both attributes are optional, so an element with neither set is written with no
				// attributes.
				writer.writeStartElement(prefix, localName, null);
			String val;
			int value;
			val = targetFrameName;
			if (val != null)
				writer.writeUriAttribute("office:target-frame-name", val);
			value = show;
			if (value != 0)
				writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(value));
			writer.writeEndElement();
		}
	}
}
