/*
 * Converts the category axis string cat to its integer code and back through a lookup table; any
 * other string parses to 0.
 */
package com.aspose.slides.internal.odf;

public class CategoryAxisType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "cat" });

    public static int parseCategoryAxisType(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatCategoryAxisType(int value)
    {
        return lookup.nameAt(value);
    }

}
