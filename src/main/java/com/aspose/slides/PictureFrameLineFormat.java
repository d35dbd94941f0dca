package com.aspose.slides;

public class PictureFrameLineFormat extends PictureFrameColorFormat
{
	PictureFrameLineFormat(IPictureFrame pictureFrame)
	{
		super(pictureFrame);
	}

	/**
	 * NaN means "not set", so compare with isNaN, not ==.
	 */
	private double lineWidth = Double.NaN;
	/**
	 * Gets the line width
	 * 
	 * @return The lineWidth as a double, Double.NaN if it is not set
	 */
	public final double getLineWidth() {
		return lineWidth;
	}

	/**
	 * -1 means "not set", matching the unset color type convention.
	 */
	private byte lineStyle = -1;
	/**
	 * Gets the line style
	 * 
	 * @return The lineStyle as a byte, -1 if it is not set
	 */
	public final byte getLineStyle()
	{
		return lineStyle;
	}

	/**
	 * Sets the line width
	 * 
	 * @param value Values to set the lineWidth to
	 */
	public final void setLineWidth(double value)
	{
		// No range check; NaN or negative widths are stored as given.
		lineWidth = (double) value;

		notifyChanged();
	}

	/**
	 * Sets the line style
	 * 
	 * @param value Value to set the lineStyle to
	 */
	public final void setLineStyle(byte value)
	{
		// Both setters notify listeners through the inherited notifyChanged.
		lineStyle = (byte)value;
		notifyChanged();
	}
}
