package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class Point implements IPoint
{
	/**
	 * Time starts as NaN, meaning no time set, and the formula starts empty rather than null.
	 */
	private float time = Float.NaN;
	private String formula = "";
	private Object value;

	public Point()
	{
	}

	/**
	 * Unlike setValue, this constructor stores value without passing it through validateValue.
	 */
	public Point(float time, Object value, String formula)
	{
		this.time = time;
		this.value = value;
		this.formula = formula;
	}

	/**
	 * Accepts Boolean, ColorFormat, Float, Integer or String. Any other type throws PptxException,
	 * so a call that returns gives true.
	 */
	final boolean validateValue(Object value)
	{
		if (!(
			TypeHelper.isInstanceOf(value,Boolean.class)
			|| TypeHelper.isInstanceOf(value,ColorFormat.class)
			|| TypeHelper.isInstanceOf(value,Float.class)
			|| TypeHelper.isInstanceOf(value,Integer.class)
			|| TypeHelper.isInstanceOf(value,String.class)))
		{
			throw new PptxException("Animation.Point, invalid property value type");
		}

		return true;
	}

	/** Gets the formula of this point.
	 
	  */
	final public String getFormula()
	{
		return formula;
	}

	/** Gets the time (time axis) of point.
	  * The <c>time</c> could be <c>NaN</c>.
	 
	  */
	final public float getTime()
	{
		return time;
	}

	/** Gets the value (value axis) of point.
	 
	  */
	final public Object getValue()
	{
		return value;
	}

	/** Sets the formula of this point.
	 
	  */
	final public void setFormula(String value)
	{
		formula = value;
	}

	/** Sets the time (time axis) of point.
	 
	  */
	final public void setTime(float value)
	{
		time = value;
	}

	/** Sets the value (value axis) of point.
	  * Only the following property values are supported:
	  *  Boolean, Color, Number, String
	 
	  */
	final public void setValue(Object value)
	{
		// Validation runs before assignment, so a rejected value leaves the previous value in
		// place.
		validateValue(value);
		this.value = value;
	}
}
