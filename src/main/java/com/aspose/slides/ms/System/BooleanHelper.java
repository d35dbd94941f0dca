/*
 * Writes booleans as "True" or "False", parses those words back, and hashes true as 1 and false as
 * 0.
 */
package com.aspose.slides.ms.System;

/**
 * Boolean text: "True" and "False"; parsing ignores case and surrounding white space.
 */
public final class BooleanHelper
{
    private BooleanHelper()
    {
    }

    public static String toString(boolean value)
    {
        return value ? "True" : "False";
    }

    public static boolean parse(String value)
    {
        if (value == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        // Trimming first lets " true\n" parse as true. An empty or blank string falls through to
        // the FormatException.
        String t = value.trim();
        if ("True".equalsIgnoreCase(t))
            return true;
        if ("False".equalsIgnoreCase(t))
            return false;
        throw new com.aspose.slides.exceptions.FormatException("String was not recognized as a valid Boolean.");
    }

    public static int getHashCode(boolean value)
    {
        return value ? 1 : 0;
    }
}
