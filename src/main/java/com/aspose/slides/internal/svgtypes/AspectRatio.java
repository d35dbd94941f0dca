/*
 * Holds an SVG preserveAspectRatio value as an align code plus defer and slice flags. parse reads
 * this from text, and toString writes it back. AspectRatioAlign turns align names into codes and
 * codes back into names, so the usual forms survive a parse followed by toString.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.ms.System.StringExtensions;

public class AspectRatio {
    private boolean defer;
    private boolean slice;
    private int align;

    public java.lang.String toString() {
        // Align 0 prints as none on its own, so any defer or slice flag is dropped.
        if (getAlign() == 0) return "none";

        TextBuilder builder = new TextBuilder();
        if (isDefer())
            builder.append("defer ");

        builder.append(AspectRatioAlign.format(getAlign()));
        // Prints meet whenever slice is false, so the default instance gives xMidYMid meet.
        builder.append(StringExtensions.concat(" ", isSlice() ? "slice" : "meet"));
        return builder.toString();
    }

    public AspectRatio() {
        this.setDefer(false);
        this.setAlign(5);
        this.setSlice(false);
    }

    /**
     * Only the align code is set here; defer and slice keep Java's default of false.
     */
    public AspectRatio(int align) {
        this.setAlign(align);
    }

    public static AspectRatio parse(String value) {
        AspectRatio result = new AspectRatio();

        if (value == null)
            return result;

        try {

            if (StringExtensions.isNullOrEmpty(StringExtensions.trim(value)))
                return result;

            String valueLower = StringExtensions.toLowerInvariant(StringExtensions.trim(value));
            String alignStr = "";

            {
                // The flag words are removed wherever they appear, which leaves only the align
                // name; for example " xMinYMax slice " becomes xminymax, which gives code 7.
                alignStr = StringExtensions.replace(valueLower, "defer", "");
                alignStr = StringExtensions.replace(alignStr, "meet", "");
                alignStr = StringExtensions.replace(alignStr, "slice", "");
                alignStr = StringExtensions.trim(alignStr);
            }

            // Defer counts only at the start of the text and slice only at its end, although both
            // words are stripped from the align name anywhere.
            result.setDefer(StringExtensions.startsWith(valueLower, "defer"));
            result.setSlice(StringExtensions.endsWith(valueLower, "slice"));
            result.setAlign(AspectRatioAlign.parse(alignStr));
        } catch (RuntimeException e) {
            // With ignoreErrors set, the error is swallowed and the fields set before it are
            // returned.
            if (!ParserSettings.ignoreErrors)
                throw e;
        }

        return result;
    }

    final private void setAlign(int value) {
        align = value;
    }

    final private void setDefer(boolean value) {
        defer = value;
    }

    final private void setSlice(boolean value) {
        slice = value;
    }

    public final boolean isDefer() {
        return defer;
    }

    public final boolean isSlice() {
        return slice;
    }

    public final int getAlign() {
        return align;
    }
}
