/*
 * Builds a cross figure inside the shape rectangle as five segments added in order to one
 * PathGeometry, with no adjustments. Guides v1 to v5 come from the shorter side; v6 then gives v7
 * to v16, which place the corners of the arms (v17 to v26). Segments 0 to 2 pass 0, 2 and 1 as the
 * third argument and false as the last, while segments 3 and 4 pass 5 and true and retrace the
 * cross and the rectangle. The bounds cover the whole rectangle.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CrossShape extends PresetGeometry {
    public CrossShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    /**
     * With no adjustments, buildPath depends on the width and height alone.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        // no adjustments
    }

    @Override
    public PathGeometry buildPath() {
        //                      Formulae
        double v1 = GuideFormulas.clamp(Math.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);
        // v2 and v3 pair half the height with v1 in opposite argument orders, giving the top and
        // bottom guides; v4 and v5 do the same with half the width.
        double v2 = GuideFormulas.pinValue(getContext().getSize().getHeight() / 2, 0, v1);
        double v3 = GuideFormulas.pinValue(getContext().getSize().getHeight() / 2, v1, 0);
        double v4 = GuideFormulas.pinValue(getContext().getSize().getWidth() / 2, 0, v1);
        double v5 = GuideFormulas.pinValue(getContext().getSize().getWidth() / 2, v1, 0);
        double v6 = GuideFormulas.clamp(Math.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 4);
        // Each of v7 to v16 pairs v6 with a numerator and a denominator; changing one pair moves
        // only the corners whose guide uses it.
        double v7 = GuideFormulas.clamp(v6, 1, 16);
        double v8 = GuideFormulas.clamp(v6, 1, 8);
        double v9 = GuideFormulas.clamp(v6, 3, 16);
        double v10 = GuideFormulas.clamp(v6, 5, 16);
        double v11 = GuideFormulas.clamp(v6, 7, 16);
        double v12 = GuideFormulas.clamp(v6, 9, 16);
        double v13 = GuideFormulas.clamp(v6, 11, 16);
        double v14 = GuideFormulas.clamp(v6, 3, 4);
        double v15 = GuideFormulas.clamp(v6, 13, 16);
        double v16 = GuideFormulas.clamp(v6, 7, 8);
        // v17 to v20 combine v2 with v7, v9, v10 and v14, and v21 to v26 combine v4 with v8, v11,
        // v12, v13, v15 and v16; apart from the edges and centre lines, these are the only
        // coordinates the paths use.
        double v17 = GuideFormulas.pinValue(v2, v7, 0);
        double v18 = GuideFormulas.pinValue(v2, v9, 0);
        double v19 = GuideFormulas.pinValue(v2, v10, 0);
        double v20 = GuideFormulas.pinValue(v2, v14, 0);
        double v21 = GuideFormulas.pinValue(v4, v8, 0);
        double v22 = GuideFormulas.pinValue(v4, v11, 0);
        double v23 = GuideFormulas.pinValue(v4, v12, 0);
        double v24 = GuideFormulas.pinValue(v4, v13, 0);
        double v25 = GuideFormulas.pinValue(v4, v15, 0);
        double v26 = GuideFormulas.pinValue(v4, v16, 0);
        //                      Shape Paths
        PathGeometry shapePaths = new PathGeometry(getContext());
//                              Path 0
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        shapePaths.moveTo(0, 0);
        shapePaths.lineTo(getContext().getSize().getWidth(), 0);
        shapePaths.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        shapePaths.lineTo(0, getContext().getSize().getHeight());
        shapePaths.closePath();
        shapePaths.moveTo(getContext().getSize().getWidth() / 2, v2);
        shapePaths.lineTo(v4, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v21, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v21, v3);
        shapePaths.lineTo(v26, v3);
        shapePaths.lineTo(v26, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v5, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v25, v19);
        shapePaths.lineTo(v25, v17);
        shapePaths.lineTo(v24, v17);
        shapePaths.lineTo(v24, v18);
        shapePaths.closePath();
//                              Path 1
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        shapePaths.moveTo(v25, v19);
        shapePaths.lineTo(v25, v17);
        shapePaths.lineTo(v24, v17);
        shapePaths.lineTo(v24, v18);
        shapePaths.closePath();
        shapePaths.moveTo(v21, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v21, v3);
        shapePaths.lineTo(v22, v3);
        shapePaths.lineTo(v22, v20);
        shapePaths.lineTo(v23, v20);
        shapePaths.lineTo(v23, v3);
        shapePaths.lineTo(v26, v3);
        shapePaths.lineTo(v26, getContext().getSize().getHeight() / 2);
        shapePaths.closePath();
//                              Path 2
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        shapePaths.moveTo(getContext().getSize().getWidth() / 2, v2);
        shapePaths.lineTo(v4, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v5, getContext().getSize().getHeight() / 2);
        shapePaths.closePath();
        shapePaths.moveTo(v22, v20);
        shapePaths.lineTo(v23, v20);
        shapePaths.lineTo(v23, v3);
        shapePaths.lineTo(v22, v3);
        shapePaths.closePath();
//                              Path 3
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        shapePaths.moveTo(getContext().getSize().getWidth() / 2, v2);
        shapePaths.lineTo(v24, v18);
        shapePaths.lineTo(v24, v17);
        shapePaths.lineTo(v25, v17);
        shapePaths.lineTo(v25, v19);
        shapePaths.lineTo(v5, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v26, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v26, v3);
        shapePaths.lineTo(v21, v3);
        shapePaths.lineTo(v21, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v4, getContext().getSize().getHeight() / 2);
        shapePaths.closePath();
        shapePaths.moveTo(v24, v18);
        shapePaths.lineTo(v25, v19);
        shapePaths.moveTo(v26, getContext().getSize().getHeight() / 2);
        shapePaths.lineTo(v21, getContext().getSize().getHeight() / 2);
        shapePaths.moveTo(v22, v3);
        shapePaths.lineTo(v22, v20);
        shapePaths.lineTo(v23, v20);
        shapePaths.lineTo(v23, v3);
//                              Path 4
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        shapePaths.moveTo(0, 0);
        shapePaths.lineTo(getContext().getSize().getWidth(), 0);
        shapePaths.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        shapePaths.lineTo(0, getContext().getSize().getHeight());
        shapePaths.closePath();
        // The bounds span the full shape rectangle, not the cross.
        shapePaths.setBounds(new Rectangle(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return shapePaths;
    }
}
