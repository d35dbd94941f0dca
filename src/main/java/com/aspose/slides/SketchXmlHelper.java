/*
 * Converts a line's sketch settings to and from an XML extension in line properties. writeTo
 * builds an ext element with a fixed uri, holding lineSketchStyleProps with the flags as sketch
 * distance, a sketch type tag and an optional geometry. It serializes that element to a string and
 * sets it on the line style as a new extension list. readSketchFormat finds the same uri and
 * element, rebuilds the geometry, and restores flags and sketch type. The type mapping is 0 to
 * curved, 1 to freehand and so on in one direction, and the reverse in the other.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class SketchXmlHelper {
    /**
     * indexOf positions matter. Positions 0 and 1 are the geometry kinds, and positions 2 to 5 are
     * sketch type names. readSketchFormat's switches depend on them: for example,
     * "lineSketchCurved" sits at index 3 and maps to sketch type 1.
     */
    private static final com.aspose.slides.internal.util.NameIndex LINE_SKETCH_TYPES = new com.aspose.slides.internal.util.NameIndex("custGeom", "prstGeom"
            , "lineSketchNone", "lineSketchCurved", "lineSketchFreehand"
            , "lineSketchScribble");

    static com.aspose.slides.ms.System.Xml.XmlElement findStyleProps(com.aspose.slides.internal.odf.ExtensionCollection extLst) {
        // A null or empty extension list yields null without any lookup.
        if (extLst == null || (extLst.getExtensions().length == 0)) {
            return null;
        }
        else {
            // The lookup uses the same uri identifier that writeTo writes.
            com.aspose.slides.ms.System.Xml.XmlElement element = com.aspose.slides.internal.odf.ExtensionUtil.findDocument(extLst, "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}").getDocumentElement();
            if (element != null) {
                // The child is matched by both local name and namespace, so a same-named element
                // in another namespace is not found.
                return (com.aspose.slides.ms.System.Xml.XmlElement) com.aspose.slides.XmlSelector.selectChild(element, "lineSketchStyleProps", "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes");
            }

            return null;
        }
    }

    public static void writeTo(com.aspose.slides.ISketchFormat format, com.aspose.slides.internal.odf.LineProperties lineStyle) {
        SketchFormat sketchFormatImpl = (SketchFormat) format;
        // A format with no sketch type (-1) writes nothing and leaves the line style's extension
        // list as it was.
        if (sketchFormatImpl.getSketchType() != -1) {
            com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
            // The writer streams into ms, whose bytes are read only after flush and close below.
            com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer = new com.aspose.slides.internal.markup.OoxmlRelationshipWriter(ms, com.aspose.slides.internal.encoding.Encoding.getDefault(), 0);
            writer.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
            writer.writeUriAttribute("uri", "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}");
            com.aspose.slides.internal.odf.LineSketchStyleProps styleProps = new com.aspose.slides.internal.odf.LineSketchStyleProps();
            // Flags are stored as the sketch distance, and readSketchFormat restores them with
            // setFlags(getSketchDistance()).
            styleProps.setSketchDistance(sketchFormatImpl.getFlags());
            String tag;
            // Types 1 to 3 get their own tags, and any other value, including 0, is written as
            // lineSketchNone. Reading maps lineSketchNone back to 0. So a type of, say, 7 would be
            // read back as 0.
            switch (sketchFormatImpl.getSketchType()) {
                case 1:
                    tag = "lineSketchCurved";
                    break;
                case 2:
                    tag = "lineSketchFreehand";
                    break;
                case 3:
                    tag = "lineSketchScribble";
                    break;
                default:
                    tag = "lineSketchNone";
                    break;
            }

            // Creates the type child and gives it the chosen tag as its value.
            styleProps.getTypeFactory().create().getValueFactory().create(tag);
            // Geometry is written only when its shape type is set. Shape type 0 selects custom
            // geometry, and any other value selects preset geometry.
            if (sketchFormatImpl.getGeometry().getShapeType() != -1) {
                GeometryFormula[] formulas = sketchFormatImpl.getGeometry().getFormulas();
                GuideAdjustment[] adjustments = sketchFormatImpl.getGeometry().getAdjustments();
                ShapeGeometry[] handles = sketchFormatImpl.getGeometry().getHandles();
                Geometry2DStep[] steps = sketchFormatImpl.getGeometry().getConnectionSites();
                if (sketchFormatImpl.getGeometry().getShapeType() == 0) {
                    // Writes the adjust values, guide formulas, handles and connection sites, each
                    // resolved against the same formulas and adjustments arrays.
                    com.aspose.slides.internal.odf.CustGeometry custGeometry = (com.aspose.slides.internal.odf.CustGeometry) styleProps.getGeometryFactory().create("custGeom").getElement();
                    GeometryConverter.writeAdjustValues(adjustments, custGeometry.getAvListFactory());
                    GeometryConverter.writeGuideFormulas(formulas, adjustments, custGeometry.getGdListFactory());
                    GeometryConverter.writePathHandles(handles, formulas, adjustments, custGeometry.getAhListFactory());
                    GeometryConverter.writeConnectionSites(steps, formulas, adjustments, custGeometry.getCxnListFactory());
                    GuidePair[] shapeRectangles = sketchFormatImpl.getGeometry().getRectTopLeft();
                    // Only the first entry of each rect array is used. Start becomes left or
                    // right, and end becomes top or bottom. The bottom-right array must be present
                    // whenever the top-left array is.
                    if (shapeRectangles != null) {
                        com.aspose.slides.internal.odf.RectElement rectElement = custGeometry.getRectFactory().create();
                        rectElement.setLeft(GeometryConverter.resolveValue(shapeRectangles[0].getStart(), formulas, adjustments));
                        rectElement.setTop(GeometryConverter.resolveValue(shapeRectangles[0].getEnd(), formulas, adjustments));
                        rectElement.setRight(GeometryConverter.resolveValue(sketchFormatImpl.getGeometry().getRectBottomRight()[0].getStart()
                                , formulas, adjustments));
                        rectElement.setBottom(GeometryConverter.resolveValue(sketchFormatImpl.getGeometry().getRectBottomRight()[0].getEnd()
                                , formulas, adjustments));
                    }

                    PathData[] pathData = sketchFormatImpl.getGeometry().getPaths();
                    if (pathData != null) {
                        for (PathData data : pathData) {
                            // Each path's commands are appended to the same path list, in array
                            // order.
                            PathCommandProcessor.applyPathCommands(data, custGeometry.getPathList(), formulas, adjustments);
                        }
                    }
                }
                else {
                    com.aspose.slides.internal.odf.PresetGeometry3 presetGeometry = (com.aspose.slides.internal.odf.PresetGeometry3) styleProps.getGeometryFactory().create("prstGeom").getElement();
                    // A preset shape writes only its adjust values and its preset shape type.
                    GeometryConverter.writeGuides(adjustments, presetGeometry.getAvListFactory().create());
                    presetGeometry.setValue(sketchFormatImpl.getGeometry().getPresetShapeType());
                }
            }

            // The props element is written inside the ext element, and then ext is closed.
            styleProps.writeContent("", writer, "lineSketchStyleProps");
            writer.writeEndElement();
            writer.flush();
            writer.close();
            byte[] manifestBytes = ms.toArray();
            // The default encoding that the writer used is also used to decode, so the text
            // matches what was written.
            String manifestXml = com.aspose.slides.internal.encoding.Encoding.getDefault().getString(manifestBytes);
            com.aspose.slides.internal.odf.ExtensionList2 extensionList2 = new com.aspose.slides.internal.odf.ExtensionList2();
            ((com.aspose.slides.internal.odf.ExtElement) extensionList2.getExtFactory().create()).setContent(manifestXml);
            lineStyle.getExtLstSetter().set(extensionList2);
        }
    }

    public static void readSketchFormat(ISketchFormat sketchFormat, com.aspose.slides.internal.odf.ExtensionCollection extLst) {
        com.aspose.slides.ms.System.Xml.XmlElement manifest = findStyleProps(extLst);
        if (manifest != null) {
            com.aspose.slides.ms.System.Xml.XmlNodeReader reader = new com.aspose.slides.ms.System.Xml.XmlNodeReader(manifest);
            // read() moves the reader onto the element before LineSketchStyleProps parses from it.
            reader.read();
            com.aspose.slides.internal.odf.LineSketchStyleProps styleProps = new com.aspose.slides.internal.odf.LineSketchStyleProps(reader);
            SketchFormat sketchFormatImpl = (SketchFormat) sketchFormat;
            if (styleProps.getGeometry() != null) {
                // A fresh geometry replaces whatever the format held before it is filled.
                sketchFormatImpl.setGeometry(new PptxGeometry());
                // Index 0 (custGeom) and index 1 (prstGeom) are handled. Any other name, including
                // a sketch type name, throws.
                switch (LINE_SKETCH_TYPES.indexOf(styleProps.getGeometry().getName())) {
                    case 0: {
                        com.aspose.slides.internal.odf.CustGeometry geometry = (com.aspose.slides.internal.odf.CustGeometry) styleProps.getGeometry().getElement();
                        Dictionary[] result = new Dictionary[]{null};
                        // Besides returning the adjustments, the call fills result[0] with the
                        // formula dictionary that the guide, site, handle, rect and path reads
                        // below resolve against.
                        sketchFormatImpl.getGeometry().setAdjustments(GeometryConverter.computeGuideValuesSimple(geometry.getAvList(), null, result));
                        Dictionary formulas = result[0];
                        sketchFormatImpl.getGeometry().setShapeType(0);
                        // Guides are read after the adjustments so they can refer to the adjust
                        // values. Everything read afterwards takes both formulas and guides.
                        List guides = GeometryConverter.readGuides(geometry.getGdList(), formulas);
                        sketchFormatImpl.getGeometry().setConnectionSites(GeometryConverter.createConnectionSites(geometry.getCxnList(), formulas, guides));
                        sketchFormatImpl.getGeometry().setHandles(GeometryConverter.createPathHandles(geometry.getAhList(), formulas, guides));
                        com.aspose.slides.internal.odf.RectElement rect = geometry.getRect();
                        if (rect != null) {
                            // One-element arrays match writeTo, which reads only index 0.
                            sketchFormatImpl.getGeometry().setRectTopLeft(new GuidePair[1]);
                            sketchFormatImpl.getGeometry().getRectTopLeft()[0] = new GuidePair(rect.getLeft(), rect.getTop(), formulas, guides);
                            sketchFormatImpl.getGeometry().setRectBottomRight(new GuidePair[1]);
                            sketchFormatImpl.getGeometry().getRectBottomRight()[0] = new GuidePair(rect.getRight(), rect.getBottom(), formulas, guides);
                        }

                        com.aspose.slides.internal.odf.PathListElement pathListElement = geometry.getPathList();
                        if (pathListElement != null) {
                            List pathData = new List();
                            for (com.aspose.slides.internal.odf.PathGroup pathGroup : pathListElement.getPaths()) {
                                pathData.addItem(new PathData(pathGroup, formulas, guides));
                            }

                            sketchFormatImpl.getGeometry().setPaths((PathData[]) pathData.toArray(new PathData[0]));
                        }

                        // The guide list becomes the geometry's formulas once every other part has
                        // been built from it.
                        sketchFormatImpl.getGeometry().setFormulas((GeometryFormula[]) guides.toArray(new GeometryFormula[0]));
                        break;
                    }
                    case 1: {
                        com.aspose.slides.internal.odf.PresetGeometry3 geometry = (com.aspose.slides.internal.odf.PresetGeometry3) styleProps.getGeometry().getElement();
                        sketchFormatImpl.getGeometry().setShapeType(geometry.getValue());
                        sketchFormatImpl.getGeometry().setPresetDefinition(PresetShapeDefinitions.getDefinition(geometry.getValue()));
                        // With no known preset definition, the whole method returns here. Flags
                        // and sketch type are then not read and keep their previous values.
                        if (sketchFormatImpl.getGeometry().getPresetDefinition() == null) {
                            return;
                        }

                        Dictionary[] result = new Dictionary[]{null};
                        sketchFormatImpl.getGeometry().setAdjustments(GeometryConverter.computeGuideValuesSimple(geometry.getAvList(), sketchFormatImpl.getGeometry().getPresetDefinition().getDefaultAdjustments(), result));
                        Dictionary formulas = result[0];
                        break;
                    }
                    default: {
                        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", styleProps.getGeometry().getName(), "\""));
                    }
                }
            }

            // Flags are read whether or not a geometry element was present.
            sketchFormatImpl.setFlags(styleProps.getSketchDistance());
            com.aspose.slides.internal.odf.AnimationChildNode sketchType = styleProps.getLineSketchType().getValue();
            // The type is cleared to -1 first, so a missing or unrecognized type name leaves the
            // format with no sketch.
            sketchFormatImpl.setSketchType(-1);
            if (sketchType != null) {
                // Positions 2 to 5 map to types 0 to 3. Positions 0 and 1 match no case and leave
                // -1.
                switch (LINE_SKETCH_TYPES.indexOf(sketchType.getName())) {
                    case 2:
                        sketchFormatImpl.setSketchType(0);
                        break;
                    case 3:
                        sketchFormatImpl.setSketchType(1);
                        break;
                    case 4:
                        sketchFormatImpl.setSketchType(2);
                        break;
                    case 5:
                        sketchFormatImpl.setSketchType(3);
                        break;
                }
            }
        }
    }
}
