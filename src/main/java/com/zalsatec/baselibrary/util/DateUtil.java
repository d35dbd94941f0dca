/*
 * Formats epoch-millisecond timestamps as display text using fixed SimpleDateFormat patterns in
 * the default locale and time zone, and rewrites date strings from other sources into one form.
 * formatRelativeDateTime combines formatFullDateTime with getDayOffset to replace the date of
 * today and the two previous days with localized words from ContextBase resources. Three methods
 * switch to an English-locale formatter depending on LanguageUtil.getLanguage(). Every call builds
 * its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.zalsatec.baselibrary.util;

import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Robust hot-patch hook: while it is null, each method runs its own body; once it is set, each
     * method first offers its call to PatchProxy.proxy under its own id and returns the patched
     * result when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds in one day (24 × 3600 × 1000). The field is public and not final, so changing
     * it also changes getDayOffset and the day arithmetic in LinkExpireUtil.
     */
    public static long dayMillis = 86400000;

    public static String formatFullDateTime(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, (Object) null, changeQuickRedirect, true, 2069, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public static String toSlashDateTime(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 2074, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(time));
    }

    public static String toDetailDate(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, (Object) null, changeQuickRedirect, true, 2072, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String formatDateTime(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, (Object) null, changeQuickRedirect, true, 2073, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static String formatRelativeDateTime(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, (Object) null, changeQuickRedirect, true, 2071, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        String fullDateTime = formatFullDateTime(time);
        // timePart keeps its leading space, for example " 14:05:09", so it stays separated from
        // the day word placed in front of it.
        String timePart = fullDateTime.substring(fullDateTime.indexOf(' '));
        int dayOffset = getDayOffset(time);
        // Only offsets -2, -1 and 0 are renamed; future days and older dates keep the full
        // yyyy-MM-dd HH:mm:ss text.
        if (dayOffset == -2) {
            fullDateTime = ContextBase.getInstance().getString(R.string.the_day_before_yesterday) + timePart;
        } else if (dayOffset == -1) {
            fullDateTime = ContextBase.getInstance().getString(R.string.yesterday) + timePart;
        } else if (dayOffset == 0) {
            fullDateTime = ContextBase.getInstance().getString(R.string.today) + timePart;
        }
        return fullDateTime;
    }

    public static int getDayOffset(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 2070, new Class[]{Long.TYPE}, Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
        }
        // Both instants are shifted by the zone's raw offset before the integer division, so day
        // numbers change at local midnight rather than at UTC midnight. For example, at +8 h,
        // 23:30 local time yesterday and 00:10 local time today fall into consecutive day numbers,
        // which gives -1.
        int rawOffset = Calendar.getInstance().getTimeZone().getRawOffset();
        long currentTimeMillis = System.currentTimeMillis();
        return (int) (((time + rawOffset) / dayMillis) - ((currentTimeMillis + rawOffset) / dayMillis));
    }

    public static String formatDateTimeLocalized(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, (Object) null, changeQuickRedirect, true, 2079, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        Date date = new Date(time);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (TextUtils.equals(LanguageUtil.getLanguage(), "")) {
            dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
        }
        return dateFormat.format(date);
    }

    public static String formatWithPattern(long time, String pattern) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time), pattern}, (Object) null, changeQuickRedirect, true, 2075, new Class[]{Long.TYPE, String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // The pattern comes from the caller; an invalid one makes the SimpleDateFormat constructor
        // throw IllegalArgumentException, which is not caught here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatWithPatternLocalized(long time, String pattern) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time), pattern}, (Object) null, changeQuickRedirect, true, 2080, new Class[]{Long.TYPE, String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        DateFormat dateFormat = simpleDateFormat;
        if (TextUtils.equals(LanguageUtil.getLanguage(), "")) {
            if (pattern.length() > 16) {
                dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
            } else {
                dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
            }
        }
        return dateFormat.format(date);
    }

    public static String reformatDateString(String inputDateString) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inputDateString}, (Object) null, changeQuickRedirect, true, 2078, new Class[]{String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        String formatted = inputDateString.replaceAll("", "$1 $2");
        if (TextUtils.equals(LanguageUtil.getLanguage(), "")) {
            // The input is parsed as yyyy-MM-dd HH:mm:ss; a parse failure is swallowed, and
            // formatted keeps the value it already had.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(inputDateString);
                formatted = new SimpleDateFormat("", Locale.ENGLISH).format(date);
            } catch (Exception e) {
            }
        }
        return formatted;
    }

    public static String parseAndFormatDate(String dateString) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dateString}, (Object) null, changeQuickRedirect, true, 2076, new Class[]{String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // Null or empty input gives an empty string, never null.
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        Date date = null;
        // The outer catch handles anything other than the ParseException caught per pattern, such
        // as a pattern the formatter rejects; it also falls back to the raw string.
        try {
            // A later pattern is tried only when an earlier one throws ParseException; the XXX
            // entry reads ISO offsets such as +08:00 or Z, and the result is printed in the device
            // time zone.
            String[] patterns = {"", "", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
            // Use the first pattern that parses the input
            for (String pattern : patterns) {
                try {
                    date = new SimpleDateFormat(pattern).parse(dateString);
                    break;
                } catch (ParseException e) {
                    // Try the next pattern
                }
            }
            if (date != null) {
                return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
            }
            // A string that no pattern parses is returned unchanged.
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }
}
