/*
 * Writes an effect style into a PPTX effect style item and reads one back; the effect format goes
 * through an effect list element, and the 3-D format through the scene and shape 3-D elements.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.EffectList;
import com.aspose.slides.internal.odf.EffectStyleItem;

/**
 * <p> pptx-specific (de)serialization logic for IEffectStyle</p>
 */
public class EffectStylePPTXSerialization {

    public static void serializeEffectStyle(IEffectStyle style, EffectStyleItem.EffectStyleItemGetter targetGetter, PartRegistry partRegistry) {
        // A null style returns before the getter is called, so no target item is created.
        if (style == null)
            return;

        EffectStyleItem dst = targetGetter.get();

        // Each call adds a new effectLst child to the target item.
        EffectFormatPPTXSerialization.writeEffectFormat(
                style.getEffectFormat(),
                (EffectList) dst.getEffectAdder().create("effectLst").getValueAsExtends(),
                partRegistry);
        ThreeDFormatPPTXSerialization.writeThreeDFormat(style.getThreeDFormat(), dst.getScene3DAdder(), dst.getShape3DAdder(), null);
    }

    public static void deserializeEffectStyle(IEffectStyle style, EffectStyleItem source, PresentationResources resources) {
        if (source == null)
            return;

        // The effect format is handed over through a callback, so the style is queried only when
        // the reader asks for it.
        EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return style.getEffectFormat();
            }
        }, source.getEffect(), resources);
        ThreeDFormatPPTXSerialization.readThreeDFormat(style.getThreeDFormat(), source.getScene3D(), source.getShape3D(), null);
    }
}
