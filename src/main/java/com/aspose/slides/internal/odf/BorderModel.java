/*
 * Maps the border-model names to NameTable codes and back; parseModel returns the table index for
 * a listed name and 0 for any other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class BorderModel
{
    private final static NameTable modelNames = new NameTable(1, new String[] {"collapsing" , "separating" });
    public static int parseModel(String model)
    {
        return modelNames.contains(model)?modelNames.indexOf(model):0;
    }
    public static String formatModel(int model)
    {
        return modelNames.nameOf(model);
    }
}
