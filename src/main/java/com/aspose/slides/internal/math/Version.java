/*
 * Packs a major and a minor number, 16 bits each, into one int, and formats it as major.minor.
 */
package com.aspose.slides.internal.math;

import com.aspose.slides.internal.encoding.TextBuilder;

public class Version {
    public static int getMajor(int x) {
        return (x >> 16) & 65535;
    }

    public static int combine(int major, int minor) {
        // Each part is masked to 16 bits, so combine(2, 5) is 0x00020005 and toText gives "2.5".
        return ((major & 65535) << 16) | (minor & 65535);
    }

    public static  String toText(int value) {
        TextBuilder stringBuilder = new TextBuilder();
        stringBuilder.appendInt(getMajor(value));
        stringBuilder.append(".");
        stringBuilder.appendInt(getMinor(value));
        return stringBuilder.toString();
    }

    public static int getMinor(int x) {
        return x & 65535;
    }
}
