/*
 * Holds a hue-shift effect, read from and written to the hue and amt attributes of an XML element.
 * The hue is stored as an angle in degrees and the amount as a percent. The XmlReader constructor
 * fills the fields through parseElement, which leads to parseContent and readAttributes; the
 * no-argument constructor calls init instead. writeContent writes the element back and leaves out
 * any attribute whose value is zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HueEffect extends ElementBase
{
	/**
	 * Indices match the readAttributes switch cases: 0 is hue and 1 is amt.
	 */
	private static final NameIndex attributeNames = new NameIndex("hue", "amt");
	
	private float hue;
	private float amount;

	public HueEffect() { init(); }

	public HueEffect(XmlReader reader) { parseElement(reader); }

	/**
	 * Each attribute is matched first by its qualified name, then by the name resolveName gives.
	 * Attributes with the xmlns prefix are skipped, and names matching neither entry are ignored.
	 */
	private void readAttributes(XmlReader reader) 
	{
		while(reader.moveToNextAttribute())
		{ 
			if("xmlns".equals(reader.getPrefix())) 
			{continue;}
			boolean contentProcessed = false;
			switch(attributeNames.indexOf(reader.getName()))
			{
				case 0://hue
					// The value is in 60000ths of a degree, so "5400000" gives 90.0.
					hue = NameValidator.toInt32(reader.getValue()) / 60000.0F; contentProcessed = true; break;
				case 1://amt
					// A value ending in % is a plain percent, so "50%" gives 50.0. Any other value
					// is in thousandths of a percent, so "50000" also gives 50.0. An empty value
					// throws from charAt.
					amount = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt64(reader.getValue()) / 1000.0F; contentProcessed = true; break;
			}
			if(contentProcessed)
			{continue;}
			switch(attributeNames.indexOf(resolveName(reader)))
			{
				case 0://hue
					hue = NameValidator.toInt32(reader.getValue()) / 60000.0F; break;
				case 1://amt
					amount = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt64(reader.getValue()) / 1000.0F; break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so parseContent's
		// isEmptyElement and read calls act on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		hue = 0;
		amount = 0;
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		boolean cont = false;
		readAttributes(reader);
		if(reader.isEmptyElement()) { return; }
		// cont is set after skip(), which already moves the reader forward
		for(;(cont && !reader.isEof())|| reader.read();) 
		{
			cont = false;
			if(reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))
			{
				switch(reader.getNodeType())
				{
					case 1:
						attributeNames.indexOf(reader.getLocalName());
						reader.skip();
						cont = true;
						break;
				}
			}
			else { break; }
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name,null);

		if(hue != 0)
		{
			// Converts back to 60000ths of a degree with half-even rounding, so 90.0 is written as
			// "5400000".
			writer.writeUriAttribute("hue", NameValidator.formatInt32(TypeHelper.toInt32(MathUtil.roundHalfEven(hue * 60000), 14)));
		}
		if(amount != 0)
		{
			// Transitional writers get the percent followed by a % sign. Other writers get
			// thousandths, rounded half-even, so 50.0 becomes "50000".
			writer.writeUriAttribute("amt", writer.transitional ? StringUtil.concat(NameValidator.formatSingle(amount), "%") : NameValidator.formatInt32(TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(amount * 1000)), 14)));
		}
		writer.writeEndElement();
	}

	public final void setHue(float value)
	{ hue = value; }

	public final float getHue()
	{return hue; }

	public final void setAmount(float value)
	{ amount = value; }

	public final float getAmount()
	{return amount; }
}
