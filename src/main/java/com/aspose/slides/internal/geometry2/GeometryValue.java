/*
 * Wraps an int that both constructors pass through setValue, which throws
 * ArgumentOutOfRangeException outside 1..32767. The no-argument constructor gives 1, and since the
 * setter is private the value cannot change after construction.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Integer value restricted to the range 1 .. 32767.
 */
public class GeometryValue {

    private int value;

    public GeometryValue() {
        setValue(1);
    }

    public GeometryValue(int value) {
        setValue(value);
    }

    private void setValue(int value) {
        if (value < 1 || value > 32767) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
