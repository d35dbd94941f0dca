package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;

public class MarkerElement extends PaintableElement {
    public MarkerElement() {
        tagName = "marker";
    }

    /** markerWidth, 3 by default. */
    public final SvgLength getMarkerWidth() {
        return SvgLength.parseOrDefault(attributes.getValue("markerWidth"), SvgLength.fromNumber(3));
    }

    /** markerHeight, 3 by default. */
    public final SvgLength getMarkerHeight() {
        return SvgLength.parseOrDefault(attributes.getValue("markerHeight"), SvgLength.fromNumber(3));
    }

    /** refX: the marker point that lands on the vertex. */
    public final SvgLength getRefX() {
        return SvgLength.parseOrDefault(attributes.getValue("refX"), SvgLength.fromNumber(0));
    }

    public final SvgLength getRefY() {
        return SvgLength.parseOrDefault(attributes.getValue("refY"), SvgLength.fromNumber(0));
    }

    /** "auto" or an angle; 0 by default. */
    public final String getOrient() {
        return attributes.getValueOrDefault("orient", "0");
    }

    /** True unless markerUnits is userSpaceOnUse: the marker then scales with the stroke width. */
    public final boolean hasUniformScale() {
        return !"userSpaceOnUse".equals(attributes.getValue("markerUnits"));
    }

    public final ViewBox getViewBox() {
        return ViewBox.parse(attributes.getValue("viewBox"));
    }

    public final AspectRatio getPreserveAspectRatio() {
        return AspectRatio.parse(attributes.getValue("preserveAspectRatio"));
    }
}
