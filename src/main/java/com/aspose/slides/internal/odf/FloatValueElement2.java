/*
 * Holds one float that is read from and written to a "val" attribute, with NaN meaning no value.
 * Reading accepts two spellings: a number followed by "%", taken as is, or an integer in
 * thousandths. Writing picks the spelling from the writer's transitional flag. Child elements are
 * passed over.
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

public class FloatValueElement2 extends ElementBase
{
	/**
	 * Namespace declarations are skipped. Each attribute is matched on its qualified name first,
	 * with resolveName as the fallback for names that did not match.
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
			switch (FloatValueElement2.valueAttrNames.indexOf(xmlReader.getName()))
			{
				case 0:
				{
					matched = true;
					// "25%" loses the sign and parses 25 as a double. "25000" has no sign, so it
					// parses as an int and is divided by 1000, which also gives 25.0. An empty
					// value makes charAt(-1) throw StringIndexOutOfBoundsException.
					this.value = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)) : (NameValidator.toInt32(xmlReader.getValue()) / 1000.0f));
					break;
				}

			}
			if (!matched && FloatValueElement2.valueAttrNames.indexOf(this.resolveName(xmlReader)) == 0)
			{
				this.value = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)) : (NameValidator.toInt32(xmlReader.getValue()) / 1000.0f));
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
		// NaN is the marker that writeContent checks before leaving the attribute out.
		this.value = Float.NaN;
	}

	/**
	@param xmlReader XmlReader
*/
	public FloatValueElement2(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public FloatValueElement2()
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
		// Once skip() has moved the reader onto the next node, skipped makes the next pass inspect
		// that node instead of calling read().
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				FloatValueElement2.valueAttrNames.indexOf(xmlReader.getLocalName());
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
		// With no value, no "val" is written and the element stays empty.
		if (!SingleUtil.isNaN(this.value))
		{
			// Transitional output appends "%" to the float text, so 25 becomes "25%". Otherwise
			// the value is scaled by 1000 and rounded half to even, so 12.5 becomes 12500.
			writer.writeUriAttribute("val", writer.transitional ? StringUtil.concat(NameValidator.floatToString(this.value), "%") : NameValidator.formatInt(TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(this.value * 1000.0f)), 14)));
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
