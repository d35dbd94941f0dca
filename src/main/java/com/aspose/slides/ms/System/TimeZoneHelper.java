/*
 * Returns a TimeZone's UTC offset at a DateTime as a TimeSpan of milliseconds, zero when the
 * time's kind is 1, throwing NullReferenceException for a null zone.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.NullReferenceException;

import java.util.TimeZone;

public final class TimeZoneHelper {

    public static TimeSpan fromTimeZone(TimeZone info, DateTime time) {
        if (info == null) {
            throw new NullReferenceException();
        } else {
            long offset = (long) (time.getKind() == 1L ? 0 : info.getOffset(time.toUnixMillis()));
            return TimeSpan.fromMilliseconds((double) offset);
        }
    }
}
