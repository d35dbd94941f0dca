/*
 * Describes a slide XML part by its content type and the slide relationship type, which every
 * instance shares through a static field.
 */
package com.aspose.slides.internal.opc;

public class SlidePart extends SlidePartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/slide");

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

}
