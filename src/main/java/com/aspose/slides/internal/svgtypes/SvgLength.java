/*
 * An SVG length held as a float value plus a unit code. It comes from parsing text, from
 * fromNumber or fromPercent, and toString writes it back. parse takes everything up to the last
 * digit as the number and looks up the rest in units, mapping list position i to unit code i + 2
 * and a bare number to code 1. parseOrDefault wraps parse with a fallback value, and isPercent
 * tests for code 2.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svgdom.SvgException;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class SvgLength {
    /**
     * Positions here feed the switch in parse; position 0 is % (code 2) and position 5 is mm (code
     * 7).
     */
    private static final NameIndex units = new NameIndex("%", "", "", "", "", "mm", "", "", "", "");

    private float value;
    private int unit;

    /**
     * Leaves value 0 and unit 0, a code parse never produces; toString prints such a length as the
     * bare number.
     */
    public SvgLength() {
    }

    public SvgLength(float value, int unit) {
        this.setValue(value);
        this.setUnit(unit);
    }

    public static SvgLength parse(String value) {
        SvgLength result = new SvgLength();

        // Null, empty and digit-free text all fail with the same message, unlike SvgAngle.parse,
        // which returns a zero angle for text without digits.
        if (StringExtensions.isNullOrEmpty(value))
            throw new com.aspose.slides.exceptions.Exception("No number were provided");

        int offset = StringExtensions.lastIndexOfAny(value, new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'});

        if (offset < 0)
            throw new com.aspose.slides.exceptions.Exception("No number were provided");

        // For 12.5mm the last digit is at offset 3, which gives value 12.5 and suffix mm; mm is
        // position 5, so the code is 7.
        result.setValue(SingleExtensions.parse(StringExtensions.substring(value, 0, offset + 1), CultureHelper.getInvariantCulture()));

        String unit = StringExtensions.substringFrom(value, offset + 1);

        // A bare number is the last, unit-less entry; other names in the list read blank as well.
        switch (unit.isEmpty() ? 9 : units.indexOf(unit)) {
            case 0:
                result.setUnit(2);
                break;

            case 1:
                result.setUnit(3);
                break;

            case 2:
                result.setUnit(4);
                break;

            case 3:
                result.setUnit(5);
                break;

            case 4:
                result.setUnit(6);
                break;

            case 5:
                result.setUnit(7);
                break;

            case 6:
                result.setUnit(8);
                break;

            case 7:
                result.setUnit(9);
                break;

            case 8:
                result.setUnit(10);
                break;

            case 9:
                result.setUnit(1);
                break;

            default:
                // A suffix missing from units throws SvgException.
                throw new SvgException(1, "Invalid SvgLength", value);
        }

        return result;
    }

    public static SvgLength parseOrDefault(String value, SvgLength defaultValue) {
        try {
            return SvgLength.parse(value);

        } catch (RuntimeException ex) {
            // Falls back for null or empty input or when ignoreErrors is set; any other failure is
            // rethrown.
            if (StringExtensions.isNullOrEmpty(value) || ParserSettings.ignoreErrors)
                return defaultValue;
            throw ex;
        }
    }

    public static SvgLength fromNumber(float value) {
        SvgLength result = new SvgLength();
        // Code 1 is the code parse gives a bare number, so fromNumber(5) prints as 5.
        result.setUnit(1);
        result.setValue(value);
        return result;
    }

    public static SvgLength fromPercent(float value) {
        SvgLength result = new SvgLength();
        // Code 2 is the percent code, so fromPercent(50) prints as 50% and isPercent returns true.
        result.setUnit(2);
        result.setValue(value);
        return result;
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final void setUnit(int value) {
        this.unit = value;
    }

    public final boolean isPercent() {
        return getUnit() == 2;
    }

    public final int getUnit() {
        return unit;
    }

    public java.lang.String toString() {
        String result = SingleExtensions.toString(getValue(), CultureHelper.getInvariantCulture());

        // Codes 0 and 1, and any code above 10, have no case, so only the number is printed.
        switch (getUnit()) {

            case 2:
                result = StringExtensions.concat(result, "%");
                break;

            case 3:
                result = StringExtensions.concat(result, "");
                break;
            case 4:
                result = StringExtensions.concat(result, "");
                break;
            case 5:
                result = StringExtensions.concat(result, "");
                break;
            case 6:
                result = StringExtensions.concat(result, "");
                break;
            case 7:
                result = StringExtensions.concat(result, "mm");
                break;
            case 8:
                result = StringExtensions.concat(result, "");
                break;
            case 9:
                result = StringExtensions.concat(result, "");
                break;
            case 10:
                result = StringExtensions.concat(result, "");
                break;
        }

        return result;
    }

}
