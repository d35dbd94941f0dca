/*
 * Image part type for pictures of unrecognized format, with a generic content type and extension.
 */
package com.aspose.slides.internal.opc;

public class UnknownImageType extends ImageType {
	@Override
    public String getContentType() {
        return "image/unknown";
    }

	@Override
	public String getExtension() {
        return "image";
    }
}
