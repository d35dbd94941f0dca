/*
 * Copies an ink context in both directions between the public InkContext model and the native
 * ContextElement. populateContext copies the element's eight string attributes onto the context.
 * For each of six optional parts (canvas, canvas transform, trace format, ink source, brush,
 * timestamp) that the element holds, it builds a new model object, has the matching mapper fill it
 * with the owning Ink passed along, and stores it on the context. exportContext mirrors this: it
 * copies the strings back, builds a new native object for each non-null model part, and hands it
 * to the element's adder for that part.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BrushElement;
import com.aspose.slides.internal.odf.CanvasElement;
import com.aspose.slides.internal.odf.ChannelMapping;
import com.aspose.slides.internal.inkml.ContextElement;
import com.aspose.slides.internal.odf.InkSourceData;
import com.aspose.slides.internal.inkml.ShapeElement;
import com.aspose.slides.internal.odf.TraceFormatData;

public class InkContextConverter {

    public static void populateContext(Ink ink, InkContext context, ContextElement element) {
        // A null element leaves the context unchanged, so a caller can pass a missing child
        // element straight through.
        if (element == null)
            return;

        // Strings are copied as they are, nulls included, so any value already set on the context
        // is overwritten even when the element lacks that attribute.
        context.setIdentifier(element.getIdentifier());
        context.setSourceRef(element.getSourceRef());
        context.setLabel(element.getLabel());
        context.setParentRef(element.getParentRef());
        context.setVersion(element.getVersion());
        context.setEncoding(element.getEncoding());
        context.setUnits(element.getUnits());
        context.setFormat(element.getFormat());
        // Each nested part is built only when the element carries it; otherwise the context field
        // is not touched and stays null on a fresh InkContext.
        if (element.getCanvas() != null) {
            CanvasData canvas = new CanvasData();
            CanvasDataMapper.loadCanvasData(ink, canvas, element.getCanvas());
            context.setCanvas(canvas);
        }

        if (element.getCanvasTransform() != null) {
            CanvasTransform transform = new CanvasTransform();
            CanvasTransformMapper.loadCanvasTransform(ink, transform, element.getCanvasTransform());
            context.setCanvasTransform(transform);
        }

        if (element.getTraceFormat() != null) {
            SegmentGroup traceFormat = new SegmentGroup();
            SegmentConverter.fromNative(ink, traceFormat, element.getTraceFormat());
            context.setTraceFormat(traceFormat);
        }

        if (element.getInkSource() != null) {
            InkTraceProperties inkSource = new InkTraceProperties();
            InkTracePropertiesSerialization.readTraceProperties(ink, inkSource, element.getInkSource());
            context.setInkSource(inkSource);
        }

        if (element.getBrush() != null) {
            InkStroke brush = new InkStroke();
            InkStrokeMapper.loadStroke(ink, brush, element.getBrush());
            context.setBrush(brush);
        }

        if (element.getTimestamp() != null) {
            ShapeInfo timestamp = new ShapeInfo();
            ShapeConverter.copyFromNative(ink, timestamp, element.getTimestamp());
            context.setTimestamp(timestamp);
        }
    }


    /**
     * Unlike populateContext, neither argument is checked for null, so both must be non-null. The
     * eight strings are written unconditionally, so a null model value becomes a null element
     * value.
     */
    public static void exportContext(InkContext context, ContextElement element) {
        element.setIdentifier(context.getIdentifier());
        element.setSourceRef(context.getSourceRef());
        element.setLabel(context.getLabel());
        element.setParentRef(context.getParentRef());
        element.setVersion(context.getVersion());
        element.setEncoding(context.getEncoding());
        element.setUnits(context.getUnits());
        element.setFormat(context.getFormat());

        // Nested parts go to the element through its adders instead of being set, and each is
        // added only when the model holds one, so a null model part adds nothing.
        if (context.getCanvas() != null) {
            CanvasElement canvasNative = new CanvasElement();
            CanvasDataMapper.writeCanvasData(context.getCanvas(), canvasNative);
            element.getCanvasAdder().add(canvasNative);
        }

        if (context.getCanvasTransform() != null) {
            ChannelMapping transformNative = new ChannelMapping();
            CanvasTransformMapper.writeCanvasTransform(context.getCanvasTransform(), transformNative);
            element.getCanvasTransformAdder().add(transformNative);
        }

        if (context.getTraceFormat() != null) {
            TraceFormatData traceFormatNative = new TraceFormatData();
            SegmentConverter.toNative(context.getTraceFormat(), traceFormatNative);
            element.getTraceFormatAdder().add(traceFormatNative);
        }

        if (context.getInkSource() != null) {
            InkSourceData inkSourceNative = new InkSourceData();
            InkTracePropertiesSerialization.writeTraceProperties(context.getInkSource(), inkSourceNative);
            element.getInkSourceAdder().add(inkSourceNative);
        }

        if (context.getBrush() != null) {
            BrushElement brushNative = new BrushElement();
            InkStrokeMapper.saveStroke(context.getBrush(), brushNative);
            element.getBrushAdder().add(brushNative);
        }

        if (context.getTimestamp() != null) {
            // The timestamp is written as a ShapeElement through the shape adder, which matches
            // populateContext reading it back from getTimestamp.
            ShapeElement timestampNative = new ShapeElement();
            ShapeConverter.copyToNative(context.getTimestamp(), timestampNative);
            element.getShapeAdder().add(timestampNative);
        }
    }
}
