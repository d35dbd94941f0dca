/*
 * Converts compound line names to byte codes and back through one shared table of five names;
 * parse narrows the table's result to a byte.
 */
package com.aspose.slides.internal.odf;

public class CompoundLineType 
{
    private static com.aspose.slides.internal.xml.EnumNameTable compoundLineTable = new com.aspose.slides.internal.xml.EnumNameTable(
            0,
           true, 
            new String[] 
                    {
                        "single", "thinthin", "thinthick", "thickthin", "thickbetweenthin"
                    });

         
    public static byte parse(String s)
    {
        return (byte)compoundLineTable.valueOf(s);
    }

          
    public static String format(byte t)
    {
        return compoundLineTable.nameOf(t);
    }
}
