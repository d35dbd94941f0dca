/*
 * Builds one closed curved figure from two cubic curves that start and end at the point at half
 * the width and a quarter of the height, reaching the bottom centre in between. No adjust values
 * are used, so the shape depends only on the owner's size.
 */
package com.aspose.slides.internal.geometry2;

public class DiamondGeometry2 extends PresetGeometry {

    public DiamondGeometry2(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
    }

    @Override
    public ShapePathBuilder buildPath() {

        double x3 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), 49, 48);
        double x5 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), 10, 48);
        double x52 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x3);
        double x53 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x5);
        double x54 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x5, 0);
        double x55 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x3, 0);
        double y31 = GeometryFormulas.addSub(0, 0, getOwner().getSize().getHeight() / 3);
        double x46 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), 1, 6);
        double x48 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), 5, 6);
        double y26 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight(), 2, 3);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        path.moveTo(getOwner().getSize().getWidth() / 2, getOwner().getSize().getHeight() / 4);
        // The first curve's control points use x54 and x55, which put x5 and x3 in addSub's second
        // slot. The return curve uses x52 and x53, which put them in the third slot, so the two
        // halves pair around w/2. Both use y31, built from a third of the height with 0 as its
        // base.
        path.cubicToPoints(new Point2D(x54, y31), new Point2D(x55, getOwner().getSize().getHeight() / 4), new Point2D(getOwner().getSize().getWidth() / 2, getOwner().getSize().getHeight()));
        path.cubicToPoints(new Point2D(x52, getOwner().getSize().getHeight() / 4), new Point2D(x53, y31), new Point2D(getOwner().getSize().getWidth() / 2, getOwner().getSize().getHeight() / 4));
        path.closePath();
        // The bounds run across from x46 to x48, one and five sixths of the width, and down from a
        // quarter of the height to y26.
        path.setBounds(new GeometryRect(x46, getOwner().getSize().getHeight() / 4, x48, y26));

        return path;
    }
}
