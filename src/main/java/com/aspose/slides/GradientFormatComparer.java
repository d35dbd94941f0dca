/*
 * Supplies value hashing and equality for gradient formats through the shared INSTANCE, over six
 * properties: tile flip, direction, linear angle, linear scaling, shape and the stop collection.
 * Both methods read the same six properties, so formats that compare equal also hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.n;
import com.aspose.slides.ms.System.switch_;

public class GradientFormatComparer extends mu<IGradientFormat, GradientFormatComparer> {
    public static final GradientFormatComparer INSTANCE = new GradientFormatComparer();

    GradientFormatComparer() {
    }

    @Override
    protected int do__4(IGradientFormat obj) {
        // The hash starts from a fixed negative seed, and each property is folded in with
        // multiplier 486187739, so property order affects the result. Int overflow simply wraps.
        int hash = switch_.do__5(obj.getTileFlip()) - 324743029;
        hash = hash * 486187739 + switch_.do__5(obj.getGradientDirection());
        hash = hash * 486187739 + n.do__7(obj.getLinearGradientAngle());
        hash = hash * 486187739 + switch_.do__4(obj.getLinearGradientScaled());
        hash = hash * 486187739 + switch_.do__4(obj.getGradientShape());
        hash = hash * 486187739 + rg.do__4.if__3(obj.getGradientStops());
        return hash;
    }

    @Override
    protected boolean do__5(IGradientFormat obj1, IGradientFormat obj2) {
        return (obj1.getTileFlip() == obj2.getTileFlip())
                && (obj1.getGradientDirection() == obj2.getGradientDirection())
                && (com.aspose.slides.internal.mf.throws_.do__22(obj1.getLinearGradientAngle(), obj2.getLinearGradientAngle()))
                && (obj1.getLinearGradientScaled() == obj2.getLinearGradientScaled())
                && (obj1.getGradientShape() == obj2.getGradientShape())
                && (rg.do__4.equals(obj1.getGradientStops(), obj2.getGradientStops()));
    }
}
