/*
 * Turns an SVG linearGradient element into a drawing brush. The x1, y1, x2 and y2 getters read
 * this element's own attributes and otherwise defer to a referenced linear gradient. buildPaint
 * resolves those coordinates to pixels against the object or the user bounding box and builds the
 * color stops. It returns a solid brush for a single stop and a LinearGradientBrush otherwise. For
 * spread method 0 the stops are squeezed by repeatGradientStops and the fill rectangle is
 * stretched to cover the box.
 */
package com.aspose.slides.internal.paint;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;

public class LinearGradientElement extends GradientElement {
    public LinearGradientElement() {
        tagName = "linearGradient";
    }

    /**
     * Returns the angle in degrees of the vector's absolute extents, so the result lies between 0
     * and 90. A vertical extent under 0.001 gives 0, checked first, and a horizontal extent under
     * 0.001 gives 90. For example x1=0, x2=10, y1=0, y2=10 gives atan2(10, 10) = 45.
     */
    private static float gradientAngle(float x1, float x2, float y1, float y2) {
        float w = MathUtil.abs(x2 - x1);
        float h = MathUtil.abs(y2 - y1);
        if (MathUtil.abs(h) < 0.001)
            return 0;
        if (MathUtil.abs(w) < 0.001)
            return 90;
        return (float)(MathUtil.atan2(h, w) * 180.0 / Math.PI);
    }

    /**
     * Divides each stop position by diffX and shifts it by hOffset as a fraction of the bounds
     * width, then pins a final stop at 1 with a copy of the last color. gradientPaint is changed
     * in place and also returned. With positions [0, 1], diffX 2 and no offset, the positions
     * become [0, 0.5, 1] and colors [a, b] become [a, b, b].
     */
    private ColorBlend repeatGradientStops(ColorBlend gradientPaint, GeometryMath objectBounds, float hOffset, float diffX) {
        // A factor up to 1.001 means the gradient already spans the box, so the stops are left as
        // they are.
        if (diffX <= 1.001f)
            return gradientPaint;

        List<Float> offsets = new List<Float>();
        List<Color> colors = new List<>(ArrayBase.asList(gradientPaint.getColors()));
        final float offsetRatio = hOffset / objectBounds.getWidth();

        // A leading stop at 0 with a copy of the first color is added when the first position lies
        // past 0 or the stops are shifted, so the start of the range still has a color.
        if (gradientPaint.getPositions()[0] > 0.0f || MathUtil.abs(offsetRatio) > 0.001) {
            offsets.addItem(0f);
            colors.insertItem(0, colors.get_Item(0).copy());
        }
        for (float os : gradientPaint.getPositions()) {
            offsets.addItem(os / diffX + offsetRatio);
        }
        offsets.addItem(1f);
        colors.addItem(colors.get_Item(colors.size() - 1).copy());

        float[] fOffsets = new float[offsets.size()];
        offsets.copyTo(ArrayBase.wrapArray(fOffsets), 0);

        gradientPaint.setPositions(fOffsets);
        gradientPaint.setColors(colors.toArray(new Color[0]));

        return gradientPaint;
    }

    /**
     * Without its own x2 the value comes from a referenced linear gradient; otherwise the
     * attribute is parsed with 100% as the default.
     */
    public final SvgLength getX2() {
        if (!attributes.hasKey("x2") && TypeHelper.castOrNull(getReference(), LinearGradientElement.class) != null)
            return ((LinearGradientElement) getReference()).getX2();
        return SvgLength.parseOrDefault(attributes.getValue("x2"), SvgLength.fromPercent(100));
    }

    /**
     * Same fallback as getX2, but the default is 0.
     */
    public final SvgLength getY2() {
        if (!attributes.hasKey("y2") && TypeHelper.castOrNull(getReference(), LinearGradientElement.class) != null)
            return ((LinearGradientElement) getReference()).getY2();
        return SvgLength.parseOrDefault(attributes.getValue("y2"), SvgLength.fromNumber(0));
    }

    /**
     * Returns null for an object-bounding-box gradient on a box with zero width or height, and
     * also when createColorBlend yields no colors.
     */
    public final Brush buildPaint(SvgElement element, SvgDocument context, LengthResolver length, GeometryMath objectBounds, GeometryMath userBounds, float opacity) {
        // Runs before the coordinate getters, which fall back to getReference() for attributes
        // this element lacks.
        resolveGradientHref(context);

        GeometryMath objectBoundingBox = (this.usesObjectBoundingBox() ? objectBounds : userBounds).cloneRect();
        if (this.usesObjectBoundingBox() && (objectBounds.getWidth() == 0 || objectBounds.getHeight() == 0))
            return null;

        // The shared resolver's units mode is set to 1 for object-bounding-box units and 0
        // otherwise while the four coordinates are resolved. It is then restored, so later users
        // of the resolver see the previous mode.
        int prevUnits = length.unitsMode;
        length.unitsMode = this.usesObjectBoundingBox() ? 1 : 0;
        float x1 = length.toPixels(getX1(), "x", element, objectBoundingBox.getSize().toSize());
        float y1 = length.toPixels(getY1(), "y", element, objectBoundingBox.getSize().toSize());
        float x2 = length.toPixels(getX2(), "x", element, objectBoundingBox.getSize().toSize());
        float y2 = length.toPixels(getY2(), "y", element, objectBoundingBox.getSize().toSize());
        length.unitsMode = prevUnits;

        Matrix paintInfo = createGradientTransform(length, objectBoundingBox.getSize().toSize());
        float gradientAngle = gradientAngle(x1, x2, y1, y2);

        float width = x2 - x1;
        float height = y2 - y1;

        // Width and height become the absolute extents of the gradient vector. A zero extent, as
        // for a purely vertical vector, takes the full box dimension instead.
        if (width == 0)
            width = objectBoundingBox.getWidth();
        else if (width < 0)
            width *= -1;
        if (height == 0)
            height = objectBoundingBox.getHeight();
        else if (height < 0)
            height *= -1;

        final ColorBlend paint = createColorBlend(length, objectBoundingBox.cloneRect(), opacity, false);
        if (paint == null || paint.getColors().length == 0)
            return null;
        if (paint.getColors().length == 1)
            return new SolidBrush(paint.getColors()[0].copy());

        // Only spread method 0 takes the repeat path.
        boolean isNeedRepeat = (getSpreadMethod() != 0) ? false : true;
        // The fill rectangle starts at the box origin offset by (x1, y1).
        GeometryMath fillBoundingBox = new GeometryMath(objectBoundingBox.getX() + x1, objectBoundingBox.getY() + y1, width, height);

        if (isNeedRepeat) {
            GraphicsPath cropper = new GraphicsPath();
            cropper.addRectangle(fillBoundingBox.cloneRect());
            cropper.transform(paintInfo);

            final GeometryMath jobBounds = cropper.getBounds().cloneRect();
            // diffX is the larger of the box-to-rectangle ratios after the gradient transform. A
            // 100x100 box with an untransformed 50x50 rectangle gives 2, so the stops are squeezed
            // into the first half and the rectangle is scaled back up to 100x100.
            float diffX = MathUtil.max(objectBoundingBox.getWidth() / jobBounds.getWidth(), objectBoundingBox.getHeight() / jobBounds.getHeight());

            // Stops are shifted by x1 only when the vector has a horizontal extent. The fill
            // rectangle then moves back to the box's x origin.
            float hOffset = x2 == x1 ? 0 : x1;
            repeatGradientStops(paint, objectBoundingBox.cloneRect(), hOffset, diffX);
            fillBoundingBox.setX(fillBoundingBox.getX() - x1);
            fillBoundingBox.setWidth(fillBoundingBox.getWidth() * diffX);
            fillBoundingBox.setHeight(fillBoundingBox.getHeight() * diffX);
        }
        if (this.usesObjectBoundingBox()) {
            // When the raw x2 and y2 values match but resolve to different pixels, as on a box
            // wider than tall, the angle is recomputed from the resolved endpoints.
            if (getX2().getValue() == getY2().getValue() && x2 > y2) {
                gradientAngle = gradientAngle(0, y2, 0, x2);
            }
        }
        // When a gradient transform is present on a non-square box, the angle is taken from the
        // box's width-to-height ratio instead.
        if (this.usesObjectBoundingBox() && !paintInfo.isIdentity()) {
            if (MathUtil.abs(objectBoundingBox.getWidth() - objectBoundingBox.getHeight()) > 0.01)
                gradientAngle = gradientAngle(0, objectBoundingBox.getHeight(), 0, objectBoundingBox.getWidth());
        }

        // The angle reaches the constructor only for an identity transform. Otherwise 0 is passed,
        // and the rotation is applied after the gradient transform below.
        final LinearGradientBrush brush = new LinearGradientBrush(fillBoundingBox.cloneRect(),
                Color.getEmpty().copy(), Color.getEmpty().copy(),
                paintInfo.isIdentity() ? gradientAngle : 0.0f);
        brush.setInterpolationColors(paint);

        // Wrap mode 3 is used for every spread method except 2, which gets wrap mode 0.
        if (getSpreadMethod() != 2)
            brush.setWrapMode(3);
        else
            brush.setWrapMode(0);

        final Matrix brushTransform = brush.getTransform();
        brushTransform.multiply(paintInfo, 0);
        if (!paintInfo.isIdentity())
            brushTransform.rotate(gradientAngle);
        brush.setTransform(brushTransform);

        // Gamma correction is enabled only when color interpolation is linearRGB.
        brush.setGammaCorrection("linearRGB".equals(this.getColorInterpolation()));

        return brush;
    }

    public final void setY1(SvgLength value) {
        attributes.setValue("y1", value.toString());
    }

    public final void setX1(SvgLength value) {
        attributes.setValue("x1", value.toString());
    }

    public final void setX2(SvgLength value) {
        attributes.setValue("x2", value.toString());
    }

    public final void setY2(SvgLength value) {
        attributes.setValue("y2", value.toString());
    }

    /**
     * Same fallback as getX2, with a default of 0.
     */
    public final SvgLength getX1() {
        if (!attributes.hasKey("x1") && TypeHelper.castOrNull(getReference(), LinearGradientElement.class) != null)
            return ((LinearGradientElement) getReference()).getX1();
        return SvgLength.parseOrDefault(attributes.getValue("x1"), SvgLength.fromNumber(0));
    }

    public final SvgLength getY1() {
        if (!attributes.hasKey("y1") && TypeHelper.castOrNull(getReference(), LinearGradientElement.class) != null)
            return ((LinearGradientElement) getReference()).getY1();
        return SvgLength.parseOrDefault(attributes.getValue("y1"), SvgLength.fromNumber(0));
    }
}
