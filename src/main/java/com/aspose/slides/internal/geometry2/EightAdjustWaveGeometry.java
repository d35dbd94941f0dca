/*
 * Traces the frame rectangle and a three-part polyline through four points, each coordinate set by
 * one of eight adjustments read as a fraction of 100000 of the frame height or width. The scaling
 * and the eight defaults match EightAdjustArcGeometry, but buildPath emits no vertical line, only
 * the polyline after the rectangle.
 */
package com.aspose.slides.internal.geometry2;

public class EightAdjustWaveGeometry extends PresetGeometry {
    public EightAdjustWaveGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        // Odd adjustments scale the height and even ones the width. With the defaults on an 800 by
        // 400 frame, y1 = 75, x1 ≈ -66.7, x2 = x3 ≈ -133.3, y3 = 400 and y4 ≈ 451.9, so most
        // points lie left of or below the frame.
        double y1 = GeometryMath.scale(getContext().getFrame().getHeight(), getAdjustments().getAdjustment("adj1"), 100000.0);
        double x1 = GeometryMath.scale(getContext().getFrame().getWidth(), getAdjustments().getAdjustment("adj2"), 100000.0);
        double y2 = GeometryMath.scale(getContext().getFrame().getHeight(), getAdjustments().getAdjustment("adj3"), 100000.0);
        double x2 = GeometryMath.scale(getContext().getFrame().getWidth(), getAdjustments().getAdjustment("adj4"), 100000.0);
        double y3 = GeometryMath.scale(getContext().getFrame().getHeight(), getAdjustments().getAdjustment("adj5"), 100000.0);
        double x3 = GeometryMath.scale(getContext().getFrame().getWidth(), getAdjustments().getAdjustment("adj6"), 100000.0);
        double y4 = GeometryMath.scale(getContext().getFrame().getHeight(), getAdjustments().getAdjustment("adj7"), 100000.0);
        double x4 = GeometryMath.scale(getContext().getFrame().getWidth(), getAdjustments().getAdjustment("adj8"), 100000.0);
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getFrame().getWidth(), 0);
        path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        path.lineTo(0, getContext().getFrame().getHeight());
        path.closePath();
        // The polyline goes into its own kind-5 segment with the last flag true, apart from the
        // rectangle written under kind 0 with both flags false.
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        // Bounds are the frame rectangle regardless of where the polyline points fall.
        path.setBounds(new Rectangle((double)0, 0, getContext().getFrame().getWidth() - 0, getContext().getFrame().getHeight() - 0));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.defineDefault("adj1", 18750);
        adjustments.defineDefault("adj2", -8333);
        adjustments.defineDefault("adj3", 18750);
        adjustments.defineDefault("adj4", -16667);
        adjustments.defineDefault("adj5", 100000);
        adjustments.defineDefault("adj6", -16667);
        adjustments.defineDefault("adj7", 112963);
        adjustments.defineDefault("adj8", -8333);
    }
}
