package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumMap;

/// <summary>
/// Maps the values "none" and "always" to and from byte indexes
/// </summary>
public class NoneAlwaysConverter {
    /**
     * Array position is the byte value: "none" is 0 and "always" is 1, so the order must not
     * change.
     */
    private static final StringEnumMap noneAlwaysValues = new StringEnumMap(
        new String[] { "none", "always" });

    /// <summary>
    /// parse
    /// </summary>
    public static byte parseNoneAlways(String value) {
        return (byte) noneAlwaysValues.toIndex(value);
    }

    /// <summary>
    /// format
    /// </summary>
    public static String formatNoneAlways(byte value) {
        return noneAlwaysValues.toName(value);
    }
}
