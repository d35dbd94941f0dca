/*
 * Stores a 5 by 5 float matrix in 25 fields named mRC for row R and column C, so m23 is row 2,
 * column 3. The no-argument constructor yields the identity and the array constructor reads a
 * row-major float[][]. getElement and setElement reach any cell by numeric indices, with the same
 * meaning for row and column. The named getters cover twenty cells, so m04, m14, m24, m34 and m44
 * can be read only through getElement. No arithmetic is done here; the type only holds and
 * exchanges the 25 values.
 */
package com.aspose.slides.internal.imaging;

public final class ColorMatrix
{
    /**
     * Row 0 of the matrix. Each following group of five fields is the next row, and the second
     * digit gives the column, 0 to 4.
     */
    private float m00;
    private float m01;
    private float m02;
    private float m03;
    private float m04;
    private float m10;
    private float m11;
    private float m12;
    private float m13;
    private float m14;
    private float m20;
    private float m21;
    private float m22;
    private float m23;
    private float m24;
    private float m30;
    private float m31;
    private float m32;
    private float m33;
    private float m34;
    private float m40;
    private float m41;
    private float m42;
    private float m43;
    private float m44;

    /**
     * Builds the identity: the five diagonal cells m00, m11, m22, m33 and m44 are 1 and the other
     * twenty are 0. The explicit zeros match Java's field defaults, so only the five ones change
     * the result.
     */
    public ColorMatrix()
    {
        this.m01 = 0.0f;
        this.m02 = 0.0f;
        this.m03 = 0.0f;
        this.m04 = 0.0f;
        this.m10 = 0.0f;
        this.m12 = 0.0f;
        this.m13 = 0.0f;
        this.m14 = 0.0f;
        this.m20 = 0.0f;
        this.m21 = 0.0f;
        this.m23 = 0.0f;
        this.m24 = 0.0f;
        this.m30 = 0.0f;
        this.m31 = 0.0f;
        this.m32 = 0.0f;
        this.m34 = 0.0f;
        this.m40 = 0.0f;
        this.m41 = 0.0f;
        this.m42 = 0.0f;
        this.m43 = 0.0f;
        this.m44 = 1.0f;
        this.m33 = 1.0f;
        this.m22 = 1.0f;
        this.m11 = 1.0f;
        this.m00 = 1.0f;
    }

    /**
     * Copies matrix[r][c] into mRC for r and c from 0 to 4. The array needs at least five rows of
     * at least five entries, or an ArrayIndexOutOfBoundsException is thrown, and a null array or
     * row throws NullPointerException. Extra rows or columns are ignored, and since floats are
     * copied by value, later changes to the array do not affect this matrix.
     */
    public ColorMatrix(float[][] matrix)
    {
        this.m00 = matrix[0][0];
        this.m01 = matrix[0][1];
        this.m02 = matrix[0][2];
        this.m03 = matrix[0][3];
        this.m04 = matrix[0][4];
        this.m10 = matrix[1][0];
        this.m11 = matrix[1][1];
        this.m12 = matrix[1][2];
        this.m13 = matrix[1][3];
        this.m14 = matrix[1][4];
        this.m20 = matrix[2][0];
        this.m21 = matrix[2][1];
        this.m22 = matrix[2][2];
        this.m23 = matrix[2][3];
        this.m24 = matrix[2][4];
        this.m30 = matrix[3][0];
        this.m31 = matrix[3][1];
        this.m32 = matrix[3][2];
        this.m33 = matrix[3][3];
        this.m34 = matrix[3][4];
        this.m40 = matrix[4][0];
        this.m41 = matrix[4][1];
        this.m42 = matrix[4][2];
        this.m43 = matrix[4][3];
        this.m44 = matrix[4][4];
    }

    public float getM00()
    {
        return m00;
    }

    /** One element by row and column (0 to 4). */
    public float getElement(int row, int col)
    {
        // Builds a fresh 5 by 5 array from the fields on every call and then indexes it. A row or
        // column outside 0 to 4 therefore surfaces as ArrayIndexOutOfBoundsException rather than
        // the message setElement uses. For example, getElement(4, 4) returns m44, which is 1 for
        // the identity.
        return new float[][] { { m00, m01, m02, m03, m04 }, { m10, m11, m12, m13, m14 }, { m20, m21, m22, m23, m24 },
                { m30, m31, m32, m33, m34 }, { m40, m41, m42, m43, m44 } }[row][col];
    }

    /**
     * Writes one cell chosen by row, then by column. Every valid pair returns from inside the
     * inner switch, so reaching the code after the outer switch means an index was outside 0 to 4.
     * For example, setElement(2, 3, v) stores v in m23, while setElement(1, 5, v) or setElement(5,
     * 0, v) throws.
     */
    public void setElement(int row, int col, float value)
    {
        switch(row)
        {
            case 0:
            {
                switch(col)
                {
                    case 0:
                    {
                        this.m00 = value;
                        return;
                    }
                    case 1:
                    {
                        this.m01 = value;
                        return;
                    }
                    case 2:
                    {
                        this.m02 = value;
                        return;
                    }
                    case 3:
                    {
                        this.m03 = value;
                        return;
                    }
                    case 4:
                    {
                        this.m04 = value;
                        return;
                    }
                }
                // Reached only when col is outside 0 to 4. Leaving the outer switch leads to the
                // exception below instead of a silent no-op.
                break;
            }
            case 1:
            {
                switch(col)
                {
                    case 0:
                    {
                        this.m10 = value;
                        return;
                    }
                    case 1:
                    {
                        this.m11 = value;
                        return;
                    }
                    case 2:
                    {
                        this.m12 = value;
                        return;
                    }
                    case 3:
                    {
                        this.m13 = value;
                        return;
                    }
                    case 4:
                    {
                        this.m14 = value;
                        return;
                    }
                }
                break;
            }
            case 2:
            {
                switch(col)
                {
                    case 0:
                    {
                        this.m20 = value;
                        return;
                    }
                    case 1:
                    {
                        this.m21 = value;
                        return;
                    }
                    case 2:
                    {
                        this.m22 = value;
                        return;
                    }
                    case 3:
                    {
                        this.m23 = value;
                        return;
                    }
                    case 4:
                    {
                        this.m24 = value;
                        return;
                    }
                }
                break;
            }
            case 3:
            {
                switch(col)
                {
                    case 0:
                    {
                        this.m30 = value;
                        return;
                    }
                    case 1:
                    {
                        this.m31 = value;
                        return;
                    }
                    case 2:
                    {
                        this.m32 = value;
                        return;
                    }
                    case 3:
                    {
                        this.m33 = value;
                        return;
                    }
                    case 4:
                    {
                        this.m34 = value;
                        return;
                    }
                }
                break;
            }
            case 4:
            {
                switch(col)
                {
                    case 0:
                    {
                        this.m40 = value;
                        return;
                    }
                    case 1:
                    {
                        this.m41 = value;
                        return;
                    }
                    case 2:
                    {
                        this.m42 = value;
                        return;
                    }
                    case 3:
                    {
                        this.m43 = value;
                        return;
                    }
                    case 4:
                    {
                        this.m44 = value;
                        return;
                    }
                }
                break;
            }
        }
        // Thrown for any out-of-range row or column. ArrayIndexOutOfBoundsException from
        // getElement is a subclass, so catching IndexOutOfBoundsException covers both accessors.
        throw new IndexOutOfBoundsException("Index was outside the bounds of the array");
    }

    public float getM21()
    {
        return m21;
    }

    public float getM31()
    {
        return m31;
    }

    public float getM42()
    {
        return m42;
    }

    public float getM01()
    {
        return m01;
    }

    public float getM02()
    {
        return m02;
    }

    public float getM03()
    {
        return m03;
    }

    public float getM10()
    {
        return m10;
    }

    public float getM11()
    {
        return m11;
    }

    public float getM22()
    {
        return m22;
    }

    public float getM30()
    {
        return m30;
    }

    public float getM43()
    {
        return m43;
    }

    public float getM33()
    {
        return m33;
    }

    public float getM12()
    {
        return m12;
    }

    public float getM13()
    {
        return m13;
    }

    public float getM20()
    {
        return m20;
    }

    public float getM40()
    {
        return m40;
    }

    public float getM41()
    {
        return m41;
    }

    public float getM32()
    {
        return m32;
    }

    public float getM23()
    {
        return m23;
    }
}
