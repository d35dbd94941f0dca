/*
 * Draws a rectangle filling the lower part of the frame, with an arrow rising from the middle of
 * its top edge to a tip at the top centre. buildPath clamps each adjust value against a limit
 * derived from the current size and from values clamped before it. It then turns the clamped
 * values into coordinates and traces one closed polygon. applyDefaults supplies the starting
 * adjust values, which those clamps still act on.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtils;

public class PresetShapeType1 extends PresetGeometry {

    public PresetShapeType1(final ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // Adjust values are in 1/100000ths and lengths scale by the longer side. The cap on adj2
        // is half the width as a fraction of that side. adj1 may be at most twice the clamped
        // adj2, so the shaft is never wider than the head.
        final double num = GeometryMath.mulDiv(50000.0, this.getContext().getSize().getWidth(), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double x2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj2"), num);
        final double w2 = GeometryMath.mulDiv(x2, 2.0, 1.0);
        final double num2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj1"), w2);
        final double num3 = GeometryMath.mulDiv(100000.0, this.getContext().getSize().getHeight(), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double x3 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj3"), num3);
        // adj4 is capped so the box top (num12) never rises above the arrowhead base (num11).
        // Example, 200 wide and 100 high: x3 = 25000 gives num4 = 100000 - 25000*200/100 = 50000.
        // The default 64977 then pins to 50000, so num12 = num11 = 50 and no shaft shows.
        final double num4 = GeometryMath.addSubtract(100000.0, 0.0, GeometryMath.mulDiv(x3, MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), this.getContext().getSize().getHeight()));
        final double x4 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj4"), num4);
        final double num5 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x2, 100000.0);
        final double num6 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), num2, 200000.0);
        // The head spans num7..num10 and the shaft num8..num9 around the centre; at 200 by 100
        // these are 50..150 and 75..125.
        final double num7 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, num5);
        final double num8 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, num6);
        final double num9 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, num6, 0.0);
        final double num10 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, num5, 0.0);
        final double num11 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x3, 100000.0);
        final double x5 = GeometryMath.mulDiv(this.getContext().getSize().getHeight(), x4, 100000.0);
        final double num12 = GeometryMath.addSubtract(this.getContext().getSize().getHeight(), 0.0, x5);
        GeometryMath.addDivide(num12, this.getContext().getSize().getHeight(), 2.0);
        final PathGeometry pathGeometry = new PathGeometry(this.getContext());
        // The trace starts at the box's top-left and runs along to the shaft, up to the head base
        // and out to the head corner. It goes to the tip, down the other side to the box top, then
        // around the box's right, bottom and left edges.
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        pathGeometry.moveTo(0.0, num12);
        pathGeometry.lineTo(num8, num12);
        pathGeometry.lineTo(num8, num11);
        pathGeometry.lineTo(num7, num11);
        pathGeometry.lineTo(this.getContext().getSize().getWidth() / 2.0, 0.0);
        pathGeometry.lineTo(num10, num11);
        pathGeometry.lineTo(num9, num11);
        pathGeometry.lineTo(num9, num12);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), num12);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight());
        pathGeometry.lineTo(0.0, this.getContext().getSize().getHeight());
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle(0.0, num12, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return pathGeometry;
    }

    /**
     * These are the starting values only; buildPath still pins each one, so adj4's 64977 can draw
     * shorter on wide shapes.
     */
    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues adjustValues) {
        adjustValues.add("adj1", 25000.0);
        adjustValues.add("adj2", 25000.0);
        adjustValues.add("adj3", 25000.0);
        adjustValues.add("adj4", 64977.0);
    }
}
