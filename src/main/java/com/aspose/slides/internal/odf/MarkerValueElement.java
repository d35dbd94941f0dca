/*
 * Holds one integer marker value that is read from the val attribute of an XML element and written
 * back to the same attribute. During reading, the val text goes through MarkerStyle.parse, any
 * child elements are skipped, and parsing stops at the matching end tag. When writing,
 * writeContent emits an empty element whose val attribute comes from MarkerStyle.format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MarkerValueElement extends ElementBase
{
	public abstract static class Factory extends Delegate
	{
		public abstract MarkerValueElement create();
	}

	public abstract static class Setter extends Delegate
	{
	}

	private static final NameIndex valIndex = new NameIndex("val");

	/**
	 * Starts as -1 after resetFields; the val attribute or setValue overwrite it.
	 */
	private int value;

	public final int getValue()
	{
		return this.value;
	}

	public MarkerValueElement()
	{
		init();
	}

	public MarkerValueElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations with the xmlns prefix are passed over. The qualified name is
		// tried first, then the name from resolveName, so val is found with or without a prefix.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			{
				boolean processed = false;
				if ((valIndex.indexOf(reader.getName()) == 0))
				{
					processed = true;
					this.value = MarkerStyle.parse(reader.getValue());
				}

				if (!processed && (valIndex.indexOf(resolveName(reader)) == 0))
					this.value = MarkerStyle.parse(reader.getValue());
			}
		}

		// Puts the reader back on the element node, so parseContent can test isEmptyElement on the
		// element itself rather than on its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.value = -1;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String end_name = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			switch (reader.getNodeType())
			{
				case 15: // end element
					// An end tag with a different local name belongs to nested content and is
					// passed over; only the tag named like the start element ends parsing.
					if (!StringUtil.areEqual(reader.getLocalName(), end_name))
						continue;

				return;

				case 1: // element
				{
					valIndex.indexOf(reader.getLocalName());
					// No child element carries data this type keeps, so each child subtree is
					// skipped whole.
					reader.skip();
					skipped = true;
				}
				break;
			}
			;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		writer.writeUriAttribute("val", MarkerStyle.format(this.value));
		writer.writeEndElement();

	}

}
