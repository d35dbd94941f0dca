package com.aspose.slides;

/**
 *  Represents a Reveal transition.
*/
public class RevealTransition extends com.aspose.slides.TransitionValueBase implements IRevealTransition {
    /**
     * This defaults to false, and direction defaults to 0.
     */
    private boolean throughBlack;
    private int direction;

    RevealTransition(int soundType) {
        super(soundType);
    }

    /**
     * The cast throws ClassCastException for other IRevealTransition implementations. valueEquals
     * checks the class before calling this method. Type, direction and the through-black flag must
     * all match.
     */
    final boolean isEqualTo(IRevealTransition other) {
        if (other == null)
            return false;

        RevealTransition revealTransition = (RevealTransition)other;

        return this.type == revealTransition.type && this.direction == revealTransition.direction && this.throughBlack == revealTransition.throughBlack;
    }

    @Override
    boolean valueEquals(ITransitionValueBase other) {
        if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(other, RevealTransition.class))
            return isEqualTo((IRevealTransition)other);
        else
            return false;
    }

    /**
     *  Gets the direction of the reveal transition.
    */ 
    @Override
    public final int getDirection() {
        return this.direction;
    }

    /**
     *  Get flag indicating if the reveal transition should play through black.
     *  <br> Default value is {@code false}
    */ 
    @Override
    public final boolean getThroughBlack() {
        return this.throughBlack;
    }

    /**
     *  Sets the direction of the reveal transition.
    */ 
    @Override
    public final void setDirection(int value) {
        this.direction = value;
    }

    /**
     *  Sets flag indicating if the reveal transition should play through black.
     *  <br> Default value is {@code false}
    */ 
    @Override
    public final void setThroughBlack(boolean value) {
        this.throughBlack = value;
    }

}
