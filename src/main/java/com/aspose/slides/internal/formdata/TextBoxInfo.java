/*
 * Immutable description of a text box field. It holds the data shared by all form fields plus the
 * current text, a default value, a rich-text flag, a length limit, and the font and colour for its
 * text.
 */
package com.aspose.slides.internal.formdata;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.geometry.Span;

public class TextBoxInfo extends FormFieldInfo {
    private final String text;
    private final String defaultValue;
    private final boolean richText;
    /**
     * maxLength is kept as passed, and nothing here checks it against the length of text or
     * defaultValue.
     */
    private final int maxLength;
    private final FontSpec font;
    private final Color textColor;

    /**
     * Every argument is stored without validation, and each getter returns the stored reference.
     */
    public TextBoxInfo(String name, Rectangle rect, Span style, boolean visible, String text, String defaultValue,
            boolean richText, int maxLength, FontSpec font, Color textColor) {
        super(name, rect, style, visible);
        this.text = text;
        this.defaultValue = defaultValue;
        this.richText = richText;
        this.maxLength = maxLength;
        this.font = font;
        this.textColor = textColor;
    }

    public final String getText() {
        return text;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    public final boolean isRichText() {
        return richText;
    }

    public final int getMaxLength() {
        return maxLength;
    }

    public final FontSpec getFont() {
        return font;
    }

    public final Color getTextColor() {
        return textColor;
    }
}
