/*
 * Builds a preset shape's path from three adjust values and the owner's current width and height.
 * buildPath turns the adjust values into a chain of guide values, each computed only from the
 * size, the adjust values and guides declared before it. It then feeds those guides as coordinates
 * into one PathGeometry made of three segments, added in order with kinds 0, 2 and 5. The first
 * and third segments trace the same closed outline, the second traces a closed region between x =
 * g3 and x = g4, and the third also carries four open strokes. applyDefaults supplies the starting
 * adjust values that buildPath reads by name.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class BentConnectorGeometry extends PresetGeometry
{
    public BentConnectorGeometry(ShapeFrame shapeFrame)
    {
        super(shapeFrame);
    }

    /**
     * Holds no state between calls: every guide is recomputed from the current size and adjust
     * values, so the returned path reflects them at the moment of the call.
     */
    @Override
    public PathGeometry buildPath()
    {
        // Adjust values clamped to their allowed ranges
        double adj1 = GeometryFormulas.pin(0, getAdjustValues().getValue("adj1"), 100000);
        // adj2 feeds only g1, and through it the x guides g2 to g5; adj1 feeds both adj3's range
        // and g13.
        double adj2 = GeometryFormulas.pin(25000, getAdjustValues().getValue("adj2"), 75000);
        // The lower bound is at least 0 and never above adj1, the upper bound, so the pin range
        // is never empty.
        double adj3 = GeometryFormulas.pin(MathUtil.max(0, GeometryFormulas.addSubtract(adj1, 0, GeometryFormulas.select(GeometryFormulas.addSubtract(100000, 0, adj1), 1, 2))), getAdjustValues().getValue("adj3"), adj1);
        // g2 to g6 are x positions that depend only on the width and adj2, with width/2.0 and
        // width/8.0 as fixed offsets; a width of 800 gives 400 and 100.
        double g1 = GeometryFormulas.select(getOwner().getSize().getWidth(), adj2, 200000);
        double g2 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, g1);
        double g3 = GeometryFormulas.addSubtract(g2, getOwner().getSize().getWidth() / 8.0, 0);
        double g4 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g3);
        double g5 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g2);
        double g6 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, getOwner().getSize().getWidth() / 8.0);
        // g7 ties adj3 to the height, and g8 combines it with the width before feeding g9, g12,
        // g15 and g23, so those y values depend on both dimensions.
        double g7 = GeometryFormulas.select(getOwner().getSize().getHeight(), adj3, 100000);
        double g8 = GeometryFormulas.select(4, g7, getOwner().getSize().getWidth());
        double g9 = GeometryFormulas.select(g8, GeometryFormulas.addSubtract(g3, 0, GeometryFormulas.select(g3, g3, getOwner().getSize().getWidth())), 1);
        // g11 is declared ahead of g10 because both g12 and g10 read it; moving g10 above this
        // line would not compile.
        double g11 = GeometryFormulas.select(g3, 1, 2);
        double g12 = GeometryFormulas.select(g8, g11, 1);
        double g10 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g11);
        // g13 becomes the second argument of the GeometryRect passed to setBounds, and it also
        // feeds g14, g18 and g27.
        double g13 = GeometryFormulas.select(getOwner().getSize().getHeight(), adj1, 100000);
        double g14 = GeometryFormulas.addSubtract(g13, 0, g7);
        double g15 = GeometryFormulas.select(g8, GeometryFormulas.addSubtract(g2, 0, GeometryFormulas.select(g2, g2, getOwner().getSize().getWidth())), 1);
        // g16 and g17 are the y values of the outline's middle points (g2, g16), (width/2, g17)
        // and (g5, g16). g17 nests three addSubtract calls over g7, g14 and g16, so it must follow
        // g16.
        double g16 = GeometryFormulas.addSubtract(g15, g14, 0);
        double g17 = GeometryFormulas.addSubtract(GeometryFormulas.addSubtract(GeometryFormulas.addSubtract(g7, g14, g16), g7, 0), g14, 0);
        double g18 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g13);
        // g19 is the y paired with x = g6 and x = width/8, where the outline turns near the right
        // and left edges.
        double g19 = GeometryFormulas.addDiv(GeometryFormulas.select(g7, 14, 16), g18, 2);
        double g20 = GeometryFormulas.addSubtract(g15, g18, 0);
        double g21 = GeometryFormulas.addSubtract(g16, g18, 0);
        double g22 = GeometryFormulas.select(g2, 1, 2);
        double g23 = GeometryFormulas.addSubtract(GeometryFormulas.select(g8, g22, 1), g18, 0);
        double g24 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, g22);
        double g25 = GeometryFormulas.addSubtract(g17, g18, 0);
        double g26 = GeometryFormulas.addSubtract(g9, g14, 0);
        double g27 = GeometryFormulas.addSubtract(g13, g13, g26);
        GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, g7);

        // Segment kind 0 is a closed outline from the origin across to (width, 0), then through y
        // = g18 and back to (0, g18). addSegment receives the full width and height with every
        // segment, and only the third segment passes true as its last flag.
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        // lineToPoints takes two points per call. The same calls are repeated in the same order in
        // the third segment, so editing one outline without the other makes them diverge.
        path.lineToPoints(new Point2D(g11, g12), new Point2D(g3, g9));
        path.lineTo(g2, g16);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g17), new Point2D(g5, g16));
        path.lineTo(g4, g9);
        path.lineToPoints(new Point2D(g10, g12), new Point2D(getOwner().getSize().getWidth(), 0));
        path.lineTo(g6, g19);
        path.lineTo(getOwner().getSize().getWidth(), g18);
        path.lineToPoints(new Point2D(g24, g23), new Point2D(g5, g20));
        path.lineTo(g5, g21);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g25), new Point2D(g2, g21));
        path.lineTo(g2, g20);
        path.lineToPoints(new Point2D(g22, g23), new Point2D(0, g18));
        path.lineTo(getOwner().getSize().getWidth() / 8.0, g19);
        path.closePath();
        // Segment kind 2 is a closed region bounded by x = g3 and x = g4. It reuses the outline's
        // middle points (g2, g16), (width/2, g17) and (g5, g16), and closes through (width/2, g27)
        // back to (g3, g26).
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
        path.moveTo(g3, g26);
        path.lineTo(g3, g9);
        path.lineTo(g2, g16);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g17), new Point2D(g5, g16));
        path.lineTo(g4, g9);
        path.lineTo(g4, g26);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g27), new Point2D(g3, g26));
        path.closePath();
        // Segment kind 5 repeats the kind 0 outline call for call, then adds four open strokes
        // after closePath.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineToPoints(new Point2D(g11, g12), new Point2D(g3, g9));
        path.lineTo(g2, g16);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g17), new Point2D(g5, g16));
        path.lineTo(g4, g9);
        path.lineToPoints(new Point2D(g10, g12), new Point2D(getOwner().getSize().getWidth(), 0));
        path.lineTo(g6, g19);
        path.lineTo(getOwner().getSize().getWidth(), g18);
        path.lineToPoints(new Point2D(g24, g23), new Point2D(g5, g20));
        path.lineTo(g5, g21);
        path.lineToPoints(new Point2D(getOwner().getSize().getWidth() / 2.0, g25), new Point2D(g2, g21));
        path.lineTo(g2, g20);
        path.lineToPoints(new Point2D(g22, g23), new Point2D(0, g18));
        path.lineTo(getOwner().getSize().getWidth() / 8.0, g19);
        path.closePath();
        // Each moveTo/lineTo pair draws one separate vertical stroke, at x = g2, g5, g3 and g4,
        // between the two guide rows it joins.
        path.moveTo(g2, g20);
        path.lineTo(g2, g16);
        path.moveTo(g5, g16);
        path.lineTo(g5, g20);
        path.moveTo(g3, g9);
        path.lineTo(g3, g26);
        path.moveTo(g4, g26);
        path.lineTo(g4, g9);
        // The bounds use g2 and g5 as their horizontal extent, and g13 and g21 as the other two
        // arguments.
        path.setBounds(new GeometryRect(g2, g13, g5, g21));
        return path;
    }

    /**
     * Registers the starting values under the same names buildPath reads. 25000 and 50000 lie
     * inside the pin ranges 0 to 100000 and 25000 to 75000 used for adj1 and adj2.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
        adjustValues.add("adj1", 25000);
        adjustValues.add("adj2", 50000);
        adjustValues.add("adj3", 12500);
    }
}
