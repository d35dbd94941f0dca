/*
 * Converts between the names "parent" and "layout" and byte codes through one EnumNameMap. parse
 * narrows the map's index for a name to a byte, and format asks the map for the name of a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class RelativeFromMapper
{
    private final static EnumNameMap names;
    public static byte parse(String nameIn)
    {
        return (byte)names.indexOf(nameIn);
    }
    
    
    public static String format(byte valueIn)
    {
        return names.nameOf(valueIn);
    }
    
    static
    {
        names = new EnumNameMap(
                new String[] {
                    "parent",
                    "layout"
                });
    }
}
