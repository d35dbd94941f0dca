package com.aspose.slides.internal.helpers;

import com.aspose.slides.internal.drawing2d.Matrix;

public final class MatrixMath {
    private MatrixMath() {
    }

    /** How much the matrix stretches a unit along x and along y: the lengths of its two basis rows. */
    public static float[] getScaleFactors(Matrix matrix) {
        float[] m = matrix.getElements();
        return new float[] { (float) Math.hypot(m[0], m[1]), (float) Math.hypot(m[2], m[3]) };
    }
}
