/*
 * Holds the paragraph properties of an ODF style. It reads them from an XmlReader, keeps them as
 * fields and writes them back as one element. parseContent first runs parseAttributes, which maps
 * each attribute name through the shared attributeNameIndex to a field. It then reads the child
 * elements: tab-stops, drop-cap and background-image are wrapped in typed objects in
 * styleElements, and every other child is kept as a ChildElement in anyElements. writeContent
 * emits the attributes that are set in a fixed order, then styleElements, then anyElements. Absent
 * values are marked by null strings, zero enum codes, a byte of -1 or the value 4294967295, and
 * resetFields installs these markers and the two lists that parsing and the add methods append to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 Provides text paragraph properties, which shall be applied to the paragraphs of the parent style.
*/
public class OdfParagraphProperties extends ElementBase
{
	/**
	 * Tri-state flag, like the other byte fields: -1 means the attribute was absent and is not
	 * written, and writeContent writes "true" for 1 and "false" for any other value.
	 */
	private byte writingModeAutomatic;
	private String paddingRight;
	private byte snapToLayoutGrid;
	private String borderLineWidthLeft;
	private String marginLeft;
	private byte justifySingleWord;
	private String pageNumber;
	/**
	 * Enum code where 0 is the unset marker, so writeContent omits the attribute; the other int
	 * enum fields follow the same rule.
	 */
	private int keepTogether;
	private String marginRight;
	/**
	 * Unsigned 32-bit count held in a long; 4294967295 marks it as unset, and orphans and
	 * lineNumber use the same marker.
	 */
	private long widows;
	private String textIndent;
	private byte autoTextIndent;
	private String shadow;
	private String backgroundTransparency;
	private String borderLineWidthRight;
	private String lineHeight;
	private String border;
	/**
	 * Typed child elements in the order they were added, each wrapped with the name it is written
	 * back under; only names at positions 0 to 2 of attributeNameIndex are ever put here.
	 */
	private List<AnimationChildNode> styleElements;
	private long orphans;
	private String padding;
	/**
	 * Children that did not match a typed style element, kept so writeContent can emit them after
	 * the typed ones.
	 */
	private List<ChildElement> anyElements;
	private String marginTop;
	private String paddingTop;
	private String marginBottom;
	private String lineSpacing;
	/**
	 * Adapter whose create forwards to addStyleElement, letting outside code add a typed child by
	 * name; built in initDelegates.
	 */
	private AnimationChildNode.NamedValueFactory elementFactory;
	private String tabStopDistance;
	/**
	 * Adapter built in initDelegates; in this class it overrides only getDelegateId.
	 */
	private AnyElement.AnyElementAdder anyElementFactory;
	/**
	 * Adapter whose visit appends the given element to anyElements.
	 */
	private ChildElement.ChildVisitor anyElementAppender;
	private String lineHeightAtLeast;
	private int lineBreak;
	private String borderTop;
	private int verticalAlign;
	private byte fontIndependentLineSpacing;
	private long lineNumber;
	private int hyphenationKeep;
	private String borderBottom;
	private int textAlign;
	private String paddingBottom;
	private String paddingLeft;
	private int textAutospace;
	private String borderLeft;
	private String borderRight;
	private String margin;
	private int keepWithNext;
	/**
	 * Only a true value is ever written, so false writes nothing, the same as an absent attribute.
	 */
	private boolean numberLines;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private int punctuationWrap;
	private int textAlignLast;
	private byte registerTrue;
	private String hyphenationLadderCount;
	private String backgroundColor;
	private int breakBefore;
	private int breakAfter;
	private int writingMode;
	/**
	 * One name table shared by child elements and attributes: positions 0 to 2 are child element
	 * local names and 3 to 54 are qualified attribute names. Every switch in this class depends on
	 * those positions, so inserting or reordering entries shifts all the case labels.
	 */
	private static final NameIndex attributeNameIndex;
	
	/**
	 Initializes a new instance of the OdfParagraphProperties class.
	 
	*/
	public OdfParagraphProperties()
	{
		// Delegates set-up to init from the base hierarchy; this constructor reads no input.
		this.init();
	}

	/**
	 Initializes a new instance of the OdfParagraphProperties class.
	 
	 @param reader The reader.
	*/
	public OdfParagraphProperties(XmlReader reader)
	{
		// Hands the reader to parseElement from the base hierarchy instead of calling init.
		this.parseElement(reader);
	}

	static
	{
		// The position in this array is the code that attributeNameIndex.get returns; for example
		// "fo:line-height" sits at position 3, which selects case 3 and stores lineHeight.
		attributeNameIndex = new NameIndex(new String[]
		{
			"tab-stops",
			"drop-cap",
			"background-image",
			"fo:line-height",
			"style:line-height-at-least",
			"style:line-spacing",
			"style:font-independent-line-spacing",
			"fo:text-align",
			"fo:text-align-last",
			"style:justify-single-word",
			"fo:keep-together",
			"fo:widows",
			"fo:orphans",
			"style:tab-stop-distance",
			"fo:hyphenation-keep",
			"fo:hyphenation-ladder-count",
			"style:register-true",
			"fo:margin-left",
			"fo:margin-right",
			"fo:text-indent",
			"style:auto-text-indent",
			"fo:margin-top",
			"fo:margin-bottom",
			"fo:margin",
			"fo:break-before",
			"fo:break-after",
			"fo:background-color",
			"fo:border",
			"fo:border-top",
			"fo:border-bottom",
			"fo:border-left",
			"fo:border-right",
			"style:border-line-width",
			"style:border-line-width-top",
			"style:border-line-width-bottom",
			"style:border-line-width-left",
			"style:border-line-width-right",
			"fo:padding",
			"fo:padding-top",
			"fo:padding-bottom",
			"fo:padding-left",
			"fo:padding-right",
			"style:shadow",
			"fo:keep-with-next",
			"text:number-lines",
			"text:line-number",
			"style:text-autospace",
			"style:punctuation-wrap",
			"style:line-break",
			"style:vertical-align",
			"style:writing-mode",
			"style:writing-mode-automatic",
			"style:snap-to-layout-grid",
			"style:page-number",
			"style:background-transparency"
		});
	}
	/**
	 * Empty hook: this type needs no extra work at this point.
	 */
	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Because create goes through addStyleElement, a name other than the three child names
		// throws there rather than being ignored.
		this.elementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddStrictElementInternal(System.String)";
			}
			@Override
			public AnimationChildNode create(String name)
			{
				return OdfParagraphProperties.this.addStyleElement(name);
			}
		};
		// No create method is overridden here; only the identifier is supplied.
		this.anyElementFactory = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
		// Lets outside code push extra untyped children into anyElements through a visitor.
		this.anyElementAppender = new ChildElement.ChildVisitor()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
			@Override
			public void visit(ChildElement element)
			{
				OdfParagraphProperties.this.addAnyElement(element);
			}
		};
	}

	@Override
	protected void resetFields()
	{
		// -1 marks each tri-state byte as absent, so writeContent skips it until a value is parsed
		// or set.
		this.fontIndependentLineSpacing = (byte)-1;
		this.textAlign = 0;
		this.textAlignLast = 0;
		this.justifySingleWord = (byte)-1;
		this.keepTogether = 0;
		// 4294967295 is the unset marker for the unsigned counts widows, orphans and lineNumber.
		this.widows = 4294967295L;
		this.orphans = 4294967295L;
		this.hyphenationKeep = 0;
		this.registerTrue = (byte)-1;
		this.autoTextIndent = (byte)-1;
		this.breakBefore = 0;
		this.breakAfter = 0;
		this.keepWithNext = 0;
		this.numberLines = false;
		this.lineNumber = 4294967295L;
		this.textAutospace = 0;
		this.punctuationWrap = 0;
		this.lineBreak = 0;
		this.verticalAlign = 0;
		this.writingMode = 0;
		this.writingModeAutomatic = (byte)-1;
		this.snapToLayoutGrid = (byte)-1;
		// Fresh lists drop any children from earlier use; addAnyElement, addStyleElement and
		// parseContent append to these and would throw on null lists.
		this.styleElements = new List<AnimationChildNode>();
		this.anyElements = new List<ChildElement>();
	}

	private void addAnyElement(ChildElement element)
	{
		// Appends at the end, so children keep the order they were added in, and writeContent
		// emits them in that order.
		this.anyElements.addItem(element);
	}

	private AnimationChildNode addStyleElement(String name)
	{
		AnimationChildNode element;

		// Only "tab-stops", "drop-cap" and "background-image" (positions 0 to 2) are accepted, so
		// an attribute name such as "fo:line-height" (position 3) also reaches the default and
		// throws.
		int tempVar = attributeNameIndex.get(name);
		switch(tempVar)
		{
			case 0:
				// The element is built with its no-argument constructor, registered, and returned
				// so the caller can fill it in.
				element = new AnimationChildNode("tab-stops", new TabStopsElement());
				this.styleElements.addItem(element);
				break;
			case 1:
				element = new AnimationChildNode("drop-cap", new ColumnGapElement());
				this.styleElements.addItem(element);
				break;
			case 2:
				element = new AnimationChildNode("background-image", new BackgroundImageStyle());
				this.styleElements.addItem(element);
				break;
			default:
				// An unknown name throws instead of being dropped, and nothing is added to
				// styleElements in that case.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		return element;
	}

	/**
	 Reads the attributes.
	 
	 @param reader The reader.
	*/
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only a declaration named exactly xmlns is skipped here; prefixed declarations are
			// not caught by this test and go through the lookups like any other attribute.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			// parsed stays true only when the qualified name hits one of cases 3 to 54; positions
			// 0 to 2 (child element names) and names not in the table reach the default and set it
			// false.
			boolean parsed = true;
			// The qualified name includes the prefix and so matches entries such as
			// "fo:margin-left"; a name under any other prefix misses here and goes on to the
			// second lookup.
			int tempVar = attributeNameIndex.get(reader.getQualifiedName());
			switch (tempVar)
			{
				case 3:
					this.lineHeight = reader.getValue();
					break;
				case 4:
					this.lineHeightAtLeast = reader.getValue();
					break;
				case 5:
					this.lineSpacing = reader.getValue();
					break;
				case 6:
					// The parseBoolean result is stored as the tri-state byte, and writeContent
					// later writes "true" only for 1.
					this.fontIndependentLineSpacing = this.parseBoolean(reader.getValue());
					break;
				case 7:
					// The enum text becomes an int code here; writeContent turns a non-zero code
					// back into text with TextAlignment.format.
					this.textAlign = TextAlignment.parse(reader.getValue());
					break;
				case 8:
					this.textAlignLast = ParagraphAlignment.parse(reader.getValue());
					break;
				case 9:
					this.justifySingleWord = this.parseBoolean(reader.getValue());
					break;
				case 10:
					this.keepTogether = KeepTogetherMode.parse(reader.getValue());
					break;
				case 11:
					// Masking with 0xffffffffL reads the 32-bit result as unsigned, so a result
					// that is negative as an int, such as -2, becomes 4294967294 rather than a
					// negative long.
					this.widows = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 12:
					this.orphans = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 13:
					this.tabStopDistance = reader.getValue();
					break;
				case 14:
					this.hyphenationKeep = PageBreakMode.parse(reader.getValue());
					break;
				case 15:
					this.hyphenationLadderCount = reader.getValue();
					break;
				case 16:
					this.registerTrue = this.parseBoolean(reader.getValue());
					break;
				case 17:
					this.marginLeft = reader.getValue();
					break;
				case 18:
					this.marginRight = reader.getValue();
					break;
				case 19:
					this.textIndent = reader.getValue();
					break;
				case 20:
					this.autoTextIndent = this.parseBoolean(reader.getValue());
					break;
				case 21:
					this.marginTop = reader.getValue();
					break;
				case 22:
					this.marginBottom = reader.getValue();
					break;
				case 23:
					this.margin = reader.getValue();
					break;
				case 24:
					this.breakBefore = ColumnBreakMode.parse(reader.getValue());
					break;
				case 25:
					this.breakAfter = BreakMode.parse(reader.getValue());
					break;
				case 26:
					this.backgroundColor = reader.getValue();
					break;
				case 27:
					this.border = reader.getValue();
					break;
				case 28:
					this.borderTop = reader.getValue();
					break;
				case 29:
					this.borderBottom = reader.getValue();
					break;
				case 30:
					this.borderLeft = reader.getValue();
					break;
				case 31:
					this.borderRight = reader.getValue();
					break;
				case 32:
					this.borderLineWidth = reader.getValue();
					break;
				case 33:
					this.borderLineWidthTop = reader.getValue();
					break;
				case 34:
					this.borderLineWidthBottom = reader.getValue();
					break;
				case 35:
					this.borderLineWidthLeft = reader.getValue();
					break;
				case 36:
					this.borderLineWidthRight = reader.getValue();
					break;
				case 37:
					this.padding = reader.getValue();
					break;
				case 38:
					this.paddingTop = reader.getValue();
					break;
				case 39:
					this.paddingBottom = reader.getValue();
					break;
				case 40:
					this.paddingLeft = reader.getValue();
					break;
				case 41:
					this.paddingRight = reader.getValue();
					break;
				case 42:
					this.shadow = reader.getValue();
					break;
				case 43:
					this.keepWithNext = KeepWithNextMode.parse(reader.getValue());
					break;
				case 44:
					// Unlike the byte flags, this goes through XmlConvert.toBoolean into a plain
					// boolean, so false and absent end up the same.
					this.numberLines = XmlConvert.toBoolean(reader.getValue());
					break;
				case 45:
					this.lineNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 46:
					this.textAutospace = NumberingScheme.parse(reader.getValue());
					break;
				case 47:
					this.punctuationWrap = PunctuationWrapMode.parse(reader.getValue());
					break;
				case 48:
					this.lineBreak = CompatibilityType.parse(reader.getValue());
					break;
				case 49:
					this.verticalAlign = BaselineAlignment.parse(reader.getValue());
					break;
				case 50:
					this.writingMode = WritingModeEnum.parseWritingMode(reader.getValue());
					break;
				case 51:
					this.writingModeAutomatic = this.parseBoolean(reader.getValue());
					break;
				case 52:
					this.snapToLayoutGrid = this.parseBoolean(reader.getValue());
					break;
				case 53:
					this.pageNumber = reader.getValue();
					break;
				case 54:
					this.backgroundTransparency = reader.getValue();
					break;
				default:
					// An unmatched name is not an error at this point; the second lookup below
					// gets a chance at it.
					parsed = false;
					break;
			}

			// When the qualified name misses, the name from resolveName is looked up again.
			// The cases below must stay identical to the ones above. Names that miss both lookups
			// are skipped with no error.
			if (!parsed)
			{
				int tempVar2 = attributeNameIndex.get(resolveName(reader));
				switch (tempVar2)
				{
					case 3:
						this.lineHeight = reader.getValue();
						break;
					case 4:
						this.lineHeightAtLeast = reader.getValue();
						break;
					case 5:
						this.lineSpacing = reader.getValue();
						break;
					case 6:
						this.fontIndependentLineSpacing = this.parseBoolean(reader.getValue());
						break;
					case 7:
						this.textAlign = TextAlignment.parse(reader.getValue());
						break;
					case 8:
						this.textAlignLast = ParagraphAlignment.parse(reader.getValue());
						break;
					case 9:
						this.justifySingleWord = this.parseBoolean(reader.getValue());
						break;
					case 10:
						this.keepTogether = KeepTogetherMode.parse(reader.getValue());
						break;
					case 11:
						this.widows = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 12:
						this.orphans = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 13:
						this.tabStopDistance = reader.getValue();
						break;
					case 14:
						this.hyphenationKeep = PageBreakMode.parse(reader.getValue());
						break;
					case 15:
						this.hyphenationLadderCount = reader.getValue();
						break;
					case 16:
						this.registerTrue = this.parseBoolean(reader.getValue());
						break;
					case 17:
						this.marginLeft = reader.getValue();
						break;
					case 18:
						this.marginRight = reader.getValue();
						break;
					case 19:
						this.textIndent = reader.getValue();
						break;
					case 20:
						this.autoTextIndent = this.parseBoolean(reader.getValue());
						break;
					case 21:
						this.marginTop = reader.getValue();
						break;
					case 22:
						this.marginBottom = reader.getValue();
						break;
					case 23:
						this.margin = reader.getValue();
						break;
					case 24:
						this.breakBefore = ColumnBreakMode.parse(reader.getValue());
						break;
					case 25:
						this.breakAfter = BreakMode.parse(reader.getValue());
						break;
					case 26:
						this.backgroundColor = reader.getValue();
						break;
					case 27:
						this.border = reader.getValue();
						break;
					case 28:
						this.borderTop = reader.getValue();
						break;
					case 29:
						this.borderBottom = reader.getValue();
						break;
					case 30:
						this.borderLeft = reader.getValue();
						break;
					case 31:
						this.borderRight = reader.getValue();
						break;
					case 32:
						this.borderLineWidth = reader.getValue();
						break;
					case 33:
						this.borderLineWidthTop = reader.getValue();
						break;
					case 34:
						this.borderLineWidthBottom = reader.getValue();
						break;
					case 35:
						this.borderLineWidthLeft = reader.getValue();
						break;
					case 36:
						this.borderLineWidthRight = reader.getValue();
						break;
					case 37:
						this.padding = reader.getValue();
						break;
					case 38:
						this.paddingTop = reader.getValue();
						break;
					case 39:
						this.paddingBottom = reader.getValue();
						break;
					case 40:
						this.paddingLeft = reader.getValue();
						break;
					case 41:
						this.paddingRight = reader.getValue();
						break;
					case 42:
						this.shadow = reader.getValue();
						break;
					case 43:
						this.keepWithNext = KeepWithNextMode.parse(reader.getValue());
						break;
					case 44:
						this.numberLines = XmlConvert.toBoolean(reader.getValue());
						break;
					case 45:
						this.lineNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 46:
						this.textAutospace = NumberingScheme.parse(reader.getValue());
						break;
					case 47:
						this.punctuationWrap = PunctuationWrapMode.parse(reader.getValue());
						break;
					case 48:
						this.lineBreak = CompatibilityType.parse(reader.getValue());
						break;
					case 49:
						this.verticalAlign = BaselineAlignment.parse(reader.getValue());
						break;
					case 50:
						this.writingMode = WritingModeEnum.parseWritingMode(reader.getValue());
						break;
					case 51:
						this.writingModeAutomatic = this.parseBoolean(reader.getValue());
						break;
					case 52:
						this.snapToLayoutGrid = this.parseBoolean(reader.getValue());
						break;
					case 53:
						this.pageNumber = reader.getValue();
						break;
					case 54:
						this.backgroundTransparency = reader.getValue();
						break;
				}
			}
		}

		// Moves the reader off the attribute nodes and back to the element, so the isEmptyElement
		// check and the read loop in parseContent start from the element node.
		reader.moveToElement();
	}

	/**
	 Parses the content.
	 
	 @param reader The reader.
	*/
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Saved before the attributes are read, because the loop below needs it to recognise the
		// closing tag after the reader has moved through the child nodes.
		String elementName = reader.getLocalName();

		this.parseAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would consume the
		// nodes that follow it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// The loop stops on the end tag with the saved local name, or when read returns false at
		// the end of input.
		while (reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getLocalName(), elementName))
			{
				return;
			}
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				AnimationChildNode element;
				// Children are matched by local name, without a prefix; every attribute entry in
				// the table contains a prefix, so only positions 0 to 2 select a typed child and
				// the rest go to anyElements.
				int tempVar = attributeNameIndex.get(reader.getLocalName());
				switch (tempVar)
				{
					case 0:
						// The typed child's reader constructor reads it from the current position,
						// and the wrapper keeps the fixed name that writeContent later uses to
						// pick the cast.
						element = new AnimationChildNode("tab-stops", new TabStopsElement(reader));
						this.styleElements.addItem(element);
						break;
					case 1:
						element = new AnimationChildNode("drop-cap", new ColumnGapElement(reader));
						this.styleElements.addItem(element);
						break;
					case 2:
						element = new AnimationChildNode("background-image", new BackgroundImageStyle(reader));
						this.styleElements.addItem(element);
						break;
					default:
						// Any other child, including one whose name is not in the table, is kept
						// as a ChildElement read from the current position.
						ChildElement anyElement = new ChildElement(reader);
						this.anyElements.addItem(anyElement);
						break;
				}
			}
		}
	}

	/**
	 Writes the content.
	 
	 @param prefix The prefix.
	 @param writer The writer.
	 @param contentType The local name of the element.
	*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String contentType)
	{
		// Opens the element with the caller's prefix and local name. The attributes must follow
		// directly, before any child is written, because an XML writer cannot add attributes once
		// content has started.
		writer.writeStartElement(prefix, contentType, null);

		// Each string property is written only when it is non-null; an empty string is still
		// written, and the text is passed on without checks.
		if (this.lineHeight != null)
		{
			writer.writeUriAttribute("fo:line-height", this.lineHeight);
		}

		if (this.lineHeightAtLeast != null)
		{
			writer.writeUriAttribute("style:line-height-at-least", this.lineHeightAtLeast);
		}

		if (this.lineSpacing != null)
		{
			writer.writeUriAttribute("style:line-spacing", this.lineSpacing);
		}

		// -1 means absent; 1 writes "true", and any other value, such as 0, writes "false".
		if (this.fontIndependentLineSpacing != (byte)-1)
		{
			writer.writeUriAttribute("style:font-independent-line-spacing", (this.fontIndependentLineSpacing == 1 ? "true" : "false"));
		}

		// 0 means unset; any other code goes through the matching format method.
		if (this.textAlign != 0)
		{
			writer.writeUriAttribute("fo:text-align", TextAlignment.format(this.textAlign));
		}

		if (this.textAlignLast != 0)
		{
			writer.writeUriAttribute("fo:text-align-last", ParagraphAlignment.format(this.textAlignLast));
		}

		if (this.justifySingleWord != (byte)-1)
		{
			writer.writeUriAttribute("style:justify-single-word", (this.justifySingleWord == 1 ? "true" : "false"));
		}

		if (this.keepTogether != 0)
		{
			writer.writeUriAttribute("fo:keep-together", KeepTogetherMode.format(this.keepTogether));
		}

		// The mask keeps the comparison on the low 32 bits, and only the marker 4294967295 is
		// skipped, so a parsed value of exactly 4294967295 is also left out.
		if ((this.widows & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("fo:widows", XmlConvert.toString(this.widows));
		}

		if ((this.orphans & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("fo:orphans", XmlConvert.toString(this.orphans));
		}

		if (this.tabStopDistance != null)
		{
			writer.writeUriAttribute("style:tab-stop-distance", this.tabStopDistance);
		}

		if (this.hyphenationKeep != 0)
		{
			writer.writeUriAttribute("fo:hyphenation-keep", PageBreakMode.format(this.hyphenationKeep));
		}

		if (this.hyphenationLadderCount != null)
		{
			writer.writeUriAttribute("fo:hyphenation-ladder-count", this.hyphenationLadderCount);
		}

		if (this.registerTrue != (byte)-1)
		{
			writer.writeUriAttribute("style:register-true", (this.registerTrue == 1 ? "true" : "false"));
		}

		if (this.marginLeft != null)
		{
			writer.writeUriAttribute("fo:margin-left", this.marginLeft);
		}

		if (this.marginRight != null)
		{
			writer.writeUriAttribute("fo:margin-right", this.marginRight);
		}

		if (this.textIndent != null)
		{
			writer.writeUriAttribute("fo:text-indent", this.textIndent);
		}

		if (this.autoTextIndent != (byte)-1)
		{
			writer.writeUriAttribute("style:auto-text-indent", (this.autoTextIndent == 1 ? "true" : "false"));
		}

		if (this.marginTop != null)
		{
			writer.writeUriAttribute("fo:margin-top", this.marginTop);
		}

		if (this.marginBottom != null)
		{
			writer.writeUriAttribute("fo:margin-bottom", this.marginBottom);
		}

		if (this.margin != null)
		{
			writer.writeUriAttribute("fo:margin", this.margin);
		}

		if (this.breakBefore != 0)
		{
			writer.writeUriAttribute("fo:break-before", ColumnBreakMode.format(this.breakBefore));
		}

		if (this.breakAfter != 0)
		{
			writer.writeUriAttribute("fo:break-after", BreakMode.format(this.breakAfter));
		}

		if (this.backgroundColor != null)
		{
			writer.writeUriAttribute("fo:background-color", this.backgroundColor);
		}

		if (this.border != null)
		{
			writer.writeUriAttribute("fo:border", this.border);
		}

		if (this.borderTop != null)
		{
			writer.writeUriAttribute("fo:border-top", this.borderTop);
		}

		if (this.borderBottom != null)
		{
			writer.writeUriAttribute("fo:border-bottom", this.borderBottom);
		}

		if (this.borderLeft != null)
		{
			writer.writeUriAttribute("fo:border-left", this.borderLeft);
		}

		if (this.borderRight != null)
		{
			writer.writeUriAttribute("fo:border-right", this.borderRight);
		}

		if (this.borderLineWidth != null)
		{
			writer.writeUriAttribute("style:border-line-width", this.borderLineWidth);
		}

		if (this.borderLineWidthTop != null)
		{
			writer.writeUriAttribute("style:border-line-width-top", this.borderLineWidthTop);
		}

		if (this.borderLineWidthBottom != null)
		{
			writer.writeUriAttribute("style:border-line-width-bottom", this.borderLineWidthBottom);
		}

		if (this.borderLineWidthLeft != null)
		{
			writer.writeUriAttribute("style:border-line-width-left", this.borderLineWidthLeft);
		}

		if (this.borderLineWidthRight != null)
		{
			writer.writeUriAttribute("style:border-line-width-right", this.borderLineWidthRight);
		}

		if (this.padding != null)
		{
			writer.writeUriAttribute("fo:padding", this.padding);
		}

		if (this.paddingTop != null)
		{
			writer.writeUriAttribute("fo:padding-top", this.paddingTop);
		}

		if (this.paddingBottom != null)
		{
			writer.writeUriAttribute("fo:padding-bottom", this.paddingBottom);
		}

		if (this.paddingLeft != null)
		{
			writer.writeUriAttribute("fo:padding-left", this.paddingLeft);
		}

		if (this.paddingRight != null)
		{
			writer.writeUriAttribute("fo:padding-right", this.paddingRight);
		}

		if (this.shadow != null)
		{
			writer.writeUriAttribute("style:shadow", this.shadow);
		}

		if (this.keepWithNext != 0)
		{
			writer.writeUriAttribute("fo:keep-with-next", KeepWithNextMode.format(this.keepWithNext));
		}

		// A false value writes nothing, the same as when the attribute was absent, so the literal
		// "false" branch below is never taken.
		if (this.numberLines)
		{
			writer.writeUriAttribute("text:number-lines", this.numberLines ? "true" : "false");
		}

		if ((this.lineNumber & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("text:line-number", XmlConvert.toString(this.lineNumber));
		}

		if (this.textAutospace != 0)
		{
			writer.writeUriAttribute("style:text-autospace", NumberingScheme.format(this.textAutospace));
		}

		if (this.punctuationWrap != 0)
		{
			writer.writeUriAttribute("style:punctuation-wrap", PunctuationWrapMode.format(this.punctuationWrap));
		}

		if (this.lineBreak != 0)
		{
			writer.writeUriAttribute("style:line-break", CompatibilityType.format(this.lineBreak));
		}

		if (this.verticalAlign != 0)
		{
			writer.writeUriAttribute("style:vertical-align", BaselineAlignment.format(this.verticalAlign));
		}

		if (this.writingMode != 0)
		{
			writer.writeUriAttribute("style:writing-mode", WritingModeEnum.formatWritingMode(this.writingMode));
		}

		if (this.writingModeAutomatic != (byte)-1)
		{
			writer.writeUriAttribute("style:writing-mode-automatic", (this.writingModeAutomatic == 1 ? "true" : "false"));
		}

		if (this.snapToLayoutGrid != (byte)-1)
		{
			writer.writeUriAttribute("style:snap-to-layout-grid", (this.snapToLayoutGrid == 1 ? "true" : "false"));
		}

		if (this.pageNumber != null)
		{
			writer.writeUriAttribute("style:page-number", this.pageNumber);
		}

		if (this.backgroundTransparency != null)
		{
			writer.writeUriAttribute("style:background-transparency", this.backgroundTransparency);
		}

		{
			// Typed children come after all attributes and before the untyped ones, in the order
			// they were added.
			List.Enumerator<AnimationChildNode> tempEnumerator;
			tempEnumerator = this.styleElements.iterator();
			try
			{
				while (tempEnumerator.hasNext())
				{
					AnimationChildNode style = tempEnumerator.next();
					// The stored name picks the cast, and each child receives the "style" prefix
					// and its stored name, such as "tab-stops". A name outside positions 0 to 2
					// has no case and would be skipped, but the code here never stores one.
					int tempVar = attributeNameIndex.get(style.getName());
					switch (tempVar)
					{
						case 0:
							((TabStopsElement)style.getValue()).writeContent("style", writer, style.getName());
							break;
						case 1:
							((ColumnGapElement)style.getValue()).writeContent("style", writer, style.getName());
							break;
						case 2:
							((BackgroundImageStyle)style.getValue()).writeContent("style", writer, style.getName());
							break;
					}
				}
			}
			finally
			{
				// The enumerator is disposed only if it implements IDisposable, and doing it in
				// finally means this also happens when a child write throws.
				if (TypeHelper.isInstanceOf(tempEnumerator, IDisposable.class))
				{
					tempEnumerator.dispose();
				}
			}
		}

		{
			List.Enumerator<ChildElement> tempEnumerator2;
			tempEnumerator2 = this.anyElements.iterator();
			try
			{
				while (tempEnumerator2.hasNext())
				{
					ChildElement anyElement = tempEnumerator2.next();
					// Untyped children receive empty prefix and name arguments, unlike typed ones,
					// which receive "style" and their stored name.
					anyElement.writeContent("", writer, "");
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(tempEnumerator2, IDisposable.class))
				{
					tempEnumerator2.dispose();
				}
			}
		}

		// Closes the element opened at the start; the child writes above must each have closed
		// their own elements for the output to stay balanced.
		writer.writeEndElement();
	}

	public final String getBorderLeft()
	{
		// Returns the fo:border-left text as read or set, or null when absent.
		return this.borderLeft;
	}

	public final String getMarginLeft()
	{
		return this.marginLeft;
	}

	/**
	 * null leaves fo:margin-bottom out of the output; any other value is written as given, without
	 * checks.
	 */
	public final void setMarginBottom(String value)
	{
		this.marginBottom = value;
	}

	public final String getMarginRight()
	{
		return this.marginRight;
	}

	/**
	 * null leaves fo:border-top out of the output.
	 */
	public final void setBorderTop(String value)
	{
		this.borderTop = value;
	}

	public final String getBorderRight()
	{
		return this.borderRight;
	}

	public final String getTextIndent()
	{
		return this.textIndent;
	}

	public final void setBorderBottom(String value)
	{
		this.borderBottom = value;
	}

	public final String getPaddingTop()
	{
		return this.paddingTop;
	}

	public final String getPaddingBottom()
	{
		return this.paddingBottom;
	}

	/**
	 * Takes the tri-state byte directly: -1 leaves the attribute out, 1 writes true, and anything
	 * else writes false.
	 */
	public final void setFontIndependentLineSpacing(byte value)
	{
		this.fontIndependentLineSpacing = value;
	}

	/**
	 * 0 leaves fo:text-align out; any other code is formatted by TextAlignment.format when
	 * writing.
	 */
	public final void setTextAlign(int value)
	{
		this.textAlign = value;
	}

	public final void setLineHeight(String value)
	{
		this.lineHeight = value;
	}

	public final String getMarginTop()
	{
		return this.marginTop;
	}

	public final void setBorderLeft(String value)
	{
		this.borderLeft = value;
	}

	public final String getPaddingLeft()
	{
		return this.paddingLeft;
	}

	public final String getPaddingRight()
	{
		return this.paddingRight;
	}

	/**
	 Sets the vertical alignment.
	 
	*/
	public final void setVerticalAlign(int value)
	{
		// 0 leaves style:vertical-align out; any other code goes through BaselineAlignment.format.
		this.verticalAlign = value;
	}

	public final void setMarginLeft(String value)
	{
		this.marginLeft = value;
	}

	public final String getMarginBottom()
	{
		return this.marginBottom;
	}

	public final void setBorderRight(String value)
	{
		this.borderRight = value;
	}

	public final void setPunctuationWrap(int value)
	{
		// 0 leaves style:punctuation-wrap out; any other code goes through
		// PunctuationWrapMode.format.
		this.punctuationWrap = value;
	}

	/**
	 Sets the tab stop distance.
	 
	*/
	public final void setTabStopDistance(String value)
	{
		// null leaves style:tab-stop-distance out; the text is stored without parsing.
		this.tabStopDistance = value;
	}

	/**
	 * Returns the text exactly as read or set, without parsing, or null when absent.
	 */
	public final String getLineHeight()
	{
		return this.lineHeight;
	}

	/**
	 Sets the writing mode.
	 
	*/
	public final void setWritingMode(int value)
	{
		// 0 leaves style:writing-mode out; any other code goes through
		// WritingModeEnum.formatWritingMode.
		this.writingMode = value;
	}

	public final void setMarginRight(String value)
	{
		this.marginRight = value;
	}

	public final String getBorder()
	{
		return this.border;
	}

	/**
	 * Returns the raw tri-state byte, which is -1 when the attribute was absent.
	 */
	public final byte getFontIndependentLineSpacing()
	{
		return this.fontIndependentLineSpacing;
	}

	public final void setTextIndent(String value)
	{
		this.textIndent = value;
	}

	/**
	 Gets the punctuation wrap.
	 
	*/
	public final int getPunctuationWrap()
	{
		// Returns the stored code, which is 0 when the attribute was never read or set.
		return this.punctuationWrap;
	}

	/**
	 * Returns the stored code, which is 0 when style:vertical-align is unset.
	 */
	public final int getVerticalAlign()
	{
		return this.verticalAlign;
	}

	public final String getBorderTop()
	{
		return this.borderTop;
	}

	/**
	 * Returns the stored code, which is 0 when fo:text-align is unset.
	 */
	public final int getTextAlign()
	{
		return this.textAlign;
	}

	public final void setMarginTop(String value)
	{
		this.marginTop = value;
	}

	public final String getBorderBottom()
	{
		// Returns null when fo:border-bottom was absent or was set to null.
		return this.borderBottom;
	}

}
