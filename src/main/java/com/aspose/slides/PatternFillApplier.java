/*
 * Exports an effective pattern fill as an image fill. It writes opacity mode 2, renders a pattern
 * tile from the effective colors, adds the tile to the presentation's image collection and writes
 * that image as the fill.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

public class PatternFillApplier
{
    public static void applyPatternFormat(IPatternFormatEffectiveData patternFormat, PictureFillSerializationContext context, OdpExportContext odpContext)
    {
        if (patternFormat == null)
            throw new ArgumentNullException("patternFormat");
        if (context == null)
            throw new ArgumentNullException("fillFormatContext");
        context.writeOpacity(2);
        PatternFormatData effectivePatternFormat = (PatternFormatData) patternFormat;
        // Opaque only when both colors have alpha 255; the result picks which of two fixed tile
        // background values is used.
        boolean opaque = (effectivePatternFormat.getBackColorSource().getA() & 0xff) >= 255 && (effectivePatternFormat.getForeColorSource().getA() & 0xff) >= 255;
        int backColor = opaque ? 137224 : 2498570;
        IPPImage resultImg = ((ImageCollection) odpContext.getPresentation().getImages()).addImageFromSource(
                PatternFormatData.buildPatternTile(backColor, patternFormat.getPatternStyle(),
                        effectivePatternFormat.getBackColorSource().copy(), effectivePatternFormat.getForeColorSource().copy()));
        odpContext.writeFillImage(context, resultImg);
    }
}
