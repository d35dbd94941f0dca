/*
 * Traces a closed twelve-point outline with no adjustable guides: eight points lie on the frame
 * edges, two per side, and four inner points join them. Every coordinate comes from scaling the
 * width or height by 2894, 7906, 13694 or 18706 over 21600.
 */
package com.aspose.slides.internal.geometry2;

public class PolygonGeometry extends PresetGeometry {
    public PolygonGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        // The numerators pair up to 21600 (2894 with 18706, 7906 with 13694), which makes the
        // outline symmetric from side to side and from top to bottom.
        double radius = GeometryMath.scale(getContext().getFrame().getWidth(), 2894d, 21600d);
        double radius2 = GeometryMath.scale(getContext().getFrame().getWidth(), 7906d, 21600d);
        double radius3 = GeometryMath.scale(getContext().getFrame().getWidth(), 13694d, 21600d);
        double radiusTop1 = GeometryMath.scale(getContext().getFrame().getWidth(), 18706d, 21600d);
        double radius4 = GeometryMath.scale(getContext().getFrame().getHeight(), 2894d, 21600d);
        double radius5 = GeometryMath.scale(getContext().getFrame().getHeight(), 7906d, 21600d);
        double radiusTop3 = GeometryMath.scale(getContext().getFrame().getHeight(), 13694d, 21600d);
        double radiusBot0 = GeometryMath.scale(getContext().getFrame().getHeight(), 18706d, 21600d);
        PathGeometry result = new PathGeometry(getContext());
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        // From the left edge at radius5, the points run across the top, down the right edge, back
        // along the bottom and up the left edge to radiusTop3. closePath then joins them to the
        // start.
        result.moveTo(0d, radius5);
        result.lineTo(radius, radius4);
        result.lineTo(radius2, 0d);
        result.lineTo(radius3, 0d);
        result.lineTo(radiusTop1, radius4);
        result.lineTo(getContext().getFrame().getWidth(), radius5);
        result.lineTo(getContext().getFrame().getWidth(), radiusTop3);
        result.lineTo(radiusTop1, radiusBot0);
        result.lineTo(radius3, getContext().getFrame().getHeight());
        result.lineTo(radius2, getContext().getFrame().getHeight());
        result.lineTo(radius, radiusBot0);
        result.lineTo(0d, radiusTop3);
        result.closePath();
        PathGeometry path6 = result;
        // The bounds are the rectangle spanned by the four inner points.
        path6.setBounds(new Rectangle(radius, radius4, radiusTop1, radiusBot0));
        return result;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
    }
}
