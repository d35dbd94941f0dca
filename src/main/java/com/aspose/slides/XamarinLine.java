/*
 * Turns a shape into one XAML Line element string. The constructor rejects null arguments and
 * resets geometry and color. loadShape then scales the shape's position, size and effective line
 * width from slide points into output units. It copies the line color only for a solid fill.
 * toString joins the coordinate, stroke color and thickness attributes, leaving out each one whose
 * value is NaN or whose color is empty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.globalization.Culture;
import com.aspose.slides.ms.System.Bytes;
import com.aspose.slides.ms.System.Converter;
import com.aspose.slides.ms.System.Floats;
import com.aspose.slides.ms.System.Strings;

public class XamarinLine implements IXamlElementMarker
{
	private float x;

	public final float getX()
	{
		return x;
	}
	private void setX(float value)
	{
		x = value;
	}

	private float width;

	public final float getWidth()
	{
		return width;
	}
	private void setWidth(float value)
	{
		width = value;
	}

	private float y;

	public final float getY()
	{
		return y;
	}
	private void setY(float value)
	{
		y = value;
	}

	private float height;

	public final float getHeight()
	{
		return height;
	}
	private void setHeight(float value)
	{
		height = value;
	}

	/**
	 * The getter and setter both go through copy, so callers never hold the stored color instance
	 * itself.
	 */
	private ArgbColor strokeColor = new ArgbColor();

	public final ArgbColor getStrokeColor()
	{
		return strokeColor.copy();
	}
	private void setStrokeColor(ArgbColor value)
	{
		strokeColor = value.copy();
	}

	private float strokeThickness;

	public final float getStrokeThickness()
	{
		return strokeThickness;
	}
	private void setStrokeThickness(float value)
	{
		strokeThickness = value;
	}

	private XamlOptions options;

	public XamarinLine(IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			throw new XamlException(Strings.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLineObject", "shape"));
		}

		if (options == null)
		{
			throw new XamlException(Strings.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLineObject", "options"));
		}

		this.setX(0);
		this.setY(0);
		this.setWidth(0);
		this.setHeight(0);
		// colorAttribute treats EMPTY as "no color", so a shape whose line is not solid-filled
		// gets no Stroke attribute.
		this.setStrokeColor(ArgbColor.EMPTY.copy());

		this.options = options;

		loadShape(shape);
	}

	private void loadShape(IShape shape)
	{
		// Every value is scaled with the output height against the slide's point height, so
		// horizontal and vertical values get the same height-based arguments.
		this.setX(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)shape.getPresentation().getSlideSize()).getPointSize().getHeight(), shape.getX()));
		this.setY(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)shape.getPresentation().getSlideSize()).getPointSize().getHeight(), shape.getY()));
		this.setHeight(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)shape.getPresentation().getSlideSize()).getPointSize().getHeight(), shape.getHeight()));
		this.setWidth(XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)shape.getPresentation().getSlideSize()).getPointSize().getHeight(), shape.getWidth()));

		ILineFormatEffectiveData lineData = ((ILineFormatEffectiveData)shape.getLineFormat().getEffective());

		// The effective line width is converted to a float, then scaled with the same arguments as
		// the geometry, so the thickness is in the same output units as the coordinates.
		float strokeThickness = (float)Converter.toSingle(lineData.getWidth());
		strokeThickness = XamlUnitConverter.scale(options, options.getOutputSize().getHeight(), ((SlideSize)shape.getPresentation().getSlideSize()).getPointSize().getHeight(), strokeThickness);

		this.setStrokeThickness(strokeThickness);

		// Only fill type 1 copies a color. Any other type keeps the EMPTY color set in the
		// constructor.
		if (lineData.getFillFormat().getFillType() == (byte)1)
		{
			this.setStrokeColor(((LineFillFormatData)lineData.getFillFormat()).getSolidFillColor().copy());
		}
	}

	private String buildCoordinates()
	{
		// If any one of the four values is NaN, all four coordinates are dropped, so no half-built
		// endpoint pair is written.
		if (Floats.isNaN(getX()) || Floats.isNaN(getY()) || Floats.isNaN(getWidth()) || Floats.isNaN(getHeight()))
		{
			return Strings.EMPTY;
		}

		// The end point is start plus size, e.g. x=10 and width=50 gives X2=60, while width=0
		// gives X2=10.
		float x2 = getWidth() != 0 ? getX() + getWidth() : getX();
		float y2 = getHeight() != 0 ? getY() + getHeight() : getY();

		// The invariant culture keeps the decimal separator a period in any locale, so 12.5 is
		// never written as 12,5.
		return Strings.format(" X1=\"{0}\" Y1=\"{1}\" X2=\"{2}\" Y2=\"{3}\"", Floats.toStringWithProvider(getX(), Culture.getInvariantCulture()), Floats.toStringWithProvider(getY(), Culture.getInvariantCulture()), Floats.toStringWithProvider(x2, Culture.getInvariantCulture()), Floats.toStringWithProvider(y2, Culture.getInvariantCulture()));
	}

	private String buildStrokeThickness()
	{
		if (Floats.isNaN(getStrokeThickness()))
		{
			return Strings.EMPTY;
		}

		return Strings.format(" StrokeThickness=\"{0}\"", Floats.toStringWithProvider(getStrokeThickness(), Culture.getInvariantCulture()));
	}

	/**
	 * Each channel is written as two uppercase hex digits in alpha, red, green, blue order, e.g.
	 * opaque red gives "#FFFF0000".
	 */
	private String colorAttribute(ArgbColor propertyName, String attrName)
	{
		if (propertyName != null && !ArgbColor.areEqual(propertyName, ArgbColor.EMPTY))
		{
			return Strings.format(" {0}=\"#{1}{2}{3}{4}\"", attrName, Bytes.format(propertyName.getAlpha(), "X2"), Bytes.format(propertyName.getRed(), "X2"), Bytes.format(propertyName.getGreen(), "X2"), Bytes.format(propertyName.getBlue(), "X2"));
		}
		else
		{
			return Strings.EMPTY;
		}
	}

	private String buildLine()
	{
		// Attributes come in the order coordinates, Stroke, StrokeThickness. Each empty piece adds
		// nothing, so with all three empty the result is "<Line/>".
		return Strings.format("<Line{0}{1}{2}/>", buildCoordinates(), colorAttribute(this.getStrokeColor().copy(), "Stroke"), buildStrokeThickness());
	}

	@Override
	public String toString()
	{
		return buildLine();
	}

}
