package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameList;

/**
 * w:proofErr w:type (ST_ProofErr): the start or end of a spelling or grammar error; codes are
 * positions in the schema's list, so "spellStart" is 0.
 */
public class TypeConverter2
{
    private static final NameList errorTypes = new NameList(new String[] { "spellStart", "spellEnd", "gramStart", "gramEnd" });

    public static int parse(String value)
    {
        return errorTypes.indexOf(value);
    }

    public static String format(int value)
    {
        return errorTypes.getName(value);
    }
}
