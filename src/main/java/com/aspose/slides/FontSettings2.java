/*
 * Holds a font's family name, size and bold, italic and underline flags as plain mutable values
 * read and written through getter and setter pairs. No validation is done, so any float size or a
 * null family is stored as given.
 */
package com.aspose.slides;

public class FontSettings2 {
    private String fontFamily;
    private boolean bold;
    private float fontSize;
    private boolean italic;
    private boolean underline;

    /**
     * Package-private constructor leaves the family null, the size 0 and every flag false until
     * the setters run.
     */
    FontSettings2() {}

    public final String getFontFamily() {
        return fontFamily;
    }

    public final void setFontSize(float value) {
        fontSize = value;
    }

    public final void setFontFamily(String value) {
        fontFamily = value;
    }

    public final void setBold(boolean value) {
        bold = value;
    }

    public final void setUnderline(boolean value) {
        underline = value;
    }

    public final boolean isBold() {
        return bold;
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final void setItalic(boolean value) {
        italic = value;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final boolean isUnderline() {
        return underline;
    }
}
