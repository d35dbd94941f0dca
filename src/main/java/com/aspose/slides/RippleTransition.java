/*
 * Stores the direction of a ripple transition on top of the base transition, whose constructor
 * receives the sound type. Equality goes through valueEquals, which checks the runtime type before
 * isEqualTo compares type and direction.
 */
package com.aspose.slides;

/**
 *  Represents Ripple transition.
*/
public class RippleTransition extends com.aspose.slides.TransitionValueBase implements IRippleTransition {
    private int direction;

    RippleTransition(int soundType) {
        super(soundType);
    }

    final boolean isEqualTo(IRippleTransition other) {
        if (other == null)
            return false;

        // The cast throws ClassCastException if another IRippleTransition implementation is passed
        // directly; valueEquals only calls this after confirming a RippleTransition.
        RippleTransition rippleTransition = (RippleTransition)other;

        return this.type == rippleTransition.type && this.direction == rippleTransition.direction;
    }

    @Override
    boolean valueEquals(ITransitionValueBase other) {
        if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(other, RippleTransition.class))
            return isEqualTo((IRippleTransition)other);
        else
            return false;
    }

    @Override
    public final int getDirection() {
        return this.direction;
    }

    /**
     *  Sets the direction of the ripple transition animation.
    */ 
    @Override
    public final void setDirection(int value) {
        this.direction = value;
    }

}
