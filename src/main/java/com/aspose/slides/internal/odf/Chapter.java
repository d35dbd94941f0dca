/*
 * Reads one element's text:style-name attribute from an XmlReader and writes it back through an
 * OoxmlRelationshipWriter. readAttributes fills the field from the start tag, and parseContent
 * then walks the body to the matching end tag, skipping child elements and dropping text. Only the
 * style name therefore survives a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Chapter extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:style-name");
	private String styleName;

	public Chapter()
	{
		init();
	}

	public Chapter(XmlReader reader)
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
				// Reached only when the name as written matched no case; the lookup is retried
				// with the name resolveName returns.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.styleName = reader.getValue();
						break;

				}
			}
		}
		// Puts the reader back on the element so the isEmptyElement test in parseContent checks
		// the element, not its last attribute.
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
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skipped child element the reader already stands on the next node
		boolean canMoveToNext = false;
		// The loop stops only on an end tag whose name matches this element's. Nested children,
		// even ones with the same name, are consumed whole by skip, so they cannot end it early.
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
		relWriter.writeAttribute("text:style-name", this.styleName);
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

	public static abstract class ChapterBase extends Delegate
	{
	}

	public static abstract class ChapterKind extends Delegate
	{
	}
}
