/*
 * Image part type for TIFF pictures, including whether the format is preferred.
 */
package com.aspose.slides.internal.opc;

public class TiffImageType extends ImageType {
	@Override
    public String getContentType() {
        return "image/tiff";
    }

	/**
	 * Reports TIFF as not preferred, overriding the inherited answer.
	 */
	@Override
    public boolean isPreferredFormat() {
        return false;
    }

	@Override
	public String getExtension() {
        return "tiff";
    }
}
