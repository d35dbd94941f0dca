/*
 * Slide master part, with its PresentationML content type and slideMaster relationship type; the
 * slide schema comes from SlidePartBase.
 */
package com.aspose.slides.internal.opc;

public class SlideMasterPart extends SlidePartBase {
    /**
     * One instance, shared by every master part and returned on each getRelationshipType call.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/slideMaster");

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

}
