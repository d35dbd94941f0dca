/*
 * Copies the direction value from an element into a side-direction transition, ignoring a null
 * element, or from the transition back into the element.
 */
package com.aspose.slides;

public class SideDirectionTransitionHelper {
	public static void copyToTransition(ISideDirectionTransition to,
										com.aspose.slides.internal.odf.DirElementData2 srcData) {
		if (srcData == null) {
			return;
		}

		to.setDirection(srcData.getDirValue());
	}

	public static void copyFromTransition(ISideDirectionTransition from,
										  com.aspose.slides.internal.odf.DirElementData2 srcData) {
		srcData.setDirValue(from.getDirection());
	}
}
