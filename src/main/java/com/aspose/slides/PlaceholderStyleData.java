/*
 * Stores a placeholder's visibility flag and extension style collection. ShapePlaceholderHelper
 * writes the flag out as the custom-prompt attribute and the collection as the extension list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class PlaceholderStyleData extends ChartLayoutBase {
	PlaceholderStyleData() {}

    public void setStyle(ExtensionCollection value) {
		style = value;
	}

	public void setVisible(boolean value) {
		visible = value;
	}

	public boolean isVisible() {
		return visible;
	}

	private boolean visible;

	public ExtensionCollection getStyle() {
		return style;
	}

	private ExtensionCollection style;

}
