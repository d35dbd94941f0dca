/*
 * Holds four optional child elements, chr, pos, vertJc and ctrlPr, each in its own field. The
 * reader constructor passes the stream to the inherited parseElement. parseContent then walks the
 * child elements and picks a field by the position of each local name in ATTRIBUTE_NAMES.
 * writeContent emits the element with the caller's prefix and tag, then each child that is present
 * in the fixed order chr, pos, vertJc, ctrlPr under the "m" prefix. initDelegates builds delegate
 * objects that reach the private setters and the single-ctrlPr factory, and callers get them
 * through the public getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupChrPrElement extends ElementBase
{
	public GroupChrPrElement()
	{
		init();
	}

	public GroupChrPrElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private CharValueElement chr;

	private void setChr(CharValueElement value)
	{
		chr = value;
	}

	private HexIntValueElement.HexIntValueSetter setPosDelegate;
	private HexIntValueElement.HexIntValueFactory addPosDelegate;
	private CharValueElement.ValueSetter setChrDelegate;
	private CharValueElement.ValueFactory addChrDelegate;
	/**
	 * parseContent switches on a child's position in this list: 0 chr, 1 pos, 2 vertJc, 3 ctrlPr.
	 * Reordering the names changes which field each child lands in.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("chr", "pos", "vertJc", "ctrlPr");

	private HexIntValueElement pos;

	private void setPos(HexIntValueElement value)
	{
		pos = value;
	}

	private HexIntValueElement.HexIntValueSetter setVertJcDelegate;
	private HexIntValueElement.HexIntValueFactory addVertJcDelegate;
	private CtrlPropertiesElement.RunPropertiesSetterBase setCtrlPrDelegate;
	private CtrlPropertiesElement.RunPropertiesGetter addCtrlPrDelegate;

	private HexIntValueElement vertJc;

	private void setVertJc(HexIntValueElement value)
	{
		vertJc = value;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	private CtrlPropertiesElement ctrlPr;

	/**
	 * Creates the one ctrlPr child on demand and throws if it already exists. parseContent assigns
	 * the field directly, so a second <ctrlPr> in the input replaces the first instead of
	 * throwing.
	 */
	private CtrlPropertiesElement addCtrlPr()
	{
		if (ctrlPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");

		ctrlPr = new CtrlPropertiesElement();
		return ctrlPr;
	}

	/** <summary>
	 * Gets delegate of a factory which creates child items for GroupChrPrElement.CtrlPr.
	 * </summary> */

	public final CtrlPropertiesElement.RunPropertiesGetter getAddCtrlPrDelegate()
	{
		return addCtrlPrDelegate;
	}


	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final CharValueElement getChr()
	{
		return chr;
	}

	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final HexIntValueElement getPos()
	{
		return pos;
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected  void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The start tag's local name is captured before the attributes are read, so the loop can
		// stop at the matching end tag.
		String endTagName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no end tag, so looping on would read into the content that
		// follows it.
		if (reader.isEmptyElement())
			return;

		int attrFlag;
		// isNext: after a skipped element the reader already stands on the next node
		boolean isNext = false;
		// After a subtree was skipped, skip() has already left the reader on the next node, so
		// read() is not called and that node is examined. Otherwise read() advances. The loop ends
		// at end of input or at an end element whose local name equals endTagName.
		while ((isNext && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), endTagName)))
		{
			// Text, whitespace and other non-element nodes are passed over.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				isNext = false;
				continue;
			}

			// Example: a child <m:pos> has local name "pos", index 1, so a new HexIntValueElement
			// parsed from the reader replaces pos. A repeated <m:pos> overwrites the earlier one.
			attrFlag = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
			isNext = false;
			switch(attrFlag)
			{
				case 0:
					chr = new CharValueElement(reader);
					break;
				case 1:
					pos = new HexIntValueElement(reader);
					break;
				case 2:
					vertJc = new HexIntValueElement(reader);
					break;
				case 3:
					ctrlPr = new CtrlPropertiesElement(reader);
					break;
				default:
					// Unrecognized children are skipped together with their subtree. isNext tells
					// the loop condition not to read again.
					reader.skip();
					isNext = true;
			}
		}

	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		// Only the outer element uses the caller's prefix and tag; children are always written
		// with "m".
		writer.writeStartElement(prefix, tagName,  null);
		// Absent children are omitted, and the output order does not depend on the order in which
		// the children were read.
		CharValueElement chrElement = chr;
		if (chrElement != null)
			chrElement.writeContent("m", writer, "chr");

		HexIntValueElement posElement = pos;
		if (posElement != null)
			posElement.writeContent("m", writer, "pos");

		HexIntValueElement vertJcElement = vertJc;
		if (vertJcElement != null)
			vertJcElement.writeContent("m", writer, "vertJc");

		CtrlPropertiesElement ctrlPrElement = ctrlPr;
		if (ctrlPrElement != null)
			ctrlPrElement.writeContent("m", writer, "ctrlPr");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate reports, through getDelegateId, a string naming the method it stands for.
		// The setters forward to the private setX methods. The ctrlPr getter forwards to
		// addCtrlPr, so it throws once a ctrlPr exists.
		addChrDelegate = new CharValueElement.ValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddChrInternal()";
			}
		};

		setChrDelegate = new CharValueElement.ValueSetter()
		{
			@Override
			public void apply(CharValueElement value)
			{
				setChr(value);
			}

			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
			}
		};

		addPosDelegate = new HexIntValueElement.HexIntValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddPosInternal()";
			}
		};

		setPosDelegate = new HexIntValueElement.HexIntValueSetter()
		{
			@Override
			public void apply(HexIntValueElement value)
			{
				setPos(value);
			}

			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_TopBotElementData)";
			}
		};

		addVertJcDelegate = new HexIntValueElement.HexIntValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddVertJcInternal()";
			}
		};

		setVertJcDelegate = new HexIntValueElement.HexIntValueSetter()
		{
			@Override
			public void apply(HexIntValueElement value)
			{
				setVertJc(value);
			}

			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetVertJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_TopBotElementData)";
			}
		};

		addCtrlPrDelegate = new CtrlPropertiesElement.RunPropertiesGetter()
		{
			@Override
			public CtrlPropertiesElement get()
			{
				return addCtrlPr();
			}

			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddCtrlPrInternal()";
			}
		};

		setCtrlPrDelegate = new CtrlPropertiesElement.RunPropertiesSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	/** <summary>
	 * Gets delegate of a method which imports into GroupChrPrElement.Chr.
	 * </summary> */

	public final CharValueElement.ValueSetter getSetChrDelegate()
	{
		return setChrDelegate;
	}

	/** <summary>
	 * Gets delegate of a method which imports into GroupChrPrElement.Pos.
	 * </summary> */

	public final HexIntValueElement.HexIntValueSetter getSetPosDelegate()
	{
		return setPosDelegate;
	}

	/** <summary>
	 * Gets delegate of a method which imports into GroupChrPrElement.VertJc.
	 * </summary> */

	public final HexIntValueElement.HexIntValueSetter getSetVertJcDelegate()
	{
		return setVertJcDelegate;
	}

	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final HexIntValueElement getVertJc()
	{
		return vertJc;
	}

	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final CtrlPropertiesElement getCtrlPr()
	{
		return ctrlPr;
	}

	public static abstract class GroupChrPrFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class GroupChrPrHandler extends com.aspose.slides.ms.System.Delegate
	{

		/** <summary>
		 * Calls a method referenced by this delegate. 
		 * </summary>
		 * <param name="objectArg0">An instance of GroupChrPrElement.</param> */

		abstract public void invoke(GroupChrPrElement objectArg0);
	}
}
