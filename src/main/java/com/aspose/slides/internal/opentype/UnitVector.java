/*
 * Stores a 2D direction that setDirection normalizes to length 1.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.ms.System.MathUtil;

public class UnitVector {
    private static void normalizeInto(double dx, double dy, double[] nx, double[] ny) {
        // Divides by the Euclidean length: (3, 4) gives (0.6, 0.8), while (0, 0) divides zero by
        // zero and gives NaN components.
        double len = MathUtil.sqrt(dx * dx + dy * dy);
        nx[0] = dx / len;
        ny[0] = dy / len;
    }

    private double dirX;

    public final double getDirX() {
        return dirX;
    }

    private double dirY;

    public final void setDirection(double dx, double dy) {
        double[] xOut = new double[1];
        xOut[0] = this.dirX;
        double[] yOut = new double[1];
        yOut[0] = this.dirY;
        normalizeInto(dx, dy, xOut, yOut);
        this.dirX = xOut[0];
        this.dirY = yOut[0];
    }

    public final double getDirY() {
        return dirY;
    }
}
