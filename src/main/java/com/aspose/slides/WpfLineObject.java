/*
 * Builds a XAML Line element string from a shape. The constructor checks its arguments, resets
 * position, size and stroke color, and calls loadShape. loadShape scales the shape's position,
 * size and effective line width from slide units to the output width, and takes a solid line color
 * when one is present. toString assembles the element from these values. All state is set during
 * construction, so each instance describes the shape as it was when built.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class WpfLineObject implements IXamlElementMarker { 

	private float left;
	private float width;
	private float top;
	private float height;
	private float strokeWidth;
	private Color strokeColor = new Color();
	private XamlOptions options;

	public WpfLineObject(com.aspose.slides.IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			// Null arguments raise XamlException with a message naming the class and parameter.
			throw new com.aspose.slides.XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfLineObject", "shape"));
		}
		if (options == null)
		{
			throw new com.aspose.slides.XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfLineObject", "options"));
		}
		setLeft((float) 0D);
		setTop((float) 0D);
		setWidth((float) 0D);
		setHeight((float) 0D);
		// Color.EMPTY marks "no stroke color"; buildColorAttribute omits the Stroke attribute for
		// it.
		setStrokeColor(Color.EMPTY.copy());
		this.options = options;
		loadShape(shape);
	}

	private String buildLineXml()
	{
		// Each part is either empty or starts with a space, so a line with nothing to write
		// becomes "<Line/>".
		return StringUtil.format("<Line{0}{1}{2}/>", buildEndpoints(), buildColorAttribute(getStrokeColor().copy(), "Stroke"), buildStrokeThickness());
	}

	private String buildEndpoints()
	{
		// If any of the four values is NaN, all the coordinates are dropped together.
		if (SingleUtil.isNaN(getLeft()) || SingleUtil.isNaN(getTop()) || SingleUtil.isNaN(getWidth()) || SingleUtil.isNaN(getHeight()))
		{
			return StringUtil.EMPTY;
		}

		// The end point is the start plus the size. For example, left 10 and width 50 give X1="10"
		// and X2="60", and a zero size gives an end equal to the start. The invariant culture
		// keeps '.' as the decimal separator.
		return StringUtil.format(" X1=\"{0}\" Y1=\"{1}\" X2=\"{2}\" Y2=\"{3}\"", SingleUtil.toStringWithProvider(getLeft(), CultureHelper.getInvariantCulture()), SingleUtil.toStringWithProvider(getTop(), CultureHelper.getInvariantCulture()), SingleUtil.toStringWithProvider(getWidth() != 0 ? getLeft() + getWidth() : getLeft(), CultureHelper.getInvariantCulture()), SingleUtil.toStringWithProvider(getHeight() != 0 ? getTop() + getHeight() : getTop(), CultureHelper.getInvariantCulture()));
	}

	private String buildStrokeThickness()
	{
		// A zero or NaN thickness is left out of the element.
		if (SingleUtil.isNaN(getStrokeWidth()) || getStrokeWidth() == 0)
		{
			return StringUtil.EMPTY;
		}

		return StringUtil.format(" StrokeThickness=\"{0}\"", SingleUtil.toStringWithProvider(getStrokeWidth(), CultureHelper.getInvariantCulture()));
	}

	private String buildColorAttribute(Color color, String attributeName)
	{
		if ((color == null) || (Color.areEqual(color, Color.EMPTY) == true))
		{
			return StringUtil.EMPTY;
		}

		// The color is written as #AARRGGBB with two hex digits per channel. For example, opaque
		// red becomes Stroke="#FFFF0000".
		return StringUtil.format(" {0}=\"#{1}{2}{3}{4}\"", attributeName, IntegerUtil.toString(color.getA(), "X2"), IntegerUtil.toString(color.getR(), "X2"), IntegerUtil.toString(color.getG(), "X2"), IntegerUtil.toString(color.getB(), "X2"));
	}

	private void setLeft(float value)
	{
		left = value;
	}

	private void loadShape(IShape shape)
	{
		// Every value is scaled by the ratio of output width to slide width; vertical values use
		// this same width-based factor.
		setLeft(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getX()));
		setTop(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getY()));
		setHeight(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getHeight()));
		setWidth(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getWidth()));
		ILineFormatEffectiveData lf = shape.getLineFormat().getEffective();

		// A NaN effective width becomes 0, which buildStrokeThickness then leaves out.
		float strokeWidth = 0;
		if (!DoubleUtil.isNaN(lf.getWidth()))
		{
			strokeWidth = Convert.toSingle(Double.valueOf(lf.getWidth()));
		}
		setStrokeWidth(ScaleHelper.scaleSize(options, options.getOutputSize().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), strokeWidth));

		// Only fill type 1 sets the stroke color; other types keep Color.EMPTY, so no Stroke
		// attribute is written.
		if (lf.getFillFormat().getFillType() == 1)
		{
			setStrokeColor(((LineFillFormatData) lf.getFillFormat()).getSolidFillColor().copy());
		}
	}

	private void setStrokeColor(Color value)
	{
		// A copy is stored, and the getters also return copies, so outside code cannot change the
		// stored color.
		strokeColor = value.copy();
	}

	private void setWidth(float value)
	{
		width = value;
	}

	private void setTop(float value)
	{
		top = value;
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
		return buildLineXml();
	}

	/** 
	 Gets the stroke color.
	 
	*/
	public final Color getStrokeColor()
	{
		return strokeColor.copy();
	}
}
