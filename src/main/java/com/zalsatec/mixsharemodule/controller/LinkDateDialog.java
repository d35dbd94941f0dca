package com.zalsatec.mixsharemodule.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.mixsharemodule.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Expiration dates of a multi-file share link. A link's expiration is a "yyyy-MM-dd" date, the
 * form LinkExpireUtil reads back.
 */
public class LinkDateDialog {
    /** The screen whose dialog is open; it hears the date the user confirms. */
    private static LinkDateDialog current;
    private final Context context;

    /** Hears the OK button with the picker; the listener dismisses the dialog once it takes the date. */
    public interface DateConfirmListener {
        void onOkClick(DialogInterface dialog, int which, DatePicker datePicker);
    }

    /** Sets the dialog up for the screen, which must be a DateConfirmListener to hear the date. */
    public LinkDateDialog(Context context) {
        this.context = context;
        current = this;
    }

    /**
     * Opens a date picker on the link's expiration (today for a link that never expires), limited
     * to today .. today + maxValidDays when maxValidDays is above 0. OK hands the picker to the
     * screen and leaves the dialog open until the screen dismisses it.
     */
    public static void showDatePicker(Context context, int maxValidDays, String expiration) {
        if (current == null || current.context != context) {
            new LinkDateDialog(context);
        }
        final DatePicker datePicker = new DatePicker(context);
        Calendar calendar = Calendar.getInstance();
        long millis = LinkExpireUtil.getMillis(expiration);
        if (millis > 0) {
            calendar.setTimeInMillis(millis);
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        if (maxValidDays > 0) {
            Calendar max = Calendar.getInstance();
            max.add(Calendar.DAY_OF_MONTH, maxValidDays);
            datePicker.setMaxDate(max.getTimeInMillis());
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (current != null && current.context == context) {
                    current = null;
                }
            }
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current != null && current.context instanceof DateConfirmListener) {
                    ((DateConfirmListener) current.context).onOkClick(dialog, DialogInterface.BUTTON_POSITIVE, datePicker);
                }
            }
        });
    }


    /** The date that lies the given years, months and days after today, as "yyyy-MM-dd". */
    public static String formatDateOffset(int years, int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
