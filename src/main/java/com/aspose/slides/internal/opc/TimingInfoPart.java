/*
 * Describes the presentation timing-info part. It links through the officeDocument relationship
 * type and uses a schema set loaded once from a single empty extension name. All three constants
 * are created when the class loads and are shared by every instance, so each getter returns the
 * same object every time.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class TimingInfoPart extends MarkupNamespaceBase {
    public static final RelationshipType officeDocumentRelationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    public static final String[] timingInfoExtensions = new String[]{""};
    public static final SchemaSet timingInfoExtensionInfo = PartContentType.loadSchema(timingInfoExtensions);


    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml";
    }


    @Override
    public RelationshipType getRelationshipType() {
        return officeDocumentRelationshipType;
    }


    @Override
    public SchemaSet getSchema() {
        return timingInfoExtensionInfo;
    }
}
