/*
 * Slide layout part, with its PresentationML content type and slideLayout relationship type; the
 * slide schema comes from SlidePartBase.
 */
package com.aspose.slides.internal.opc;

public class SlideLayoutPart extends SlidePartBase {
    /**
     * One instance, shared by every layout part and returned on each getRelationshipType call.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/slideLayout");

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

}
