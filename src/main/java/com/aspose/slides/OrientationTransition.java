/*
 * Holds a slide transition value made of a transition type and a direction byte.
 * equalsTransitionValue accepts only OrientationTransition instances and then compares both the
 * type and the direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class OrientationTransition extends TransitionValueBase implements IOrientationTransition
{
	private byte direction;

	OrientationTransition(int transitionType)
	{
		super(transitionType);
	}

	/**
	 * The argument is cast to OrientationTransition, so callers pass only that class, as
	 * equalsTransitionValue checks before calling.
	 */
	final boolean equalsOrientation(IOrientationTransition value)
	{
		if (value == null) return false;

		OrientationTransition valObj = (OrientationTransition)value;

		return this.transitionType == valObj.transitionType &&
			   this.direction == valObj.direction;
	}

	@Override
	boolean equalsTransitionValue(ITransitionValueBase value)
	{
		if (TypeHelper.isInstanceOfType(value, OrientationTransition.class))
			return this.equalsOrientation((IOrientationTransition)value);
		else
			return false;
	}

	@Override
	public final byte getDirection()
	{
		return direction;
	}

	@Override
	public final void setDirection(byte value)
	{
		this.direction = value;
	}


}
