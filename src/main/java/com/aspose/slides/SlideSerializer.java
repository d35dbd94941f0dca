/*
 * Moves a slide's common data between the model and the serialized form. On load, the background
 * and shape tree are read first; then, in order, the next shape id is set from the highest id
 * read, pending shapes get ids, pending placeholders get indexes, connectors are bound to their
 * start and end shapes, and the name and extras are applied. On save, the shape tree, background,
 * name, controls, custom data and extensions are written, plus a VML drawing part when legacy
 * shapes were collected. Load works against an OleSerializationContext and save against an
 * OleSerializationContextV2, and each phase relies on the maps the shape-tree step filled in the
 * context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.packaging.PartNaming;
import com.aspose.slides.internal.packaging.VmlDrawingRelationType;
import com.aspose.slides.internal.odf.CommonSlideData;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionUtil;
import com.aspose.slides.internal.odf.NonVisualConnectorProperties;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.UInt32Helper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class SlideSerializer {
    /**
     * Looks up the creationId element inside the extension whose URI is the fixed value below,
     * matched by local name in the given namespace.
     */
    private static XmlElement getCreationIdExt(ExtensionCollection extensionCollection) {
        return findExtensionElement(extensionCollection, "creationId", "{BB962C8B-B14F-4D97-AF65-F5344CB8AC3E}",
                "http://schemas.microsoft.com/office/powerpoint/2010/main");
    }

    private static XmlElement findExtensionElement(ExtensionCollection extensionCollection, String localName,
                                                   String extensionUri, String ns) {
        // Null covers a null or empty collection, a missing extension document and a document
        // without a root element.
        if (extensionCollection == null || extensionCollection.getExtensions().length == 0)
            return null;

        final XmlDocument document = ExtensionUtil.findDocument(extensionCollection, extensionUri);
        return document == null || document.getDocumentElement() == null
                ? null
                : (XmlElement) XmlSelector.findElement(document.getDocumentElement(), localName, ns);
    }

    /**
     * A null data object loads nothing, not even the name.
     */
    public static void loadSlideState(IBaseSlide slide, CommonSlideData data, OleSerializationContext context) {
        if (data == null)
            return;

        BackgroundUtil.readBackground(slide.getBackground(), data.getBackground(), context.getResources());
        ShapeTreeReader.readGroupShape(slide.getShapes().getParentGroup(), data.getShapeTree(), context);

        // Shape-id keys are strings; any key that fails unsigned 32-bit parsing counts as 0, so it
        // never raises the maximum.
        long maxShapeId = 0;
        for (String targetShapeIdStr : context.getShapesById().getKeys()) {
            long[] shapeIdOut = new long[1];
            long targetShapeId = UInt32Helper.tryParse(targetShapeIdStr, shapeIdOut) ? shapeIdOut[0] : 0;
            // Compares as unsigned 32-bit values; with keys "3", "7" and "x" the maximum is 7, so
            // the next shape id becomes 8, and a maximum of 0xFFFFFFFF wraps the next id to 0.
            if ((maxShapeId & 0xFFFFFFFFL) < (targetShapeId & 0xFFFFFFFFL)) {
                maxShapeId = targetShapeId;
            }
        }

        ((BaseSlide) slide).setNextShapeId((maxShapeId & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL, false);
        // Runs after setNextShapeId, so the components the shape-tree step left pending take their
        // ids through allocateShapeId and are then registered under the string form of that id.
        for (ISlideComponent slideComponent : context.getPendingComponents()) {
            if (TypeHelper.isInstanceOf(slideComponent, Shape.class)) {
                Shape autoShape = (Shape) slideComponent;

                autoShape.allocateShapeId();
                context.registerShape(
                        XmlConvert.toString(autoShape.getShapeIdHolder().getShapeId()),
                        slideComponent);
            }
        }

        // Clearing keeps these components from being given ids again on a later pass.
        context.getPendingComponents().clear();

        if (context.getPendingPlaceholders().size() > 0) {
            // Masters number new placeholders after the highest existing index, skipping the
            // 0xFFFFFFFF key; with keys 1, 4 and 0xFFFFFFFF, two pending placeholders get 5 and 6.
            if (TypeHelper.isInstanceOf(slide, MasterSlide.class)
                    || TypeHelper.isInstanceOf(slide, MasterNotesSlide.class)
                    || TypeHelper.isInstanceOf(slide, MasterHandoutSlide.class)) {
                long maxIdx = 0;
                for (long idx : context.getPlaceholdersByIndex().getKeys()) {
                    if ((maxIdx & 0xFFFFFFFFL) < (idx & 0xFFFFFFFFL) && (idx & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
                        maxIdx = idx;
                    }
                }

                // Each placeholder is given its index before it is added, so it is stored under
                // its new index key.
                for (IPlaceholder pl : context.getPendingPlaceholders().toArray(new IPlaceholder[0])) {
                    final Placeholder placeholder = (Placeholder) pl;

                    placeholder.assignIndex(++maxIdx);
                    context.addPlaceholder(
                            placeholder.getIndexKey(), placeholder);
                }

                context.getPendingPlaceholders().clear();
            } else if (TypeHelper.isInstanceOf(slide, LayoutSlide.class)
                    || TypeHelper.isInstanceOf(slide, NotesSlide.class)) {
                // For layouts and notes, the maximum ignores the 0xFFFFFFFF key and any entry
                // whose placeholder index is 10, 11 or 12, so those indexes are reserved for the
                // object-type branch below.
                long maxIdx = 0;
                for (KeyValuePair<Long, IPlaceholder> entry : context.getPlaceholdersByIndex()) {
                    final long objIdx = entry.getKey();
                    IPlaceholder phContainer = entry.getValue();
                    if ((maxIdx & 0xFFFFFFFFL) < (objIdx & 0xFFFFFFFFL)
                            && (objIdx & 0xFFFFFFFFL) != 0xFFFFFFFFL
                            && (phContainer.getIndex() & 0xFFFFFFFFL) != 10
                            && (phContainer.getIndex() & 0xFFFFFFFFL) != 11
                            && (phContainer.getIndex() & 0xFFFFFFFFL) != 12) {
                        maxIdx = objIdx;
                    }
                }

                // Indexes for placeholder types 4, 5 and 6 start at 10 and move past any index
                // already in the map.
                long newObjectIdx = 10;

                for (IPlaceholder pl : context.getPendingPlaceholders()) {
                    final Placeholder placeholder = (Placeholder) pl;
                    // Sequential numbering jumps over 10 to 12: with existing keys 1 and 9, a
                    // pending placeholder of another type gets 13, a type-4 one gets 10, and one
                    // more of another type gets 14.
                    if ((maxIdx & 0xFFFFFFFFL) == 9) {
                        maxIdx = 12;
                    }

                    if (placeholder.getType() == 4
                            || placeholder.getType() == 6
                            || placeholder.getType() == 5) {
                        // Only the map is checked; the post-increment keeps indexes assigned
                        // earlier in this loop distinct as well.
                        while (context.getPlaceholdersByIndex().containsKey(newObjectIdx))
                            newObjectIdx++;
                        placeholder.assignIndex(newObjectIdx++);
                    } else {
                        placeholder.assignIndex(++maxIdx);
                    }

                    // Registered with false, unlike the master branch, which uses addPlaceholder.
                    context.registerPlaceholder(
                            placeholder.getIndexKey(), placeholder, false);
                }

                context.getPendingPlaceholders().clear();
            }
        }

        // Each entry pairs a Connector with the non-visual properties read for it; a pending
        // interruption request stops the loop before the next connector.
        for (Object entry : context.getConnectors()) {
            final KeyValuePair item = (KeyValuePair) entry;
            context.getResources().getInterruptionToken().throwIfInterruptionRequested();
            Connector connector = (Connector) item.getKey();
            NonVisualConnectorProperties cxnProps = (NonVisualConnectorProperties) item.getValue();

            // A connection end is bound only when its shape id is among the shapes read and its
            // site index is below that shape's connection-site count; otherwise that end is left
            // as it is.
            if (cxnProps.getStCxn() != null) {
                final String targetShapeId = XmlConvert.toString(cxnProps.getStCxn().getShapeId());
                if (context.getShapesById().containsKey(targetShapeId)) {
                    final IShape shapeConnectTo = (IShape) context.getShapesById().get_Item(targetShapeId);
                    final long idx = cxnProps.getStCxn().getSiteIndex();
                    if ((idx & 0xFFFFFFFFL) >= 0 && (idx & 0xFFFFFFFFL) < shapeConnectTo.getConnectionSiteCount()) {
                        connector.setStartShapeInternal(shapeConnectTo);
                        connector.setStartSiteIndexInternal(idx);
                    }
                }
            }

            if (cxnProps.getEndCxn() != null) {
                final String targetShapeId = XmlConvert.toString(cxnProps.getEndCxn().getShapeId());
                if (context.getShapesById().containsKey(targetShapeId)) {
                    final IShape shapeConnectTo = (IShape) context.getShapesById().get_Item(targetShapeId);
                    final long idx = cxnProps.getEndCxn().getSiteIndex();
                    if ((idx & 0xFFFFFFFFL) >= 0 && (idx & 0xFFFFFFFFL) < shapeConnectTo.getConnectionSiteCount()) {
                        connector.setEndShapeInternal(shapeConnectTo);
                        connector.setEndSiteIndexInternal(idx);
                    }
                }
            }

            // Called for every connector, whether or not either end was bound.
            connector.updateConnection();
        }

        // The name is set after shapes and connectors are resolved, and before the extras, which
        // also read the creation id.
        slide.setName(data.getName());

        loadSlideExtras(slide, data, context);
    }

    /**
     * The shape tree is written before the background; master slides do not have their name
     * written into the data.
     */
    public static void saveSlideState(IBaseSlide slide, CommonSlideData data, OleSerializationContextV2 context) {
        final PartRegistry reg = context.getPartRegistry();

        ShapeTreeReader.writeGroupShape(slide.getShapes().getParentGroup(), data.getShapeTree(), context, null);

        BackgroundUtil.writeBackground(slide.getBackground(), data.getOrCreateBackground(), reg);

        if (!TypeHelper.isInstanceOf(slide, MasterSlide.class))
            data.setName(slide.getName());

        saveSlideExtras(slide, data, context);
    }

    /**
     * Reads the creation id only when the extension element exists; its val attribute is parsed as
     * an unsigned 32-bit value.
     */
    static void loadSlideTransition(IBaseSlide slide, ExtensionCollection extensionCollection,
                                    OleSerializationContext context) {
        final XmlElement el = getCreationIdExt(extensionCollection);
        if (el != null) {
            final String id = el.getAttribute("val");
            ((BaseSlide) slide).setCreationId(UInt32Helper.parse(id));
        }
    }

    /**
     * Controls are imported first, custom data is read only while the resources are not marked
     * completed, and the raw extension list is kept in SlideInfo's layout data so the save path
     * can merge it back.
     */
    private static void loadSlideExtras(IBaseSlide slide, CommonSlideData data, OleSerializationContext context) {
        final SlideInfo slideInfo = ((BaseSlide) slide).getSlideInfo();
        final PresentationResources reg = context.getResources();

        ControlCollectionUtil.importControls(slide.getControls(), data.getControls(), context);

        if (!reg.isCompleted()) {
            CustomDataSerializer.deserializeCustomData(slide.getCustomData(), data.getCustomData(), reg);
        }

        slideInfo.setLayoutData(data.getExtensions());
        loadSlideTransition(slide, data.getExtensions(), context);

        // Only the first VML drawing relationship of the slide's own part is read.
        final com.aspose.slides.internal.opc.Relationship[] vmlDrawingRelations = reg.getRelationships()
                .getByType(VmlDrawingRelationType.INSTANCE);
        // Without a VML drawing relationship there are no legacy shapes to read.
        if (vmlDrawingRelations.length > 0) {
            PackagePart2 part = vmlDrawingRelations[0].getTargetPart();

            ShapeTreeWriter writer = new ShapeTreeWriter(part, reg);
            writer.readVmlDrawing(slide, context);
        }
    }

    /**
     * The counterpart of loadSlideExtras: it exports controls and custom data and merges back the
     * extensions kept in SlideInfo.
     */
    private static void saveSlideExtras(IBaseSlide slide, CommonSlideData data, OleSerializationContextV2 context) {
        final SlideInfo slideInfo = ((BaseSlide) slide).getSlideInfo();
        final PartRegistry reg = context.getPartRegistry();

        ControlCollectionUtil.exportControls(slide.getControls(), data.getOrCreateControls(), context);

        CustomDataSerializer.serializeCustomData(slide.getCustomData(), data.getOrCreateCustomData(), reg);

        // Legacy registries skip the extension merge, so extensions kept from load are not written
        // for them.
        if (!context.getPartRegistry().isLegacy())
            data.getOrCreateExtensions().merge(slideInfo.getLayoutData());

        // A VML drawing part is created only when the shape-tree writer collected legacy shapes;
        // its file number comes from the registry counter, which fills the {0} placeholder in the
        // part name.
        if (context.getLegacyShapes().size() > 0) {
            final PackagePart2 drawingPart = reg.getContext().createPart(
                    "/ppt/drawings/vmlDrawing{0}.vml", new PartNaming.NextNumberDelegate() {
                        @Override
                        public int invoke() {
                            return reg.getNextVmlDrawingFileNumber();
                        }

                        @Override
                        public String getDelegateId() {
                            // The id joins the registry's identity hash with a fixed method name,
                            // so delegates built for different registries have different ids.
                            return System.identityHashCode(reg) + "Aspose.Slides.PptxSerialization."
                                    + "PptxSerializationContext." + "GetNextVmlDrawingFileNumber()";
                        }
                    }, new VmlDrawingRelationType());
            ShapeTreeWriter writer = new ShapeTreeWriter(drawingPart, reg);

            writer.writeVmlDrawing(context);
            // The new part is recorded in the registry's list of VML drawing parts.
            reg.getVmlDrawingParts().add(drawingPart);
        }
    }
}
