/*
 * Models a style entry that groups line, fill, effect and font references with optional shape,
 * text-run and body properties, a lineWidthScale number, an extension list and a mods attribute.
 * Parsing reads mods and then builds each known child element from the same reader, skipping
 * unknown children. writeContent writes lnRef, fillRef, effectRef and fontRef with no null checks,
 * and onConstructed gives those four default objects. initDelegates ties factory and setter
 * objects to the private add and set methods; each add method refuses to create a second instance
 * of its child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 Represents CT_StyleEntry type.
*/
public class StyleEntry extends ElementBase
{
	/**
	 * The case labels in parseContent and readAttributes are positions in this list. Indexes 0 to
	 * 8 are child elements, and lineWidthScale at 1 is read as text content rather than as an
	 * element object. Index 9, mods, is the only attribute.
	 */
	private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("lnRef", "lineWidthScale", "fillRef", "effectRef", "fontRef", "spPr", "defRPr", "bodyPr", "extLst", "mods");
	private StyleReference2 lnRef;

	public final StyleReference2 getLnRef()
	{
		return this.lnRef;
	}

	/**
	 * NaN stands for "not present"; writeContent emits lineWidthScale only when it holds a number.
	 */
	private double lineWidthScale;


	private StyleReference2 fillRef;

	public final StyleReference2 getFillRef()
	{
		return this.fillRef;
	}

	private StyleReference2 effectRef;

	public final StyleReference2 getEffectRef()
	{
		return this.effectRef;
	}

	private FontReferenceData fontRef;

	public final FontReferenceData getFontRef()
	{
		return this.fontRef;
	}

	private ShapeProperties spPr;

	public final ShapeProperties getSpPr()
	{
		return this.spPr;
	}

	private void setSpPr(ShapeProperties value)
	{
		this.spPr = value;
	}

	/**
	 * Creates and stores a fresh ShapeProperties, and throws if one already exists, so the factory
	 * path can never overwrite an spPr that was already set.
	 */
	private ShapeProperties addSpPr()
	{
		if (this.spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		return this.spPr = new ShapeProperties();
	}

	/**
	 * Assigned in initDelegates, where they call addSpPr and setSpPr.
	 */
	private ShapeProperties.Factory spPrAdder;
	private ShapeProperties.Setter spPrSetter;

	private TextCharacterProperties defRPr;

	public final TextCharacterProperties getDefRPr()
	{
		return this.defRPr;
	}

	private void setDefRPr(TextCharacterProperties value)
	{
		this.defRPr = value;
	}

	private TextCharacterProperties addDefRPr()
	{
		if (this.defRPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <defRPr> element can be added.");
		}
		return this.defRPr = new TextCharacterProperties();
	}

	private TextCharacterProperties.ElementFactory defRPrAdder;
	private TextCharacterProperties.ElementSetter defRPrSetter;

	private TextBodyProperties bodyPr;

	public final TextBodyProperties getBodyPr()
	{
		return this.bodyPr;
	}

	private TextBodyProperties.ContentGetter bodyPrAdder;
	private TextBodyProperties.ContentSetter bodyPrSetter;

	private ExtensionList2 extLst;

	/**
	 * The cast means the value must be an ExtensionList2; any other ExtensionCollection subtype
	 * throws ClassCastException.
	 */
	private void setExtLst(ExtensionCollection value)
	{
		this.extLst = (ExtensionList2)value;
	}

	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		return this.extLst = new ExtensionList2();
	}

	private ExtensionCollection.ExtensionFactory extLstAdder;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	/**
	 * The raw attribute text, kept and written back unchanged.
	 */
	private String mods;

	public StyleEntry()
	{
		init();
	}

	public StyleEntry(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// Sets lineWidthScale to unset until its child element supplies a number.
		this.lineWidthScale = Double.NaN;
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
			// The loop runs until the reader can no longer advance or reaches the end tag whose
			// local name matches topNodeName.
			while (((readed && !reader.isEOF()) || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), topNodeName)))
			{
				// Non-element nodes restart the outer loop, which clears readed and reads the next
				// node.
				if (reader.getNodeType() != XmlNodeKind.Element) continue nextNode;
				switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// Each child constructor consumes its own element from the reader. A repeated
					// child replaces the earlier one here, whereas addSpPr and the other add
					// methods would throw.
					this.lnRef = new StyleReference2(reader);
					break;

				case 1:
					// Steps from the start tag onto its text node, whose value is parsed as the
					// scale.
					reader.read();

					this.lineWidthScale = parseDouble(reader.getValue());
					break;

				case 2:
					this.fillRef = new StyleReference2(reader);
					break;

				case 3:
					this.effectRef = new StyleReference2(reader);
					break;

				case 4:
					this.fontRef = new FontReferenceData(reader);
					break;

				case 5:
					this.spPr = new ShapeProperties(reader);
					break;

				case 6:
					this.defRPr = new TextCharacterProperties(reader);
					break;

				case 7:
					this.bodyPr = new TextBodyProperties(reader);
					break;

				case 8:
					this.extLst = new ExtensionList2(reader);
					break;

				default:
					// Unknown children are skipped along with their subtrees, including a mods
					// child, since index 9 has no case here. continue stays in the inner loop with
					// readed set, so the node that skip landed on is examined without another
					// read.
					reader.skip();
					readed = true;
					continue;
				}

				// After a known child, the outer loop restarts, which clears readed and reads past
				// that child's end.
				continue nextNode;
			}
			return;
		}
	}

	@Override
	public void writeContent(String sPrefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(sPrefix, name, null);

		// mods is an attribute, so it has to be written before any child element.
		if (this.mods != null) writer.writeAttributeString("mods", this.mods);

		// The four references are always written, in this fixed order, right after mods; they must
		// be non-null at this point.
		this.lnRef.writeContent("cs", writer, "lnRef");

		// Left out while the value is NaN; otherwise formatDouble turns it into the text of a
		// cs:lineWidthScale element.
		if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(this.lineWidthScale)) writeTextNode("cs", writer, "lineWidthScale", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.lineWidthScale), false);

		this.fillRef.writeContent("cs", writer, "fillRef");
		this.effectRef.writeContent("cs", writer, "effectRef");
		this.fontRef.writeContent("cs", writer, "fontRef");

		// Optional children are written in a fixed order under the cs prefix, whatever prefix the
		// source used.
		if (this.spPr != null) this.spPr.writeContent("cs", writer, "spPr");

		if (this.defRPr != null) this.defRPr.writeContent("cs", writer, "defRPr");

		if (this.bodyPr != null) this.bodyPr.writeContent("cs", writer, "bodyPr");

		if (this.extLst != null) this.extLst.writeContent("cs", writer, "extLst");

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
				// Only index 9 counts as an attribute; child-element names that appear as
				// attributes fall to the default case and are ignored.
				switch ( childNames.indexOf(reader.getName()))
				{
					case 9:
						this.mods = reader.getValue();
						break;

					default:
						proceeded = false;
						break;
				}

				// not matched directly: try again with the resolved attribute name
				if (!proceeded)
				{
					switch ( childNames.indexOf(this.resolveName(reader)))
					{
						case 9:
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
		// Default references give writeContent objects to write for lnRef, fillRef, effectRef and
		// fontRef.
		lnRef = new StyleReference2();
		fillRef = new StyleReference2();
		effectRef = new StyleReference2();
		fontRef = new FontReferenceData();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to one private add or set method and returns a fixed identifier
		// string from getDelegateId.
		this.spPrAdder = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return addSpPr();
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddSpPrInternal()";
            }
        };

		this.spPrSetter = new ShapeProperties.Setter()
		{
			@Override
			public void setValue(ShapeProperties value)
			{
				setSpPr(value);
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

		this.defRPrAdder = new TextCharacterProperties.ElementFactory()
		{
			@Override
			public TextCharacterProperties create()
			{
				return addDefRPr();
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddDefRPrInternal()";
            }
        };

		this.defRPrSetter = new TextCharacterProperties.ElementSetter()
		{
			@Override
			public void apply(TextCharacterProperties value)
			{
				setDefRPr(value);
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetDefRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }
        };

		// The bodyPr delegates override only getDelegateId.
		this.bodyPrAdder = new TextBodyProperties.ContentGetter()
		{
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddBodyPrInternal()";
            }
        };

		this.bodyPrSetter = new TextBodyProperties.ContentSetter()
		{
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetBodyPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData)";
            }
        };

		this.extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddExtLstInternal()";
            }
        };

		this.extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				setExtLst(value);
			}

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
	}

	public static abstract class ValueSetter extends com.aspose.slides.ms.System.Delegate{}
	public static abstract class ValueGetter extends com.aspose.slides.ms.System.Delegate{}
}
