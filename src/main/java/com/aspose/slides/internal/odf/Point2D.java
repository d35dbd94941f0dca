/*
 * Holds a 2D point as two float offsets, x and y, each read from and written to an attribute. Each
 * value is accepted in two forms: a number ending in '%' is taken as is, while a bare integer is
 * divided by 1000. So "50%" and "50000" both give 50.0. On output, writer.transitional chooses
 * between the percent form and the value scaled by 1000 and rounded half-even. Child elements are
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Point2D extends ElementBase
{
	private static final NameIndex attributeTable = new NameIndex("x", "y");

	@Override
	protected void resetFields()
	{
		// NaN marks an offset that has been neither read nor set.
		xOffset = Float.NaN;
		yOffset = Float.NaN;
	}

	private float xOffset;

	private float yOffset;


	public abstract static class PointFactory extends MulticastDelegate
	{
		public abstract Point2D create();
	}

	public abstract static class PointSetter extends MulticastDelegate
	{
	}

	public Point2D()
	{

		init();

	}

	public Point2D(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = false;
switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 0:
					// For example, "25.5%" loses its sign and parses as 25.5, while "25500" gives
					// 25500 / 1000f = 25.5. The non-percent branch goes through parseInt, so it
					// accepts only whole numbers.
					xOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (NameValidator.parseInt(reader.getValue()) / 1000f);
					handled = true;
					break;
				case 1:
					yOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (NameValidator.parseInt(reader.getValue()) / 1000f);
					handled = true;
					break;
			}
			if (!handled)
			{
				// The fallback repeats the same two-form parse for a name matched only through
				// resolveName.
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 0:
						xOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (NameValidator.parseInt(reader.getValue()) / 1000f);
						break;
					case 1:
						yOffset = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (NameValidator.parseInt(reader.getValue()) / 1000f);
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public final float getXOffset()
	{
 return xOffset;
	}

	public final void setXOffset(float value)
	{
		xOffset = value;
	}

	public final float getYOffset()
	{
 return yOffset;
	}

	public final void setYOffset(float value)
	{
		yOffset = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getName();
		boolean skipped = false;

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		while (((skipped && !reader.isDoneReading()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), localName)))
		{
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}


// No child element is recognised, so each child is skipped whole, and the skipped flag keeps the
// loop from reading past the node that skip moved to.
switch (attributeTable.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// With transitional set, 25.5 is written as its float text plus "%". Otherwise 25.5 * 1000
		// = 25500, rounded half-even and formatted to at most 14 digits, which matches the integer
		// form readAttributes divides by 1000.
		writer.writeUriAttribute("x", (writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(xOffset), "%") : NameValidator.formatDecimal(TypeHelper.formatWithDigits(Double.valueOf(MathUtil.roundHalfEven(xOffset * 1000f)), 14))));
		writer.writeUriAttribute("y", (writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(yOffset), "%") : NameValidator.formatDecimal(TypeHelper.formatWithDigits(Double.valueOf(MathUtil.roundHalfEven(yOffset * 1000f)), 14))));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

}
