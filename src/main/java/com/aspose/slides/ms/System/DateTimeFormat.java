package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendars.DateTimeFormatInfo;

/**
 * Writes dates with standard format letters and custom patterns.
 * <p>
 * Custom pattern parts: d dd (day), ddd dddd (day name), M MM (month), MMM MMMM (month name),
 * y yy yyy yyyy (year), h hh H HH (hour 12/24), m mm, s ss, f.. (fraction digits), F.. (fraction
 * digits without trailing zeros), t tt (AM/PM), K (time zone: Z for UTC), z zz zzz (offset), ':'
 * and '/' (time and date separators), 'text' or "text" literals, \c an escaped character, %c a
 * single-letter custom pattern.
 */
public final class DateTimeFormat
{
    private DateTimeFormat()
    {
    }

    /**
     * The pattern of a standard format letter, or null for an unknown letter. useUtc[0] is set
     * for the letters that write universal time (r, R, u, U), useInvariant[0] for the ones whose
     * pattern is culture-independent (o, O, r, R, s, u).
     */
    public static String getStandardPattern(char format, DateTimeFormatInfo dtfi, boolean[] useUtc, boolean[] useInvariant)
    {
        useUtc[0] = false;
        useInvariant[0] = false;
        switch (format)
        {
            case 'd':
                return dtfi.getShortDatePattern();
            case 'D':
                return dtfi.getLongDatePattern();
            case 'f':
                return dtfi.getLongDatePattern() + " " + dtfi.getShortTimePattern();
            case 'F':
                return dtfi.getLongDatePattern() + " " + dtfi.getLongTimePattern();
            case 'g':
                return dtfi.getShortDatePattern() + " " + dtfi.getShortTimePattern();
            case 'G':
                return dtfi.getShortDatePattern() + " " + dtfi.getLongTimePattern();
            case 'm':
            case 'M':
                return dtfi.getMonthDayPattern();
            case 'o':
            case 'O':
                useInvariant[0] = true;
                return "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
            case 'r':
            case 'R':
                useUtc[0] = true;
                useInvariant[0] = true;
                return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
            case 's':
                useInvariant[0] = true;
                return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
            case 't':
                return dtfi.getShortTimePattern();
            case 'T':
                return dtfi.getLongTimePattern();
            case 'u':
                useUtc[0] = true;
                useInvariant[0] = true;
                return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
            case 'U':
                useUtc[0] = true;
                return dtfi.getLongDatePattern() + " " + dtfi.getLongTimePattern();
            case 'y':
            case 'Y':
                return "yyyy MMMM";
            default:
                return null;
        }
    }

    private static int repeat(String p, int i)
    {
        char c = p.charAt(i);
        int n = 1;
        while (i + n < p.length() && p.charAt(i + n) == c)
            n++;
        return n;
    }

    private static String pad(long v, int width)
    {
        String s = Long.toString(v);
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < width; i++)
            sb.append('0');
        return sb.append(s).toString();
    }

    /**
     * The date written with a custom pattern and a culture's names (invariant names when
     * invariant is set).
     */
    public static String format(DateTime dt, String pattern, DateTimeFormatInfo dtfi, boolean invariant)
    {
        return format(dt, null, pattern, dtfi, invariant);
    }

    /**
     * The date written with a custom pattern; z and K write the given offset from UTC (the
     * local zone's when it is null).
     */
    public static String format(DateTime dt, TimeSpan offset, String pattern, DateTimeFormatInfo dtfi, boolean invariant)
    {
        DateTimeFormatInfo info = invariant ? DateTimeFormatInfo.getInvariantInfo() : dtfi;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < pattern.length())
        {
            char c = pattern.charAt(i);
            int n;
            switch (c)
            {
                case 'd':
                    n = repeat(pattern, i);
                    if (n <= 2)
                        sb.append(pad(dt.getDay(), n));
                    else
                        sb.append(n == 3 ? info.getAbbreviatedDayNames()[dt.getDayOfWeek()] : info.getDayNames()[dt.getDayOfWeek()]);
                    break;
                case 'M':
                    n = repeat(pattern, i);
                    if (n <= 2)
                        sb.append(pad(dt.getMonth(), n));
                    else
                        sb.append(n == 3 ? info.getAbbreviatedMonthNames()[dt.getMonth() - 1] : info.getMonthNames()[dt.getMonth() - 1]);
                    break;
                case 'y':
                    n = repeat(pattern, i);
                    sb.append(n <= 2 ? pad(dt.getYear() % 100, n) : pad(dt.getYear(), n));

                    break;
                case 'h':
                    n = repeat(pattern, i);
                    sb.append(pad(dt.getHour() % 12 == 0 ? 12 : dt.getHour() % 12, Math.min(n, 2)));
                    break;
                case 'H':
                    n = repeat(pattern, i);
                    sb.append(pad(dt.getHour(), Math.min(n, 2)));
                    break;
                case 'm':
                    n = repeat(pattern, i);
                    sb.append(pad(dt.getMinute(), Math.min(n, 2)));
                    break;
                case 's':
                    n = repeat(pattern, i);
                    sb.append(pad(dt.getSecond(), Math.min(n, 2)));
                    break;
                case 'f':
                case 'F':
                {
                    n = repeat(pattern, i);
                    if (n > 7)
                        throw new FormatException("Input string was not in a correct format.");
                    String digits = pad(dt.getTicks() % 10000000L, 7).substring(0, n);
                    if (c == 'F')
                    {
                        digits = digits.replaceAll("0+$", "");
                        if (digits.length() == 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.')
                            sb.setLength(sb.length() - 1);
                    }
                    sb.append(digits);
                    break;
                }
                case 't':
                {
                    n = repeat(pattern, i);
                    String designator = dt.getHour() < 12 ? info.getAMDesignator() : info.getPMDesignator();
                    sb.append(n == 1 && designator.length() > 0 ? designator.substring(0, 1) : designator);
                    break;
                }
                case 'K':
                    n = 1;
                    if (offset != null)
                        sb.append(offset(offset, 3));
                    else if (dt.getKind() == 1)
                        sb.append('Z');
                    else if (dt.getKind() == 2)
                        sb.append(offset(null, 3));
                    break;
                case 'z':
                    n = repeat(pattern, i);
                    sb.append(offset(offset, n));
                    break;
                case ':':
                    n = 1;
                    sb.append(info.getTimeSeparator());
                    break;
                case '/':
                    n = 1;
                    sb.append('/');
                    break;
                case '\'':
                case '"':
                {
                    int end = pattern.indexOf(c, i + 1);
                    if (end < 0)
                        throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
                    sb.append(pattern, i + 1, end);
                    n = end - i + 1;
                    break;
                }
                case '\\':
                    if (i + 1 >= pattern.length())
                        throw new FormatException("Input string was not in a correct format.");
                    sb.append(pattern.charAt(i + 1));
                    n = 2;
                    break;
                case '%':
                    n = 1;
                    break;
                default:
                    sb.append(c);
                    n = 1;
                    break;
            }
            i += n;
        }
        return sb.toString();
    }

    /**
     * An offset from UTC, "+1", "+01" or "+01:00" by width; null stands for the local time
     * zone's current offset.
     */
    private static String offset(TimeSpan offset, int width)
    {
        int minutes = offset != null ? (int) (offset.getTicks() / 600000000L)
            : java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        if (width == 1)
            return sign + Integer.toString(minutes / 60);
        if (width == 2)
            return sign + pad(minutes / 60, 2);
        return sign + pad(minutes / 60, 2) + ":" + pad(minutes % 60, 2);
    }
}
