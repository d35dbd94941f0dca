/*
 * Builds a XAML Rectangle element string from a shape. The constructor checks its arguments,
 * resets position, size and colors, and calls loadShape. loadShape scales position, size and
 * stroke width from slide units to the output width, and takes solid fill and line colors from the
 * effective formats. toString joins Margin, Fill, Stroke, Width, Height and StrokeThickness into
 * one element. All state is fixed after construction, and the colors are kept and returned as
 * copies.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class WpfRectangleObject implements IXamlElementMarker { 

	private float left;
	private float width;
	private float top;
	private float height;
	private float strokeWidth;
	private Color fillColor = new Color();
	private Color strokeColor = new Color();
	private XamlOptions options;

	public WpfRectangleObject(com.aspose.slides.IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			throw new com.aspose.slides.XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfRectangleObject", "shape"));
		}
		if (options == null)
		{
			throw new com.aspose.slides.XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfRectangleObject", "options"));
		}

		setLeft((float) 0D);
		setTop((float) 0D);
		setWidth((float) 0D);
		setHeight((float) 0D);
		// Both colors start as Color.EMPTY, which buildColorAttribute treats as "write no
		// attribute".
		setFillColor(Color.EMPTY.copy());
		setStrokeColor(Color.EMPTY.copy());
		this.options = options;
		loadShape(shape);
	}

	private String buildRectangleXml()
	{
		// Attribute order is Margin, Fill, Stroke, size, thickness; each part is empty or starts
		// with a space.
		return StringUtil.format("<Rectangle{0}{1}{2}{3}{4}/>", buildMargin(), buildColorAttribute(getFillColor().copy(), "Fill"), buildColorAttribute(getStrokeColor().copy(), "Stroke"), buildSize(), buildStrokeThickness());
	}

	private String buildMargin()
	{
		// Unlike the line object, the margin is always written, with no NaN check. For example,
		// left 12.5 and top 40 give Margin="12.5, 40".
		return StringUtil.format(" Margin=\"{0}, {1}\"", SingleUtil.toStringWithProvider(getLeft(), CultureHelper.getInvariantCulture()), SingleUtil.toStringWithProvider(getTop(), CultureHelper.getInvariantCulture()));
	}

	private String buildColorAttribute(Color color, String attributeName)
	{
		if ((color == null) || (Color.areEqual(color, Color.EMPTY) == true))
		{
			return StringUtil.EMPTY;
		}

		return StringUtil.format(" {0}=\"#{1}{2}{3}{4}\"", attributeName, IntegerUtil.toString(color.getA(), "X2"), IntegerUtil.toString(color.getR(), "X2"), IntegerUtil.toString(color.getG(), "X2"), IntegerUtil.toString(color.getB(), "X2"));
	}

	private void setLeft(float value)
	{
		left = value;
	}

	private void loadShape(IShape shape)
	{
		// Every value is scaled by the ratio of output width to slide width, including top and
		// height.
		setLeft(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getX()));
		setTop(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getY()));
		setWidth(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getWidth()));
		setHeight(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getHeight()));

		IFillFormatEffectiveData ff = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData lf = shape.getLineFormat().getEffective();

		// Only fill type 1 gives a Fill color; other fill types leave it empty, so no Fill
		// attribute appears.
		if (ff.getFillType() == 1)
		{
			setFillColor(((EffectiveFillFormat) ff).getSolidFillColor().copy());
		}

		// When the line style is -1, neither stroke color nor width is set. strokeWidth keeps its
		// default of 0, so StrokeThickness is omitted as well.
		if ((lf.getStyle() != -1))
		{
			if(lf.getFillFormat().getFillType() == 1)
			{
				setStrokeColor(((LineFillFormatData) lf.getFillFormat()).getSolidFillColor().copy());

				// The width is converted without a NaN check; a NaN result is still left out by
				// buildStrokeThickness.
				float strokeWidth = Convert.toSingle(lf.getWidth());
				setStrokeWidth(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), strokeWidth));
			}
		}
	}

	private void setFillColor(Color value)
	{
		fillColor = value.copy();
	}

	private String buildSize()
	{
		// Width and Height are always written, even when they are zero.
		return StringUtil.format(" Width=\"{0}\" Height=\"{1}\"", SingleUtil.toStringWithProvider(getWidth(), CultureHelper.getInvariantCulture()), SingleUtil.toStringWithProvider(getHeight(), CultureHelper.getInvariantCulture()));
	}

	private void setWidth(float value)
	{
		width = value;
	}

	private String buildStrokeThickness()
	{
		// A zero or NaN thickness produces no StrokeThickness attribute.
		if (SingleUtil.isNaN(getStrokeWidth()) || getStrokeWidth() == 0)
		{
			return StringUtil.EMPTY;
		}

		return StringUtil.format(" StrokeThickness=\"{0}\"", SingleUtil.toStringWithProvider(getStrokeWidth(), CultureHelper.getInvariantCulture()));
	}

	private void setTop(float value)
	{
		top = value;
	}

	private void setStrokeColor(Color value)
	{
		strokeColor = value.copy();
	}

	private void setHeight(float value)
	{
		height = value;
	}

	private void setStrokeWidth(float value)
	{
		strokeWidth = value;
	}

	/** 
	 Gets the stroke color.
	 
	*/
	public final Color getStrokeColor()
	{
		return strokeColor.copy();
	}

	/** 
	 Gets the left.
	 
	*/
	public final float getLeft()
	{
		return left;
	}

	/** 
	 Gets the width.
	 
	*/
	public final float getWidth()
	{
		return width;
	}

	/** 
	 Gets the top.
	 
	*/
	public final float getTop()
	{
		return top;
	}

	/** 
	 Gets the height.
	 
	*/
	public final float getHeight()
	{
		return height;
	}

	/** 
	 Gets the stroke width.
	 
	*/
	public final float getStrokeWidth()
	{
		return strokeWidth;
	}


	@Override
	public String toString()
	{
		return buildRectangleXml();
	}

	/** 
	 Gets the color of the fill.
	 
	*/
	public final Color getFillColor()
	{
		return fillColor.copy();
	}
}
