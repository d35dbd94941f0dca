package com.aspose.slides.internal.dom;

/**
 * An attribute node as getAttributes().getNamedItem returns it.
 */
public class Attribute {
    private final String value;

    public Attribute(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
