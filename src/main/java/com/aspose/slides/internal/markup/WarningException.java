/*
 * Carries an IWarningInfo in a package-visible field so code in this package can read it.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.IWarningInfo;

public class WarningException extends com.aspose.slides.exceptions.Exception {
	IWarningInfo warning;

	public WarningException(IWarningInfo warning) {
		this.warning = warning;
	}
}
