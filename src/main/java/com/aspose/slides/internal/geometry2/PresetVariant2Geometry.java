/*
 * Builds a closed outline of a box across the top of the frame with an arrow hanging from its
 * lower edge to the bottom centre, driven by four adjustments. buildPath pins each adjust against
 * a cap taken from the frame size and, for adj1 and adj4, from an already pinned value. It then
 * mirrors x positions around width/2 and traces eleven points from the top left.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class PresetVariant2Geometry extends PresetGeometry {
    public PresetVariant2Geometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public PathGeometry buildPath() {

        // This cap keeps s12, half the head width, at most width/2; width 2000 and height 1000
        // give a cap of 100000 and s12 of 1000.
        double s1 = GeometryFormulas.multDiv(50000.0, getFrame().getSize().getWidth(), MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        // Order matters: adj1 is capped by s3, built from pinned adj2, and adj4 by s9, built from
        // pinned adj3.
        double s2 = GeometryFormulas.pin(0, getAdjustValues().get("adj2"), s1);

        double s3 = GeometryFormulas.multDiv(s2, 2, 1.0);
        double s5 = GeometryFormulas.pin(0, getAdjustValues().get("adj1"), s3);
        // s6 lets the head length s22 reach at most the full height; with width 2000 and height
        // 1000 the default adj3 gives s22 = 250.
        double s6 = GeometryFormulas.multDiv(100000, getFrame().getSize().getHeight(), MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        double s8 = GeometryFormulas.pin(0, getAdjustValues().get("adj3"), s6);

        // s9 keeps the box bottom s25 from passing the head start s23; in the example it is 75000,
        // above the default adj4 of 64977.
        double s9 = GeometryFormulas.addSub(100000, 0, GeometryFormulas.multDiv(s8, MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), getFrame().getSize().getHeight()));
        double s11 = GeometryFormulas.pin(0.0, getAdjustValues().get("adj4"), s9);


        double s12 = GeometryFormulas.multDiv(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), s2, 100000.0);
        // s13 is halved through divisor 200000, so equal adj1 and adj2 make the shaft half as wide
        // as the head: 125 against 250.
        double s13 = GeometryFormulas.multDiv(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), s5, 200000.0);

        // With width 2000 the mirrored positions are s14 750, s16 875, s18 1125 and s20 1250.
        double s14 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, 0, s12);

        double s16 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, 0, s13);
        double s18 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, s13, 0);
        double s20 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, s12, 0);
        double s22 = GeometryFormulas.multDiv(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), s8, 100000.0);
        double s23 = GeometryFormulas.addSub(getFrame().getSize().getHeight(), 0, s22);
        // s25, the box bottom, is 649.77 at the defaults.
        double s25 = GeometryFormulas.multDiv(getFrame().getSize().getHeight(), s11, 100000.0);
        double s27 = GeometryFormulas.multDiv(s25, 1, 2);

        PathGeometry path = new PathGeometry(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path.moveTo(0, 0);
        path.lineTo(getFrame().getSize().getWidth(), 0);
        // From the top right the outline drops to the box bottom, steps in to the shaft, runs down
        // to s23, widens to s20 and meets the tip; the left half mirrors back.
        path.lineTo(getFrame().getSize().getWidth(), s25);
        path.lineTo(s18, s25);
        path.lineTo(s18, s23);
        path.lineTo(s20, s23);
        path.lineTo(getFrame().getSize().getWidth() / 2, getFrame().getSize().getHeight());
        path.lineTo(s14, s23);
        path.lineTo(s16, s23);
        path.lineTo(s16, s25);
        path.lineTo(0, s25);
        path.closePath();
        // The bounds stop at s25, so the arrow lies below them.
        path.setBounds(new Rectangle(
                0,
                0,
                getFrame().getSize().getWidth(),
                s25));

        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues list) {
        list.add("adj1", 25000.0);
        list.add("adj2", 25000.0);
        list.add("adj3", 25000.0);
        list.add("adj4", 64977.0);
    }
}
