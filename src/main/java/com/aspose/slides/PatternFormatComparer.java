/*
 * Compares pattern formats by value. hashOf and valuesEqual use the same three parts: the pattern
 * style, and the fore and back colors compared through ColorFormatComparer. So formats that
 * compare equal also hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ByteUtil;

public class PatternFormatComparer extends EqualityComparerBase<IPatternFormat, PatternFormatComparer>
{

    /**
     * Shared instance; the constructor is package-private.
     */
    public static final PatternFormatComparer DEFAULT = new PatternFormatComparer();

    PatternFormatComparer()
    {
    }

    @Override
    protected int hashOf(IPatternFormat obj)
    {
        int hash = ByteUtil.getHashCode(obj.getPatternStyle()) - 324743029;
        // Each step multiplies the running hash before adding the next part, so the order of the
        // parts affects the result.
        hash = hash * 486187739 + ColorFormatComparer.INSTANCE.getHashCode(obj.getForeColor());
        hash = hash * 486187739 + ColorFormatComparer.INSTANCE.getHashCode(obj.getBackColor());
        return hash;
    }

    @Override
    protected boolean valuesEqual(IPatternFormat a, IPatternFormat b)
    {
        if (a.getPatternStyle() != b.getPatternStyle())
            return false;
        if (!ColorFormatComparer.INSTANCE.equals(a.getForeColor(), b.getForeColor()))
            return false;
        if (!ColorFormatComparer.INSTANCE.equals(a.getBackColor(), b.getBackColor()))
            return false;
        return true;
    }
}
