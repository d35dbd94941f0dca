/*
 * Holds an inner shadow effect: blur radius, distance and direction attributes, plus at most one
 * color child chosen among six color element kinds. Parsing reads the attributes and scales their
 * raw integers into doubles and a float. It then walks the children and wraps the recognised color
 * element in an AnimationChildNode named after that element. writeContent reverses the scaling and
 * dispatches on that node's name to cast the stored value back to its class. For that reason the
 * name and the value type must stay paired as addColor and parseContent create them.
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

public class InnerShadowEffect extends ElementBase
{
	@SuppressWarnings({"FieldCanBeLocal"})
	private static final NameIndex colorNames = new NameIndex ("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "blurRad", "dist", "dir");

	public abstract static class InnerShadowSetter
		extends Delegate
	{
	}

	public abstract static class InnerShadowFactory
		extends Delegate
	{
		public abstract InnerShadowEffect create();
	}

	public InnerShadowEffect() {
		init ();
	}

	@Override
	protected void initDelegates ()
	{
		// colorAdder is the only delegate created here. It forwards to addColor and is exposed by
		// getColorAdder.
		colorAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return InnerShadowEffect.this.addColor(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData.AddColorInternal(System.String)";
			}
		};


	}

	public InnerShadowEffect (XmlReader xmlReader)
	{
		parseElement (xmlReader);
	}

	private AnimationChildNode color;
	public final AnimationChildNode getColor ()
	{
		return color;
	}

	private AnimationChildNode.NamedValueFactory colorAdder;

	/**
	 * Creates an empty color of the named kind; for example "hslClr" gives an AnimationChildNode
	 * holding a new HslColor. It throws if a color is already set, or if the name is not one of
	 * the six color kinds, which includes the attribute names blurRad, dist and dir.
	 */
	private AnimationChildNode addColor (String name)
	{
		if (color != null)
		{
			throw new Exception ("Color already is initialized.");
		}
		final AnimationChildNode namedValue;
		switch (colorNames.indexOf (name))
		{
			case 0:
			{
				namedValue = new AnimationChildNode ("scrgbClr", new ScRgbColor ());
				break;
			}
			case 1:
			{
				namedValue = new AnimationChildNode ("srgbClr", new RgbColor2 ());
				break;
			}
			case 2:
			{
				namedValue = new AnimationChildNode ("hslClr", new HslColor ());
				break;
			}
			case 3:
			{
				namedValue = new AnimationChildNode ("sysClr", new SysColorData ());
				break;
			}
			case 4:
			{
				namedValue = new AnimationChildNode ("schemeClr", new SchemeColor ());
				break;
			}
			case 5:
			{
				namedValue = new AnimationChildNode ("prstClr", new ColorTransforms ());
				break;
			}
			default:
			{
				throw new Exception (StringUtil.concat ("Wrong element: ", name));
			}
		}
		return color = namedValue;
	}

	private void readAttributes (XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute ())
		{
			// xmlns gets 9 and is dropped before the fallback lookup through resolveName.
			final int attributeIndex = "xmlns".equals(xmlReader.getAttributeName()) ? 9 : colorNames.indexOf (xmlReader.getLocalName ());
			switch (attributeIndex)
			{
				case 9:
				{
					continue;
				}
				case 6:
				{
					// Raw values are divided by 12700, so a blurRad of 50800 becomes 4.0.
					blurRadius = NameValidator.parseDoubleValue (xmlReader.getValue ()) / 12700.0;
					continue;
				}
				case 7:
				{
					distance = NameValidator.parseDoubleValue (xmlReader.getValue ()) / 12700.0;
					continue;
				}
				case 8:
				{
					// dir is parsed as an int and divided by 60000 in float, so 5400000 becomes
					// 90.0.
					direction = NameValidator.parseIntValue (xmlReader.getValue ()) / 60000.0f;
					continue;
				}
			}
			// Attributes not matched by local name get a second lookup on resolveName's result,
			// and only indexes 6 to 8 are acted on.
			switch (colorNames.indexOf (resolveName (xmlReader)))
			{
				case 6:
				{
					blurRadius = NameValidator.parseDoubleValue (xmlReader.getValue ()) / 12700.0;
					break;
				}
				case 7:
				{
					distance = NameValidator.parseDoubleValue (xmlReader.getValue ()) / 12700.0;
					break;
				}
				case 8:
				{
					direction = NameValidator.parseIntValue (xmlReader.getValue ()) / 60000.0f;
					break;
				}
			}
		}

		xmlReader.moveToElement ();
	}

	private double blurRadius;
	public final double getBlurRadius ()
	{
		return blurRadius;
	}

	public final void setBlurRadius (double value)
	{
		blurRadius = value;
	}

	private double distance;
	public final double getDistance ()
	{
		return distance;
	}

	public final void setDistance (double value)
	{
		distance = value;
	}

	private float direction;
	public final float getDirection ()
	{
		return direction;
	}

	public final void setDirection (float value)
	{
		direction = value;
	}

	@Override
	protected void resetFields ()
	{
		// Zero is also the value writeContent treats as absent, so a reset effect writes no
		// attributes.
		blurRadius = 0.0;
		distance = 0.0;
		direction = 0.0f;
	}

	@Override
	protected void parseContent (XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName ();
		readAttributes (xmlReader);
		if (xmlReader.isEmptyElement ())
		{
			return;
		}
		boolean wasSkipped = false;
		while ((wasSkipped && !xmlReader.isSkipPending ()) || xmlReader.read ())
		{
			// skip() already moves to the next node, so the next pass reads only if nothing was skipped
			wasSkipped = false;
			if (xmlReader.getNodeType () == 15 && StringUtil.nameEquals (xmlReader.getName (), elementName))
			{
				return;
			}
			if (xmlReader.getNodeType () != 1)
			{
				// do nothing
			}
			else
			{
				// Each recognised color child replaces color without the duplicate check that
				// addColor makes, so the last one read wins. Other children are skipped.
				switch (colorNames.indexOf (xmlReader.getName ()))
				{
					case 0:
					{
						color = new AnimationChildNode ("scrgbClr", new ScRgbColor (xmlReader));
						break;
					}
					case 1:
					{
						color = new AnimationChildNode ("srgbClr", new RgbColor2 (xmlReader));
						break;
					}
					case 2:
					{
						color = new AnimationChildNode ("hslClr", new HslColor (xmlReader));
						break;
					}
					case 3:
					{
						color = new AnimationChildNode ("sysClr", new SysColorData (xmlReader));
						break;
					}
					case 4:
					{
						color = new AnimationChildNode ("schemeClr", new SchemeColor (xmlReader));
						break;
					}
					case 5:
					{
						color = new AnimationChildNode ("prstClr", new ColorTransforms (xmlReader));
						break;
					}
					default:
					{
						xmlReader.skip ();
						wasSkipped = true;
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onConstructed ()
	{
	}

	@Override
	public void writeContent (String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// The element uses the caller's prefix, while the color child is written with prefix a.
		writer.writeStartElement (prefix, name, null);
		if (blurRadius != 0.0)
		{
			// Multiplies back by 12700 and rounds half to even before converting to long, so a
			// blurRadius of 4.0 writes 50800.
			writer.writeUriAttribute ("blurRad", NameValidator.formatLongValue (TypeHelper.toLong (MathUtil.roundHalfEven (blurRadius * 12700.0), 14)));
		}
		if (distance != 0.0)
		{
			writer.writeUriAttribute ("dist", NameValidator.formatLongValue (TypeHelper.toLong (MathUtil.roundHalfEven (distance * 12700.0), 14)));
		}
		if (direction != 0.0f)
		{
			// A direction of 90.0 times 60000 gives a dir of 5400000.
			writer.writeUriAttribute ("dir", NameValidator.formatIntValue (TypeHelper.toInt (MathUtil.roundHalfEven (direction * 60000.0f), 14)));
		}
		if (color != null)
		{
			// The cast is chosen by the stored name. A name outside indexes 0 to 5 writes no color
			// element.
			switch (colorNames.indexOf (color.getName ()))
			{
				case 0:
				{
					((ScRgbColor) color.getValue ()).writeContent ("a", writer, color.getName ());
					break;
				}
				case 1:
				{
					((RgbColor2) color.getValue ()).writeContent ("a", writer, color.getName ());
					break;
				}
				case 2:
				{
					((HslColor) color.getValue ()).writeContent ("a", writer, color.getName ());
					break;
				}
				case 3:
				{
					((SysColorData) color.getValue ()).writeContent ("a", writer, color.getName ());
					break;
				}
				case 4:
				{
					((SchemeColor) color.getValue ()).writeContent ("a", writer, color.getName ());
					break;
				}
				case 5:
				{
					((ColorTransforms) color.getValue ()).writeContent ("a", writer, color.getName ());
					break;
				}
			}
		}
		writer.writeEndElement ();
	}

	public final AnimationChildNode.NamedValueFactory getColorAdder ()
	{
		return colorAdder;
	}
}
