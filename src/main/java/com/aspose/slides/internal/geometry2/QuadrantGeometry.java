/*
 * Builds an ellipse-like outline from four quadTo calls, a cross of lines through its center, and
 * a repeat of the outline. All three segments are sized directly to the owner's width and height
 * instead of a fixed grid. The bounds come from guide values that min, max and pinValue form from
 * the half-width, the half-height and the constant 2700000. The first segment passes 0 and false
 * as its last two addSegment arguments, and the later two pass 5 and true.
 */
package com.aspose.slides.internal.geometry2;

public class QuadrantGeometry extends PresetGeometry {
    public QuadrantGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        // ssd14 passes the half-width and 2700000 to min; ssd15 passes the half-height and 2700000
        // to max. Both feed the pinValue calls below.
        double ssd14 = GuideFormulas.min((getOwner().getSize().getWidth() / 2.0D), 2700000.0D);
        double ssd15 = GuideFormulas.max((getOwner().getSize().getHeight() / 2.0D), 2700000.0D);

        // Each pair of pinValue calls takes the half-width or half-height with 0 and ssd14 or
        // ssd15, and the second call swaps their order. The four results become the Rectangle's
        // left, top, right and bottom edges.
        double ssd16 = GuideFormulas.pinValue((getOwner().getSize().getWidth() / 2.0D), 0.0D, ssd14);
        double ssd17 = GuideFormulas.pinValue((getOwner().getSize().getWidth() / 2.0D), ssd14, 0.0D);
        double ssd18 = GuideFormulas.pinValue((getOwner().getSize().getHeight() / 2.0D), 0.0D, ssd15);
        double ssd19 = GuideFormulas.pinValue((getOwner().getSize().getHeight() / 2.0D), ssd15, 0.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);

        {
            path.moveTo(0.0D, (getOwner().getSize().getHeight() / 2.0D));
            // All four quadTo calls pass the same sizes, half-height first and then half-width,
            // and the same last argument, 5400000. Only the third argument changes, going
            // 10800000, 16200000, 0 and then 5400000.
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 10800000.0D, 5400000.0D);
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 16200000.0D, 5400000.0D);
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 0.0D, 5400000.0D);
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 5400000.0D, 5400000.0D);

            path.closePath();
        }

        path.addSegment((getOwner().getSize().getWidth()), (getOwner().getSize().getHeight()), 5, false, true);

        {
            // These are two separate lines: a vertical one at x = width/2 from top to bottom, then
            // a moveTo starts a horizontal one at y = height/2 across the full width. For 200 by
            // 100 they cross at (100, 50).
            path.moveTo((getOwner().getSize().getWidth() / 2.0D), 0.0D);
            path.lineTo((getOwner().getSize().getWidth() / 2.0D), (getOwner().getSize().getHeight()));
            path.moveTo(0.0D, (getOwner().getSize().getHeight() / 2.0D));
            path.lineTo((getOwner().getSize().getWidth()), (getOwner().getSize().getHeight() / 2.0D));
        }

        path.addSegment((getOwner().getSize().getWidth()), (getOwner().getSize().getHeight()), 5, false, true);

        {
            // This repeats the first segment's outline call for call, so a change to the outline
            // must be made in both places.
            path.moveTo(0.0D, (getOwner().getSize().getHeight() / 2.0D));
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 10800000.0D, 5400000.0D);
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 16200000.0D, 5400000.0D);
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 0.0D, 5400000.0D);
            path.quadTo((getOwner().getSize().getHeight() / 2.0D), (getOwner().getSize().getWidth() / 2.0D), 5400000.0D, 5400000.0D);

            path.closePath();
        }

        // Rectangle takes right and bottom edges, so ssd17 and ssd19 are edge positions, not width
        // and height.
        path.setBounds(new Rectangle(ssd16, ssd18, ssd17, ssd19));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
