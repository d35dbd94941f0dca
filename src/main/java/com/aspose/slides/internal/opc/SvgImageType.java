/*
 * Image part type for SVG vector images, including whether the format is preferred.
 */
package com.aspose.slides.internal.opc;

public class SvgImageType extends ImageType {
	@Override
    public String getContentType() {
        return "image/svg+xml";
    }

	/**
	 * Reports SVG as not preferred, overriding the inherited answer.
	 */
	@Override
	public boolean isPreferredFormat() {
        return false;
    }

	@Override
	public String getExtension() {
        return "svg";
    }
}
