/*
 * Builds three segments in one path. The first is a closed rectangle filling the frame. The other
 * two are open single lines added with segment kind 5. The four adjust values are scaled but never
 * pinned, so the lines may fall outside the frame. The defaults put them left of it and run the
 * second line below its bottom.
 */
package com.aspose.slides.internal.geometry2;

public class FourCornerGeometry extends PresetGeometry {

    public FourCornerGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double adj1;
        double adj2;
        double adj3;
        double adj4;
        // adj1 and adj3 scale the height, and adj2 and adj4 scale the width, each per 100000. On a
        // 200 by 100 frame, the defaults give 18.75, -16.666, 112.5 and -76.666.
        adj1 = GeometryMath.mulDiv(getOwner().getFrame().getHeight(), getAdjustValues().get("adj1"), 100000.0);
        adj2 = GeometryMath.mulDiv(getOwner().getFrame().getWidth(), getAdjustValues().get("adj2"), 100000.0);
        adj3 = GeometryMath.mulDiv(getOwner().getFrame().getHeight(), getAdjustValues().get("adj3"), 100000.0);
        adj4 = GeometryMath.mulDiv(getOwner().getFrame().getWidth(), getAdjustValues().get("adj4"), 100000.0);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(getOwner().getFrame().getWidth(), 0.0);
        path.lineTo(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight());
        path.lineTo(0.0, getOwner().getFrame().getHeight());
        path.closePath();
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 5, false, true);
        // Vertical line at x = adj2 from the top to the bottom of the frame.
        path.moveTo(adj2, 0.0);
        path.lineTo(adj2, getOwner().getFrame().getHeight());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 5, false, true);
        // Line from (adj2, adj1) to (adj4, adj3). It starts on the vertical line above it.
        path.moveTo(adj2, adj1);
        path.lineTo(adj4, adj3);
        // The bounds cover just the frame, even where the lines lie outside it.
        path.setBounds(new Rectangle(0.0, 0.0, getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 18750.0);
        adjustValues.setDefault("adj2", -8333.0);
        adjustValues.setDefault("adj3", 112500.0);
        adjustValues.setDefault("adj4", -38333.0);
    }
}
