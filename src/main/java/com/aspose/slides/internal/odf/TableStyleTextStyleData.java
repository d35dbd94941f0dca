/*
 * Reads and writes a table-style text style made of optional bold and italic attributes, at most
 * one font choice, at most one color choice and an optional extension list. One shared name table
 * indexes both the child element names (positions 0 to 8) and the attribute names b and i
 * (positions 9 and 10), and readAttributes, parseContent, writeContent and the add methods all
 * switch on those positions. Font and color children are wrapped together with their element name,
 * so writeContent can cast the stored value back to the right type. The add methods are reached
 * through the delegate objects built in initDelegates; they create empty children for building an
 * element in code and refuse a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Text style of a table style element: bold and italic attributes, a themeable font, a color and an extension list.
 */
public class TableStyleTextStyleData extends ElementBase
{
	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	public final AnimationChildNode getThemeableFontStyles()
	{
		return themeableFontStyles;
	}

	public final int getBold()
	{
		return bold;
	}

	public final void setBold(int bold)
	{
		this.bold = bold;
	}

	public final int getItalic()
	{
		return italic;
	}

	public final void setItalic(int italic)
	{
		this.italic = italic;
	}

	public final AnimationChildNode getColor()
	{
		return color;
	}

	public TableStyleTextStyleData()
	{
		init();
	}

	public TableStyleTextStyleData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// defaultBold and defaultItalic both come from IntValueHelper.parse("def"), and
		// writeContent omits b or i while the field still equals them.
		bold = defaultBold;
		italic = defaultItalic;
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous object forwards create or setExtension to one private method of this
		// instance, and getDelegateId returns a fixed identifier string for it.
		themeableFontStylesAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addThemeableFontStyles(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddThemeableFontStylesInternal(System.String)";
			}

		};
		colorAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addColor(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddColorInternal(System.String)";
			}

		};
		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddExtLstInternal()";
			}

		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				setExtLst(extension);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getThemeableFontStylesAdder()
	{
		return themeableFontStylesAdder;
	}

	public final AnimationChildNode.NamedValueFactory getColorAdder()
	{
		return colorAdder;
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = false;
			// Attributes share the child-element name table, so only positions 9 (b) and 10 (i)
			// count here. An attribute named like an element, such as font, falls to default and
			// is ignored.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 9:
					bold = IntValueHelper.parse(reader.getValue());
					handled = true;
					break;
				case 10:
					italic = IntValueHelper.parse(reader.getValue());
					handled = true;
					break;
				default:
					break;
			}

			if (!handled)
			{
				// Fallback lookup through resolveName, used only when the raw attribute name
				// matched neither b nor i.
				switch (elementNames.indexOf(resolveName(reader)))
				{
					case 9:
						bold = IntValueHelper.parse(reader.getValue());
						break;
					case 10:
						italic = IntValueHelper.parse(reader.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Leaves the reader back on the element node before parseContent tests isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String element = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		AnimationChildNode child = null;
		// The loop ends when read() returns false, or at the end tag whose local name equals this
		// element's own name.
		boolean skipElement = false;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input
		while ((skipElement && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), element)))
		{
			skipElement = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			child = null;
			// Each known child is parsed by its own type's reader constructor and wrapped under
			// its element name. Unknown children are skipped with their whole subtree.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					child = new AnimationChildNode("font", new FontCollection(reader));
					break;
				case 1:
					child = new AnimationChildNode("fontRef", new FontReference(reader));
					break;
				case 2:
					child = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
					break;
				case 3:
					child = new AnimationChildNode("srgbClr", new RgbColor2(reader));
					break;
				case 4:
					child = new AnimationChildNode("hslClr", new HslColor(reader));
					break;
				case 5:
					child = new AnimationChildNode("sysClr", new SysColorData(reader));
					break;
				case 6:
					child = new AnimationChildNode("schemeClr", new SchemeColor(reader));
					break;
				case 7:
					child = new AnimationChildNode("prstClr", new ColorTransforms(reader));
					break;
				case 8:
					// The extension list is stored directly rather than wrapped, so child stays
					// null and the routing below is not reached.
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					skipElement = true;
					break;
			}
			if (child != null)
			{
				// Routes by the wrapper's name: positions 0 and 1 go to the font slot, and 2 to 7
				// go to the color slot. A later child of the same group overwrites the earlier
				// one; for example, srgbClr followed by schemeClr keeps only schemeClr.
				switch (elementNames.indexOf(child.getName()))
				{
					case 0:
						themeableFontStyles = child;
						break;
					case 1:
						themeableFontStyles = child;
						break;
					case 2:
						color = child;
						break;
					case 3:
						color = child;
						break;
					case 4:
						color = child;
						break;
					case 5:
						color = child;
						break;
					case 6:
						color = child;
						break;
					case 7:
						color = child;
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String nsAlias, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(nsAlias, elementName, null);

		// Attributes are written right after the start tag, before any child element.
		if (bold != defaultBold)
		{
			writer.writeUriAttribute("b", IntValueHelper.format(bold));
		}
		if (italic != defaultItalic)
		{
			writer.writeUriAttribute("i", IntValueHelper.format(italic));
		}
		if (themeableFontStyles != null)
		{
			// The stored name picks the cast: font goes back to FontCollection and fontRef to
			// FontReference. A wrapper whose name is outside positions 0 and 1 writes nothing.
			switch (elementNames.indexOf(themeableFontStyles.getName()))
			{
				case 0:
					((FontCollection)themeableFontStyles.getValue()).writeContent("a", writer, themeableFontStyles.getName());
					break;
				case 1:
					((FontReference)themeableFontStyles.getValue()).writeContent("a", writer, themeableFontStyles.getName());
					break;
				default:
					break;
			}
		}
		if (color != null)
		{
			// The same dispatch applies to colors at positions 2 to 7, and the name stored at
			// creation is also the element name written.
			switch (elementNames.indexOf(color.getName()))
			{
				case 2:
					((ScRgbColor)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 3:
					((RgbColor2)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 4:
					((HslColor)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 5:
					((SysColorData)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 6:
					((SchemeColor)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 7:
					((ColorTransforms)color.getValue()).writeContent("a", writer, color.getName());
					break;
				default:
					break;
			}
		}
		// Children are written in a fixed order: font, then color, then extLst.
		if (extLst != null)
		{
			extLst.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private ExtensionList2 extLst;
	private AnimationChildNode themeableFontStyles;
	private int bold;
	private int italic;
	private AnimationChildNode color;

	private ExtensionCollection addExtLst()
	{
		// Only one extension list is allowed per element, so a second call throws instead of
		// replacing the first.
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * value is cast to ExtensionList2, so any other ExtensionCollection type throws
	 * ClassCastException. Passing null clears the list, and writeContent then omits it.
	 */
	private void setExtLst(ExtensionCollection value)
	{
		extLst = (ExtensionList2)value;
	}

	private AnimationChildNode addThemeableFontStyles(String name)
	{
		// Throws when a font choice is already present, whether it was parsed or added earlier.
		// Example: "fontRef" maps to position 1 and stores an empty FontReference, while "srgbClr"
		// (position 3) throws Wrong element.
		if (themeableFontStyles != null)
		{
			throw new Exception("ThemeableFontStyles already is initialized.");
		}
		switch (elementNames.indexOf(name))
		{
			case 0:
				themeableFontStyles = new AnimationChildNode("font", new FontCollection());
				break;
			case 1:
				themeableFontStyles = new AnimationChildNode("fontRef", new FontReference());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}

		return themeableFontStyles;
	}

	private AnimationChildNode addColor(String namespaceUri)
	{
		// The same rule holds for color: only names at positions 2 to 7 are accepted. For example,
		// "hslClr" is position 4 and yields an empty HslColor under that name. color is assigned
		// only after a valid name, so a rejected call leaves it null.
		if (color != null)
		{
			throw new Exception("Color already is initialized.");
		}
		AnimationChildNode result;
		switch (elementNames.indexOf(namespaceUri))
		{
			case 2:
				result = new AnimationChildNode("scrgbClr", new ScRgbColor());
				break;
			case 3:
				result = new AnimationChildNode("srgbClr", new RgbColor2());
				break;
			case 4:
				result = new AnimationChildNode("hslClr", new HslColor());
				break;
			case 5:
				result = new AnimationChildNode("sysClr", new SysColorData());
				break;
			case 6:
				result = new AnimationChildNode("schemeClr", new SchemeColor());
				break;
			case 7:
				result = new AnimationChildNode("prstClr", new ColorTransforms());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", namespaceUri));
		}
		color = result;
		return color;
	}

	private AnimationChildNode.NamedValueFactory themeableFontStylesAdder;

	private AnimationChildNode.NamedValueFactory colorAdder;

	private ExtensionCollection.ExtensionFactory extLstAdder;

	private ExtensionCollection.ExtensionSetter extLstSetter;

	public static final int defaultBold = IntValueHelper.parse("def");
	public static final int defaultItalic = IntValueHelper.parse("def");

	/**
	 * The order of these names is fixed, because every switch in this class uses their positions.
	 * Inserting or reordering a name shifts all of those positions.
	 */
	private static final NameIndex elementNames = new NameIndex("font", "fontRef", "scrgbClr", "srgbClr", "hslClr",
			"sysClr", "schemeClr", "prstClr", "extLst", "b", "i");

	/**
	 * Delegate type for code that produces a new instance of this element.
	 */
	public abstract static class TableStyleTextStyleFactory extends Delegate
	{
		public abstract TableStyleTextStyleData create();
	}

	public abstract static class SetExtLstDelegate extends Delegate
	{
	}

}
