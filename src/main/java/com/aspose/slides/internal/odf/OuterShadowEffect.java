/*
 * Reads and writes an outer shadow effect. Attributes are converted on input to points, degrees
 * and percent, and back to integer units on output, where only values that differ from the
 * defaults set in resetFields are written. At most one colour child of six kinds is kept in an
 * AnimationChildNode together with its element name. That name later selects the cast and tag in
 * writeContent. colorFactory, set in initDelegates, lets other code create the colour by name
 * through createColor, which refuses a second colour or an unknown name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OuterShadowEffect extends ElementBase {
 
 
	public abstract static class ShadowEffectBase extends Delegate
	{

	}
 
	public abstract static class ShadowOwner extends Delegate
	{
		public abstract OuterShadowEffect getOwner();

	}
	/**
	 * Parsed from "b"; resetFields uses it, and writeContent omits "algn" whenever the alignment
	 * still equals it.
	 */
	public static final byte defaultAlignment = AlignmentConverter2.parse("b");
	/**
	 * One index serves two purposes: positions 0 to 5 are colour element names and 6 to 14 are
	 * attribute names. The case numbers in createColor, parseAttributes, parseContent and
	 * writeContent all depend on this order.
	 */
	private static final NameIndex colorElementNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "blurRad", "dist", "dir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");
	private float skewX;
	private float skewY;
	private byte alignment;
	private boolean rotateWithShape;
	private double distance;
	private AnimationChildNode color;
	private double blurRadius;
	private float direction;
	private AnimationChildNode.NamedValueFactory colorFactory;
	private float scaleX;
	private float scaleY;

	public OuterShadowEffect()		
	{
		init();
	}

	public OuterShadowEffect(XmlReader reader)
	{
		parseElement(reader);
	}


	private AnimationChildNode createColor(String elementName)
	{
		// The guard applies only to factory creation; parseContent assigns color directly, so a
		// second colour child there replaces the first.
		if (color != null)
		{
			throw new Exception("Color already is initialized.");
		}
		switch (colorElementNames.indexOf(elementName))
		{
			case 0:
				color = new AnimationChildNode("scrgbClr", new ScRgbColor());
				break;
			case 1:
				color = new AnimationChildNode("srgbClr", new RgbColor2());
				break;
			case 2:
				color = new AnimationChildNode("hslClr", new HslColor());
				break;
			case 3:
				color = new AnimationChildNode("sysClr", new SysColorData());
				break;
			case 4:
				color = new AnimationChildNode("schemeClr", new SchemeColor());
				break;
			case 5:
				color = new AnimationChildNode("prstClr", new ColorTransforms());
				break;

			// Attribute names at positions 6 to 14 are in the index too, but they land here and
			// throw as wrong elements.
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", elementName));
		}
		return color;
	}
 
	
	private void parseAttributes(XmlReader reader)
	{
 		while(reader.moveToNextAttribute())
		{
 			if("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean recognized = true;

			// Lengths are stored in EMU (12700 per point), angles in 1/60000 degree,
			// scales either as a percentage string or in thousandths of a percent.
			switch (colorElementNames.indexOf(reader.getName()))
			{
				case 6:
					// Example: blurRad="63500" gives 63500 / 12700 = 5.0 points.
					blurRadius = NameValidator.parseLong(reader.getValue()) / 12700.0;
					break;
				case 7:
					distance = NameValidator.parseLong(reader.getValue()) / 12700.0;
					break;
				case 8:
					// Example: dir="5400000" gives 5400000 / 60000 = 90 degrees.
					direction = NameValidator.parseInt(reader.getValue()) / 60000.0f;
					break;
				case 9:
					// Example: "50%" strips the sign and gives 50.0; "50000" gives 50000 / 1000 =
					// 50.0, the same percent. An empty value makes charAt(-1) throw
					// StringIndexOutOfBoundsException.
					scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.parseFloat(reader.getValue()) / 1000.0f;
					break;
				case 10:
					scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.parseFloat(reader.getValue()) / 1000.0f;
					break;
				case 11:
					skewX = NameValidator.parseInt(reader.getValue()) / 60000.0f;
					break;
				case 12:
					skewY = NameValidator.parseInt(reader.getValue()) / 60000.0f;
					break;
				case 13:
					alignment = AlignmentConverter2.parse(reader.getValue());
					break;
				case 14:
					rotateWithShape = NameValidator.parseBoolean(reader.getValue());
					break;

				default:
					recognized = false;
					break;
			}
			if (recognized)
			{
				continue;
			}
			
			// Retries the lookup with the name resolved by resolveName, applying the same
			// conversions; names unknown here too are ignored.
			switch (colorElementNames.indexOf(resolveName(reader)))
			{
				case 6:
					blurRadius = NameValidator.parseLong(reader.getValue()) / 12700.0;
					break;
				case 7:
					distance = NameValidator.parseLong(reader.getValue()) / 12700.0;
					break;
				case 8:
					direction = NameValidator.parseInt(reader.getValue()) / 60000.0f;
					break;
				case 9:
					scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.parseFloat(reader.getValue()) / 1000.0f;
					break;
				case 10:
					scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.parseFloat(reader.getValue()) / 1000.0f;
					break;
				case 11:
					skewX = NameValidator.parseInt(reader.getValue()) / 60000.0f;
					break;
				case 12:
					skewY = NameValidator.parseInt(reader.getValue()) / 60000.0f;
					break;
				case 13:
					alignment = AlignmentConverter2.parse(reader.getValue());
					break;
				case 14:
					rotateWithShape = NameValidator.parseBoolean(reader.getValue());
					break;
			}
		}
		// Returns the reader to the element node so parseContent can test isEmptyElement and scan
		// the children.
		reader.moveToElement();
	}

	public final float getDirection()
	{
		return direction;
	}

	public final float getScaleX()
	{
		return scaleX;
	}

	public final float getScaleY()
	{
		return scaleY;
	}

	@Override
	protected void resetFields()
	{
		blurRadius = 0.0;
		distance = 0.0;
		direction = 0;
		// Scales are in percent, so 100 means unscaled; writeContent leaves out "sx" and "sy" at
		// this value.
		scaleX = 100;
		scaleY = 100;
		skewX = 0;
		skewY = 0;
		alignment = defaultAlignment;
		rotateWithShape = true;
	}

	public final void setAlignment(byte value)
	{
		alignment = value;
	}

	public final void setBlurRadius(double value)
	{
		blurRadius = value;
	}

	public final void setDirection(float value)
	{
		direction = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
 		String rootElement = reader.getLocalName();
		parseAttributes(reader);
		if(reader.isEmptyElement())
			return;
		
		// Node type 1 is an element, 15 an end element; the skip flag is cleared whenever the scan restarts.
		nextNode:
		while (true)
		{
			boolean skipRead = false;
			while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), rootElement)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue nextNode;
				}

				// A colour child is parsed from the reader and wrapped with its tag name. Any
				// other element, including names 6 to 14 used as elements, is skipped.
				switch (colorElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						color = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
						continue nextNode;
					case 1:
						color = new AnimationChildNode("srgbClr", new RgbColor2(reader));
						continue nextNode;
					case 2:
						color = new AnimationChildNode("hslClr", new HslColor(reader));
						continue nextNode;
					case 3:
						color = new AnimationChildNode("sysClr", new SysColorData(reader));
						continue nextNode;
					case 4:
						color = new AnimationChildNode("schemeClr", new SchemeColor(reader));
						continue nextNode;
					case 5:
						color = new AnimationChildNode("prstClr", new ColorTransforms(reader));
						continue nextNode;

					default:
						reader.skip();
						skipRead = true;
						// Continues the inner loop without resetting skipRead, because skip() has
						// already positioned the reader on the next node.
						continue;
				}
			}

			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxmlWriter, String localName)
	{
		oxmlWriter.writeStartElement(prefix, localName, null);
		// Zero is the default and is omitted. Otherwise points go back to EMU with half-even
		// rounding, e.g. 2.5 points becomes 31750.
		if (blurRadius != 0.0)
		{
			oxmlWriter.writeAttribute("blurRad", NameValidator.formatLong(TypeHelper.toLong(MathUtil.roundHalfEven(blurRadius * 12700.0), 14)));
		}
		if (distance != 0.0)
		{
			oxmlWriter.writeAttribute("dist", NameValidator.formatLong(TypeHelper.toLong(MathUtil.roundHalfEven(distance * 12700.0), 14)));
		}
		// The casts reduce to comparing the float value with 0, so any non-zero direction is
		// written.
		if ((float)((double)direction) != (float)((double)0))
		{
			oxmlWriter.writeAttribute("dir", NameValidator.formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(direction * 60000.0f), 14)));
		}
		if ((float)((double)scaleX) != (float)((double)100))
		{
			// The transitional form writes percent text such as "50%"; the other form writes
			// thousandths, so 50 becomes "50000".
			oxmlWriter.writeAttribute("sx", oxmlWriter.transitional ? StringUtil.concat(NameValidator.formatFloat(scaleX), "%") : NameValidator.formatInt(TypeHelper.toInt(Double.valueOf(MathUtil.roundHalfEven(scaleX * 1000.0f)), 14)));
		}
		if ((float)((double)scaleY) != (float)((double)100))
		{
			oxmlWriter.writeAttribute("sy", oxmlWriter.transitional ? StringUtil.concat(NameValidator.formatFloat(scaleY), "%") : NameValidator.formatInt(TypeHelper.toInt(Double.valueOf(MathUtil.roundHalfEven(scaleY * 1000.0f)), 14)));
		}
		if ((float)((double)skewX) != (float)((double)0))
		{
			oxmlWriter.writeAttribute("kx", NameValidator.formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(skewX * 60000.0f), 14)));
		}
		if ((float)((double)skewY) != (float)((double)0))
		{
			oxmlWriter.writeAttribute("ky", NameValidator.formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(skewY * 60000.0f), 14)));
		}
		if (alignment != defaultAlignment)
		{
			oxmlWriter.writeAttribute("algn", AlignmentConverter2.format(alignment));
		}
		// true is the default and is never written; only false appears, as "0".
		if (!rotateWithShape)
		{
			oxmlWriter.writeAttribute("rotWithShape", rotateWithShape ? "1" : "0");
		}
		if (color != null)
		{
			// The stored tag name selects the concrete type to cast the value to. It is written
			// with the fixed "a" prefix under that same tag.
			switch (colorElementNames.indexOf(color.getName()))
			{
				case 0:
					((ScRgbColor)color.getValue()).writeContent("a", oxmlWriter, color.getName());
					break;
				case 1:
					((RgbColor2)color.getValue()).writeContent("a", oxmlWriter, color.getName());
					break;
				case 2:
					((HslColor)color.getValue()).writeContent("a", oxmlWriter, color.getName());
					break;
				case 3:
					((SysColorData)color.getValue()).writeContent("a", oxmlWriter, color.getName());
					break;
				case 4:
					((SchemeColor)color.getValue()).writeContent("a", oxmlWriter, color.getName());
					break;
				case 5:
					((ColorTransforms)color.getValue()).writeContent("a", oxmlWriter, color.getName());
					break;

			}
		}

		oxmlWriter.writeEndElement();
	}

	public final void setRotateWithShape(boolean value)
	{
		rotateWithShape = value;
	}

	public final float getSkewX()
	{
		return skewX;
	}

	@Override
	protected void onConstructed()
	{
	}

	public final void setScaleY(float value)
	{
		scaleY = value;
	}

	public final float getSkewY()
	{
		return skewY;
	}

	@Override
	protected void initDelegates()
	{
		// The factory forwards to createColor, so each call either stores and returns a new empty
		// colour for that name or throws.
		this.colorFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return createColor(name);
	        }
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData.AddColorInternal(System.String)";
	        }
		};

 	}
	public final void setDistance(double value)
	{
		distance = value;
	}

	public final void setScaleX(float value)
	{
		scaleX = value;
	}

	public final AnimationChildNode.NamedValueFactory getColorFactory()
	{
		return colorFactory;
	}

	public final void setSkewX(float value)
	{
		skewX = value;
	}

	public final byte getAlignment()
	{
		return alignment;
	}

	public final double getBlurRadius()
	{
		return blurRadius;
	}

	public final void setSkewY(float value)
	{
		skewY = value;
	}

	public final boolean isRotateWithShape()
	{
		return rotateWithShape;
	}

	public final double getDistance()
	{
		return distance;
	}

	public final AnimationChildNode getColor()
	{
		return color;
	}

}
