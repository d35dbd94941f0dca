/*
 * Copies a preset shadow's direction, distance, color and preset type between the shape-side
 * IPresetShadow and a PresetShadowEffectData record, one method per direction. Color goes through
 * ColorConverter2 in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PresetShadowEffectData;

public class PresetShadowConverter
{
    /**
     * A null shadow does nothing; otherwise the factory supplies the record that is filled in.
     */
    public static void toPresetShadowData(IPresetShadow presetShadow, PresetShadowEffectData.ElementFactory colorElementFactory)
    {
        if (presetShadow == null) return;
        PresetShadowEffectData rsyEffect = colorElementFactory.create();
        rsyEffect.setDirection(presetShadow.getDirection());
        rsyEffect.setDistance(presetShadow.getDistance());
        ColorConverter2.writeColorData(presetShadow.getShadowColor(), rsyEffect.getColorFactory());
        rsyEffect.setPresetType(presetShadow.getPreset());
    }

    public static void fromPresetShadowData(IPresetShadow presetShadow, PresetShadowEffectData shadowEffectData)
    {
        // A null record leaves the target shadow unchanged.
        if (shadowEffectData == null) return;
        presetShadow.setDirection(shadowEffectData.getDirection());
        presetShadow.setDistance(shadowEffectData.getDistance());
        ColorConverter2.readColorData(presetShadow.getShadowColor(), shadowEffectData.getColor());
        presetShadow.setPreset(shadowEffectData.getPresetType());
    }
}
