/*
 * Holds one dash stop as a position and a length counted in dashes, and copies itself for
 * IGenericCloneable.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class DashStop implements IGenericCloneable {
    public DashStop(int positionMeasuredInDashes, int lengthMeasuredInDashes) {
        setPosition(positionMeasuredInDashes);
        setLength(lengthMeasuredInDashes);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * copy goes through the constructor, so both values are checked again.
     */
    public DashStop copy() {
        return new DashStop(position, length);
    }

    private int position;

    /**
     * Both setters throw ArgumentOutOfRangeException on a negative value and accept zero. The
     * constructor uses them, so no stop can be built with a negative value.
     */
    public void setPosition(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        position = value;
    }

    private int length;

    public void setLength(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        length = value;
    }
}
