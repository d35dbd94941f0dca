/*
 * Static lookups that pass code pages and names straight to Encoding.getEncoding.
 */
package com.aspose.slides.internal.text;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * Encodings by Windows code page or by name.
 */
public final class EncodingFactory
{
    /**
     * Private, so no instances exist.
     */
    private EncodingFactory()
    {
    }

    public static Encoding getEncoding(int codePage)
    {
        return Encoding.getEncoding(codePage);
    }

    public static Encoding getEncoding(String name)
    {
        return Encoding.getEncoding(name);
    }
}
