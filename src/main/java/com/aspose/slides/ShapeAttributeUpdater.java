/*
 * Moves graphic-frame attributes between a graphical object and a chart-style frame element, in
 * both directions. applyAttributes writes the non-visual properties, the visual properties and the
 * lock data, then the transform and the extension lists. extractAttributes reads the transform
 * first, then the properties and the lock data. Extension collections travel through the object's
 * TransformPoints: reading stores the element's extension list as the catch point and the frame
 * properties' break extensions as the break point. Writing puts the catch point into the element's
 * extension list and the break point into the frame properties' catch extensions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementParserBase;
import com.aspose.slides.internal.odf.GraphicFramePrData;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ShapeAttributeUpdater {
    public static void applyAttributes(IGraphicalObject graphicalObject
            , com.aspose.slides.internal.odf.AbstractChartElement extract
            , PartRegistry partRegistry) {
        // Both directions use the same three parts of the element's non-visual frame properties:
        // non-visual, visual and graphic frame properties.
        ElementParserBase parser = extract.getNvGraphicFramePr();
        GeometryShapeWriter.applyNonVisual(graphicalObject, parser.getNonVisualProps(), partRegistry);
        GeometryShapeWriter.applyVisual(graphicalObject, parser.getVisualProps(), partRegistry);
        GraphicFramePrData params = parser.getGraphicFrameProps();
        LockHelper.setLock(graphicalObject.getGraphicalObjectLock(), params.getLockFactory());

        // Runs last, after the lock data. It writes the transform and the extension lists held in
        // TransformPoints.
        applyStyle(graphicalObject, extract, partRegistry);
    }
    public static void extractAttributes(IGraphicalObject graphicalObject
            , com.aspose.slides.internal.odf.AbstractChartElement readShape
            , OleSerializationContext context) {
        // A null element leaves the object unchanged.
        if (readShape == null) return;
        applyTransform(graphicalObject, readShape);
        ElementParserBase parser = readShape.getNvGraphicFramePr();
        GeometryShapeWriter.readNonVisual(graphicalObject, parser.getNonVisualProps(), context);
        GeometryShapeWriter.readVisual(graphicalObject, parser.getVisualProps(), context);
        GraphicFramePrData params = parser.getGraphicFrameProps();
        LockHelper.updateLock(graphicalObject.getGraphicalObjectLock(), params.getLockElement());
    }
    private static void applyTransform(IGraphicalObject graphicalObject
            , com.aspose.slides.internal.odf.AbstractChartElement readShape) {
        // The cast requires the concrete GraphicalObject, and so does the callback below.
        TransformPoints points = ((GraphicalObject) graphicalObject).getTransformPoints();

        // readTransform receives a callback that returns the object's geometry builder, rather
        // than the builder itself.
        Transform2DPPTXSerialization.GetTransform2D gdata = new Transform2DPPTXSerialization.GetTransform2D() {
            @Override
            public GeometryBuilder invoke() {
                return (((GraphicalObject) graphicalObject).getGeometryBuilder());
            }
        };
        Transform2DPPTXSerialization.readTransform(gdata, readShape.getXfrm());
        points.setBreakPoint(readShape.getNvGraphicFramePr().getFramePrData().getBreakExtensions());
        points.setCatchPoint(readShape.getExtLst());
    }


    private static void applyStyle(IGraphicalObject graphicalObject
            , com.aspose.slides.internal.odf.AbstractChartElement writeShape
            , PartRegistry partRegistry) {
        GraphicalObject graphicalObject2 = (GraphicalObject) graphicalObject;
        TransformPoints points = graphicalObject2.getTransformPoints();

        // Only a GraphicFrame element receives the catch-point extensions. A GraphicFrameParser,
        // or any other type, skips that step.
        if (TypeHelper.isInstanceOf(writeShape
                , com.aspose.slides.internal.odf.GraphicFrame.class)) {
            writeShape.getExtLstSetter().setExtensions(points.getCatchPoint());
        }
        else if (TypeHelper.isInstanceOf(writeShape
                , com.aspose.slides.internal.odf.GraphicFrameParser.class)) {
        }

        // The part registry's legacy flag is passed on to the transform writer.
        Transform2DPPTXSerialization.writeTransform(graphicalObject2, writeShape.getXfrm()
                , partRegistry.isLegacy());
        writeShape.getNvGraphicFramePr().getFramePrData().getCatchExtensions()
                .setExtensions(points.getBreakPoint());
    }
}
