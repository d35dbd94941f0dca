/*
 * Holds the properties of a pre-sub-superscript, whose only recognised child is ctrlPr. It is
 * filled either by parsing an XmlReader, where any other element is skipped, or by the getter
 * delegate, which creates the single allowed ctrlPr. writeContent writes the ctrlPr when present,
 * always with the "m" prefix, so an empty object writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SubSupPropertiesElementData extends ElementBase
{
	/**
	 * Delegate type with no method of its own; the owning element's instance of it carries only an
	 * identifier and stores no value.
	 */
	public abstract static class SubSupPropertiesSetter extends Delegate
	{
	}

	/**
	 * Delegate whose get returns a properties object; the owning element's instance creates it
	 * through createSPrePr.
	 */
	public abstract static class SubSupPropertiesGetter extends Delegate
	{
		public abstract SubSupPropertiesElementData get();
	}

	private static final NameIndex CHILD_NAMES = new NameIndex("ctrlPr");

	private CtrlPropertiesElement ctrlPr;
	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;
	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrGetter;

	public SubSupPropertiesElementData()
	{
		super();
		init();
	}

	public SubSupPropertiesElementData(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * The first call returns a new empty ctrlPr and keeps it. Any later call throws, as does a
	 * call after a ctrlPr was parsed.
	 */
	private CtrlPropertiesElement createCtrlPr()
	{

		if (ctrlPr != null)
			throw new Exception("Only one <ctrlPr> element can be added.");

		return ctrlPr = new CtrlPropertiesElement();
	}

	@Override
	protected void resetFields()
	{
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

			// Only index 0 is handled, so every child other than ctrlPr falls to skipElement. A
			// second ctrlPr replaces the first.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					ctrlPr = new CtrlPropertiesElement(reader);
					break;

				default:
					reader.skipElement();
					// Lets the next pass handle the node skipElement moved to, without an extra
					// read().
					skip = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{

		writer.writeStartElement(prefix, localName, null);

		if (ctrlPr != null)
		{
			ctrlPr.writeContent("m", writer, "ctrlPr");
		}

		writer.writeEndElement(); // sPrePr
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Exposed through getCtrlPrGetter. Each call goes through createCtrlPr and so obeys its
		// one-ctrlPr limit.
		ctrlPrGetter = new CtrlPropertiesElement.RunPropertiesGetter()
		{
			@Override
			public CtrlPropertiesElement get()
			{
				return createCtrlPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData.AddCtrlPrInternal()";
			}
		};

		// Overrides only the identifier and never assigns ctrlPr.
		ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrGetter()
	{

		return ctrlPrGetter;
	}

	public final CtrlPropertiesElement getCtrlPr()
	{
		return ctrlPr;
	}
}
