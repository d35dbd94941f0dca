/*
 * Reads one element's optional text:style-name attribute and writes it back. readAttributes sets
 * the field from the start tag. parseContent walks to the matching end tag, skipping child
 * elements and ignoring every other node, so text content is not kept. writeContent emits the
 * attribute only when a style name was read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Span extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:style-name");
	private String styleName;

	public Span()
	{
		init();
	}

	public Span(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = false;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					this.styleName = reader.getValue();
					processed = true;
					break;
			}

			if (!processed)
			{
				// Retry with resolveName's name, used only when the name as written matched no
				// case.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.styleName = reader.getValue();
						break;

				}
			}
		}
		// Returns the reader from the last attribute to the element, so the isEmptyElement check
		// in parseContent tests the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		// A self-closing element has no end tag, so the loop below would otherwise read into the
		// nodes after it.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skipped child element the reader already stands on the next node
		boolean canMoveToNext = false;
		// Runs until the end tag named like this element; nested children are skipped whole, so
		// their end tags never stop it.
		while ((canMoveToNext && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getElementName(), elementName)))
		{
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				attributeNames.indexOf(reader.getElementName());
				reader.skip();
				canMoveToNext = true;
			}
			else
			{
				canMoveToNext = false;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter relWriter, String rootElementName)
	{
		relWriter.writeStartElement(prefix, rootElementName, null);
		// A null style name leaves the element written with no attributes.
		if (this.styleName != null)
		{
			relWriter.writeAttribute("text:style-name", this.styleName);
		}
		relWriter.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void onConstructed()
	{
	}
}
