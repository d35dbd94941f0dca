/*
 * Stores a 3D backdrop as three vectors: anchor point, normal and up, each passed in and out as a
 * three-element float array. Setting the normal or up vector normalizes it, while the anchor point
 * is kept as given. Each setter and copyFrom raise a version counter, so readers can notice
 * changes. The owning presentation component is found from the immediate parent on first request
 * and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Vector3;

public class DefaultBackdrop3DScene implements IBackdrop3DScene, IVersionedComponent {
    /**
     * Raised by one on each mutation and never lowered, so an unchanged value means no setter or
     * copyFrom ran in between.
     */
    private long version = 0;

    DefaultBackdrop3DScene(IHasParent parent) {
        this.parentImmediate = parent;
        this.normalVector = new Vector3(0f, 0f, 0f);
        this.anchorPoint = new Vector3(0f, 0f, 0f);
        this.upVector = new Vector3(0f, 0f, 0f);
    }

    private void incrementVersion() {
        version++;
    }

    /**
     * Copies the other scene's three vectors without normalizing them again, and raises the
     * version once for all three.
     */
    final void copyFrom(IBackdrop3DScene oaDiagramState) {
        anchorPoint = new Vector3(oaDiagramState.getAnchorPoint()[0], oaDiagramState.getAnchorPoint()[1], oaDiagramState.getAnchorPoint()[2]);
        normalVector = new Vector3(oaDiagramState.getNormalVector()[0], oaDiagramState.getNormalVector()[1], oaDiagramState.getNormalVector()[2]);
        upVector = new Vector3(oaDiagramState.getUpVector()[0], oaDiagramState.getUpVector()[1], oaDiagramState.getUpVector()[2]);
        incrementVersion();
    }

    /**
     * Shared instance built by the parameterless constructor, so it has no immediate parent.
     */
    static final DefaultBackdrop3DScene instance = new DefaultBackdrop3DScene();

    private DefaultBackdrop3DScene() {
        this.normalVector = new Vector3(0f, 0f, 0f);
        this.anchorPoint = new Vector3(0f, 0f, 0f);
        this.upVector = new Vector3(0f, 0f, 0f);
    }

    private IPresentationComponent parentComponent;

    @Override
    public final float[] getAnchorPoint() {
        // Builds a new array on each call, so writing into the result leaves this scene unchanged.
        return new float[]{anchorPoint.x, anchorPoint.y, anchorPoint.z};
    }

    private Vector3 anchorPoint;

    @Override
    public final float[] getNormalVector() {
        return new float[]{normalVector.x, normalVector.y, normalVector.z};
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // A null result is not cached, so resolution runs again on the next call.
        if (parentComponent == null) {
            IPresentationComponent[] out = new IPresentationComponent[1];
            ComponentResolver.resolveParent(IPresentationComponent.class, parentImmediate, out);
            parentComponent = out[0];
        }

        return parentComponent;
    }

    @Override
    public final IHasParent getParent_Immediate() {
        return parentImmediate;
    }

    private IHasParent parentImmediate;

    @Override
    public final float[] getUpVector() {
        return new float[]{upVector.x, upVector.y, upVector.z};
    }

    @Override
    public final long getVersion() {
        return version;
    }

    @Override
    public final void setAnchorPoint(float[] value) {
        // Reads only indexes 0 to 2, so the array needs at least three elements.
        anchorPoint = new Vector3(value[0], value[1], value[2]);
        incrementVersion();
    }

    private Vector3 normalVector;

    @Override
    public final void setNormalVector(float[] value) {
        normalVector = new Vector3(value[0], value[1], value[2]);
        normalVector.normalize();
        incrementVersion();
    }

    @Override
    public final void setUpVector(float[] value) {
        upVector = new Vector3(value[0], value[1], value[2]);
        upVector.normalize();
        incrementVersion();
    }

    private Vector3 upVector;
}
