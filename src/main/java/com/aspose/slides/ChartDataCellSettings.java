/*
 * Holds seven extension collections for a data cell's fill, border, font, number format,
 * alignment, protection and style. Each is replaced by its setter as given, with no checks, and
 * the package-private constructor limits creation to this package.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class ChartDataCellSettings extends ChartLayoutBase {
	private ExtensionCollection fill;
	private ExtensionCollection border;
	private ExtensionCollection font;
	private ExtensionCollection numberFormat;
	private ExtensionCollection alignment;
	private ExtensionCollection protection;
	private ExtensionCollection style;

	ChartDataCellSettings() {
	}

	public void setFill(ExtensionCollection value) {
		fill = value;
	}

	public void setBorder(ExtensionCollection value) {
		border = value;
	}

	public void setFont(ExtensionCollection value) {
		font = value;
	}

	public void setNumberFormat(ExtensionCollection value) {
		numberFormat = value;
	}

	public void setAlignment(ExtensionCollection value) {
		alignment = value;
	}

	public void setProtection(ExtensionCollection value) {
		protection = value;
	}

	public void setStyle(ExtensionCollection value) {
		style = value;
	}
}
