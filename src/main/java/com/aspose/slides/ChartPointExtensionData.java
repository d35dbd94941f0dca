/*
 * Holds extension data for a single chart point: a picture format extension list, extension shape
 * properties and bubble picture options. The point and format serializers fill these fields on
 * read and copy them back on write.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionListElement2;
import com.aspose.slides.internal.odf.PictureOptions;

public class ChartPointExtensionData extends ChartLayoutBase {
	/**
	 * Set by loadPointFormat and written back by applyPointFormat.
	 */
	private ExtensionListElement2 pictureFormat;
	private ExtensionCollection shapeProperties;
	/**
	 * Picture options of the dPt element, restored by writePointExtras.
	 */
	private PictureOptions bubbleData;

	ChartPointExtensionData() {
	}

	public final PictureOptions getBubbleData() {
		return bubbleData;
	}

	public final void setShapeProperties(ExtensionCollection value) {
		shapeProperties = value;
	}

	public final void setBubbleData(PictureOptions value) {
		bubbleData = value;
	}

	public final void setPictureFormat(ExtensionListElement2 value) {
		pictureFormat = value;
	}

	public final ExtensionListElement2 getPictureFormat() {
		return pictureFormat;
	}

	public final ExtensionCollection getShapeProperties() {
		return shapeProperties;
	}
}
