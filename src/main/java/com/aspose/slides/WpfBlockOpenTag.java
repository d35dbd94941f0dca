/*
 * Produces the opening XAML tag for one shape. The constructor checks its arguments and scales the
 * shape's position and size through ScaleHelper. toString then fills the caller's tag template
 * with a Margin attribute and, when the rotation is non-zero, appends a Canvas.RenderTransform
 * block.
 */
package com.aspose.slides;

public class WpfBlockOpenTag implements IXamlElementMarker {
    private float left;
    private float width;
    private float top;
    private float height;
    private float rotation;
    private XamlOptions options;
    private String blockOpenTag;

    /**
     * Initializes a new instance of the WpfBlockOpenTag class.
     */
    public WpfBlockOpenTag(IShape shape, XamlOptions options, String blockOpenTag) {
        // A null shape or options, or a null or empty tag template, throws XamlException. The
        // empty-string case reports the same 'null' message.
        if (shape == null) {
            throw new XamlException(com.aspose.slides.ms.System.StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfBlockOpenTag", "shape"));
        }
        if (options == null) {
            throw new XamlException(com.aspose.slides.ms.System.StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfBlockOpenTag", "options"));
        }
        if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(blockOpenTag)) {
            throw new XamlException(com.aspose.slides.ms.System.StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfBlockOpenTag", "blockOpenTag"));
        }
        // All geometry is zeroed first, then overwritten by initGeometry.
        setLeft(0);
        setTop(0);
        setWidth(0);
        setHeight(0);
        setRotation(0);

        this.options = options;
        this.blockOpenTag = blockOpenTag;
        initGeometry(shape);
    }

    /**
     * Gets position of shape
     */
    public final float getLeft() {
        return left;
    }

    /**
     * Sets position of shape
     */
    private void setLeft(float value) {
        left = value;
    }

    /**
     * Init properties left, top, rotation and size
     */
    private void initGeometry(IShape shape) {
        // Each of the four values is scaled with the same inputs: the options, the render DPI, the
        // slide width as the reference for both axes, and the shape's own coordinate or size. The
        // cast requires the presentation's slide size to be a SlideSize.
        setLeft(ScaleHelper.scaleSize(options, options.getRenderSettings().getDpi(), ((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(), shape.getX()));
        setTop(ScaleHelper.scaleSize(options, options.getRenderSettings().getDpi(), ((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(), shape.getY()));
        setHeight(ScaleHelper.scaleSize(options, options.getRenderSettings().getDpi(), ((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(), shape.getHeight()));
        setWidth(ScaleHelper.scaleSize(options, options.getRenderSettings().getDpi(), ((SlideSize) shape.getPresentation().getSlideSize()).getSize().getWidth(), shape.getWidth()));
        // Rotation is copied unscaled, in the shape's own units.
        setRotation(shape.getRotation());
    }

    /**
     * Gets angle of rotating in plane
     */
    public final float getRotation() {
        return rotation;
    }

    /**
     * Sets angle of rotating shape in plane
     */
    private void setRotation(float value) {
        rotation = value;
    }

    /**
     * Sets width of shape
     */
    private void setWidth(float value) {
        width = value;
    }

    /**
     * Gets position of shape
     */
    public final float getTop() {
        return top;
    }

    /**
     * Sets position of shape
     */
    private void setTop(float value) {
        top = value;
    }

    /**
     * Sets height of shape
     */
    private void setHeight(float value) {
        height = value;
    }

    /**
     * Build xaml text block
     */
    private String buildXaml() {
        String marginString = buildMarginAttribute();
        // blockOpenTag is a format template whose {0} receives the margin string. For example,
        // left 10 and top 20 produce " Margin="10, 20"".
        String result = com.aspose.slides.ms.System.StringUtil.format(this.blockOpenTag, marginString);
        // Exact comparison with zero, so any non-zero angle, however small, adds the transform
        // block.
        if (getRotation() != 0) {
            result = com.aspose.slides.ms.System.StringUtil.concat(result, buildRotateTransform());
        }
        return result;
    }

    /**
     * Build attribute string
     */
    private String buildMarginAttribute() {
        // Invariant culture keeps a dot as the decimal separator in every locale, so 12.5 is
        // written as "12.5" and never "12,5".
        return com.aspose.slides.ms.System.StringUtil.format(" Margin=\"{0}, {1}\"", com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getLeft(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()), com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getTop(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
    }


    /**
     * Build Canvas.RenderTransform
     */
    private String buildRotateTransform() {
        // The block uses fixed CRLF line breaks and fixed indentation, whatever the surrounding
        // markup looks like.
        return com.aspose.slides.ms.System.StringUtil.format("\r\n    <Canvas.RenderTransform>\r\n        <RotateTransform Angle=\"{0}\"/>\r\n    </Canvas.RenderTransform>", com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getRotation(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
    }

    /**
     * Returns string of opening xaml tag with all attribute according
     * different properties of shape
     */
    @Override
    public String toString() {
        // The tag is rebuilt on every call from the stored geometry.
        return buildXaml();
    }
}
