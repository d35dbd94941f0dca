/*
 * Immutable pairing of a double value with a label string; neither is checked, so the label may be
 * null.
 */
package com.aspose.slides;

public class ValueLabel {
    private final double value;
    private final String label;

    public ValueLabel(double value, String label) {
        this.value = value;
        this.label = label;
    }

    public final double getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }
}
