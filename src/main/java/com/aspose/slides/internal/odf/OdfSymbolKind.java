package com.aspose.slides.internal.odf;

/**
 * Maps symbol keywords (none, automatic, named-symbol, image) to NameTable indices and back.
 */
public class OdfSymbolKind {
    private static final com.aspose.slides.internal.xml.NameTable symbolNames;

    static
    {
        symbolNames = new com.aspose.slides.internal.xml.NameTable(1, new String[] { "none", "automatic", "named-symbol", "image" });
    }

    public static int parse(String value)
    {
        // Unknown keywords fall back to 0 instead of failing.
        return symbolNames.contains(value) ? symbolNames.indexOf(value) : 0;
    }

    public static String format(int value)
    {
        return symbolNames.getName(value);
    }
}
