/*
 * Holds an axis count and an int array of values, with a fixed signature that is checked on write
 * but never stored. getSignature always returns the constant, setSignature only validates its
 * argument, and numAxes and values are set independently, with nothing tying the array length to
 * the axis count.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

/// <summary>
/// Axis count and values; the signature is always 0x08007664.
/// </summary>
public class VariationTable extends MetafileRecord {
    private long numAxes;
    private int values[];

    public final long getSignature() {
        return 0x08007664;
    }

    public final void setSignature(long value) {
        // Only the low 32 bits are compared, so 0x108007664L passes while 0x08007665L throws.
        if ((value & 0xFFFFFFFFL) != 0x08007664) {
            throw new ArgumentOutOfRangeException("value", "Signature must be set to 0x08007664.");
        }
    }

    public final void setValues(int[] value) {
        values = value;
    }

    protected final boolean equalsFields(VariationTable obj) {
        // Arrays.equals compares element by element and treats two null arrays as equal; the
        // signature is constant and so left out of the comparison.
        return numAxes == obj.numAxes && java.util.Arrays.equals(values, obj.values);
    }

    @Override
    public boolean equals(Object obj) {
        if (TypeHelper.referenceEquals(null, obj))
            return false;
        if (TypeHelper.referenceEquals(this, obj))
            return true;
        if (TypeHelper.typeOf(obj) != TypeHelper.typeOf(this))
            return false;
        return equalsFields((VariationTable) obj);
    }

    public final int[] getValues() {
        return values;
    }

    @Override
    public int hashCode() {
        // The long axis count is cast to int, dropping its high 32 bits, before the array hash is
        // folded in with a 397 multiplier.
        int hashCode = (int) numAxes;
        hashCode = (hashCode * 397) ^ (values != null ? ArrayBase.wrap(values).hashCode() : 0);
        return hashCode;
    }

    public final long getNumAxes() {
        return numAxes;
    }

    public final void setNumAxes(long value) {
        numAxes = value;
    }

    @Override
    public String toString() {
        return StringUtil.format("Signature: {0}, NumAxes: {1}, Values: {2}", getSignature(), getNumAxes(), getValues());
    }
}
