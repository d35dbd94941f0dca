/*
 * Draws a closed square in a fixed 10 by 10 space, ignoring the owner's size and using no adjust
 * values. It then draws both diagonals of that square as two separate open strokes, in a second
 * segment whose third and last arguments differ from the first segment's.
 */
package com.aspose.slides.internal.geometry2;

public class FramedRectangleGeometry extends PresetGeometry {
    public FramedRectangleGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public PathGeometry buildPath() {
        PathGeometry _tempPath = new PathGeometry(getOwner());
        _tempPath.addSegment(10, 10, 0, false, false);
        _tempPath.moveTo(0, 0);
        _tempPath.lineTo(0, 10);
        _tempPath.lineTo(10, 10);
        _tempPath.lineTo(10, 0);
        _tempPath.closePath();
        _tempPath.addSegment(10, 10, 5, false, true);
        _tempPath.moveTo(0, 0);
        _tempPath.lineTo(10, 10);
        _tempPath.moveTo(0, 10);
        _tempPath.lineTo(10, 0);
        return _tempPath;
    }

    /**
     * No adjust values are read, so there are no defaults to set.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
    }

}
