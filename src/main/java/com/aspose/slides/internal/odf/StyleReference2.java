/*
 * Models a style reference: an unsigned idx attribute, an optional mods attribute, at most one
 * color child of six kinds, and an optional styleClr child. The color is stored as an
 * AnimationChildNode that pairs the element name with the parsed object. writeContent uses that
 * name both to pick the cast and as the output element name. Parsing reads the attributes first
 * and then each child element, skipping unknown ones. addColor, reached through colorAdder, builds
 * an empty color object from a name and refuses to build a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 Represents CT_StyleReference type.
*/
public class StyleReference2 extends ElementBase
{
	/**
	 * One index covers both children and attributes: 0 to 5 are the color elements, 6 is styleClr,
	 * 7 is idx and 8 is mods. These positions are the case labels used throughout this class.
	 */
	private static final com.aspose.slides.internal.util.NameIndex colorNames = new com.aspose.slides.internal.util.NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "styleClr", "idx", "mods");
	/**
	 * Kept in a long so the whole unsigned 32-bit range fits. It has no null state, and
	 * writeContent always writes it.
	 */
	private long idx;

	public final long getIdx()
	{
		return this.idx;
	}

	private AnimationChildNode color;

	public final AnimationChildNode getColor()
	{
		return this.color;
	}

	/**
	 * Accepts only the six color names. styleClr, idx, mods and any other name reach the default
	 * case and throw with that name. For example, addColor("hslClr") pairs "hslClr" with a new
	 * HslColor and stores it.
	 */
	private AnimationChildNode addColor(String name)
	{
		if (this.color != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}

		AnimationChildNode value;
		switch (colorNames.indexOf(name))
		{
			case 0:
				value = new AnimationChildNode("scrgbClr", new ScRgbColor());
				break;

			case 1:
				value = new AnimationChildNode("srgbClr", new RgbColor2());
				break;

			case 2:
				value = new AnimationChildNode("hslClr", new HslColor());
				break;

			case 3:
				value = new AnimationChildNode("sysClr", new SysColorData());
				break;

			case 4:
				value = new AnimationChildNode("schemeClr", new SchemeColor());
				break;

			case 5:
				value = new AnimationChildNode("prstClr", new ColorTransforms());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}

		this.color = value;
		return this.color;
	}

	private AnimationChildNode.NamedValueFactory colorAdder;

	private StyleColorData styleClr;

	public final StyleColorData getStyleClr()
	{
		return this.styleClr;
	}

	private StyleColorData.ColorTransformDelegate styleClrAdder;
	private StyleColorData.StyleColorSetDelegate styleClrSetter;

	private String mods;

	public StyleReference2()
	{
		init();
	}

	public StyleReference2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String topNodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		nextNode:
		while (true)
		{
			// set after skip(), which already leaves the reader on the next node
			boolean readed = false;
			while (((readed && !reader.isEOF()) || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), topNodeName)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element) continue nextNode;
				switch (colorNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// Parsing assigns color directly, so a second color child replaces the first
					// instead of throwing as addColor does.
					this.color = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
					break;

				case 1:
					this.color = new AnimationChildNode("srgbClr", new RgbColor2(reader));
					break;

				case 2:
					this.color = new AnimationChildNode("hslClr", new HslColor(reader));
					break;

				case 3:
					this.color = new AnimationChildNode("sysClr", new SysColorData(reader));
					break;

				case 4:
					this.color = new AnimationChildNode("schemeClr", new SchemeColor(reader));
					break;

				case 5:
					this.color = new AnimationChildNode("prstClr", new ColorTransforms(reader));
					break;

				case 6:
					// styleClr is kept apart from color, so one reference can hold both.
					this.styleClr = new StyleColorData(reader);
					break;

				default:
					// Unknown children, and idx or mods appearing as elements, are skipped along
					// with their subtrees.
					reader.skip();
					readed = true;
					continue;
				}

				continue nextNode;
			}
			return;
		}
	}

	@Override
	public void writeContent(String sPrefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(sPrefix, name, null);
		// idx is written every time, even when the source had no idx attribute.
		writer.writeAttributeString("idx", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.idx));

		if (this.mods != null) writer.writeAttributeString("mods", this.mods);

		if (this.color != null)
		{
			// The stored name picks the cast, so it has to match the object type paired with it in
			// addColor or parseContent.
			switch ( colorNames.indexOf(this.color.getName()))
			{
				// The stored name also becomes the output element name, under the a prefix.
				case 0:
					((ScRgbColor)this.color.getValue()).writeContent("a", writer, this.color.getName());
					break;

				case 1:
					((RgbColor2)this.color.getValue()).writeContent("a", writer, this.color.getName());
					break;

				case 2:
					((HslColor)this.color.getValue()).writeContent("a", writer, this.color.getName());
					break;

				case 3:
					((SysColorData)this.color.getValue()).writeContent("a", writer, this.color.getName());
					break;

				case 4:
					((SchemeColor)this.color.getValue()).writeContent("a", writer, this.color.getName());
					break;

				case 5:
					((ColorTransforms)this.color.getValue()).writeContent("a", writer, this.color.getName());
					break;
			}
		}

		// styleClr is written after the color, under cs rather than a.
		if (this.styleClr != null) this.styleClr.writeContent("cs", writer, "styleClr");

		writer.writeEndElement();
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		do
		{
			while (reader.moveToNextAttribute())
			{
				if ("xmlns".equals(reader.getPrefix())) continue;
				boolean proceeded = true;
				switch ( colorNames.indexOf(reader.getName()))
				{
					case 7:
						// The mask keeps only the low 32 bits, so an int result of -1 becomes
						// 4294967295.
						this.idx = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
						break;

					case 8:
						this.mods = reader.getValue();
						break;

					default:
						proceeded = false;
						break;
				}

				// not matched directly: try again with the resolved attribute name
				if (!proceeded)
				{
					switch ( colorNames.indexOf(this.resolveName(reader)))
					{
						case 7:
							this.idx = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
							break;

						case 8:
							this.mods = reader.getValue();
							break;
					}
				}
			};
			break;
		}
		while (true);

		reader.moveToElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Exposes addColor to callers that hold only the delegate; it throws for any name outside
		// the six colors.
		this.colorAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addColor(name);
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.AddColorInternal(System.String)";
            }
        };

		// These two delegates provide only getDelegateId.
		this.styleClrAdder = new StyleColorData.ColorTransformDelegate()
		{

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.AddStyleClrInternal()";
            }
        };

		this.styleClrSetter = new StyleColorData.StyleColorSetDelegate()
		{

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.SetStyleClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData)";
            }
        };
	}

}
