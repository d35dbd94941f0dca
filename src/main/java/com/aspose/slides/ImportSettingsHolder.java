/*
 * Extends BackgroundHolderBase with one import-settings container, which starts null, is stored by
 * the setter and is returned as is by the getter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.ContainerBase;

public class ImportSettingsHolder extends BackgroundHolderBase {
	private ContainerBase importSettings;

	ImportSettingsHolder(ShapeReader owner) {
		super(owner);
	}

	final ContainerBase getImportSettings() {
		return importSettings;
	}

	final void setImportSettings(ContainerBase importSettings) {
		this.importSettings = importSettings;
	}
}
