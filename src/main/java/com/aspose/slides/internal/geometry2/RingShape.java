/*
 * Builds a ring figure as two segments from one adjustment. adj goes through pinAdjust with 25000
 * to give v1, which is combined with the shorter side to give v2 and v3; v2 is the first pair of
 * every quadTo, and v2 and v3 place the start points on the edges. Segment 0 traces one closed
 * figure. Segment 1 repeats the same calls but has a moveTo where segment 0 has a lineTo and no
 * closePath, splitting it into two open runs. The bounds come from v10, v11 and v12, built through
 * v9.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class RingShape extends PresetGeometry {
    public RingShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        // adj defaults to 8333 and is the only adjustment read.
        adjustValues.setDefault("adj", 8333);
    }

    @Override
    public PathGeometry buildPath() {
        //                        Adjustments
        double adj = getAdjustValues().getValue("adj");
        //                              Formulae
        double v1 = GuideFormulas.pinAdjust(0, adj, 25000);
        // v2 and v3 both pair the shorter side with v1, against 100000 and 50000 respectively.
        double v2 = GuideFormulas.clamp(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), v1, 100000);
        double v3 = GuideFormulas.clamp(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), v1, 50000);
        // v4 to v8 give the points where the straight runs start, from the width or height with v2
        // or v3.
        double v4 = GuideFormulas.pinValue(getContext().getSize().getWidth(), 0, v3);
        double v5 = GuideFormulas.pinValue(getContext().getSize().getWidth(), 0, v2);
        double v6 = GuideFormulas.pinValue(getContext().getSize().getHeight() / 2, 0, v2);
        double v7 = GuideFormulas.pinValue(getContext().getSize().getHeight() / 2, v2, 0);
        double v8 = GuideFormulas.pinValue(getContext().getSize().getHeight(), 0, v2);
        // v9 to v12 feed only setBounds; the figure does not use them.
        double v9 = GuideFormulas.clamp(v2, 29289, 100000);
        double v10 = GuideFormulas.pinValue(v2, v9, 0);
        double v11 = GuideFormulas.pinValue(getContext().getSize().getWidth(), 0, v10);
        double v12 = GuideFormulas.pinValue(getContext().getSize().getHeight(), 0, v9);
        //                        Shape Paths
        PathGeometry shapePaths = new PathGeometry(getContext());
        //                              Path 0
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        shapePaths.moveTo(v3, getContext().getSize().getHeight());
        // Every quadTo passes (v2, v2) first; only the third and fourth arguments change from call
        // to call.
        shapePaths.quadTo(v2, v2, 5400000, 5400000);
        shapePaths.lineTo(v2, v7);
        shapePaths.quadTo(v2, v2, 0, -5400000);
        shapePaths.quadTo(v2,  v2, 5400000, -5400000);
        shapePaths.lineTo(v2, v2);
        shapePaths.quadTo(v2, v2, 10800000, 5400000);
        shapePaths.lineTo(v4, 0);
        shapePaths.quadTo(v2, v2, 16200000, 5400000);
        shapePaths.lineTo(v5, v6);
        shapePaths.quadTo(v2, v2, 10800000, -5400000);
        shapePaths.quadTo(v2, v2, 16200000, -5400000);
        shapePaths.lineTo(v5, v8);
        shapePaths.quadTo(v2, v2, 0, 5400000);
        shapePaths.closePath();
        //                              Path 1
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        shapePaths.moveTo(v3, getContext().getSize().getHeight());
        shapePaths.quadTo(v2, v2, 5400000, 5400000);
        shapePaths.lineTo(v2, v7);
        shapePaths.quadTo(v2, v2, 0, -5400000);
        shapePaths.quadTo(v2,  v2, 5400000, -5400000);
        shapePaths.lineTo(v2, v2);
        shapePaths.quadTo(v2, v2, 10800000, 5400000);
        // This moveTo breaks the figure into two runs, and no closePath follows the last quadTo,
        // so neither run is closed.
        shapePaths.moveTo(v4, 0);
        shapePaths.quadTo(v2, v2, 16200000, 5400000);
        shapePaths.lineTo(v5, v6);
        shapePaths.quadTo(v2, v2, 10800000, -5400000);
        shapePaths.quadTo(v2, v2, 16200000, -5400000);
        shapePaths.lineTo(v5, v8);
        shapePaths.quadTo(v2, v2, 0, 5400000);
        // The bounds use v10 for both values of the first pair, and v11 and v12 for the second.
        shapePaths.setBounds(new Rectangle( v10, v10, v11, v12));
        return shapePaths;
    }
}
