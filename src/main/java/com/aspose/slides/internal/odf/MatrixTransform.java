/*
 * Holds a 2D matrix of scale, skew and translation, read from the sx, sy, kx, ky, tx and ty
 * attributes of an XML element and written back by writeContent. Scales are kept as percents,
 * skews as degrees and translations as points. Each value is converted from its stored integer
 * unit while reading and back to it while writing. resetFields sets both scales to 100 and the
 * rest to 0, and writeContent leaves out any attribute still at that default.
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

public class MatrixTransform extends ElementBase
{
	/**
	 * Indices 0 to 5 match the readAttributes switch cases, in this order.
	 */
	private static final NameIndex attributeNames = new NameIndex("sx", "sy", "kx", "ky", "tx", "ty");
	
	/**
	 * Stored as a percent, where 100 means no scaling.
	 */
	private float scaleX;
	private float skewX;
	private float scaleY;
	private float skewY;
	/**
	 * Stored in points, converted from EMUs at 12700 per point.
	 */
	private double transX;
	private double transY;

	public MatrixTransform() { init(); }

	public MatrixTransform(XmlReader reader) { parseElement(reader); }

	/**
	 * Uses the same two-step lookup as the other elements: qualified name first, then the name
	 * resolveName gives. Attributes with the xmlns prefix and unknown names are skipped.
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
				case 0://sx
					// "50%" and "50000" both give 50.0. A % suffix marks a plain percent;
					// otherwise the value is in thousandths of a percent.
					scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt64(reader.getValue()) / 1000.0F; contentProcessed = true; break;
				case 1://sy
					scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt64(reader.getValue()) / 1000.0F; contentProcessed = true; break;
				case 2://kx
					// kx feeds skewX and ky feeds skewY. Both are in 60000ths of a degree, so
					// "1800000" gives 30.0.
					skewX = NameValidator.toInt32(reader.getValue()) / 60000.0F; contentProcessed = true; break;
				case 3://ky
					skewY = NameValidator.toInt32(reader.getValue()) / 60000.0F; contentProcessed = true; break;
				case 4://tx
					// The value is in EMUs, so "127000" gives 10.0 points.
					transX = NameValidator.toDouble(reader.getValue()) / 12700; contentProcessed = true; break;
				case 5://ty
					transY = NameValidator.toDouble(reader.getValue()) / 12700; contentProcessed = true; break;
			}
			if(contentProcessed)
			{continue;}
			switch(attributeNames.indexOf(resolveName(reader)))
			{
				case 0://sx
					scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt64(reader.getValue()) / 1000.0F; break;
				case 1://sy
					scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt64(reader.getValue()) / 1000.0F; break;
				case 2://kx
					skewX = NameValidator.toInt32(reader.getValue()) / 60000.0F; break;
				case 3://ky
					skewY = NameValidator.toInt32(reader.getValue()) / 60000.0F; break;
				case 4://tx
					transX = NameValidator.toDouble(reader.getValue()) / 12700; break;
				case 5://ty
					transY = NameValidator.toDouble(reader.getValue()) / 12700; break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Both scales default to 100 percent, and writeContent treats that value as absent.
		scaleX = 100;
		scaleY = 100;
		skewX = 0;
		skewY = 0;
		transX = 0;
		transY = 0;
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

		if(scaleX != 100)
		{
			// Transitional writers get the percent followed by a % sign. Other writers get
			// thousandths, rounded half-even, so 50.0 becomes "50000".
			writer.writeUriAttribute("sx", writer.transitional ? StringUtil.concat(NameValidator.formatSingle(scaleX), "%") : NameValidator.formatInt32(TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(scaleX * 1000)), 14)));
		}
		if(scaleY != 100)
		{
			writer.writeUriAttribute("sy", writer.transitional ? StringUtil.concat(NameValidator.formatSingle(scaleY), "%") : NameValidator.formatInt32(TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(scaleY * 1000)), 14)));
		}
		if(skewX != 0)
		{
			writer.writeUriAttribute("kx", NameValidator.formatInt32(TypeHelper.toInt32(MathUtil.roundHalfEven(skewX * 60000), 14)));
		}
		if(skewY != 0)
		{
			writer.writeUriAttribute("ky", NameValidator.formatInt32(TypeHelper.toInt32(MathUtil.roundHalfEven(skewY * 60000), 14)));
		}
		if(transX != 0)
		{
			// Converts points back to EMUs as a 64-bit integer, so 10.0 becomes "127000".
			writer.writeUriAttribute("tx", NameValidator.formatInt64(TypeHelper.toInt64(MathUtil.roundHalfEven(transX * 12700), 14)));
		}
		if(transY != 0)
		{
			writer.writeUriAttribute("ty", NameValidator.formatInt64(TypeHelper.toInt64(MathUtil.roundHalfEven(transY * 12700), 14)));
		}
		writer.writeEndElement();
	}
}
