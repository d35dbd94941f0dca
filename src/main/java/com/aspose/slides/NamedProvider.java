/*
 * Measures a stored name string as text, taking its font and colour from the DataTableLayout
 * passed in. Layout, arrangement and shape setup are no-ops and rotation is 0, so only
 * createLayout produces a size.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.DrawingColor;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.DrawingSizeF;

public class NamedProvider extends AutoShapeTextMeasurer {
	private DataTableLayout provider;

	NamedProvider(Object name, DataTableLayout provider) {
		super();

		this.provider = provider;
		// The name argument must be a String or null, as it is cast here.
		setName((String)name);
	}
	
	final String getProviderName() {
		return name;
	}
	
	final DrawingFont getDrawingFont() {
		return getFontInfo();
	}

	@Override
	protected DrawingFont getFontInfo() {
		return provider.getFont();
	}

	@Override
	protected DrawingColor getColorInfo() {
		return provider.getTextColor();
	}
	
	@Override
	protected void configureShape(AutoShape shape)
	{
		
	}
	
	@Override
	protected float getRotation()
	{
		return 0;
	}

	@Override
	protected void layoutElements(SizeF2 constraint)
	{
		
	}
	
	@Override
	protected void arrangeElements(SizeF2 layoutSize)
	{
		
	}


	private String name;
	final void setName(String name)
	{
		this.name = name;
	}


	 final DrawingSizeF createLayout(SizeF2 constraint) {
		 
		// The constraint's width and height bound the measured text.
		return measureText(getProviderName(), constraint.getWidth(), constraint.getHeight());
	}

	 
}
