/*
 * Builds one closed outline from the shape's width and height and two adjustment values, then sets
 * a bounds rectangle derived from the same guides. applyDefaults supplies adj1 and adj2 so that
 * the getValue calls in buildPath always find a value. buildPath reads the size from getContext at
 * each use and feeds each guide into the next, so the formula lines must keep their order.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArrowShape3 extends PresetGeometry{
    public ArrowShape3(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 50000);
        adjustValues.setDefault("adj2", 50000);
    }

    @Override
    public PathGeometry buildPath() {
        //                      Formulae
        double v1 = GuideFormulas.clamp(100000, getContext().getSize().getHeight(), MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double v2 = GuideFormulas.clamp(100000, getContext().getSize().getWidth(), MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        // The third argument pairs adj1 with the height-based guide v1 and adj2 with the
        // width-based guide v2, so each adjustment is limited by its own axis.
        double v3 = GuideFormulas.pinAdjust(0, getAdjustValues().getValue("adj1"), v1);
        double v4 = GuideFormulas.pinAdjust(0, getAdjustValues().getValue("adj2"), v2);
        double v5 = GuideFormulas.clamp(MathUtil.min( getContext().getSize().getHeight(), getContext().getSize().getWidth()), v4, 100000);
        double v6 = GuideFormulas.clamp(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), v3, 100000);
        double v7 = GuideFormulas.pinValue(getContext().getSize().getHeight(), 0, v6);
        GuideFormulas.clamp(v5, 1, 2);
        GuideFormulas.scaleBy(v7, getContext().getSize().getHeight(), 2);
        double v10 = GuideFormulas.pinValue(getContext().getSize().getWidth(), 0, getContext().getSize().getHeight());
        double v11 = GuideFormulas.blend(v10, v7, 0);
        double v12 = GuideFormulas.blend(v10, getContext().getSize().getWidth(), v5);
        //                      Shape Paths
        PathGeometry shapePaths = new PathGeometry(getContext());

        // Path 0
        shapePaths.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline goes from the top-left corner along the top edge to v5, down to v7, across
        // to the right edge, then down and back along the bottom edge to the left: six points
        // closed by closePath.
        shapePaths.moveTo(0, 0);
        shapePaths.lineTo(v5, 0);
        shapePaths.lineTo(v5, v7);
        shapePaths.lineTo(getContext().getSize().getWidth(), v7);
        shapePaths.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        shapePaths.lineTo(0, getContext().getSize().getHeight());
        shapePaths.closePath();
        // The rectangle gets 0 and v11 as its first pair and v12 and the height as its second; v11
        // and v12 both come from v10, which pairs width, 0 and height.
        shapePaths.setBounds(new Rectangle(0, v11, v12, getContext().getSize().getHeight()));
        return shapePaths;
    }
}
