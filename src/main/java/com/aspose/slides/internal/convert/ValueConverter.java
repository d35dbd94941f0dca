package com.aspose.slides.internal.convert;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 * Values written as XML element text.
 */
public class ValueConverter {
    /**
     * A date in the round-trip XML form, e.g. 2024-03-05T14:07:09.0000000Z for a UTC time.
     */
    public static String format(DateTime value) {
        return NameValidator.formatDateTime(value, "yyyy-MM-ddTHH:mm:ss.fffffffK");
    }
}
