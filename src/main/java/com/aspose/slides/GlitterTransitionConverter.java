/*
 * Copies a glitter transition's direction and pattern between an ODF glitter element and the
 * transition interface, in both directions.
 */
package com.aspose.slides;

public class GlitterTransitionConverter
{

    public static void applyGlitterSettings(IGlitterTransition transition, com.aspose.slides.internal.odf.GlitterElement sourceSettings)
    {
        // A null source leaves the transition unchanged.
        if (sourceSettings == null)
            return;

        transition.setDirection(sourceSettings.getDir());
        transition.setPattern(sourceSettings.getPattern());
    }

    public static void extractGlitterSettings(IGlitterTransition transition, com.aspose.slides.internal.odf.GlitterElement targetSettings)
    {
        targetSettings.setDir(transition.getDirection());
        targetSettings.setPattern(transition.getPattern());
    }

}
