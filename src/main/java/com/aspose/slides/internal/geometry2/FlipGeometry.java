/*
 * Draws one closed polygon with seven vertices and its apex at the top centre of the frame, sized
 * by two adjust values, "hf" and "vf", applied to half the width and half the height. Horizontal
 * points come as pairs around w/2 that take the same offset in opposite addSub slots, and vertical
 * points are offsets from y3.
 */
package com.aspose.slides.internal.geometry2;

public class FlipGeometry extends PresetGeometry {

    public FlipGeometry(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.add("hf", 102572.0);
        guides.add("vf", 105210.0);
    }

    @Override
    public ShapePathBuilder buildPath() {

        double x2 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth() / 2, getAdjustValues().get("hf"), 100000);
        double y2 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight() / 2, getAdjustValues().get("vf"), 100000);
        // y3 uses exactly the same inputs as y2, so both hold one value: y2 feeds the offsets, and
        // y3 is the base they are applied to.
        double y3 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight() / 2, getAdjustValues().get("vf"), 100000);
        double x40 = GeometryFormulas.mulDiv(x2, 97493.0, 100000);
        double x42 = GeometryFormulas.mulDiv(x2, 78183.0, 100000);
        double x47 = GeometryFormulas.mulDiv(x2, 43388.0, 100000);
        double y6 = GeometryFormulas.mulDiv(y2, 62349.0, 100000);
        double y8 = GeometryFormulas.mulDiv(y2, 22252.0, 100000);
        double y10 = GeometryFormulas.mulDiv(y2, 90097.0, 100000);
        // Each pair around w/2 shares one offset: x39 and x54 use x40, x43 and x52 use x42, and
        // x48 and x50 use x47.
        double x39 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x40);
        double x43 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x42);
        double x48 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x47);
        double x50 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x47, 0);
        double x52 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x42, 0);
        double x54 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x40, 0);
        double y12 = GeometryFormulas.addSub(y3, 0, y6);
        double y15 = GeometryFormulas.addSub(y3, y8, 0);
        double y16 = GeometryFormulas.addSub(y3, y10, 0);
        double y18 = GeometryFormulas.addSub(getOwner().getSize().getHeight(), 0, y12);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false,true);
        path.moveTo(x39, y15);
        path.lineTo(x43, y12);
        path.lineTo(getOwner().getSize().getWidth() / 2, 0);
        path.lineTo(x52, y12);
        path.lineTo(x54, y15);
        path.lineTo(x50, y16);
        path.lineTo(x48, y16);
        path.closePath();
        // The bounds run across between the second and fourth vertices, and down from y12 to y18,
        // which is y12 taken against the full height through addSub.
        path.setBounds(new GeometryRect(x43, y12, x52, y18));

        return path;
    }
}
