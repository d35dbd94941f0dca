/*
 * Image part type for PICT pictures, giving their content type and extension.
 */
package com.aspose.slides.internal.opc;

public class PictImageType extends ImageType {

	@Override
	public String getContentType() {
		return "image/pict";
	}

	@Override
	public String getExtension() {
		return "pict";
	}
}
