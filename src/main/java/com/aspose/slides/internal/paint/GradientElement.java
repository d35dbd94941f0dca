package com.aspose.slides.internal.paint;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.UrlReference;
import com.aspose.slides.internal.units.SvgUnits;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * What linear and radial gradients share: stops, units, spread method and transform, each taken
 * from the gradient reached through xlink:href when not set here.
 */
public class GradientElement extends PaintableElement {
    private GradientElement reference;

    public final GradientElement getReference() {
        return reference;
    }

    /** Follows the xlink:href chain; a gradient already on the chain ends it (no reference). */
    public final void resolveGradientHref(SvgDocument document) {
        Set<GradientElement> visited = Collections.newSetFromMap(new IdentityHashMap<GradientElement, Boolean>());
        for (GradientElement g = this; g != null && visited.add(g); g = g.reference) {
            String href = g.attributes.getValue("xlink:href");
            GradientElement target = href == null ? null
                    : TypeHelper.castOrNull(document.getElementById(UrlReference.extractId(href)), GradientElement.class);
            g.reference = visited.contains(target) ? null : target;
        }
    }

    private String inherited(String name) {
        for (GradientElement g = this; g != null; g = g.reference) {
            if (g.attributes.hasKey(name)) {
                return g.attributes.getValue(name);
            }
        }
        return null;
    }

    // gradientUnits defaults to objectBoundingBox.
    public final boolean usesObjectBoundingBox() {
        String units = inherited("gradientUnits");
        return units == null || SvgUnits.parse(units) == SvgUnits.OBJECT_BOUNDING_BOX;
    }

    // 0 pad (default), 1 reflect, 2 repeat.
    public final int getSpreadMethod() {
        String method = inherited("spreadMethod");
        return "reflect".equals(method) ? 1 : "repeat".equals(method) ? 2 : 0;
    }

    public final String getColorInterpolation() {
        return attributes.getValueOrDefault("color-interpolation", "sRGB");
    }

    // The <stop> children in document order; a gradient without any takes its reference's.
    public final List<GradientStop> getStops() {
        List<GradientStop> stops = new List<GradientStop>();
        for (int i = 0; i < getChildren().size(); i++) {
            GradientStop stop = TypeHelper.castOrNull(getChildren().getAt(i), GradientStop.class);
            if (stop != null) {
                stops.addItem(stop);
            }
        }
        return stops.size() == 0 && reference != null ? reference.getStops() : stops;
    }

    // gradientTransform, identity when none is set.
    public final Matrix createGradientTransform(LengthResolver length, Measure size) {
        String transform = inherited("gradientTransform");
        return transform == null ? new Matrix() : new TransformParser(length).parse(transform, size);
    }

    /**
     * The stops as colours and positions, alpha scaled by opacity. An offset below an earlier one
     * takes the earlier one. reverse runs them from the end (position 1 - offset), as a gradient
     * drawn from its outer edge inwards needs.
     */
    public final ColorBlend createColorBlend(LengthResolver length, GeometryMath bounds, float opacity, boolean reverse) {
        List<GradientStop> stops = getStops();
        int n = stops.size();
        Color[] colors = new Color[n];
        float[] positions = new float[n];
        float last = 0f;
        for (int i = 0; i < n; i++) {
            Color c = stops.get_Item(i).getStopColor().getColor();
            last = Math.max(last, stops.get_Item(i).getOffset());
            int at = reverse ? n - 1 - i : i;
            colors[at] = Color.fromArgb((int) (c.getA() * opacity), c);
            positions[at] = reverse ? 1f - last : last;
        }
        ColorBlend blend = new ColorBlend();
        blend.setColors(colors);
        blend.setPositions(positions);
        return blend;
    }
}
