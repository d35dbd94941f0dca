/*
 * Int constants 0 to 27 naming color transform operations, registered with EnumBase under Integer
 * so each name maps to its value. Apart from tint, shade, complement, inverse, grayscale and the
 * two gamma entries, they come in Set, Add and Multiply triplets per channel.
 */
package com.aspose.slides;

public final class ColorTransformOperation extends com.aspose.slides.ms.System.EnumBase {
    /**
     * Operations 0 to 4 stand alone rather than in a triplet.
     */
    public static final int Tint = 0;
    public static final int Shade = 1;
    public static final int Complement = 2;
    public static final int Inverse = 3;
    public static final int Grayscale = 4;
    /**
     * From here on, each channel has three consecutive values in the order Set, Add, Multiply; for
     * example, SetAlpha 5, AddAlpha 6, MultiplyAlpha 7.
     */
    public static final int SetAlpha = 5;
    public static final int AddAlpha = 6;
    public static final int MultiplyAlpha = 7;
    /**
     * Hue follows the same pattern: base 8, then 9 and 10.
     */
    public static final int SetHue = 8;
    public static final int AddHue = 9;
    public static final int MultiplyHue = 10;
    /**
     * Saturation: base 11, then 12 and 13.
     */
    public static final int SetSaturation = 11;
    public static final int AddSaturation = 12;
    public static final int MultiplySaturation = 13;
    /**
     * Luminance: base 14, then 15 and 16.
     */
    public static final int SetLuminance = 14;
    public static final int AddLuminance = 15;
    public static final int MultiplyLuminance = 16;
    /**
     * Red: base 17, so AddRed is 17 + 1 and MultiplyRed is 17 + 2.
     */
    public static final int SetRed = 17;
    public static final int AddRed = 18;
    public static final int MultiplyRed = 19;
    /**
     * Green: base 20, then 21 and 22.
     */
    public static final int SetGreen = 20;
    public static final int AddGreen = 21;
    public static final int MultiplyGreen = 22;
    /**
     * Blue: base 23, then 24 and 25, closing the triplets.
     */
    public static final int SetBlue = 23;
    public static final int AddBlue = 24;
    public static final int MultiplyBlue = 25;
    /**
     * The gamma pair uses the last two values and follows no triplet pattern.
     */
    public static final int Gamma = 26;
    public static final int InverseGamma = 27;

    static {
        // Integer.class matches the int fields, whereas ColorSchemeIndex registers Byte.class for
        // its byte fields.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.EnumInfo(ColorTransformOperation.class,
                Integer.class) {
            {
                // Registered names match the field names exactly, and each value is widened to
                // long for registration.
                addConstant("Tint", (long) ColorTransformOperation.Tint);
                addConstant("Shade", (long) ColorTransformOperation.Shade);
                addConstant("Complement", (long) ColorTransformOperation.Complement);
                addConstant("Inverse", (long) ColorTransformOperation.Inverse);
                addConstant("Grayscale", (long) ColorTransformOperation.Grayscale);
                addConstant("SetAlpha", (long) ColorTransformOperation.SetAlpha);
                addConstant("AddAlpha", (long) ColorTransformOperation.AddAlpha);
                addConstant("MultiplyAlpha", (long) ColorTransformOperation.MultiplyAlpha);
                addConstant("SetHue", (long) ColorTransformOperation.SetHue);
                addConstant("AddHue", (long) ColorTransformOperation.AddHue);
                addConstant("MultiplyHue", (long) ColorTransformOperation.MultiplyHue);
                addConstant("SetSaturation", (long) ColorTransformOperation.SetSaturation);
                addConstant("AddSaturation", (long) ColorTransformOperation.AddSaturation);
                addConstant("MultiplySaturation", (long) ColorTransformOperation.MultiplySaturation);
                addConstant("SetLuminance", (long) ColorTransformOperation.SetLuminance);
                addConstant("AddLuminance", (long) ColorTransformOperation.AddLuminance);
                addConstant("MultiplyLuminance", (long) ColorTransformOperation.MultiplyLuminance);
                addConstant("SetRed", (long) ColorTransformOperation.SetRed);
                addConstant("AddRed", (long) ColorTransformOperation.AddRed);
                addConstant("MultiplyRed", (long) ColorTransformOperation.MultiplyRed);
                addConstant("SetGreen", (long) ColorTransformOperation.SetGreen);
                addConstant("AddGreen", (long) ColorTransformOperation.AddGreen);
                addConstant("MultiplyGreen", (long) ColorTransformOperation.MultiplyGreen);
                addConstant("SetBlue", (long) ColorTransformOperation.SetBlue);
                addConstant("AddBlue", (long) ColorTransformOperation.AddBlue);
                addConstant("MultiplyBlue", (long) ColorTransformOperation.MultiplyBlue);
                addConstant("Gamma", (long) ColorTransformOperation.Gamma);
                addConstant("InverseGamma", (long) ColorTransformOperation.InverseGamma);
            }
        });
    }

    /**
     * The private constructor means the class is used only for its constants.
     */
    private ColorTransformOperation() {
    }
}
