/*
 * Copies a reveal transition's direction and through-black flag between an IRevealTransition and
 * an ODF thru-block element, reading in apply and writing in write.
 */
package com.aspose.slides;

public class RevealTransitionMapper
{
	public static void applyRevealTransition(IRevealTransition transition,
		com.aspose.slides.internal.odf.ThruBlockElement slideTransition)
	{
		if (slideTransition == null)
			return;

		transition.setDirection(slideTransition.getDir());
		transition.setThroughBlack(slideTransition.getThruBlk());
	}

	/**
	 * Unlike applyRevealTransition, there is no null check, so slideTransition must be non-null.
	 */
	public static void writeRevealTransition(IRevealTransition transition,
		com.aspose.slides.internal.odf.ThruBlockElement slideTransition)
	{
		slideTransition.setDir(transition.getDirection());
		slideTransition.setThruBlk(transition.getThroughBlack());
	}
}
