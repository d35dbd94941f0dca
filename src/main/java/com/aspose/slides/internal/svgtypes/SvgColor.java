/*
 * Parses an SVG color string into a Color whose alpha comes from the opacity, and prints it back.
 * parse accepts none, rgb(...) with integer or percent parts, six- or three-digit # forms, and
 * names. getNamedColor resolves names against the system color list first and then through
 * Color.fromName. Parsed instances keep their input text, which toString returns; only instances
 * built directly from a Color print a # value made from their channels.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.colors.SystemColors;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Int32Extensions;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class SvgColor {
    /**
     * Each position matches a case in getNamedColor, so adding or reordering a name means changing
     * that switch too.
     */
    private static final NameIndex systemColors = new NameIndex("activeborder", "activecaption", "appworkspace", "background", "buttonface", "buttonhighlight", "buttonshadow", "buttontext", "captiontext", "graytext", "highlight", "highlighttext", "inactiveborder", "inactivecaption", "inactivecaptiontext", "infobackground", "infotext", "menu", "menutext", "scrollbar", "threeddarkshadow", "threedface", "threedhighlight", "threedlightshadow", "threedshadow", "window", "windowframe", "windowtext");

    private Color color = new Color();
    private int alpha;
    /**
     * Raw input from parse; when set, toString returns it unchanged.
     */
    private String text;

    public SvgColor(Color color) {
        setColor(color.copy());
        setAlpha(1);
    }

    public static SvgColor parse(String value)
    {
        return parse(value, 1);
    }

    public static SvgColor parse(String value, float opacity)
    {
        String value_ = value;

        SvgColor result = new SvgColor(Color.getEmpty().copy());
        // The text is stored before trimming and before anything can fail, so even a failed parse
        // echoes its input.
        result.text = value_;

        try
        {
            if (value != null)
                value_ = StringExtensions.trim(value);

            if ("none".equals(StringExtensions.toLowerInvariant(value_)))
            {
                // none returns the empty color set by the constructor.
                return result;
            }

            // Alpha is 255 times the opacity, so the one-argument parse gives 255.
            int alpha = TypeHelper.toInt(255.0F * opacity, 13);

            Color color;

            if (StringExtensions.startsWith(StringExtensions.toLowerInvariant(value_), "rgb("))
            {

                // The prefix test runs on a lower-cased copy, so RGB( is also accepted; the first
                // four characters are then cut from the original text.
                String valueNow = value_.substring(4);

                if(StringExtensions.endsWith(StringExtensions.toLowerInvariant(valueNow), ")"))
                    valueNow = StringExtensions.replace(valueNow, ")", StringExtensions.Empty);

                String[] values = StringExtensions.splitByStrings(valueNow, new String[]{","}, 1);

                // A part ending in % becomes round(p × 255 / 100), so rgb(255,20%,0) gives 255, 51
                // and 0; other parts go through Convert.toInt32. Fewer than three parts makes the
                // array index fail, and the catch below handles that.
                color = Color.fromArgb(
                        alpha,
                        !StringExtensions.endsWith(values[0], "%") ? Convert.toInt32(values[0]) : TypeHelper.toInt(Double.valueOf(MathExtensions.round(Convert.toDouble(StringExtensions.trimEnd(values[0], '%')) * 255.0 / 100.0)), 14),
                        !StringExtensions.endsWith(values[1], "%") ? Convert.toInt32(values[1]) : TypeHelper.toInt(Double.valueOf(MathExtensions.round(Convert.toDouble(StringExtensions.trimEnd(values[1], '%')) * 255.0 / 100.0)), 14),
                        !StringExtensions.endsWith(values[2], "%") ? Convert.toInt32(values[2]) : TypeHelper.toInt(Double.valueOf(MathExtensions.round(Convert.toDouble(StringExtensions.trimEnd(values[2], '%')) * 255.0 / 100.0)), 14)).copy();
            }

            else if ((StringExtensions.startsWith(StringExtensions.toLowerInvariant(value_), "#")) && (value_.length() == 7))
            {
                // The seven-character # form is cut into two-character pairs starting at positions
                // 0, 2 and 4, so #FF8000 gives FF, 80 and 00.
                String  valueNow = StringExtensions.replace(value_  , "#", StringExtensions.Empty);
                String[] values = new String[] { StringExtensions.substring(valueNow , 0, 2), StringExtensions.substring(valueNow , 2, 2), StringExtensions.substring(valueNow , 4, 2) };
                color = Color.fromArgb(alpha, Int32Extensions.parseWithStyles(values[0], 0x200), Int32Extensions.parseWithStyles(values[1], 0x200), Int32Extensions.parseWithStyles(values[2], 0x200)).copy();
            }
            else if ((StringExtensions.startsWith(StringExtensions.toLowerInvariant(value_), "#")) && (value_.length() == 4))
            {
                String  valueNow = StringExtensions.replace(value_  , "#", StringExtensions.Empty);
                // Each digit of the three-character form is doubled, so #F80 gives FF, 88 and 00,
                // which are then parsed the same way as the six-digit form.
                String[] values = new String[] { StringExtensions.concat(StringExtensions.substring(valueNow , 0, 1), StringExtensions.substring(valueNow , 0, 1)), StringExtensions.concat(StringExtensions.substring(valueNow , 1, 1), StringExtensions.substring(valueNow , 1, 1)), StringExtensions.concat(StringExtensions.substring(valueNow , 2, 1), StringExtensions.substring(valueNow , 2, 1)) };
                color = Color.fromArgb(alpha, Int32Extensions.parseWithStyles(values[0], 0x200), Int32Extensions.parseWithStyles(values[1], 0x200), Int32Extensions.parseWithStyles(values[2], 0x200)).copy();
            }
            else
            {
                Color colorNow = result.getNamedColor(value_).copy();
                // Only the red, green and blue of the named color are kept; its alpha is replaced
                // by the one computed from the opacity.
                color = Color.fromArgb(alpha, colorNow.getR() & 0xFF, colorNow.getG() & 0xFF, colorNow.getB() & 0xFF).copy();
            }

            result.setColor(color);
        }
        catch (RuntimeException e)
        {
            // With ignoreErrors set, a failure leaves the empty color in place but still returns
            // the instance with its text.
            if (!ParserSettings.ignoreErrors)
                throw e;
        }

        return result;
    }

    private static Color getNamedColor(String c) {

        // System names are matched after lower-casing, so ButtonFace hits case 4; any other name
        // goes to Color.fromName exactly as given.
        switch (systemColors.indexOf(StringExtensions.toLower(c)))
        {
            case 0:
                return SystemColors.getActiveBorder();
            case 1:
                return SystemColors.getActiveCaption();
            case 2:
                return SystemColors.getAppWorkspace();
            case 3:
                return SystemColors.getBackground();
            case 4:
                return SystemColors.getButtonFace();
            case 5:
                return SystemColors.getButtonHighlight();
            case 6:
                return SystemColors.getButtonShadow();
            case 7:
                return SystemColors.getButtonText();
            case 8:
                return SystemColors.getCaptionText();
            case 9:
                return SystemColors.getGrayText();
            case 10:
                return SystemColors.getHighlight();
            case 11:
                return SystemColors.getHighlightText();
            case 12:
                return SystemColors.getInactiveBorder();
            case 13:
                return SystemColors.getInactiveCaption();
            case 14:
                return SystemColors.getInactiveCaptionText();
            case 15:
                return SystemColors.getInfoBackground();
            case 16:
                return SystemColors.getInfoText();
            case 17:
                return SystemColors.getMenu();
            case 18:
                return SystemColors.getMenuText();
            case 19:
                return SystemColors.getScrollbar();
            case 20:
                return SystemColors.getThreeDDarkShadow();
            case 21:
                return SystemColors.getThreeDFace();
            case 22:
                return SystemColors.getThreeDHighlight();
            case 23:
                return SystemColors.getThreeDLightShadow();
            case 24:
                return SystemColors.getThreeDShadow();
            case 25:
                return SystemColors.getWindow();
            case 26:
                return SystemColors.getWindowFrame();
            case 27:
                return SystemColors.getWindowText();
        }

        return Color.fromName(c);
    }

    final public Color getColor() {
        return color.copy();
    }

    public final void setAlpha(int value) {
        alpha = value;
    }

    public final void setColor(Color value) {
        color = value.copy();
    }

    @Override
    public String toString() {
        // Parsed colors return their input, so rgb(255,20%,0) prints as written rather than in #
        // form.
        if (text != null)
            return text;
        // Without stored text, each channel is formatted as two characters after the #.
        return StringExtensions.format("#{0}{1}{2}",
                ByteExtensions.format((byte) getColor().getR(), "X2", CultureHelper.getInvariantCulture()),
                ByteExtensions.format((byte) getColor().getG(), "X2", CultureHelper.getInvariantCulture()),
                ByteExtensions.format((byte) getColor().getB(), "X2", CultureHelper.getInvariantCulture()));
    }
}
