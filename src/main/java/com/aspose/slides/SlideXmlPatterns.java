/*
 * Holds precompiled regular expressions that pick pieces out of slide and chart XML text: text
 * runs, paragraphs, chart values, group offsets, whole shape elements, geometry and placeholders,
 * and text or line breaks. All are static fields, built once when the class is initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

public class SlideXmlPatterns {
    private static final String shapePlaceholderPattern = StringExtensions.format("({0}|{1})", "<p:sp>", "<p:ph");

    /**
     * Alternates between a shape or placeholder opening tag and a full text run, so one scan
     * yields both boundaries and run text; the lazy group stops at the first closing text tag.
     */
    public static final com.aspose.slides.internal.regex.Regex textRunPattern =
            new com.aspose.slides.internal.regex.Regex(
                    StringExtensions.format("(({0})|({1}({2}){3}))", shapePlaceholderPattern, "<a:t>",
                            "(.*?)", "</a:t>"),
                    0);

    public static final com.aspose.slides.internal.regex.Regex paragraphTextPattern =
            new com.aspose.slides.internal.regex.Regex(
                    StringExtensions.format("(({0})|({1}({2}){3}))", "<a:p>", "<a:t>",
                            "(.*?)", "</a:t>"),
                    0);

    public static final com.aspose.slides.internal.regex.Regex chartValuePattern =
            new com.aspose.slides.internal.regex.Regex(
                    StringExtensions.format("{0}{1}{2}", "<c:v>", "(.*?)",
                            "</c:v>"),
                    0);

    /**
     * Captures the four digit strings of the offset and child offset, with a lazy gap between
     * them.
     */
    public static final com.aspose.slides.internal.regex.Regex groupOffsetPattern =
            new com.aspose.slides.internal.regex.Regex(
                    "(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:chOff\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\")",
                    4);

    /**
     * Lazy bodies end at the first matching close tag, so a nested group ends at the inner close
     * tag. The opening tags are literal, so they match only tags without attributes.
     */
    public static final com.aspose.slides.internal.regex.Regex shapeTreePattern =
            new com.aspose.slides.internal.regex.Regex(
                    "((<p:grpSp>(.*?)</p:grpSp>)|(<p:sp>(.*?)</p:sp>)|(<p:graphicFrame>(.*?)</p:graphicFrame>))",
                    4);

    /**
     * Placeholder alternatives are tried in this order: type and idx, then type alone, then idx
     * alone.
     */
    public static final com.aspose.slides.internal.regex.Regex shapeGeometryPattern =
            new com.aspose.slides.internal.regex.Regex(
                    StringExtensions.format("{0}|{1}|{2}",
                            "(<a:p>.*?</a:p>)",
                            "(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:ext\\scx=\"([0-9]+)\"\\scy=\"([0-9]+)\")",
                            "((<p:ph\\s*?type=\"([a-zA-Z0-9]+)\".*?idx=\"([0-9]+)\")|(<p:ph\\s*?type=\"([a-zA-Z0-9]+))|(<p:ph.*?idx=\"([0-9]+)))"),
                    4);

    public static final com.aspose.slides.internal.regex.Regex textOrBreakPattern =
            new com.aspose.slides.internal.regex.Regex(
                    "(<a:t>(.*?)</a:t>)|(<a:br>.*?</a:br>)",
                    4);

    // Calling this forces the static patterns to be initialized
    public static void ensureLoaded() {}
}
