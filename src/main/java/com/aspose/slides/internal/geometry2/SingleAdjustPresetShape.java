/*
 * Builds a closed 24-vertex outline around the frame's centre, alternating 12 outer points with 12
 * inner points, from one "adj" value seeded by applyDefaults. Outer points lie on the ellipse
 * inscribed in the frame at multiples of 1800000 angle units. Inner points lie on a smaller
 * ellipse whose radii are half the width and half the height scaled by adj/50000, at the angles
 * 900000, 2700000 and 4500000 in each quadrant. The bounds rectangle uses the inner points at
 * 2700000.
 */
package com.aspose.slides.internal.geometry2;

public class SingleAdjustPresetShape extends PresetGeometry
{
    public SingleAdjustPresetShape(final ShapeFrame shapeFrame)
    {
        super(shapeFrame);
    }

    @Override
    public PathGeometry buildPath()
    {
        final double adj = clamp(0, getAdjustValues().getAdjust("adj"), 50000);
        // 1800000 and 3600000 are pi/6 and pi/3 in these units. Example, width 200: g7 =
        // 100*cos(pi/6), about 86.60, which gives xA of about 13.40 and xB of about 186.60.
        final double g7 = scaleCos(getOwner().getSize().getWidth() / 2, 1800000.0);
        final double g8 = scaleSin(getOwner().getSize().getHeight() / 2, 3600000.0);
        final double xA = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, g7);
        // The quarter positions w/4 and h/4 equal the offsets that the 3600000 and 1800000 angles
        // would give, and tA and tB mirror them. That is why those outer points also sit on the
        // inscribed ellipse.
        final double tA = mulDiv(getOwner().getSize().getWidth(), 3, 4);
        final double xB = addThenSubtract(getOwner().getSize().getWidth() / 2, g7, 0);
        final double yA = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, g8);
        final double tB = mulDiv(getOwner().getSize().getHeight(), 3, 4);
        final double yB = addThenSubtract(getOwner().getSize().getHeight() / 2, g8, 0);

        // Inner radii. Example, width 200 with the default 37500: gd = 75, xE = 75*cos(pi/12),
        // about 72.44, and x10 is about 27.56.
        final double gd = mulDiv(getOwner().getSize().getWidth() / 2, adj, 50000);
        final double ad = mulDiv(getOwner().getSize().getHeight() / 2, adj, 50000);
        final double xE = scaleCos(gd, 900000.0);
        final double xF = scaleCos(gd, 2700000.0);
        final double xG = scaleCos(gd, 4500000.0);
        final double xH = scaleSin(ad, 4500000.0);
        final double xI = scaleSin(ad, 2700000.0);
        final double xJ = scaleSin(ad, 900000.0);
        // Each inner vertex pairs a cosine and a sine of the same angle: x10 with y12 or y13
        // (900000), x11 with y11 or y15 (2700000), and x12 with y10 or y16 (4500000).
        final double x10 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, xE);
        final double x11 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, xF);
        final double x12 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, xG);

        final double x14 = addThenSubtract(getOwner().getSize().getWidth() / 2, xG, 0);

        final double x15 = addThenSubtract(getOwner().getSize().getWidth() / 2, xF, 0);

        final double x17 = addThenSubtract(getOwner().getSize().getWidth() / 2, xE, 0);

        final double y10 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, xH);

        final double y11 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, xI);

        final double y12 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, xJ);
        final double y13 = addThenSubtract(getOwner().getSize().getHeight() / 2, xJ, 0);

        final double y15 = addThenSubtract(getOwner().getSize().getHeight() / 2, xI, 0);

        final double y16 = addThenSubtract(getOwner().getSize().getHeight() / 2, xH, 0);

        final double rH = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, ad);

        final PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        // The outline starts at the left edge midpoint and passes the top, right and bottom
        // midpoints, with each outer vertex followed by an inner one.
        path.moveTo(0, getOwner().getSize().getHeight() / 2);
        path.lineTo(x10, y12);
        path.lineTo(xA, getOwner().getSize().getHeight() / 4);
        path.lineTo(x11, y11);
        path.lineTo(getOwner().getSize().getWidth() / 4, yA);
        path.lineTo(x12, y10);
        path.lineTo(getOwner().getSize().getWidth() / 2, 0);
        path.lineTo(x14, y10);
        path.lineTo(tA, yA);
        path.lineTo(x15, y11);
        path.lineTo(xB, getOwner().getSize().getHeight() / 4);
        path.lineTo(x17, y12);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2);
        path.lineTo(x17, y13);
        path.lineTo(xB, tB);
        path.lineTo(x15, y15);
        path.lineTo(tA, yB);
        path.lineTo(x14, y16);
        path.lineTo(getOwner().getSize().getWidth() / 2, getOwner().getSize().getHeight());
        path.lineTo(x12, y16);
        path.lineTo(getOwner().getSize().getWidth() / 4, yB);
        path.lineTo(x11, y15);
        path.lineTo(xA, tB);
        path.lineTo(x10, y13);
        path.closePath();

        // The bounds come from the inner points (x11, y11) and (x15, y15), which lie opposite each
        // other at the 2700000 angle.
        path.setBounds(new Rectangle(x11, y11, x15, y15));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
        // 1/8f*300000 evaluates in float to 37500, which lies within the clamp range of buildPath.
        adjustValues.addAdjust("adj", 1 / 8f * 300000);
    }
}
