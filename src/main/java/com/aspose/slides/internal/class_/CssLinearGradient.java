/*
 * Turns a linear gradient into CSS-like text: a prefix, a direction part, then one hex color per
 * stop with an optional fractional position, and a closing parenthesis. Direction codes 0 to 3
 * give a fixed two-letter corner token. Code 4 gives the angle, converted to a number and
 * formatted in the en-US culture.
 */
package com.aspose.slides.internal.class_;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.css.StyleResolver;
import com.aspose.slides.internal.csslength.Length;
import com.aspose.slides.internal.cssvalue.CssAngle;
import com.aspose.slides.internal.cssvalue.GradientStop;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class CssLinearGradient extends CssImage
{
	private final int direction;
	private final CssAngle angle;
	private final IGenericList<GradientStop> stops;
	
	public CssLinearGradient(int direction, CssAngle angle, IGenericList<GradientStop> stops)
	{
		// Passes a fixed kind code to the base image type.
		super((byte) 1);
		this.direction = direction;
		this.angle = angle;
		this.stops = stops;
	}

	public final int getDirection( )
	{
		return direction;
	}

	public final CssAngle getAngle( )
	{
		return angle;
	}
	
	@Override
	public String toString( )
	{
		TextBuilder sb = new TextBuilder( );
		sb.append("linear-gradient" + "(");
		// A code outside 0 to 4, or code 4 with no angle, leaves this empty, so the text runs
		// straight from the opening parenthesis to the first stop.
		String directionStr = StringUtil.EMPTY;
		switch (getDirection())
		{
			case 0 :
				directionStr = "tl";
				break;
			case 1 :
				directionStr = "tr";
				break;
			case 2 :
				directionStr = "bl";
				break;
			case 3 :
				directionStr = "br";
				break;
			case 4 :
				if (getAngle( ) != null)
				{
					// Units other than 10, 11 and 12 leave the value at zero. Unit 11 uses the
					// factor 180/pi, which turns radians into degrees; for example 1.5708 becomes
					// about 90.
					float value = 0.0f;
					switch (getAngle( ).getNumber( ).getUnit( ))
					{
						case 10 :
							value = getAngle( ).getNumber( ).getValue( );
							break;
						case 11 :
							// value * 180 / PI
							value = ((float) ((getAngle( ).getNumber( ).getValue( ) * 180.0) / 3.141592653589793));
							break;
						case 12 :
							// value * 0.9
							value = ((float) (getAngle( ).getNumber( ).getValue( ) * 0.9));
							break;
						default :
							break;
					}

					// Formatting with the en-US culture keeps a dot as the decimal separator
					// whatever the default locale is.
					directionStr = SingleUtil.toStringWithProvider(value, StyleResolver.enUsCulture);
				}
				break;
		}
		sb.append(directionStr);
		IGenericEnumerator<GradientStop> enumerator = stops.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				GradientStop color = enumerator.next();
				sb.appendFormat(", #{0}", Int32Helper.toHexString(color.getColor( ).toArgb( ), "X4"));
				// Only positions with unit code 1 are written, divided by 100, so 50 becomes 0.5.
				// A stop with a null position or any other unit gets no position at all.
				if (color.getPosition( ) != null && color.getPosition( ).getUnit( ) == 1)
				{
					sb.appendFormat(Length.DEFAULT, 
							" " + "{0}",
							SingleUtil.toStringWithProvider(color.getPosition( ).getValue( ) / 100.0f, StyleResolver.enUsCulture));
				}
			}
		}
		finally
		{
			// Disposing in the finally block still releases the enumerator if formatting a stop
			// throws.
			if (TypeHelper.is(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		sb.append(")");
		return sb.toString( );
	}
}
