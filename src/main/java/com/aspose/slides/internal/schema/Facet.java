package com.aspose.slides.internal.schema;

/**
 * A constraining facet of a simple type restriction: its kind, as the flags of
 * SimpleTypeInfo.getTypeId (1 length ... 2048 fractionDigits), and its value text.
 */
public class Facet extends SchemaObject {
    private final int kind;
    private final String value;

    public Facet(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    public int getKind() {
        return kind;
    }

    public String getValue() {
        return value;
    }
}
