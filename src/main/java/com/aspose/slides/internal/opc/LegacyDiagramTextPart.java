/*
 * Describes a non-XML legacy diagram text part: its content type, its relationship type, and that
 * it is not embeddable.
 */
package com.aspose.slides.internal.opc;

public class LegacyDiagramTextPart extends NonXmlPartType {
    @Override
    public String getContentType() {
        return "application/vnd.ms-office.legacyDiagramText";
    }

    @Override
    public boolean isEmbeddable() {
        return false;
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    /**
     * Every instance returns this one static object from getRelationshipType.
     */
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");
}
