/*
 * Converts the map projection names mercator, miller, robinson and albers to integer codes and
 * back through a lookup table; an unlisted name parses to 0.
 */
package com.aspose.slides.internal.odf;

public class ProjectionType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "mercator", "miller", "robinson", "albers" });

    public static int parseProjection(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatProjection(int value)
    {
        return lookup.nameAt(value);
    }

}
