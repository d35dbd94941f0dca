/*
 * Copies the eight-direction value between transition options and a text-direction element;
 * applying skips a null element, while storing needs one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TextDirectionElement;

public class TransitionHelper {
	public static void applyDirection(IEightDirectionTransition options, TextDirectionElement node) {
		if (node == null) {
			return;
		}

		options.setDirection(node.getDirection());
	}

	public static void storeDirection(IEightDirectionTransition options, TextDirectionElement node) {
		node.setDirection(options.getDirection());
	}
}
