/*
 * Holds the effective light rig of a shape: its direction, its light type and a three-value
 * rotation. New instances and reset2 use direction 1, light type 25 and zero rotation. loadFromRig
 * overwrites these values from a rig, copyFields and copyFrom copy them from another instance into
 * a fresh rotation array, and equalsValues backs isSameAs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ArrayBase;

public class LightRigEffectiveData extends EffectDataHolder implements ILightRigEffectiveData {
    ValueHolder<Integer> direction;
    ValueHolder<Integer> lightType;
    float[] rotation;

    /**
     * initialize replaces these holders right away.
     */
    LightRigEffectiveData() {
        direction = new ValueHolder<>();
        lightType = new ValueHolder<>();
        initialize();
    }

    private void initialize() {
        this.direction = new ValueHolder<>(-1);
        this.direction.setValue(1);
        this.lightType = new ValueHolder<>(-1);
        this.lightType.setValue(25);
        this.rotation = new float[3];
        rotation[0] = 0;
        rotation[1] = 0;
        rotation[2] = 0;
    }

    @Override
    void reset2() {
        this.direction.setValue(1);
        this.lightType.setValue(25);
        // copyFields can leave rotation null, so only an existing array is zeroed.
        if (rotation != null) {
            rotation[0] = 0;
            rotation[1] = 0;
            rotation[2] = 0;
        }
    }

    @Override
    void assignFrom(Object params) {
        final LightRig lightRig = (LightRig) params;
        loadFromRig(lightRig);
    }

    @Override
    void onSlideChanged(IBaseSlide slide) {
    }

    @Override
    void onSlideUpdated(IBaseSlide slide, ColorSource colorSource) {
    }

    void loadFromRig(LightRig lightRig) {
        // The base part is always assigned, even when the rig sets none of its own values.
        super.assignFrom(lightRig);
        // A rig with direction -1, light type -1 and no transform leaves the direction, type and
        // rotation as they were.
        if ((lightRig.getDirection() != -1) || (lightRig.getLightType() != -1) || (lightRig.getTransform() != null)) {
            direction.setFrom(lightRig, lightRig.getDirection());
            lightType.setFrom(lightRig, lightRig.getLightType());
            rotation = lightRig.getRotation();
        }
    }

    void copyFields(LightRigEffectiveData data) {
        Debug.assertTrue(data != null);
        direction.copyFrom(data.direction.getSnapshot());
        lightType.copyFrom(data.lightType.getSnapshot());
        // The rotation array is copied, not shared with the source.
        rotation = data.rotation != null ? data.rotation.clone() : null;
    }

    @Override
    boolean isSameAs(EffectDataHolder obj) {
        // A holder of another class fails the cast with a ClassCastException.
        final LightRigEffectiveData other = (LightRigEffectiveData) obj;
        return equalsValues(other);
    }

    @Override
    public final int getDirection() {
        return direction.getValue();
    }

    @Override
    public final int getLightType() {
        return lightType.getValue();
    }

    @Override
    public final float[] getRotation() {
        // Returns null when no rotation is held; otherwise returns a deepClone of the wrapped
        // array.
        return rotation != null ? TypeHelper.cast(ArrayBase.wrapArray(rotation).deepClone(), float[].class) : null;
    }

    @Override
    void copyFrom(EffectDataHolder obj) {
        final LightRigEffectiveData src = (LightRigEffectiveData) obj;
        copyFields(src);
    }

    boolean equalsValues(LightRigEffectiveData other) {
        if (other == null) {
            return false;
        }

        // All three must match; the rotation arrays are compared with
        // ExceptionHandler.arrayEquals.
        return ValueHolder.areEqual(direction, other.direction) &&
                ValueHolder.areEqual(lightType, other.lightType) &&
                ExceptionHandler.arrayEquals(rotation, other.rotation);
    }
}
