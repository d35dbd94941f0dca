/*
 * Holds an optional limUppPr child and two MathArgument children, e and lim, in the same structure
 * as LimLowElement. parseContent assigns each child by its local name's position in
 * ATTRIBUTE_NAMES and skips unknown ones. writeContent emits limUppPr if it is set and then always
 * e and lim. The factory delegate uses LimUppPrElement's CtrlPrAdder type and creates limUppPr
 * through addLimUppPr.
 */
package com.aspose.slides.internal.odf;

public class LimUppElement extends ElementBase
{
	public LimUppElement()
	{
		init();
	}

	public LimUppElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private LimUppPrElement.CtrlPrAdder addLimUppPrDelegate;
	private LimUppPrElement.CtrlPrSetter setLimUppPrDelegate;
	/**
	 * parseContent's switch depends on this order: 0 limUppPr, 1 e, 2 lim.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("limUppPr", "e", "lim");

	private LimUppPrElement limUppPr;

	/**
	 * Creates limUppPr once and throws on a second call. The parse path writes the field directly,
	 * so repeated <limUppPr> elements in the input overwrite rather than throw.
	 */
	private LimUppPrElement addLimUppPr()
	{
		if (limUppPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <limUppPr> element can be added.");

		limUppPr = new LimUppPrElement();
		return limUppPr;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	/** <summary>
	 * Gets delegate of a factory which creates child items for LimUppElement.LimUppPr.
	 * </summary> */

	public final LimUppPrElement.CtrlPrAdder getAddLimUppPrDelegate()
	{
		return addLimUppPrDelegate;
	}


	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final LimUppPrElement getLimUppPr()
	{
		return limUppPr;
	}

	private MathArgument e;
	private MathArgument lim;

	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final MathArgument getE()
	{
		return e;
	}

	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final MathArgument getLim()
	{
		return lim;
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected  void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endTagName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag; returning here keeps the loop from consuming sibling
		// content.
		if (reader.isEmptyElement())
			return;

		int attrFlag;
		// isNext: after a skipped element the reader already stands on the next node
		boolean isNext = false;
		// After a skip the reader already sits on an unread node, so read() is not called on that
		// pass.
		while ((isNext && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), endTagName)))
		{
			// 1 is an element node, 15 an end element node
			if (reader.getNodeType() != 1)
			{
				isNext = false;
				continue;
			}

			attrFlag = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
			isNext = false;
			switch(attrFlag)
			{
				case 0:
					limUppPr = new LimUppPrElement(reader);
					break;
				case 1:
					e = new MathArgument(reader);
					break;
				case 2:
					lim = new MathArgument(reader);
					break;
				default:
					reader.skip();
					isNext = true;
			}
		}

	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName,  null);
		LimUppPrElement limUppPrElement = limUppPr;
		if (limUppPrElement != null)
			limUppPrElement.writeContent("m", writer, "limUppPr");

		// No null checks here: e and lim come from onConstructed or from parsing and must not be
		// null.
		e.writeContent("m", writer, "e");
		lim.writeContent("m", writer, "lim");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Non-null defaults, so writeContent can always write e and lim.
		e = new MathArgument();
		lim = new MathArgument();
	}

	@Override
	protected void initDelegates()
	{
		// invoke() forwards to addLimUppPr, so it fails once limUppPr exists.
		addLimUppPrDelegate = new LimUppPrElement.CtrlPrAdder()
		{
			@Override
			public LimUppPrElement invoke()
			{
				return addLimUppPr();
			}

			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppElementData.AddLimUppPrInternal()";
			}
		};

		setLimUppPrDelegate = new LimUppPrElement.CtrlPrSetter()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppElementData.SetLimUppPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppPrElementData)";
			}
		};
	}
}
