/*
 * Copies direction and pattern from a pattern-fill element into a shred transition, ignoring a
 * null element, or from the transition back into the element.
 */
package com.aspose.slides;

public class ShredTransitionHelper {
	public static void copyToTransition(IShredTransition to, com.aspose.slides.internal.odf.PatternFill from) {
		if (from == null) return;
		to.setDirection(from.getDirection());
		to.setPattern(from.getPattern());
	}
	public static void copyFromTransition(IShredTransition to, com.aspose.slides.internal.odf.PatternFill from) {
		from.setDirection(to.getDirection());
		from.setPattern(to.getPattern());
	}
}
