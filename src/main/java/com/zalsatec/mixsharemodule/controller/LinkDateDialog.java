package com.zalsatec.mixsharemodule.controller;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Expiration dates of a multi-file share link. A link's expiration is a "yyyy-MM-dd" date, the
 * form LinkExpireUtil reads back.
 */
public class LinkDateDialog {

    /** The date that lies the given years, months and days after today, as "yyyy-MM-dd". */
    public static String formatDateOffset(int years, int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
