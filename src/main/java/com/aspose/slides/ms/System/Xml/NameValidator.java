/*
 * The helpers are shared in both directions: every text parser first strips XML white space with
 * trimXml, and all the integer parsers go through parseIntegral, each with its own range and type
 * name. formatDouble and formatFloat hand Java's shortest text to roundTrip. verifyName and
 * verifyNamespace check names one character at a time with isNameStart and isNameChar. The many
 * one-line methods further down only forward to these, so they keep the same rules and exceptions.
 * Unsigned values travel in the bits of a signed Java type.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;

import java.math.BigDecimal;

/**
 * Converts between XML Schema text and values, culture-independent: xsd:boolean ("true", "false",
 * "1", "0"), integers (optional sign, surrounding white space allowed), floating-point numbers
 * with "INF", "-INF" and "NaN", written back in the shortest text that reads back to the same
 * value (exponent form as "1E+20").
 */
public class NameValidator
{
    /**
     * All members are static; the constructor is protected, so only subclasses or this package can
     * call it.
     */
    protected NameValidator()
    {
    }

    private static boolean isNameStart(char c)
    {
        // Any Unicode letter (Character.isLetter), '_' or ':' may start a name, as may code points
        // from 0xC0 up to below 0x2000 except 0xD7 and 0xF7.
        return Character.isLetter(c) || c == '_' || c == ':' || (c >= 0xC0 && c != 0xD7 && c != 0xF7 && c < 0x2000);
    }

    private static boolean isNameChar(char c)
    {
        // Characters after the first may also be digits, '-', '.', 0xB7 and non-spacing combining
        // marks.
        return isNameStart(c) || Character.isDigit(c) || c == '-' || c == '.' || c == 0xB7
            || Character.getType(c) == Character.NON_SPACING_MARK;
    }

    /**
     * Throws XmlException unless name is a valid XML name (a letter, '_' or ':' first, then
     * letters, digits, '-', '.', '_', ':').
     */
    public static String verifyName(String name)
    {
        // An empty name is refused with the same ArgumentNullException as null.
        if (name == null || name.length() == 0)
            throw new com.aspose.slides.exceptions.ArgumentNullException("name");
        // Only the first position uses the stricter start rule, so "1abc" fails here while "a1bc"
        // passes; the message quotes the offending character.
        if (!isNameStart(name.charAt(0)))
            throw new com.aspose.slides.exceptions.XmlException("Name cannot begin with the '" + name.charAt(0) + "' character.");
        for (int i = 1; i < name.length(); i++)
        {
            if (!isNameChar(name.charAt(i)))
                throw new com.aspose.slides.exceptions.XmlException("The '" + name.charAt(i) + "' character cannot be included in a name.");
        }
        return name;
    }

    /**
     * Throws XmlException unless name is a valid name without a colon (a namespace prefix).
     */
    public static String verifyNamespace(String name)
    {
        // verifyName runs first, so null, empty text and bad characters fail with its exceptions
        // before the colon check.
        verifyName(name);
        if (name.indexOf(':') >= 0)
            throw new com.aspose.slides.exceptions.XmlException("The ':' character cannot be included in a name.");
        return name;
    }

    private static String trimXml(String s)
    {
        if (s == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        int start = 0;
        int end = s.length();
        // Start and end move inward past white space; an all-space string ends with start equal to
        // end and gives "".
        while (start < end && isXmlSpace(s.charAt(start)))
            start++;
        while (end > start && isXmlSpace(s.charAt(end - 1)))
            end--;
        return s.substring(start, end);
    }

    private static boolean isXmlSpace(char c)
    {
        // Only space, tab, CR and LF count as white space here, so other Unicode spaces such as a
        // no-break space stay in the text and make the parse fail.
        return c == ' ' || c == '\t' || c == '\r' || c == '\n';
    }

    public static boolean parseBoolean(String s)
    {
        String t = trimXml(s);
        // Matching is case-sensitive after trimming: " true\n" gives true, "True" throws
        // FormatException, and the message quotes the untrimmed text.
        if ("true".equals(t) || "1".equals(t))
            return true;
        if ("false".equals(t) || "0".equals(t))
            return false;
        throw new FormatException("The string '" + s + "' is not a valid Boolean value.");
    }

    private static long parseIntegral(String s, long min, long max, String typeName)
    {
        String t = trimXml(s);
        // A leading '+' is dropped before Long.parseLong.
        if (t.startsWith("+"))
            t = t.substring(1);
        long v;
        try
        {
            v = Long.parseLong(t);
        }
        catch (NumberFormatException e)
        {
            // When Long.parseLong fails on text made only of digits, the number must be beyond the
            // long range, so it reports overflow rather than bad format: "99999999999999999999"
            // gives OverflowException, "12a" gives FormatException.
            if (t.matches("-?[0-9]+"))
                throw new OverflowException("Value was either too large or too small for " + typeName + ".");
            throw new FormatException("The string '" + s + "' is not a valid " + typeName + " value.");
        }
        // Narrower types are range-checked here, after parsing as a long: parseShort("40000")
        // overflows because 40000 > 32767.
        if (v < min || v > max)
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        return v;
    }

    public static int parseInt(String s)
    {
        return (int) parseIntegral(s, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    /**
     * An unsigned 32-bit value (0 to 4294967295), returned in an int's bits: mask with
     * 0xFFFFFFFFL to read it.
     */
    public static int parseUInt32(String s)
    {
        // Example: "4294967295" passes the range check and casts to -1; -1 & 0xFFFFFFFFL gives
        // 4294967295 back.
        return (int) parseIntegral(s, 0, 0xFFFFFFFFL, "a UInt32");
    }

    public static long parseLong(String s)
    {
        return parseIntegral(s, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    /**
     * An unsigned byte (0 to 255), returned in a byte's bits.
     */
    public static byte parseByte(String s)
    {
        // Example: "200" passes the 0 to 255 check and casts to the byte -56; formatByte turns it
        // back into "200" with & 0xFF.
        return (byte) parseIntegral(s, 0, 255, "a Byte");
    }

    public static short parseShort(String s)
    {
        return (short) parseIntegral(s, Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    public static int parseUShort(String s)
    {
        // The result is returned as an int, so 0 to 65535 fits without any sign handling.
        return (int) parseIntegral(s, 0, 0xFFFF, "a UInt16");
    }

    /**
     * The text must be exactly one character.
     */
    public static char parseChar(String s)
    {
        if (s == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        // There is no trimming here: " a" is two characters long and throws.
        if (s.length() != 1)
            throw new FormatException("String must be exactly one character long.");
        return s.charAt(0);
    }

    public static double parseDouble(String s)
    {
        String t = trimXml(s);
        if ("INF".equals(t))
            return Double.POSITIVE_INFINITY;
        if ("-INF".equals(t))
            return Double.NEGATIVE_INFINITY;
        if ("NaN".equals(t))
            return Double.NaN;
        // Only plain decimal or exponent notation passes, such as "1.", ".5" or "-2.5e3". "1,5",
        // hex forms, suffixes such as "1d", and "Infinity" are refused, although
        // Double.parseDouble alone would accept some of them.
        if (t.length() == 0 || !t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)([eE][+-]?[0-9]+)?"))
            throw new FormatException("The string '" + s + "' is not a valid Double value.");
        double d = Double.parseDouble(t);
        // A zero written with a minus sign, such as "-0.0", comes back as negative zero.
        if (d == 0 && t.startsWith("-"))
            return -0.0;
        return d;
    }

    public static float parseFloat(String s)
    {
        String t = trimXml(s);
        if ("INF".equals(t))
            return Float.POSITIVE_INFINITY;
        if ("-INF".equals(t))
            return Float.NEGATIVE_INFINITY;
        if ("NaN".equals(t))
            return Float.NaN;
        if (t.length() == 0 || !t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)([eE][+-]?[0-9]+)?"))
            throw new FormatException("The string '" + s + "' is not a valid Single value.");
        // Text that matches the pattern but lies beyond the float range reads as infinity: "1e50"
        // gives Float.POSITIVE_INFINITY.
        return Float.parseFloat(t);
    }

    public static String formatInt(int value)
    {
        return Integer.toString(value);
    }

    public static String formatLong(long value)
    {
        return Long.toString(value);
    }

    /**
     * An unsigned 32-bit value: only the low 32 bits of value count.
     */
    public static String formatUInt32(long value)
    {
        // Example: -1L gives "4294967295"; bits above the low 32 are dropped, so 4294967296L gives
        // "0".
        return Long.toString(value & 0xFFFFFFFFL);
    }

    public static String formatUnsignedLong(long value)
    {
        // The long's bits are read as unsigned: -1 gives "18446744073709551615".
        return Long.toUnsignedString(value);
    }

    public static String formatUInt16(int value)
    {
        // Example: -1 gives "65535".
        return Integer.toString(value & 0xFFFF);
    }

    public static String formatByte(byte value)
    {
        // Example: the byte -56 gives "200".
        return Integer.toString(value & 0xFF);
    }

    public static String formatBoolean(boolean value)
    {
        return value ? "true" : "false";
    }

    public static String formatDouble(double value)
    {
        if (Double.isNaN(value))
            return "NaN";
        // Infinities are written INF and -INF, not Java's "Infinity".
        if (Double.isInfinite(value))
            return value > 0 ? "INF" : "-INF";
        // Java's shortest text already reads back as the same double; roundTrip changes only its
        // layout, so 1.0E20 becomes "1E+20" and 123.45 stays "123.45".
        return roundTrip(Double.toString(value), 15);
    }

    public static String formatFloat(float value)
    {
        if (Float.isNaN(value))
            return "NaN";
        if (Float.isInfinite(value))
            return value > 0 ? "INF" : "-INF";
        // Float.toString keeps the float's own shortest digits, so 0.1f gives "0.1" rather than
        // its double expansion. Precision 7 switches to exponent form sooner: 1.0E7f becomes
        // "1E+07", while 1234567f stays "1234567".
        return roundTrip(Float.toString(value), 7);
    }

    /**
     * Rewrites Java's shortest text of a number as the round-trip form: plain digits while the
     * decimal exponent is from -5 to precision - 1, else d.dddE+xx.
     */
    static String roundTrip(String javaText, int precision)
    {
        // BigDecimal reads both plain text and Java's E notation; "1.0E20" becomes unscaled 10
        // with scale -19.
        BigDecimal b = new BigDecimal(javaText);
        boolean negative = javaText.startsWith("-");
        // BigDecimal has no negative zero, so the sign is taken from the text: -0.0 gives "-0".
        if (b.signum() == 0)
            return negative ? "-0" : "0";
        // Stripping makes precision count only significant digits: 1.0E20 becomes unscaled 1,
        // scale -20, precision 1, and 100.0 prints plainly as "100".
        b = b.stripTrailingZeros();
        // This is the power of ten of the leading digit: 1 - (-20) - 1 = 20 for 1E20, and 1 - 3 -
        // 1 = -3 for 0.001.
        int exponent = b.precision() - b.scale() - 1;
        // With precision 15, 0.001 (exponent -3) stays plain, while 1E-6 (exponent -6) and 1E20
        // (exponent 20) take exponent form.
        if (exponent >= -5 && exponent < precision)
            return b.toPlainString();
        // These are the significant digits without the sign, which is added on its own.
        String digits = b.unscaledValue().abs().toString();
        StringBuilder sb = new StringBuilder();
        if (b.signum() < 0)
            sb.append('-');
        sb.append(digits.charAt(0));
        // A decimal point appears only when more than one digit remains: 1.5E20 gives "1.5E+20",
        // and 1E20 gives "1E+20".
        if (digits.length() > 1)
            sb.append('.').append(digits, 1, digits.length());
        sb.append('E').append(exponent < 0 ? '-' : '+');
        String e = Integer.toString(Math.abs(exponent));
        // The exponent is padded to at least two digits, so -6 gives "E-06"; a three-digit
        // exponent such as 300 stays "E+300".
        if (e.length() < 2)
            sb.append('0');
        return sb.append(e).toString();
    }

    /**
     * Each one-line method from here on forwards unchanged to one of the parse or format methods
     * above, so it keeps that method's trimming, range and exceptions.
     */
    public static boolean toBoolean(String s) { return parseBoolean(s); }
    public static boolean parseBooleanValue(String s) { return parseBoolean(s); }
    public static boolean parseBool(String s) { return parseBoolean(s); }
    public static boolean parseFlag(String s) { return parseBoolean(s); }
    public static boolean parseXmlBoolean(String s) { return parseBoolean(s); }
    public static boolean isTrue(String s) { return parseBoolean(s); }
    public static int toInt32(String s) { return parseInt(s); }
    public static int parseInt32(String s) { return parseInt(s); }
    public static int parseIntValue(String s) { return parseInt(s); }
    public static int toInt(String s) { return parseInt(s); }
    public static int parseInteger(String s) { return parseInt(s); }
    /**
     * Reads a plain Int32 with no scaling: "1500" gives 1500.
     */
    public static int parseThousandths(String s) { return parseInt(s); }
    public static int parseUnsignedInt(String s) { return parseUInt32(s); }
    public static int toUInt32(String s) { return parseUInt32(s); }
    public static int parseUInt(String s) { return parseUInt32(s); }
    public static int parseUnsigned(String s) { return parseUInt32(s); }
    public static long toInt64(String s) { return parseLong(s); }
    public static long toLong(String s) { return parseLong(s); }
    public static long parseInt64(String s) { return parseLong(s); }
    public static long parseNumber(String s) { return parseLong(s); }
    public static long parseCoordinate(String s) { return parseLong(s); }
    public static double toDouble(String s) { return parseDouble(s); }
    public static double parseDoubleValue(String s) { return parseDouble(s); }
    public static float parseFloatValue(String s) { return parseFloat(s); }
    public static float toSingle(String s) { return parseFloat(s); }
    public static byte toByte(String s) { return parseByte(s); }
    public static int toUInt16(String s) { return parseUShort(s); }
    public static char toChar(String s) { return parseChar(s); }
    public static String formatString(int value) { return formatInt(value); }
    public static String byteToString(byte value) { return formatByte(value); }
    public static String formatUShort(int value) { return formatUInt16(value); }
    public static String numberToString(int value) { return formatInt(value); }
    public static int toUInt(String s) { return parseUInt32(s); }
    public static int parseUnsignedShort(String s) { return parseUShort(s); }
    /**
     * Unsigned: accepts 0 to 255, unlike parseSignedByte.
     */
    public static byte parseUnsignedByte(String s) { return parseByte(s); }
    public static long parseLongValue(String s) { return parseLong(s); }

    public static byte parseSignedByte(String s)
    {
        // Example: "-128" fits, and "200" throws OverflowException.
        return (byte) parseIntegral(s, Byte.MIN_VALUE, Byte.MAX_VALUE, "an SByte");
    }

    public static int parsePercent(String s) { return parseInt(s); }

    /**
     * A shape id: an unsigned 32-bit number.
     */
    public static long toShapeId(String s) { return parseUInt32(s) & 0xFFFFFFFFL; }
    /**
     * The same as toShapeId: the mask turns the int bits back into a value from 0 to 4294967295.
     */
    public static long toId(String s) { return parseUInt32(s) & 0xFFFFFFFFL; }
    public static int parsePosition(String s) { return parseInt(s); }
    public static int parseAngle(String s) { return parseInt(s); }
    public static String normalizeValue(long value) { return formatLong(value); }
    public static String formatLength(long value) { return formatLong(value); }
    public static String formatScaled(int value) { return formatInt(value); }
    public static String formatFraction(int value) { return formatInt(value); }
    public static String formatPlain(int value) { return formatInt(value); }
    public static String formatDoubleText(int value) { return formatInt(value); }
    public static String formatShort(int value) { return formatInt(value); }
    public static String formatPosition(int value) { return formatInt(value); }
    public static String formatPercent(int value) { return formatInt(value); }
    /**
     * Uses the float overload: 50f is written "50" and 0.5f is written "0.5".
     */
    public static String formatPercent(float value) { return formatFloat(value); }
    public static String formatScaledPercent(float value) { return formatFloat(value); }
    public static String fromDouble(double value) { return formatDouble(value); }
    public static String formatUnsignedByte(byte value) { return formatByte(value); }
    public static String formatUnsignedShort(int value) { return formatUInt16(value); }
    public static String charToString(char value) { return formatChar(value); }
    public static String guidToString(com.aspose.slides.ms.System.Guid value) { return formatGuid(value); }
    public static String fromDateTime(com.aspose.slides.ms.System.DateTime value, String format) { return formatDateTime(value, format); }

    /**
     * A signed byte (-128 to 127) as decimal digits.
     */
    public static String formatSignedByte(byte value)
    {
        // There is no masking, so the byte -56 gives "-56" here but "200" from formatByte.
        return Integer.toString(value);
    }

    /**
     * Reads an XML decimal into result[0]; gives the exception instead of throwing it (null when
     * the text parsed).
     */
    public static com.aspose.slides.exceptions.Exception parseDecimal(String s, com.aspose.slides.ms.System.Decimal[] result)
    {
        // Null is treated as empty text, so it returns a FormatException instead of throwing.
        String t = s == null ? "" : trimXml(s);
        // Unlike parseDouble, this accepts no exponent, INF or NaN, so "1e5" fails.
        if (!t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)"))
            return new FormatException("The string '" + s + "' is not a valid Decimal value.");
        try
        {
            // result[0] is written only when the Decimal is built; an OverflowException raised
            // while building it is returned instead.
            result[0] = new com.aspose.slides.ms.System.Decimal(new java.math.BigDecimal(t));
        }
        catch (OverflowException e)
        {
            return e;
        }
        return null;
    }

    /**
     * Reads an XML byte (signed, -128 to 127) into result[0]; gives the exception instead of
     * throwing it (null when the text parsed).
     */
    public static com.aspose.slides.exceptions.Exception parseByte(String s, byte[] result)
    {
        try
        {
            // result[0] keeps its old value whenever either exception is returned.
            result[0] = parseSignedByte(s);
        }
        catch (FormatException e)
        {
            return e;
        }
        catch (OverflowException e)
        {
            return e;
        }
        return null;
    }

    public static String formatDate(com.aspose.slides.ms.System.DateTime value, String format) { return formatDateTime(value, format); }
    public static float parseFloatNumber(String s) { return parseFloat(s); }

    public static String formatChar(char value)
    {
        return String.valueOf(value);
    }

    public static String formatGuid(com.aspose.slides.ms.System.Guid value)
    {
        return value.toString();
    }

    /**
     * A date written with a custom pattern and the invariant culture's names.
     */
    public static String formatDateTime(com.aspose.slides.ms.System.DateTime value, String format)
    {
        // The invariant culture's format info keeps the output the same whatever the default
        // locale is.
        return com.aspose.slides.ms.System.DateTimeFormat.format(value, format,
            com.aspose.slides.internal.calendars.DateTimeFormatInfo.getInvariantInfo(), true);
    }
    /**
     * From here the overloads choose a formatter by parameter type: int, long, double, float,
     * boolean or byte.
     */
    public static String formatInt32(int value) { return formatInt(value); }
    public static String formatIntValue(int value) { return formatInt(value); }
    public static String formatInteger(int value) { return formatInt(value); }
    public static String fromInt32(int value) { return formatInt(value); }
    public static String toString(int value) { return formatInt(value); }
    public static String format(int value) { return formatInt(value); }
    public static String toXmlString(int value) { return formatInt(value); }
    public static String toSvgInt(int value) { return formatInt(value); }
    public static String formatNumber(int value) { return formatInt(value); }
    public static String formatValue(int value) { return formatInt(value); }
    public static String formatDecimal(int value) { return formatInt(value); }
    public static String toStringInvariant(int value) { return formatInt(value); }
    public static String formatInt64(long value) { return formatLong(value); }
    public static String formatLongValue(long value) { return formatLong(value); }
    public static String formatEmu(long value) { return formatLong(value); }
    public static String formatCoordinate(long value) { return formatLong(value); }
    public static String toString(long value) { return formatLong(value); }
    public static String format(long value) { return formatLong(value); }
    public static String toXmlString(long value) { return formatLong(value); }
    public static String formatValue(long value) { return formatLong(value); }
    /**
     * These take a long but write only its low 32 bits, as unsigned, through formatUInt32.
     */
    public static String formatUnsignedInt(long value) { return formatUInt32(value); }
    public static String formatUInt(long value) { return formatUInt32(value); }
    public static String formatUnsigned(long value) { return formatUInt32(value); }
    public static String fromUInt32(long value) { return formatUInt32(value); }
    public static String toUnsignedString(long value) { return formatUInt32(value); }
    public static String uint32ToString(long value) { return formatUInt32(value); }
    /**
     * Example: -1L gives "4294967295".
     */
    public static String toName(long value) { return formatUInt32(value); }
    public static String toString(double value) { return formatDouble(value); }
    public static String format(double value) { return formatDouble(value); }
    public static String doubleToString(double value) { return formatDouble(value); }
    public static String formatValue(double value) { return formatDouble(value); }
    public static String formatNumber(double value) { return formatDouble(value); }
    public static String formatSingle(float value) { return formatFloat(value); }
    public static String formatFloatValue(float value) { return formatFloat(value); }
    public static String floatToString(float value) { return formatFloat(value); }
    public static String toSvgNumber(float value) { return formatFloat(value); }
    public static String toString(float value) { return formatFloat(value); }
    public static String format(float value) { return formatFloat(value); }
    public static String formatValue(float value) { return formatFloat(value); }
    public static String toString(boolean value) { return formatBoolean(value); }
    public static String toString(byte value) { return formatByte(value); }
    /**
     * Masks to 16 bits like formatUInt16, so -1 gives "65535".
     */
    public static String toStringUInt16(int value) { return formatUInt16(value); }
}
