package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameList;

/**
 * w:rubyAlign w:val (ST_RubyAlign), as OnOffElement holds it for a ruby's properties: codes are
 * positions in the schema's list, so "center" is 0.
 */
public class XmlValueConverter
{
    private static final NameList alignNames = new NameList(new String[] { "center", "distributeLetter", "distributeSpace", "left", "right", "rightVertical" });

    public static int parse(String value)
    {
        return alignNames.indexOf(value);
    }

    public static String format(int value)
    {
        return alignNames.getName(value);
    }
}
