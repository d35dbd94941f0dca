package com.aspose.slides;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.runtime.Event;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class PictureFrameColorFormat
{
	private ColorFormat colorFormat;
        
	PictureFrameColorFormat(IPictureFrame pictureFrame)
	{
		colorFormat = new ColorFormat((ParentContainer) pictureFrame);
		// By this point listenerHolder's initializer has already set changeListener, so this
		// notify runs. No subscriber can have registered yet.
		this.setColorType((byte)-1);
	}

	/**
	 * NaN means "not set". The same applies to lumMod and satMod, so callers must test with isNaN,
	 * not ==.
	 */
	private float tint = Float.NaN;
	/**
	 * Returns the tint
	 * 
	 * @return Float.NaN if the property is not set
	 */
	public final float getTint()
	{
		return tint;
	}

	private float lumMod = Float.NaN;
	/**
	 * Returns the LumMod value
	 * 
	 * @return Float.NaN if the property is not set
	 */
	public final float getLumMod()
	{
		return lumMod;
	}

	private float satMod = Float.NaN;
	/**
	 * Returns the SatMod value
	 * 
	 * @return Float.NaN if the property is not set
	 */
	public final float getSatMod()
	{
		return satMod;
	}

	/**
	 * Fires on every setter call, even when the value is unchanged.
	 */
	final void notifyChanged()
	{
		if (changeListener != null)
			changeListener.onChanged();
	}

	private byte colorType = -1;
	/**
	 * Returns the color type of this object
	 * 
	 * @return The color type, or -1 if it is not set
	 */
	public final byte getColorType()
	{
                return colorType;
	}
	/**
	 * Sets the color type of this object
	 * 
	 * @param value Value to set the color type to
	 */
	public final void setColorType(byte value)
	{
                colorType = value;

		notifyChanged();
	}

	/**
	 * Specifies the tint
	 * 
	 * @param value The value to set tint to
	 */
	public final void setTint(float value)
	{
		tint = value;

		notifyChanged();
	}

	/**
	 * Gets the scheme color of the underlying color format. Use
	 * setSchemeColor to set this property.
	 * 
	 * @return A value from SchemeColor
	 */
	public final int getSchemeColor()
	{
		return colorFormat.getSchemeColor();
	}
	/**
	 * Sets the scheme color of the underlying color format. Use
	 * getSchemeColor to read this property back out.
	 * 
	 * @param value The color to set
	 */
	public final void setSchemeColor(int value)
	{
		// This does not change colorType.
		colorFormat.setSchemeColor(value);
		notifyChanged();
	}

	/**
	 * Applies a color objects data to the color format
	 *  
	 * @param color The color object to use
	 */
	public final void applyColor(Color color)
	{
		colorFormat.setInternalColor(color.toInternalColor());

		notifyChanged();
	}

	/**
	 * Checks if the color type is unset
	 * 
	 * @return True if the color type is unset; False otherwise
	 */
	public final boolean isUnset()
	{
		// Only the color type is checked; tint, LumMod and SatMod may still be set.
		return (getColorType() == -1);
	}

	/**
	 * Builds the color with the set LumMod and SatMod transforms applied
	 * 
	 * @return The resulting color
	 */
	public final Color buildColor()
	{
		// Clearing first keeps repeated calls from stacking transforms. Tint is never applied
		// here.
		colorFormat.getColorTransform().clear();

		if (!SingleUtil.isNaN(lumMod))
		{
			colorFormat.getColorTransform().add(16, lumMod);
		}

		if (!SingleUtil.isNaN(satMod))
		{
			colorFormat.getColorTransform().add(15, satMod);
		}

		return colorFormat.getComputedColor();
	}
	/**
	 * Sets the SatMod value
	 * 
	 * @param value Value to assign to the SatMod
	 */
	public final void setSatMod(float value)
	{
		satMod = value;
		notifyChanged();
	}

        /**
         * Set only by listenerHolder's initializer. An explicit initializer placed after
         * listenerHolder would overwrite it.
         */
        private ChangeListener changeListener;

	final Event<ChangeListener> listenerHolder = new Event<ChangeListener>()
	{
		{
			PictureFrameColorFormat.this.changeListener = new ChangeListener() {
				@Override
				public void onChanged() {
				   // Forwards one change to every subscriber, in the order they are held.
				   for (Iterator iterator = invocationList.iterator(); iterator.hasNext();) {
					   ChangeListener listener = (ChangeListener) iterator.next();
					   listener.onChanged();
				   }
				}
			};
		}
	};

	/**
	 * Sets the LumMod value
	 * 
	 * @param value Value to assign to the LumMod
	 */
	public final void setLumMod(float value)
	{
		lumMod = value;
		notifyChanged();
	}

	// "#rrggbb" for color type 1, otherwise "none"
	final String toHexString()
	{
		// Example: ARGB 0xFF336699 formats as "ff336699"; taking 6 characters from index 2 drops
		// the alpha and gives "#336699".
		return (this.getColorType() == 1) ? ("#" + StringExtensions.substring(StringExtensions.format("{0:x8}", this.buildColor().toArgb()), 2, 6)) : "none";
	}
}
