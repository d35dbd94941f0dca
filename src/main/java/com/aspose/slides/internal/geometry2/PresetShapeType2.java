/*
 * Draws a vertically centred rectangle with an arrow rising from its top edge to the top centre
 * and a matching arrow falling from its bottom edge to the bottom centre. buildPath clamps the
 * adjust values in order, each limit depending on the size and on earlier clamped values. It then
 * traces the whole outline as one closed polygon and sets bounds to the rectangle's band.
 * applyDefaults supplies the starting values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtils;

public class PresetShapeType2 extends PresetGeometry {

    public PresetShapeType2(final ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        final double num = GeometryMath.mulDiv(50000.0, this.getContext().getSize().getWidth(), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double x2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj2"), num);
        final double w2 = GeometryMath.mulDiv(x2, 2.0, 1.0);
        final double num2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj1"), w2);
        // adj3, the head height, is capped at half the height over the longer side, so the two
        // heads together never exceed the height. adj4, the box height, is then capped so the box
        // fits between the two head bases.
        final double num3 = GeometryMath.mulDiv(50000.0, this.getContext().getSize().getHeight(), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double x3 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj3"), num3);
        // When x3 reaches its cap the box collapses. Example, 200 wide and 100 high: num3 = 25000,
        // so x3 = 25000 and num4 = 100000 - 25000*200/50 = 0. That forces x4 = 0 and num12 = num13
        // = 50.
        final double num4 = GeometryMath.addSubtract(100000.0, 0.0, GeometryMath.mulDiv(x3, MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), this.getContext().getSize().getHeight() / 2.0));
        final double x4 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj4"), num4);
        final double num5 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x2, 100000.0);
        final double num6 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), num2, 200000.0);
        final double num7 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, num5);
        final double num8 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, num6);
        final double num9 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, num6, 0.0);
        final double num10 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, num5, 0.0);
        final double num11 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x3, 100000.0);
        final double x5 = GeometryMath.addSubtract(this.getContext().getSize().getHeight(), 0.0, num11);
        // The box is centred at h/2, with num12 and num13 lying x6 above and below it. Example,
        // 200 by 200 with defaults: head bases fall at 50 and 150, and adj4's cap of 50000 keeps
        // 48123. So x6 = 48.123 and the box runs 51.877..148.123.
        final double x6 = GeometryMath.mulDiv(this.getContext().getSize().getHeight(), x4, 200000.0);
        final double num12 = GeometryMath.addSubtract(this.getContext().getSize().getHeight() / 2.0, 0.0, x6);
        final double num13 = GeometryMath.addSubtract(this.getContext().getSize().getHeight() / 2.0, x6, 0.0);
        final PathGeometry pathGeometry = new PathGeometry(this.getContext());
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        // The trace goes from the left side at box top, up through the shaft and head to the top
        // tip, and back down to box top. It then crosses, goes down the right edge to box bottom,
        // follows the lower arrow mirrored, and ends at box bottom left.
        pathGeometry.moveTo(0.0, num12);
        pathGeometry.lineTo(num8, num12);
        pathGeometry.lineTo(num8, num11);
        pathGeometry.lineTo(num7, num11);
        pathGeometry.lineTo(this.getContext().getSize().getWidth() / 2.0, 0.0);
        pathGeometry.lineTo(num10, num11);
        pathGeometry.lineTo(num9, num11);
        pathGeometry.lineTo(num9, num12);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), num12);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), num13);
        pathGeometry.lineTo(num9, num13);
        pathGeometry.lineTo(num9, x5);
        pathGeometry.lineTo(num10, x5);
        pathGeometry.lineTo(this.getContext().getSize().getWidth() / 2.0, this.getContext().getSize().getHeight());
        pathGeometry.lineTo(num7, x5);
        pathGeometry.lineTo(num8, x5);
        pathGeometry.lineTo(num8, num13);
        pathGeometry.lineTo(0.0, num13);
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle(0.0, num12, this.getContext().getSize().getWidth(), num13));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues adjustValues) {
        adjustValues.add("adj1", 25000.0);
        adjustValues.add("adj2", 25000.0);
        adjustValues.add("adj3", 25000.0);
        adjustValues.add("adj4", 48123.0);
    }
}
