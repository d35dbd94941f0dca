/*
 * Image part type for PNG pictures, including whether the format is preferred.
 */
package com.aspose.slides.internal.opc;

public class PngImageType extends ImageType {
	@Override
    public String getContentType() {
        return "image/png";
    }

	/**
	 * Reports PNG as not preferred, in line with GIF, JPEG, SVG and TIFF.
	 */
	@Override
    public boolean isPreferredFormat() {
        return false;
    }

	@Override
	public String getExtension() {
        return "png";
    }
}
