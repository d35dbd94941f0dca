/*
 * Keeps the style name and display format of a page-number index entry. NumberingFormat2 turns the
 * text:display keyword into an int on read and back into a keyword on write. The display value
 * defaults to the one for "number", and that default is left out when writing, so output carries
 * text:display only when it differs. Children are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexEntryPageNumber extends ElementBase
{
	/**
	 * Computed once from the keyword "number"; resetFields uses it as the default and writeContent
	 * compares against it.
	 */
	public static final int DISPLAY_NUMBER = NumberingFormat2.parse("number");
	
	private int display;
	private String styleName;

	public IndexEntryPageNumber()
	{
		init();
	}

	public IndexEntryPageNumber(XmlReader reader)
	{
		parseElement(reader);
	}

	private static final NameIndex attributeNames = new NameIndex("text:style-name", "text:display");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;
			// Qualified name first, then the name from resolveName; unknown attributes are
			// ignored.
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 0:
				{
					styleName = reader.getValue();
					break;
				}
			case 1:
				{
					// Stores any parsed result; e.g. text:display="number" yields DISPLAY_NUMBER,
					// so that attribute vanishes on output.
					int display = NumberingFormat2.parse(reader.getValue());
					this.display = display;
					break;
				}
			default:
				handled = false;
				break;
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 0:
					{
						styleName = reader.getValue();
						break;
					}
				case 1:
					{
						int display = NumberingFormat2.parse(reader.getValue());
						this.display = display;
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		display = DISPLAY_NUMBER;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean read = false;
		// After a skip the reader is already on the next node, so read() is bypassed for that
		// pass.
		while (read && !reader.isEOF() || reader.read())
		{
			// only a skip() leaves the reader already on the next node
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
				break;
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					read = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);
		if (styleName != null) writer.writeAttributeString("text:style-name", styleName);

		int display = this.display;
		// Equal to the default means nothing is written, so a missing attribute and an explicit
		// "number" produce the same output.
		if (display != DISPLAY_NUMBER) writer.writeAttributeString("text:display", NumberingFormat2.format(display));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
