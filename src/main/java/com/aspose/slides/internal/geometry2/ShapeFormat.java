/*
 * Holds three parts, fill, line and effects, and copies each value it receives so that a
 * ShapeFormat never shares them with the caller. fill and line start as new instances and reject
 * null, while effects starts as null and may be set back to null. The private copy constructor
 * goes through the same setters, so copy duplicates every non-null part through its own copy
 * method.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class ShapeFormat implements IGenericCloneable {
    private Axes3D effects;
    private CameraPreset fill = new CameraPreset();
    private LightRigSettings line = new LightRigSettings();

    public ShapeFormat() {
    }

    /**
     * source.fill and source.line are separate objects from the fresh defaults here, so the
     * identity checks in the setters never skip these copies.
     */
    private ShapeFormat(final ShapeFormat source) {
        this.setFill(source.fill);
        this.setLine(source.line);
        this.setEffects(source.effects);
    }


    @Override
    public Object cloneT() {
        return copy();
    }

    public ShapeFormat copy() {
        return new ShapeFormat(this);
    }

    public void setFill(final CameraPreset value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Passing in the object already held returns early without making a fresh copy.
        if (fill == value) {
            return;
        }
        fill = value.copy();
    }

    public void setLine(final LightRigSettings value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (line == value) {
            return;
        }
        line = value.copy();
    }

    /**
     * Unlike setFill and setLine, null is allowed here and clears effects.
     */
    public void setEffects(final Axes3D value) {
        if (effects != value) {
            effects = value != null ? value.copy() : null;
        }
    }
}
