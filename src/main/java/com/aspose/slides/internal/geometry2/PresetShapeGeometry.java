/*
 * Builds the path for a preset box with a front face, a side face and a top face, plus an outline
 * with the inner edges. The depth of the side and top faces comes from the "adj" adjust value,
 * taken as a fraction of the shape's shorter side. Every coordinate is taken from the owner's
 * current width and height, so the path follows the shape's size.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class PresetShapeGeometry extends PresetGeometry {
    public PresetShapeGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        // Clamps adj to the range 0 to 100000. The default of 25000 comes from applyDefaults.
        double adjValue = GeometryMath.pin(0.0d, getAdjustValues().getValue("adj"), 100000.0d);
        // offset = min(height, width) * adj / 100000. For example, with width 200, height 100 and
        // adj 25000, offset is 25.
        double offset = GeometryMath.multiplyDivide(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adjValue, 100000.0d);
        // innerBottom = height - offset, the lower end of the side face's right edge; 75 in the
        // example.
        double innerBottom = GeometryMath.addSubtract(getOwner().getSize().getHeight(), 0.0d, offset);
        GeometryMath.multiplyDivide(innerBottom, 1.0d, 2.0d);
        GeometryMath.addDivide(offset, getOwner().getSize().getHeight(), 2.0d);
        // innerRight = width - offset, the right edge of the front face; 175 in the example.
        double innerRight = GeometryMath.addSubtract(getOwner().getSize().getWidth(), 0.0d, offset);
        GeometryMath.multiplyDivide(innerRight, 1.0d, 2.0d);
        GeometryMath.addDivide(offset, getOwner().getSize().getWidth(), 2.0d);
        PathGeometry pathGeometry = new PathGeometry(getOwner());
        // front face
        pathGeometry.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
        pathGeometry.moveTo(0.0d, offset);
        pathGeometry.lineTo(innerRight, offset);
        pathGeometry.lineTo(innerRight, getOwner().getSize().getHeight());
        pathGeometry.lineTo(0.0d, getOwner().getSize().getHeight());
        pathGeometry.closePath();
        // side face
        pathGeometry.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
        // Side face: from the front face's top-right corner (175, 25) up to (200, 0), down to
        // (200, 75), and back to the front's bottom-right corner (175, 100).
        pathGeometry.moveTo(innerRight, offset);
        pathGeometry.lineTo(getOwner().getSize().getWidth(), 0.0d);
        pathGeometry.lineTo(getOwner().getSize().getWidth(), innerBottom);
        pathGeometry.lineTo(innerRight, getOwner().getSize().getHeight());
        pathGeometry.closePath();
        // top face
        pathGeometry.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 4, false, false);
        // Top face: (0, 25) to (25, 0) to (200, 0) to (175, 25).
        pathGeometry.moveTo(0.0d, offset);
        pathGeometry.lineTo(offset, 0.0d);
        pathGeometry.lineTo(getOwner().getSize().getWidth(), 0.0d);
        pathGeometry.lineTo(innerRight, offset);
        pathGeometry.closePath();
        // outline and inner edges
        pathGeometry.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
        // This segment alone passes true as its last flag. It traces the six-corner silhouette
        // first, then the inner edges as separate open subpaths.
        pathGeometry.moveTo(0.0d, offset);
        pathGeometry.lineTo(offset, 0.0d);
        pathGeometry.lineTo(getOwner().getSize().getWidth(), 0.0d);
        pathGeometry.lineTo(getOwner().getSize().getWidth(), innerBottom);
        pathGeometry.lineTo(innerRight, getOwner().getSize().getHeight());
        pathGeometry.lineTo(0.0d, getOwner().getSize().getHeight());
        pathGeometry.closePath();
        // Inner edges: the front's top edge and its diagonal to the top-right corner, then the
        // front's right edge as its own subpath.
        pathGeometry.moveTo(0.0d, offset);
        pathGeometry.lineTo(innerRight, offset);
        pathGeometry.lineTo(getOwner().getSize().getWidth(), 0.0d);
        pathGeometry.moveTo(innerRight, offset);
        pathGeometry.lineTo(innerRight, getOwner().getSize().getHeight());
        // Passes the front face's left x, top y, right x and bottom y; (0, 25, 175, 100) in the
        // example.
        pathGeometry.setBounds(new Rectangle(0.0d, offset, innerRight, getOwner().getSize().getHeight()));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues value) {
        // 25000 out of 100000 makes the depth a quarter of the shorter side.
        value.setValue("adj", 25000.0d);
    }
}
