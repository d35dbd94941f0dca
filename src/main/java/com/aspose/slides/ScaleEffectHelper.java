/*
 * Converts scale animation data between ODF AnimateScaleBehavior nodes and ScaleEffect objects:
 * applyScaleValues reads a node into the effect, and buildScaleAnimation writes the effect into a
 * new "animScale" node. Both cast IScaleEffect to ScaleEffect, so effect must be that
 * implementation.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateScaleBehavior;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.AnimationChildNode;

public class ScaleEffectHelper
{
	/**
	 * From, to and by are each copied only when present, so an absent one keeps the effect's
	 * earlier value; the zoom content flag is always overwritten.
	 */
	public static void applyScaleValues(IScaleEffect effect, AnimateScaleBehavior behavior)
	{
		// check from
		if (behavior.getFrom() != null)
		{
			((ScaleEffect)effect).setFromPoint(new com.aspose.slides.internal.drawing.Span(
				behavior.getFrom().getX(), behavior.getFrom().getY()));
		}

		// check to
		if (behavior.getTo() != null)
		{
			((ScaleEffect)effect).setToPoint(new com.aspose.slides.internal.drawing.Span(
				behavior.getTo().getX(), behavior.getTo().getY()));
		}

		// check by
		if (behavior.getBy() != null)
		{
			((ScaleEffect)effect).setByPoint(new com.aspose.slides.internal.drawing.Span(
				behavior.getBy().getX(), behavior.getBy().getY()));
		}

		// set zoom content
		effect.setZoomContent(behavior.getZoomContents());
	}

	/**
	 * behavior is an out-parameter with at least one slot, and slot 0 receives the new node's
	 * common behavior. A point is written only when both X and Y are numbers, so a from point of
	 * (NaN, 1.5) is skipped.
	 */
	public static void buildScaleAnimation(IScaleEffect effect, AnimationChildNode.NamedValueFactory factory, CommonBehavior[] behavior)
	{
		AnimateScaleBehavior scale = (AnimateScaleBehavior)factory.create("animScale").getValue();

		behavior[0] = scale.getBehavior();

		ScaleEffect scaleEffect = (ScaleEffect)effect;

		// check from value
		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(scaleEffect.getFromPoint().getX())
			&& !com.aspose.slides.ms.System.SingleUtil.isNaN(scaleEffect.getFromPoint().getY()))
		{
			TimeLineConverter.copyTimingSettings(scale.getFromAdder(), scaleEffect.getFromPoint().toPoint());
		}

		// check to value
		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(scaleEffect.getToPoint().getX())
			&& !com.aspose.slides.ms.System.SingleUtil.isNaN(scaleEffect.getToPoint().getY()))
		{
			TimeLineConverter.copyTimingSettings(scale.getToAdder(), scaleEffect.getToPoint().toPoint());
		}

		// check by value
		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(scaleEffect.getByPoint().getX())
			&& !com.aspose.slides.ms.System.SingleUtil.isNaN(scaleEffect.getByPoint().getY()))
		{
			TimeLineConverter.copyTimingSettings(scale.getByAdder(), scaleEffect.getByPoint().toPoint());
		}

		// store zoom content attribute
		scale.setZoomContents(effect.getZoomContent());
	}
}
