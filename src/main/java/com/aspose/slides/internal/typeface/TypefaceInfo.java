package com.aspose.slides.internal.typeface;

import android.graphics.Paint;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.geometry.SizeF2;

/**
 * A font family at a size (pixels) and style (bold 1, italic 2), measured with Android.
 */
public class TypefaceInfo {
    private final float size;
    private final int style;
    private final FontEntry font;

    public TypefaceInfo(float size, int style, FontEntry font) {
        this.size = size;
        this.style = style;
        this.font = font;
    }

    public final float getSize() {
        return size;
    }

    public final int getStyle() {
        return style;
    }

    public final FontEntry getFont() {
        return font;
    }

    public final String getFaceName() {
        return font.getFamilyName();
    }

    private Paint paint() {
        Paint paint = new Paint();
        paint.setTypeface(font.getTypeface(style));
        paint.setTextSize(size);
        return paint;
    }

    /** Height above the baseline. */
    public final float getAscent() {
        return -paint().ascent();
    }

    public final float getCharWidth(char ch) {
        return paint().measureText(String.valueOf(ch));
    }

    /** The advance width of the text and the line height. */
    public final SizeF2 measureString(String text) {
        Paint paint = paint();
        return new SizeF2(paint.measureText(text), paint.descent() - paint.ascent());
    }
}
