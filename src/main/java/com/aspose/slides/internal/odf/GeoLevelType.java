/*
 * Converts geographic level strings, from dataOnly up to world, into integer codes and back
 * through a seven-entry lookup table; strings not in the table parse to 0.
 */
package com.aspose.slides.internal.odf;

public class GeoLevelType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "dataOnly", "postalCode", "county", "state", "countryRegion", "countryRegionList", "world" });

    public static int parseGeoLevel(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatGeoLevel(int value)
    {
        return lookup.nameAt(value);
    }

}
