/*
 * Carries the parsed SmartArt parts between the serializers that load and save them. Readers such
 * as QuickStyleSerializer fill the fields. SmartArtPersistence then uses the group shape,
 * formatting model and relationships, and SmartArtTemplateLoader clears single fields before
 * reloading them from a template. The class itself adds no logic beyond field access and inherits
 * from TransformPoints.
 */
package com.aspose.slides;

public class SmartArtContext extends TransformPoints {
    /**
     * SmartArtPersistence.readSmartArt casts this to GroupShape and adds the SmartArt to its shape
     * collection, so it must be a GroupShape whenever a dataModelExt element is present.
     */
    private IGroupShape groupShape;
    private com.aspose.slides.internal.odf.Point3 textFrame;
    private com.aspose.slides.internal.odf.ColorsDefElementData colorsDef;
    /**
     * writeSmartArt installs this collection into a fresh PresentationResources before saving, so
     * relationship lookups during the save go through it.
     */
    private com.aspose.slides.internal.opc.RelationshipCollection relationships;
    /**
     * readSmartArt reads the extension list, background and whole-shape line from this model
     * without a null check on the model itself. applyDataModel sets it to null before reloading.
     */
    private com.aspose.slides.internal.odf.DiagramDataModel formatting;
    private com.aspose.slides.internal.odf.LayoutDefElement layoutDef;
    /**
     * Only set by QuickStyleSerializer.readQuickStyle when a styleDef element is found;
     * writeQuickStyle needs it to be non-null.
     */
    private com.aspose.slides.internal.odf.StyleDefinitionElement styleDefinition;
    /**
     * When this is null, writeSmartArt creates no drawing part and passes a null relationship to
     * the data model writer.
     */
    private com.aspose.slides.internal.odf.DiagramDrawingElementData drawingData;

    /**
     * Package-private, so instances are created within this package.
     */
    SmartArtContext() {
    }

    public IGroupShape getGroupShape() {
        return groupShape;
    }

    public com.aspose.slides.internal.odf.Point3 getTextFrame() {
        return textFrame;
    }

    public com.aspose.slides.internal.odf.ColorsDefElementData getColorsDef() {
        return colorsDef;
    }

    public void setGroupShape(IGroupShape value) {
        groupShape = value;
    }

    public void setRelationships(com.aspose.slides.internal.opc.RelationshipCollection value) {
        relationships = value;
    }

    public void setLayoutDef(com.aspose.slides.internal.odf.LayoutDefElement value) {
        layoutDef = value;
    }

    public void setFormatting(com.aspose.slides.internal.odf.DiagramDataModel value) {
        formatting = value;
    }

    public void setStyleDefinition(com.aspose.slides.internal.odf.StyleDefinitionElement value) {
        styleDefinition = value;
    }

    public void setDrawingData(com.aspose.slides.internal.odf.DiagramDrawingElementData value) {
        drawingData = value;
    }

    public void setColorsDef(com.aspose.slides.internal.odf.ColorsDefElementData value) {
        colorsDef = value;
    }

    public void setTextFrame(com.aspose.slides.internal.odf.Point3 value) {
        textFrame = value;
    }

    public com.aspose.slides.internal.opc.RelationshipCollection getRelationships() {
        return relationships;
    }

    public com.aspose.slides.internal.odf.DiagramDataModel getFormatting() {
        return formatting;
    }

    public com.aspose.slides.internal.odf.LayoutDefElement getLayoutDef() {
        return layoutDef;
    }

    public com.aspose.slides.internal.odf.StyleDefinitionElement getStyleDefinition() {
        return styleDefinition;
    }

    public com.aspose.slides.internal.odf.DiagramDrawingElementData getDrawingData() {
        return drawingData;
    }
}
