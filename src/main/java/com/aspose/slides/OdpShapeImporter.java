/*
 * Turns an OpenDocument custom shape into an AutoShape in the given collection. Text-path shapes
 * become a plain shape that carries text. Other shapes are mapped first by geometry type, then by
 * preset name through the parallel name and index tables, and anything left over gets a custom
 * geometry built from the enhanced-geometry data. Mirroring, modifier values, the name, text body,
 * styles and layer are then applied to those geometry-based shapes. A shape without enhanced
 * geometry yields null and nothing is added.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.CustomShapeElementData;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Imports OpenDocument custom shapes.
 */
public class OdpShapeImporter {
    /**
     * Linear search of the parallel name and index tables; returns the type code stored at the
     * matching position, or -1 when no name matches.
     */
    private static int findPresetIndex(String name) {
        for (int i = 0; i < OdpShapeTypes.NAMES.length; i++) {
            if (StringUtil.equals(OdpShapeTypes.NAMES[i], name)) {
                return (OdpShapeTypes.INDEXES[i]);
            }
        }

        return (-1);
    }

    /**
     * Returns null when the preset name is unknown, so the caller falls back to a custom geometry.
     */
    private static AutoShape addPresetShape(String presetName, IShapeCollection shapes, GeometryMath frame) {
        int shapeIndex = findPresetIndex(presetName);
        if (shapeIndex == -1) {
            return (null);
        }

        AutoShape shape = (AutoShape) shapes.addAutoShape(shapeIndex, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);
        // Imported preset shapes get a line width of 0.5 and dash style 0.
        shape.getLineFormat().setWidth(0.5);
        shape.getLineFormat().setDashStyle((byte) 0);
        return (shape);
    }

    public static Shape addCustomShape(final ShapeCollection shapes, CustomShapeElementData customShapeElementData, OdpContext context) {
        if (shapes == null) {
            throw (new ArgumentNullException("shapes"));
        }

        if (customShapeElementData == null) {
            throw (new ArgumentNullException("customShapeElementData"));
        }

        if (customShapeElementData.getEnhancedGeometry() == null) {
            return (null);
        }

        AutoShape shape = null;
        final TypefaceSet defaultTypeface = new TypefaceSet(customShapeElementData);
        GeometryMath geometry = OdpHelpers.getFrame(customShapeElementData.getX(), customShapeElementData.getY(),
                customShapeElementData.getWidth(), customShapeElementData.getHeight()).getGeometry();

        // Text-path shapes use the same type code as ooxml-rect but are added with the last
        // argument false, and their text autofit is set to 1.
        if (customShapeElementData.getEnhancedGeometry().isTextPath()) {
            shape = (AutoShape) shapes.addAutoShape(5, geometry.getX(), geometry.getY(), geometry.getWidth(),
                    geometry.getHeight(), false);

            TextFrameHelper.applyBodyProperties((TextFrame) shape.addTextFrame(""), context);
            TextFrameHelper.applyParagraphs((TextFrame) shape.getTextFrame(), defaultTypeface, context);
            ((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).getAutofitTypeProperty()
                    .setValue((byte) 1);

            ShapeWriter.writeTextBody((TextFrame) shape.getTextFrame(), defaultTypeface,
                    customShapeElementData.getTextElements(), context, ReferenceKey.getEmpty());

            // Paragraphs are written again with the east Asian font only when the shape names a
            // style.
            if (OdpHelpers.isNotEmpty(customShapeElementData.getStyleName())) {
                ParagraphHelper.writeParagraphs(shape.getTextFrame().getParagraphs(), defaultTypeface.getEastAsianFont(), context);
            }
        } else {
            // Type 0 is the fallback for shapes that neither the geometry type nor a preset name
            // resolves.
            int presetShapeType = 0;
            if ("ellipse".equals(customShapeElementData.getEnhancedGeometry().getType())) {
                shape = (AutoShape) shapes.addAutoShape(35, geometry.getX(), geometry.getY(), geometry.getWidth(),
                        geometry.getHeight(), true);
            } else if ("ooxml-rect".equals(customShapeElementData.getEnhancedGeometry().getType())) {
                shape = (AutoShape) shapes.addAutoShape(5, geometry.getX(), geometry.getY(), geometry.getWidth(),
                        geometry.getHeight(), true);
            } else {
                // Trapezoids skip the preset lookup and always get a custom geometry.
                if (!StringUtil.equals("trapezoid", customShapeElementData.getEnhancedGeometry().getType())) {
                    shape = addPresetShape(customShapeElementData.getEnhancedGeometry().getPresetName(), shapes, geometry);
                }

                if (shape == null) {
                    shape = (AutoShape) shapes.addAutoShape(presetShapeType, geometry.getX(), geometry.getY(), geometry.getWidth(),
                            geometry.getHeight(), true);
                    // The geometry data is reset before the custom geometry is built into it.
                    shape.getGeometryData().setValue(0);

                    try {
                        // A parse failure in the adjustments is reported as a warning, and the
                        // shape is still kept and returned.
                        GeometryBuilder2.buildGeometry(shape.getGeometryData(), geometry.getAdjustments(),
                                customShapeElementData.getEnhancedGeometry(), context);
                    } catch (RuntimeException re) {
                        context.getOwner().warn("Geometry adjustments parse failed", 1);
                    }
                }


                // Mirroring keeps the frame and adjustments as they are and only sets the
                // horizontal and vertical flip flags to 1 or 0.
                if (customShapeElementData.getEnhancedGeometry().isMirrorVertical()
                        || customShapeElementData.getEnhancedGeometry().isMirrorHorizontal()) {
                    final GeometryBuilder shapeData = shape.getShapeData();
                    final int flipH = customShapeElementData.getEnhancedGeometry().isMirrorHorizontal() ? 1 : 0;
                    final int flipV = customShapeElementData.getEnhancedGeometry().isMirrorVertical() ? 1 : 0;
                    shapeData.setShapeFlags(
                            shapeData.getFrameX(), shapeData.getFrameY(), shapeData.getFrameWidth(), shapeData.getFrameHeight(),
                            shapeData.getAdjustments(),
                            (byte) flipH, (byte) flipV);
                }

                // Modifiers are applied only for a type above 0, so fallback shapes of type 0 skip
                // them; list entries that are missing or unparsable become 10000.
                if (OdpHelpers.isNotEmpty(customShapeElementData.getEnhancedGeometry().getModifiers())
                        && shape.getShapeType() > 0) {
                    int[] modifiers = parseIntList(customShapeElementData.getEnhancedGeometry().getModifiers(), 10000);
                    GeometryHelper.applyModifiers(shape.getGeometryData().getPathList(), shape.getShapeType(),
                            modifiers, shape.getRawFrame().getWidth(), shape.getRawFrame().getHeight());
                }
            }

            // An empty name leaves the shape's default name in place.
            if (OdpHelpers.isNotEmpty(customShapeElementData.getName())) {
                shape.setName(customShapeElementData.getName());
            }

            TextFrameHelper.applyBodyProperties((TextFrame) shape.getTextFrame(), context);
            TextFrameHelper.applyParagraphs((TextFrame) shape.getTextFrame(), defaultTypeface, context);

            ShapeWriter.writeTextBody((TextFrame) shape.getTextFrame(), new TypefaceSet(customShapeElementData),
                    customShapeElementData.getTextElements(), context, ReferenceKey.getEmpty());

            // The shape's style is applied before its presentation style, and its layer comes
            // last.
            ShapeWriter.applyStyle(shape, customShapeElementData.getStyleName(), context);
            ShapeWriter.applyStyle(shape, customShapeElementData.getPresentationStyleName(), context);
            ShapeWriter.applyLayer(shape, customShapeElementData.getLayer(), context);
        }

        return (shape);
    }

    /**
     * Parses a space-separated list of numbers; empty or unparsable entries get the default value.
     */
    private static int[] parseIntList(final String s, int def) {
        // Null or empty input gives an empty array; splitting on single spaces turns a doubled
        // space into an empty token, so "2  x" yields [2, 10000, 10000] with the default 10000.
        if (!StringUtil.isNullOrEmpty(s)) {
            final String[] tokens = StringUtil.split(StringUtil.trim(s), ' ');
            final int[] list = new int[tokens.length];
            for (int i = 0; i < list.length; i++) {
                int value = def;
                final float[] parsed = new float[1];
                if (!StringUtil.isNullOrEmpty(tokens[i])
                        && SingleUtil.tryParseSingleDefault(tokens[i], parsed)) {
                    value = TypeHelper.castToInt(parsed[0], 13);
                }
                list[i] = value;
            }
            return (list);
        }

        return (new int[0]);
    }
}
