/*
 * Holds a number format code that starts as "General"; the setter replaces it without any check.
 */
package com.aspose.slides;

public class NumberFormatHolder extends ChartLayoutBase {
    private String formatCode = "General";

    NumberFormatHolder() {
    }

    public final String getFormatCode() {
        return formatCode;
    }

    public final void setFormatCode(String value) {
        formatCode = value;
    }
}
