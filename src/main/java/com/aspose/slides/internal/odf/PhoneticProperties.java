/*
 * Holds three phonetic attributes: an unsigned fontId and two enumerated codes, type and
 * alignment, converted through PhoneticType and PhoneticAlignment. Parsing reads only these
 * attributes and skips every child element. Writing always emits fontId, and emits the other two
 * only when they differ from their defaults. PhoneticVisitor declares an apply callback over an
 * instance, while PhoneticAdder adds nothing to Delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element data with the fontId, type and alignment attributes.
 */
public class PhoneticProperties extends ElementBase {
	private long fontId;
	private int type;
	private int alignment;
	/**
	 * Default codes are resolved by parsing their names once at class load, so resetFields and the
	 * omission checks in writeContent use the same values.
	 */
	public static final int FULLWIDTH_KATAKANA = PhoneticType.parse("fullwidthKatakana");
	public static final int LEFT = PhoneticAlignment.parse("left");
	
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("fontId", "type", "alignment");
	
	public PhoneticProperties()
	{
		init();
	}
	
	public PhoneticProperties(XmlReader reader)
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
				case 0:
				{
					is_found = true;
					// Masking with 0xffffffffL keeps the low 32 bits, so the stored value lies in
					// 0..4294967295; for example, a value parsed as int -1 becomes 4294967295.
					fontId = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
					break;
				}
				case 1:
				{
					is_found = true;
					type = PhoneticType.parse(reader.readValue());
					break;
				}
				case 2:
				{
					is_found = true;
					alignment = PhoneticAlignment.parse(reader.readValue());
					break;
				}
			}
			if (!is_found)
			{
				// Fallback lookup through the inherited resolveName, so attributes whose raw name
				// misses can still fill the same three fields.
				int bad_attribute = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
				switch (bad_attribute)
				{
					case 0:
					{
						fontId = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
						break;
					}
					case 1:
					{
						type = PhoneticType.parse(reader.readValue());
						break;
					}
					case 2:
					{
						alignment = PhoneticAlignment.parse(reader.readValue());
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
        // Only type and alignment get defaults here; fontId is left as it is.
        type = FULLWIDTH_KATAKANA;
        alignment = LEFT;
    }

	@Override
	protected void parseContent(XmlReader reader)
	{
		String element_name = reader.getName();
		readAttributes(reader);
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
			ATTRIBUTE_NAMES.indexOf(_tempVar_local_name);
			// Every child element is skipped, and the flag lets the next loop test reuse the node
			// that skip() lands on instead of reading past it.
			is_empty_need = true;
			reader.skip();
		}
	}

	@Override
	public void writeContent(String ns_prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns_prefix, name, null);
		// fontId is written even when it is 0, because no default is checked for it.
		writer.writeAttributeString("fontId", NameValidator.formatLong(fontId));
		// A type equal to FULLWIDTH_KATAKANA is left out, and so is an alignment equal to LEFT
		// below, which keeps default values out of the output.
		if (type != FULLWIDTH_KATAKANA)
		{
			writer.writeAttributeString("type", PhoneticType.format(type));
		}
		if (alignment != LEFT)
		{
			writer.writeAttributeString("alignment", PhoneticAlignment.format(alignment));
		}
		writer.writeEndElement();
	}

    public static abstract class PhoneticVisitor extends Delegate
    {
        public abstract void apply(PhoneticProperties e_data);
    }

    public static abstract class PhoneticAdder extends Delegate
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
