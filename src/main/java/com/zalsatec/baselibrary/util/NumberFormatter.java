package com.zalsatec.baselibrary.util;

import java.util.Locale;

/**
 * Numbers as text for messages.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * The number with one decimal place: 2 gives "2.0", 1.25 gives "1.3".
     */
    public static String formatOneDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
