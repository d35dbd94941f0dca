/*
 * Holds a 3D translation in points, read from the dx, dy and dz attributes of an XML element and
 * written back by writeContent. The attribute values are in EMUs at 12700 per point. resetFields
 * sets all three components to NaN, so a component that is never read or set stays NaN. Unlike the
 * other elements here, writeContent writes all three attributes every time.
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

public class Translation3D extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("dx", "dy", "dz");
	
	private double dx;
	private double dz;
	private double dy;

	public Translation3D() { init(); }

	public Translation3D(XmlReader reader) { parseElement(reader); }

	/**
	 * Matches each attribute by its qualified name first, then by the name resolveName gives.
	 * Attributes with the xmlns prefix and unknown names are skipped.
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
				case 0://dx
					// The value is in EMUs, so "25400" gives 2.0 points.
					dx = NameValidator.toDouble(reader.getValue()) / 12700; contentProcessed = true; break;
				case 1://dy
					dy = NameValidator.toDouble(reader.getValue()) / 12700; contentProcessed = true; break;
				case 2://dz
					dz = NameValidator.toDouble(reader.getValue()) / 12700; contentProcessed = true; break;
			}
			if(contentProcessed)
			{continue;}
			switch(attributeNames.indexOf(resolveName(reader)))
			{
				case 0://dx
					dx = NameValidator.toDouble(reader.getValue()) / 12700; break;
				case 1://dy
					dy = NameValidator.toDouble(reader.getValue()) / 12700; break;
				case 2://dz
					dz = NameValidator.toDouble(reader.getValue()) / 12700; break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// NaN marks a component that was not given.
		dx = Double.NaN;
		dy = Double.NaN;
		dz = Double.NaN;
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

		// Converts points back to EMUs with half-even rounding, so 2.0 is written as "25400".
		writer.writeUriAttribute("dx", NameValidator.formatInt64(TypeHelper.toInt64(MathUtil.roundHalfEven(dx * 12700), 14)));
		writer.writeUriAttribute("dy", NameValidator.formatInt64(TypeHelper.toInt64(MathUtil.roundHalfEven(dy * 12700), 14)));
		writer.writeUriAttribute("dz", NameValidator.formatInt64(TypeHelper.toInt64(MathUtil.roundHalfEven(dz * 12700), 14)));
		writer.writeEndElement();
	}

	public final void setDx(double value)
	{ dx = value; }

	public final double getDx()
	{return dx; }

	public final void setDy(double value)
	{ dy = value; }

	public final double getDy()
	{return dy; }

	public final void setDz(double value)
	{ dz = value; }

	public final double getDz()
	{return dz; }
}
