/*
 * Converts between 3D preset names and int codes using one fixed name table. parsePreset looks a
 * name up, and formatPreset returns the name stored for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.PresetNameTable;

public class ThreeDPresetMapper
{
    /**
     * Each name's position in this alphabetical list defines its code. Inserting or reordering
     * names changes the codes of every later entry.
     */
    private static final PresetNameTable presetNames = new PresetNameTable(new String[] { "isometricBottomDown", "isometricBottomUp", "isometricLeftDown", "isometricLeftUp", "isometricOffAxis1Left", "isometricOffAxis1Right", "isometricOffAxis1Top", "isometricOffAxis2Left", "isometricOffAxis2Right", "isometricOffAxis2Top", "isometricOffAxis3Bottom", "isometricOffAxis3Left", "isometricOffAxis3Right", "isometricOffAxis4Bottom", "isometricOffAxis4Left", "isometricOffAxis4Right", "isometricRightDown", "isometricRightUp", "isometricTopDown", "isometricTopUp", "legacyObliqueBottom", "legacyObliqueBottomLeft", "legacyObliqueBottomRight", "legacyObliqueFront", "legacyObliqueLeft", "legacyObliqueRight", "legacyObliqueTop", "legacyObliqueTopLeft", "legacyObliqueTopRight", "legacyPerspectiveBottom", "legacyPerspectiveBottomLeft", "legacyPerspectiveBottomRight", "legacyPerspectiveFront", "legacyPerspectiveLeft", "legacyPerspectiveRight", "legacyPerspectiveTop", "legacyPerspectiveTopLeft", "legacyPerspectiveTopRight", "obliqueBottom", "obliqueBottomLeft", "obliqueBottomRight", "obliqueLeft", "obliqueRight", "obliqueTop", "obliqueTopLeft", "obliqueTopRight", "orthographicFront", "perspectiveAbove", "perspectiveAboveLeftFacing", "perspectiveAboveRightFacing", "perspectiveBelow", "perspectiveContrastingLeftFacing", "perspectiveContrastingRightFacing", "perspectiveFront", "perspectiveHeroicExtremeLeftFacing", "perspectiveHeroicExtremeRightFacing", "perspectiveHeroicLeftFacing", "perspectiveHeroicRightFacing", "perspectiveLeft", "perspectiveRelaxed", "perspectiveRelaxedModerately", "perspectiveRight" });

    /**
     * Returns the table's index for the given name.
     */
    public static int parsePreset(String preset)
    {
        return presetNames.indexOf(preset);
    }

    /**
     * Inverse of parsePreset; the code passed in should be one this table produced.
     */
    public static String formatPreset(int preset)
    {
        return presetNames.nameAt(preset);
    }

}
