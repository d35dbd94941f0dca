/*
 * Turns an SVG radial gradient into a brush. buildPaint first resolves the href chain. It then
 * reads cx, cy and r through length(), which walks that same chain, and resolves them against the
 * object or user box through the caller's LengthResolver. It builds the colour stops, and only
 * with two or more stops makes a RadialGradientBrush and the outline of its circle, both under one
 * gradient transform.
 */
package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RadialGradientBrush;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgtypes.SvgLength;

public class RadialGradientElement extends GradientElement {
    public RadialGradientElement() {
        tagName = "radialGradient";
    }

    /**
     * Checks this element first, then each gradient it references, and takes the value from the
     * first radial gradient that has the attribute; other gradient kinds in the chain are skipped.
     * A missing value and an unparsable value both give 50%.
     */
    private SvgLength length(String name) {
        for (GradientElement g = this; g != null; g = g.getReference()) {
            if (g instanceof RadialGradientElement && g.attributes.hasKey(name)) {
                return SvgLength.parseOrDefault(g.attributes.getValue(name), SvgLength.fromPercent(50));
            }
        }
        return SvgLength.fromPercent(50);
    }

    /** How many gradients the xlink:href chain reaches from this one (after resolving it). */
    public final int getReferenceCount() {
        int count = 0;
        for (GradientElement g = getReference(); g != null; g = g.getReference()) {
            count++;
        }
        return count;
    }

    /**
     * The brush for the gradient's circle (cx, cy, r, 50% by default) over the object or user box,
     * or null for an empty object box or no stops, a SolidBrush for one stop; boundary[0] gets the
     * circle's outline (an ellipse over a non-square object box) through the gradient transform.
     */
    public final Brush buildPaint(SvgElement element, SvgDocument context, LengthResolver length, GeometryMath objectBounds,
                                  GeometryMath userBounds, float opacity, GraphicsPath[] boundary) {
        // Runs before length() reads cx, cy and r, because length() follows getReference.
        resolveGradientHref(context);
        boolean objectUnits = usesObjectBoundingBox();
        if (objectUnits && (objectBounds.getWidth() == 0 || objectBounds.getHeight() == 0)) {
            return null;
        }
        GeometryMath box = (objectUnits ? objectBounds : userBounds).cloneRect();
        int prevUnits = length.unitsMode;
        // The resolver belongs to the caller. It is switched to mode 1 for object-box units and
        // set back right after the lengths are read, so the caller keeps its own mode.
        length.unitsMode = objectUnits ? 1 : 0;
        float cx = box.getX() + length.toPixels(length("cx"), "x", element, box.getSize().toSize());
        float cy = box.getY() + length.toPixels(length("cy"), "y", element, box.getSize().toSize());
        // In object-box units r is resolved once against the x axis and once against the y axis,
        // so the radii differ when the box is not square; in user units ry simply reuses rx,
        // giving a circle.
        float rx = length.toPixels(length("r"), objectUnits ? "x" : "xy", element, box.getSize().toSize());
        float ry = objectUnits ? length.toPixels(length("r"), "y", element, box.getSize().toSize()) : rx;
        length.unitsMode = prevUnits;
        ColorBlend stops = createColorBlend(length, box.cloneRect(), opacity, false);
        if (stops.getColors().length == 0) {
            return null;
        }
        if (stops.getColors().length == 1) {
            // A single stop paints one flat colour, so no gradient, transform or outline is built
            // and boundary[0] is not written.
            return new SolidBrush(stops.getColors()[0].copy());
        }
        Matrix transform = createGradientTransform(length, box.getSize().toSize());
        RadialGradientBrush brush = new RadialGradientBrush(cx, cy, rx, ry, stops, getSpreadMethod());
        brush.setTransform(transform);
        // The outline is drawn in the brush's untransformed space and then put through the same
        // matrix as the brush, so both cover the same area.
        GraphicsPath outline = new GraphicsPath();
        outline.addEllipse(cx - rx, cy - ry, 2 * rx, 2 * ry);
        outline.transform(transform);
        boundary[0] = outline;
        return brush;
    }
}
