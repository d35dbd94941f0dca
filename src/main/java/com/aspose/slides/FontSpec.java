/*
 * Holds a name string and an integer size; the one-argument constructor sets size 0, and accept
 * passes this object to an ITextExtractor and returns its text.
 */
package com.aspose.slides;

public class FontSpec implements IElementMarker {
    public FontSpec(String name) {
        this(name, 0);
    }

    public FontSpec(String name, int size) {
        this.setName(name);
        this.setSize(size);
    }

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    private int size;

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    final String accept(ITextExtractor textExtractor) {
        return textExtractor.extractText(this);
    }
}
