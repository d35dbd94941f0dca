/*
 * Stores a date and time as a count of 100-nanosecond ticks from 1 January of year 1, packed with
 * a two-bit kind (0, 1 or 2; toUniversalTime yields 1 and toLocalTime yields 2), and builds,
 * compares, converts and formats such values. Constructors and dateToTicks/timeToTicks turn
 * calendar fields into ticks, getDatePart turns ticks back into year, month and day, and the add
 * methods do arithmetic while keeping the kind bits. Text parsing runs from parse or tryParse
 * through parseInternal, which tries the pattern tables chosen by getFormats and then the
 * culture's patterns, each one through the token matcher parseFormat and its helpers parseDigits,
 * parseNames and the match methods. Conversions to and from java.util.Date, Unix milliseconds, OLE
 * Automation day numbers and file times shift by fixed tick offsets and, for local time, by the
 * default TimeZone offset.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.calendars.DateTimeFormatInfo;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTime extends com.aspose.slides.internal.runtime.Struct implements IStringConverter, java.lang.Comparable {

    // The low 62 bits hold the ticks, the top two bits hold the kind.
    private long dateData;

    /**
     * Taken from LocaleProvider when the object is created; copy and copyTo carry it over to the
     * target object.
     */
    private Locale locale = LocaleProvider.getCurrentLocale();

    /**
     * Tick 0 with kind 0, equal to MinValue; the parsers create values this way as scratch objects
     * and then overwrite them.
     */
    public DateTime() {
        this.dateData = 0;
    }

    /**
     * Midnight of the given date with kind 0; dateToTicks throws for a year outside 1 to 9999, a
     * month outside 1 to 12 or a day past the end of the month.
     */
    public DateTime(int year, int month, int day) {
        this.dateData = dateToTicks(year, month, day);
    }

    /**
     * The date ticks and the time-of-day ticks are validated separately and then added, with kind
     * 0.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this.dateData = (dateToTicks(year, month, day) + timeToTicks(hour, minute, second));
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        long ticks = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);

        if (millisecond < 0 || millisecond >= 1000) {
            throw new ArgumentOutOfRangeException("millisecond");
        }
        // One millisecond is 10000 ticks, so 250 milliseconds adds 2500000 ticks to the validated
        // date and time.
        ticks += (millisecond * 10000L);
        if (ticks < 0L || ticks > 3155378975999999999L) {
            throw new ArgumentException("Arg_DateTimeRange");
        }
        this.dateData = ticks;
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, long kind) {
        long ticks = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);

        // The kind must be 0, 1 or 2; shifted left by 62 it lands in the two top bits, so kind 1
        // sets only bit 62 and kind 2 sets only the sign bit.
        if (kind < 0L || kind > 2L) {
            throw new ArgumentException("Invalid DateTimeKind value.");
        }
        this.dateData = (ticks | (kind << 62));
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, com.aspose.slides.internal.calendars.Calendar2 calendar) {
        // The fields are read by the given calendar rather than by the Gregorian rules of
        // dateToTicks; only the resulting ticks are kept, so the kind is 0.
        if (calendar == null) {
            throw new ArgumentNullException("calendar");
        }
        long ticks = calendar.toDateTime(year, month, day, hour, minute, second, 0).getTicks();

        if (ticks < 0L || ticks > 3155378975999999999L) {
            throw new ArgumentException("Arg_DateTimeRange");
        }
        this.dateData = ticks;
    }

    public DateTime(long ticks) {
        // 3155378975999999999 is the tick count of MaxValue, so any value from MinValue to
        // MaxValue is accepted; the kind is 0.
        if (ticks < 0L || ticks > 3155378975999999999L) {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        this.dateData = ticks;
    }

    public DateTime(long ticks, long kind) {
        // Same tick range as the one-argument form, plus the same 0 to 2 check on the kind as the
        // field constructor.
        if (ticks < 0L || ticks > 3155378975999999999L) {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        if (kind < 0L || kind > 2L) {
            throw new ArgumentException("Invalid DateTimeKind value.");
        }
        this.dateData = (ticks | (kind << 62));
    }

    public static DateTime fromOADate(double value) {
        // The day number becomes ticks through doubleDateToTicks, which throws for values outside
        // its range; the result has kind 0.
        return new DateTime(doubleDateToTicks(value), 0L);
    }

    public static boolean areEqual(DateTime t1, DateTime t2) {
        // Goes through compare, so only ticks count (kind is ignored) and a null argument is
        // treated as MinValue.
        return compare(t1, t2) == 0;
    }

    public static boolean areNotEqual(DateTime t1, DateTime t2) {
        return !areEqual(t1, t2);
    }

    public static TimeSpan subtract(DateTime t1, DateTime t2) {
        // Tick difference t1 minus t2 with kinds ignored; the span is negative when t1 is earlier.
        return new TimeSpan(t1.getInternalTicks() - t2.getInternalTicks());
    }

    public static DateTime now() {
        // System.currentTimeMillis counts milliseconds from the Unix epoch in UTC; millisToTicks
        // moves that onto this tick scale and bit 62 marks kind 1, the kind toUniversalTime
        // produces.
        return fromRawBits(millisToTicks(System.currentTimeMillis()) | (1L << 62));
    }

    public static int daysInMonth(int year, int month) {
        // Month outside 1 to 12 throws before the tables are indexed.
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }

        int[] daysTo = isLeapYear(year) ? daysToMonth366 : daysToMonth365;

        // Difference of consecutive cumulative counts, e.g. February 2024 gives 60 - 31 = 29;
        // isLeapYear throws for a year outside 1 to 9999.
        return daysTo[month] - daysTo[month - 1];
    }

    /**
     * Tick 0 with kind 0; compare substitutes it for null, and the parse and try methods write it
     * on failure.
     */
    public static final DateTime MinValue = new DateTime(0L, 0L);

    /**
     * The same value as MinValue, under the names some callers use.
     */
    public static final DateTime MIN_VALUE = MinValue;
    public static final DateTime defaultValue = MinValue;
    public static final DateTime minValue = MinValue;
    public static final DateTime Empty = MinValue;
    /**
     * Largest tick count: 31 December 9999 is day 3652058 (3155378112000000000 ticks), and adding
     * one day less one tick gives 3155378975999999999.
     */
    public static final DateTime MaxValue = new DateTime(3155378975999999999L, 0L);

    /**
     * Cumulative days before each month, indexed 0 to 12 with entry 12 equal to the year length;
     * the 366 table adds one day from March on.
     */
    private static final int[] daysToMonth365 = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    private static final int[] daysToMonth366 = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};
    /**
     * Pattern tables, one of which getFormats returns according to the order of day, month and
     * year in the culture's short date pattern; parseInternal tries the entries in order. In these
     * loose parses '/' accepts any single separator matchTerminator allows, and a trailing 'T' is
     * matched as a literal letter and makes parseFormat treat the follow-on pattern as the time
     * part.
     */
    private static String[] ymdFormats = new String[]{"yyyy/M/dT", "yyyy/M/d", "M/yyyy/dT", "M/yyyy/d",
            "yyyy'\u5e74'M'\u6708'd'\u65e5", "yyyy'-'M'-'dT", "yyyy'-'M'-'d"};

    private static String[] dmyFormats = new String[]{"yyyy/M/dT", "M/yyyy/dT", "yyyy'\u5e74'M'\u6708'd'\u65e5", "yyyy/MMMM/d", "yyyy/d/MMM",
            "MMMM/d/yyyy", "d/MMM/yyyy", "MMMM/yyyy/d", "d/yyyy/MMM", "yy/MMMM/d", "yy/d/MMM", "MMM/yy/d"};
    private static String[] ydmFormats = new String[]{"yyyy/M/dT", "M/yyyy/dT", "yyyy'\u5e74'M'\u6708'd'\u65e5", "yyyy/d/MMMM", "yyyy/MMM/d",
            "d/MMMM/yyyy", "dd/MMM/yy", "MMM/d/yyyy", "d/yyyy/MMMM", "MMM/yyyy/d", "yy/d/M"};
    private static String[] mdyFormats = new String[]{"yyyy/M/dT", "M/yyyy/dT", "yyyy'\u5e74'M'\u6708'd'\u65e5", "yyyy/MMMM/d", "yyyy/d/MMM", "d/MMMM/yyyy",
            "MMM/d/yyyy", "MMMM/yyyy/d", "d/yyyy/MMM", "d/MMMM/yy", "yy/MMM/d", "d/yy/MMM", "yy/d/MMM", "MMM/d/yy",
            "MMM/yy/d"};
    private static String[] dmyLongFormats = new String[]{"yyyy/M/dT", "M/yyyy/dT", "yyyy'\u5e74'M'\u6708'd'\u65e5", "yyyy/MMMM/d", "yyyy/d/MMM",
            "MMMM/d/yyyy", "d/MMM/yyyy", "MMMM/yyyy/d", "d/yyyy/MMM", "MMMM/d/yy", "MMM/yy/d", "d/MMM/yy", "dd/MMM/yy",
            "yy/MMM/d", "d/yy/MMM", "yy/d/MMM"};
    /**
     * Time patterns that parseInternal appends after a date pattern that left text over, or tries
     * alone and then follows with a date pattern.
     */
    private static String[] timeFormats = new String[]{"H:m:s.fff zzz", "H:m:s.fffffffzzz", "H:m:s.fffffff", "H:m:s.ffffff",
            "H:m:s.ffffffzzz", "H:m:s.fffff", "H:m:s.ffff", "H:m:s.fff", "H:m:s.ff", "H:m:s.f", "H:m:s tt zzz", "H:m:szzz",
            "H:m:s", "H:mzzz", "H:m", "H tt", "H'\u6642'm'\u5206's'\u79d2'"};
    /**
     * Partial date patterns; parseInternal uses monthYearFormats when the culture's month-day
     * pattern puts 'd' before 'M' and monthDayFormats otherwise.
     */
    private static String[] monthDayFormats = new String[]{"MMMM/d", "d/MMM", "yyyy/MMMM"};
    private static String[] monthYearFormats = new String[]{"d/MMMM", "MMM/yy", "yyyy/MMMM"};

    char[] formatChars = new char[]{'d', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'o', 'O', 'r', 'R', 's', 't', 'T', 'u', 'U', 'y', 'Y'};
    public static final long minLocalTicks = -62135769599766L - TimeZone.getDefault().getOffset(DateTime.minLocalTicks);

    /**
     * Reads a run of digits at pos, returns its value and writes the number of digits used to
     * result[0], or -1 and 0 on failure. With whitespace set or zeroes clear it takes as many
     * digits as are present up to maxDigits and needs at least minDigits; otherwise it needs
     * exactly maxDigits digits. For "7:30" at 0 with min 1 and max 2, zeroes clear gives 7 and
     * length 1, while zeroes set and whitespace clear fails because ':' is not a digit.
     */
    private static int parseDigits(String s, int pos, int minDigits, int maxDigits, boolean zeroes, boolean whitespace, int[] result) {
        if ((whitespace ? true : !zeroes)) {
            int i = 0;
            for (int pos2 = pos; (pos2 < s.length()) && (pos2 < maxDigits + pos) && (Character.isDigit(s.charAt(pos2))); pos2++) {
                i++;
            }
            maxDigits = i;
        }
        if (maxDigits < minDigits) {
            result[0] = -1;
            return 0;
        }
        // Guards the fixed-width case, where maxDigits may still exceed the characters left.
        if (s.length() - pos < maxDigits) {
            result[0] = -1;
            return 0;
        }
        // Builds the decimal value left to right, each step multiplying the sum so far by 10.
        int sum = 0;
        int j = pos;
        while (j < maxDigits + pos) {
            int num = s.charAt(j);
            if (!Character.isDigit((char) num)) {
                result[0] = -1;
                return 0;
            }
            num -= 0x30;
            sum = sum * 10 + (num & 0xFF);
            j++;
        }
        result[0] = maxDigits;
        return sum;
    }

    /**
     * Returns the index of the name that matches at pos, scanning from the last entry to the
     * first, and writes the matched length to result[0]; -1 in both when nothing matches. With
     * withDot set only the culture's names are tried. Otherwise, at each index, the longer of the
     * culture name and the invariant name is tried first, so a full name wins over a shorter text
     * that is its prefix.
     */
    private static int parseNames(String s, int pos, String[] names, String[] altNames, boolean withDot, int[] result) {
        for (int i = names.length - 1; i >= 0; i--) {
            if (withDot || altNames[i].length() <= names[i].length()) {
                if (names[i].length() > 0 && matchAt(s, pos, 0, names[i],
                        result)) {
                    return i;
                }
                if (!withDot && altNames[i].length() > 0 && matchAt(s, pos, 0, altNames[i],
                        result)) {
                    return i;
                }
            } else {
                if (altNames[i].length() > 0 && matchAt(s, pos, 0, altNames[i],
                        result)) {
                    return i;
                }
                if (names[i].length() > 0 && matchAt(s, pos, 0, names[i],
                        result)) {
                    return i;
                }
            }
        }
        result[0] = -1;
        return -1;
    }

    /**
     * Counts whole days before the date as 365 per year plus a leap day for every fourth year,
     * less every hundredth, plus every four-hundredth, then adds the days before the month and the
     * day. For 1 March 2000, y = 1999 gives 729635 + 499 - 19 + 4 = 730119, plus 60 days before
     * March in a leap year, so 730179 days.
     */
    private static long dateToTicks(int year, int month, int day) {
        if (year >= 1 && year <= 9999 && month >= 1 && month <= 12) {
            int[] daysTo = isLeapYear(year) ? daysToMonth366 : daysToMonth365;
            if (day >= 1 && day <= daysTo[month] - daysTo[month - 1]) {
                int y = year - 1;
                int n = y * 365 + y / 4 - y / 100 + y / 400 + daysTo[month - 1] + day - 1;
                // 864000000000 is 24 × 3600 × 10000000, the ticks in one day; the long literal
                // keeps the product from overflowing int.
                return n * 864000000000L;
            }
        }
        throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an un-representable DateTime.");
    }

    /**
     * value × scale is the offset in milliseconds; its truncated whole part must lie strictly
     * inside ±315537897600000, the whole tick range expressed in milliseconds. The tick count is
     * cut toward zero, so addMilliseconds(1.23456) adds 12345 ticks, and addTicks then checks the
     * sum and keeps the kind.
     */
    private DateTime addScaled(double value, int scale) {
        double num = value * scale;
        long ms = (long) num;
        if (ms <= (-315537897600000L) || ms >= 315537897600000L) {
            throw new ArgumentOutOfRangeException("value");
        }
        return addTicks((long) (num * 10000.0));
    }

    /**
     * Same ticks with the kind replaced; the constructor rejects a kind outside 0 to 2.
     */
    public static DateTime withKind(DateTime d, long kind) {
        return new DateTime(d.getInternalTicks(), kind);
    }

    public static DateTime add(DateTime d, TimeSpan ts) {
        return d.add(ts);
    }

    public static DateTime parse(String input, FormatProvider provider) {
        // Style 7 combines bits 1, 2 and 4: trim leading white space, trim trailing white space,
        // and flexible white space inside the text.
        return parseWithStyle(input, provider, 7);
    }

    public static DateTime parse(String input, FormatProvider provider, int styles) {
        return parseWithStyle(input, provider, styles);
    }

    /**
     * Runs parseInternal with throwException set, so a failure leaves a FormatException in
     * refExceptions, which is rethrown here; on success the parsed value is returned. A null input
     * throws ArgumentNullException.
     */
    public static DateTime parseWithStyle(String input, FormatProvider provider, int styles) {
        if (input == null) {
            throw new ArgumentNullException("s");
        }
        DateTime value = new DateTime();

        DateTimeOffset defaultOffset = new DateTimeOffset();
        DateTime[] refs = {value};
        DateTimeOffset[] refOffsets = {defaultOffset};
        RuntimeException[] refExceptions = {null};
        boolean result = !(parseInternal(input, provider, styles, refs, refOffsets, true, refExceptions));
        // parseInternal replaces refs[0] with new objects, so the result has to be copied back
        // into value, the object that is returned.
        refs[0].copyTo(value);
        refOffsets[0].copyFrom(defaultOffset);
        RuntimeException ex = refExceptions[0];
        if (result) {
            throw ex;
        }
        return value;
    }

    public static DateTime parseExact(String input, String format, FormatProvider provider) {
        // Style 0: no trimming and no flexible white space, so the text must follow the pattern
        // character by character.
        return parseExactStyle(input, format, provider, 0);
    }

    public static DateTime parseExactStyle(String input, String format, FormatProvider provider, int styles) {
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        return parseExactMultiple(input, new String[]{format}, provider, styles);
    }

    /**
     * Styles are validated before the null checks, and an empty format list fails at once.
     * parseMultiple then tries each format in exact mode; the first success is returned and a
     * failure throws the FormatException it stored.
     */
    public static DateTime parseExactMultiple(String input, String[] formats, FormatProvider format, int styles) {
        DateTimeFormatInfo formatInfo = DateTimeFormatInfo.getInstance(format);

        checkStyles(styles);

        if (input == null) {
            throw new ArgumentNullException("s");
        }
        if (formats == null) {
            throw new ArgumentNullException("formats");
        }
        if (formats.length == 0) {
            throw new FormatException("Format specifier was invalid.");
        }
        DateTime value = new DateTime();

        DateTime[] refs = {value};
        boolean[] refDotFound = {false};
        RuntimeException[] refExceptions = {null};

        boolean result = !(parseMultiple(input, formats, formatInfo, styles, refs, true, refDotFound, true, refExceptions));

        // parseMultiple writes its result into refs[0] in place; copying back keeps value in step
        // with it.
        refs[0].copyTo(value);

        boolean dotFound = refDotFound[0];
        RuntimeException ex = refExceptions[0];
        if (result) {
            throw ex;
        }

        return value;
    }

    /**
     * Date.getTime gives UTC milliseconds since the Unix epoch; adding the default zone's offset
     * at that instant gives local wall-clock milliseconds, stored with kind 0. A null date gives
     * tick 0.
     */
    public static DateTime fromDate(Date date) {
        if (date == null) {
            return new DateTime();
        }
        long time = date.getTime();

        time += TimeZone.getDefault().getOffset(time);
        return new DateTime(millisToTicks(time), 0L);
    }

    /**
     * A null first argument is never after anything; a non-null one is after a null second;
     * otherwise ticks are compared and kinds ignored.
     */
    public static boolean isAfter(DateTime dateTime1, DateTime dateTime2) {
        if (dateTime1 == null) {
            return false;
        }
        if (dateTime2 == null) {
            return true;
        }
        return dateTime1.getInternalTicks() > dateTime2.getInternalTicks();
    }

    private static boolean isLetterAt(String source, int pos) {
        // Positions at or past the end count as no letter.
        return (pos < source.length()) && (Character.isLetter(source.charAt(pos)));
    }

    // Matches an AM (flag 0) or PM (flag 1) designator at the given position.
    private static boolean matchSuffix(String s, int pos, int chars, DateTimeFormatInfo formatInfo, boolean exact, int[] count, int[] flags) {
        // The count starts at -1 so a failed match reports no length; once flags[0] holds a
        // designator no second one is accepted.
        count[0] = -1;

        if (flags[0] != -1) {
            return false;
        }
        // With no letter at pos, success with length 0 is possible only when the culture's AM
        // designator is empty; exact mode then records AM.
        if (!isLetterAt(s, pos)) {
            if (!"".equals(formatInfo.getAMDesignator())) {
                return false;
            }
            if (exact) {
                flags[0] = 0;
            }
            count[0] = 0;
            return true;
        }
        DateTimeFormatInfo invariantInfo = DateTimeFormatInfo.getInvariantInfo();
        // PM is tried first: the invariant designator only outside exact mode, then the culture's
        // designator when it is not empty. chars limits how much is compared, so the single 't'
        // pattern passes 1 and matches only the first character.
        if (!exact && matchAt(s, pos, chars, invariantInfo.getPMDesignator(), count)
                || !"".equals(formatInfo.getPMDesignator()) && matchAt(s, pos, chars, formatInfo.getPMDesignator(), count)) {
            flags[0] = 1;
        } else {
            if ((exact || !matchAt(s, pos, chars, invariantInfo.getAMDesignator(), count))
                    && !matchAt(s, pos, chars, formatInfo.getAMDesignator(), count)) {
                return false;
            }
            // Outside exact mode a zero-length AM match leaves the flag unset, so a real
            // designator can still be read later.
            if (exact || count[0] != 0) {
                flags[0] = 0;
            }
        }
        return true;
    }

    /**
     * chars of 0 or less means the whole length of compareTo. On success matched[0] is the number
     * of characters consumed; a comparison that would run past the end of s fails with -1. The
     * text is compared through StringUtil.compare with its flag set to true and the invariant
     * culture.
     */
    private static boolean matchAt(String s, int pos, int chars, String compareTo, int[] matched) {
        if (chars <= 0) {
            chars = compareTo.length();
        }
        if (pos + chars <= s.length()) {
            if (StringUtil.compare(s, pos, compareTo, 0, chars, true, CultureInfo.getInvariantCulture()) == 0) {
                matched[0] = chars;
                return true;
            }
        }
        matched[0] = -1;
        return false;
    }

    private static boolean matchDateSeparator(String s, int pos, DateTimeFormatInfo formatInfo, boolean ignoreCase, int[] count) {
        // Matches the culture's time separator and, when ignoreCase is false, a literal ':';
        // parseFormat passes its exact flag here, so exact parses accept only the culture's
        // separator.
        return (matchAt(s, pos, 0, formatInfo.getTimeSeparator(), count)) || ((!(ignoreCase)) && (matchAt(s, pos, 0, ":", count)));
    }

    /**
     * Bad text yields false instead of an exception: parseInternal runs without throwException and
     * library exceptions are caught. A null input or a caught exception copies MinValue into
     * result[0], which must already hold an object because copyTo fills it in place.
     */
    public static boolean tryParse(String input, FormatProvider provider, int styles, DateTime[] result) {
        if (input != null) {
            try {
                return parseInternal(input, provider, styles, result, new DateTimeOffset[]{new DateTimeOffset()}, false, new RuntimeException[]{null});
            } catch (com.aspose.slides.exceptions.Exception ex) {
            }
        }
        MinValue.copyTo(result[0]);
        return false;
    }

    // Tries the culture's date patterns, then time-first combinations, then all of the culture's patterns.
    static boolean parseInternal(String input, FormatProvider provider, int styles, DateTime[] outDTFormat, DateTimeOffset[] outDTOFormat, boolean throwException, RuntimeException[] exception) {
        // The offset output starts at zero so every early return leaves a defined value.
        outDTOFormat[0] = new DateTimeOffset(0L, TimeSpan.Zero.copy());
        if ((input == null) || (input.length() == 0)) {
            if (throwException) {
                exception[0] = new FormatException("String was not recognized as a valid DateTime.");
            }

            MinValue.copyTo(outDTFormat[0]);
            return false;
        }

        // A null provider means the current culture.
        DateTimeFormatInfo formatInfo = DateTimeFormatInfo.getInstance(provider == null ? CultureInfo.getCurrentCulture() : provider);

        // Threaded through every parseFormat call: the 'y' case sets it once a four-digit year is
        // followed by a fifth digit, and later calls then skip that look-ahead.
        boolean dateOrder = false;

        String[] allFormats = getFormats(formatInfo);

        if (allFormats == null) {
            MinValue.copyTo(outDTFormat[0]);
            return false;
        }
        // First pass: each date pattern alone. If a pattern is used up with text left at a clean
        // boundary, parseFormat sets refSecondParse and the pattern is retried with each time
        // pattern following it. With ':' as the time separator, "2020/1/5 10:30" fails "yyyy/M/d"
        // alone, since " 10:30" is left, and then matches with "H:m".
        for (int i = 0; i < allFormats.length; i++) {
            String format = allFormats[i];
            boolean[] refSecondParse = {false};
            boolean[] refMonthRequired = {dateOrder};
            if (parseFormat(input, format, "", false, outDTFormat, outDTOFormat, formatInfo, styles, true, refSecondParse, refMonthRequired)) {
                return true;
            }
            dateOrder = refMonthRequired[0];
            if (refSecondParse[0]) {
                for (int j = 0; j < timeFormats.length; j++) {
                    refSecondParse[0] = true;
                    refMonthRequired[0] = dateOrder;
                    if (parseFormat(input, format, timeFormats[j], false, outDTFormat, outDTOFormat, formatInfo, styles, true, refSecondParse, refMonthRequired)) {
                        return true;
                    }
                    dateOrder = refMonthRequired[0];
                }
            }
        }
        // 100 and 77 are the character codes of 'd' and 'M'.
        int dayIndex = formatInfo.getMonthDayPattern().indexOf(100);
        int monthIndex = formatInfo.getMonthDayPattern().indexOf(77);
        // Second pass, only when the month-day pattern has both letters: each partial pattern
        // alone, then each time pattern alone and, when text is left after it, followed by each
        // partial pattern and by each first-pass pattern that does not end in 'T'.
        if ((dayIndex != -1) && (monthIndex != -1)) {
            String[] partialFormats = dayIndex < monthIndex ? monthYearFormats : monthDayFormats;

            int i = 0;
            while (i < partialFormats.length) {
                boolean[] refSecondParse = {false};
                boolean[] refMonthRequired = {dateOrder};
                if (parseFormat(input, partialFormats[i], "", false, outDTFormat, outDTOFormat, formatInfo, styles, true, refSecondParse, refMonthRequired)) {
                    return true;
                }
                dateOrder = refMonthRequired[0];
                i++;
            }
            int j = 0;
            while (j < timeFormats.length) {
                String timeFormat = timeFormats[j];
                boolean[] refSecondParse = {false};
                boolean[] refMonthRequired = {dateOrder};
                if (parseFormat(input, timeFormat, "", false, outDTFormat, outDTOFormat, formatInfo, styles, false, refSecondParse, refMonthRequired)) {
                    return true;
                }
                dateOrder = refMonthRequired[0];
                if (refSecondParse[0]) {
                    for (int l = 0; l < partialFormats.length; l++) {
                        refSecondParse[0] = true;
                        refMonthRequired[0] = dateOrder;
                        if (parseFormat(input, timeFormat, partialFormats[l], false, outDTFormat, outDTOFormat, formatInfo, styles, false, refSecondParse, refMonthRequired)) {
                            return true;
                        }
                        dateOrder = refMonthRequired[0];
                    }
                    for (int l = 0; l < allFormats.length; l++) {
                        if (allFormats[l].charAt(allFormats[l].length() - 1) != 'T') {
                            refSecondParse[0] = true;
                            refMonthRequired[0] = dateOrder;
                            if (parseFormat(input, timeFormat, allFormats[l], false, outDTFormat, outDTOFormat, formatInfo, styles, false, refSecondParse, refMonthRequired)) {
                                return true;
                            }
                            dateOrder = refMonthRequired[0];
                        }
                    }
                }
                j++;
            }
            boolean[] usedNegToken2 = {dateOrder};
            // Last resort: the culture's full pattern list through parseMultiple, outside exact
            // mode and without a follow-on pattern.
            if (parseMultiple(input, formatInfo.getAllDateTimePatterns(), formatInfo, styles, outDTFormat, false, usedNegToken2, throwException, exception)) {
                return true;
            }
            dateOrder = usedNegToken2[0];
            if (throwException) {
                exception[0] = new FormatException("String was not recognized as a valid DateTime.");
            }

            return false;
        }
        // Reached when the month-day pattern lacks 'd' or 'M', after the first pass has failed.
        MinValue.copyTo(outDTFormat[0]);
        if (throwException) {
            exception[0] = new FormatException(StringUtil.format("Order of month and date is not defined by {0}", formatInfo.getMonthDayPattern()));
        }

        return false;
    }

    public static boolean tryParseExact(String input, String format, FormatProvider provider, int styles, DateTime[] result) {
        // Single-format form; a null format fails inside the catch of tryParseExactMultiple.
        return tryParseExactMultiple(input, new String[]{format}, provider, styles, result);
    }

    /**
     * Matches input against format token by token and, on success, builds outDTFormat[0] and
     * outDTOFormat[0]. futureFormat is a second pattern read from where the first stops. With
     * exact clear and futureFormat not null the parse is loose: before each pattern and after the
     * last one the text may hold whitespace, commas, 'Z', "GMT", an AM/PM designator or a day
     * name. secondParse reports that the pattern was used up with text left at a clean boundary,
     * so the caller can retry with a follow-on pattern.
     */
    private static boolean parseFormat(String input, String format, String futureFormat, boolean exact, DateTime[] outDTFormat
            , DateTimeOffset[] outDTOFormat, DateTimeFormatInfo formatInfo, int styles, boolean parseExactly, boolean[] secondParse, boolean[] dateOrder) {
        String originalInput = input;
        String originalFormat = format;
        outDTOFormat[0] = new DateTimeOffset(0L, TimeSpan.Zero.copy());
        // True for the calls from parseInternal's own loops, which pass "" or a pattern, and false
        // for parseMultiple, which passes null.
        boolean storedDate = !(exact) && (futureFormat != null);
        secondParse[0] = false;

        DateTimeFormatInfo invariantInfo = DateTimeFormatInfo.getInvariantInfo();
        boolean utc = false;
        boolean usedInvariant = false;
        // A single letter names a standard format, expanded by DateTimeFormat.getStandardPattern,
        // which can also force UTC or the invariant culture.
        if (format.length() == 1) {
            boolean[] utcFlag = {false};
            boolean[] usedFlag = {false};
            format = DateTimeFormat.getStandardPattern(format.charAt(0), formatInfo, utcFlag, usedFlag);
            utc = utcFlag[0];
            usedInvariant = usedFlag[0];
        }
        // Reset first, so every failing return leaves tick 0 in the output.
        outDTFormat[0] = new DateTime(0L);
        if (format == null) {
            return false;
        }
        if (input == null) {
            return false;
        }

        // Bit 1 trims leading white space from both format and input, bit 2 trailing; the bit 2
        // trim works on the bit 1 result.
        if ((styles & 1) != 0) {
            format = StringUtil.trimStart(format, null);
            input = StringUtil.trimStart(originalInput, null);
        }

        if ((styles & 2) != 0) {
            format = StringUtil.trimEnd(format, null);
            input = StringUtil.trimEnd(input, null);
        }

        if (usedInvariant) {
            formatInfo = invariantInfo;
        }

        // Bit 4 lets white space and commas be skipped in runs and lets zero-padded fields such as
        // "MM" take one digit, through the whitespace argument of parseDigits.
        boolean ignoreWhiteSpaces = (styles & 4) != 0;

        int formatLength = format.length();
        if (formatLength == 0) {
            return false;
        }
        // count is the input cursor, formatIndex the start of the current format token and
        // tokenLength the number of extra repeats of its letter, so "yyyy" is one token with
        // tokenLength 3. The fields start at -1 for "not seen", which the duplicate checks and the
        // defaults after the loop rely on.
        int formatIndex = 0;
        int count = 0;
        int tokenLength = 0;
        boolean inTimePart = false;
        boolean hour24Used = false;
        boolean firstTry = true;
        double fraction = -1.0D;
        int ampm = -1;
        int hour = -1;
        int minute = -1;
        int second = -1;
        int dayOfWeek = -1;
        int day = -1;
        int tzSign = -1;
        int month = -1;
        int year = -1;
        int tzMinutes = -1;
        int tzHours = -1;
        int pos;
        // The loop ends when the input is used up or when the format is; what is left of either is
        // judged after the loop.
        while (true) {
            if (count == input.length()) {
                pos = count;
                break;
            }
            pos = count;
            // Only before the first token of a pattern, including the start of futureFormat and of
            // the empty pattern after it, loose parses skip free-standing tokens: 'Z' or "GMT" not
            // followed by a letter marks UTC, then an AM/PM designator outside the time part, a
            // day name, whitespace or a comma. Each skip continues at the same format position.
            if (storedDate && (formatIndex + tokenLength == 0)) {
                boolean letterAt = isLetterAt(input, pos);
                int matchLength = 0;
                if (letterAt) {
                    if (input.charAt(pos) == 'Z') {
                        matchLength = 1;
                    } else {
                        int[] refMatched = {0};
                        matchAt(input, pos, 0, "GMT", refMatched);
                        matchLength = refMatched[0];
                    }
                    if ((matchLength > 0) && (!isLetterAt(input, pos + matchLength))) {
                        count = pos + matchLength;
                        utc = true;
                        continue;
                    }
                }

                int[] refMatched = {matchLength};
                int[] refFlags = {ampm};
                boolean suffixMatched = !inTimePart && matchSuffix(input, pos, 0, formatInfo, exact, refMatched, refFlags);
                matchLength = refMatched[0];
                ampm = refFlags[0];
                if (suffixMatched) {
                    count = pos + matchLength;
                    // A designator running into more letters is part of a longer word and is
                    // undone; a zero-length match is no token and falls through to the checks
                    // below.
                    if (isLetterAt(input, count)) {
                        ampm = -1;
                    } else if (matchLength > 0) {
                        continue;
                    }
                }

                // A day name is read at most once; if more letters follow it the match is
                // discarded.
                if (!inTimePart && (dayOfWeek == -1) && letterAt) {
                    int[] refMatched2 = {matchLength};
                    dayOfWeek = parseNames(input, pos, formatInfo.getDayNames(), invariantInfo.getDayNames(), exact, refMatched2);
                    if (dayOfWeek == -1) {
                        dayOfWeek = parseNames(input, pos, formatInfo.getAbbreviatedDayNames(), invariantInfo.getAbbreviatedDayNames(), exact, refMatched2);
                    }
                    if (dayOfWeek != -1) {
                        count = refMatched2[0] + pos;
                        if (!isLetterAt(input, count)) {
                            continue;
                        }
                    }
                    dayOfWeek = -1;
                }
                if (Char.isWhiteSpace(input.charAt(pos)) || input.charAt(pos) == ',') {
                    count = pos + 1;
                    continue;
                }
            }

            // Format used up. Strict parses stop here. Loose ones switch once to futureFormat and
            // then to "", re-reading the input from pos. When the original pattern ends in 'T',
            // inTimePart is set for the follow-on pattern, which stops designators and day names
            // from being skipped before its first token.
            if (formatIndex + tokenLength >= formatLength) {
                if (!storedDate || tokenLength != 0) {
                    break;
                }
                inTimePart = firstTry && (originalFormat.charAt(originalFormat.length() - 1) == 'T');
                if ((!(firstTry)) && ("".equals(format))) {
                    break;
                }
                if (firstTry) {
                    format = futureFormat;
                } else {
                    format = "";
                }
                formatLength = format.length();
                count = pos;
                formatIndex = 0;
                firstTry = false;
                continue;
            }

            char formatChar = format.charAt(formatIndex);
            if ((formatChar == '\'') || (formatChar == '"')) {
                // Quoted literal text must match the input as is.
                int ln = 1;
                while ((formatIndex + ln < formatLength) && (format.charAt(formatIndex + ln) != formatChar)) {
                    if ((pos == input.length()) || (input.charAt(pos) != format.charAt(formatIndex + ln))) {
                        return false;
                    }
                    pos++;
                    ln++;
                }
                // ln points at the closing quote, so adding ln + 1 moves past it; the literal text
                // has already been compared exactly.
                formatIndex += ln + 1;
                count = pos;
                tokenLength = 0;
                continue;
            }
            // A backslash makes the next format character a literal that must equal the input
            // character; a backslash at the end of the format fails.
            if (formatChar == '\\') {
                tokenLength++;
                formatIndex += tokenLength;
                if (formatIndex >= formatLength) {
                    return false;
                }
                if (input.charAt(pos) != format.charAt(formatIndex)) {
                    return false;
                }
                count = pos + 1;
                formatIndex++;
                tokenLength = 0;
                continue;
            }
            // '%' is skipped; the letter after it is read as a normal token.
            if (formatChar == '%') {
                formatIndex++;
                count = pos;
                continue;
            }
            char inputChar = input.charAt(pos);
            // Whitespace in the input, or a comma where a loose parse expects '/' or the format
            // has whitespace. Strict parses without bit 4 need whitespace in the format at that
            // spot, one character each. Otherwise runs of whitespace and commas are skipped in
            // both strings, and a loose parse also drops a '/' when the next input character is no
            // separator: "5 Jan 2020" against "d/MMM/yyyy" skips the space and the '/' before
            // reading "Jan".
            if ((Char.isWhiteSpace(inputChar)) || ((inputChar == ',') && (((!exact) && (formatChar == '/')) || (Char.isWhiteSpace(formatChar))))) {
                count = pos + 1;
                if ((exact) && (!(ignoreWhiteSpaces))) {
                    if (!Char.isWhiteSpace(formatChar)) {
                        return false;
                    }
                    formatIndex++;
                    tokenLength = 0;
                } else {
                    while ((count < input.length()) && (((Char.isWhiteSpace(input.charAt(count))) || (input.charAt(count) == ',')))) {
                        count++;
                    }
                    while ((formatIndex < format.length()) && (((Char.isWhiteSpace(format.charAt(formatIndex))) || (format.charAt(formatIndex) == ',')))) {
                        formatIndex++;
                    }
                    tokenLength = 0;
                    if (!exact && (formatIndex < format.length()) && (format.charAt(formatIndex) == '/')) {
                        int[] refMatched = {0};
                        if (!matchTerminator(input, count, formatInfo, exact, refMatched)) {
                            formatIndex++;
                        }
                    }
                }
                continue;
            }
            // Repeated letters are counted into tokenLength first; count = pos leaves the input
            // cursor where it is.
            if ((formatIndex + tokenLength + 1 < formatLength) && (format.charAt(formatIndex + tokenLength + 1) == format.charAt(formatIndex + tokenLength))) {
                tokenLength++;
                count = pos;
                continue;
            }

            int matched;
            // Each case sets matched to the input characters used, or returns false; a negative
            // matched also fails after the switch.
            switch (formatChar) {
                // A '.' in the format matches a '.' in the input; when the input has none, it is
                // accepted only if an 'F' run follows, which is skipped as an absent optional
                // fraction.
                case '.':
                    if (inputChar != '.') {
                        formatIndex++;
                        if ((formatIndex < formatLength) && (format.charAt(formatIndex) == 'F')) {
                            while ((formatIndex + 1 < formatLength) && (format.charAt(formatIndex + 1) == 'F')) {
                                formatIndex++;
                            }
                            matched = 0;
                        } else {
                            return false;
                        }
                    } else {
                        matched = 1;
                    }
                    tokenLength = 0;
                    break;
                // One separator character, as matchTerminator allows it.
                case '/': {
                    int[] refMatched = {0};
                    if (!matchTerminator(input, pos, formatInfo, exact, refMatched)) {
                        return false;
                    }
                    matched = refMatched[0];
                    tokenLength = 0;
                    break;
                }
                case ':': {
                    int[] refMatched = {0};
                    if (!matchDateSeparator(input, pos, formatInfo, exact, refMatched)) {
                        return false;
                    }
                    matched = refMatched[0];
                    break;
                }
                // 'K' is optional: 'Z' marks UTC, a sign starts an offset of up to two hour
                // digits, then the time separator unless a digit follows at once, then up to two
                // minute digits; any other character matches nothing.
                case 'K':
                    if (inputChar == 'Z') {
                        pos++;
                        matched = 0;
                        utc = true;
                    } else if ((inputChar != '+') && (inputChar != '-')) {
                        matched = 0;
                    } else {
                        if (tzSign != -1) {
                            return false;
                        }
                        if (inputChar == '+') {
                            tzSign = 0;
                        } else if (inputChar == '-') {
                            tzSign = 1;
                        }
                        int next = pos + 1;
                        int[] refMatched = {0};
                        tzHours = parseDigits(input, next, 0, 2, true, ignoreWhiteSpaces, refMatched);
                        int hoursLength = refMatched[0];
                        next += hoursLength;
                        if (hoursLength < 0) {
                            return false;
                        }
                        int separatorLength;
                        if (next < input.length() && Character.isDigit(input.charAt(next))) {
                            separatorLength = 0;
                        } else {
                            refMatched[0] = hoursLength;
                            if (!matchAt(input, next, 0, formatInfo.getTimeSeparator(), refMatched)) {
                                return false;
                            }
                            separatorLength = refMatched[0];
                        }
                        pos = next + separatorLength;
                        refMatched[0] = separatorLength;
                        tzMinutes = parseDigits(input, pos, 0, 2, true, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                        if (matched < 0) {
                            return false;
                        }
                        tokenLength = 2;
                    }
                    break;
                // In loose parses "M" and "MMMM" try digits first, and "MMM" and "MMMM" fall back
                // to full then abbreviated month names. Strict parses: "M" reads up to two digits,
                // "MM" two digits, "MMM" abbreviated names, "MMMM" full names. parseNames returns
                // -1 on failure, so adding 1 gives 0 with matched -1, which fails after the
                // switch.
                case 'M':
                    if (month != -1) {
                        return false;
                    }
                    if (storedDate) {
                        if ((tokenLength != 0) && (tokenLength != 3)) {
                            matched = -1;
                        } else {
                            int[] refMatched = {-1};
                            month = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                            matched = refMatched[0];
                        }
                        if ((tokenLength > 1) && (matched == -1)) {
                            int[] refMatched = {matched};
                            month = parseNames(input, pos, formatInfo.getMonthNames(), invariantInfo.getMonthNames(), exact, refMatched) + 1;
                            matched = refMatched[0];
                        }
                        if ((tokenLength > 1) && (matched == -1)) {
                            int[] refMatched = {matched};
                            month = parseNames(input, pos, formatInfo.getAbbreviatedMonthNames(), invariantInfo.getAbbreviatedMonthNames(), exact, refMatched) + 1;
                            matched = refMatched[0];
                        }
                    } else if (tokenLength == 0) {
                        int[] refMatched = {0};
                        month = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else if (tokenLength == 1) {
                        int[] refMatched = {0};
                        month = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else if (tokenLength == 2) {
                        int[] refMatched = {0};
                        month = parseNames(input, pos, formatInfo.getAbbreviatedMonthNames(), invariantInfo.getAbbreviatedMonthNames(), exact, refMatched) + 1;
                        matched = refMatched[0];
                    } else {
                        int[] refMatched = {0};
                        month = parseNames(input, pos, formatInfo.getMonthNames(), invariantInfo.getMonthNames(), exact, refMatched) + 1;
                        matched = refMatched[0];
                    }
                    break;
                // 'Z' must appear literally and marks UTC.
                case 'Z':
                    if (inputChar != 'Z') {
                        return false;
                    }
                    tokenLength = 0;
                    matched = 1;
                    utc = true;
                    break;
                case 'd':
                    // The numeric day ("d", "dd") and the day name ("ddd", "dddd") may each be
                    // read once.
                    if ((tokenLength < 2) && (day != -1) || (tokenLength >= 2) && (dayOfWeek != -1)) {
                        return false;
                    }
                    if (tokenLength == 0) {
                        int[] refMatched = {0};
                        day = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else if (tokenLength == 1) {
                        int[] refMatched = {0};
                        day = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else if (tokenLength == 2) {
                        int[] refMatched = {0};
                        dayOfWeek = parseNames(input, pos, formatInfo.getAbbreviatedDayNames(), invariantInfo.getAbbreviatedDayNames(), exact, refMatched);
                        matched = refMatched[0];
                    } else {
                        int[] refMatched = {0};
                        dayOfWeek = parseNames(input, pos, formatInfo.getDayNames(), invariantInfo.getDayNames(), exact, refMatched);
                        matched = refMatched[0];
                    }
                    break;
                case 'f':
                // 'f' digits are required (wide passes zeroes) and 'F' digits optional. Strict
                // parses read up to tokenLength + 1 digits, exactly that many for 'f' without bit
                // 4; loose ones read every digit present. The value is divided by 10 to the digit
                // count, so "25" gives 0.25 seconds, added with addSeconds after the loop.
                case 'F': {
                    boolean wide = formatChar != 'F';
                    if ((tokenLength > 6) || (fraction != -1.0D)) {
                        return false;
                    }
                    int max;
                    if (!exact) {
                        max = 0;
                        for (int i = pos; i < input.length() && Character.isDigit(input.charAt(i)); i++) {
                            max++;
                        }
                    } else {
                        max = tokenLength + 1;
                    }
                    int[] refMatched = {0};
                    double fraction2 = parseDigits(input, pos, 0, max, wide, ignoreWhiteSpaces, refMatched);
                    matched = refMatched[0];
                    if (matched == -1) {
                        return false;
                    }
                    fraction = fraction2 / Math.pow(10.0D, matched);
                    break;
                }
                // 12-hour clock: 12 is stored as 0 so that PM can add 12 after the loop; values
                // over 12 fail.
                case 'h': {
                    if (hour != -1) {
                        return false;
                    }
                    int[] refMatched = {0};
                    if (tokenLength == 0) {
                        hour = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                    } else {
                        hour = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                    }
                    matched = refMatched[0];
                    if (hour > 12) {
                        return false;
                    }
                    if (hour == 12) {
                        hour = 0;
                    }
                    break;
                }
                case 'H': {
                    // 24-hour clock; where storedDate is false, a designator already read makes it
                    // fail. hour24Used lets a strict parse reject an hour that contradicts the
                    // designator.
                    if ((hour != -1) || (!storedDate && (ampm >= 0))) {
                        return false;
                    }
                    int[] refMatched = {0};
                    if (tokenLength == 0) {
                        hour = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                    } else {
                        hour = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                    }
                    matched = refMatched[0];
                    if (hour >= 24) {
                        return false;
                    }
                    hour24Used = true;
                    break;
                }
                case 'm': {
                    if (minute != -1) {
                        return false;
                    }
                    int[] refMatched = {0};
                    if (tokenLength == 0) {
                        minute = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                    } else {
                        minute = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                    }
                    matched = refMatched[0];
                    // Minutes and seconds reaching 60 fail, and each field may be read only once.
                    if (minute >= 60) {
                        return false;
                    }
                    break;
                }
                case 's': {
                    if (second != -1) {
                        return false;
                    }
                    int[] refMatched = {0};
                    if (tokenLength == 0) {
                        second = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                    } else {
                        second = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                    }
                    matched = refMatched[0];
                    if (second >= 60) {
                        return false;
                    }
                    break;
                }
                case 't': {
                    int[] refMatched = {0};
                    int[] refFlags = {ampm};
                    // "t" compares only the first character of the designator, "tt" and longer the
                    // whole designator.
                    if (!matchSuffix(input, pos, tokenLength > 0 ? 0 : 1, formatInfo, exact, refMatched, refFlags)) {
                        return false;
                    }
                    matched = refMatched[0];
                    ampm = refFlags[0];
                    break;
                }
                // "y" reads up to two digits, "yy" and "yyy" two digits (or fewer with bit 4),
                // "yyyy" three or four digits (four in strict mode). A year read from at most two
                // digits is pivoted: below 30 goes to the 2000s, so "29" becomes 2029 and "30"
                // becomes 1930.
                case 'y':
                    if (year != -1) {
                        return false;
                    }
                    if (tokenLength == 0) {
                        int[] refMatched = {0};
                        year = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else if (tokenLength < 3) {
                        int[] refMatched = {0};
                        year = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else {
                        int[] refMatched = {0};
                        year = parseDigits(input, pos, exact ? 4 : 3, 4, false, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                        // Look-ahead for a five-digit year: dateOrder becomes true when five
                        // digits start at pos.
                        if ((year >= 1000) && (matched == 4) && (!dateOrder[0]) && (input.length() > pos + 4)) {
                            int[] refMatched2 = {0};
                            int year2 = parseDigits(input, pos, 5, 5, false, ignoreWhiteSpaces, refMatched2);
                            dateOrder[0] = year2 > 9999;
                        }
                        tokenLength = 3;
                    }
                    if (matched <= 2) {
                        year += year < 30 ? 2000 : 1900;
                    }
                    break;
                // 'z' requires a sign. "z" and "zz" read hours only; "zzz" reads hours and then
                // minutes after a digit or separator, and missing minutes are allowed only in
                // loose parses. '-' negates both parts after the loop.
                case 'z':
                    if (tzSign != -1) {
                        return false;
                    }
                    if (inputChar == '+') {
                        tzSign = 0;
                    } else if (inputChar == '-') {
                        tzSign = 1;
                    } else {
                        return false;
                    }
                    pos++;

                    if (tokenLength == 0) {
                        int[] refMatched = {0};
                        tzHours = parseDigits(input, pos, 1, 2, false, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else if (tokenLength == 1) {
                        int[] refMatched = {0};
                        tzHours = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                        matched = refMatched[0];
                    } else {
                        int[] refMatched = {0};
                        tzHours = parseDigits(input, pos, 1, 2, true, true, refMatched);
                        int hoursLength = refMatched[0];
                        pos += hoursLength;
                        if (hoursLength < 0) {
                            return false;
                        }
                        refMatched[0] = 0;
                        boolean hasMinutes = (pos < input.length() && Character.isDigit(input.charAt(pos)))
                                || matchDateSeparator(input, pos, formatInfo, exact, refMatched);
                        int separatorLength = refMatched[0];
                        if (hasMinutes) {
                            pos += separatorLength;
                            refMatched[0] = separatorLength;
                            tzMinutes = parseDigits(input, pos, 1, 2, true, ignoreWhiteSpaces, refMatched);
                            matched = refMatched[0];
                            if (matched < 0) {
                                return false;
                            }
                        } else {
                            if (!storedDate) {
                                return false;
                            }
                            matched = 0;
                        }
                    }
                    break;
                case 'E':
                    // A day name, read at most once; "EEE" takes abbreviated names and other
                    // lengths take full names.
                    if (dayOfWeek != -1) {
                        return false;
                    }
                    if (tokenLength == 2) {
                        int[] refMatched = {0};
                        dayOfWeek = parseNames(input, pos, formatInfo.getAbbreviatedDayNames(), invariantInfo.getAbbreviatedDayNames(), exact, refMatched);
                        matched = refMatched[0];
                    } else {
                        int[] refMatched = {0};
                        dayOfWeek = parseNames(input, pos, formatInfo.getDayNames(), invariantInfo.getDayNames(), exact, refMatched);
                        matched = refMatched[0];
                    }
                    break;
                case 'G':
                    // 'G' alone is a literal; "GMT" in both strings consumes three characters and
                    // marks UTC.
                    if (inputChar != 'G') {
                        return false;
                    }
                    if ((formatIndex + 2 < formatLength) && (pos + 2 < input.length())
                            && (format.charAt(formatIndex + 1) == 'M') && (input.charAt(pos + 1) == 'M')
                            && (format.charAt(formatIndex + 2) == 'T') && (input.charAt(pos + 2) == 'T')) {
                        // "GMT" in both format and input
                        matched = 3;
                        tokenLength = 2;
                        utc = true;
                    } else {
                        matched = 1;
                        tokenLength = 0;
                    }
                    break;
                default:
                    // Any other format character is a literal that must equal the input character.
                    if (inputChar != formatChar) {
                        return false;
                    }
                    tokenLength = 0;
                    matched = 1;
                    break;
            }

            if (matched < 0) {
                return false;
            }
            count = pos + matched;

            // In a loose parse without a follow-on pattern, as parseMultiple runs it for
            // parseInternal, a 'Z' right after a fraction, minute, second or offset field is taken
            // as a UTC marker unless the format itself has 'Z' next.
            if (!exact && !storedDate) {
                char current = format.charAt(formatIndex);
                if (((current == 'F') || (current == 'f') || (current == 'm') || (current == 's') || (current == 'z'))
                        && (input.length() > count) && (input.charAt(count) == 'Z')) {
                    if ((formatIndex + 1 == format.length()) || (format.charAt(formatIndex + 1) != 'Z')) {
                        count++;
                        utc = true;
                    }
                }
            }
            formatIndex += tokenLength + 1;
            tokenLength = 0;
        }

        // Leftover format is allowed only as an optional ".F..." fraction and trailing 'K'
        // letters; anything else means the input ended too soon.
        int endIndex = formatIndex + 1;
        if ((endIndex < formatLength) && (format.charAt(formatIndex) == '.') && (format.charAt(endIndex) == 'F')) {
            while ((endIndex < formatLength) && (format.charAt(endIndex) == 'F')) {
                endIndex++;
            }
        } else {
            endIndex = formatIndex;
        }

        while ((endIndex < formatLength) && (format.charAt(endIndex) == 'K')) {
            endIndex++;
        }

        if (endIndex < formatLength) {
            return false;
        }
        // Leftover input fails at position 0 or when it would split a number or a word; otherwise
        // secondParse tells the caller to retry with a follow-on pattern.
        if (input.length() > pos) {
            if (pos == 0) {
                return false;
            }
            if ((Character.isDigit(input.charAt(pos))) && (Character.isDigit(input.charAt(pos - 1)))) {
                return false;
            }
            if ((Character.isLetter(input.charAt(pos))) && (Character.isLetter(input.charAt(pos - 1)))) {
                return false;
            }
            secondParse[0] = true;
            return false;
        }

        // Missing time fields default to 0.
        if (hour == -1) {
            hour = 0;
        }
        if (minute == -1) {
            minute = 0;
        }
        if (second == -1) {
            second = 0;
        }
        if (fraction == -1.0D) {
            fraction = 0.0D;
        }
        // With no date field at all, bit 8 gives 1 January of year 1; otherwise today's local
        // date.
        if ((day == -1) && ((month == -1) && (year == -1))) {
            if ((styles & 8) != 0) {
                day = 1;
                month = 1;
                year = 1;
            } else {
                day = today().getDay();
                month = today().getMonth();
                year = today().getYear();
            }
        }
        // A partial date fills a missing day or month with 1 and a missing year with 1 (bit 8) or
        // the current year, so "Jan 2020" gives 1 January 2020.
        if (day == -1) {
            day = 1;
        }
        if (month == -1) {
            month = 1;
        }
        if (year == -1) {
            if ((styles & 8) != 0) {
                year = 1;
            } else {
                year = today().getYear();
            }
        }
        // AM turns 12 into 0, for hours read with 'H'; PM adds 12 below noon, so "3 PM" gives 15.
        // Strict parses fail when a 24-hour value disagrees with the designator.
        if (ampm == 0) {
            if ((hour >= 12) && hour24Used && (exact)) {
                return false;
            }
            if (hour == 12) {
                hour = 0;
            }
        } else if ((ampm == 1) && (hour < 12)) {
            if (hour24Used && exact) {
                return false;
            }
            hour += 12;
        }

        // Short-circuit order matters: year and month are checked before daysInMonth, which would
        // throw for them.
        if ((year < 1) || (year > 9999) || (month < 1) || (month > 12) || (day < 1) || (day > daysInMonth(year, month)) || (hour < 0) || (hour > 23) || (minute < 0) || (minute > 59) || (second < 0) || (second > 59)) {
            return false;
        }

        outDTFormat[0] = new DateTime(year, month, day, hour, minute, second, 0);
        outDTFormat[0].addSeconds(fraction).copyTo(outDTFormat[0]);
        // A day name that was read must agree with the computed date.
        if ((dayOfWeek != -1) && (dayOfWeek != outDTFormat[0].getDayOfWeek())) {
            return false;
        }
        // Without an explicit offset, the DateTimeOffset is built from the value itself unless it
        // equals MinValue; a parsed offset uses its hours and minutes, negated for '-'. A failing
        // constructor leaves the previous offset.
        if ((tzSign == -1)) {
            if (!areEqual(outDTFormat[0], MinValue)) {
                try {
                    outDTOFormat[0] = new DateTimeOffset(outDTFormat[0].copy());
                } catch (com.aspose.slides.exceptions.Exception ex) {
                    // the offset keeps its default value
                }
            }
        } else {
            try {
                if (tzMinutes == -1) {
                    tzMinutes = 0;
                }
                if (tzHours == -1) {
                    tzHours = 0;
                }
                if (tzSign == 1) {
                    tzHours = -tzHours;
                    tzMinutes = -tzMinutes;
                }
                outDTOFormat[0] = new DateTimeOffset(outDTFormat[0].copy(), new TimeSpan(tzHours, tzMinutes, 0));
            } catch (com.aspose.slides.exceptions.Exception ex) {
                // the offset keeps its previous value
            }
        }

        boolean assumeLocal = (styles & 16) != 0;

        // Without an offset, bit 32 marks the value kind 2 unless UTC was seen or bit 64 is set,
        // in which case it is marked kind 1. With an offset the value minus the offset becomes
        // kind 1, so 10:00 at +02:00 gives 08:00 with kind 1; bit 128 then turns it into local
        // time.
        if (tzSign == -1) {
            if (!(utc) && ((styles & 64) == 0)) {
                if ((styles & 32) != 0) {
                    DateTime dateValue = outDTFormat[0];
                    dateValue.dateData |= (-9223372036854775808L);
                }
            } else {
                DateTime dateValue = outDTFormat[0];
                dateValue.dateData |= (4611686018427387904L);
            }
        } else {
            long ticks = subtractTimeSpan(outDTFormat[0], outDTOFormat[0].getOffset()).getTicks();
            if (ticks < 0) {
                ticks += 864000000000L;
            }
            outDTFormat[0] = new DateTime(ticks, 1L);
            if ((styles & 128) != 0) {
                outDTFormat[0].toLocalTime().copyTo(outDTFormat[0]);
            }
        }

        // Finally a value with any kind is converted again: bit 16 makes it universal, and with
        // neither bit 16 nor bit 128 it is made local.
        boolean assumeUniversal = (!(assumeLocal)) && ((styles & 128) == 0);

        if (((int) (outDTFormat[0].dateData >> 62)) != 0) {
            if (assumeLocal) {
                outDTFormat[0].toUniversalTime().copyTo(outDTFormat[0]);
            } else if (assumeUniversal) {
                outDTFormat[0].toLocalTime().copyTo(outDTFormat[0]);
            }
        }

        return true;
    }

    public static boolean tryParseDefault(String input, DateTime[] result) {
        // Invariant culture with style 7; only FormatException is caught, other exceptions
        // propagate.
        try {
            result[0] = parse(input, CultureInfo.getInvariantCulture());
        } catch (FormatException ex) {
            result[0] = MinValue.copy();
            return false;
        }
        return true;
    }

    /**
     * Tries the formats in order and stops at the first null or empty entry; the first success is
     * copied into result[0] in place. incompleteFormat is handed to parseFormat as its dateOrder
     * flag. On failure result[0] gets MinValue and, when setExceptionOnError is set, exception[0]
     * a FormatException.
     */
    private static boolean parseMultiple(String input, String[] formats, DateTimeFormatInfo formatInfo, int styles, DateTime[] result, boolean exact, boolean[] incompleteFormat, boolean setExceptionOnError, RuntimeException[] exception) {
        boolean secondParse = false;
        for (int i = 0; i < formats.length; i++) {
            DateTime tempResult = new DateTime();

            String format = formats[i];
            if ((format == null) || (StringUtil.areEqual(format, ""))) break;
            DateTimeOffset dummy0 = new DateTimeOffset();

            DateTime[] refTemp = {tempResult};
            DateTimeOffset[] refDummy = {dummy0};
            boolean[] refDummy2 = {secondParse};
            boolean metValue = parseFormat(input, formats[i], null, exact, refTemp, refDummy, formatInfo, styles, false, refDummy2, incompleteFormat);
            refTemp[0].copyTo(tempResult);
            refDummy[0].copyFrom(dummy0);
            secondParse = refDummy2[0];
            if (metValue) {
                tempResult.copyTo(result[0]);

                return true;
            }
        }
        if (setExceptionOnError)
            exception[0] = new FormatException("Invalid format string");
        MinValue.copyTo(result[0]);

        return false;
    }

    public static boolean tryParseExactMultiple(String input, String[] formats, FormatProvider format, int styles, DateTime[] result) {
        try {
            boolean[] dummy = {false};
            RuntimeException[] dummyPtr = {null};
            // Exact mode; any RuntimeException, from the provider lookup or the parse, becomes
            // false with a MinValue copy in result[0].
            return parseMultiple(input, formats, DateTimeFormatInfo.getInstance(format), styles, result, true, dummy, false, dummyPtr);
        } catch (RuntimeException ex) {
            result[0] = MinValue.copy();
            return false;
        }
    }

    /**
     * 100, 77 and 121 are the codes of 'd', 'M' and 'y'. "M/d/yyyy" (M at 0, d at 2, y at 4) gives
     * dmyLongFormats, "dd.MM.yyyy" gives mdyFormats, "yyyy/MM/dd" gives dmyFormats, and a pattern
     * missing any of the letters gives ymdFormats.
     */
    private static String[] getFormats(DateTimeFormatInfo formatInfo) {
        int dayIndex = formatInfo.getShortDatePattern().indexOf(100);
        int monthIndex = formatInfo.getShortDatePattern().indexOf(77);
        int yearIndex = formatInfo.getShortDatePattern().indexOf(121);
        if ((((dayIndex == -1) || (monthIndex == -1)) || (yearIndex == -1))) {
            return ymdFormats;
        }
        if (yearIndex < monthIndex) {
            if (monthIndex < dayIndex) {
                return dmyFormats;
            }
            if (yearIndex < dayIndex)
                return ydmFormats;
            return ymdFormats;
        } else {
            if (dayIndex < monthIndex) {
                return mdyFormats;
            }
            if (dayIndex < yearIndex)
                return dmyLongFormats;
            return ymdFormats;
        }
    }

    /**
     * Reads the ticks as UTC, turns them into Unix milliseconds (6.21355968E13 equals the
     * 62135596800000 shift of millisToTicks), adds the default zone's offset at that instant and
     * returns ticks, with results before tick 0 clamped to 0.
     */
    private long toLocalTicks() {
        double unixMs = getInternalTicks() / 10000.0D - 6.21355968E13;
        double ms = unixMs + 6.21355968E13 + TimeZone.getDefault().getOffset((long) unixMs);
        if (ms < 0.0D) {
            ms = 0.0D;
        }
        return (long) (ms * 10000.0D);
    }

    public static DateTime nowLocal() {
        // The current UTC time shifted into local time, with kind 2.
        return now().toLocalTime();
    }

    /**
     * Shifts Unix milliseconds by 62135596800000 so that tick 0 is the origin, clamps anything
     * earlier to 0 and scales by 10000 ticks per millisecond; the Unix epoch itself becomes
     * 621355968000000000 ticks.
     */
    public static long millisToTicks(long millis) {
        millis += 62135596800000L;
        if (millis < 0L) millis = 0L;
        return (millis) * 10000L;
    }

    /**
     * MinValue maps to minLocalTicks; other values are read as local wall-clock time, turned into
     * Unix milliseconds and moved back by the default zone's offset, the reverse of fromDate. The
     * kind is not consulted, and null gives null.
     */
    public static Date toDate(DateTime time) {
        if (time == null) {
            return null;
        }
        long date;
        if (MinValue.equals(time)) {
            date = minLocalTicks;
        } else {
            date = time.toUnixMillis();
            date -= TimeZone.getDefault().getOffset(date);
        }
        return new Date(date);
    }

    public static boolean isLeapYear(int year) {
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year");
        }
        // Divisible by 4, except centuries not divisible by 400, so 1900 is not a leap year and
        // 2000 is.
        return ((year % 4) == 0 && ((year % 100) != 0 || (year % 400) == 0));
    }

    public static boolean isBefore(DateTime dateTime1, DateTime dateTime2) {
        // A null first argument is before everything, including null; a null second one is after
        // any non-null first.
        if (dateTime1 == null) {
            return true;
        }
        if (dateTime2 == null) {
            return false;
        }

        return (dateTime1.getInternalTicks() < dateTime2.getInternalTicks());
    }

    private static long timeToTicks(int hour, int minute, int second) {
        // Rejects an out-of-range hour, minute or second before TimeSpan builds the ticks.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60) {
            throw new ArgumentOutOfRangeException("Hour, Minute, and Second parameters describe an un-representable DateTime.");
        }
        return new TimeSpan(hour, minute, second).getTicks();
    }

    public static DateTime fromFileTime(long filetime) {
        // File times count from an origin 504911232000000000 ticks after tick 0; the upper bound
        // 2650467743999999999 plus that shift equals MaxValue's ticks. The result has kind 1.
        if (filetime < 0L || filetime > 2650467743999999999L) {
            throw new ArgumentOutOfRangeException("fileTime");
        }
        return new DateTime(filetime + 504911232000000000L, 1L);
    }

    public static DateTime subtractTimeSpan(DateTime time, TimeSpan value) {
        long ticks = time.getInternalTicks();
        long delta = value.getTicks();
        // Both bounds compare against delta without first forming a sum that could overflow; the
        // result keeps the kind bits.
        if (ticks - 0L < delta || ticks - 3155378975999999999L > delta) {
            throw new ArgumentOutOfRangeException("t");
        }
        return fromRawBits(time.kindBits() | (ticks - delta));
    }

    public static boolean isAtOrAfter(DateTime dateTime1, DateTime dateTime2) {
        // A null first argument is never at or after; a non-null one is at or after a null second.
        if (dateTime1 == null) {
            return false;
        }
        if (dateTime2 == null) {
            return true;
        }

        return (dateTime1.getInternalTicks() >= dateTime2.getInternalTicks());
    }

    private static boolean matchTerminator(String str, int pos, DateTimeFormatInfo formatInfo, boolean exact, int[] matchLength) {
        // Accepts one character at pos as a date separator: not the time separator (nor ':' in
        // loose mode), not a digit and not a letter, and in exact mode only '/'. Success reports
        // length 1; end of input fails.
        matchLength[0] = -1;

        if (pos >= str.length()) {
            return false;
        }
        if (exact && (str.charAt(pos) != '/')) {
            return false;
        }

        if (matchDateSeparator(str, pos, formatInfo, exact, matchLength)) {
            return false;
        }
        if (Character.isDigit(str.charAt(pos))) {
            return false;
        }
        if (Character.isLetter(str.charAt(pos))) {
            return false;
        }

        matchLength[0] = 1;
        return true;
    }

    private long toUtcTicks() {
        // Mirror of toLocalTicks: subtracts the default zone's offset, taken at the value read as
        // a UTC instant, with results before tick 0 clamped to 0.
        double unixMs = getInternalTicks() / 10000.0D - 6.21355968E13;
        double ms = unixMs + 6.21355968E13 - TimeZone.getDefault().getOffset((long) unixMs);
        if (ms < 0.0D) {
            ms = 0.0D;
        }
        return (long) (ms * 10000.0D);
    }

    // part: 0 = year, 1 = day of year, 2 = month, 3 = day of month
    private int getDatePart(int part) {
        // Whole days are split into 400-year cycles of 146097 days, 100-year cycles of 36524,
        // 4-year cycles of 1461 and years of 365. num100 and num1 are capped at 3 because the last
        // day of a 400- or 4-year cycle belongs to the cycle's last year. Day 730179 gives 4, 3,
        // 24 and 3 with 60 days left: year 2000, a leap year, day 61 of the year, which is 1
        // March.
        int numDays = (int) (getInternalTicks() / 864000000000L);

        int num400 = numDays / 146097;
        numDays -= num400 * 146097;
        int num100 = numDays / 36524;
        if (num100 == 4) num100 = 3;

        numDays -= num100 * 36524;
        int num4 = numDays / 1461;
        numDays -= num4 * 1461;
        int num1 = numDays / 365;
        if (num1 == 4) num1 = 3;
        if (part == 0) {
            return num400 * 400 + num100 * 100 + num4 * 4 + num1 + 1;
        }
        numDays -= num1 * 365;
        if (part == 1) {
            return numDays + 1;
        }
        // The last year of a 4-year cycle is a leap year unless it closes a century (num4 of 24)
        // outside the fourth century of the 400-year cycle.
        int[] daysTo = ((num1 == 3) && (!(num4 == 24) || (num100 == 3))) ? daysToMonth366 : daysToMonth365;
        // numDays >> 6 divides by 64; with no month over 31 days this never passes the right
        // month, and the loop walks up to the first cumulative count above numDays.
        int monthIndex = numDays >> 6;
        while (numDays >= daysTo[monthIndex]) {
            monthIndex++;
        }
        if (part == 2) {
            return monthIndex;
        }
        return (numDays - daysTo[monthIndex - 1] + 1);
    }

    private static DateTime fromRawBits(long dateData) {
        // Sets ticks and kind bits as given, without a range check; callers pass bits that are
        // already valid.
        DateTime time = new DateTime();

        time.dateData = dateData;
        return time;
    }

    public static boolean isAtOrBefore(DateTime dateTime1, DateTime dateTime2) {
        // A null first argument is at or before anything; a non-null first is never at or before a
        // null second.
        return dateTime1 == null || dateTime2 != null && dateTime1.getInternalTicks() <= dateTime2.getInternalTicks();
    }

    public static DateTime today() {
        // Local date at midnight with kind 2.
        return nowLocal().getDate();
    }

    private long getInternalTicks() {
        // Masks off the two kind bits, leaving the tick count.
        return (dateData & 0x3FFFFFFFFFFFFFFFL);
    }

    static long doubleDateToTicks(double value) {
        // The day count becomes milliseconds rounded half away from zero. For negative values the
        // whole part counts days back while the fraction still runs forward, so the fraction is
        // reflected: -1.25 gives -108000000 ms, the remainder -21600000 is subtracted twice to
        // reach -64800000, one day back plus six hours. Adding 59926435200000 ms, the scale's
        // origin, puts it on the tick scale.
        if (value >= 2958466.0D || value <= -657435.0D) {
            throw new ArgumentException("Not a legal OleAut date.");
        }
        long milliseconds = (long) ((value * 86400000.0D) + (value >= 0 ? 0.5D : -0.5D));
        if (milliseconds < 0L) {
            milliseconds -= (milliseconds % 86400000L) * 2L;
        }
        milliseconds += 59926435200000L;
        if (milliseconds < 0L || milliseconds >= 315537897600000L) {
            throw new ArgumentException("OleAut date did not convert to a DateTime correctly.");
        }
        return milliseconds * 10000L;
    }

    public static boolean sameDate(DateTime dateTime1, DateTime dateTime2) {
        // Compares full ticks through areEqual, not only the calendar date.
        return areEqual(dateTime1, dateTime2);
    }

    private long kindBits() {
        // -4611686018427387904 is the mask with bits 62 and 63 set, the two kind bits.
        return (dateData & (-4611686018427387904L));
    }

    @Override
    public Object Clone() {
        // Clone, clone and CloneTo all work through copy and copyTo.
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        this.copyTo((DateTime) o);
    }

    public double toOADate() {
        // The kind is ignored; ticksToOADate reads the raw tick count.
        return ticksToOADate(getInternalTicks());
    }

    public int getMinute() {
        // 600000000 ticks make one minute.
        return (int) (getInternalTicks() / 600000000L % 60);
    }

    public int getMonth() {
        return getDatePart(2);
    }

    public long toFileTimeUtc() {
        // The value is made universal first, so toFileTime then uses its ticks as they are.
        return toUniversalTime().toFileTime();
    }

    public long toFileTime() {
        // A value with the top bit set (kind 2) is converted to universal time first; kinds 0 and
        // 1 use their ticks unchanged. Values before the file-time origin throw.
        long bits = kindBits();
        long ticks;
        if ((bits & -9223372036854775808L) != 0) {
            ticks = toUniversalTime().getInternalTicks();
        } else {
            ticks = getInternalTicks();
        }
        ticks -= 504911232000000000L;
        if (ticks < 0) {
            throw new ArgumentOutOfRangeException("Not a valid Win32 FileTime.");
        }
        return ticks;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int compareTo(Object value) {
        // The cast makes a non-DateTime argument throw ClassCastException; null compares as
        // smaller through compareToDateTime.
        return compareToDateTime((DateTime) value);
    }

    public DateTime toLocalTime() {
        // A kind-2 value is returned as the same instance; kinds 0 and 1 are both read as UTC,
        // shifted by the default zone and clamped to the tick range.
        if (getKind() == 2) {
            return this;
        }
        long ticks = toLocalTicks();
        if (ticks > 3155378975999999999L) {
            return new DateTime(3155378975999999999L, 2L);
        }
        if (ticks < 0) {
            return new DateTime(0L, 2L);
        }
        return new DateTime(ticks, 2L);
    }

    public int compareToDateTime(DateTime value) {
        // Any value is greater than null; only ticks are compared.
        if (value == null) {
            return 1;
        }

        long otherTicks = value.getInternalTicks();
        long usTicks = getInternalTicks();
        if (usTicks > otherTicks) {
            return 1;
        }
        if (usTicks < otherTicks) {
            return -1;
        }
        return 0;
    }

    public DateTime getDate() {
        // Removes the remainder modulo one day of ticks, leaving midnight, and keeps the kind.
        long ticks = getInternalTicks();
        return fromRawBits(ticks - (ticks % 864000000000L) | kindBits());
    }

    public DateTime addDays(double value) {
        return addScaled(value, 86400000);
    }

    public DateTime addMonths(int months) {
        // Counts months from zero, splits the count into year and month, and clamps the day to the
        // new month's length, keeping time of day and kind. 31 January plus 1 gives 28 or 29
        // February. January minus 1 gives n = -1, month 12 + 0 = 12, n becomes -12, and the year
        // drops by one. Years outside 1 to 9999 throw IndexOutOfBoundsException.
        if (months < -120000 || months > 120000) {
            throw new ArgumentOutOfRangeException("months");
        }
        int year = getDatePart(0);
        int month = getDatePart(2);
        int d = getDatePart(3);
        int n = month - 1 + months;
        if (n >= 0) {
            month = n % 12 + 1;
        } else {
            // For negative n, (n + 1) % 12 lies between -11 and 0, so the month is 1 to 12;
            // subtracting 11 makes the division by 12 round toward minus infinity, e.g. n = -12
            // gives January one year back.
            month = 12 + (n + 1) % 12;
            n -= 11;
        }
        year += n / 12;
        if (year < 1 || year > 9999) {
            throw new IndexOutOfBoundsException("months");
        }
        int days = daysInMonth(year, month);
        if (d > days) {
            d = days;
        }
        return fromRawBits(dateToTicks(year, month, d) + getInternalTicks() % 864000000000L | kindBits());
    }

    public DateTime addTicks(long value) {
        // Bounds are written as subtractions so they cannot overflow: the result must stay between
        // 0 and MaxValue's ticks. The kind is kept.
        long ticks = getInternalTicks();
        if (value > 3155378975999999999L - ticks || value < 0L - ticks) {
            throw new ArgumentOutOfRangeException("value");
        }
        return fromRawBits(kindBits() | (ticks + value));
    }

    public DateTime add(TimeSpan value) {
        return addTicks(value.getTicks());
    }

    public String toString(FormatProvider provider) {
        return parseString(null, provider);
    }

    public String toString(String format) {
        return parseString(format, null);
    }

    @Override
    public String parseString(String format, FormatProvider provider) {
        DateTimeFormatInfo formatInfo = DateTimeFormatInfo.getInstance(provider);

        boolean isInvariantInfo = false;
        boolean isDefaultProvider = provider == null;

        if (null == format || StringUtil.areEqual(format, "")) {
            format = "G";
        }

        if (format.length() == 1) {
            char formatChar = format.charAt(0);
            boolean[] useGMT = {false};
            boolean[] useInvariant = {false};
            String pattern = DateTimeFormat.getStandardPattern(formatChar, formatInfo, useGMT, useInvariant);
            if (formatChar == 'U') {
                return DateTimeFormat.format(toUniversalTime().copy(), pattern, formatInfo, false);
            }
            if (pattern == null) {
                throw new FormatException("format is not one of the format specifier characters defined for DateTimeFormatInfo");
            }
            format = pattern;
        } else {
            isInvariantInfo = isDefaultProvider;
        }

        return DateTimeFormat.format(copy(), format, formatInfo, isInvariantInfo);
    }

    @Override
    public boolean equals(Object value) {
        if (!(value instanceof DateTime))
            return false;

        // Equality ignores the kind, in step with hashCode, which also uses ticks only.
        return sameDate(this, (DateTime) value);
    }

    public long toUnixMillis() {
        // Truncates to whole milliseconds, then shifts to the Unix epoch; kind ignored.
        return (getInternalTicks() / 10000) - 62135596800000L;
    }

    public String toShortDateString() {
        return toString("d");
    }

    public int getDayOfWeek() {
        // Day 0 yields 1, and the value repeats every 7 days.
        return (int) ((getInternalTicks() / 864000000000L + 1) % 7);
    }

    public DateTime addMilliseconds(double value) {
        return addScaled(value, 1);
    }

    public int getSecond() {
        return (int) ((getInternalTicks() / 10000000) % 60);
    }

    @Override
    public int hashCode() {
        long ticks = getInternalTicks();
        // Folds the 64 tick bits into 32 by XOR of the high and low halves.
        return ((int) ticks) ^ ((int) (ticks >> 32));
    }

    public int getDay() {
        return getDatePart(3);
    }

    public TimeSpan subtract(DateTime value) {
        return subtract(this, value);
    }

    public DateTime addHours(double value) {
        return addScaled(value, 3600000);
    }

    public DateTime addYears(int years) {
        // Limited to ±10000 years so that the month count stays within addMonths' ±120000.
        if (years < -10000 || years > 10000) {
            throw new ArgumentOutOfRangeException("years");
        }
        return addMonths(years * 12);
    }

    public int getHour() {
        return (int) ((getInternalTicks() / 36000000000L) % 24);
    }

    public DateTime addMinutes(double value) {
        return addScaled(value, 60000);
    }

    public void copyTo(DateTime destination) {
        if (destination == null) {
            destination = new DateTime();
        }
        // Overwrites ticks, kind and locale in place; the parsers rely on this to pass results
        // back through objects the caller holds.
        destination.dateData = dateData;
        destination.locale = locale;
    }

    public long getTicks() {
        return getInternalTicks();
    }

    public long getKind() {
        // Kind 0 when neither top bit is set, 1 for bit 62 alone, and 2 otherwise.
        long val = kindBits();
        if (val == 0L) {
            return 0L;
        }
        if (val == 4611686018427387904L) {
            return 1L;
        }
        return 2L;
    }

    public DateTime addSeconds(double value) {
        return addScaled(value, 1000);
    }

    public DateTime toUniversalTime() {
        // A kind-1 value is returned as the same instance; kinds 0 and 2 are read as local time,
        // shifted by the default zone and clamped to the tick range.
        if (getKind() == 1) {
            return this;
        }
        long ticks = toUtcTicks();
        if (ticks > 3155378975999999999L) {
            return new DateTime(3155378975999999999L, 1L);
        }
        if (ticks < 0) {
            return new DateTime(0L, 1L);
        }
        return new DateTime(ticks, 1L);
    }

    public DateTime getValue() {
        return copy();
    }

    public DateTime deepClone() {
        return copy();
    }

    /**
     * Copies this value into destination (destination = this).
     */
    public void assign(DateTime destination) {
        copyTo(destination);
    }

    public static DateTime fromJavaDate(Date date) {
        return fromDate(date);
    }

    public DateTime copy() {
        // A new object with the same bits and locale.
        DateTime time = new DateTime();

        time.dateData = dateData;
        time.locale = this.locale;
        return time;
    }

    @Override
    public String toString() {
        // Standard format "G" with the culture from DateTimeFormatInfo.getInstance for a null
        // provider.
        return parseString("G", null);
    }

    public int getMillisecond() {
        return (int) ((getInternalTicks() / 10000) % 1000);
    }

    public int getYear() {
        return getDatePart(0);
    }

    private static double ticksToOADate(long value) {
        // Tick 0 gives 0. Values under one day are time-only and are moved onto the scale's origin
        // day, so six hours becomes 0.25. Values below 31241376000000000 ticks throw. For negative
        // results the fraction is reflected back, the reverse of doubleDateToTicks: -64800000 ms
        // becomes -108000000, that is -1.25.
        if (value == 0L) {
            return 0.0D;
        }

        if (value < 864000000000L) {
            value += 599264352000000000L;
        }
        if (value < 31241376000000000L) {
            throw new IllegalStateException("Arg_OleAutDateInvalid");
        }
        long millis = (value - 599264352000000000L) / 10000L;

        if (millis < 0) {
            long frac = millis % 86400000L;
            if (frac != 0L) millis -= (frac + 86400000L) * 2;
        }
        return millis / 86400000.0D;
    }

    public static int compare(DateTime t1, DateTime t2) {
        // The same reference, including two nulls, gives 0; otherwise null counts as MinValue, so
        // compare(null, MinValue) is 0. Only ticks are compared.
        if (t1 == t2) {
            return 0;
        }
        if (t1 == null) t1 = MinValue.copy();
        if (t2 == null) t2 = MinValue.copy();
        long ticks1 = t1.getInternalTicks();
        long ticks2 = t2.getInternalTicks();
        if (ticks1 > ticks2)
            return 1;
        if (ticks1 < ticks2)
            return -1;
        return 0;
    }

    private static void checkStyles(int styles) {
        // Rejects bit 0x80 together with 0x10, 0x20 or 0x40, and 0x40 together with 0x20, as
        // ArgumentException.
        if ((styles & 0x80) != 0 && (((styles & 0x10) != 0) || ((styles & 0x20) != 0) || ((styles & 0x40) != 0))) {
            throw new ArgumentException("The DateTimeStyles value RoundtripKind cannot be used with the values AssumeLocal, Asersal or AdjustToUniversal.", "style");
        }
        if ((styles & 0x40) != 0 && ((styles & 0x20) != 0)) {
            throw new ArgumentException("The DateTimeStyles values AssumeLocal and AssumeUniversal cannot be used together.", "style");
        }
    }

    public static boolean notEquals(DateTime t1, DateTime t2) { return areNotEqual(t1, t2); }
    public static boolean notEqual(DateTime t1, DateTime t2) { return areNotEqual(t1, t2); }
    public static DateTime getNow() { return now(); }

    public static DateTime fromTicks(long ticks)
    {
        // Same tick range check as the one-argument constructor, with kind 0.
        return new DateTime(ticks);
    }

    public DateTime cloneValue() { return copy(); }
    public void cloneTo(DateTime destination) { copyTo(destination); }

    /**
     * The date written with a format (see toString(String)).
     */
    public String format(String format)
    {
        return toString(format);
    }

    public static final DateTime MAX_VALUE = MaxValue;

    public static boolean isLessThan(DateTime t1, DateTime t2) { return isBefore(t1, t2); }
    public static boolean isEqual(DateTime t1, DateTime t2) { return areEqual(t1, t2); }
    public static boolean isDifferent(DateTime t1, DateTime t2) { return areNotEqual(t1, t2); }
}
