/*
 * Builds two open double-wave curves, one near the top of the owner's box and a matching one near
 * the bottom. Each curve is made of two cubic segments that meet at its midpoint. buildPath reads
 * the owner's size on each call; copy and cloneT give a fresh instance with the same adj1 and
 * adj2, and applyDefaults supplies 6250 and 0.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class SmallArcGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 24;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.setDefault("adj1", 6250d);
        guides.setDefault("adj2", 0d);
    }

    @Override
    public GeometryBase2 copy() {
        SmallArcGeometry s = new SmallArcGeometry();
        s.getAdjustValues().setValue("adj1", getAdjustValues().getValue("adj1"));
        s.getAdjustValues().setValue("adj2", getAdjustValues().getValue("adj2"));
        return s;
    }

    @Override
    public PathGeometry2 buildPath() {
        // adj1 is held to 0..12500 and adj2 to -10000..10000. Height 100 and the default 6250 give
        // topY 6.25 and waveDy about 20.83.
        double pinnedAdj1 = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), 12500);
        double pinnedAdj2 = GeometryMath.pin(-10000, getAdjustValues().getValue("adj2"), 10000);
        double topY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), pinnedAdj1, 100000);
        double waveDy = GeometryMath.mulDiv(topY, 10, 3);
        double topUpperY = GeometryMath.addSub(topY, 0, waveDy);
        double topLowerY = GeometryMath.addSub(topY, waveDy, 0);
        double bottomY = GeometryMath.addSub(getOwner().getSize().getHeight(), 0, topY);
        double bottomUpperY = GeometryMath.addSub(bottomY, 0, waveDy);
        double bottomLowerY = GeometryMath.addSub(bottomY, waveDy, 0);
        double shift = GeometryMath.mulDiv(getOwner().getSize().getWidth(), pinnedAdj2, 100000);
        double doubleShift = GeometryMath.mulDiv(getOwner().getSize().getWidth(), pinnedAdj2, 50000);
        double absShift = MathUtil.abs(shift);
        // Width 200 and adj2 10000 give doubleShift 40, so the top curve runs 0..160 and the
        // bottom runs 40..200. A negative adj2 trims the top's start and the bottom's end instead.
        double leftOffset = GeometryMath.ifElse(doubleShift, 0, doubleShift);
        double topStartX = GeometryMath.addSub(0, 0, leftOffset);
        double rightOffset = GeometryMath.ifElse(doubleShift, doubleShift, 0);
        double topEndX = GeometryMath.addSub(getOwner().getSize().getWidth(), 0, rightOffset);
        // ctrlStep is a sixth and halfStep a third of the curve's width, so each half gets control
        // points at one and two thirds of its own span. For width 200 and adj2 0, the first half
        // has controls at 33.33 and 66.67 before the midpoint 100, and the second half has them at
        // 133.33 and 166.67 before 200.
        double ctrlStep = GeometryMath.addDiv(leftOffset, topEndX, 6);
        double topCtrl1X = GeometryMath.addSub(topStartX, ctrlStep, 0);
        double halfStep = GeometryMath.addDiv(leftOffset, topEndX, 3);
        double topCtrl2X = GeometryMath.addSub(topStartX, halfStep, 0);
        double topMidX = GeometryMath.addDiv(topStartX, topEndX, 2);
        double topCtrl3X = GeometryMath.addSub(topMidX, ctrlStep, 0);
        // topCtrl3X lies a sixth past the midpoint, and halving its distance to the end lands a
        // third past the midpoint.
        double topCtrl4X = GeometryMath.addDiv(topCtrl3X, topEndX, 2);
        double bottomStartX = GeometryMath.addSub(0, rightOffset, 0);
        double bottomEndX = GeometryMath.addSub(getOwner().getSize().getWidth(), leftOffset, 0);
        double bottomCtrl1X = GeometryMath.addSub(bottomStartX, ctrlStep, 0);
        double bottomCtrl2X = GeometryMath.addSub(bottomStartX, halfStep, 0);
        double bottomMidX = GeometryMath.addDiv(bottomStartX, bottomEndX, 2);
        double bottomCtrl3X = GeometryMath.addSub(bottomMidX, ctrlStep, 0);
        double bottomCtrl4X = GeometryMath.addDiv(bottomCtrl3X, bottomEndX, 2);
        // Guide values that the path does not use
        GeometryMath.addSub(getOwner().getSize().getWidth(), 0, absShift);
        GeometryMath.addSub(getOwner().getSize().getWidth() / 2, shift, 0);
        PathGeometry2 _tempPath = new PathGeometry2(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        _tempPath.startFigure();
        _tempPath.addPoint(topStartX, topY);
        // Each half offsets its first control point by +waveDy and its second by -waveDy, so the
        // same S shape repeats twice.
        _tempPath.cubicTo(new Point2D(topCtrl1X, topLowerY), new Point2D(topCtrl2X, topUpperY), new Point2D(topMidX, topY));
        _tempPath.cubicTo(new Point2D(topCtrl3X, topLowerY), new Point2D(topCtrl4X, topUpperY), new Point2D(topEndX, topY));
        // Starting a new figure leaves the top curve open and separate from the bottom one.
        _tempPath.startFigure();
        _tempPath.addPoint(bottomStartX, bottomY);
        _tempPath.cubicTo(new Point2D(bottomCtrl1X, bottomLowerY), new Point2D(bottomCtrl2X, bottomUpperY), new Point2D(bottomMidX, bottomY));
        _tempPath.cubicTo(new Point2D(bottomCtrl3X, bottomLowerY), new Point2D(bottomCtrl4X, bottomUpperY), new Point2D(bottomEndX, bottomY));
        return _tempPath;
    }

}
