/*
 * Day and month names come from Java's DateFormatSymbols and are reindexed into lists of 7 and 13
 * entries. The patterns and the time separator are the invariant ones for every locale; only the
 * AM/PM texts follow the locale, in fromLocale. Instances are immutable, and the name getters hand
 * out copies of their arrays. getInstance resolves a provider to its date info, falling back on
 * the current culture, and getFormat lets an instance serve as a provider itself.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.IFormatProvider;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * The names and patterns a culture writes dates and times with.
 */
public class DateTimeFormatInfo implements FormatProvider
{
    private final String[] dayNames;
    private final String[] abbreviatedDayNames;
    private final String[] monthNames;
    private final String[] abbreviatedMonthNames;
    private final String amDesignator;
    private final String pmDesignator;
    private final String shortDatePattern;
    private final String longDatePattern;
    private final String shortTimePattern;
    private final String longTimePattern;
    private final String monthDayPattern;
    private final String timeSeparator;

    /**
     * The invariant culture's names and patterns.
     */
    public DateTimeFormatInfo()
    {
        // AM and PM are fixed here, while the names come from Locale.US through the ROOT check in
        // the private constructor.
        this(Locale.ROOT, "MM/dd/yyyy", "dddd, dd MMMM yyyy", "HH:mm", "HH:mm:ss", "MMMM dd", "AM", "PM");
    }

    private DateTimeFormatInfo(Locale locale, String shortDate, String longDate, String shortTime, String longTime,
        String monthDay, String am, String pm)
    {
        // Locale.ROOT is swapped for Locale.US, giving English names; the == test matches only the
        // ROOT constant itself.
        DateFormatSymbols s = DateFormatSymbols.getInstance(locale == Locale.ROOT ? Locale.US : locale);
        this.dayNames = days(s.getWeekdays());
        this.abbreviatedDayNames = days(s.getShortWeekdays());
        this.monthNames = months(s.getMonths());
        this.abbreviatedMonthNames = months(s.getShortMonths());
        this.amDesignator = am;
        this.pmDesignator = pm;
        this.shortDatePattern = shortDate;
        this.longDatePattern = longDate;
        this.shortTimePattern = shortTime;
        this.longTimePattern = longTime;
        this.monthDayPattern = monthDay;
        // The separator is ':' for every locale, matching the fixed time patterns.
        this.timeSeparator = ":";
    }

    /**
     * Java lists weekdays from index 1 (Sunday); these lists start at Sunday from index 0.
     */
    private static String[] days(String[] javaDays)
    {
        // Example: getWeekdays gives {"", "Sunday", ..., "Saturday"}; copying 7 entries from index
        // 1 gives {"Sunday", ..., "Saturday"}.
        String[] result = new String[7];
        System.arraycopy(javaDays, 1, result, 0, 7);
        return result;
    }

    /**
     * Thirteen entries as in a thirteen-month calendar; the last is empty.
     */
    private static String[] months(String[] javaMonths)
    {
        // Missing or null entries become empty strings, so the result never holds null; Java's
        // getMonths usually gives 13 entries with an empty last one.
        String[] result = new String[13];
        for (int i = 0; i < 13; i++)
            result[i] = i < javaMonths.length && javaMonths[i] != null ? javaMonths[i] : "";
        return result;
    }

    /**
     * Names of a Java locale with the invariant patterns.
     */
    public static DateTimeFormatInfo fromLocale(Locale locale)
    {
        // Only the AM/PM texts come from the locale here; when the array is shorter, "AM" and "PM"
        // fill in for the missing entries.
        DateFormatSymbols s = DateFormatSymbols.getInstance(locale);
        String[] ampm = s.getAmPmStrings();
        return new DateTimeFormatInfo(locale, "MM/dd/yyyy", "dddd, dd MMMM yyyy", "HH:mm", "HH:mm:ss", "MMMM dd",
            ampm.length > 0 ? ampm[0] : "AM", ampm.length > 1 ? ampm[1] : "PM");
    }

    public static DateTimeFormatInfo getInvariantInfo()
    {
        // Goes through the shared invariant culture, so each call returns the same instance.
        return CultureHelper.getInvariantCulture().getDateTimeFormat();
    }

    /**
     * The date format a provider gives; the current culture's when it gives none.
     */
    public static DateTimeFormatInfo getInstance(IFormatProvider provider)
    {
        // A DateTimeFormatInfo is used directly; any other provider is asked through getFormat. A
        // null provider, or one with no date info, falls back on the current culture, which is
        // built anew per call.
        if (provider instanceof DateTimeFormatInfo)
            return (DateTimeFormatInfo) provider;
        if (provider != null)
        {
            Object f = provider.getFormat(DateTimeFormatInfo.class);
            if (f instanceof DateTimeFormatInfo)
                return (DateTimeFormatInfo) f;
        }
        return CultureHelper.getCurrentCulture().getDateTimeFormat();
    }

    @Override
    public Object getFormat(Class<?> formatType)
    {
        // Returning itself for its own class lets an instance stand wherever a provider is
        // expected, including in getInstance.
        return formatType == DateTimeFormatInfo.class ? this : null;
    }

    /**
     * The arrays are cloned, so callers cannot change the instance's own name lists.
     */
    public String[] getDayNames() { return dayNames.clone(); }
    public String[] getAbbreviatedDayNames() { return abbreviatedDayNames.clone(); }
    public String[] getMonthNames() { return monthNames.clone(); }
    public String[] getAbbreviatedMonthNames() { return abbreviatedMonthNames.clone(); }
    public String getAMDesignator() { return amDesignator; }
    public String getPMDesignator() { return pmDesignator; }
    public String getShortDatePattern() { return shortDatePattern; }
    public String getLongDatePattern() { return longDatePattern; }
    public String getShortTimePattern() { return shortTimePattern; }
    public String getLongTimePattern() { return longTimePattern; }
    public String getMonthDayPattern() { return monthDayPattern; }
    public String getTimeSeparator() { return timeSeparator; }

    /**
     * Every standard pattern: short and long date, short and long time, their pairings, month
     * day, the sortable and round-trip ones.
     */
    public String[] getAllDateTimePatterns()
    {
        // Twelve patterns in a fixed order; with the invariant patterns the fifth is "dddd, dd
        // MMMM yyyy HH:mm". The last three are literal: the sortable ISO form, the same with seven
        // fraction digits and a K zone, and a year-month form.
        return new String[] { shortDatePattern, longDatePattern, shortTimePattern, longTimePattern,
            longDatePattern + " " + shortTimePattern, longDatePattern + " " + longTimePattern,
            shortDatePattern + " " + shortTimePattern, shortDatePattern + " " + longTimePattern, monthDayPattern,
            "yyyy'-'MM'-'dd'T'HH':'mm':'ss", "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK", "yyyy MMMM" };
    }
}
