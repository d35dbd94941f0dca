/*
 * Loads a SmartArt from a graphic frame and saves it back as a set of diagram package parts.
 * Reading resolves the frame's colors, data, layout and quick-style relationship ids through the
 * current resources and fills one shared SmartArtContext. It optionally reads a drawing part, then
 * applies background and line formatting while the data part's relationships temporarily stand in
 * for the caller's. Writing picks one free numeric suffix for all five part names and writes each
 * part through its serializer. It then records each part's relationship id in the frame's diagram
 * references. Both directions swap a relationship collection in and back out around the steps that
 * resolve relationships.
 */
package com.aspose.slides;

public class SmartArtPersistence {

    /**
     * Returns null only when frame is null. Otherwise, every relationship id in the frame must
     * resolve, because getById results are dereferenced without checks except for the drawing
     * lookup.
     */
    public static SmartArt readSmartArt(IShapeCollection parent, com.aspose.slides.internal.odf.GraphicFrame frame, OleSerializationContext context) {
        if (frame == null)
            return null;

        // The one-element array lets the anonymous GetEffectFormat and GetLineFormat classes below
        // reach the SmartArt, since they may only capture effectively final locals.
        final SmartArt[] art = new SmartArt[1];
        art[0] = ((ShapeCollection) parent).createSmartArt();

        SmartArtContext smartArtCtx = art[0].getSmartArtContext();
        ShapeAttributeUpdater.extractAttributes(art[0], frame, context);
        PresentationResources resources = context.getResources();
        com.aspose.slides.internal.odf.DiagramDataRefs relations = frame.getGraphic().getGraphicData().getDiagramRelIds();
        com.aspose.slides.internal.opc.RelationshipCollection mainCollection = null;

        // Parts are loaded in a fixed order: colors, data, layout, quick style. Each one resolves
        // its id through resources.getRelationships(), which at this point is still the caller's
        // collection.
        String colorsTmplId = relations.getColorsRelId();
        com.aspose.slides.internal.opc.PackagePart2 colorsPckPart = resources.getRelationships().getById(colorsTmplId).getTargetPart();
        ColorsSerializer colorsContentLoader = new ColorsSerializer(colorsPckPart, resources);
        colorsContentLoader.readColors(smartArtCtx);

        String mainPckPartName = relations.getDataRelId();
        com.aspose.slides.internal.opc.PackagePart2 mainPckPart = resources.getRelationships().getById(mainPckPartName).getTargetPart();
        DataModelSerializer mainContentLoader = new DataModelSerializer(mainPckPart, resources);
        mainContentLoader.readDataModel(smartArtCtx);

        // Kept so the formatting steps below can resolve ids relative to the data part instead of
        // the caller's part.
        mainCollection = mainPckPart.getRelationships();

        String layoutTmplPckName = relations.getLayoutRelId();
        com.aspose.slides.internal.opc.PackagePart2 layoutTmplPckPart = resources.getRelationships().getById(layoutTmplPckName).getTargetPart();
        LayoutSerializer layoutTmplContentLoader = new LayoutSerializer(layoutTmplPckPart, resources);
        layoutTmplContentLoader.readLayout(smartArtCtx);

        String quickStylePckName = relations.getQuickStyleRelId();
        com.aspose.slides.internal.opc.PackagePart2 quickStylePckPart = resources.getRelationships().getById(quickStylePckName).getTargetPart();
        QuickStyleSerializer quickStyleContentLoader = new QuickStyleSerializer(quickStylePckPart, resources);
        quickStyleContentLoader.readQuickStyle(smartArtCtx);

        // Dereferences the formatting model unguarded, so one of the loaders above must have put
        // it into the context.
        com.aspose.slides.internal.odf.DiagramExtension xdiagram = com.aspose.slides.internal.odf.DiagramExt
                .getDiagramExt(smartArtCtx.getFormatting().getExtensionList());

        com.aspose.slides.ms.System.Xml.XmlElement dataModelExt = null;
        if (xdiagram != null) {
            dataModelExt = (com.aspose.slides.ms.System.Xml.XmlElement) XmlSelector.selectElement(
                    xdiagram.getDocument().getDocumentElement(), "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
        }

        if (dataModelExt != null) {
            // The drawing part's id comes from the extension element and is looked up in the
            // caller's relationships. The checks that follow skip the drawing silently when the
            // relationship or its target is missing, or when its content type is not a diagram
            // drawing.
            String drawingPckPartId = dataModelExt.getAttribute("");
            com.aspose.slides.internal.opc.Relationship rel = resources.getRelationships().getById(drawingPckPartId);
            if (rel != null) {
                com.aspose.slides.internal.opc.PackagePart2 drawingPckPart = rel.getTargetPart();
                if (drawingPckPart != null) {
                    if (com.aspose.slides.internal.runtime.TypeHelper.isOfType(drawingPckPart.getContentType(),
                            com.aspose.slides.internal.opc.DiagramDrawingContentType.class)) {
                        DrawingSerializer drawingContentLoader = new DrawingSerializer(drawingPckPart, resources);
                        drawingContentLoader.readDrawing(smartArtCtx, context);
                    }
                }
            }

            // place the SmartArt into the group shape of the diagram drawing
            IGroupShape gr = smartArtCtx.getGroupShape();
            ((GroupShape) gr).getShapeCollection().addSmartArt(art[0]);

        }

        // Between the swap and the restore, the fill, effect, line and loadFromResources calls
        // resolve references against the data part's relationships. The previous collection is put
        // back before returning.
        com.aspose.slides.internal.opc.RelationshipCollection prevCollection = resources.getRelationships();
        resources.setRelationships(mainCollection);

        // Fill is read only when both the background and its fill exist, and effect only when the
        // background and its effect exist. A missing background skips both.
        if (smartArtCtx.getFormatting().getBackground() != null) {
            if (smartArtCtx.getFormatting().getBackground().getFill() != null) {
                FillFormatSerialization.readFillFormat(art[0].getFillFormat(),
                        smartArtCtx.getFormatting().getBackground().getFill(), resources);
            }

            if (smartArtCtx.getFormatting().getBackground().getEffect() != null) {
                EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
                    @Override
                    public IEffectFormat invoke() {
                        return art[0].getEffectFormatInternal();
                    }
                }, smartArtCtx.getFormatting().getBackground().getEffect(), resources);
            }
        }

        // The line reader is not given resources, unlike the fill and effect readers above.
        if (smartArtCtx.getFormatting().getWhole() != null
                && smartArtCtx.getFormatting().getWhole().getLine() != null) {
            LineFormatPPTXSerialization.readLineFormat(new LineFormatPPTXSerialization.GetLineFormat() {
                @Override
                public ILineFormat invoke() {
                    return art[0].getLineFormatInternal();
                }
            }, smartArtCtx.getFormatting().getWhole().getLine());
        }

        art[0].loadFromResources(resources);

        resources.setRelationships(prevCollection);

        return art[0];
    }

    /**
     * Saves through a new PresentationResources built from the context's stored relationships.
     * Parts are written in this order: drawing (only if the context has drawing data), data,
     * layout, quick style, colors. The data, layout, quick-style and colors ids are written into
     * the frame's references.
     */
    public static void writeSmartArt(SmartArt art, com.aspose.slides.internal.odf.GraphicFrame frame, OleSerializationContextV2 context) {
        SmartArtContext smartArtCtx = art.getSmartArtContext();

        PartRegistry registry = context.getRegistry();
        PresentationResources resources = new PresentationResources(art.getPresentation(),
                InterruptionToken.getNone());
        resources.setRelationships(smartArtCtx.getRelationships());

        ShapeAttributeUpdater.applyAttributes(art, frame, registry);

        int index;
        String prefix = "";

        if (context.getRegistry().isLegacy())
            prefix = "";
        else
            prefix = "";

        String drawingPckName, dataPckName, layoutTmplPckName, quickStylePckName, colorsPckName;

        // pick an index for which none of the diagram part names is taken yet
        do {
            // Every candidate name shares this index. For index 3, the drawing name is "/" +
            // prefix + "/diagrams/drawing3.xml", and the other four differ only in the word before
            // the number.
            index = registry.nextBoolean();
            drawingPckName = com.aspose.slides.ms.System.StringUtil.concat("/", prefix, "/diagrams/drawing",
                    com.aspose.slides.ms.System.Int32Helper.toString(index), ".xml");
            dataPckName = com.aspose.slides.ms.System.StringUtil.concat("/", prefix, "/diagrams/data",
                    com.aspose.slides.ms.System.Int32Helper.toString(index), ".xml");
            layoutTmplPckName = com.aspose.slides.ms.System.StringUtil.concat("/", prefix, "/diagrams/layout",
                    com.aspose.slides.ms.System.Int32Helper.toString(index), ".xml");
            quickStylePckName = com.aspose.slides.ms.System.StringUtil.concat("/", prefix, "/diagrams/quickStyle",
                    com.aspose.slides.ms.System.Int32Helper.toString(index), ".xml");
            colorsPckName = com.aspose.slides.ms.System.StringUtil.concat("/", prefix, "/diagrams/colors",
                    com.aspose.slides.ms.System.Int32Helper.toString(index), ".xml");
        } while (registry.getContext().getPart(drawingPckName) != null
                || registry.getContext().getPart(dataPckName) != null
                || registry.getContext().getPart(layoutTmplPckName) != null
                || registry.getContext().getPart(quickStylePckName) != null
                || registry.getContext().getPart(colorsPckName) != null);

        com.aspose.slides.internal.opc.Relationship rel = null;

        // The drawing is written first so that its relationship can be handed to the data model
        // writer. When there is no drawing data, rel stays null for that call.
        if (smartArtCtx.getDrawingData() != null) {
            com.aspose.slides.internal.opc.PackagePart2 drawingContentPart = registry
                    .getContext().createPart(drawingPckName, null,
                            new com.aspose.slides.internal.opc.DiagramDrawingContentType());
            DrawingSerializer drawingContentSaver = new DrawingSerializer(drawingContentPart, registry);
            drawingContentSaver.writeDrawing(smartArtCtx, context);
            rel = registry.getRelationships().addRelationship(drawingContentPart);
        }

        // getOrCreate gives a references object to fill even if the frame had none.
        com.aspose.slides.internal.odf.DiagramDataRefs relations = frame.getGraphic().getGraphicData().diagramRelIdsHolder.getOrCreate();

        com.aspose.slides.internal.opc.PackagePart2 mainContentPart = registry.getContext()
                .createPart(dataPckName, null, new com.aspose.slides.internal.opc.DiagramDataContentType());
        com.aspose.slides.internal.opc.RelationshipCollection prevRel = registry.getRelationships();
        // While the SmartArt saves its own resources, new relationships are added to the data part
        // rather than the outer part. This mirrors the swap in readSmartArt. The restore must
        // happen before addRelationship below, so that the data part is related from the outer
        // part.
        registry.setRelationships(mainContentPart.getRelationships());
        art.saveToRegistry(registry);
        registry.setRelationships(prevRel);

        DataModelSerializer mainContentSaver = new DataModelSerializer(mainContentPart, registry);
        mainContentSaver.writeDataModel(smartArtCtx, rel);
        // rel is reused. After this point it holds the data part's relationship, not the
        // drawing's, and each later part overwrites it again after recording its id.
        rel = registry.getRelationships().addRelationship(mainContentPart);
        relations.setDataRelId(rel.getId());

        com.aspose.slides.internal.opc.PackagePart2 layoutTmplContentPart = registry.getContext()
                .createPart(layoutTmplPckName, null, new com.aspose.slides.internal.opc.DiagramLayoutContentType());
        LayoutSerializer layoutTmplContentSaver = new LayoutSerializer(layoutTmplContentPart, registry);
        layoutTmplContentSaver.writeLayout(smartArtCtx);
        rel = registry.getRelationships().addRelationship(layoutTmplContentPart);
        relations.setLayoutRelId(rel.getId());

        com.aspose.slides.internal.opc.PackagePart2 quickStyleContentPart = registry.getContext()
                .createPart(quickStylePckName, null, new com.aspose.slides.internal.opc.DiagramQuickStyleContentType());
        QuickStyleSerializer quickStyleContentSaver = new QuickStyleSerializer(quickStyleContentPart,
                registry);
        quickStyleContentSaver.writeQuickStyle(smartArtCtx);
        rel = registry.getRelationships().addRelationship(quickStyleContentPart);
        relations.setQuickStyleRelId(rel.getId());

        com.aspose.slides.internal.opc.PackagePart2 colorsPckPart = registry.getContext()
                .createPart(colorsPckName, null, new com.aspose.slides.internal.opc.DiagramColorsContentType());
        ColorsSerializer colorsContentSaver = new ColorsSerializer(colorsPckPart, registry);
        colorsContentSaver.writeColors(smartArtCtx);
        rel = registry.getRelationships().addRelationship(colorsPckPart);
        relations.setColorsRelId(rel.getId());
    }
}
