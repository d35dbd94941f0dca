/*
 * Byte constants 0 to 11 that name the twelve color scheme slots. They are registered with
 * EnumBase under their field names, and ColorScheme uses them directly as array positions.
 */
package com.aspose.slides;

public final class ColorSchemeIndex extends com.aspose.slides.ms.System.EnumBase {
    /**
     * Each value is a position in ColorScheme.colors, so renumbering changes which ColorFormat
     * each named getter returns.
     */
    public static final byte Dark1 = (byte) 0;
    public static final byte Light1 = (byte) 1;
    public static final byte Dark2 = (byte) 2;
    public static final byte Light2 = (byte) 3;
    public static final byte Accent1 = (byte) 4;
    public static final byte Accent2 = (byte) 5;
    public static final byte Accent3 = (byte) 6;
    public static final byte Accent4 = (byte) 7;
    public static final byte Accent5 = (byte) 8;
    public static final byte Accent6 = (byte) 9;
    public static final byte Hyperlink = (byte) 10;
    public static final byte FollowedHyperlink = (byte) 11;

    static {
        // Registration runs once on class initialization; Byte.class matches the byte fields, and
        // each value is widened to long.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.EnumInfo(ColorSchemeIndex.class,
                Byte.class) {
            {
                addConstant("Dark1", (long) ColorSchemeIndex.Dark1);
                addConstant("Light1", (long) ColorSchemeIndex.Light1);
                addConstant("Dark2", (long) ColorSchemeIndex.Dark2);
                addConstant("Light2", (long) ColorSchemeIndex.Light2);
                addConstant("Accent1", (long) ColorSchemeIndex.Accent1);
                addConstant("Accent2", (long) ColorSchemeIndex.Accent2);
                addConstant("Accent3", (long) ColorSchemeIndex.Accent3);
                addConstant("Accent4", (long) ColorSchemeIndex.Accent4);
                addConstant("Accent5", (long) ColorSchemeIndex.Accent5);
                addConstant("Accent6", (long) ColorSchemeIndex.Accent6);
                addConstant("Hyperlink", (long) ColorSchemeIndex.Hyperlink);
                addConstant("FollowedHyperlink", (long) ColorSchemeIndex.FollowedHyperlink);
            }
        });
    }

    /**
     * The private constructor means the class is used only for its constants.
     */
    private ColorSchemeIndex() {
    }
}
