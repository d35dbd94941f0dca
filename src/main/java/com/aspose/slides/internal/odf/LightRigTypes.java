package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * Convenience class to provide types of Light Rig names and convert from name to int
 * and back.
 */
public class LightRigTypes
{
    /**
     * The array position is each rig's integer value, e.g. "balanced" is 0, "flat" is 4 and
     * "twoPt" is 26. Inserting or reordering names shifts every later value.
     */
    private static final NameTable lightRigNames = new NameTable(
        new String[] { "balanced", 
                       "brightRoom", 
                       "chilly",
                       "contrasting",
                       "flat",
                       "flood",
                       "freezing",
                       "glow",
                       "harsh",
                       "legacyFlat1",
                       "legacyFlat2",
                       "legacyFlat3",
                       "legacyFlat4",
                       "legacyHarsh1",
                       "legacyHarsh2",
                       "legacyHarsh3",
                       "legacyHarsh4",
                       "legacyNormal1",
                       "legacyNormal2",
                       "legacyNormal3",
                       "legacyNormal4",
                       "morning",
                       "soft",
                       "sunrise",
                       "sunset",
                       "threePt",
                       "twoPt"
        });

    /**
     * Converts name of light rig to integer value of that.
     * @param name - name of light rig to lookup value
     * @return value of light rig
     */
    public static int fromLightRigName(String name)
    {
        // For each listed name this is the inverse of toLightRigName.
        return lightRigNames.indexOf(name);
    }
    
    /**
     * Converts a value of light rig to its name.
     * @param number - number of light rig to lookup name
     * @return name of light rig
     */
    public static String toLightRigName(int number)
    {
        // Only numbers 0 to 26 correspond to a listed light rig name.
        return lightRigNames.nameAt(number);
    }    
}
