/*
 * Holds a pattern fill made of a patternType attribute and optional fgColor and bgColor child
 * elements, each child parsed into a ColorElement2. The reader constructor passes the reader to
 * the inherited parseElement. parseContent first reads the attributes, then walks the child
 * elements up to this element's end tag and skips any it does not know. writeContent writes the
 * attribute, then fgColor, then bgColor, and leaves out patternType when it is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PatternFill2 extends ElementBase
{

	private ColorElement2 fgColor;

	private ColorElement2 bgColor;

	private int patternType;

	/**
	 * One lookup table serves two roles: indices 0 and 1 match child element names in
	 * parseContent, and index 2 matches the patternType attribute in readAttributes.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("fgColor", "bgColor", "patternType");

	/**
	 * Each delegate field is created in initDelegates and only reports a fixed identifier string
	 * through getDelegateId.
	 */
	private ColorElement2.ColorAddCallback addFgColorDelegate;
	private ColorElement2.ColorValueBase setFgColorDelegate;
	private ColorElement2.ColorAddCallback addBgColorDelegate;
	private ColorElement2.ColorValueBase setBgColorDelegate;

	public PatternFill2()
	{
		init();
	}

	public PatternFill2(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped so they are never looked up in the name table.
			if ("xmlns".equals(reader.getLocalName()))
				continue;
			boolean is_found = false;
			int attribute_idx = ATTRIBUTE_NAMES.indexOf(reader.getAttributeName());
			switch (attribute_idx)
			{
				case 2:
				{
					is_found = true;
					patternType = PatternType.parse(reader.readValue());
					break;
				}
			}
			if (!is_found)
			{
				// When the raw attribute name misses, the name from the inherited resolveName is
				// tried as a second lookup, so an attribute whose raw name does not match can
				// still set patternType.
				int bad_attribute = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
				switch (bad_attribute)
				{
					case 2:
					{
						patternType = PatternType.parse(reader.readValue());
						break;
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which parseContent
		// needs before it calls getName-based checks and isEmptyElement.
		reader.moveToElement();
	}

    @Override
    protected void resetFields()
    {
        // 0 stands for no pattern type, and writeContent relies on it to omit the attribute.
        patternType = 0;
    }

	@Override
	protected void parseContent(XmlReader reader)
	{
		String element_name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so the loop must not run or it
		// would read past this element.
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
					fgColor = new ColorElement2(reader);
					continue;
				}
				case 1:
				{
					bgColor = new ColorElement2(reader);
					continue;
				}
			}
			// skip() already leaves the reader on the following node, so the flag makes the loop
			// test use that node instead of calling read() again, unless isEmptyNode reports it;
			// reading again would pass over a sibling.
			is_empty_need = true;
			reader.skip();
		}
	}

	@Override
	public void writeContent(String ns_prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns_prefix, name, null);
		if (patternType != 0)
		{
			writer.writeAttributeString("patternType", PatternType.format(patternType));
		}
		if (null != (fgColor))
		{
			// Children are written with the fixed ssml prefix, whatever ns_prefix was passed for
			// this element.
			fgColor.writeContent("ssml", writer, "fgColor");
		}
		if (null != (bgColor))
		{
			bgColor.writeContent("ssml", writer, "bgColor");
		}
		writer.writeEndElement();
	}

    @Override
    protected void onConstructed()
    {
    }

    @Override
	protected void initDelegates()
	{
		addFgColorDelegate = new ColorElement2.ColorAddCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.AddFgColorInternal()";
			}
		};

		setFgColorDelegate = new ColorElement2.ColorValueBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.SetFgColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
			}
		};

		addBgColorDelegate = new ColorElement2.ColorAddCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.AddBgColorInternal()";
			}
		};

		setBgColorDelegate = new ColorElement2.ColorValueBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.SetBgColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
			}
		};
	}
}
