package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Binary ink or graphics data, kept as the base64 text it was read as. It is read either from an
 * attribute (the reader sits on the attribute: o:gfxdata, the "i" of ink options) or from an
 * element whose text is the data (cx:binary), and written back the same way.
 */
public class InkData extends ElementBase
{
	private String content;

	public InkData()
	{
		init();
	}

	public InkData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		content = "";
	}

	/**
	 * On an attribute node (type 2) the attribute value is the data. On an element the text and
	 * CDATA children up to its end tag are joined; child elements are skipped.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		if (reader.getNodeType() == XmlNodeKind.Attribute)
		{
			content = reader.getValue();
			return;
		}
		String elementName = reader.getName();
		if (reader.isEmptyElement())
		{
			return;
		}
		StringBuilder text = new StringBuilder();
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), elementName)))
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
					reader.skip();
					skipped = true;
					break;
				case 3:
				case 4:
					text.append(reader.getValue());
					break;
				default:
					break;
			}
		}
		content = text.toString();
	}

	/**
	 * The data as base64 text.
	 */
	public final String getContent()
	{
		return content;
	}

	/**
	 * The text written when the data is an attribute value.
	 */
	public final String toAttributeValue()
	{
		return content;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeString(content);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// The empty content resetFields sets is the whole state.
	}

	@Override
	protected void initDelegates()
	{
		// No children.
	}
}
