/*
 * Builds two open wavy curves from the two adjust values, one near the top of the owner's box and
 * a matching one near the bottom. buildPath reads the owner's current width and height on every
 * call, so the path follows the box size. copy and cloneT produce a fresh instance carrying the
 * same adj1 and adj2, and applyDefaults supplies 12500 and 0 for them.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArcGeometry3 extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 22;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.setDefault("adj1", 12500d);
        guides.setDefault("adj2", 0d);
    }

    @Override
    public GeometryBase2 copy() {
        ArcGeometry3 s = new ArcGeometry3();
        // Only adj1 and adj2 are copied, and these are the only adjust values buildPath reads.
        s.getAdjustValues().setValue("adj1", getAdjustValues().getValue("adj1"));
        s.getAdjustValues().setValue("adj2", getAdjustValues().getValue("adj2"));
        return s;
    }

    @Override
    public PathGeometry2 buildPath() {
        // adj1 is held to 0..20000 and adj2 to -10000..10000, so topY stays within 20% of the
        // height and the shift within 20% of the width. Example with height 100 and adj1 12500:
        // topY is 12.5 and waveDy about 41.67, so the control points sit at about -29.17 and
        // 54.17.
        double pinnedAdj1 = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), 20000);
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
        // doubleShift trims one end of each curve. With width 200 and adj2 10000 it is 40, so
        // rightOffset is 40, the top runs 0..160 and the bottom runs 40..200. A negative value
        // moves the top's start and the bottom's end inward instead, and both curves keep the
        // width minus |doubleShift|.
        double leftOffset = GeometryMath.ifElse(doubleShift, 0, doubleShift);
        double topStartX = GeometryMath.addSub(0, 0, leftOffset);
        double rightOffset = GeometryMath.ifElse(doubleShift, doubleShift, 0);
        double topEndX = GeometryMath.addSub(getOwner().getSize().getWidth(), 0, rightOffset);
        // leftOffset plus topEndX equals that common width, so ctrlStep is one third of it and the
        // control points fall at one and two thirds along each curve; width 200 with adj2 0 gives
        // 66.67 and 133.33.
        double ctrlStep = GeometryMath.addDiv(leftOffset, topEndX, 3);
        double topCtrl1X = GeometryMath.addSub(topStartX, ctrlStep, 0);
        double topCtrl2X = GeometryMath.addDiv(topCtrl1X, topEndX, 2);
        double bottomStartX = GeometryMath.addSub(0, rightOffset, 0);
        double bottomEndX = GeometryMath.addSub(getOwner().getSize().getWidth(), leftOffset, 0);
        double bottomCtrl1X = GeometryMath.addSub(bottomStartX, ctrlStep, 0);
        double bottomCtrl2X = GeometryMath.addDiv(bottomCtrl1X, bottomEndX, 2);
        // Guide values that the path does not use
        GeometryMath.addSub(getOwner().getSize().getWidth(), 0, absShift);
        GeometryMath.addSub(getOwner().getSize().getWidth() / 2, shift, 0);
        PathGeometry2 _tempPath = new PathGeometry2(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        _tempPath.startFigure();
        _tempPath.addPoint(topStartX, topY);
        // The first control point is offset by +waveDy and the second by -waveDy, which bends the
        // single cubic into an S shape.
        _tempPath.cubicTo(new Point2D(topCtrl1X, topLowerY), new Point2D(topCtrl2X, topUpperY), new Point2D(topEndX, topY));
        // A new figure starts without closing the first one, so the two curves stay separate open
        // strokes.
        _tempPath.startFigure();
        _tempPath.addPoint(bottomStartX, bottomY);
        _tempPath.cubicTo(new Point2D(bottomCtrl1X, bottomLowerY), new Point2D(bottomCtrl2X, bottomUpperY), new Point2D(bottomEndX, bottomY));
        return _tempPath;
    }

}
