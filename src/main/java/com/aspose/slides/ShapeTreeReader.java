/*
 * Converts parsed shape-tree elements into a group's child shapes and writes them back. On load,
 * readGroupShape reads the group's own formats, geometry and locks, then passes each child element
 * to readShape, which looks up the element name, the normalized graphic-data URI or the picture's
 * media entry name in knownElements and hands the new shape to a type-specific reader, recursing
 * for nested groups. On save, writeGroupShape writes the group's formats and passes each child to
 * writeShape, which picks the element kind from the shape's runtime type, with writeChart choosing
 * between classic and chart-extension output. Extension data captured on load is parked in the
 * group's GroupShapeState and written back on save.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.odf.AlternateContentElementData;
import com.aspose.slides.internal.odf.AlternateContentPictureElementData;
import com.aspose.slides.internal.odf.AudioCdMedia;
import com.aspose.slides.internal.odf.AudioFileMedia;
import com.aspose.slides.internal.odf.CNvGrpSpPrElementData;
import com.aspose.slides.internal.odf.ContentElementBase;
import com.aspose.slides.internal.odf.ContentPartElement;
import com.aspose.slides.internal.odf.ElementContainer;
import com.aspose.slides.internal.pptx.ElementDataBase;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.GraphicFrame;
import com.aspose.slides.internal.pptx.GraphicFrameProps;
import com.aspose.slides.internal.odf.GroupShapeBase;
import com.aspose.slides.internal.odf.GroupShapeElementData;
import com.aspose.slides.internal.odf.GroupShapeParser;
import com.aspose.slides.internal.odf.GroupShapePropertiesData;
import com.aspose.slides.internal.pptx.IGraphicDataContainer;
import com.aspose.slides.internal.odf.ImagePart;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.PictureElement2;
import com.aspose.slides.internal.odf.PropertyAccessor;
import com.aspose.slides.internal.odf.QuickTimeFileData;
import com.aspose.slides.internal.pptx.ShapeTreeElementData;
import com.aspose.slides.internal.odf.XmlTokenTypeBase;
import com.aspose.slides.internal.utils.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class ShapeTreeReader {
    /**
     * Lookup table whose positions are the case numbers used by the switches in readShape: 0 to 6
     * are shape-tree element names, 7 to 16 graphic-data URIs and 17 to 21 picture media entry
     * names. Inserting or reordering entries shifts every later case; for example "pic" sits at
     * position 5, so moving it breaks case 5.
     */
    private static final NameIndex knownElements = new NameIndex(
            "AlternateContent",
            "sp", "grpSp", "graphicFrame", "cxnSp", "pic", "contentPart",
            "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom",
            "http://schemas.openxmlformats.org/drawingml/2006/table",
            "http://schemas.openxmlformats.org/presentationml/2006/ole",
            "http://schemas.openxmlformats.org/drawingml/2006/chart",
            "http://schemas.microsoft.com/office/drawing/2014/chartex",
            "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex",
            "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex",
            "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex",
            "http://schemas.openxmlformats.org/drawingml/2006/diagram",
            "http://schemas.openxmlformats.org/drawingml/2006/compatibility",
            "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile"
    );
   
    /**
     * In most branches the shape is added to the group's collection here, then read, then
     * returned; the AlternateContent, table, chart, SmartArt and legacy-diagram branches instead
     * hand the group or its collection to a helper and return whatever that helper returns. An
     * element name outside the handled positions throws with the name in the message.
     */
    static IShape readShape(AnimationChildNode element, IGroupShape shape, OleSerializationContext context) {
        // The group's collection is cast to ShapeCollection to reach its add methods, so the group
        // must use that implementation.
        ShapeCollection shapes = (ShapeCollection)shape.getShapes();
        switch (knownElements.indexOf(element.getName())) {
            case 0: {
                // AlternateContent
                return ShapeAlternateContentHelper.readAlternateContent((AlternateContentElementData)element.getValueAsExtends(), shape, context);
            }

            case 1: {
                // sp
                PropertyAccessor elementAccessor = (PropertyAccessor)element.getValueAsExtends();
                AutoShape autoShape = shapes.addAutoShape();
                AutoShapeSerializer.readAutoShape(autoShape, elementAccessor, context);
                autoShape.subscribeSketchChanges();
                return autoShape;
            }

            case 2: {
                // grpSp
                ContentElementBase elementAccessor = (ContentElementBase)element.getValueAsExtends();
                // Nested groups recurse through readGroupShape, which clears the new group's
                // children and reads them in document order.
                GroupShape groopShape = shapes.addGroupShape();
                readGroupShape(groopShape, elementAccessor, context);
                return groopShape;
            }

            case 3: {
                // graphicFrame
                GraphicFrame frame = (GraphicFrame)element.getValueAsExtends();
                // The graphic-data URI is normalized through the namespace context's name index
                // before lookup, so this switch compares against the URI entries at positions 7 to
                // 16; for instance a table URI yields 8.
                switch (knownElements.indexOf(context.getNamespaceContext().getNameIndex().normalize(frame.getGraphic().getGraphicData().getUri()))) {
                    case 7: {
                        // http://schemas.microsoft.com/office/powerpoint/2016/slidezoom
                        ZoomFrame zoomFrame = shapes.addZoomFrame();
                        SlideZoomSerialization.writeZoomFrame(zoomFrame, frame, context);
                        return zoomFrame;
                    }

                    case 8: {
                        // http://schemas.openxmlformats.org/drawingml/2006/table
                        return TableSerializer2.readTable(shapes, frame, context);
                    }

                    case 9: {
                        // http://schemas.openxmlformats.org/presentationml/2006/ole
                        OleObjectFrame oleFrame = shapes.addOleObjectFrame();
                        OleObjectSerializer.applyOleObjectProperties(oleFrame, frame, context);
                        return oleFrame;
                    }

                    case 10: {
                        // http://schemas.openxmlformats.org/drawingml/2006/chart
                        return GraphicFrameSerialization.readGraphicFrame(shapes, frame, context, false);
                    }

                    // Positions 11 to 14 are the four chart-extension namespace variants; they
                    // share one reader and differ from case 10 only by passing true.
                    case 11:
                    case 12:
                    case 13:
                    case 14: {
                        // new chart extensions
                        return GraphicFrameSerialization.readGraphicFrame(shapes, frame, context, true);
                    }

                    case 15: {
                        // Diagram
                        return SmartArtPersistence.readSmartArt(shapes, frame, context);
                    }

                    case 16: {
                        return LegacyDiagramSerialization.readLegacyDiagram(shapes, frame, context);
                    }

                    // Any other graphic-data URI is kept as a GraphicalObject that holds the
                    // frame's graphic container, so writeShape can later copy its URI and data id
                    // back out.
                    default: {
                        GraphicalObject graphicalObject = shapes.addGraphicalObject();
                        ShapeAttributeUpdater.extractAttributes(graphicalObject, frame, context);
                        graphicalObject.getGraphicFrameProps().setGraphicDataContainer(frame.getGraphic());
                        return graphicalObject;
                    }
                }
            }

            case 4: {
                // cxnSp
                ElementContainer elementContainer = (ElementContainer)element.getValueAsExtends();
                Connector connector = shapes.addConnector();
                ConnectorSerializer.saveConnector(connector, elementContainer, context);
                return connector;
            }

            case 5: {
                // pic
                boolean alternateContentPicture = element.getValueAsExtends() instanceof AlternateContentPictureElementData;
                ElementDataBase elementData = element.getValueAsExtends();
                XmlTokenTypeBase pictureElement = alternateContentPicture ? ((AlternateContentPictureElementData)elementData).getFallback()
                        : (XmlTokenTypeBase)elementData;
                IPictureFrame frame;
                // Without a blip or a blip entry the element is a plain picture; with one, the
                // entry's name chooses a media frame.
                if ((pictureElement.getChildNode().getBlip() != null) && (pictureElement.getChildNode().getBlip().getBlipEntry() != null)) {
                    switch (knownElements.indexOf(pictureElement.getChildNode().getBlip().getBlipEntry().getName())) {
                        case 17: {
                            // audioCd
                            AudioCdMedia media = (AudioCdMedia)pictureElement.getChildNode().getBlip().getBlipEntry().getValueAsExtends();
                            frame = AudioFramePPTXSerialization.addAudioCdFrame(shape, media);
                            break;
                        }

                        case 18: {
                            // wavAudioFile
                            EmbedReference media = (EmbedReference)pictureElement.getChildNode().getBlip().getBlipEntry().getValueAsExtends();
                            frame = AudioFramePPTXSerialization.addAudioFileFrame(shape, media, context.getPartRegistry());
                            break;
                        }

                        case 19: {
                            // audioFile
                            AudioFileMedia media = (AudioFileMedia)pictureElement.getChildNode().getBlip().getBlipEntry().getValueAsExtends();
                            frame = AudioFramePPTXSerialization.addAudioFrame(shape, pictureElement, media, context.getPartRegistry());
                            break;
                        }

                        // A videoFile entry may point at audio: when the blip's embed relationship
                        // targets a part already registered among the slide parts, that part is
                        // added as an audio frame; otherwise a video frame is built from the
                        // entry.
                        case 20: {
                            // videoFile
                            ImagePart video = (ImagePart)pictureElement.getChildNode().getBlip().getBlipEntry().getValueAsExtends();
                            AudioFrame audioFrame = null;
                            XmlNode embedNode = AudioFramePPTXSerialization.getEmbedNode(pictureElement.getChildNode().getBlip().getElements());
                            // Each condition must hold in turn: an embed node, its
                            // relationships-namespace embed attribute, a non-empty id, a
                            // resolvable relationship and a registered target part; any failure
                            // leaves audioFrame null.
                            if ((embedNode != null) && embedNode.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                                String embed = embedNode.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                                if (!Strings.isNullOrEmpty(embed)) {
                                    Relationship rel = context.getPartRegistry().getRelationships().getRelationship(embed);
                                    if ((rel != null) && context.getPartRegistry().getSlideParts().containsKey(rel.getTargetPart())) {
                                        audioFrame = shapes.addAudioFrame((IAudio)context.getPartRegistry().getSlideParts().get_Item(rel.getTargetPart()));
                                        if (audioFrame != null) {
                                            // Playback of an audio frame made from a videoFile
                                            // entry starts at position zero.
                                            audioFrame.getMediaOptions().setPlayPosition(0);
                                        }
                                    }
                                }
                            }

                            if (audioFrame != null) {
                                // videoFile refer to the sound, not video
                                frame = audioFrame;
                            } else {
                                frame = VideoFrameExporter.addVideoFrame(shape, pictureElement, video, context.getPartRegistry());
                            }

                            break;
                        }

                        case 21: {
                            // quickTimeFile
                            QuickTimeFileData media = (QuickTimeFileData)pictureElement.getChildNode().getBlip().getBlipEntry().getValueAsExtends();
                            // The frame gets the presentation's no-image picture instead of media
                            // data.
                            frame = shapes.addPictureFrame();
                            frame.getPictureFormat().getPicture().setImage(((ImageCollection)context.getPartRegistry().nextThrow().getImages()).getNoImage());
                            context.getPartRegistry().createMediaPart("Loading of the quickTimeFile media type is not implemented yet.", 1);
                            break;
                        }

                        // Entry names at positions outside 17 to 21, including those matching
                        // shape or URI entries, are rejected with ArgumentOutOfRangeException.
                        default: {
                            throw new ArgumentOutOfRangeException();
                        }
                    }
                } else {
                    frame = shapes.addPictureFrame();
                }

                // Runs after every branch above, so media frames also get the common picture-frame
                // properties from the same element.
                PictureFrameSerialization.readPictureFrame(frame, pictureElement, context);
                return frame;
            }

            case 6: {
                // contentPart
                ContentPartElement customElement = (ContentPartElement)element.getValueAsExtends();
                Ink ink = shapes.addInk();
                InkSerialization.readInk(ink, customElement, context);
                return ink;
            }

            // Names outside positions 0 to 6, including URI and media entries, end here with an
            // exception naming the element.
            default: {
                throw new com.aspose.slides.exceptions.Exception(Strings.concat("Unknown element \"", element.getName(), "\""));
            }
        }
    }

    /**
     * Reads a group from its element: group fill, effect and 3D formats, geometry, placement and
     * locks, then the stored extension collections, then the children, and the group style last. A
     * null element leaves the group unchanged. The shape must be a GroupShape, or the cast throws.
     */
    public static void readGroupShape(final IGroupShape shape, ContentElementBase contentElement, final OleSerializationContext context) {
        if (contentElement == null) {
            return;
        }

        // Checks for a requested interruption once per group; since children recurse through
        // readShape, nested groups check again.
        context.getPartRegistry().nextWhile().throwIfInterruptionRequested();
        GroupShape groupShape = (GroupShape)shape;
        GroupShapeState groupState = groupShape.getGroupState();
        GroupShapePropertiesData shapeProps = contentElement.getGrpSpPr();

        FillFormatSerialization.writeFillFormat(shape.getFillFormat(), shapeProps.getFill(), context.getPartRegistry());
        // The effect and 3D readers get a callback returning the group's format object rather than
        // the object itself.
        EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return shape.getEffectFormat();
            }
        }, shapeProps.getEffect(), context.getPartRegistry());
        ThreeDFormatPPTXSerialization.readThreeDFormat(new ThreeDFormatPPTXSerialization.GetThreeDFormat() {
            @Override
            public IThreeDFormat invoke() {
                return shape.getThreeDFormat();
            }
        }, shapeProps.getScene3d(), null, null);

        GroupShapeBase groupBase = contentElement.getChildren();
        GeometryShapeWriter.readGeometry(shape, groupBase.getGeometry(), context);
        GeometryShapeWriter.readPlacement(shape, groupBase.getPlacement(), context);
        CNvGrpSpPrElementData shpProps = groupBase.getCNvGrpSpPr();
        GroupShapeLockHelper.applyGroupShapeLockData(shape.getGroupShapeLock(), shpProps.getLock());
        // Extension collections are parked in the group state so writeGroupShape can put them back
        // unchanged on save.
        groupState.setTransformProperties(shpProps.getExtensions());
        groupState.setGroupProperties(contentElement.getExtensions());

        ((ShapeCollection)shape.getShapes()).clear();
        // Children are read in document order and readShape adds each one to this group, so
        // collection order follows the file.
        for (AnimationChildNode element : contentElement.getChildNodes()) {
            readShape(element, shape, context);
        }

        GroupStyleSerializer.readGroupStyle(groupShape.getStyleInfo(), contentElement);
    }

    /**
     * Writes a group into its element: the group-level extensions where the element kind allows,
     * fill, effect, 3D and style, geometry, placement, non-visual extensions and locks, then each
     * child through writeShape. A null shape writes nothing.
     */
    public static void writeGroupShape(IGroupShape shape, ContentElementBase contentElement, OleSerializationContextV2 context, ChartIdGenerator chartIdGenerator) {
        if (shape == null) {
            return;
        }

        context.getPartRegistry().getInterruptionToken().throwIfInterruptionRequested();
        GroupShape groupShape = (GroupShape)shape;
        GroupShapePropertiesData groupPr = contentElement.getGrpSpPr();
        GroupShapeState groupState = groupShape.getGroupState();
        PartRegistry partRegistry = context.getPartRegistry();

        // Group extensions are written back only when the element is a ShapeTreeElementData or
        // GroupShapeElementData.
        if ((contentElement instanceof ShapeTreeElementData) || (contentElement instanceof GroupShapeElementData)) {
            contentElement.getExtensionsElement().setExtensions(groupState.getGroupProperties());
        } else {
            TypeHelper.isOfType(contentElement, GroupShapeParser.class);
        }

        // Formats are written into grpSpPr through its add delegates, and the style then goes
        // through the xfrm delegate.
        FillFormatSerialization.readFillFormat(shape.getFillFormat(), groupPr.getAddFillDelegate(), partRegistry);
        EffectFormatPPTXSerialization.writeEffectFormat(shape.getEffectFormat(), groupPr.getAddEffectDelegate(), partRegistry);
        ThreeDFormatPPTXSerialization.writeThreeDFormat(shape.getThreeDFormat(), groupPr.getAddScene3dDelegate(), null, null);
        GroupStyleSerializer.writeGroupStyle(groupShape, contentElement.getGrpSpPr().getAddXfrmDelegate());

        GroupShapeBase groupBase = contentElement.getChildren();
        GeometryShapeWriter.writeGeometry(shape, groupBase.getGeometry(), partRegistry);
        GeometryShapeWriter.writePlacement(shape, groupBase.getPlacement(), partRegistry);
        CNvGrpSpPrElementData shpProps = groupBase.getCNvGrpSpPr();
        // The non-visual extensions stored on read go into the transform data, mirroring
        // readGroupShape.
        shpProps.getTransformData().setExtensions(groupState.getTransformProperties());
        GroupShapeLockHelper.applyGroupShapeLock(shape.getGroupShapeLock(), shpProps.getLockInfo());

        // Collects LegacyDiagram conversions so they can be removed from the collection after the
        // loop; removing them inside it would shift indices while i still walks the collection.
        List<IShape> shapesToMove = new List<IShape>();
        // Size is re-read on each iteration, and the interruption check runs once per child so a
        // large group can be stopped between shapes.
        for (int i = 0; i < shape.getShapes().size(); i++) {
            context.getPartRegistry().getInterruptionToken().throwIfInterruptionRequested();
            IShape shaptToWriteXml = shape.getShapes().get_Item(i);

            // Shapes flagged as skipped on write produce no element at all.
            if (((Shape)shaptToWriteXml).isSkippedOnWrite())
                continue;

            // In any nonzero compatibility mode a LegacyDiagram is converted to SmartArt, marked
            // with the transform flag and written in its place; the original diagram is not
            // written.
            if ((context.getPartRegistry().getSettings().getCompatibilityMode() != 0) && (shaptToWriteXml instanceof LegacyDiagram)) {
                LegacyDiagram pptDiagram = (LegacyDiagram)shape.getShapes().get_Item(i);
                shaptToWriteXml = pptDiagram.convertToSmartArt();
                shapesToMove.addItem(shaptToWriteXml);
                ((Shape)shaptToWriteXml).setTransformFlag(true);
            }

            // Each remaining child goes through writeShape, which recurses back here for nested
            // groups.
            writeShape(shaptToWriteXml, contentElement, context, chartIdGenerator);
        }

        // Removes every converted shape from the group's collection once all children are written;
        // the enumerator is disposed in finally even if removal throws.
        List.Enumerator enumerator = shapesToMove.iterator();
        try {
            while (enumerator.hasNext()) {
                IShape movedShape = (IShape)enumerator.next();
                shape.getShapes().remove(movedShape);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     * Creates the output element for one shape by its runtime type and fills it. The branches are
     * tried in order and the first match wins, so a class that passes several instanceof checks is
     * written by the earliest one. Types matching no branch reach Debug.fail and produce no
     * element.
     */
    static void writeShape(IShape shape, ContentElementBase contentElement, OleSerializationContextV2 context, ChartIdGenerator chartIdGenerator) {
        PartRegistry partRegistry = context.getPartRegistry();
        if (shape instanceof AutoShape) {
            AutoShape autoShape = (AutoShape)shape;
            boolean hasVisualEffects = autoShape.hasVisualEffects();
            AnimationChildNode.NamedValueFactory factory = contentElement.getNamedValueFactory();
            // Auto shapes with visual effects are wrapped in an AlternateContent element;
            // otherwise a plain sp element is created.
            if (hasVisualEffects) {
                AlternateContentElementData alternateContent = (AlternateContentElementData)factory.create("AlternateContent").getValueAsExtends();
                ShapeAlternateContentHelper.writeAutoShapeContent(autoShape, alternateContent, context, chartIdGenerator);
            } else {
                PropertyAccessor autoShapeElement = (PropertyAccessor)factory.create("sp").getValueAsExtends();
                AutoShapeSerializer.writeAutoShape(autoShape, autoShapeElement, context, chartIdGenerator);
            }
        } else if (shape instanceof Connector) {
            ElementContainer connector = (ElementContainer)contentElement.getNamedValueFactory().create("cxnSp").getValueAsExtends();
            ConnectorSerializer.loadConnector((Connector)shape, connector, partRegistry);
        } else if (shape instanceof AudioFrame) {
            // Audio and video frames are written into the fallback of a pic element that the
            // factory must return as AlternateContentPictureElementData, or the cast throws.
            PictureElement2 element = (PictureElement2)((AlternateContentPictureElementData)contentElement.getNamedValueFactory().create("pic").getValueAsExtends()).fallback.getValue();
            AudioFramePPTXSerialization.writeAudioFrame((AudioFrame)shape, element, partRegistry);
        } else if (shape instanceof VideoFrame) {
            PictureElement2 element = (PictureElement2)((AlternateContentPictureElementData)contentElement.getNamedValueFactory().create("pic").getValueAsExtends()).fallback.getValue();
            VideoFrameExporter.exportVideoFrame((VideoFrame)shape, element, partRegistry);
        } else if (shape instanceof IChart) {
            writeChart(shape, contentElement, context, chartIdGenerator);
        } else if (shape instanceof SmartArt) {
            // For SmartArt, OLE frames and tables the graphic-data URI is set before the
            // serializer runs, using the same URIs readShape looks up at positions 15, 9 and 8.
            GraphicFrame frame = (GraphicFrame)contentElement.getNamedValueFactory().create("graphicFrame").getValueAsExtends();
            frame.getGraphic().getGraphicData().setUri("http://schemas.openxmlformats.org/drawingml/2006/diagram");
            SmartArtPersistence.writeSmartArt((SmartArt)shape, frame, context);
        } else if (shape instanceof OleObjectFrame) {
            GraphicFrame frame = (GraphicFrame)contentElement.getNamedValueFactory().create("graphicFrame").getValueAsExtends();
            frame.getGraphic().getGraphicData().setUri("http://schemas.openxmlformats.org/presentationml/2006/ole");
            OleObjectSerializer.applyOleFrameFormat((OleObjectFrame)shape, frame, context);
        } else if (shape instanceof Table) {
            GraphicFrame frame = (GraphicFrame)contentElement.getNamedValueFactory().create("graphicFrame").getValueAsExtends();
            frame.getGraphic().getGraphicData().setUri("http://schemas.openxmlformats.org/drawingml/2006/table");
            TableSerializer2.writeTable((Table)shape, frame, partRegistry);
        } else if (shape instanceof GroupShape) {
            ContentElementBase groupShape = (ContentElementBase)contentElement.getNamedValueFactory().create("grpSp").getValueAsExtends();
            writeGroupShape((IGroupShape)shape, groupShape, context, chartIdGenerator);
        } else if (shape instanceof PictureFrame) {
            ElementDataBase elementData = contentElement.getNamedValueFactory().create("pic").getValueAsExtends();
            XmlTokenTypeBase pictureElement = elementData instanceof AlternateContentPictureElementData
                    ? ((AlternateContentPictureElementData)elementData).fallback.getValue() : (XmlTokenTypeBase)elementData;
            PictureFrameSerialization.writePictureFrame((PictureFrame)shape, pictureElement, partRegistry);
        } else if (shape instanceof LegacyDiagram) {
            GraphicFrameProps frame = (GraphicFrameProps)contentElement.getNamedValueFactory().create("graphicFrame").getValueAsExtends();
            frame.getShapeFormat().getGraphicData().setUri("http://schemas.openxmlformats.org/drawingml/2006/compatibility");
            LegacyDiagramSerialization.writeLegacyDiagram((LegacyDiagram)shape, frame, context);
        } else if (shape instanceof Ink) {
            ContentPartElement ink = (ContentPartElement)contentElement.getNamedValueFactory().create("contentPart").getValueAsExtends();
            InkSerialization.writeInk((Ink)shape, ink, partRegistry);
        } else if (shape instanceof ZoomFrame) {
            // ZoomFrames are written only when the registry mode is not 2; in mode 2 they are left
            // out of the output.
            if (context.getPartRegistry().getMode() != 2) {
                SlideZoomSerialization.writeAlternateContent((ZoomFrame)shape, contentElement, context);
            }
        } else if (shape instanceof GraphicalObject) {
            GraphicFrameProps graphicFrameProps = (GraphicFrameProps)contentElement.getNamedValueFactory().create("graphicFrame").getValueAsExtends();
            GraphicalObject graphicalObject = (GraphicalObject)shape;
            ShapeAttributeUpdater.applyAttributes(graphicalObject, graphicFrameProps, partRegistry);
            IGraphicDataContainer container = graphicalObject.getGraphicFrameProps().getGraphicDataContainer();
            // With no stored container the URI and data id are left as the factory created them.
            if (container != null) {
                graphicFrameProps.getShapeFormat().getGraphicData().setUri(container.getGraphicData().getUri());
                graphicFrameProps.getShapeFormat().getGraphicData().setDataId(container.getGraphicData().getDataId());
            }
        } else {
            Debug.fail("Unknown type of the shape: " + shape);
        }
    }

    /**
     * Writes a chart either as a chart-extension AlternateContent with a picture fallback, when
     * any series has a new chart type, or as a classic graphic frame.
     */
    private static void writeChart(IShape shape, ContentElementBase contentElement, OleSerializationContextV2 context, ChartIdGenerator chartIdGenerator) {
        IChart chart = (IChart)shape;

        boolean hasNewChartFeatures = false;
        // Stops at the first series whose type counts as new; an empty series list keeps the
        // classic path. The enumerator is disposed in finally.
        IGenericEnumerator<IChartSeries> series = chart.getChartData().getSeries().iterator();
        try {
            while (series.hasNext()) {
                IChartSeries series1 = series.next();
                if (ChartTypeCharacterizer.hasNewChartTypes(series1.getType())) {
                    hasNewChartFeatures = true;
                    break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(series, IDisposable.class))
                series.dispose();
        }

        AlternateContentPictureElementData choice;
        if (hasNewChartFeatures) {
            // mode fo new charts
            choice = (AlternateContentPictureElementData)contentElement.getNamedValueFactory().create("pic").getValueAsExtends();
            GraphicFrame chartGraphicFrame;
            // Chart type 80 uses cx4Frame, 81 uses cx2Frame, and every other type, 0 included,
            // uses cx1Frame.
            switch (TypeHelper.castTo(shape, IChart.class).getType()) {
                case 80:
                    chartGraphicFrame = (GraphicFrame)choice.cx4Frame.getValue();
                    break;
                case 81:
                    chartGraphicFrame = (GraphicFrame)choice.cx2Frame.getValue();
                    break;
                default:
                case 0:
                    chartGraphicFrame = (GraphicFrame)choice.cx1Frame.getValue();
                    break;
            }

            // Whichever frame is chosen gets the chart-extension URI stored at position 11 of
            // knownElements.
            chartGraphicFrame.getGraphic().getGraphicData().setUri("http://schemas.microsoft.com/office/drawing/2014/chartex");

            // The chart is written into the chosen frame before the fallback picture, which comes
            // from the chart's own picture frame.
            GraphicFrameSerialization.writeGraphicFrame(chart, chartGraphicFrame, context);

            // Write fallback picture
            PictureFrameSerialization.writePictureFrame((PictureFrame)((Chart)shape).getPictureFrame(), choice.fallback.getValue(), context.getPartRegistry());
        } else {
            // classic chart
            GraphicFrame classicChartFrame = (GraphicFrame)contentElement.getNamedValueFactory().create("graphicFrame").getValueAsExtends();
            // Charts without new series types use the classic chart URI, the entry at position 10
            // of knownElements.
            classicChartFrame.getGraphic().getGraphicData().setUri("http://schemas.openxmlformats.org/drawingml/2006/chart");
            GraphicFrameSerialization.writeGraphicFrame(chart, classicChartFrame, context);
        }
    }
}
