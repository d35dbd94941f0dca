/*
 * Converts the page orientation strings default, portrait and landscape to integer codes and back
 * through a lookup table; any other string parses to 0.
 */
package com.aspose.slides.internal.odf;

public class PageOrientation2
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "default", "portrait", "landscape" });

    public static int parsePageOrientation(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatPageOrientation(int value)
    {
        return lookup.nameAt(value);
    }

}
