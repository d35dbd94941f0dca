/*
 * Holds the six elements of an affine transform read from a metafile and converts them into a
 * drawing matrix. The setters fill the elements, toNativeMatrix passes them on, and equals,
 * hashCode and toString all use the same six values.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

/// <summary>
/// Affine transform with the elements M11, M12, M21, M22, Dx and Dy.
/// </summary>
public class Matrix2 extends MetafileRecord {
    private float m11;
    private float m21;
    private float m12;
    private float m22;
    private float dx;
    private float dy;

    /**
     * Arguments go in the order M11, M12, M21, M22, Dx, Dy, which differs from the field
     * declaration order; a new matrix is built on each call.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix toNativeMatrix() {
        return new com.aspose.slides.internal.drawing2d.Matrix(this.m11, this.m12, this.m21, this.m22, this.dx, this.dy);
    }

    public final void setM11(float value) {
        m11 = value;
    }

    protected final boolean equalsFields(Matrix2 obj) {
        // Each element is compared with SingleUtil.equalsSingle rather than with ==.
        return SingleUtil.equalsSingle(m11, obj.m11) && SingleUtil.equalsSingle(m12, obj.m12) && SingleUtil.equalsSingle(m21, obj.m21) && SingleUtil.equalsSingle(m22, obj.m22) && SingleUtil.equalsSingle(dx, obj.dx) && SingleUtil.equalsSingle(dy, obj.dy);
    }

    @Override
    public boolean equals(Object obj) {
        // Null first, then identity, then an exact runtime type match, so a subclass instance
        // never equals a plain Matrix2.
        if (TypeHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (TypeHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (TypeHelper.typeOf(obj) != TypeHelper.typeOf(this)) {
            return false;
        }

        return equalsFields((Matrix2) obj);
    }

    public final void setM21(float value) {
        m21 = value;
    }

    @Override
    public int hashCode() {
        // Folds the six element hashes in the same order as equalsFields, multiplying the running
        // value by 397 before each XOR.
        int result = SingleUtil.getHashCode(m11);
        result = (result * 397) ^ SingleUtil.getHashCode(m12);
        result = (result * 397) ^ SingleUtil.getHashCode(m21);
        result = (result * 397) ^ SingleUtil.getHashCode(m22);
        result = (result * 397) ^ SingleUtil.getHashCode(dx);
        result = (result * 397) ^ SingleUtil.getHashCode(dy);
        return result;
    }

    public final void setM12(float value) {
        m12 = value;
    }

    public final void setM22(float value) {
        m22 = value;
    }

    public final void setDx(float value) {
        dx = value;
    }

    @Override
    public String toString() {
        return StringUtil.format("[M11: {0}, M12: {1}, M21: {2}, M22: {3}, Dx: {4}, Dy: {5}]", m11, m12, m21, m22, dx, dy);
    }

    public final void setDy(float value) {
        dy = value;
    }
}
