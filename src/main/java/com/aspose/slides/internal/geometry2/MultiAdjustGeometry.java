/*
 * Fills the frame with a rectangle and adds, under tag 5, an open stroke through three points that
 * come straight from six adjust values. Odd-numbered adjusts are scaled against the height and
 * even-numbered ones against the width. These give the second and first coordinates of each point.
 */
package com.aspose.slides.internal.geometry2;

// Geometry for six adjust values

public class MultiAdjustGeometry extends PresetGeometry {

    public MultiAdjustGeometry(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        // The defaults include negative values and one above 100000, and buildPath applies no pin,
        // so nothing keeps these points within the frame.
        guides.add("adj1", 18750.0);
        guides.add("adj2", -8333.0);
        guides.add("adj3", 18750.0);
        guides.add("adj4", -16667.0);
        guides.add("adj5", 112500.0);
        guides.add("adj6", -46667.0);
    }

    @Override
    public ShapePathBuilder buildPath() {

        double y3 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().get("adj1"), 100000);
        double x3 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().get("adj2"), 100000);
        double y5 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().get("adj3"), 100000);
        double x5 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().get("adj4"), 100000);
        double y7 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().get("adj5"), 100000);
        double x7 = GeometryFormulas.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().get("adj6"), 100000);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false,true);
        path.moveTo(0, 0);
        path.lineTo(getOwner().getSize().getWidth(), 0);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
        // No closePath follows, so this stays an open polyline from (x3, y3) through (x5, y5) to
        // (x7, y7). The bounds cover the whole frame wherever these points fall.
        path.moveTo(x3, y3);
        path.lineTo(x5, y5);
        path.lineTo(x7, y7);
        path.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));

        return path;
    }
}
