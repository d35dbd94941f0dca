/*
 * Computes two figures from two adjustments: adj1 drives one chain of guides (v1 to v14) that
 * places the first figure, and adj2, through v15, drives a parallel chain (v16 to v23) for the
 * second. copy moves only the two adjustment values into a fresh instance, and cloneT delegates to
 * copy. A new adjustment must therefore also be copied in copy, or clones lose it. getShapeType
 * reports 13.
 */
package com.aspose.slides.internal.geometry2;

public class BlockArrowShape extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 13;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        // The adj1 default is 10800000.0 and the adj2 default is 50000.0; copy overwrites both on
        // the new instance.
        adjustValues.setDefault("adj1", 10800000.0);
        adjustValues.setDefault("adj2", 50000.0);
    }

    @Override
    public GeometryBase2 copy() {
        // The new instance starts with its own defaults from applyDefaults; the next two lines
        // replace them with this instance's current values.
        BlockArrowShape result = new BlockArrowShape();
        result.getAdjustValues().setValue("adj1", getAdjustValues().getValue("adj1"));
        result.getAdjustValues().setValue("adj2", getAdjustValues().getValue("adj2"));
        return result;
    }

    @Override
    public Object cloneT() {
        // Delegating keeps cloneT and copy from ever producing different results.
        return copy();
    }

    @Override
    public PathGeometry2 buildPath() {
        //                      Adjustments
        double adj1 = getAdjustValues().getValue("adj1");
        double adj2 = getAdjustValues().getValue("adj2");
        //                      Formulae
        double v1 = GuideFormulas.pinAdjust(0, adj1, 2.1599999E07);
        double v2 = GuideFormulas.pinValue(10800000, 0, v1);
        double v3 = GuideFormulas.blend(v2, v2, GuideFormulas.pinValue(32400000, 0, v1));
        double v4 = GuideFormulas.pinValue(5400000, 0, v1);
        double v5 = GuideFormulas.pinValue(16200000, 0, v1);
        double v6 = GuideFormulas.pinValue(v3, 0, v1);
        double v7 = GuideFormulas.pinValue(21600000, v6, 0);
        double v8 = GuideFormulas.blend(v4, v6, GuideFormulas.blend(v2, v7, GuideFormulas.blend(v5, v6, v7)));
        // v9 to v14 combine half the width and half the height with v1 to get the start point
        // (v13, v14) of the first figure.
        double v9 = GuideFormulas.complement(getContext().getSize().getWidth() / 2, v1);
        double v10 = GuideFormulas.supplement(getContext().getSize().getHeight() / 2, v1);
        double v11 = GuideFormulas.reflect(getContext().getSize().getWidth() / 2, v10, v9);
        double v12 = GuideFormulas.reflectOpposite(getContext().getSize().getHeight() / 2, v10, v9);
        double v13 = GuideFormulas.pinValue(getContext().getSize().getWidth() / 2, v11, 0);
        double v14 = GuideFormulas.pinValue(getContext().getSize().getHeight() / 2, v12, 0);
        // adj2 goes through pinAdjust with 99000 and then clamp with 1 and 100000 to give v15,
        // which sets v16 and v17 from half the width and half the height.
        double v15 = GuideFormulas.clamp(GuideFormulas.pinAdjust(0, adj2, 99000), 1, 100000);
        double v16 = GuideFormulas.clamp(getContext().getSize().getWidth() / 2, v15, 1);
        double v17 = GuideFormulas.clamp(getContext().getSize().getHeight() / 2, v15, 1);
        // v18 to v23 repeat the steps of v9 to v14 with v16 and v17 in place of half the width and
        // height, so the second figure follows the first at the size chosen by adj2.
        double v18 = GuideFormulas.complement(v16, v1);
        double v19 = GuideFormulas.supplement(v17, v1);
        double v20 = GuideFormulas.reflect(v16, v19, v18);
        double v21 = GuideFormulas.reflectOpposite(v17, v19, v18);
        double v22 = GuideFormulas.pinValue(getContext().getSize().getWidth() / 2, v20, 0);
        double v23 = GuideFormulas.pinValue(getContext().getSize().getHeight() / 2, v21, 0);
        //                      Shape Paths
        PathGeometry2 shapePaths = new PathGeometry2(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        //                              Path 0
        shapePaths.startFigure();
        // The first figure starts at (v13, v14); its quadTo gets half the height, then half the
        // width, then v1 and v8.
        shapePaths.addPoint(v13, v14);
        shapePaths.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, v1, v8);
        //                              Path 1
        shapePaths.startFigure();
        // The second figure repeats the call pattern with v17 and v16, so the two figures differ
        // only in their size guides.
        shapePaths.addPoint(v22, v23);
        shapePaths.quadTo(v17, v16, v1, v8);
        return shapePaths;
    }
}
