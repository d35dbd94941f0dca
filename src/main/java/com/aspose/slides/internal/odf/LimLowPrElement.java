/*
 * Holds at most one ctrlPr child. Parsing builds a CtrlPropertiesElement from the reader for a
 * <ctrlPr> child and skips every other child element. Writing emits the start tag with the
 * caller's prefix and name, then the ctrlPr under "m" if it is set, then the end tag.
 * addCtrlPrDelegate exposes the private addCtrlPr, which creates the child once and throws on a
 * repeat.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LimLowPrElement extends ElementBase
{
	public LimLowPrElement()
	{
		init();
	}

	public LimLowPrElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("ctrlPr");

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected  void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Remembered so the loop stops at this element's own end tag and not at a nested one's.
		String str = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		// skip: after a skipped element the reader already stands on the next node
		boolean skip = false;
		while ((skip && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), str)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skip = false;
				continue;
			}

			// "ctrlPr" is the only name, at index 0. A later <ctrlPr> replaces an earlier one
			// without the duplicate check that addCtrlPr makes.
			if (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()) == 0)
			{
				ctrlPr = new CtrlPropertiesElement(reader);
				skip = false;
				// skip stays false, so the next pass calls read() to move on past the parsed
				// child.
				continue;
			}

			// Any other element is skipped along with its subtree. skip stops the next pass from
			// reading past the node where skip() landed.
			reader.skip();
			skip = true;
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName,  null);
		CtrlPropertiesElement ctrlPrElement = ctrlPr;
		if (ctrlPrElement != null)
			ctrlPrElement.writeContent("m", writer, "ctrlPr");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	private CtrlPropertiesElement.RunPropertiesGetter addCtrlPrDelegate;
	private CtrlPropertiesElement.RunPropertiesSetterBase setCtrlPrDelegate;

	@Override
	protected void initDelegates()
	{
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
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData.AddCtrlPrInternal()";
			}
		};

		setCtrlPrDelegate = new CtrlPropertiesElement.RunPropertiesSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return
				"Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	/** <summary>
	 * Gets delegate of a factory which creates child items for LimLowPrElement.CtrlPr.
	 * </summary> */

	public final CtrlPropertiesElement.RunPropertiesGetter getAddCtrlPrDelegate()
	{
		return addCtrlPrDelegate;
	}


	/** <summary>
	 * Gets child element.
	 * </summary> */

	public final CtrlPropertiesElement getCtrlPr()
	{
		return ctrlPr;
	}

	private CtrlPropertiesElement ctrlPr;

	/**
	 * Throws if ctrlPr is already set, so the factory delegate can create the child only once per
	 * element.
	 */
	private CtrlPropertiesElement addCtrlPr()
	{
		if (ctrlPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");

		ctrlPr = new CtrlPropertiesElement();
		return ctrlPr;
	}

	/**
	 * Delegate whose create() returns a LimLowPrElement; LimLowElement's implementation goes
	 * through addLimLowPr.
	 */
	public static abstract class LimLowPrFactory extends com.aspose.slides.ms.System.Delegate
	{

		/** <summary>
		 * Calls a method referenced by this delegate. 
		 * </summary> */

		abstract public LimLowPrElement create();
	}

	public static abstract class LimLowPrHandler extends com.aspose.slides.ms.System.Delegate
	{
	}
}
