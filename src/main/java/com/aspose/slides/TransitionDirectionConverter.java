/*
 * Copies a transition's direction from a ShowDirection, doing nothing if it is null, and writes
 * the direction back into one when saving.
 */
package com.aspose.slides;

public class TransitionDirectionConverter
{
	public static void readTransitionDirection(IInOutTransition transition, com.aspose.slides.internal.odf.ShowDirection sd)
	{
		if (sd == null)
		{
			return;
		}
		transition.setDirection(sd.getDir());
	}

	public static void writeTransitionDirection(IInOutTransition transition, com.aspose.slides.internal.odf.ShowDirection sd)
	{
		sd.setDir(transition.getDirection());
	}
}
