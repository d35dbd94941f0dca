/*
 * Copies property-animation settings (from, to, by, value type, calc mode and points) between an
 * IPropertyEffect and an ODF animate behavior, in both directions, with SeriesPointsConverter
 * handling the points.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.TimeAnimateValueListElement;
import com.aspose.slides.internal.odf.TimeNodeElement;

public class AnimationEffectMapper {
    public static void copyFromAnimation(IPropertyEffect effect, AnimateBehavior behavior) {
        effect.setFrom(behavior.getFrom());
        effect.setTo(behavior.getTo());
        effect.setBy(behavior.getBy());
        effect.setValueType(behavior.getValueType());
        effect.setCalcMode(behavior.getCalcMode());
        SeriesPointsConverter.readPoints(effect.getPoints(), behavior.getValueList());
    }

    public static void copyToAnimation(IPropertyEffect effect, TimeNodeElement.NamedValueFactory odfTimeNode, CommonBehavior[] behavior) {
        AnimateBehavior animateElement = (AnimateBehavior) odfTimeNode.create("anim").getValueAsExtends();
        // The new anim node's common behavior is returned through slot 0, so callers must pass an
        // array of at least one element.
        behavior[0] = animateElement.getBehavior();
        animateElement.setFrom(effect.getFrom());
        animateElement.setTo(effect.getTo());
        animateElement.setBy(effect.getBy());
        // Narrowed to byte, so only values within byte range come through unchanged.
        animateElement.setValueType((byte)effect.getValueType());
        animateElement.setCalcMode((byte)effect.getCalcMode());

        // No value-list element is written when the effect has no points.
        if (effect.getPoints().getCount() != 0) {
            TimeAnimateValueListElement valueListElement = animateElement.getValueListAdder().add();
            SeriesPointsConverter.writePoints(effect.getPoints(), valueListElement);
        }
    }
}
