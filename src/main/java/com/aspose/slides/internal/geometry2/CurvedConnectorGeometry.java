/*
 * Builds a preset shape's path from three adjust values and the owner's current width and height.
 * buildPath pins the adjust values, derives a chain of guides from them, and pairs most vertical
 * guides with a second value computed as addSubtract(height, 0, guide). Most y coordinates in the
 * path are these height-based values. The path holds three segments of kinds 0, 2 and 5, each
 * starting at (0, height). The third segment visits the first one's points in reverse order and
 * then adds four open vertical strokes. applyDefaults gives the starting adjust values that
 * buildPath reads by name.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CurvedConnectorGeometry extends PresetGeometry
{
    public CurvedConnectorGeometry(ShapeFrame shapeFrame)
    {
        super(shapeFrame);
    }

    /**
     * Keeps no state: every guide is recomputed from the current size and adjust values on each
     * call.
     */
    @Override
    public PathGeometry buildPath()
    {
        // Adjust values clamped to their allowed ranges
        double adj1 = GeometryFormulas.pin(0, getAdjustValues().getValue("adj1"), 100000);
        // adj2 feeds only g1, and through it the x guides g2 to g5; adj1 feeds adj3's range and
        // the shared value of g15 and g16.
        double adj2 = GeometryFormulas.pin(25000, getAdjustValues().getValue("adj2"), 75000);
        // The lower bound is MathUtil.max(0, ...), at least 0 and never above adj1, the upper
        // bound. The range therefore is never empty.
        double adj3 = GeometryFormulas.pin(MathUtil.max(0, GeometryFormulas.addSubtract(adj1, 0, GeometryFormulas.select(GeometryFormulas.addSubtract(100000, 0, adj1), 1, 2))), getAdjustValues().getValue("adj3"), adj1);
        // g2 to g6 depend only on the width and adj2, with width/2.0 and width/8.0 as offsets; a
        // width of 800 gives 400 and 100.
        double g1 = GeometryFormulas.select(getOwner().getSize().getWidth(), adj2, 200000);
        double g2 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, g1);
        double g3 = GeometryFormulas.addSubtract(g2, getOwner().getSize().getWidth() / 8.0, 0);
        double g4 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g3);
        double g5 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g2);
        double g6 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, getOwner().getSize().getWidth() / 8.0);
        double g7 = GeometryFormulas.select(getOwner().getSize().getHeight(), adj3, 100000);
        double g8 = GeometryFormulas.select(4, g7, getOwner().getSize().getWidth());
        double g9 = GeometryFormulas.select(g8, GeometryFormulas.addSubtract(g3, 0, GeometryFormulas.select(g3, g3, getOwner().getSize().getWidth())), 1);
        // g10 and g13 are the height-based counterparts of g9 and g12. They are the y values used
        // just after leaving (0, height) and just before reaching (width, height).
        double g10 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g9);
        double g11 = GeometryFormulas.select(g3, 1, 2);
        double g12 = GeometryFormulas.select(g8, g11, 1);
        double g13 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g12);
        double g14 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g11);
        // This chained assignment gives g15 and g16 one value. g15 is used in the path and in g24
        // and g39, while g16 only feeds g17.
        double g16, g15 = g16 = GeometryFormulas.select(getOwner().getSize().getHeight(), adj1, 100000);
        double g17 = GeometryFormulas.addSubtract(g16, 0, g7);
        // g18 and g19 also share one value: g19 feeds g20, and g18 feeds g27.
        double g19, g18 = g19 = GeometryFormulas.select(g8, GeometryFormulas.addSubtract(g2, 0, GeometryFormulas.select(g2, g2, getOwner().getSize().getWidth())), 1);
        double g20 = GeometryFormulas.addSubtract(g19, g17, 0);
        double g21 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g20);
        double g22 = GeometryFormulas.addSubtract(GeometryFormulas.addSubtract(GeometryFormulas.addSubtract(g7, g17, g20), g7, 0), g17, 0);
        double g23 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g22);
        // g24 is the only height-based guide passed to setBounds, and it also offsets g25, g27,
        // g29, g32 and g35.
        double g24 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g15);
        // g25 and its height-based counterpart g26 give the y paired with x = g6 and x = width/8.
        double g25 = GeometryFormulas.addDiv(GeometryFormulas.select(g7, 14, 16), g24, 2);
        double g26 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g25);
        double g27 = GeometryFormulas.addSubtract(g18, g24, 0);
        double g28 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g27);
        double g29 = GeometryFormulas.addSubtract(g20, g24, 0);
        double g30 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g29);
        double g31 = GeometryFormulas.select(g2, 1, 2);
        double g32 = GeometryFormulas.addSubtract(GeometryFormulas.select(g8, g31, 1), g24, 0);
        double g33 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g32);
        double g34 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g31);
        double g35 = GeometryFormulas.addSubtract(g22, g24, 0);
        double g36 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g35);
        double g37 = GeometryFormulas.addSubtract(g9, g17, 0);
        double g38 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g37);
        // g39 combines g15 twice with g37. Its counterpart g40 is the y of the point (width/2,
        // g40) through which the kind-2 region closes back to (g3, g38).
        double g39 = GeometryFormulas.addSubtract(g15, g15, g37);
        double g40 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g39);

        // Segment kind 0 is a closed outline from (0, height) to (width, height) through the
        // middle points at y = g21 and g23. It then runs up to y = g15 and back to (0, g15) before
        // closing.
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
        path.moveTo(0, getOwner().getSize().getHeight());
        path.lineToPoints(new Point2D(g11, g13), new Point2D(g3, g10));
        path.lineTo(g2, g21);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g23), new Point2D(g5, g21));
        path.lineTo(g4, g10);
        path.lineToPoints(new Point2D(g14, g13), new Point2D(getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
        path.lineTo(g6, g26);
        path.lineTo(getOwner().getSize().getWidth(), g15);
        path.lineToPoints(new Point2D(g34, g33), new Point2D(g5, g28));
        path.lineTo(g5, g30);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g36), new Point2D(g2, g30));
        path.lineTo(g2, g28);
        path.lineToPoints(new Point2D(g31, g33), new Point2D(0, g15));
        path.lineTo(getOwner().getSize().getWidth() / 8.0, g26);
        path.closePath();
        // Segment kind 2 is a closed region bounded by x = g3 and x = g4, running from y = g38 to
        // g10 on both sides.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
        path.moveTo(g3, g38);
        path.lineTo(g3, g10);
        path.lineTo(g2, g21);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g23), new Point2D(g5, g21));
        path.lineTo(g4, g10);
        path.lineTo(g4, g38);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g40), new Point2D(g3, g38));
        path.closePath();
        // Segment kind 5 visits the kind 0 points in the reverse order, so an edit to any point
        // pair in the first segment needs the mirrored edit here.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
        path.moveTo(0, getOwner().getSize().getHeight());
        path.lineTo(getOwner().getSize().getWidth() / 8.0, g26);
        path.lineTo(0, g15);
        path.lineToPoints(new Point2D(g31, g33), new Point2D(g2, g28));
        path.lineTo(g2, g30);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g36), new Point2D(g5, g30));
        path.lineTo(g5, g28);
        path.lineToPoints(new Point2D(g34, g33), new Point2D(getOwner().getSize().getWidth(), g15));
        path.lineTo(g6, g26);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        path.lineToPoints(new Point2D(g14, g13), new Point2D(g4, g10));
        path.lineTo(g5, g21);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g23), new Point2D(g2, g21));
        path.lineTo(g3, g10);
        path.lineToPoints(new Point2D(g11, g13), new Point2D(0, getOwner().getSize().getHeight()));
        path.closePath();
        // Each moveTo/lineTo pair draws one separate vertical stroke, at x = g2, g5, g3 and g4.
        path.moveTo(g2, g21);
        path.lineTo(g2, g28);
        path.moveTo(g5, g28);
        path.lineTo(g5, g21);
        path.moveTo(g3, g38);
        path.lineTo(g3, g10);
        path.moveTo(g4, g10);
        path.lineTo(g4, g38);
        // The bounds use g2 and g5 as their horizontal extent, with g30 and g24 as the other two
        // arguments.
        path.setBounds(new GeometryRect(g2, g30, g5, g24));
        return path;
    }

    /**
     * Uses the same names buildPath reads. 25000 and 50000 fall inside the pin ranges 0 to 100000
     * and 25000 to 75000 for adj1 and adj2.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
        adjustValues.add("adj1", 25000);
        adjustValues.add("adj2", 50000);
        adjustValues.add("adj3", 12500);
    }
}
