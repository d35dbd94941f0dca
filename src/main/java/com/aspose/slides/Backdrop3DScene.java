/*
 * Holds the anchor point, normal vector and up vector of a 3D scene backdrop. Local data is
 * created only when a non-zero value is set or copied in. Until then, every getter reads the
 * shared DefaultBackdrop3DScene instance.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Represents the scene3d element.
**/
public final class Backdrop3DScene extends PVIObject implements IBackdrop3DScene {
    Backdrop3DScene() {
        super(null);
    }

    Backdrop3DScene(ParentContainer parent) {
        super(parent);
    }

    final void copyFrom(IBackdrop3DScene scene) {
        // Skips the copy when neither side has local data, so copying defaults onto defaults
        // allocates nothing.
        if (!getDataHolder().hasLocalData() && !((PVIObject) scene).getDataHolder().hasLocalData())
            return;
        getDataHolder().ensureLocalData();
        Backdrop3DScene sourceScene = TypeHelper.tryCast(scene, Backdrop3DScene.class);
        if (sourceScene != null) {
            // A source without local data clears this object's data, so later reads fall back to
            // the shared defaults.
            if (sourceScene.getDataHolder().hasLocalData())
                getBackdropData().copyFrom(sourceScene.getBackdropData());
            else
                getDataHolder().setLocalData(null);
        } else if (TypeHelper.isInstance(scene, DefaultBackdrop3DScene.class))
            getBackdropData().copyFrom(scene);
    }

    final DefaultBackdrop3DScene getBackdropData() {
        return (DefaultBackdrop3DScene) getDataHolder().getLocalData();
    }

    @Override
    public final float[] getAnchorPoint() {
        return (getDataHolder().hasLocalData() ? getBackdropData() : DefaultBackdrop3DScene.instance).getAnchorPoint();
    }

    @Override
    public final float[] getNormalVector() {
        return (getDataHolder().hasLocalData() ? getBackdropData() : DefaultBackdrop3DScene.instance).getNormalVector();
    }

    @Override
    public final float[] getUpVector() {
        return (getDataHolder().hasLocalData() ? getBackdropData() : DefaultBackdrop3DScene.instance).getUpVector();
    }

    @Override
    void initialize() {

    }

    @Override
    Object createNew() {
        // Local data for this class is a DefaultBackdrop3DScene attached to the same parent.
        return new DefaultBackdrop3DScene(getParent_Immediate());
    }

    @Override
    public final void setAnchorPoint(float[] values) {
        // Each vector needs at least 3 components; only the first three are checked for zero.
        if (values == null || values.length < 3)
            throw new ArgumentException();
        // An all-zero vector on an object without local data is not stored, so it keeps reading
        // the defaults; any non-zero component forces local data.
        if (!getDataHolder().hasLocalData() && (values[0] != 0 || values[1] != 0 || values[2] != 0))
            getDataHolder().ensureLocalData();
        if (getDataHolder().hasLocalData())
            getBackdropData().setAnchorPoint(values);
    }

    @Override
    public final void setNormalVector(float[] values) {
        if (values == null || values.length < 3)
            throw new ArgumentException();
        if (!getDataHolder().hasLocalData() && (values[0] != 0 || values[1] != 0 || values[2] != 0))
            getDataHolder().ensureLocalData();
        if (getDataHolder().hasLocalData())
            getBackdropData().setNormalVector(values);
    }

    @Override
    public final void setUpVector(float[] values) {
        if (values == null || values.length < 3)
            throw new ArgumentException();
        if (!getDataHolder().hasLocalData() && (values[0] != 0 || values[1] != 0 || values[2] != 0))
            getDataHolder().ensureLocalData();
        if (getDataHolder().hasLocalData())
            getBackdropData().setUpVector(values);
    }
}
