/*
 * Holds one float that is stored in the "val" attribute as an integer in hundredths, with NaN
 * meaning the attribute is absent. Parsing reads the attribute and skips every child element.
 * Writing scales the value back up and rounds it to an integer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PercentValueElement extends ElementBase
{
	/**
	 * Namespace declarations are skipped. The qualified name is tried first, and resolveName is
	 * the fallback.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (("xmlns").equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean matched = false;
			switch (PercentValueElement.valueAttrNames.indexOf(xmlReader.getName()))
			{
				case 0:
				{
					matched = true;
					// The text is parsed as a 64-bit integer and divided by 100, so "5000" becomes
					// 50.0 and "-250" becomes -2.5.
					this.value = NameValidator.toInt64(xmlReader.getValue()) / 100.0f;
					break;
				}

			}
			if (!matched && PercentValueElement.valueAttrNames.indexOf(this.resolveName(xmlReader)) == 0)
			{
				this.value = NameValidator.toInt64(xmlReader.getValue()) / 100.0f;
			}
		}
		xmlReader.moveToElement();
	}

	private float value;
	/**
	@return float
*/
	public final float getValue()
	{
		return this.value;
	}

	/**
	@param value float
*/
	public final void setValue(float value)
	{
		this.value = value;
	}

	@Override
	protected void resetFields()
	{
		// NaN marks "no value", and writeContent checks for it.
		this.value = Float.NaN;
	}

	/**
	@param xmlReader XmlReader
*/
	public PercentValueElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public PercentValueElement()
	{
		this.init();
	}

	/**
	@param xmlReader XmlReader
*/
	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return ;
		}
		boolean skipped = false;
		// After skip() the reader is on the next node, so skipped keeps the loop from reading past
		// it.
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				PercentValueElement.valueAttrNames.indexOf(xmlReader.getLocalName());
				switch (0)
				{
					case 0:
					default:
					{
						skipped = true;
						xmlReader.skip();
						break;
					}

				}

			}
			else
			{
				skipped = false;
			}
		}
	}

	/**
	@param prefix String
	@param writer OoxmlRelationshipWriter
	@param name String
*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// With NaN, no "val" is written and the element stays empty.
		if (!SingleUtil.isNaN(this.value))
		{
			// Reverses the parse with half-even rounding: 50.0 × 100 gives 5000, and 0.125 × 100 =
			// 12.5 rounds to 12.
			writer.writeUriAttribute("val", NameValidator.formatInt(TypeHelper.toInt32(MathUtil.roundHalfEven(this.value * 100.0f), 14)));
		}
		writer.writeEndElement();
	}

	private static final NameIndex valueAttrNames = new NameIndex(

		"val");

	@Override
	protected void onConstructed() {}

	@Override
	protected void initDelegates() {}

}
