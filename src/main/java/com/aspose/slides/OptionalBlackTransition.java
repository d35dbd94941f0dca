/*
 * Holds a slide transition value made of a transition type and a fromBlack flag.
 * equalsTransitionValue accepts only OptionalBlackTransition instances and then compares both the
 * type and the flag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class OptionalBlackTransition extends TransitionValueBase implements IOptionalBlackTransition
{
	private boolean fromBlack = false;

	OptionalBlackTransition(int transitionType)
	{
		super(transitionType);
	}

	/**
	 * The argument is cast to OptionalBlackTransition, so callers pass only that class, as
	 * equalsTransitionValue checks before calling.
	 */
	final boolean equalsOptionalBlack(IOptionalBlackTransition value)
	{
		if (value == null) return false;

		OptionalBlackTransition valObj = (OptionalBlackTransition)value;

		return this.transitionType == valObj.transitionType &&
			   this.fromBlack == valObj.fromBlack;
	}

	@Override
	boolean equalsTransitionValue(ITransitionValueBase value)
	{
		if (TypeHelper.isInstanceOfType(value, OptionalBlackTransition.class))
			return this.equalsOptionalBlack((IOptionalBlackTransition)value);
		else
			return false;
	}

	@Override
	public final boolean getFromBlack()
	{
		return fromBlack;
	}

	@Override
	public final void setFromBlack(boolean value)
	{
		this.fromBlack = value;
	}
}
