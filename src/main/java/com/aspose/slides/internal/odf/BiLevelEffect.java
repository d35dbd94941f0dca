/*
 * Holds one threshold value, read from and written back to a "thresh" attribute. No child content
 * is kept. The constructors hand off to the base class, and parseContent reads the attributes
 * before skipping every child element up to the matching end tag. writeContent writes the element
 * again, scaling the threshold to the form the writer's mode expects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BiLevelEffect extends ElementBase
{
	/**
	 * A one-entry table where index 0 is "thresh". parseContent also looks child names up in it,
	 * but its switch has only a default case, so every child element is skipped.
	 */
	private final static com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex(
			"thresh");

	/**
	 * Set to NaN by resetFields; it changes only when a thresh attribute is read or setThreshold
	 * is called.
	 */
	private float threshold;

	public BiLevelEffect()
	{
		init();
	}

	public BiLevelEffect(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * Visits each attribute and skips those with the xmlns prefix. It matches the local name first
	 * and the name from resolveName second, and both paths parse thresh the same way.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean flag1;
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				flag1 = true;
			}
			else
			{
				flag1 = false;
			}
			if (!flag1)
			{
				boolean flag = false;
				switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
				{
					case 0:

						// A value ending in '%' is read as a percentage, so "50%" gives 50.
						// Any other value is divided by 1000, so "50000" also gives 50. An empty
						// value makes charAt throw.
						threshold = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%' ? 
									com.aspose.slides.ms.System.Xml.NameValidator.parseFloat(
										com.aspose.slides.ms.System.StringUtil.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)) :
									com.aspose.slides.ms.System.Xml.NameValidator.parseFloat(reader.getAttributeValue()) / 1000f;
						flag = true;
						break;

					default:

						break;
				}
				if (!flag && ATTRIBUTE_NAMES.indexOf(resolveName(reader)) == 0)
				{
					threshold = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%' ?
								com.aspose.slides.ms.System.Xml.NameValidator.parseFloat(
									com.aspose.slides.ms.System.StringUtil.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)) :
								com.aspose.slides.ms.System.Xml.NameValidator.parseFloat(reader.getAttributeValue()) / 1000f;
				}
			}
		}
		// Moves back from the attributes to the element node, because isEmptyElement and the child
		// loop in parseContent read from there.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		threshold = Float.NaN;
	}

	public final void setThreshold(float field)
	{
		threshold = field;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String s = reader.getLocalName();
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			// true when skip() has already moved the reader to the next node
			boolean flag = false;
			do
			{
				// Calls read unless the last pass skipped a node and isAtEndOfElement is false.
				// When read returns false, input has ended and the loop stops.
				if (!((!flag || reader.isAtEndOfElement()) && !reader.read()))
				{
					if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.matches(reader.getLocalName(), s))
					{
						break;
					}
					flag = false;
					if (reader.getNodeType() == XmlNodeKind.Element)
					{
						switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
						{
							default:
								reader.skip();
								flag = true;
								break;
						}
					}
				}
				else
				{
					break;
				}
			}
			while (true);
		}
	}

	@Override
	public void writeContent(String s, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlrelationshipwriter, String s1)
	{
		ooxmlrelationshipwriter.writeStartElement(s, s1, null);
		// In transitional mode the stored value is written with a percent sign, so 50 becomes
		// "50%". Otherwise the value times 1000 is rounded half-even, so 50 becomes "50000", which
		// readAttributes turns back into 50.
		ooxmlrelationshipwriter.writeUriAttribute("thresh", 
			ooxmlrelationshipwriter.transitional ?
				com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(threshold),"%") :
				com.aspose.slides.ms.System.Xml.NameValidator.formatDecimal(
					com.aspose.slides.internal.runtime.TypeHelper.formatDouble(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(threshold * 1000f)), 14)));
		ooxmlrelationshipwriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public final float getThreshold()
	{
		return threshold;
	}
}
