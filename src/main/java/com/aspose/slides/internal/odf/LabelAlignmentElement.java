/*
 * Reads and writes the single val of one alignment element. Parsing walks the attributes and keeps
 * the val, decoded by AlignCodec, in an int field, then moves past any content to the matching end
 * tag. Writing emits the element again with val encoded by the same codec. With no val attribute
 * the field is not touched, so it keeps 0 on a new object.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The label alignment of a category axis (c:lblAlgn): one val of ctr, l or r, read and written
 * through AlignCodec. Child elements are skipped.
 */
public class LabelAlignmentElement extends ElementBase
{
	/**
	 * Index 0 of this table marks the val attribute.
	 */
	private static final NameIndex valNames = new NameIndex("val");

	private int value;

	public LabelAlignmentElement()
	{
		init();
	}

	public LabelAlignmentElement(XmlReader reader)
	{
		parseElement(reader);
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The attribute matches either by its plain local name or by the name resolveName
			// gives for it.
			if (valNames.indexOf(reader.getLocalName()) == 0 || valNames.indexOf(resolveName(reader)) == 0)
				value = AlignCodec.parse(reader.getValue());
		}
		// Moves back from the last attribute to the element, so that isEmptyElement and read act
		// on the element itself.
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node; 15 is an end element, 1 an element
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// The prefix argument applies to the element only; val is written without one.
		writer.writeUriAttribute("val", AlignCodec.format(value));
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

	public static abstract class Factory extends Delegate
	{
		public abstract LabelAlignmentElement create();
	}
}
