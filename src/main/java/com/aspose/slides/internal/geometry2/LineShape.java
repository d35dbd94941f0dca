/*
 * Builds four closed triangles, one in each corner of the shape rectangle, each in its own segment
 * with the same arguments, and sets bounds from the guide values. v2 is the size of each corner,
 * taken from v1, which passes width, height and 0 to selectValue. v3 and v4 place the bottom and
 * right corner points from the height and width.
 */
package com.aspose.slides.internal.geometry2;

public class LineShape extends PresetGeometry{
    public LineShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        //                              no adjustments
    }

    @Override
    public PathGeometry buildPath() {

        //                      Formulae
        double v1 = GuideFormulas.selectValue(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0);
        // v2 serves both as the leg length of every triangle and as the first pair of the bounds,
        // so changing it resizes all four corners and the bounds together.
        double v2 = GuideFormulas.clamp(1, v1, 20);
        double v3 = GuideFormulas.pinValue(0, getContext().getSize().getHeight(), v2);
        double v4 = GuideFormulas.pinValue(0, getContext().getSize().getWidth(), v2);
        //                      Shape Paths
        PathGeometry shapePaths = new PathGeometry(getContext());
        //                              Path 0
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The top-left triangle is (0,0), (v2,0), (0,v2).
        shapePaths.moveTo(0, 0);
        shapePaths.lineTo(v2, 0);
        shapePaths.lineTo(0, v2);
        shapePaths.closePath();
        //                              Path 1
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The bottom-left triangle starts at (0, v3) on the left edge and ends at the bottom-left
        // corner.
        shapePaths.moveTo(0, v3);
        shapePaths.lineTo(v2, getContext().getSize().getHeight());
        shapePaths.lineTo(0, getContext().getSize().getHeight());
        shapePaths.closePath();
        //                              Path 2
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The top-right triangle runs from (v4, 0) to the corner and down to (width, v2).
        shapePaths.moveTo(v4, 0);
        shapePaths.lineTo(getContext().getSize().getWidth(), 0);
        shapePaths.lineTo(getContext().getSize().getWidth(), v2);
        shapePaths.closePath();
        //                              Path 3
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The bottom-right triangle runs from (width, v3) to the corner and back to (v4, height).
        shapePaths.moveTo(getContext().getSize().getWidth(), v3);
        shapePaths.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        shapePaths.lineTo(v4, getContext().getSize().getHeight());
        shapePaths.closePath();
        // The bounds take v2, v2 as the first pair and v4, v3 as the second, the inner points of
        // the four triangles.
        shapePaths.setBounds(new Rectangle(v2, v2, v4, v3));
        return shapePaths;
    }
}
