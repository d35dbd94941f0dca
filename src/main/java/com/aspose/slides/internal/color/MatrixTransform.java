package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ArgumentException;

public class MatrixTransform
{
    /**
     * Kept by reference, so later changes to the caller's array change this transform.
     */
    private float[] matrix;

    /**
     * Initializes a new instance of the <b>MatrixTransform</b> class.
     *
     * @param linearMatrix Transform matrix. Must have 3x3 or 3x4 shape.
     */
    public MatrixTransform(float[] linearMatrix)
    {
        // 9 entries form a row-major 3x3. 12 entries add per-channel offsets in entries 9 to 11.
        if ((linearMatrix.length != 12) && (linearMatrix.length != 9))
            throw new ArgumentException("Matrix can have 12 or 9 elements only");
        matrix = linearMatrix;
    }

    /**
     * Transforms the specified buffer using current color space transformation matrix.
     *
     * @param buffer The buffer.
     */
    public void transform(float[] buffer)
    {
        // Inputs pass through clamp01 before multiplying and the sums pass through it again after
        // the offsets.
        float r = IccUtils.clamp01(buffer[0]);
        float g = IccUtils.clamp01(buffer[1]);
        float b = IccUtils.clamp01(buffer[2]);

        float sr = matrix[0] * r + matrix[1] * g + matrix[2] * b;
        float sg = matrix[3] * r + matrix[4] * g + matrix[5] * b;
        float sb = matrix[6] * r + matrix[7] * g + matrix[8] * b;

        if (matrix.length == 12)
        {
            sr += matrix[9];
            sg += matrix[10];
            sb += matrix[11];
        }

        buffer[0] = IccUtils.clamp01(sr);
        buffer[1] = IccUtils.clamp01(sg);
        buffer[2] = IccUtils.clamp01(sb);
    }
}
