package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Holds the source fields of an InkML trace. Member names differ from those fields: brushRef
 * carries xmlId, name the manufacturer, kind the model, category the serial number, tag the
 * specification reference, and unit the description.
 */
public class InkTraceProperties 
{
	InkTraceProperties()
	{
	}

	private String brushRef;

	/** 
	 Gets the brush reference.
	 
	*/
	public final String getBrushRef()
	{
		return brushRef;
	}
	/** 
	 Sets the brush reference.
	 
	 @param value The value.
	*/
	public final void setBrushRef(String value)
	{
		brushRef = value;
	}

	/**
	 * Channel properties are looked up through this mapping when reading, so they are dropped
	 * while it is null.
	 */
	private com.aspose.slides.SegmentGroup mapping;

	/** 
	 Gets the mapping.
	 
	*/
	public final SegmentGroup getMapping()
	{
		return mapping;
	}
	/** 
	 Sets the mapping.
	 
	 @param value The value.
	*/
	public final void setMapping(SegmentGroup value)
	{
		mapping = value;
	}

	/**
	 * Null unless a sample rate was read or set.
	 */
	private com.aspose.slides.InkDimensions dimensions;

	/** 
	 Gets the dimensions.
	 
	*/
	public final InkDimensions getDimensions()
	{
		return dimensions;
	}
	/** 
	 Sets the dimensions.
	 
	 @param value The value.
	*/
	public final void setDimensions(InkDimensions value)
	{
		dimensions = value;
	}

	/**
	 * Holds the latency. A value of 0 means none, and the latency is then not written.
	 */
	private double rate;

	/** 
	 Gets the rate.
	 
	*/
	public final double getRate()
	{
		return rate;
	}
	/** 
	 Sets the rate.
	 
	 @param value The value.
	*/
	public final void setRate(double value)
	{
		rate = value;
	}

	private com.aspose.slides.InkInfo sourceProperties;

	/** 
	 Sets the source properties.
	 
	 @param value The value.
	*/
	public final void setSourceProperties(InkInfo value)
	{
		sourceProperties = value;
	}

	/** 
	 Gets the source properties.
	 
	*/
	public final InkInfo getSourceProperties()
	{
		return sourceProperties;
	}

	private String kind;

	/** 
	 Sets the kind.
	 
	 @param value The value.
	*/
	public final void setKind(String value)
	{
		kind = value;
	}

	/** 
	 Gets the kind.
	 
	*/
	public final String getKind()
	{
		return kind;
	}

	private List<Object> sourceList;

	/** 
	 Gets the source list.
	 
	*/
	public final List<Object> getSourceList()
	{
		return sourceList;
	}

	private String name;

	/** 
	 Gets the name.
	 
	*/
	public final String getName()
	{
		return name;
	}
	/** 
	 Sets the name.
	 
	 @param value The value.
	*/
	public final void setName(String value)
	{
		name = value;
	}

	private String category;

	/** 
	 Gets the category.
	 
	*/
	public final String getCategory()
	{
		return category;
	}
	/** 
	 Sets the category.
	 
	 @param value The value.
	*/
	public final void setCategory(String value)
	{
		category = value;
	}

	private String tag;

	/** 
	 Gets the tag.
	 
	*/
	public final String getTag()
	{
		return tag;
	}
	/** 
	 Sets the tag.
	 
	 @param value The value.
	*/
	public final void setTag(String value)
	{
		tag = value;
	}

	private String unit;

	/** 
	 Gets the unit.
	 
	*/
	public final String getUnit()
	{
		return unit;
	}
	/** 
	 Sets the unit.
	 
	 @param value The value.
	*/
	public final void setUnit(String value)
	{
		unit = value;
	}
}
