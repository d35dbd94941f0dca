/*
 * Holds a radical's parsed children and writes them back out: optional properties, a degree
 * argument and a base argument. The reader constructor hands the XmlReader to parsing.
 * parseContent routes each child element, by its position in CHILD_NAMES, to a new child object.
 * writeContent emits the element with the properties first, then deg, then e. The properties can
 * also be supplied through the setter delegate, which stores the value through setRadPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadicalElementData extends ElementBase
{
	/**
	 * The order matters: cases 0, 1 and 2 in parseContent map to radPr, deg and e in this order.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("radPr", "deg", "e");

	private RadicalPropertiesElementData radPr;
	private MathArgument e;
	private MathArgument deg;
	private RadicalPropertiesElementData.RadicalPropertiesAdder radPrAdder;
	private RadicalPropertiesElementData.RadicalPropertiesSetter radPrSetter;

	public RadicalElementData()
	{
		super();
		init();
	}

	public RadicalElementData(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void setRadPr(RadicalPropertiesElementData value)
	{
		radPr = value;
	}

	private void readAttributes(XmlReader reader)
	{

	}

	public final MathArgument getE()
	{

		return e;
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

		// A self-closing element has no children to read, so parsing ends here and no child field
		// is assigned.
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

			// A repeated child replaces the earlier one, so the last occurrence wins. Names
			// outside the list go to skipElement.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					this.radPr = new RadicalPropertiesElementData(reader);
					break;

				case 1:
					deg = new MathArgument(reader);
					break;

				case 2:
					e = new MathArgument(reader);
					break;

				default:
					reader.skipElement();
					// skipElement leaves the reader on the following node, so the flag stops the
					// loop condition from calling read() again and passing over that node.
					skip = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{

		writer.writeStartElement(prefix, localName, null);

		if (radPr != null)
		{
			radPr.writeContent("m", writer, "radPr");
		}

		// Unlike radPr, deg and e are written without a null check, so both must be set first.
		// onConstructed gives them empty arguments.
		deg.writeContent("m", writer, "deg");
		e.writeContent("m", writer, "e");

		writer.writeEndElement(); // rad
	}

	@Override
	protected void onConstructed()
	{

		deg = new MathArgument();
		e = new MathArgument();
	}

	/**
	 * The adder carries only an identifier, while the setter stores the value it receives as
	 * radPr.
	 */
	@Override
	protected void initDelegates()
	{
		radPrAdder = new RadicalPropertiesElementData.RadicalPropertiesAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadElementData.AddRadPrInternal()";
			}
		};

		radPrSetter = new RadicalPropertiesElementData.RadicalPropertiesSetter()
		{
			@Override
			public void apply(RadicalPropertiesElementData value)
			{
				setRadPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadElementData.SetRadPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData)";
			}
		};
	}

	public final RadicalPropertiesElementData.RadicalPropertiesSetter getRadPrSetter()
	{

		return radPrSetter;
	}

	public final RadicalPropertiesElementData getRadPr()
	{
		return radPr;
	}

	public final MathArgument getDeg()
	{
		return deg;
	}
}
