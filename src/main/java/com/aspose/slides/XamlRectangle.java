/*
 * Turns one slide shape into a XAML <Rectangle/> element string. The constructor rejects null
 * arguments and sets zero bounds and empty colors. loadShape then reads the shape's position,
 * size, effective solid fill, and line color and width, scaling each length from the
 * presentation's slide size to options.getPageSize(). toString builds the markup from these fields
 * and leaves out each attribute whose value is empty or NaN.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Describes Xaml rectangle esemple.
/// </summary>
public class XamlRectangle implements IXamlElementMarker {
    private float left;
    private float width;
    private float top;
    private float height;
    private Color fill = new Color();
    private Color stroke = new Color();
    private float strokeThickness;
    /**
     * Used by loadShape for scaling; it is assigned in the constructor before loadShape runs.
     */
    private final XamlOptions options;

    private String buildXaml() {
        // Attributes come in a fixed order: layout bounds, Fill, Stroke, size, StrokeThickness.
        // Any of them may be an empty string.
        return StringUtil.format("<Rectangle{0}{1}{2}{3}{4}/>", layoutBoundsAttribute(), colorAttribute(getFill().copy(), "Fill"), colorAttribute(getStroke().copy(), "Stroke"), sizeAttribute(), strokeThicknessAttribute());
    }

    private String layoutBoundsAttribute() {
        // Emits only left and top, and only when none of the four bounds is NaN. Invariant culture
        // keeps a dot as the decimal separator, e.g. 12.5 stays 12.5 in any locale.
        return !SingleUtil.isNaN(getLeft()) && !SingleUtil.isNaN(getTop()) && !SingleUtil.isNaN(getWidth()) && !SingleUtil.isNaN(getHeight()) ? StringUtil.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"", SingleUtil.toStringWithProvider(getLeft(), CultureHelper.invariant()), SingleUtil.toStringWithProvider(getTop(), CultureHelper.invariant())) : StringUtil.EMPTY;
    }

    private String colorAttribute(Color color, String name) {
        // Null or Color.EMPTY gives no attribute, so an unset fill or stroke is omitted. Otherwise
        // it writes #AARRGGBB with two uppercase hex digits per channel, e.g. alpha 255, red 255,
        // green 0, blue 0 gives #FFFF0000.
        return color != null && !Color.equal(color, Color.EMPTY) ? StringUtil.format(" {0}=\"#{1}{2}{3}{4}\"", name, ByteHelper.formatHex(color.getA(), "X2"), ByteHelper.formatHex(color.getR(), "X2"), ByteHelper.formatHex(color.getG(), "X2"), ByteHelper.formatHex(color.getB(), "X2")) : StringUtil.EMPTY;
    }

    private void setLeft(float left) {
        this.left = left;
    }

    private void loadShape(IShape shape) {
        // Each length goes through ScaleHelper.scaleSize with the target page size and the source
        // slide size, so positions follow the page rather than the slide.
        setLeft(ScaleHelper.scaleSize(options, options.getPageSize().getSize(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getSize(), shape.getX()));
        setTop(ScaleHelper.scaleSize(options, options.getPageSize().getSize(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getSize(), shape.getY()));
        setWidth(ScaleHelper.scaleSize(options, options.getPageSize().getSize(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getSize(), shape.getWidth()));
        setHeight(ScaleHelper.scaleSize(options, options.getPageSize().getSize(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getSize(), shape.getHeight()));
        final IFillFormatEffectiveData fillFormat = shape.getFillFormat().getEffective();
        final ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();
        // Fill is set only for solid effective fills; other fill types keep Color.EMPTY and write
        // no Fill attribute.
        if (fillFormat.getFillType() == FillType.Solid)
            setFill(((EffectiveFillFormat) fillFormat).getColor().copy());
        // Stroke color and thickness are taken only when the line style is not -1 and the line
        // fill type equals 1. Otherwise the stroke stays empty and the thickness stays 0, which is
        // still written because only NaN is skipped.
        if (lineFormat.getStyle() != -1 && lineFormat.getFillFormat().getFillType() == 1) {
            setStroke(((LineFillFormatData) lineFormat.getFillFormat()).getColor().copy());
            // The line width is converted to float and then scaled like the other lengths.
            float projectCoordSize = Convert.toSingle(lineFormat.getWidth());
            setStrokeThickness(ScaleHelper.scaleSize(options, options.getPageSize().getSize(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getSize(), projectCoordSize));
        }
    }

    private void setFill(Color fill) {
        this.fill = fill.copy();
    }

    private String sizeAttribute() {
        // Uses the same all-four-not-NaN guard as the layout bounds, so both attributes appear
        // together or not at all.
        return !SingleUtil.isNaN(getLeft()) && !SingleUtil.isNaN(getTop()) && !SingleUtil.isNaN(getWidth()) && !SingleUtil.isNaN(getHeight()) ? StringUtil.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"", SingleUtil.toStringWithProvider(getWidth(), CultureHelper.invariant()), SingleUtil.toStringWithProvider(getHeight(), CultureHelper.invariant())) : StringUtil.EMPTY;
    }

    private void setWidth(float width) {
        this.width = width;
    }

    private String strokeThicknessAttribute() {
        return SingleUtil.isNaN(getStrokeThickness()) ? StringUtil.EMPTY : StringUtil.format(" StrokeThickness=\"{0}\"", SingleUtil.toStringWithProvider(getStrokeThickness(), CultureHelper.invariant()));
    }

    private void setTop(float top) {
        this.top = top;
    }

    private void setStroke(Color stroke) {
        this.stroke = stroke.copy();
    }

    private void setHeight(float height) {
        this.height = height;
    }

    private void setStrokeThickness(float strokeThickness) {
        this.strokeThickness = strokeThickness;
    }

    public final Color getStroke() {
        return stroke.copy();
    }

    /// <summary>
    /// Initializes instance with shape.
    /// </summary>
    /// <param name="shape">The shape represents Xaml rectangle.</param>
    /// <param name="options">Contains Xaml conversion options.</param>
    public XamlRectangle(IShape shape, XamlOptions options) {
        // A null shape or null options raises XamlException before any field is set.
        if (shape == null) {
            String exText = StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinRectangleObject", "shape");
            throw new XamlException(exText);
        }

        if (options == null) {
            String message = StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinRectangleObject", "options");
            throw new XamlException(message);
        }

        setLeft(0);
        setTop(0);
        setWidth(0);
        setHeight(0);
        // Defaults are set before loadShape, so fields it leaves alone, such as the fill of a
        // non-solid shape, still hold a value.
        setFill(Color.EMPTY.copy());
        setStroke(Color.EMPTY.copy());
        this.options = options;
        loadShape(shape);
    }

    /// <summary>
    /// Gets left position of rectangle.
    /// </summary>
    public final float getLeft() {
        return left;
    }

    /// <summary>
    /// Gets rectangle width.
    /// </summary>
    public final float getWidth() {
        return width;
    }

    /// <summary>
    /// Gets top position of rectangle.
    /// </summary>
    public final float getTop() {
        return top;
    }

    /// <summary>
    /// Gets rectangle height.
    /// </summary>
    public final float getHeight() {
        return height;
    }

    /// <summary>
    /// Gets fill color of rectangle.
    /// </summary>
    public final Color getFill() {
        return fill.copy();
    }

    /// <summary>
    /// Gets stroke thickness of rectangle.
    /// </summary>
    public final float getStrokeThickness() {
        return strokeThickness;
    }

    /// <summary>
    /// Returns string representation of rectangle.
    /// </summary>
    /// <returns>String representation.</returns>
    @Override
    public String toString() {
        return buildXaml();
    }
}
