/*
 * Converts the label visibility strings none, bestFitOnly and showAll to integer codes and back
 * through a lookup table; an unlisted string parses to 0.
 */
package com.aspose.slides.internal.odf;

public class LabelVisibility
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "none", "bestFitOnly", "showAll" });

    public static int parseLabelVisibility(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatLabelVisibility(int value)
    {
        return lookup.nameAt(value);
    }

}
