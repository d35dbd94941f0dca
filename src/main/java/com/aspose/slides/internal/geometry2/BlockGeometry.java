/*
 * Builds one closed preset outline on a fixed 20-by-20 grid and attaches bounds scaled from the
 * owner's size. It has no adjust values, so applyDefaults adds nothing. The outline starts at
 * (0,2), makes two quadTo calls, runs a line to (20,18), makes two more quadTo calls and then
 * closes.
 */
package com.aspose.slides.internal.geometry2;

public class BlockGeometry extends PresetGeometry {
    public BlockGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        // result is not used
        GuideFormulas.multiplyDivide(getOwner().getSize().getHeight(), 9.0D, 10.0D);
        // sizeX becomes the fourth Rectangle argument, which Rectangle treats as the bottom edge,
        // not a height.
        double sizeX = GuideFormulas.multiplyDivide(getOwner().getSize().getHeight(), 4.0D, 5.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(20.0D, 20.0D, 0, false, true);

        {
            path.moveTo(0.0D, 2.0D);
            path.quadTo(2.0D, 5.0D, 10800000.0D, -10800000.0D);
            path.quadTo(2.0D, 5.0D, 10800000.0D, 10800000.0D);
            path.lineTo(20.0D, 18.0D);
            path.quadTo(2.0D, 5.0D, 0.0D, -10800000.0D);
            path.quadTo(2.0D, 5.0D, 0.0D, 10800000.0D);

            path.closePath();
        }

        // With height 100 the bounds start at y = 20 (height / 5) and span the full width.
        path.setBounds(new Rectangle(0.0D, (getOwner().getSize().getHeight() / 5.0D), getOwner().getSize().getWidth(), sizeX));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
