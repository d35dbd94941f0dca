/*
 * Compares light rigs only by direction and light type, ignoring rotation; the hash uses the same
 * two values, so equal rigs hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.HashCodes;

public class LightRigEqualityComparer extends ComparerBase<ILightRig, LightRigEqualityComparer> {
    public static final LightRigEqualityComparer instance = new LightRigEqualityComparer();

    LightRigEqualityComparer() {
    }

    @Override
    protected int computeHash(ILightRig obj) {
        // Int arithmetic here wraps on overflow.
        return (HashCodes.getHashCode(obj.getDirection()) - 324743029) * 486187739
                + HashCodes.getHashCode(obj.getLightType());
    }

    @Override
    protected boolean areEqual(ILightRig obj1, ILightRig obj2) {
        return obj1.getDirection() == obj2.getDirection() && obj1.getLightType() == obj2.getLightType();
    }
}
