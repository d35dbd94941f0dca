/*
 * Produces one Xamarin.Forms Ellipse element as XAML text from a slide shape. The constructor
 * checks its arguments, sets position, size and colors to zero or EMPTY, and then calls
 * loadFromShape. loadFromShape scales the shape's bounds and line width from the slide size to the
 * options' target size and takes any solid fill and line colors. toString renders the stored
 * values through the private attribute builders into a single self-closing tag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IntegerHelper;
import com.aspose.slides.ms.System.SingleHelper;
import com.aspose.slides.ms.System.StringHelper;

public class XamarinEllipseWriter implements IXamlElementMarker {
	/**
	 * Position and size are in target units after scaling by loadFromShape. A NaN in any of the
	 * four suppresses both the layout-bounds and the size attribute.
	 */
	private float left;
	private float width;
	private float top;
	private float height;
	/**
	 * Fill and stroke start as EMPTY, so brushAttribute leaves them out unless loadFromShape finds
	 * a solid fill or a solid line.
	 */
	private ArgbColor fill = new ArgbColor();
	/**
	 * The constructor never sets this field, so it keeps Java's default of 0 when the shape has no
	 * solid line. 0 is not NaN, so StrokeThickness="0" is still written.
	 */
	private float strokeThickness;
	private ArgbColor stroke = new ArgbColor();
	private XamlOptions options;

	/**
	 * A null shape or null options raises XamlException before any field is touched. The defaults
	 * set here are what remain for any value loadFromShape does not overwrite.
	 */
	public XamarinEllipseWriter(IShape shape, XamlOptions options) {
		if (shape == null) {
			String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"XamarinEllipseObject", "shape");
			throw new XamlException(message);
		}

		if (options == null) {
			String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"XamarinEllipseObject", "options");
			throw new XamlException(message);
		}

		setLeft(0.0f);
		setTop(0.0f);
		setWidth(0.0f);
		setHeight(0.0f);
		setFill(ArgbColor.EMPTY.copy());
		setStroke(ArgbColor.EMPTY.copy());
		// Options must be stored before loadFromShape runs, because that method reads this.options
		// for every scaling call.
		this.options = options;
		loadFromShape(shape);
	}

	/**
	 * Attributes appear in a fixed order: layout bounds, Fill, Stroke, size, StrokeThickness, each
	 * with its own leading space. An empty part simply drops out, so a shape with no solid fill or
	 * line still yields a valid tag.
	 */
	private String toXaml() {
		return StringHelper.format("<Ellipse{0}{1}{2}{3}{4}/>", layoutBoundsAttribute(),
				brushAttribute(getFill().copy(), "Fill"), brushAttribute(getStroke().copy(), "Stroke"),
				sizeAttribute(), strokeThicknessAttribute());
	}

	private String strokeThicknessAttribute() {
		// NaN is the only value that removes this attribute.
		if (SingleHelper.isNaN(getStrokeThickness())) {
			return StringHelper.EMPTY;
		}

		// The invariant culture keeps a dot as the decimal separator whatever the JVM locale is,
		// so 1.5 is written as 1.5 and not 1,5.
		return StringHelper.format(" StrokeThickness=\"{0}\"",
				SingleHelper.toStringWithProvider(getStrokeThickness(), CultureHelper.getInvariantCulture()));
	}

	private String sizeAttribute() {
		// Width and height are written only when all four geometry values are numbers, matching
		// the check in layoutBoundsAttribute.
		if (SingleHelper.isNaN(getLeft()) || SingleHelper.isNaN(getTop()) || SingleHelper.isNaN(getWidth())
				|| SingleHelper.isNaN(getHeight())) {
			return StringHelper.EMPTY;
		}

		return StringHelper.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"",
				SingleHelper.toStringWithProvider(getWidth(), CultureHelper.getInvariantCulture()),
				SingleHelper.toStringWithProvider(getHeight(), CultureHelper.getInvariantCulture()));
	}

	/**
	 * Only left and top go into LayoutBounds, as a two-value pair; width and height are emitted
	 * separately by sizeAttribute. For example, left 12.5 and top 40 give
	 * AbsoluteLayout.LayoutBounds="12.5, 40".
	 */
	private String layoutBoundsAttribute() {
		if (SingleHelper.isNaN(getLeft()) || SingleHelper.isNaN(getTop()) || SingleHelper.isNaN(getWidth())
				|| SingleHelper.isNaN(getHeight())) {
			return StringHelper.EMPTY;
		}

		return StringHelper.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"",
				SingleHelper.toStringWithProvider(getLeft(), CultureHelper.getInvariantCulture()),
				SingleHelper.toStringWithProvider(getTop(), CultureHelper.getInvariantCulture()));
	}

	// Writes the color as #AARRGGBB; an unset color writes nothing.
	private String brushAttribute(ArgbColor brush, String name) {
		// A null brush is treated like EMPTY.
		if (brush == null || ArgbColor.areEqual(brush, ArgbColor.EMPTY)) {
			return StringHelper.EMPTY;
		}

		// Each channel is formatted with X2, two uppercase hex digits. For example, A=255, R=0,
		// G=128, B=10 gives #FF00800A.
		return StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"", name,
				IntegerHelper.intToBaseString(brush.getA(), "X2"),
				IntegerHelper.intToBaseString(brush.getR(), "X2"),
				IntegerHelper.intToBaseString(brush.getG(), "X2"),
				IntegerHelper.intToBaseString(brush.getB(), "X2"));
	}

	private void loadFromShape(IShape shape) {
		// Each coordinate goes through ScaleHelper.scaleSize with the target size and the
		// presentation's internal slide size. The same pair of sizes is used again below for the
		// stroke width, so all values share one scale.
		setLeft(ScaleHelper.scaleSize(options, options.getTargetSize().copy(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().copy(), shape.getX()));
		setTop(ScaleHelper.scaleSize(options, options.getTargetSize().copy(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().copy(), shape.getY()));
		setWidth(ScaleHelper.scaleSize(options, options.getTargetSize().copy(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().copy(), shape.getWidth()));
		setHeight(ScaleHelper.scaleSize(options, options.getTargetSize().copy(),
				((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().copy(), shape.getHeight()));
		// Effective formats are read so that inherited fill and line settings count, not only
		// those set directly on the shape.
		IFillFormatEffectiveData fillFormat = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();
		// Only a solid fill is taken; any other fill type leaves fill as EMPTY, and no Fill
		// attribute is written.
		if (fillFormat.getFillType() == FillType.Solid) {
			setFill(((EffectiveFillFormat) fillFormat).getSolidFillColor().copy());
		}

		// A stroke needs both a defined line style and a solid line fill. Otherwise stroke stays
		// EMPTY and strokeThickness stays 0.
		if ((lineFormat.getStyle() != LineStyle.NotDefined)
				&& (lineFormat.getFillFormat().getFillType() == FillType.Solid)) {
			setStroke(((LineFillFormatData) lineFormat.getFillFormat()).getSolidFillColor().copy());
			// The line width is converted to float and scaled like the geometry, so thickness
			// stays in proportion to the scaled ellipse.
			float strokeweight = ConvertHelper.toSingle(lineFormat.getWidth());
			setStrokeThickness(ScaleHelper.scaleSize(this.options,
					this.options.getTargetSize().copy(),
					((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().copy(), strokeweight));
		}
	}

	/**
	 * Colour getters and setters pass values through copy(), and toXaml passes a copy again before
	 * formatting.
	 */
	public final ArgbColor getStroke() {
		return stroke.copy();
	}

	private void setStroke(ArgbColor value) {
		stroke = value.copy();
	}

	public final float getLeft() {
		return left;
	}

	private void setLeft(float value) {
		left = value;
	}

	public final float getWidth() {
		return width;
	}

	private void setWidth(float value) {
		width = value;
	}

	public final float getTop() {
		return top;
	}

	private void setTop(float value) {
		top = value;
	}

	public final float getHeight() {
		return height;
	}

	private void setHeight(float value) {
		height = value;
	}

	public final ArgbColor getFill() {
		return fill.copy();
	}

	private void setFill(ArgbColor value) {
		fill = value.copy();
	}

	public final float getStrokeThickness() {
		return strokeThickness;
	}

	private void setStrokeThickness(float value) {
		strokeThickness = value;
	}

/**
 * toString is the only way to obtain the XAML markup, because toXaml is private.
 */
@Override
	public String toString() {
		return toXaml();
	}
}
