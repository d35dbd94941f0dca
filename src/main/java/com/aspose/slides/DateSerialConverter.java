/*
 * Converts calendar dates, date or time text, numeric text and 0/1 text into spreadsheet serial
 * numbers, returning null instead of throwing when input cannot be converted. A `dateSystem` of 0
 * selects the 1900 epoch, and any other value selects the 1904 epoch.
 */
package com.aspose.slides;

public class DateSerialConverter {
    private static final com.aspose.slides.ms.System.DateTime epoch1900 = new com.aspose.slides.ms.System.DateTime(1900, 1, 1);
    /**
     * Because the serial is days since this epoch plus one, 2 Jan 1904 maps to 1 and 1 Jan 1904 is
     * rejected as earlier than the epoch.
     */
    private static final com.aspose.slides.ms.System.DateTime epoch1904 = new com.aspose.slides.ms.System.DateTime(1904, 1, 2);

    /**
     * For 29 Feb 1900, the date becomes 28 Feb, which gives 58 days + 1 = 59 with no shift; the
     * final increment then makes it 60.
     */
    public static java.lang.Double toSerialDate(int year, int month, int day, int dateSystem) {
        // 29 Feb 1900 does not exist; it is built from 28 Feb and shifted by one afterwards
        boolean isFictitiousLeapDay = year == 1900 && month == 2 && day == 29;
        if (isFictitiousLeapDay) {
            --day;
        }

        com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime(year, month, day);
        java.lang.Double serial = computeSerial(date.getDate(), dateSystem);
        // The null check is needed because `computeSerial` rejects dates before the chosen epoch,
        // for example any 1900 date in the 1904 system.
        if (serial != null && isFictitiousLeapDay) {
            ++serial;
        }

        return serial;
    }

    /**
     * Returns days from the epoch plus one, and any time of day becomes a fraction. In the 1904
     * system, 3 Jan 1904 gives 1 + 1 = 2. In the 1900 system, 1 Mar 1900 gives 59 + 1 = 60, which
     * is then shifted to 61.
     */
    public static java.lang.Double computeSerial(com.aspose.slides.ms.System.DateTime date, int dateSystem) {
        com.aspose.slides.ms.System.TimeSpan span = new com.aspose.slides.ms.System.TimeSpan();
        boolean is1900System = dateSystem == 0;
        com.aspose.slides.ms.System.DateTime epoch;
        if (is1900System) {
            if (com.aspose.slides.ms.System.DateTime.isLessThan(date, epoch1900)) {
                return null;
            }

            epoch = epoch1900;
        } else {
            if (com.aspose.slides.ms.System.DateTime.isLessThan(date, epoch1904)) {
                return null;
            }

            epoch = epoch1904;
        }

        com.aspose.slides.ms.System.DateTime.subtract(date, epoch).cloneTo(span);
        double serial = span.getTotalDays() + 1.0;
        // the 1900 system counts the non-existent 29 Feb 1900 as day 60
        return is1900System && serial >= 60.0 ? serial + 1.0 : serial;
    }

    /**
     * Parses with the culture from `CultureHelper`, returning null when parsing fails rather than
     * the default 0.
     */
    public static java.lang.Double parseDouble(java.lang.String text) {
        double[] result = new double[]{0.0};
        boolean parsed = com.aspose.slides.ms.System.DoubleUtil.tryParseStyled(text, 511,
                com.aspose.slides.internal.calendars.CultureHelper.getCulture(), result);
        double value = result[0];
        return !parsed ? null : java.lang.Double.valueOf(value);
    }

    /**
     * Text that parses as a time span returns its total days with no epoch offset, so twelve hours
     * gives 0.5. Other text is parsed as a date, its time of day is dropped, and the serial of
     * that day is returned; if neither parse succeeds, the result is null.
     */
    public static java.lang.Double parseDateText(java.lang.String text, int dateSystem) {
        com.aspose.slides.ms.System.TimeSpan span = new com.aspose.slides.ms.System.TimeSpan();
        com.aspose.slides.ms.System.TimeSpan[] spanResult = new com.aspose.slides.ms.System.TimeSpan[]{span};
        boolean isTimeSpan = com.aspose.slides.ms.System.TimeSpan.tryParse(text, spanResult);
        spanResult[0].cloneTo(span);
        if (isTimeSpan) {
            double totalDays = span.getTotalDays();
            return java.lang.Double.valueOf(totalDays);
        } else {
            com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime();
            com.aspose.slides.ms.System.DateTime[] dateResult = new com.aspose.slides.ms.System.DateTime[]{date};
            boolean isDate = com.aspose.slides.ms.System.DateTime.tryParse(text,
                    com.aspose.slides.internal.calendars.CultureHelper.getCulture(), 128, dateResult);
            dateResult[0].cloneTo(date);
            if (!isDate) {
                return null;
            } else {
                com.aspose.slides.ms.System.DateTime datePart = date.getDate();
                return computeSerial(datePart, dateSystem);
            }
        }
    }

    /**
     * Only the parsed values 0 and 1 are returned; text that parses to any other integer, such as
     * 2, gives null, as does unparseable text.
     */
    public static java.lang.Integer parseBinaryFlag(java.lang.String text) {
        int[] result = new int[]{0};
        boolean parsed = com.aspose.slides.ms.System.Int32Helper.tryParse(text, 7,
                com.aspose.slides.internal.calendars.CultureHelper.getCulture(), result);
        int value = result[0];
        return parsed && (value == 0 || value == 1) ? java.lang.Integer.valueOf(value) : null;
    }
}
