package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TabStop2 extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:style-name", "style:leader-char", "style:type", "style:position");
	private String styleName;
	private int type;
	private char leaderChar;
	private String position;

	public TabStop2()
	{
		init();
	}

	public TabStop2(XmlReader reader)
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
				case 1:
					this.leaderChar = NameValidator.parseChar(reader.getValue());
					processed = true;
					break;
				case 2:
					this.type = TextDirection2.parse(reader.getValue());
					processed = true;
					break;
				case 3:
					this.position = reader.getValue();
					processed = true;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						this.styleName = reader.getValue();
						break;
					case 1:
						this.leaderChar = NameValidator.parseChar(reader.getValue());
						break;
					case 2:
						this.type = TextDirection2.parse(reader.getValue());
						break;
					case 3:
						this.position = reader.getValue();
						break;

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.leaderChar = '\u0000';
		this.type = 0;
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
		if (this.styleName != null)
		{
			relWriter.writeAttribute("text:style-name", this.styleName);
		}
		if (this.leaderChar != '\u0000')
		{
			relWriter.writeAttribute("style:leader-char", NameValidator.formatChar(this.leaderChar));
		}
		relWriter.writeAttribute("style:type", TextDirection2.format(this.type));
		relWriter.writeAttribute("style:position", this.position);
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
