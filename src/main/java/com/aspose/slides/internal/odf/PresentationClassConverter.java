/*
 * Converts presentation class keywords such as "title", "outline", "notes" or "page-number" to
 * integer codes and back through one StringEnum. parsePresentationClass checks membership first,
 * so an unknown keyword yields 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnum;

public class PresentationClassConverter
{
    public static int parsePresentationClass(String value)
    {
        return PRESENTATION_CLASSES.contains(value) ? PRESENTATION_CLASSES.indexOf(value) : 0;
    }

    public static String formatPresentationClass(int value)
    {
        return PRESENTATION_CLASSES.nameOf(value);
    }

    private static final StringEnum PRESENTATION_CLASSES = new StringEnum(1,
        new String[] { "title", "outline", "subtitle", "text", "graphic",
            "object", "chart", "table", "orgchart", "page", "notes", "handout",
            "header", "footer", "date-time", "page-number" });
}
