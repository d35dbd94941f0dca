package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.util.NameIndex;

/**
 * Represents a line dash.
 */
public final class LineDash  extends GeometryBase
{
	/**
	 * DrawingML preset dash value names, in alphabetical order.
	 */
	private static final NameIndex dashNames = new NameIndex(
		"dash", 
		"dashDot", 
		"dot", 
		"lgDash", 
		"lgDashDot", 
		"lgDashDotDot", 
		"solid", 
		"sysDash", 
		"sysDashDot", 
		"sysDashDotDot", 
		"sysDot");
	
	private int dashStyle;
	
	/**
	 * Initializes a new instance of the {@link LineDash} class.
	 */
	public LineDash()
	{
		// A default-constructed dash holds style 0.
		dashStyle = 0;
	}
	
	/**
	 * Initializes a new instance of the {@link LineDash} class.
	 *
	 * @param dashStyle the dash style.
	 */
	public LineDash(int dashStyle)
	{
		this.dashStyle = dashStyle;
	}
	
	@Override
	public Object cloneT()
	{
		return this.copy();
	}
	
	@Override
	public GeometryBase copy()
	{
		// The copy carries only the style, the class's sole field.
		return new LineDash(this.dashStyle);
	}
}
