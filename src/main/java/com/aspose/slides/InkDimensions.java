package com.aspose.slides;

public class InkDimensions 
{
	/**
	 * Starts enabled. Scale starts at 0, which the writer treats as no sample rate, and it then
	 * skips this instance entirely.
	 */
	private boolean enabled = true;

	InkDimensions()
	{
	}

	/** 
	 Gets a value indicating whether this instance is enabled.
	 
	*/
	public final boolean isEnabled()
	{
		return enabled;
	}
	/** 
	 Sets a value indicating whether this instance is enabled.
	 
	 @param value <c>true</c> if enabled; otherwise, <c>false</c>.
	*/
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	private double scale;

	/** 
	 Gets the scale.
	 
	*/
	public final double getScale()
	{
		return scale;
	}
	/** 
	 Sets the scale.
	 
	 @param value The value.
	*/
	public final void setScale(double value)
	{
		scale = value;
	}
}
