package com.aspose.slides.internal.html;

/**
 * Writes what the tokenizer states read into the tag being built: its name, its attribute names
 * and the value of its current attribute.
 */
public class TokenBuffer {
    private final TagToken tag;

    public TokenBuffer(TagToken tag) {
        this.tag = tag;
    }

    public void appendTagName(char c) {
        tag.appendName(c);
    }

    public void startAttribute() {
        tag.startAttribute();
    }

    public void appendAttributeName(char c) {
        tag.appendAttributeName(c);
    }

    public void append(char c) {
        tag.appendAttributeValue(c);
    }

    public void appendChars(char[] chars) {
        for (char c : chars) {
            tag.appendAttributeValue(c);
        }
    }
}
