/*
 * Builds a closed 32-vertex outline around the frame's centre, alternating 16 outer points with 16
 * inner points, from one "adj" value seeded by applyDefaults. Outer points use fixed fractions of
 * half the width and half the height, and they include the four edge midpoints. Inner points scale
 * those halves by adj/50000 and then by a second set of fixed fractions. The returned PathGeometry
 * carries a bounds rectangle taken from the inner radii at the 2700000 angle.
 */
package com.aspose.slides.internal.geometry2;

public class RadialSpokesPresetShape extends PresetGeometry
{
    public RadialSpokesPresetShape(final ShapeFrame shapeFrame)
    {
        super(shapeFrame);
    }

    @Override
    public PathGeometry buildPath()
    {
        // adj is clamped to [0, 50000]. At 50000 the inner radii sw and sh equal half the width
        // and height; at 0 every inner point collapses onto the centre.
        final double adj = clamp(0, getAdjustValues().getAdjust("adj"), 50000);

        // Three fractions of the half width and three of the half height are each applied on both
        // sides of the centre, giving xA..xF and yA..yF. Example, width 200: ss1 =
        // 100*92388/100000 = 92.388, so xA = 7.612 and xF = 192.388.
        final double ss1 = mulDiv(getOwner().getSize().getWidth() / 2, 92388.0, 100000);
        final double mCoosPI4 = mulDiv(getOwner().getSize().getWidth() / 2, 70711.0, 100000);
        final double mCoosPI8 = mulDiv(getOwner().getSize().getWidth() / 2, 38268.0, 100000);
        final double mSinPI8 = mulDiv(getOwner().getSize().getHeight() / 2, 92388.0, 100000);
        final double mSinPI4 = mulDiv(getOwner().getSize().getHeight() / 2, 70711.0, 100000);
        final double mSinPI16 = mulDiv(getOwner().getSize().getHeight() / 2, 38268.0, 100000);


        final double xA = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, ss1);
        final double xB = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, mCoosPI4);
        final double xC = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, mCoosPI8);
        final double xD = addThenSubtract(getOwner().getSize().getWidth() / 2, mCoosPI8, 0);
        final double xE = addThenSubtract(getOwner().getSize().getWidth() / 2, mCoosPI4, 0);
        final double xF = addThenSubtract(getOwner().getSize().getWidth() / 2, ss1, 0);

        //--Y
        final double yA = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, mSinPI8);
        final double yB = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, mSinPI4);
        final double yC = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, mSinPI16);
        final double yD = addThenSubtract(getOwner().getSize().getHeight() / 2, mSinPI16, 0);
        final double yE = addThenSubtract(getOwner().getSize().getHeight() / 2, mSinPI4, 0);
        final double yF = addThenSubtract(getOwner().getSize().getHeight() / 2, mSinPI8, 0);

        // Inner radii. Example, width 200 with the default 37500: sw = 100*37500/50000 = 75, a6 =
        // 75*0.98079, which is about 73.559, and x10 is about 26.441.
        final double sw = mulDiv(getOwner().getSize().getWidth() / 2, adj, 50000);
        final double sh = mulDiv(getOwner().getSize().getHeight() / 2, adj, 50000);
        final double a6 = mulDiv(sw, 98079.0, 100000);
        final double a7 = mulDiv(sw, 83147.0, 100000);
        final double a8 = mulDiv(sw, 55557.0, 100000);
        final double a9 = mulDiv(sw, 19509.0, 100000);
        final double a6h = mulDiv(sh, 98079.0, 100000);
        final double a7h = mulDiv(sh, 83147.0, 100000);
        final double a8h = mulDiv(sh, 55557.0, 100000);
        final double a9h = mulDiv(sh, 19509.0, 100000);
        // x10..x13 lie left of the centre and x14..x17 right of it; y10..y13 lie above and
        // y14..y17 below. The path pairs the largest x offset with the smallest y offset (x10 with
        // y13) and so on inward.
        final double x10 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, a6);
        final double x11 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, a7);
        final double x12 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, a8);
        final double x13 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, a9);
        final double x14 = addThenSubtract(getOwner().getSize().getWidth() / 2, a9, 0);
        final double x15 = addThenSubtract(getOwner().getSize().getWidth() / 2, a8, 0);
        final double x16 = addThenSubtract(getOwner().getSize().getWidth() / 2, a7, 0);
        final double x17 = addThenSubtract(getOwner().getSize().getWidth() / 2, a6, 0);
        final double y10 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, a6h);
        final double y11 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, a7h);
        final double y12 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, a8h);
        final double y13 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, a9h);
        final double y14 = addThenSubtract(getOwner().getSize().getHeight() / 2, a9h, 0);
        final double y15 = addThenSubtract(getOwner().getSize().getHeight() / 2, a8h, 0);
        final double y16 = addThenSubtract(getOwner().getSize().getHeight() / 2, a7h, 0);
        final double y17 = addThenSubtract(getOwner().getSize().getHeight() / 2, a6h, 0);

        // 2700000 is pi/4 in these angle units, so both values scale by about 0.7071. Example, 200
        // by 100 with adj 37500: g3 is about 53.03 and g4 (from sh = 37.5) is about 26.52.
        final double g3 = scaleCos(sw, 2700000.0);
        final double g4 = scaleSin(sh, 2700000.0);
        // yV and zW are horizontal positions (centre x minus and plus g3), while yW and vV are
        // vertical ones. In the example above these come to about 46.97, 153.03, 23.48 and 76.52.
        final double yV = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, g3);

        final double yW = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, g4);

        final double zW = addThenSubtract(getOwner().getSize().getWidth() / 2, g3, 0);

        final double vV = addThenSubtract(getOwner().getSize().getHeight() / 2, g4, 0);

        final double rH = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, sh);

        final PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        // The outline starts at the left edge midpoint and passes the top, right and bottom
        // midpoints, with each outer vertex followed by an inner one until closePath returns to
        // the start.
        path.moveTo(0, getOwner().getSize().getHeight() / 2);
        path.lineTo(x10, y13);
        path.lineTo(xA, yC);
        path.lineTo(x11, y12);
        path.lineTo(xB, yB);
        path.lineTo(x12, y11);
        path.lineTo(xC, yA);
        path.lineTo(x13, y10);
        path.lineTo(getOwner().getSize().getWidth() / 2, 0);
        path.lineTo(x14, y10);
        path.lineTo(xD, yA);
        path.lineTo(x15, y11);
        path.lineTo(xE, yB);
        path.lineTo(x16, y12);
        path.lineTo(xF, yC);
        path.lineTo(x17, y13);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2);
        path.lineTo(x17, y14);
        path.lineTo(xF, yD);
        path.lineTo(x16, y15);
        path.lineTo(xE, yE);
        path.lineTo(x15, y16);
        path.lineTo(xD, yF);
        path.lineTo(x14, y17);
        path.lineTo(getOwner().getSize().getWidth() / 2, getOwner().getSize().getHeight());
        path.lineTo(x13, y17);
        path.lineTo(xC, yF);
        path.lineTo(x12, y16);
        path.lineTo(xB, yE);
        path.lineTo(x11, y15);
        path.lineTo(xA, yD);
        path.lineTo(x10, y14);
        path.closePath();

        // The bounds use the four values yV, yW, zW and vV computed above.
        path.setBounds(new Rectangle(yV, yW, zW, vV));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
        // 1/8f*300000 evaluates in float to 37500, which is widened to double and lies within the
        // clamp range.
        adjustValues.addAdjust("adj", 1 / 8f * 300000);
    }
}
