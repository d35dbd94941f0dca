/*
 * Holds a run of text with two unsigned bounds, sb and eb, and a t child element whose text is
 * collected into one string. Attributes are read first, then the text of each t element, and every
 * other child is skipped. writeContent always writes both bounds and the t element, whatever their
 * values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data with the sb and eb attributes and a t text element.
 */
public class TextRange extends ElementBase {
	/**
	 * sb and eb are unsigned 32-bit values held in longs, so they lie in 0..4294967295.
	 */
	private long startBound;
	private long endBound;
	private String text;
	
	/**
	 * Index 0 is the t child element, and indices 1 and 2 are the sb and eb attributes.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("t", "sb", "eb");
	
	public TextRange()
	{
		init();
	}
	
	public TextRange(XmlReader reader)
	{
		super();
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getLocalName()))
				continue;
			boolean is_found = false;
			int attribute_idx = ATTRIBUTE_NAMES.indexOf(reader.getAttributeName());
			switch (attribute_idx)
			{
				case 1:
				{
					is_found = true;
					// Masking keeps the low 32 bits; for example, a value parsed as int -1 is
					// stored as 4294967295.
					startBound = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
					break;
				}
				case 2:
				{
					is_found = true;
					endBound = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
					break;
				}
			}
			if (!is_found)
			{
				// Second lookup through the inherited resolveName, filling the same bounds when
				// the raw attribute name misses.
				int bad_attribute = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
				switch (bad_attribute)
				{
					case 1:
					{
						startBound = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
						break;
					}
					case 2:
					{
						endBound = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

    /**
     * Nothing is reset here; on a new instance the bounds start at 0 and text at null as Java
     * field defaults.
     */
    @Override
    protected void resetFields()
    {
    }

	@Override
	protected void parseContent(XmlReader reader)
	{
		String element_name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no t child to collect.
		if (reader.isEmptyElement())
			return;
		boolean is_empty_need = false;
		// Runs until the end tag (node type 15) of this element; only element nodes (type 1) are handled.
		while ((is_empty_need && !reader.isEmptyNode() || reader.read()) && !(15 == reader.getNodeType() && StringUtil.equals(reader.getName(), element_name)))
		{
			is_empty_need = false;
			if (1 != reader.getNodeType())
				continue;
			String _tempVar_local_name = reader.getName();
			int element_idx = ATTRIBUTE_NAMES.indexOf(_tempVar_local_name);
			switch (element_idx)
			{
				case 0:
				{
					// For a self-closing t, this first readText result is the whole text.
					text = reader.readText();
					if (reader.isEmptyElement())
						continue;
					// Collects the text up to the end tag of the t element.
					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						// Each step moves one node and appends its text until the t end tag is
						// reached, so text split across several nodes is joined into one string.
						reader.read();
						text = StringUtil.concat(text, reader.readText());
					}
					continue;
				}
			}
			// Unknown children are skipped, and the flag makes the next loop test reuse the node
			// that skip() lands on.
			is_empty_need = true;
			reader.skip();
		}
	}

	@Override
	public void writeContent(String ns_prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns_prefix, name, null);
		// Both bounds are written unconditionally, 0 included, because no default is checked.
		writer.writeAttributeString("sb", NameValidator.formatLong(startBound));
		writer.writeAttributeString("eb", NameValidator.formatLong(endBound));
		// The text is passed even when it is null; how that case is handled is left to the
		// inherited writeTextNode.
		writeTextNode("ssml", writer, "t", text, true);
		writer.writeEndElement();
	}

    public static abstract class TextRangeHandler extends Delegate
    {
    }

    public static abstract class TextRangeAdder extends Delegate
    {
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
