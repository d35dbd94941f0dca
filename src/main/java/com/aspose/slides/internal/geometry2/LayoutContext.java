/*
 * Builds one closed wavy band plus a text box inside it. The band is a top wave, a straight right
 * side, a bottom wave traced back from right to left, and a straight left side added when the path
 * closes. adj1 sets the wave depth and adj2 sets the sideways shift between the top and bottom
 * edges.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class LayoutContext extends PresetGeometry {
    public LayoutContext(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public PathGeometry buildPath() {
        // adj1 is held to 0..20000 and adj2 to -10000..10000. Height 100 and adj1 12500 give topY
        // 12.5, waveDy about 41.67 and bottomY 87.5.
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
        // With width 200 and adj2 10000, doubleShift is 40, so the top wave runs 0..160 and the
        // bottom wave runs 40..200. A negative adj2 trims the top's start and the bottom's end
        // instead.
        double leftOffset = GeometryMath.ifElse(doubleShift, 0, doubleShift);
        double topStartX = GeometryMath.addSub(0, 0, leftOffset);
        double rightOffset = GeometryMath.ifElse(doubleShift, doubleShift, 0);
        double topEndX = GeometryMath.addSub(getOwner().getSize().getWidth(), 0, rightOffset);
        // ctrlStep is one third of the common wave width, which places the control points at one
        // and two thirds along each edge.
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
        GeometryMath.addSub(getOwner().getSize().getWidth() / 2, 0, shift);
        // The text spans from the rightmost start to the leftmost end of either edge, so it stays
        // within whichever edge is shifted inward.
        double textLeft = MathUtil.max(topStartX, bottomStartX);
        double textRight = MathUtil.min(topEndX, bottomEndX);
        // textTop is twice topY: height 100 and adj1 12500 give a text band from 25 to 75.
        double textTop = GeometryMath.mulDiv(getOwner().getSize().getHeight(), pinnedAdj1, 50000);
        double textBottom = GeometryMath.addSub(getOwner().getSize().getHeight(), 0, textTop);
        PathGeometry _tempPath = new PathGeometry(getOwner());
        _tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        _tempPath.moveTo(topStartX, topY);
        _tempPath.cubicToPoints(new Point2D(topCtrl1X, topUpperY), new Point2D(topCtrl2X, topLowerY), new Point2D(topEndX, topY));
        // The straight right side joins topEndX to bottomEndX, which differ by |doubleShift|
        // whenever adj2 is nonzero.
        _tempPath.lineTo(bottomEndX, bottomY);
        // The bottom edge is traced from bottomEndX back to bottomStartX, so listing bottomCtrl2X
        // first keeps the bottom wave parallel to the top one. Read left to right, the bottom has
        // -waveDy at the first third and +waveDy at the second.
        _tempPath.cubicToPoints(new Point2D(bottomCtrl2X, bottomLowerY), new Point2D(bottomCtrl1X, bottomUpperY), new Point2D(bottomStartX, bottomY));
        _tempPath.closePath();
        _tempPath.setBounds(new Rectangle(textLeft, textTop, textRight, textBottom));
        return _tempPath;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.setDefault("adj1", 12500d);
        guides.setDefault("adj2", 0d);
    }

}
