package com.aspose.slides;

/**
 * Represents common functions for the from-black transition option.
 * 
 */
public class OptionalBlackTransitionHelper {

    /**
     * Common implementation to read transition from black color.
     * 
     * @param oldValue presetation value of from black.
     * @param newValue container for new ooxml value of from black.
     */
    public static void readFromBlackValue(IOptionalBlackTransition oldValue,
                                          com.aspose.slides.internal.odf.ThruBlank newValue){
        // A null source leaves the existing value unchanged.
        if (newValue == null)
            return;

        oldValue.setFromBlack(newValue.getThruBlk());
    }

    /**
     * Common implementation to write transition from black color.
     * 
     * @param oldValue presetation value of from black.
     * @param newValue container for new ooxml value of from black.
     */
    public static void writeFromBlackValue(IOptionalBlackTransition oldValue,
                                           com.aspose.slides.internal.odf.ThruBlank newValue){
        // There is no null check, so a null newValue or oldValue throws NullPointerException.
        newValue.setThruBlk(oldValue.getFromBlack());
    }
}
