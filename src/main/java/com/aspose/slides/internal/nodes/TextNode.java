/*
 * Holds a style header, a length and an array of ElementNode runs, all fixed at construction;
 * getRuns returns the stored array itself, so changes to it show through.
 */
package com.aspose.slides.internal.nodes;

/**
 * Styled text of a given length made of element runs.
 */
public class TextNode extends NodeData {
    private final StyleFlags style;
    private final int length;
    private final ElementNode[] runs;

    public TextNode(StyleFlags style, int length, ElementNode[] runs) {
        this.style = style;
        this.length = length;
        this.runs = runs;
    }

    public StyleFlags getStyle() {
        return style;
    }

    public int getLength() {
        return length;
    }

    public ElementNode[] getRuns() {
        return runs;
    }
}
