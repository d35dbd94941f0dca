/*
 * Builds a WPF XAML Ellipse element from a slide shape. The constructor validates its arguments,
 * resets position, size and both colors to Color.Empty, stores the options and calls
 * initFromShape. initFromShape scales the geometry and copies a solid fill color, plus a line
 * color and scaled line width when the line qualifies. toString then assembles the Ellipse tag
 * from those fields, leaving out any brush or thickness that was never set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class WpfEllipseObject implements IXamlElementMarker
{
	private float left;
	private float top;
	private float width;
	private float height;
	/**
	 * The constructor does not reset it, so it stays at the field default 0 unless initFromShape
	 * finds a qualifying line. At 0, no StrokeThickness attribute is written.
	 */
	private float strokeThickness;
	private Color fill = new Color();
	private Color stroke = new Color();
	private XamlOptions options;
	
	public final Color getStroke()
	{
		return stroke.clone();
	}
	
	public final float getLeft()
	{
		return left;
	}
	
	public final float getWidth()
	{
		return width;
	}
	
	public final float getTop()
	{
		return top;
	}
	
	public final float getHeight()
	{
		return height;
	}
	
	public final float getStrokeThickness()
	{
		return strokeThickness;
	}
	
	@Override
	public String toString()
	{
		return this.buildXaml();
	}
	
	private String buildXaml()
	{
		// Attributes are written in the order Margin, Fill, Stroke, Width/Height, StrokeThickness.
		// Omitted ones contribute empty strings, so a shape with no solid fill or qualifying line
		// gives just Margin and size.
		return StringExtensions.format("<Ellipse{0}{1}{2}{3}{4}/>",this.buildMarginAttribute() ,this.buildBrushAttribute(this.getFill().clone(), "Fill") ,this.buildBrushAttribute(this.getStroke().clone(), "Stroke") ,this.buildSizeAttribute() ,this.buildStrokeThicknessAttribute());
	}
	
	private String buildMarginAttribute()
	{
		return StringExtensions.format(" Margin=\"{0}, {1}\"",SingleExtensions.toString(this.getLeft(),CultureInfo.getInvariantCulture()),SingleExtensions.toString(this.getTop(),CultureInfo.getInvariantCulture()));
	}
	
	private String buildBrushAttribute(Color brush, String attribute)
	{
		// Color.Empty marks an unset brush, the state the constructor starts in, and yields no
		// attribute.
		if (brush == null || Color.op_Equality(brush, Color.Empty)) {return StringExtensions.Empty;}
		
		// Writes #AARRGGBB with two uppercase hex digits per channel. For alpha 255, red 255,
		// green 0, blue 0 and attribute "Fill", the result is Fill="#FFFF0000".
		return StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", attribute, ByteHelper.toString(brush.getA(), "X2"), ByteHelper.toString(brush.getR(), "X2"), ByteHelper.toString(brush.getG(), "X2"), ByteHelper.toString(brush.getB(), "X2"));
	}
	
	private void setLeft(float value)
	{
		this.left = value;
	}
	
	private void initFromShape(IShape shape)
	{
		this.setLeft(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getX()));
		this.setTop(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getY()));
		this.setWidth(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getWidth()));
		this.setHeight(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getHeight()));
		IFillFormatEffectiveData effectiveFill = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();
		// Any other effective fill type leaves fill as Color.Empty, so no Fill attribute is
		// written. The cast requires an EffectiveFillFormat.
		if (effectiveFill.getFillType() == FillType.Solid)
		{
			this.setFill(((EffectiveFillFormat) effectiveFill).getSolidFillColorInternal().clone());
		}
		// Both conditions must hold: a defined line style and a line fill type code of 1.
		// Otherwise stroke color and thickness keep their defaults. The cast then requires a
		// LineFillFormatData.
		if (lineFormat.getStyle() != LineStyle.NotDefined && lineFormat.getFillFormat().getFillType() == 1)
		{
			this.setStroke(((LineFillFormatData) lineFormat.getFillFormat()).getSolidFillColorInternal().clone());
			// The line width is converted to float and then scaled with the same reference widths
			// as the geometry, so the stroke matches the shape's units.
			float lineWidth = Convert.toSingle(lineFormat.getWidth());
			this.setStrokeThickness(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), lineWidth));
		}
	}
	
	private void setFill(Color value)
	{
		this.fill = value.clone();
	}
	
	private String buildSizeAttribute()
	{
		return StringExtensions.format(" Width=\"{0}\" Height=\"{1}\"",SingleExtensions.toString(this.getWidth(),CultureInfo.getInvariantCulture()),SingleExtensions.toString(this.getHeight(),CultureInfo.getInvariantCulture()));
	}
	
	private void setWidth(float value)
	{
		this.width = value;
	}
	
	private String buildStrokeThicknessAttribute()
	{
		// A NaN or zero thickness drops the attribute, so StrokeThickness is written only for a
		// nonzero number.
		return (!SingleExtensions.isNaN(this.getStrokeThickness()) && this.getStrokeThickness() != 0.0f ? StringExtensions.format(" StrokeThickness=\"{0}\"",SingleExtensions.toString(this.getStrokeThickness(),CultureInfo.getInvariantCulture())) : StringExtensions.Empty);
	}
	
	private void setTop(float value)
	{
		this.top = value;
	}
	
	private void setStroke(Color value)
	{
		this.stroke = value.clone();
	}
	
	private void setHeight(float value)
	{
		this.height = value;
	}
	
	private void setStrokeThickness(float value)
	{
		this.strokeThickness = value;
	}
	
	public WpfEllipseObject(IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfEllipseObject", "shape"));
		}
		if (options == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfEllipseObject", "options"));
		}
		
		this.setLeft(0);
		this.setTop(0);
		this.setWidth(0);
		this.setHeight(0);
		this.setFill(Color.Empty.clone());
		this.setStroke(Color.Empty.clone());
		
		// Must be set before initFromShape, which reads it for every scaled value.
		this.options = options;
		
		this.initFromShape(shape);
	}
	
	public final Color getFill()
	{
		return fill.clone();
	}
}
