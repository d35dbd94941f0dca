/*
 * Converts an ink resource block between the ResourcesElement's sequence of named values and the
 * eleven typed lists of InkResources. populateResources walks the named values in document order.
 * It maps each name through resourceKeys to a case, casts the value to the native type for that
 * kind, lets the matching converter fill a new model object with the Ink passed along, and appends
 * that object to the list for its kind. exportResources works the other way, list by list, turning
 * each model object into a new native object and adding it under a name string. A round trip holds
 * only while those strings match the key table.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.BrushElement;
import com.aspose.slides.internal.odf.CanvasElement;
import com.aspose.slides.internal.odf.ChannelMapping;
import com.aspose.slides.internal.inkml.ContextElement;
import com.aspose.slides.internal.inkml.ElementTarget;
import com.aspose.slides.internal.odf.InkSourceData;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.inkml.ResourcesElement;
import com.aspose.slides.internal.inkml.ShapeElement;
import com.aspose.slides.internal.odf.Trace;
import com.aspose.slides.internal.odf.TraceFormatData;
import com.aspose.slides.internal.odf.TraceGroup;
import com.aspose.slides.internal.odf.TraceMapping;
import com.aspose.slides.internal.odf.TraceView;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public class InkResourceConverter {
    /**
     * The position of each name is its case number in populateResources, so brush is 0, canvas 1,
     * context 3, trace 7 and traceView 10. Reordering or inserting a name shifts the meaning of
     * every case, and any lookup result outside 0 to 10 reaches the default branch.
     */
    private static final NameIndex resourceKeys = new NameIndex("brush", "canvas", "canvasTransform", "context", "inkSource",
            "mapping", "timestamp", "trace", "traceFormat", "traceGroup", "traceView");


    /**
     * Items are appended to the lists already in resources, which are never cleared, so loading
     * the same element twice into one InkResources doubles every entry.
     */
    public static void populateResources(Ink ink, InkResources resources, ResourcesElement element) {
        if (element == null)
            return;

        // With named values [context, brush, context], the lookups give 3, 0 and 3, so contexts
        // receives two items in document order and brushes receives one.
        for (AnimationChildNode value : element.getNamedValues()) {
            // An unknown name throws NotImplementedException part way through the loop, and items
            // appended before it remain in resources.
            switch (resourceKeys.indexOf(value.getName())) {
                case 0: {
                    InkStroke stroke = new InkStroke();
                    // Each case casts the value to the native type paired with its name, and that
                    // pairing must match the type exportResources wraps under the same name.
                    InkStrokeMapper.loadStroke(ink, stroke, Operators.cast(value.getValue(), BrushElement.class));
                    resources.getBrushes().addItem(stroke);
                    break;
                }
                case 1: {
                    CanvasData canvasData = new CanvasData();
                    CanvasDataMapper.loadCanvasData(ink, canvasData, Operators.cast(value.getValue(), CanvasElement.class));
                    resources.getCanvases().addItem(canvasData);
                    break;
                }
                case 2: {
                    CanvasTransform transform = new CanvasTransform();
                    CanvasTransformMapper.loadCanvasTransform(ink, transform, Operators.cast(value.getValue(), ChannelMapping.class));
                    resources.getCanvasTransforms().addItem(transform);
                    break;
                }
                case 3: {
                    InkContext context = new InkContext();
                    // If the cast yields null, populateContext returns without filling anything,
                    // but the empty InkContext is still appended.
                    InkContextConverter.populateContext(ink, context, Operators.cast(value.getValue(), ContextElement.class));
                    resources.getContexts().addItem(context);
                    break;
                }
                case 4: {
                    InkTraceProperties properties = new InkTraceProperties();
                    InkTracePropertiesSerialization.readTraceProperties(ink, properties, Operators.cast(value.getValue(), InkSourceData.class));
                    resources.getInkSources().addItem(properties);
                    break;
                }
                case 5: {
                    MappingContext ctx = new MappingContext();
                    MappingSerialization.readMappingData(ink, ctx, Operators.cast(value.getValue(), TraceMapping.class));
                    resources.getMappings().addItem(ctx);
                    break;
                }
                case 6: {
                    ShapeInfo timestamp = new ShapeInfo();
                    ShapeConverter.copyFromNative(ink, timestamp, Operators.cast(value.getValue(), ShapeElement.class));
                    resources.getTimestamps().addItem(timestamp);
                    break;
                }
                case 7: {
                    // The trace builder receives the Ink in its constructor as well as in the load
                    // call, unlike the other kinds, which are built empty.
                    PathBuilder trace = new PathBuilder(ink);
                    ContinuationConverter.load(ink, trace, Operators.cast(value.getValue(), Trace.class));
                    resources.getTraces().addItem(trace);
                    break;
                }
                case 8: {
                    SegmentGroup format = new SegmentGroup();
                    SegmentConverter.fromNative(ink, format, Operators.cast(value.getValue(), TraceFormatData.class));
                    resources.getTraceFormats().addItem(format);
                    break;
                }
                case 9: {
                    ShapeGroup traceGroup = new ShapeGroup();
                    TraceElementConverter.loadElement(ink, traceGroup, Operators.cast(value.getValue(), TraceGroup.class));
                    resources.getTraceGroups().addItem(traceGroup);
                    break;
                }
                case 10: {
                    TraceViewElement traceView = new TraceViewElement();
                    TraceViewConverter.load(ink, traceView, Operators.cast(value.getValue(), TraceView.class));
                    resources.getTraceViews().addItem(traceView);
                    break;
                }
                default: {
                    // Reached for any name missing from resourceKeys.
                    throw new NotImplementedException();
                }
            }
        }
    }


    /**
     * The output is grouped by kind in a fixed order: canvases, canvas transforms, contexts,
     * brushes, ink sources, mappings, timestamps, traces, trace groups, trace formats, trace
     * views. Interleaving from a loaded document is therefore not kept, and this order differs
     * from the key-table order. resources and element must be non-null.
     */
    public static void exportResources(ElementTarget target, InkResources resources, ResourcesElement element) {
        // The size check only avoids creating an enumerator for an empty list, because an empty
        // loop would add nothing anyway.
        if (resources.getCanvases().size() > 0) {
            List.Enumerator<CanvasData> enumerator = resources.getCanvases().iterator();
            try {
                while (enumerator.hasNext()) {
                    CanvasData canvas = enumerator.next();
                    CanvasElement canvasNative = new CanvasElement();
                    CanvasDataMapper.writeCanvasData(canvas, canvasNative);
                    element.addNamedValue(new AnimationChildNode("canvas", canvasNative));
                }
            } finally {
                // The finally block disposes the enumerator even when a mapper throws; named
                // values added before the exception stay on the element.
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        if (resources.getCanvasTransforms().size() > 0) {
            List.Enumerator<CanvasTransform> enumerator = resources.getCanvasTransforms().iterator();
            try {
                while (enumerator.hasNext()) {
                    CanvasTransform transform = enumerator.next();
                    ChannelMapping transformNative = new ChannelMapping();
                    CanvasTransformMapper.writeCanvasTransform(transform, transformNative);

                    // "canvasTransform" is the key-table name for case 2, so populateResources
                    // reads this value back as a ChannelMapping.
                    element.addNamedValue(new AnimationChildNode("canvasTransform", transformNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }


        if (resources.getContexts().size() > 0) {
            List.Enumerator<InkContext> enumerator = resources.getContexts().iterator();
            try {
                while (enumerator.hasNext()) {
                    InkContext context = enumerator.next();
                    ContextElement contextNative = new ContextElement();
                    // exportContext adds the context's nested parts to contextNative through its
                    // adders before the element is wrapped.
                    InkContextConverter.exportContext(context, contextNative);

                    element.addNamedValue(new AnimationChildNode("context", contextNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }


        if (resources.getBrushes().size() > 0) {
            List.Enumerator<InkStroke> enumerator = resources.getBrushes().iterator();
            try {
                while (enumerator.hasNext()) {
                    InkStroke strokeData = enumerator.next();
                    BrushElement brushNative = new BrushElement();
                    InkStrokeMapper.saveStroke(strokeData, brushNative);
                    element.addNamedValue(new AnimationChildNode("brush", brushNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        if (resources.getInkSources().size() > 0) {
            List.Enumerator<InkTraceProperties> enumerator = resources.getInkSources().iterator();
            try {
                while (enumerator.hasNext()) {
                    InkTraceProperties source = enumerator.next();
                    InkSourceData inkSourceNative = new InkSourceData();
                    InkTracePropertiesSerialization.writeTraceProperties(source, inkSourceNative);
                    element.addNamedValue(new AnimationChildNode("inkSource", inkSourceNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        if (resources.getMappings().size() > 0) {
            List.Enumerator<MappingContext> enumerator = resources.getMappings().iterator();
            try {
                while (enumerator.hasNext()) {
                    MappingContext traceMapping = enumerator.next();
                    TraceMapping mappingNative = new TraceMapping();
                    MappingSerialization.writeMappingData(traceMapping, mappingNative);
                    element.addNamedValue(new AnimationChildNode("mapping", mappingNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        if (resources.getTimestamps().size() > 0) {
            List.Enumerator<ShapeInfo> enumerator = resources.getTimestamps().iterator();
            try {
                while (enumerator.hasNext()) {
                    ShapeInfo currentShape = enumerator.next();
                    ShapeElement shapeNative = new ShapeElement();
                    ShapeConverter.copyToNative(currentShape, shapeNative);
                    element.addNamedValue(new AnimationChildNode("timestamp", shapeNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        // Each PathBuilder is saved as a native Trace under "trace", the name populateResources
        // sends back to case 7.
        if (resources.getTraces().size() > 0) {
            List.Enumerator<PathBuilder> enumerator = resources.getTraces().iterator();
            try {
                while (enumerator.hasNext()) {
                    PathBuilder traceFormat = enumerator.next();
                    Trace traceNative = new Trace();
                    ContinuationConverter.save(traceFormat, traceNative);
                    element.addNamedValue(new AnimationChildNode("trace", traceNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }


        // Trace groups are written before trace formats, although the key table lists traceFormat
        // first. Loading puts each kind into its own list, so this order does not change the
        // loaded result.
        if (resources.getTraceGroups().size() > 0) {
            List.Enumerator<ShapeGroup> enumerator = resources.getTraceGroups().iterator();
            try {
                while (enumerator.hasNext()) {
                    ShapeGroup traceElement = enumerator.next();
                    TraceGroup traceNative = new TraceGroup();
                    TraceElementConverter.saveElement(traceElement, traceNative);

                    element.addNamedValue(new AnimationChildNode("traceGroup", traceNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        if (resources.getTraceFormats().size() > 0) {
            List.Enumerator<SegmentGroup> enumerator = resources.getTraceFormats().iterator();
            try {
                while (enumerator.hasNext()) {
                    SegmentGroup traceFormat = enumerator.next();
                    TraceFormatData formatNative = new TraceFormatData();
                    SegmentConverter.toNative(traceFormat, formatNative);

                    element.addNamedValue(new AnimationChildNode("traceFormat", formatNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }


        if (resources.getTraceViews().size() > 0) {
            List.Enumerator<TraceViewElement> enumerator = resources.getTraceViews().iterator();
            try {
                while (enumerator.hasNext()) {
                    TraceViewElement traceView = enumerator.next();
                    TraceView traceNative = new TraceView();
                    TraceViewConverter.save(traceView, traceNative);

                    // Trace views are written last under "traceView", the name for case 10.
                    element.addNamedValue(new AnimationChildNode("traceView", traceNative));
                }
            } finally {
                if (Operators.is(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
    }
}
