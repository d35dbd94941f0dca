/*
 * Draws an open polyline from the frame's top-left corner to its bottom-right corner. Its two
 * vertical runs sit at x1 and x3 and its middle horizontal run sits at y2. The three adjustments
 * are fractions of 100000 of the width or height, and buildPath passes the derived values to
 * GeometryMath.validate before tracing.
 */
package com.aspose.slides.internal.geometry2;

public class TripleAdjustGeometry extends PresetGeometry {
    public TripleAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        double x1 = GeometryMath.scale(getContext().getFrame().getWidth(), getAdjustments().getAdjustment("adj1"), 100000.0);
        double x3 = GeometryMath.scale(getContext().getFrame().getWidth(), getAdjustments().getAdjustment("adj3"), 100000.0);
		GeometryMath.validate(x1, x3, 2);
        double y2 = GeometryMath.scale(getContext().getFrame().getHeight(), getAdjustments().getAdjustment("adj2"), 100000.0);
        GeometryMath.validate(0, y2, 2);
        GeometryMath.validate(getContext().getFrame().getHeight(), y2, 2);

        PathGeometry path = new PathGeometry(getContext());
        // A single kind-5 segment holds the whole line, and closePath is never called, so the ends
        // stay apart.
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(x1, 0);
        path.lineTo(x1, y2);
        // With the 50000 defaults on an 800 by 400 frame, x1 = x3 = 400 and y2 = 200. This step
        // therefore has zero length, and the line drops straight down the middle.
        path.lineTo(x3, y2);
        path.lineTo(x3, getContext().getFrame().getHeight());
        path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        path.setBounds(new Rectangle((double)0, 0, getContext().getFrame().getWidth() - 0, getContext().getFrame().getHeight() - 0));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.defineDefault("adj1", 50000);
        adjustments.defineDefault("adj2", 50000);
        adjustments.defineDefault("adj3", 50000);
    }
}
