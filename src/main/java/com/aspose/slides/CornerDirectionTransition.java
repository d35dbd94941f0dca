/*
 * A transition value with a corner direction, where equality requires both the same transition
 * type and the same direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

/// <summary>
/// Corner direction transition effect.
/// </summary>
public class CornerDirectionTransition extends TransitionValueBase implements ICornerDirectionTransition {

    CornerDirectionTransition(int value) {
        super(value);
    }

    private int direction;


    /**
     * Casts to the concrete class, so the argument must be a CornerDirectionTransition. A null
     * argument gives false.
     */
    final boolean equalsTransition(ICornerDirectionTransition transition) {
        if (transition == null)
            return false;
        CornerDirectionTransition other = (CornerDirectionTransition) transition;
        return transitionType == other.transitionType && this.direction == other.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase obj) {
        // Checks the runtime type first, so equalsTransition's cast only receives
        // CornerDirectionTransition instances. Any other type is unequal.
        if (TypeHelper.isInstanceOf(obj, CornerDirectionTransition.class)) {
            return this.equalsTransition((ICornerDirectionTransition) obj);
        } else {
            return false;
        }
    }

    /// <summary>
    /// Effect direction.
    /// </summary>
    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final void setDirection(int value) {
        direction = value;
    }
}
