package com.aspose.slides.internal.dom;

/**
 * A text node (node type 3): character data between elements.
 */
public class Text extends Node implements StyleRule {
    private String data;

    public Text(String data) {
        super(3);
        this.data = data;
    }

    @Override
    public String getTextContent() {
        return data;
    }

    @Override
    public void setTextContent(String text) {
        this.data = text == null ? "" : text;
    }
}
