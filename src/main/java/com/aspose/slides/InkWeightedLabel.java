package com.aspose.slides;

/**
 * Holds a weight and a label. They start as 0 and null, and the setters accept any value.
 */
public class InkWeightedLabel 
{
	private double weight;

	InkWeightedLabel()
	{
	}

	/** 
	 Gets the weight.
	 
	*/
	public final double getWeight()
	{
		return weight;
	}
	/** 
	 Sets the weight.
	 
	 @param value The value.
	*/
	public final void setWeight(double value)
	{
		weight = value;
	}

	private String label;

	/** 
	 Sets the label.
	 
	 @param value The value.
	*/
	public final void setLabel(String value)
	{
		label = value;
	}

	/** 
	 Gets the label.
	 
	*/
	public final String getLabel()
	{
		return label;
	}
}
