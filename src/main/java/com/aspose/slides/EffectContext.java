package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.TimeNodeHolder;

/**
 * Mutable holder for the state of one animation effect: target shape, position, timing, duration,
 * trigger type, indexes and behaviors. Setters store values as given, with no checks.
 */
public class EffectContext extends ChartLayoutBase {

    /**
     * Position, duration, indexes and trigger type stay 0 until set.
     */
    private float positionX;

    /**
     * Gets the PositionY of the content
     */
    public final float getPositionY() {
        return positionY;
    }

    private float positionY;
    private IShape shape;
    /**
     * Gets the shape of the content
     */
    public final IShape getShape() {
        return shape;
    }

    private int effectIndex;

    /**
     * Gets the effectIndex of the content
     */
    public final int getEffectIndex() {
        return effectIndex;
    }

    private byte triggerType;

    /**
     * Gets the triggerType of the content
     */
    public final byte getTriggerType() {
        return triggerType;
    }

    /**
     * Sets the triggerType of the content
     */
    public final void setTriggerType(byte value) {
        triggerType = value;
    }

    private TimeNodeHolder endTiming;

    private float duration;

    /**
     * Sets the duration of the content
     */
    public final void setDuration(float value) {
        duration = value;
    }

    private int sequenceIndex;

    /**
     * Sets the sequenceIndex of the content
     */
    public final void setSequenceIndex(int value) {
        sequenceIndex = value;
    }

    /**
     * Sets the shape of the content
     */
    public final void setShape(IShape value) {
        shape = value;
    }

    private TimeNodeHolder timing;

    /**
     * Sets the timing of the content
     */
    public final void setTiming(TimeNodeHolder value) {
        timing = value;
    }

    private IBehaviorFactory behaviorFactory;

    /**
     * Gets the BehaviorFactory of the content
     */
    public final IBehaviorFactory getBehaviorFactory() {
        return behaviorFactory;
    }

    /**
     * Gets the timing of the content
     */
    public final TimeNodeHolder getTiming() {
        return timing;
    }

    /**
     * Sets the PositionY of the content
     */
    public final void setPositionY(float value) {
        positionY = value;
    }

    /**
     * The list is final and returned directly, so callers add behaviors to this same instance.
     */
    private final List<AnimationChildNode> behaviors = new List<AnimationChildNode>();

    /**
     * Gets the Behaviors of the content
     */
    public final List<AnimationChildNode> getBehaviors() {
        return behaviors;
    }

    /**
     * Gets the sequenceIndex of the content
     */
    public final int getSequenceIndex() {
        return sequenceIndex;
    }

    /**
     * Sets the PositionX of the content
     */
    public final void setPositionX(float value) {
        positionX = value;
    }

    /**
     * Sets the effectIndex of the content
     */
    public final void setEffectIndex(int value) {
        effectIndex = value;
    }

    /**
     * Sets the endTiming of the content
     */
    public final void setEndTiming(TimeNodeHolder value) {
        endTiming = value;
    }

    /**
     * There is no setter, so this list is never replaced and callers fill it in place.
     */
    private List<IEffect> effects = new List<IEffect>();

    /**
     * Gets the Effects of the content
     */
    public final List<IEffect> getEffects() {
        return effects;
    }

    /**
     * Like effects, this list is only filled in place through its getter.
     */
    private List<AnimationChildNode> triggerBehaviors = new List<AnimationChildNode>();

    /**
     * Gets the triggerBehaviors of the content
     */
    public final List<AnimationChildNode> getTriggerBehaviors() {
        return triggerBehaviors;
    }

    /**
     * Gets the duration of the content
     */
    public final float getDuration() {
        return duration;
    }

    /**
     * Gets the PositionX of the content
     */
    public final float getPositionX() {
        return positionX;
    }
    /**
     * The factory is created here and has no setter, so getBehaviorFactory never returns null.
     */
    public EffectContext() {
        behaviorFactory = new BehaviorFactory();

    }

}
