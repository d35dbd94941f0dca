/*
 * Contract for measuring single glyphs, kerning between a character pair and whole-string widths.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgdom.SvgElement;

public interface TextMeasurer {

    float measureGlyph(SvgElement target, char chr, float x, float fontSizeInPoint,
                       float fontSizeScalingFactor, SizeF2 size);

    float kerning(char chr1, char chr2);

    float measure(String text);

}
