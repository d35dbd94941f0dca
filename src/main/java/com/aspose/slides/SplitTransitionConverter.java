/*
 * Copies a split transition's direction and orientation to and from ODF direction attributes, one
 * method for each way of conversion.
 */
package com.aspose.slides;

public class SplitTransitionConverter
{
	public static void readSplitTransition(ISplitTransition slideTimingTransition, com.aspose.slides.internal.odf.DirectionAttributes transitionProperties)
	{
		if (transitionProperties == null)
			return;

		slideTimingTransition.setDirection(transitionProperties.getDirection());
		slideTimingTransition.setOrientation(transitionProperties.getOrientation());
	}

	/**
	 * Unlike the read path, there is no null check here, so both arguments must be non-null.
	 */
	public static void writeSplitTransition(ISplitTransition slideTimingTransition,
			com.aspose.slides.internal.odf.DirectionAttributes transitionProperties)
	{
		transitionProperties.setDirection(slideTimingTransition.getDirection());
		transitionProperties.setOrientation(slideTimingTransition.getOrientation());
	}
}
