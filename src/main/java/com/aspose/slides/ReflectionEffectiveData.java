/*
 * Holds a fixed snapshot of the fourteen reflection settings, built by Reflection.getEffective
 * from that object's current field values. All fields are final and there are no setters, so later
 * changes to the source Reflection do not show in a snapshot already taken. Callers read the
 * values through getters and compare snapshots with equals. Image transformation is not supported
 * here and always throws.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 *  Represents an effective {@link Reflection} class.
*/
public class ReflectionEffectiveData extends com.aspose.slides.EffectEffectiveData implements IReflectionEffectiveData {
    /**
     * Fields are declared in the same order as the constructor parameters, which is also the order
     * Reflection.getEffective passes them.
     */
    private final byte rectangleAlign;
    private final double blurRadius;
    private final float direction;
    private final double distance;
    private final float startPosAlpha;
    private final float endPosAlpha;
    private final float fadeDirection;
    private final float startReflectionOpacity;
    private final float endReflectionOpacity;
    private final double skewHorizontal;
    private final double skewVertical;
    private final boolean rotateShadowWithShape;
    private final double scaleHorizontal;
    private final double scaleVertical;

    /**
     * Parameter order must match Reflection.getEffective exactly, since many neighbours share a
     * type and a swap would still compile. For example, a new Reflection passes rectangleAlign -1,
     * endPosAlpha 100, fadeDirection 90, startReflectionOpacity 100 and both scales 100 into the
     * matching slots.
     */
    ReflectionEffectiveData(byte rectangleAlign, double blurRadius, float direction, double distance, float startPosAlpha, float endPosAlpha, float fadeDirection, float startReflectionOpacity, float endReflectionOpacity, double skewHorizontal, double skewVertical, boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical) {
        this.rectangleAlign = rectangleAlign;
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        this.startPosAlpha = startPosAlpha;
        this.endPosAlpha = endPosAlpha;
        this.fadeDirection = fadeDirection;
        this.startReflectionOpacity = startReflectionOpacity;
        this.endReflectionOpacity = endReflectionOpacity;
        this.skewHorizontal = skewHorizontal;
        this.skewVertical = skewVertical;
        this.rotateShadowWithShape = rotateShadowWithShape;
        this.scaleHorizontal = scaleHorizontal;
        this.scaleVertical = scaleVertical;
    }

    @Override
    EffectImage transformImage(EffectImage image) {
        throw new InvalidOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        // A null result from safeCast means obj is not a ReflectionEffectiveData, and the method
        // answers false before any field is read.
        ReflectionEffectiveData other = com.aspose.slides.internal.runtime.TypeHelper.safeCast(obj, ReflectionEffectiveData.class);
        if (other == null)
            return false;

        // The identity check comes after the cast, so the same instance returns true without
        // comparing the fields.
        if (com.aspose.slides.ms.System.ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        // Every one of the fourteen values must match: rectangleAlign and the float fields go
        // through singleEquals, the double fields through doubleEquals, and the boolean through
        // objectEquals. Two snapshots taken from one unchanged Reflection therefore compare equal.
        return com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.rectangleAlign, other.rectangleAlign) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.blurRadius, (double)other.blurRadius) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.direction, other.direction) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.distance, (double)other.distance) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.startPosAlpha, other.startPosAlpha) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.endPosAlpha, other.endPosAlpha) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.fadeDirection, other.fadeDirection) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.startReflectionOpacity, other.startReflectionOpacity) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.endReflectionOpacity, other.endReflectionOpacity) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.skewHorizontal, (double)other.skewHorizontal) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.skewVertical, (double)other.skewVertical) && com.aspose.slides.internal.markup.ExceptionHandler.objectEquals(this.rotateShadowWithShape, other.rotateShadowWithShape) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.scaleHorizontal, (double)other.scaleHorizontal) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.scaleVertical, (double)other.scaleVertical);
    }

    @Override
    public final double getBlurRadius() {
        return this.blurRadius;
    }

    @Override
    public final float getDirection() {
        return this.direction;
    }

    @Override
    public final double getDistance() {
        return this.distance;
    }

    @Override
    public final float getEndPosAlpha() {
        return this.endPosAlpha;
    }

    @Override
    public final float getEndReflectionOpacity() {
        return this.endReflectionOpacity;
    }

    @Override
    public final float getFadeDirection() {
        return this.fadeDirection;
    }

    @Override
    public final byte getRectangleAlign() {
        return this.rectangleAlign;
    }

    @Override
    public final boolean getRotateShadowWithShape() {
        return this.rotateShadowWithShape;
    }

    @Override
    public final double getScaleHorizontal() {
        return this.scaleHorizontal;
    }

    @Override
    public final double getScaleVertical() {
        return this.scaleVertical;
    }

    @Override
    public final double getSkewHorizontal() {
        return this.skewHorizontal;
    }

    @Override
    public final double getSkewVertical() {
        return this.skewVertical;
    }

    @Override
    public final float getStartPosAlpha() {
        return this.startPosAlpha;
    }

    @Override
    public final float getStartReflectionOpacity() {
        return this.startReflectionOpacity;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
