/*
 * An SVG angle held as a number plus a unit code. parse splits text such as 90deg after its last
 * digit into number and suffix, and parseOrDefault wraps parse to fall back on a given value.
 * toDegrees converts by unit code: 4 for grad, 3 for rad, 2 for deg, 1 for the fourth units entry,
 * and 0 when the text has no digit.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svgdom.SvgException;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class SvgAngle {
    private static final NameIndex units = new NameIndex("grad", "rad", "deg", "");

    private int unit;
    private float value;

    public static SvgAngle parse(String value) {
        SvgAngle result = new SvgAngle();
        result.setValue(0);
        result.setUnit(0);

        // The number ends at the last digit, so for 1.5rad the offset is 2, the value is 1.5 and
        // the suffix is rad.
        int offset = StringExtensions.lastIndexOfAny(value, new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'});

        // Text without a digit is not an error here: it returns value 0 with unit 0.
        if (offset == -1) return result;

        result.setValue(SingleExtensions.parse(StringExtensions.substring(value, 0, offset + 1), CultureHelper.getInvariantCulture()));

        String unit = StringExtensions.substringFrom(value, offset + 1);

        switch (units.indexOf(unit)) {

            case 0:
                result.setUnit(4);
                break;
            case 1:
                result.setUnit(3);
                break;
            case 2:
                result.setUnit(2);
                break;
            case 3:
                result.setUnit(1);
                break;
            default:
                // Any suffix not found in units raises SvgException, which parseOrDefault may turn
                // into the default.
                throw new SvgException(1, "Invalid SvgAngle", value);
        }

        return result;
    }

    public static SvgAngle parseOrDefault(String value, SvgAngle defaultValue) {
        try {
            return SvgAngle.parse(value);

        } catch (RuntimeException ex) {
            // The default is used only when parse throws and the input is null or empty, or when
            // ignoreErrors is set.
            if (StringExtensions.isNullOrEmpty(value) || ParserSettings.ignoreErrors)
                return defaultValue;
            throw ex;
        }
    }

    public final int getUnit() {
        return unit;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final void setUnit(int value) {
        this.unit = value;
    }


    public final float toDegrees() {
        switch (this.getUnit()) {

            case 0:
            case 1:
            case 2:
                return this.getValue();
            case 3:
                // Radians to degrees: 1.5rad gives 1.5 × 180 / π ≈ 85.94.
                return (float) (this.getValue() * 180 / Math.PI);
            case 4:
                // A grad is 0.9 degree, so 100grad gives 90.
                return (float) (this.getValue() * 0.9);
            default:
                // Codes outside 0 to 4 can only come from setUnit, and they throw here.
                throw new ArgumentOutOfRangeException();
        }
    }


//*************************************************************
//*** Conversion & formatting
//*************************************************************

    public final float getValue() {
        return value;
    }

    public java.lang.String toString() {
        String result = SingleExtensions.format(this.getValue(), "", CultureHelper.getInvariantCulture());

        // Unit 4 gets the grad suffix; units without a case, such as 2 from deg, are written as
        // the bare number.
        switch (this.getUnit()) {
            case 1:
                result = StringExtensions.concatValues(result, "");
                break;
            case 4:
                result = StringExtensions.concatValues(result, "grad");
                break;
            case 3:
                result = StringExtensions.concatValues(result, "");
                break;
        }
        return result;
    }

}
