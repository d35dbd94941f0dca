package com.aspose.slides.ms.System.Xml;

/**
 * Splits a qualified name ("p:name") at its first colon.
 */
public final class NameSplitter
{
    private NameSplitter()
    {
    }

    /**
     * prefix[0] gets the part before the colon ("" without one), localName[0] the rest.
     */
    public static void splitName(String qualifiedName, String[] prefix, String[] localName)
    {
        int colon = qualifiedName.indexOf(':');
        if (colon < 0)
        {
            prefix[0] = "";
            localName[0] = qualifiedName;
        }
        else
        {
            prefix[0] = qualifiedName.substring(0, colon);
            localName[0] = qualifiedName.substring(colon + 1);
        }
    }
}
