/*
 * Holds the resolved state of a pattern fill, a style byte plus fore and back color resolvers, and
 * renders it as a raster tile. copyFrom merges in local PatternFormat values and keeps any field
 * the local format leaves unset. copyFromData copies another data holder whole. resolveColors
 * resolves both colors against a slide and a color source, and the getters read whatever the
 * resolvers currently hold. buildPatternTile blends the two colors cell by cell using the preset's
 * weight grid.
 */
package com.aspose.slides;

import android.graphics.Bitmap;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathUtil;

public class PatternFormatData extends EffectDataHolder implements IPatternFormatEffectiveData
{
    byte patternStyle;
    ColorResolver backColorSource;
    ColorResolver foreColorSource;

    PatternFormatData()
    {
        initColors();
    }

    static RasterImage buildPatternTile(int bitmapBackColor, byte prstPtrnIndex, Color bgColor, Color fgColor)
    {
        // The pattern bits are a two-dimensional grid of foreground weights; a preset with no bits
        // falls back to entry 1.
        byte[][] prstPtrn = PatternFormat.patterns.get_Item((int) prstPtrnIndex).bits;
        if (prstPtrn == null)
        {
            prstPtrn = PatternFormat.patterns.get_Item(1).bits;
        }
        // getUpperBound gives the last index, hence the +1 in the bitmap size: an 8 by 8 grid has
        // bounds 7 and 7.
        int height = ArrayHelper.wrap(prstPtrn, 2).getUpperBound(0);
        int width = ArrayHelper.wrap(prstPtrn, 2).getUpperBound(1);
        RasterImage bmp = new RasterImage(width + 1, height + 1, bitmapBackColor);
        for (int yi = 0; yi <= height; yi++)
        {
            for (int xi = 0; xi <= width; xi++)
            {
                // blend weight of the foreground color for this pattern cell
                float d = (float) (prstPtrn[yi][xi] & 0xff);
                // Each channel is fg*k + bg*(1-k), rounded half-even. A weight of 128 gives k of
                // 128/255, so fg 255 over bg 0 yields exactly 128.
                float k = d / 255;
                float inverseK = 1 - k;
                bmp.setPixel(xi, yi, Color.fromArgb(
                        TypeHelper.convertNumber(MathUtil.roundHalfEven((fgColor.getA() & 0xff) * k + (bgColor.getA() & 0xff) * inverseK), 14),
                        TypeHelper.convertNumber(MathUtil.roundHalfEven((fgColor.getR() & 0xff) * k + (bgColor.getR() & 0xff) * inverseK), 14),
                        TypeHelper.convertNumber(MathUtil.roundHalfEven((fgColor.getG() & 0xff) * k + (bgColor.getG() & 0xff) * inverseK), 14),
                        TypeHelper.convertNumber(MathUtil.roundHalfEven((fgColor.getB() & 0xff) * k + (bgColor.getB() & 0xff) * inverseK), 14)
                ).copy());
            }
        }
        return bmp;
    }

    private void initColors()
    {
        foreColorSource = new ColorResolver(this);
        backColorSource = new ColorResolver(this);
    }

    @Override
    void reset2()
    {
        foreColorSource.reset(this);
        backColorSource.reset(this);
    }

    @Override
    void applyLocal(Object local)
    {
        copyFrom((PatternFormat) local);
    }

    RasterImage createTile(Color bgColor, Color fgColor)
    {
        return buildPatternTile(2498570, getPatternStyle(), bgColor.copy(), fgColor.copy());
    }

    @Override
    void attachSlide(IBaseSlide slide)
    {
    }

    @Override
    void resolveColors(IBaseSlide slide, ColorSource sourceContext)
    {
        // Both resolvers are resolved against the same slide and color source.
        foreColorSource.resolve(slide, sourceContext);
        backColorSource.resolve(slide, sourceContext);
    }

    void copyFrom(PatternFormat patternFormat)
    {
        // Base-class fields are merged first.
        super.applyLocal(patternFormat);
        // -1 marks an unset value, so only the fields the local format sets overwrite the current
        // ones.
        if (patternFormat.getPatternStyle() != -1)
        {
            patternStyle = patternFormat.getPatternStyle();
        }
        if (patternFormat.getForeColor().getColorType() != -1)
        {
            foreColorSource.setSourceFormat((ColorFormat) patternFormat.getForeColor());
        }
        if (patternFormat.getBackColor().getColorType() != -1)
        {
            backColorSource.setSourceFormat((ColorFormat) patternFormat.getBackColor());
        }
    }

    void copyFromData(PatternFormatData data)
    {
        patternStyle = data.getPatternStyle();
        foreColorSource.copyFrom(data.foreColorSource);
        backColorSource.copyFrom(data.backColorSource);
    }

    @Override
    boolean isEquivalentTo(EffectDataHolder other)
    {
        // The cast assumes the other holder is pattern data; any other type throws
        // ClassCastException.
        return isSameData((PatternFormatData) other);
    }

    Color getBackColorSource()
    {
        return backColorSource.getColor();
    }

    @Override
    public final Integer getBackColor()
    {
        return (Integer) Color.toNullableArgb(getBackColorSource());
    }

    @Override
    public final Integer getForeColor()
    {
        return (Integer) Color.toNullableArgb(getForeColorSource());
    }

    @Override
    public final byte getPatternStyle()
    {
        return patternStyle;
    }

    @Override
    public final Bitmap getTileImage(Integer bgColorValue, Integer fgColorValue)
    {
        Color bgColor = Color.fromNullableArgb(bgColorValue);
        Color fgColor = Color.fromNullableArgb(fgColorValue);
        RasterImage result = createTile(bgColor, fgColor);
        return (Bitmap) RasterImage.toPlatformBitmap(result);
    }

    Color getForeColorSource()
    {
        return foreColorSource.getColor();
    }

    @Override
    void applyEffective(EffectDataHolder result)
    {
        // The cast requires the effective result to be pattern data, which is then copied whole.
        copyFromData((PatternFormatData) result);
    }

    boolean isSameData(PatternFormatData data)
    {
        // A null argument is never equal; otherwise the style and both resolvers must match.
        if (data == null)
            return false;
        if (patternStyle != data.patternStyle)
        {
            return false;
        }
        if (!foreColorSource.equals(data.foreColorSource))
        {
            return false;
        }
        if (!backColorSource.equals(data.backColorSource))
        {
            return false;
        }
        return true;
    }
}
