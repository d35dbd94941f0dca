/*
 * Derived cache key identified by one integer multiplier and no parent. Two such keys are equal
 * exactly when their multipliers match through Int32Helper.valuesEqual.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Int32Extensions;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class DarkerLighterCacheKey extends CacheKey {
    private final int multiplier;

    public DarkerLighterCacheKey(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        DarkerLighterCacheKey other = TypeHelper.as(obj, DarkerLighterCacheKey.class);
        if (other == null) {
            return false;
        }

        return super.equals(obj) &&
                Int32Helper.valuesEqual(this.multiplier, other.multiplier);
    }

    @Override
    public int hashCode() {
        // Uses the same seed and factor as the other keys. super.hashCode adds 0 here, since the
        // default constructor always leaves the parent null.
        int hash = -324743029;
        hash += Int32Extensions.intHash(this.multiplier);
        hash *= 486187739;
        hash += super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return StringUtil.format("{0}ImageCacheDerivedDarkerLighterKey, multiplier: {1}", super.toString(), this.multiplier);
    }
}
