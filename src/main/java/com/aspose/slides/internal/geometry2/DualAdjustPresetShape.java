/*
 * Builds a closed 20-vertex outline around the frame's centre, alternating ten outer points with
 * ten inner points, from the "adj" and "hf" values that applyDefaults seeds. Outer x offsets come
 * from half the width scaled by hf, while outer y offsets come straight from half the height.
 * Inner offsets scale those two bases by adj/50000. buildPath returns a PathGeometry whose bounds
 * rectangle is taken from two of the inner points.
 */
package com.aspose.slides.internal.geometry2;

public class DualAdjustPresetShape extends PresetGeometry
{
    public DualAdjustPresetShape(final ShapeFrame shapeFrame)
    {
        super(shapeFrame);
    }

    @Override
    public PathGeometry buildPath()
    {
        // adj is clamped to [0, 50000]. At 50000 the inner bases a3 and q5 equal hf and half the
        // height; at 0 every inner point collapses onto the centre.
        final double adj = clamp(0, getAdjustValues().getAdjust("adj"), 50000);
        // hf is not clamped. With width 100 and the default 105146, hf = 50*105146/100000 =
        // 52.573, so mADCos54 is about 50.000 and xA and xD land at about 0 and 100.
        final double hf = mulDiv(getOwner().getSize().getWidth() / 2, getAdjustValues().getAdjust("hf"), 100000);
        final double mADCos54 = mulDiv(hf, 95106.0, 100000);
        final double y3 = mulDiv(hf, 58779.0, 100000);
        final double xA = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, mADCos54);
        final double xB = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, y3);
        final double xC = addThenSubtract(getOwner().getSize().getWidth() / 2, y3, 0);
        final double xD = addThenSubtract(getOwner().getSize().getWidth() / 2, mADCos54, 0);
        final double ss = mulDiv(getOwner().getSize().getHeight() / 2, 80902.0, 100000);
        final double y4 = mulDiv(getOwner().getSize().getHeight() / 2, 30902.0, 100000);

        // The vertical offsets use half the height with no hf factor, so the outer points follow
        // the frame height independently of the width.
        final double yA = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, ss);
        final double yB = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, y4);
        final double yC = addThenSubtract(getOwner().getSize().getHeight() / 2, y4, 0);
        final double yD = addThenSubtract(getOwner().getSize().getHeight() / 2, ss, 0);

        // Inner bases: a3 scales the hf-based half width and q5 the plain half height, both by
        // adj/50000. The default 42533 gives 0.85066 of each base.
        final double a3 = mulDiv(hf, adj, 50000);
        final double q5 = mulDiv(getOwner().getSize().getHeight() / 2, adj, 50000);
        final double y1 = mulDiv(a3, 80902.0, 100000);
        final double y2 = mulDiv(a3, 30902.0, 100000);

        final double w2 = mulDiv(q5, 95106.0, 100000);
        final double w3 = mulDiv(q5, 58779.0, 100000);
        final double g1 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, a3);
        final double g2 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, y1);
        final double g3 = addThenSubtract(getOwner().getSize().getWidth() / 2, 0, y2);
        final double g4 = addThenSubtract(getOwner().getSize().getWidth() / 2, y2, 0);
        final double g5 = addThenSubtract(getOwner().getSize().getWidth() / 2, y1, 0);
        final double g6 = addThenSubtract(getOwner().getSize().getWidth() / 2, a3, 0);
        final double h1 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, w2);
        final double h2 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, w3);
        final double h3 = addThenSubtract(getOwner().getSize().getHeight() / 2, w3, 0);
        final double h4 = addThenSubtract(getOwner().getSize().getHeight() / 2, w2, 0);
        final double u3 = addThenSubtract(getOwner().getSize().getHeight() / 2, 0, q5);

        final PathGeometry path = new PathGeometry(getOwner());

        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);

        // The outline starts at the upper-left outer point and passes the top point (w/2, 0), the
        // inner point (g6, h/2), the bottom point (w/2, h) and the inner point (g1, h/2), with
        // each outer vertex followed by an inner one until closePath.
        path.moveTo(xA, yB);
        path.lineTo(g2, h2);
        path.lineTo(xB, yA);
        path.lineTo(g3, h1);
        path.lineTo(getOwner().getSize().getWidth() / 2, 0);
        path.lineTo(g4, h1);
        path.lineTo(xC, yA);
        path.lineTo(g5, h2);
        path.lineTo(xD, yB);
        path.lineTo(g6, getOwner().getSize().getHeight() / 2);
        path.lineTo(xD, yC);
        path.lineTo(g5, h3);
        path.lineTo(xC, yD);
        path.lineTo(g4, h4);
        path.lineTo(getOwner().getSize().getWidth() / 2, getOwner().getSize().getHeight());
        path.lineTo(g3, h4);
        path.lineTo(xB, yD);
        path.lineTo(g2, h3);
        path.lineTo(xA, yC);
        path.lineTo(g1, getOwner().getSize().getHeight() / 2);
        path.closePath();

        // The bounds are built from the inner points (g2, h2) and (g5, h3), which lie
        // mirror-symmetric about the centre.
        path.setBounds(new Rectangle(g2, h2, g5, h3));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
        // These seed the two names that buildPath reads with getAdjust. The default adj lies
        // inside the clamp range, so it is used unchanged.
        adjustValues.addAdjust("adj", 42533.0);
        adjustValues.addAdjust("hf", 105146.0);
    }
}
