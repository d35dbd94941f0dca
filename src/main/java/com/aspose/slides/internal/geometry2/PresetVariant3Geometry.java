/*
 * Builds a closed outline of a downward arrow: a shaft from the top edge, centred on width/2 with
 * its width from adj1, and a full-width head whose length comes from adj2. The bounds cover the
 * shaft and part of the head.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class PresetVariant3Geometry extends PresetGeometry {

    public PresetVariant3Geometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public PathGeometry buildPath() {
        // s2 lets the head length s15 reach at most the full height; width 1000 and height 2000
        // give a cap of 200000.
        double s2 = GeometryFormulas.multDiv(100000, getFrame().getSize().getHeight(), MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        double s31 = GeometryFormulas.pin(0.0, getAdjustValues().get("adj1"), 100000.0);
        double r = GeometryFormulas.pin(0.0, getAdjustValues().get("adj2"), s2);


        double s15 = GeometryFormulas.multDiv(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), r, 100000.0);
        double s19 = GeometryFormulas.addSub(getFrame().getSize().getHeight(), 0, s15);

        // In that example the defaults give a shaft from s37 250 to s39 750 and a head starting at
        // s19 1500.
        double s35 = GeometryFormulas.multDiv(getFrame().getSize().getWidth(), s31, 200000.0);
        double s37 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, 0, s35);
        double s39 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, s35, 0);
        // b is where the shaft edge x=s37 meets the left slant of the head: 1500 + 250*500/500 =
        // 1750.
        double b = GeometryFormulas.addSub(s19, GeometryFormulas.multDiv(s37, s15, getFrame().getSize().getWidth() / 2), 0);

        PathGeometry path = new PathGeometry(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path.moveTo(0, s19);
        path.lineTo(s37, s19);
        path.lineTo(s37, 0);
        path.lineTo(s39, 0);
        path.lineTo(s39, s19);
        path.lineTo(getFrame().getSize().getWidth(), s19);
        path.lineTo(getFrame().getSize().getWidth() / 2, getFrame().getSize().getHeight());
        path.closePath();
        path.setBounds(new Rectangle(s37, 0, s39, b));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues list) {
        list.add("adj1", 50000.0);
        list.add("adj2", 50000.0);
    }
}
