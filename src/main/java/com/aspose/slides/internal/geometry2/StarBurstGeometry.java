/*
 * Draws a fixed shape on a 21600 by 21600 grid with three offset layers, each a rectangle-like
 * piece whose lower edge is a cubic curve. The first segment fills all three pieces. The second
 * repeats them, drawing the front piece in reverse and leaving the back two without close. The
 * third traces only the combined outer silhouette. The bounds come from grid values rescaled to
 * the owner's size, and no adjust values apply.
 */
package com.aspose.slides.internal.geometry2;

public class StarBurstGeometry extends PresetGeometry {

    public StarBurstGeometry(ShapeContext owner)
    {
        super(owner);
    }

    @Override
    public PathGeometry buildPath()
    {
        // top, bottom and right are the grid values 3675, 20782 and 18595 scaled by height or
        // width over 21600, so the bounds match the front piece; a 216-high shape gives top 36.75
        // and bottom 207.82.
        double top = GeometryFormulas.mulDiv(getOwner().getSize().height(), 3675.0, 21600.0);
        double bottom = GeometryFormulas.mulDiv(getOwner().getSize().height(), 20782.0, 21600.0);
        GeometryFormulas.mulDiv(getOwner().getSize().width(), 9298.0, 21600.0);
        GeometryFormulas.mulDiv(getOwner().getSize().width(), 12286.0, 21600.0);
        double right = GeometryFormulas.mulDiv(getOwner().getSize().width(), 18595.0, 21600.0);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(21600.0, 21600.0, 0, false, false);
        // The front piece starts at the bottom left, curves to (18595, 18022), then rises and runs
        // back along y 3675.
        path.moveTo(0.0, 20782.0);
        path.cubicTo(new Point2D(9298.0, 23542.0), new Point2D(9298.0, 18022.0), new Point2D(18595.0, 18022.0));
        path.lineTo(18595.0, 3675.0);
        path.lineTo(0.0, 3675.0);
        path.close();
        // The middle piece is shifted right to 1532 and up to 1815, and its lower curve ends on
        // the front piece's right edge at 16352.
        path.moveTo(1532.0, 3675.0);
        path.lineTo(1532.0, 1815.0);
        path.lineTo(20000.0, 1815.0);
        path.lineTo(20000.0, 16252.0);
        path.cubicTo(new Point2D(19298.0, 16252.0), new Point2D(18595.0, 16352.0), new Point2D(18595.0, 16352.0));
        path.lineTo(18595.0, 3675.0);
        path.close();
        // The back piece is shifted again, to 2972 and 0, and ends on the middle piece's right
        // edge at 14467.
        path.moveTo(2972.0, 1815.0);
        path.lineTo(2972.0, 0.0);
        path.lineTo(21600.0, 0.0);
        path.lineTo(21600.0, 14392.0);
        path.cubicTo(new Point2D(20800.0, 14392.0), new Point2D(20000.0, 14467.0), new Point2D(20000.0, 14467.0));
        path.lineTo(20000.0, 1815.0);
        path.close();
        path.addSegment(21600.0, 21600.0, 5, false, true);
        path.moveTo(0.0, 3675.0);
        path.lineTo(18595.0, 3675.0);
        path.lineTo(18595.0, 18022.0);
        path.cubicTo(new Point2D(9298.0, 18022.0), new Point2D(9298.0, 23542.0), new Point2D(0.0, 20782.0));
        path.close();
        path.moveTo(1532.0, 3675.0);
        path.lineTo(1532.0, 1815.0);
        path.lineTo(20000.0, 1815.0);
        path.lineTo(20000.0, 16252.0);
        path.cubicTo(new Point2D(19298.0, 16252.0), new Point2D(18595.0, 16352.0), new Point2D(18595.0, 16352.0));
        path.moveTo(2972.0, 1815.0);
        path.lineTo(2972.0, 0.0);
        path.lineTo(21600.0, 0.0);
        path.lineTo(21600.0, 14392.0);
        path.cubicTo(new Point2D(20800.0, 14392.0), new Point2D(20000.0, 14467.0), new Point2D(20000.0, 14467.0));
        // Walks the outer contour from the bottom left, along the wave, up the stepped right side,
        // across the top, and down the stepped left side, then closes it.
        path.addSegment(21600.0, 21600.0, 5, false, false);
        path.moveTo(0.0, 20782.0);
        path.cubicTo(new Point2D(9298.0, 23542.0), new Point2D(9298.0, 18022.0), new Point2D(18595.0, 18022.0));
        path.lineTo(18595.0, 16352.0);
        path.cubicTo(new Point2D(18595.0, 16352.0), new Point2D(19298.0, 16252.0), new Point2D(20000.0, 16252.0));
        path.lineTo(20000.0, 14467.0);
        path.cubicTo(new Point2D(20000.0, 14467.0), new Point2D(20800.0, 14392.0), new Point2D(21600.0, 14392.0));
        path.lineTo(21600.0, 0.0);
        path.lineTo(2972.0, 0.0);
        path.lineTo(2972.0, 1815.0);
        path.lineTo(1532.0, 1815.0);
        path.lineTo(1532.0, 3675.0);
        path.lineTo(0.0, 3675.0);
        path.close();
        path.setBounds(new Rectangle(0.0, top, right, bottom));

        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
    }
}
