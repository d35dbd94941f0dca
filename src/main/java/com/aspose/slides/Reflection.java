package com.aspose.slides;

/**
 *  Reflection Container.
*/
public class Reflection implements IReflection, ImageEffect, ParentContainer, Cloneable {
    /** Gets or sets the blur radius. The default value is 0.
    */ 
    private double blurRadius;
    /**
     * Direction and distance have no explicit default, so both start at 0. Direction is a float,
     * while distance is a double.
     */
    private float direction;
    private double distance;
    /** Gets or sets the horizontal skew. The default value is 0.
    */ 
    private double skewHorizontal;
    /** Gets or sets the vertical skew. The default value is 0.
    */ 
    private double skewVertical;
    
    
    /**
     *  Gets the effective value.
    */ 
    @Override
    public final EffectEffectiveData getEffective() {
        // Snapshots the current values into an immutable object, so later setter calls do not
        // change data already returned. The argument order must match the ReflectionEffectiveData
        // constructor exactly; several neighbouring parameters share a type, so a swap would still
        // compile.
        return new ReflectionEffectiveData(this.rectangleAlign, this.blurRadius, this.direction, this.distance, this.startPosAlpha, this.endPosAlpha, this.fadeDirection, this.startReflectionOpacity, this.endReflectionOpacity, this.skewHorizontal, this.skewVertical, this.rotateShadowWithShape, this.scaleHorizontal, this.scaleVertical);
    }
    
    /** Gets a value indicating whether the blip rotates the shadow when the shape rotates.
    */ 
    private boolean rotateShadowWithShape = true;
    
    /** Gets or sets value indicating horizontal scaling factor.
    */ 
    private double scaleHorizontal = 100;
    /** Gets or sets value indicating vertical scaling factor.
    */ 
    private double scaleVertical = 100;



    /**
     * Incremented by every setter and by setParent_Immediate, including when the value does not
     * change.
     */
    private long modCount;

    private ParentContainer parent_Immediate;

    /**
     *  Constructor. Creates new instance of Reflection class
     *  @param parent Parent
    */ 
    Reflection(ParentContainer parent) {
        this.parent_Immediate = parent;
    }


    /**
     * The count is bumped before listeners run, so a listener that reads getModCount already sees
     * the new value.
     */
    private void markModified() {
        this.modCount++;
        notifyListeners();
    }

    
    
    /**
     * This field is static and shared by every Reflection instance. It is assigned in the
     * initializer of listenerGuard when the class is initialized.
     */
    private static AbstractCommand2 listeners;
    static final com.aspose.slides.internal.runtime.ListenerGuard<AbstractCommand2> listenerGuard = new com.aspose.slides.internal.runtime.ListenerGuard<AbstractCommand2>() {
        {
            Reflection.listeners = new AbstractCommand2() {
                @Override public void execute() {
                    for (AbstractCommand2 listener : listeners) if (listener != null) listener.execute();
                }
            };
        }
    };
    
    
    
    private void notifyListeners() {
        // The static field is read once into a local so the null check and the call use the same
        // reference. Notifications are skipped while the guard is suspended, but the count is
        // still bumped.
        AbstractCommand2 listeners = Reflection.listeners;        
        
        if (listeners != null && !listenerGuard.isSuspended())
            listeners.execute();
    }

    /**
     * This is a shallow copy through Object.clone. The parent reference and the modification count
     * are carried over unchanged, and no listeners are notified.
     */
    final Reflection copy() {
        return (Reflection)this.memberwiseClone();
    }

    /**
     * Re-parenting counts as a modification and notifies listeners like any other setter.
     */
    final void setParent_Immediate(ParentContainer value) {
        this.parent_Immediate = value;
        this.markModified();
    }

    @Override
    public boolean equals(Object obj) {
        Reflection other = com.aspose.slides.internal.runtime.TypeHelper.safeCast(obj, Reflection.class);
        if (other == null)
            return false;

        if (com.aspose.slides.ms.System.ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        return com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.rectangleAlign, other.rectangleAlign) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.blurRadius, (double)other.blurRadius) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.direction, other.direction) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.distance, (double)other.distance) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.startPosAlpha, other.startPosAlpha) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.endPosAlpha, other.endPosAlpha) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.fadeDirection, other.fadeDirection) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.startReflectionOpacity, other.startReflectionOpacity) && com.aspose.slides.internal.markup.ExceptionHandler.singleEquals(this.endReflectionOpacity, other.endReflectionOpacity) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.skewHorizontal, (double)other.skewHorizontal) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.skewVertical, (double)other.skewVertical) && com.aspose.slides.internal.markup.ExceptionHandler.objectEquals(this.rotateShadowWithShape, other.rotateShadowWithShape) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.scaleHorizontal, (double)other.scaleHorizontal) && com.aspose.slides.internal.markup.ExceptionHandler.doubleEquals((double)this.scaleVertical, (double)other.scaleVertical);
    }

    /**
     *  Gets the blur radius.
    */ 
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
    public final ParentContainer getParent_Immediate() {
        return this.parent_Immediate;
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

    final long getModCount() {
        return this.modCount;
    }

    /**
     * Reflection implements Cloneable, so the checked exception should not occur. It is rethrown
     * unchecked so that callers do not have to declare it.
     */
    protected Object memberwiseClone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    
    }

    /**
     * Setters in this class store the value without any range check.
     */
    @Override
    public final void setBlurRadius(double value) {
        this.blurRadius = value;
        this.markModified();
    }

    @Override
    public final void setDirection(float value) {
        this.direction = value;
        this.markModified();
    }

    @Override
    public final void setDistance(double value) {
        this.distance = value;
        this.markModified();
    }

    @Override
    public final void setEndPosAlpha(float value) {
        this.endPosAlpha = value;
        this.markModified();
    }

    @Override
    public final void setEndReflectionOpacity(float value) {
        this.endReflectionOpacity = value;
        this.markModified();
    }

    @Override
    public final void setFadeDirection(float value) {
        this.fadeDirection = value;
        this.markModified();
    }

    /**
     *  Rectangle alignment defines the section of the image that the effect is rendered over.
     *  <br> The default value is -1.
    */ 
    private byte rectangleAlign = -1;

    @Override
    public final void setRectangleAlign(byte value) {
        this.rectangleAlign = value;
        this.markModified();
    }

    @Override
    public final void setRotateShadowWithShape(boolean value) {
        this.rotateShadowWithShape = value;
        this.markModified();
    }

    @Override
    public final void setScaleHorizontal(double value) {
        this.scaleHorizontal = value;
        this.markModified();
    }

    @Override
    public final void setScaleVertical(double value) {
        this.scaleVertical = value;
        this.markModified();
    }

    @Override
    public final void setSkewHorizontal(double value) {
        this.skewHorizontal = value;
        this.markModified();
    }

    @Override
    public final void setSkewVertical(double value) {
        this.skewVertical = value;
        this.markModified();
    }

    /**
     *  Gets or sets the blur Fading start position for the reflection.
     *  <br> The default value is 0
    */ 
    private float startPosAlpha = 0f;

    /**
     *  Gets or sets the blur Fading end position for the reflection.
     *  <br> The default value is 100
    */ 
    private float endPosAlpha = 100f;

    /**
     *  Gets or sets the blur Fading direction for the reflection.
     *  <br> The default value is 90
    */ 
    private float fadeDirection = 90f;

    /**
     *  Gets or sets the start opacity for the reflection
     *  <br> The default value is 100
    */ 
    private float startReflectionOpacity = 100f;

    /**
     *  Gets or sets the end opacity for the reflection
     *  <br> The default value is 0
    */ 
    private float endReflectionOpacity = 0f;
}
