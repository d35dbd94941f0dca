/*
 * Holds a pre-sub-superscript structure: optional properties plus the sub, sup and base e
 * arguments. It is read from an XmlReader by matching child names. It is written back under the
 * "m" prefix as the properties if present, then sub, sup and e. The properties object can also be
 * created once on demand through the getter delegate, which calls createSPrePr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SubSupElementData extends ElementBase
{
	/**
	 * The cases 0 to 3 in parseContent follow this order: sPrePr, sub, sup, e.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("sPrePr", "sub", "sup", "e");

	private SubSupPropertiesElementData sPrePr;
	private MathArgument sup;
	private MathArgument sub;
	private MathArgument e;
	private SubSupPropertiesElementData.SubSupPropertiesGetter sPrePrGetter;
	private SubSupPropertiesElementData.SubSupPropertiesSetter sPrePrSetter;

	public SubSupElementData()
	{
		super();
		init();
	}

	public SubSupElementData(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	/**
	 * The first call creates and keeps an empty properties object. Any call after sPrePr is set,
	 * whether by this method or by parsing, throws.
	 */
	private SubSupPropertiesElementData createSPrePr()
	{

		if (sPrePr != null)
			throw new Exception("Only one <sPrePr> element can be added.");

		return sPrePr = new SubSupPropertiesElementData();
	}

	private void readAttributes(XmlReader reader)
	{

	}

	public final MathArgument getSup()
	{

		return sup;
	}

	public final MathArgument getE()
	{

		return e;
	}

	@Override
	protected void resetFields()
	{

	}

	public final MathArgument getSub()
	{

		return sub;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{

		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;

		// after a skip the reader already stands on the next node
		while ((skip && !reader.atEndOfElement()) || reader.read())
		{
			skip = false;

			// 15: end element, 1: element
			if (reader.nodeType() == 15 && StringExtensions.equals(reader.getLocalName(), elementName))
				return;
			else if (reader.nodeType() != 1)
				continue;

			// Input order does not matter here, since writeContent fixes the output order. A
			// repeated child replaces the earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					this.sPrePr = new SubSupPropertiesElementData(reader);
					break;

				case 1:
					sub = new MathArgument(reader);
					break;

				case 2:
					sup = new MathArgument(reader);
					break;

				case 3:
					e = new MathArgument(reader);
					break;

				default:
					reader.skipElement();
					// Marks that skipElement already moved the reader, so the next pass uses the
					// current node rather than reading past it.
					skip = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{

		writer.writeStartElement(prefix, localName, null);

		if (sPrePr != null)
		{
			sPrePr.writeContent("m", writer, "sPrePr");
		}

		// The three arguments are written without null checks, so each must be set. onConstructed
		// gives all three empty MathArgument values.
		sub.writeContent("m", writer, "sub");
		sup.writeContent("m", writer, "sup");
		e.writeContent("m", writer, "e");

		writer.writeEndElement(); // sPre
	}

	@Override
	protected void onConstructed()
	{

		sub = new MathArgument();
		sup = new MathArgument();
		e = new MathArgument();
	}

	@Override
	protected void initDelegates()
	{
		sPrePrGetter = new SubSupPropertiesElementData.SubSupPropertiesGetter()
		{
			@Override
			public SubSupPropertiesElementData get()
			{
				return createSPrePr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPreElementData.AddSPrePrInternal()";
			}
		};

		// Overrides only the identifier and never assigns sPrePr; creation goes through the getter
		// instead.
		sPrePrSetter = new SubSupPropertiesElementData.SubSupPropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPreElementData.SetSPrePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData)";
			}
		};
	}

	public final SubSupPropertiesElementData.SubSupPropertiesGetter getSPrePrGetter()
	{

		return sPrePrGetter;
	}

	public final SubSupPropertiesElementData getSPrePr()
	{
		return sPrePr;
	}
}
