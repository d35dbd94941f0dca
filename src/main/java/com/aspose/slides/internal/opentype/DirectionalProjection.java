/*
 * Projects points onto a stored direction and moves outline points along that direction, flagging
 * each moved point.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.ms.System.MathUtil;

public class DirectionalProjection extends AxisProjection {
    private UnitVector direction;

    private double length;

    public DirectionalProjection(UnitVector unitVec) {
        this.direction = unitVec;
        // The vector's norm; after UnitVector.setDirection it is 1, so project returns the plain
        // dot product.
        this.length = MathUtil.sqrt(this.direction.getDirX() * this.direction.getDirX() + this.direction.getDirY() *
                this.direction.getDirY());
    }

    @Override
    public double project(double x, double y) {
        return (x * direction.getDirX() + y * direction.getDirY()) / length;
    }

    @Override
    public void accumulate(GlyphOutline outline, int pointIndex, double len) {
        // Displacement is direction times len: direction (0.6, 0.8) with len 5 moves the point by
        // (3, 4) and sets both of its flags.
        double dx = direction.getDirX() * len;
        double dy = direction.getDirY() * len;

        outline.xCoords[pointIndex] += dx;
        outline.yCoords[pointIndex] += dy;
        outline.hintFlags[pointIndex] = true;
        outline.dropoutFlags[pointIndex] = true;
    }
}
