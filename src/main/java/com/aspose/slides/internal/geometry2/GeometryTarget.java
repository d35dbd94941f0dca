package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Cloneable holder of a preset shape info value; stores its own duplicate of the value.
 */
public final class GeometryTarget extends CloneableValue {

    private PresetShapeInfo target;

    public GeometryTarget(PresetShapeInfo target) {
        setTarget(target);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * A null value throws. Passing the object already held does nothing. Any other value is stored
     * as value.duplicate(), not as the caller's object.
     */
    public final void setTarget(PresetShapeInfo value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value == target) {
            return;
        }

        this.target = value.duplicate();
    }

    @Override
    public CloneableValue copy() {
        // The constructor duplicates the target again, so the copy holds its own duplicate.
        return new GeometryTarget(this.target);
    }
}
