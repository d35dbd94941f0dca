/*
 * Reads and writes a background-properties element made of a shadeToTitle boolean attribute, at
 * most one fill child, at most one effect child and an optional extension list. parseContent reads
 * the attributes, then walks the child elements up to the matching end tag, wrapping each
 * recognised child in an AnimationChildNode tagged with its element name. writeContent emits the
 * attribute and then the children in fill, effect, extension order. The delegates built in
 * initDelegates let outside code create an empty fill, effect or extension list by name, and those
 * adders throw when one of that kind already exists. The positions in CHILD_NAMES drive every
 * switch here, so the table and the case numbers must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BackgroundProperties extends ElementBase
{
	/**
	 * Positions 0 to 5 are fill names, 6 and 7 are effect names, 8 is the extension list and 9 is
	 * the shadeToTitle attribute. For example, indexOf("pattFill") gives 4, which every switch
	 * here treats as a pattern fill.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
		"noFill",
		"solidFill",
		"gradFill",
		"blipFill",
		"pattFill",
		"grpFill",
		"effectLst",
		"effectDag",
		"extLst",
		"shadeToTitle");

	/**
	 * Defaults to false through resetFields, and is written out only when true.
	 */
	private boolean shadeToTitle;

	public final boolean isShadeToTitle()
	{
		return shadeToTitle;
	}

	public final void setShadeToTitle(boolean value)
	{
		shadeToTitle = value;
	}

	/**
	 * Holds the single fill child; its stored name is what writeContent switches on to choose the
	 * concrete type that getValue() is cast to.
	 */
	private AnimationChildNode fillProps;

	public final AnimationChildNode getFillProperties()
	{
		return fillProps;
	}

	/**
	 * Holds the single effect child, named either effectLst or effectDag.
	 */
	private AnimationChildNode effectProps;

	public final AnimationChildNode getEffectProperties()
	{
		return effectProps;
	}

	private ExtensionList extLst;
	private ExtensionCollection.ExtensionFactory extLstAdder;

	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	private ExtensionCollection.ExtensionSetter extLstSetter;

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private AnimationChildNode.NamedValueFactory fillAdder;

	public final AnimationChildNode.NamedValueFactory getFillAdder()
	{
		return fillAdder;
	}

	private AnimationChildNode.NamedValueFactory effectAdder;

	public final AnimationChildNode.NamedValueFactory getEffectAdder()
	{
		return effectAdder;
	}

	public BackgroundProperties()
	{
		init();
	}

	public BackgroundProperties(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	* Effect properties factory; only one may be set.
	**/
	private AnimationChildNode p_CT_BackgroundPropertiesElementData_AddEffectPropertiesInternal(String localName)
	{
		// Refusing a second effect keeps the element to one effect child; parseContent does not go
		// through this check and simply replaces the field.
		if (effectProps != null)
			throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");

		final AnimationChildNode result;
		// Only effectLst (6) and effectDag (7) pass; a fill name such as "noFill" indexes to 0 and
		// lands in the default throw.
		switch (CHILD_NAMES.indexOf(localName))
		{
		case 6:// effectLst
			result = new AnimationChildNode("effectLst", new EffectList());
			break;
		case 7:// effectDag
			result = new AnimationChildNode("effectDag", new EffectDagElement());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}

		// Storing the child makes any later call fail the null check above.
		effectProps = result;
		return effectProps;
		
	}
	
	/**
	* Extension list factory; only one may be added.
	**/
	private ExtensionCollection p_CT_BackgroundPropertiesElementData_AddExtLstInternal()
	{
		// A second call throws, so at most one list comes from this adder.
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extLst = new ExtensionList();
		return extLst;
	}

	private void p_CT_BackgroundPropertiesElementData_SetExtLstInternal(ExtensionCollection extLst)
	{
		// The cast throws ClassCastException for any other ExtensionCollection subtype; unlike the
		// adder, this replaces an existing list without complaint.
		this.extLst = (ExtensionList) extLst;
	}

	/**
	* Fill properties factory; only one may be set.
	**/
	private AnimationChildNode p_CT_BackgroundPropertiesElementData_AddFillPropertiesInternal(String localName)
	{
		if (fillProps != null)
			throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");

		final AnimationChildNode result;
		// Accepts indices 0 to 5 only; "effectLst" indexes to 6 and throws here.
		switch (CHILD_NAMES.indexOf(localName))
		{
		case 0:// noFill
			result = new AnimationChildNode("noFill", new BlipElement());
			break;
		case 1:// solidFill
			result = new AnimationChildNode("solidFill", new SolidColorFillParser());
			break;
		case 2:// gradFill
			result = new AnimationChildNode("gradFill", new GradientFillParser());
			break;
		case 3:// blipFill
			result = new AnimationChildNode("blipFill", new BlipFillProperties());
			break;
		case 4:// pattFill
			result = new AnimationChildNode("pattFill", new PatternFill3());
			break;
		case 5:// grpFill
			result = new AnimationChildNode("grpFill", new IgnoredElementThree());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}
		
		fillProps = result;
		return fillProps;
	}

	/**
	* Parse element attributes.
	**/
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns are passed over.
			if ("xmlns".equals(reader.getAttributeName()))
			continue;

			boolean handled = false;
			// The attribute's local name is tried first; index 9 is the shadeToTitle slot.
			if (CHILD_NAMES.indexOf(reader.getAttributeLocalName()) == 9)// shadeToTitle
			{
				final boolean v;
				v = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
				shadeToTitle = v;
				handled = true;
			}
			
			if (handled)
			continue;
		
			// When the local name did not match, the name produced by resolveName gets a second
			// try against the same slot.
			if (CHILD_NAMES.indexOf(resolveName(reader)) == 9/*shadeToTitle*/)
			{
				final boolean v;
				v = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
				shadeToTitle = v;
			}
		}

		// Moves the reader from the last attribute back to the element node, so isEmptyElement and
		// read in parseContent work from the element.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Only the attribute is reset here; the child fields start as null by Java default.
		shadeToTitle = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Kept so the loop can stop at the end tag that closes this element.
		final String elementName = reader.getName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading further would consume
		// nodes that come after it.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed.
		boolean skipped = false;
		// The loop stops on the end tag whose qualified name equals elementName, or when read
		// returns false at the end of input.
		while (((skipped && !reader.isEOF()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !StringUtil.equals(reader.getName(), elementName)))
		{
			skipped = false;
			// Text, whitespace and other non-element nodes are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			final AnimationChildNode fillPropsTemp;
			final AnimationChildNode effectPropsTemp;
			// Drops any prefix by cutting after the first colon, so "a:gradFill" becomes
			// "gradFill" and indexes to 2. A name without a colon gives indexOf -1, so the
			// substring starts at 0 and keeps the whole name.
			switch (CHILD_NAMES.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
			{
			case 0:// noFill
				fillPropsTemp = new AnimationChildNode("noFill", new BlipElement(reader));
				break;
			case 1:// solidFill
				fillPropsTemp = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
				break;
			case 2:// gradFill
				fillPropsTemp = new AnimationChildNode("gradFill", new GradientFillParser(reader));
				break;
			case 3:// blipFill
				fillPropsTemp = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
				break;
			case 4:// pattFill
				fillPropsTemp = new AnimationChildNode("pattFill", new PatternFill3(reader));
				break;
			case 5:// grpFill
				fillPropsTemp = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
				break;
			case 6:// effectLst
				effectPropsTemp = new AnimationChildNode("effectLst", new EffectList(reader));
				// The effect and extension cases assign their field and continue, so they never
				// reach the fill assignment below; a repeated effect child just replaces the
				// earlier one.
				effectProps = effectPropsTemp;
				continue;
			case 7:// effectDag
				effectPropsTemp = new AnimationChildNode("effectDag", new EffectDagElement(reader));
				effectProps = effectPropsTemp;
				continue;
			case 8:// extLst
				extLst = new ExtensionList(reader);
				continue;
			default:
				// Unknown children, including an element named shadeToTitle (index 9), are skipped
				// along with their content, and the flag tells the next loop test not to read
				// again.
				reader.skip();
				skipped = true;
				continue;
			}

			// Reached only from the six fill cases; a later fill child overwrites an earlier one.
			fillProps = fillPropsTemp;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		// Write start tag for current element.
		writer.writeStartElement(prefix, elementName, null);

		boolean b = this.shadeToTitle;
		// Writes "1" when the flag is set; false is the default and is left out.
		if (b)
			writer.writeUriAttribute("shadeToTitle", b ? "1" : "0");

		if (fillProps != null)
		{
			// The stored name chooses the cast; a name outside 0 to 5 matches no case and writes
			// nothing.
			switch (CHILD_NAMES.indexOf(fillProps.getName()))
			{
			case 0:// noFill
				((BlipElement)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
				break;
			case 1:// solidFill
				((SolidColorFillParser)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
				break;
			case 2:// gradFill
				((GradientFillParser)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
				break;
			case 3:// blipFill
				((BlipFillProperties)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
				break;
			case 4:// pattFill
				((PatternFill3)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
				break;
			case 5:// grpFill
				((IgnoredElementThree)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
				break;
			}
		}

		if (effectProps != null)
		{
			// Likewise, only effectLst or effectDag produce output.
			switch (CHILD_NAMES.indexOf(effectProps.getName()))
			{
			case 6:// effectLst
				((EffectList)effectProps.getValue()).writeContent("a", writer, effectProps.getName());
				break;
			case 7:// effectDag
				((EffectDagElement)effectProps.getValue()).writeContent("a", writer, effectProps.getName());
				break;
			}
		}

		// The extension list is written with the "p" prefix, while fill and effect children use
		// "a"; only the start tag uses the caller's prefix.
		if (extLst != null)
			extLst.writeContent("p", writer, "extLst");

		// Write end tag for current element.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to a private factory and reports a fixed identifier string
		// through getDelegateId.
		fillAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return p_CT_BackgroundPropertiesElementData_AddFillPropertiesInternal(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddFillPropertiesInternal(System.String)";
			}
		};
		effectAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return p_CT_BackgroundPropertiesElementData_AddEffectPropertiesInternal(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddEffectPropertiesInternal(System.String)";
			}
		};
		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return p_CT_BackgroundPropertiesElementData_AddExtLstInternal();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddExtLstInternal()";
			}
		};
		// The setter delegate goes to the unchecked setter, so it can replace a list that the
		// adder created.
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				p_CT_BackgroundPropertiesElementData_SetExtLstInternal(extension);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}
}
