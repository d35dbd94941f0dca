/*
 * Describes a PDF colour space by its name, a short name and the number of colour components per
 * pixel. Only five shared instances exist because the constructor is private, so callers can
 * compare them by reference.
 */
package com.aspose.slides.internal.pattern;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringUtil;

public class ColorSpace {
    private static final ColorSpace deviceGray = new ColorSpace("DeviceGray", "G", 1);
    private static final ColorSpace deviceRgb = new ColorSpace("DeviceRGB", "RGB", 3);
    private static final ColorSpace deviceCmyk = new ColorSpace("DeviceCMYK", "CMYK", 4);
    private static final ColorSpace indexed = new ColorSpace("Indexed", "I", 1);
    /**
     * The pattern space has zero components, as pattern colours are not given by numeric channels.
     */
    private static final ColorSpace pattern = new ColorSpace("Pattern", StringUtil.EMPTY, 0);

    private final String name;
    private final String shortName;
    private final int componentCount;

    private ColorSpace(String name, String shortName, int componentCount) {
        this.name = name;
        this.shortName = shortName;
        this.componentCount = componentCount;
    }

    public static ColorSpace getDeviceGray() {
        return deviceGray;
    }

    /**
     * Maps a bitmap type code to a shared instance: 0 gives DeviceRGB, 1 Indexed, 2 DeviceGray,
     * and any other value throws InvalidOperationException.
     */
    public static ColorSpace fromBitmapType(int value) {
        switch (value) {
            case 0:
                return ColorSpace.getDeviceRgb();
            case 1:
                return ColorSpace.getIndexed();
            case 2:
                return ColorSpace.getDeviceGray();
            default:
                throw new InvalidOperationException("Unknown bitmap color space.");
        }
    }

    public static ColorSpace getIndexed() {
        return indexed;
    }

    public static ColorSpace getDeviceRgb() {
        return deviceRgb;
    }

    public static ColorSpace getPattern() {
        return pattern;
    }

    public final String getName() {
        return this.name;
    }

    public final int getComponentCount() {
        return componentCount;
    }
}
