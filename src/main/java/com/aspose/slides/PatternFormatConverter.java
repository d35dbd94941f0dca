/*
 * Copies pattern style and foreground and background colors between an IPatternFormat and a
 * PatternFill3. applyPattern reads from the fill and does nothing when the fill is null;
 * extractPattern writes into the fill and does nothing when the format is null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PatternFill3;

public class PatternFormatConverter {
    public static void applyPattern(IPatternFormat patternFormat,
                                    PatternFill3 pattern) {
        if (pattern == null)
            return;

        patternFormat.setPatternStyle(pattern.getPatternType());
        ColorConverter2.readColor(patternFormat.getForeColor(), pattern.getFgClr());
        ColorConverter2.readColor(patternFormat.getBackColor(), pattern.getBgClr());
    }

    public static void extractPattern(IPatternFormat patternFormat,
                                      PatternFill3 pattern) {
        if (patternFormat == null)
            return;

        // The pattern fill is dereferenced without a check, so callers must pass a non-null one.
        pattern.setPatternType(patternFormat.getPatternStyle());
        ColorConverter2.writeColor(patternFormat.getForeColor(), pattern.getFgClrAdder());
        ColorConverter2.writeColor(patternFormat.getBackColor(), pattern.getBgClrAdder());
    }
}
