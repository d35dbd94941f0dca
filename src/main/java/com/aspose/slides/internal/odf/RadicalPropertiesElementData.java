/*
 * Models the radical properties element, which has an optional degHide flag and an optional ctrlPr
 * child. Parsing fills them from an XmlReader by matching child names against CHILD_NAMES.
 * writeContent writes each child only if it is present, degHide before ctrlPr, always with the "m"
 * prefix. Callers can also build the object through delegates: the ctrlPr getter creates the
 * single allowed ctrlPr on demand, and the degHide setter stores an OnOffElement2. The nested
 * abstract delegate types let the owning radical element expose its own setter for this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadicalPropertiesElementData extends ElementBase
{
	/**
	 * Delegate whose apply receives a finished properties object; the radical element's instance
	 * stores it as its radPr.
	 */
	public abstract static class RadicalPropertiesSetter extends Delegate
	{
		public abstract void apply(RadicalPropertiesElementData value);
	}

	/**
	 * Carries only what Delegate provides and adds no method of its own.
	 */
	public abstract static class RadicalPropertiesAdder extends Delegate
	{
	}

	private static final NameIndex CHILD_NAMES = new NameIndex("degHide", "ctrlPr");

	private OnOffElement2 degHide;
	private OnOffElement2.ValueAdder degHideAdder;
	private CtrlPropertiesElement ctrlPr;
	private OnOffElement2.ValueSetter degHideSetter;
	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrGetter;
	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;

	public RadicalPropertiesElementData()
	{
		super();
		init();
	}

	public RadicalPropertiesElementData(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	/**
	 * Creates ctrlPr on demand and allows at most one. The first call returns a new empty element,
	 * and any later call throws because ctrlPr is no longer null. A ctrlPr read by parsing counts
	 * too, so a call after parsing one throws.
	 */
	private CtrlPropertiesElement createCtrlPr()
	{

		if (ctrlPr != null)
			throw new Exception("Only one <ctrlPr> element can be added.");

		return ctrlPr = new CtrlPropertiesElement();
	}

	private void setDegHide(OnOffElement2 value)
	{
		degHide = value;
	}

	private void readAttributes(XmlReader reader)
	{

	}

	public final CtrlPropertiesElement getCtrlPr()
	{

		return ctrlPr;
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

			// Case 0 is degHide and case 1 is ctrlPr, following CHILD_NAMES. A repeated child
			// overwrites the earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					this.degHide = new OnOffElement2(reader);
					break;

				case 1:
					ctrlPr = new CtrlPropertiesElement(reader);
					break;

				default:
					reader.skipElement();
					// Set so that the next loop pass looks at the node skipElement already moved
					// to, instead of reading past it.
					skip = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{

		writer.writeStartElement(prefix, localName, null);

		// Both children are optional, so an object holding neither writes an empty element.
		if (degHide != null)
		{
			degHide.writeContent("m", writer, "degHide");
		}

		if (ctrlPr != null)
		{
			ctrlPr.writeContent("m", writer, "ctrlPr");
		}

		writer.writeEndElement(); // radPr
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{
		degHideAdder = new OnOffElement2.ValueAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.AddDegHideInternal()";
			}
		};

		degHideSetter = new OnOffElement2.ValueSetter()
		{
			@Override
			public void apply(OnOffElement2 value)
			{
				setDegHide(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.SetDegHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};

		// The getter goes through createCtrlPr, so it inherits the one-ctrlPr limit and throws on
		// a second request.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.AddCtrlPrInternal()";
			}
		};

		// This setter overrides only the identifier and does not assign ctrlPr.
		ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public final OnOffElement2.ValueSetter getDegHideSetter()
	{

		return degHideSetter;
	}

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrGetter()
	{

		return ctrlPrGetter;
	}

	public final OnOffElement2 getDegHide()
	{
		return degHide;
	}
}
