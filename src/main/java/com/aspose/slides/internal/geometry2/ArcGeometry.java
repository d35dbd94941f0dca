/*
 * Builds one closed outline with six vertices inside the owner's frame from two adjust values,
 * "adj" and "vf", and sets a text-bounds rectangle from them. applyDefaults seeds both values.
 * buildPath reads them back through getAdjustValues together with the owner's current size, so a
 * resize or an adjust change only shows after buildPath runs again.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArcGeometry extends PresetGeometry {

    public ArcGeometry(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.add("adj", 25000.0);
        guides.add("vf", 115470.0);
    }

    @Override
    public ShapePathBuilder buildPath() {

        double q3 = GeometryFormulas.mulDiv(50000, getOwner().getSize().getWidth(), Math.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));
        // "adj" is held between 0 and q3 before any use. q3 is built from 50000, the width and the
        // shorter side from Math.min, so the allowed range follows the frame's proportions. A zero
        // side makes that Math.min zero.
        double q4 = GeometryFormulas.pin(0, getAdjustValues().get("adj"), q3);
        double q5 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight() / 2, getAdjustValues().get("vf"), 100000);
        double q7 = GeometryFormulas.mulDiv(Math.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), q4, 100000);
        double x61 = GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, q7);
        double q9 = GeometryFormulas.sin(q5, 3600000);
        // y1 and y2 put q9 in opposite slots of addSub on the same h/2 base, and x61 and q7 do the
        // same with the width and 0; this is what pairs the top edge with the bottom edge.
        double y1 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2, 0, q9);
        double y2 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2, q9, 0);
        double q10 = GeometryFormulas.mulDiv(q3, -1, 2);
        double q11 = GeometryFormulas.addSub(q4, q10, 0);
        // q11 adds q10, derived from q3 with -1 and 2, to the pinned adj. ifElse on q11 picks
        // between 4 and 2 for x65 and between 3 and 2 for x67, and every bounds guide below scales
        // by x63, so the bounds follow whichever branch was taken.
        double x65 = GeometryFormulas.ifElse(q11, 4, 2);
        double x67 = GeometryFormulas.ifElse(q11, 3, 2);
        double x63 = GeometryFormulas.addSub(x65, GeometryFormulas.mulDiv(GeometryFormulas.evaluate(q4, GeometryFormulas.ifElse(q11, q10, 0), q10), x67, -1), 0);
        double q18 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), x63, 24);
        double q20 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight(), x63, 24);
        double y5 = GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, q18);
        double y6 = GeometryFormulas.addSub(getOwner().getSize().getHeight(), 0, q20);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        path.moveTo(0, getOwner().getSize().getHeight() / 2);
        path.lineTo(q7, y1);
        path.lineTo(x61, y1);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2);
        path.lineTo(x61, y2);
        path.lineTo(q7, y2);
        path.closePath();
        path.setBounds(new GeometryRect(q18, q20, y5, y6));

        return path;
    }
}
