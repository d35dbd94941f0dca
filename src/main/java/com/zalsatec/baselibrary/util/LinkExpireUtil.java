/*
 * Turns link expiration values into display text and day counts. A yyyy-MM-dd expiry is parsed by
 * getMillis, compared with the current time and split into years, days, hours or minutes for the
 * localized strings in getExpireTextWithFlag, while "-1" means a link that never expires. It
 * extends DateUtil to reuse dayMillis and adds fixed-pattern timestamp formatters, a
 * seconds-to-HH:mm:ss formatter, a converter for Unix time strings in seconds, and a rewrite based
 * on two precompiled patterns. The day arithmetic adds one dayMillis to the expiry's midnight, so
 * the expiry day itself counts until its end.
 */
package com.zalsatec.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalsatec.baselibrary.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkExpireUtil extends DateUtil {
    /**
     * Hides DateUtil's field of the same name, so patches for the methods here are looked up
     * through this one; toDateString does not check it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * stringDateFormatting reads group(1) and group(2) of a full match, so each pattern needs at
     * least two capture groups.
     */
    public static final Pattern datePatternFirst = Pattern.compile("");
    public static final Pattern datePatternSecond = Pattern.compile("");

    public static String getExpireText(String str, Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, context}, (Object) null, changeQuickRedirect, true, 2057, new Class[]{String.class, Context.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return getExpireTextWithFlag(str, context, false);
    }

    public static long getMillis(String str) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 2053, new Class[]{String.class}, Long.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Long) patchProxyResult.result).longValue();
            }
        }
        // parse reads only a leading yyyy-MM-dd in the default time zone, so a value followed by a
        // time still gives that day's midnight. Null or unparseable input is printed and gives 0,
        // the epoch, which callers then treat as an expiry long past.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long millis = 0;
        try {
            millis = simpleDateFormat.parse(str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String stringDateFormatting(String input) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 2062, new Class[]{String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // A full match of datePatternFirst is rebuilt as its first two groups joined by a space;
        // otherwise datePatternSecond is tried the same way. With no match the input comes back
        // unchanged, and null or empty input gives "".
        if (!TextUtils.isEmpty(input)) {
            Matcher matcher1 = datePatternFirst.matcher(input);
            if (matcher1.matches()) {
                input = matcher1.group(1) + " " + matcher1.group(2);
            } else {
                Matcher matcher2 = datePatternSecond.matcher(input);
                if (matcher2.matches()) {
                    input = matcher2.group(1) + " " + matcher2.group(2);
                }
            }
        } else {
            input = "";
        }
        return input;
    }

    public static int getDaysLeft(String str) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 2060, new Class[]{String.class}, Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
        }
        // Whole days left until the end of the expiry day, cut toward zero. At 10:00 on the expiry
        // day 14 h remain, which gives 0; at 10:00 the day before, 38 h remain, which gives 1.
        // During the first day after expiry the negative fraction also cuts to 0.
        return (int) ((((getMillis(str) - System.currentTimeMillis()) + dayMillis) / dayMillis));
    }

    public static long getDayInLong(String str) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 2059, new Class[]{String.class}, Long.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Long) patchProxyResult.result).longValue();
            }
        }
        // Same arithmetic as getDaysLeft, without the narrowing to int.
        return ((getMillis(str) - System.currentTimeMillis()) + dayMillis) / dayMillis;
    }

    public static String getTime(long j) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(j)}, (Object) null, changeQuickRedirect, true, 2056, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(j));
    }

    public static String getDetailDate(long j) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(j)}, (Object) null, changeQuickRedirect, true, 2055, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(j));
    }

    public static String formatDottedDate(long j) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(j)}, (Object) null, changeQuickRedirect, true, 2054, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(j));
    }

    public static String formatDuration(long j) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(j)}, (Object) null, changeQuickRedirect, true, 2064, new Class[]{Long.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // j is in seconds. For example, 3725 is 1 h with 125 s left, which is 2 min and 5 s, so it
        // prints "01:02:05". Parts below 10 get a leading zero, and hours above 99 print in full,
        // so 360000 gives "100:00:00".
        long hours = j / 3600;
        long secondsInHour = j % 3600;
        long minutes = secondsInHour / 60;
        long seconds = secondsInHour % 60;
        return (hours < 10 ? "0" + hours : hours + "") + ":" + (minutes < 10 ? "0" + minutes : minutes + "") + ":" + (seconds < 10 ? "0" + seconds : seconds + "");
    }

    public static String getExpireTextWithFlag(String str, Context context, boolean z) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, context, new Byte(z ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 2058, new Class[]{String.class, Context.class, Boolean.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        if ("-1".equals(str)) {
            return context.getString(R.string.for_ever);
        }
        // Years are 365-day years (31536000000 ms) with no leap days. For example, 400 days
        // remaining gives years 1, and the year text shows 1 and (400 mod 365) = 35 days.
        long remainingMillis = (getMillis(str) - System.currentTimeMillis()) + dayMillis;
        long years = remainingMillis / 31536000000L;
        long days = remainingMillis / dayMillis;
        long millisInDay = remainingMillis % dayMillis;
        long hours = millisInDay / 3600000;
        long minutes = (millisInDay % 3600000) / 60000;
        // / and % keep the sign of remainingMillis, so after expiry these parts are zero or
        // negative; the expired text is chosen only when the minute part is negative.
        if (minutes < 0) {
            return context.getString(R.string.text_link_expire);
        }
        if (years > 0) {
            return context.getString(R.string.text_link_expiration_year, Long.valueOf(years), Long.valueOf((remainingMillis % 31536000000L) / dayMillis));
        }
        // Checks run in the order years, days, then hours. For example, 30 h remaining gives the
        // day text with 1 and 6, and 5 h 20 min gives the hour text with 5 and 20.
        return days > 0 ? context.getString(R.string.text_link_expiration_day, Long.valueOf(days), Long.valueOf(hours)) : context.getString(R.string.text_link_expiration_hour, Long.valueOf(hours), Long.valueOf(minutes));
    }

    public static String getLinkExpirationText(Context context, int i) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(i)}, (Object) null, changeQuickRedirect, true, 2061, new Class[]{Context.class, Integer.TYPE}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // i is a day count split into 365-day years by integer division. From 0 to 364 days it
        // shows the day text with i, from 365 to 729 the one-year text, and from 1825 to 2189 the
        // five-year text; any other length gives an empty string.
        int years = i / 365;
        return years != 0 ? years != 1 ? years != 5 ? "" : context.getString(R.string.link_expiration_more_than_years, 5) : context.getString(R.string.link_expiration_more_than_years, 1) : context.getString(R.string.link_expiration_more_than_days, Integer.valueOf(i));
    }

    public static String StampToDate(String str, String str2) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str, str2}, (Object) null, changeQuickRedirect, true, 2065, new Class[]{String.class, String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // The text "null" is handled the same way as a null reference.
        if (str == null || str.isEmpty() || str.equals("null")) {
            return "";
        }
        if (str2 == null || str2.isEmpty()) {
            str2 = "yyyy-MM-dd HH:mm:ss";
        }
        // The string is read as seconds and turned into milliseconds by appending "000", so "1"
        // becomes 1000 ms. Non-numeric text throws a NumberFormatException that is not caught.
        // java.sql.Date is formatted like any Date, so the time fields still print.
        return new SimpleDateFormat(str2).format(new java.sql.Date(Long.valueOf(str + "000").longValue()));
    }

    /**
     * A link's stored expiration as the yyyy-MM-dd date the link screens work with: "-1" (never expires) stays,
     * a server time such as "2026-12-31 23:59:59" keeps its date part (as PrivateShareLinkInfo reads it).
     */
    public static String toDateString(String expiration) {
        // Null and any value of ten characters or fewer are returned as they are.
        if (TextUtils.isEmpty(expiration) || "-1".equals(expiration) || expiration.length() <= 10) {
            return expiration;
        }
        return expiration.substring(0, 10);
    }
}
