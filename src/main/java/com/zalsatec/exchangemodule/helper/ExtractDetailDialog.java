/*
 * Joins an extraction's fields into one text, one per line, skipping each empty field, and shows
 * it in a dialog with a single OK button.
 */
package com.zalsatec.exchangemodule.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.zalsatec.baselibrary.model.exchange.ExtractContent;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.exchangemodule.R;

/**
 * Shows who extracted an exchange's files, how to reach him, when, how and where to.
 */
public class ExtractDetailDialog {
    private static final ExtractDetailDialog INSTANCE = new ExtractDetailDialog();

    public static ExtractDetailDialog getInstance() {
        return INSTANCE;
    }

    /** Nothing is shown for a record without an extraction. */
    public void show(Activity activity, ExtractContent extract) {
        if (extract == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        append(text, extract.getExtractor());
        append(text, extract.getEmail());
        append(text, extract.getPhone());
        if (!TextUtils.isEmpty(extract.getExtractionTime())) {
            // The extraction time is stored as a string and is parsed as a decimal long before it
            // is formatted.
            append(text, DateUtil.formatDateTime(Long.parseLong(extract.getExtractionTime())));
        }
        // Mode 1 adds the manual text and mode 2 the automatic text; any other mode adds no line.
        if (extract.getMode() == 1) {
            append(text, activity.getString(R.string.manual_extraction));
        } else if (extract.getMode() == 2) {
            append(text, activity.getString(R.string.auto_extraction));
        }
        append(text, extract.getPath());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exchange_extract_detail)
                .setMessage(text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static void append(StringBuilder text, String line) {
        if (!TextUtils.isEmpty(line)) {
            // The separator goes only between lines: extractor "A", an empty email and phone "B"
            // give A, a line break, then B.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
    }
}
