/*
 * Holds an optional limLowPr child and two MathArgument children, e and lim. parseContent fills
 * them from the reader according to the local name's position in ATTRIBUTE_NAMES and skips any
 * other element. writeContent emits limLowPr only when it is set, but always emits e and then lim.
 */
package com.aspose.slides.internal.odf;

public class LimLowElement extends ElementBase
{
	public LimLowElement()
	{
		init();
	}

	public LimLowElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private LimLowPrElement.LimLowPrFactory addLimLowPrDelegate;
	private LimLowPrElement.LimLowPrHandler setLimLowPrDelegate;
	/**
	 * Positions drive parseContent's switch: 0 limLowPr, 1 e, 2 lim.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("limLowPr", "e", "lim");

	private LimLowPrElement limLowPr;

	/**
	 * Creates the single limLowPr on demand and throws on a second call. The parse path assigns
	 * the field directly, so duplicates in the input simply overwrite.
	 */
	private LimLowPrElement addLimLowPr()
	{
		if (limLowPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <limLowPr> element can be added.");

		limLowPr = new LimLowPrElement();
		return limLowPr;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	/** <summary>
	 * Gets delegate of a factory which creates child items for LimLowElement.LimLowPr.
	 * </summary> */

	public final LimLowPrElement.LimLowPrFactory getAddLimLowPrDelegate()
	{
		return addLimLowPrDelegate;
	}


	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final LimLowPrElement getLimLowPr()
	{
		return limLowPr;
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
		// A self-closing element has no children and no end tag to look for.
		if (reader.isEmptyElement())
			return;

		int attrFlag;
		// isNext: after a skipped element the reader already stands on the next node
		boolean isNext = false;
		// Reading is skipped right after reader.skip(), which has already moved to the next node.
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
					limLowPr = new LimLowPrElement(reader);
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
		LimLowPrElement limLowPrElement = limLowPr;
		if (limLowPrElement != null)
			limLowPrElement.writeContent("m", writer, "limLowPr");

		// e and lim are used without a null check, so both must be set before writing.
		// onConstructed supplies empty arguments, and parsing replaces them when <e> or <lim>
		// appears.
		e.writeContent("m", writer, "e");
		lim.writeContent("m", writer, "lim");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Gives e and lim the non-null values that writeContent requires.
		e = new MathArgument();
		lim = new MathArgument();
	}

	@Override
	protected void initDelegates()
	{
		// The factory goes through addLimLowPr, so it keeps the one-limLowPr rule. getDelegateId
		// returns the string identifying the target method.
		addLimLowPrDelegate = new LimLowPrElement.LimLowPrFactory()
		{
			@Override
			public LimLowPrElement create()
			{
				return addLimLowPr();
			}

			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowElementData.AddLimLowPrInternal()";
			}
		};

		setLimLowPrDelegate = new LimLowPrElement.LimLowPrHandler()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowElementData.SetLimLowPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData)";
			}
		};
	}
}
