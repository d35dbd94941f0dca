/*
 * Common base for image parts. Every image kind shares one image relationship type, and each
 * subclass supplies its own content type and file extension.
 */
package com.aspose.slides.internal.opc;

public abstract class ImageType extends AbstractOpcPart {
	public static final RelationshipType imageRelationshipType =
			new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

	@Override
	public RelationshipType getRelationshipType() {
		return imageRelationshipType;
	}

	/**
	 * Each subclass returns a bare extension with no leading dot, for example png or jpeg.
	 */
	public abstract String getExtension();
}
