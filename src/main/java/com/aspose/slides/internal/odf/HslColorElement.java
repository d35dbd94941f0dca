/*
 * Holds a color given as hue, saturation and luminance floats, read from and written to the
 * attributes of a single XML element. Parsing reads the three attributes and then steps past every
 * child element without keeping any, so only the attributes survive a round trip. Writing turns
 * each nonzero value back into its attribute form. The form used for sat and lum depends on
 * whether the writer is in transitional mode. A value of zero is never written, which matches the
 * zero defaults that resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HslColorElement extends ElementBase {
	private float lum;
	private float hue;
	/**
	 * Position in this index is the key every switch uses: 0 is hue, 1 is sat and 2 is lum.
	 */
	private static final NameIndex hslTags = new NameIndex("hue", "sat", "lum");
	private float sat;
	public HslColorElement()
	{
		init();
	}
	public HslColorElement(XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(XmlReader r)
	{
		// Namespace declarations are skipped so they never reach the switches below.
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getAttributePrefix()))
			{
				continue;
			}
			// sat and lum accept either a percentage ("50%") or thousandths of a percent
			if (hslTags.indexOf(r.getLocalName()) != 0 && hslTags.indexOf(r.getLocalName()) != 1 && hslTags.indexOf(r.getLocalName()) != 2) switch (hslTags.indexOf(resolveName(r)))
			{
				case 0:
					// A value of "5400000" becomes a hue of 90.0.
					hue = NameValidator.parseInt(r.getAttributeValue()) / (float)60000;
					break;
				case 1:
					// A trailing '%' is cut off and the rest is parsed as a plain number, so "50%"
					// stores 50.0; any other text goes through parseThousandths and is then
					// divided by 1000.
					sat = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%' ?
							(float)NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0, r.getAttributeValue().length() - 1)) :
							NameValidator.parseThousandths(r.getAttributeValue()) / (float)1000;
					break;
				case 2:
					lum = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%' ?
							(float)NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0, r.getAttributeValue().length() - 1)) :
							NameValidator.parseThousandths(r.getAttributeValue()) / (float)1000;
					break;
			}
			else switch (hslTags.indexOf(r.getLocalName()))
			{
				case 0:
					hue = NameValidator.parseInt(r.getAttributeValue()) / (float)60000;
					break;
				case 1:
					sat = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%' ?
							(float)NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0, r.getAttributeValue().length() - 1)) :
							NameValidator.parseThousandths(r.getAttributeValue()) / (float)1000;
					break;
				case 2:
					lum = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%' ?
							(float)NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0, r.getAttributeValue().length() - 1)) :
							NameValidator.parseThousandths(r.getAttributeValue()) / (float)1000;
					break;
			}
		}
		// Returning to the element is needed because parseContent next asks isEmptyElement and
		// reads onward from the element, not from the last attribute.
		r.moveToElement();
	}

			@Override protected void parseContent(XmlReader r)
			{
				String localName = r.getName();
				readAttributes(r);
				if (r.isEmptyElement())
				{
					return;
				}
				boolean canSkipRead = false;
				// The loop stops at the end tag whose name matches the element's own name. After
				// r.skip() the reader already sits on the following node, so canSkipRead makes the
				// next pass test that node instead of reading past it.
				while ((canSkipRead && !r.isEof() || r.readNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equalsName(r.getName(), localName)))
				{
					canSkipRead = false;
					if (r.getNodeType() != XmlNodeKind.Element)
					{
						continue;
					}
					// No tag has a case here, so every child element is skipped whole and nothing
					// inside it is kept.
					switch (hslTags.indexOf(r.getName()))
					{
						default:
							r.skip(); canSkipRead = true; break;
					}
				}
			}

			@Override public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
			{
				w.writeStartElement(prefix, localName, null);

				// hue goes back to the attribute unit with half-even rounding, so 90.0 writes
				// "5400000".
				if (hue != 0)
				{
					w.writeUriAttribute("hue", NameValidator.formatInt(TypeHelper.castToInt(MathUtil.roundHalfEven(hue * 60000), 14)));
				}
				if (sat != 0)
				{
					// In transitional mode sat is written as a number followed by '%'; otherwise
					// it is multiplied by 1000 and rounded, so 50.0 writes "50000".
					w.writeUriAttribute("sat", w.transitional ? StringUtil.concat(NameValidator.formatFloat(sat), "%") : NameValidator.formatInt(TypeHelper.castToInt(Double.valueOf(MathUtil.roundHalfEven(sat * 1000)), 14)));
				}
				if (lum != 0)
				{
					w.writeUriAttribute("lum", w.transitional ? StringUtil.concat(NameValidator.formatFloat(lum), "%") : NameValidator.formatInt(TypeHelper.castToInt(Double.valueOf(MathUtil.roundHalfEven(lum * 1000)), 14)));
				}

				w.writeEndElement();
			}

			/**
			 * Zero for all three means writeContent writes none of these attributes.
			 */
			@Override protected void resetFields()
			{
				hue = 0;
				sat = 0;
				lum = 0;
			}

			@Override protected void onConstructed()
			{
			}

			@Override protected void initDelegates()
			{
			}

			public final float getHue()
			{
				return hue;
			}

			public final void setHue(float value)
			{
				hue = value;
			}

			public final float getSat()
			{
				return sat;
			}

			public final void setSat(float value)
			{
				sat = value;
			}

			public final float getLum()
			{
				return lum;
			}

			public final void setLum(float value)
			{
				lum = value;
			}

}
