/*
 * Maps a tree of TraceGroup records to a tree of ShapeGroup objects and back, recursing once per
 * nested group. Load copies three identifiers, then fills five collections: child groups, paths
 * through ContinuationConverter, views through TraceViewConverter, fills through
 * AnnotationDataConverter and brushes through InkTraceMapper. Save walks the same five collections
 * in a different order and hands each converted record to an adder on the TraceGroup. The ink
 * object is passed down unchanged to every loader.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AnnotationXmlElementData;
import com.aspose.slides.internal.odf.CustomDataParser;
import com.aspose.slides.internal.odf.Trace;
import com.aspose.slides.internal.odf.TraceGroup;
import com.aspose.slides.internal.odf.TraceView;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public class TraceElementConverter
{
    /**
     * Null data returns early, and null or empty arrays are skipped. So a group with no children,
     * traces, views or annotations yields a ShapeGroup with only name, path and description set.
     */
    public static void loadElement(Ink ink, ShapeGroup element, TraceGroup traceElementData)
    {
        if (traceElementData == null)
            return;

        // The XML id becomes the name, the context reference the path and the brush reference the
        // description; saveElement reverses exactly these three pairings.
        element.setName(traceElementData.getXmlId());
        element.setPath(traceElementData.getContextRef());
        element.setDescription(traceElementData.getBrushRef());

        // onTrace elements
        if (traceElementData.getTraceGroups() != null && traceElementData.getTraceGroups().length > 0)
        {
            for(TraceGroup onTraceGroup : traceElementData.getTraceGroups())
            {
                ShapeGroup onTraceGroupObj = new ShapeGroup();
                // Each child is loaded in full before it is added, so the tree is built depth
                // first. An exception deep inside a child leaves the parents partly filled.
                loadElement(ink, onTraceGroupObj, onTraceGroup);
                element.getChildren().addItem(onTraceGroupObj);            
            }
        }

        // trace elements
        if (traceElementData.getTraces() != null && traceElementData.getTraces().length > 0)
        {
            for(Trace trace : traceElementData.getTraces())
            {
                // Every trace gets its own PathBuilder bound to the same ink.
                // ContinuationConverter.load throws for an order outside 1 to 3, which aborts the
                // rest of this group.
                PathBuilder pathBuilder = new PathBuilder(ink);
                ContinuationConverter.load(ink, pathBuilder, trace);
                element.getPaths().addItem(pathBuilder);
            }
        }

        // TraceViews
        if (traceElementData.getTraceViews() != null && traceElementData.getTraceViews().length > 0)
        {
            for(TraceView traceData : traceElementData.getTraceViews())
            {
                TraceViewElement item = new TraceViewElement();
                // TraceViewConverter.load throws NotImplementedException for any non-null view. A
                // group that carries views therefore stops loading here, after its children and
                // paths were already added.
                TraceViewConverter.load(ink, item, traceData);
                element.getItems().addItem(item);
            }
        }

        // annotation
        if (traceElementData.getAnnotations() != null && traceElementData.getAnnotations().length > 0)
        {
            for(CustomDataParser annotationData : traceElementData.getAnnotations())
            {
                AnnotationsContainer annotation = new AnnotationsContainer();
                // Annotation records go into the fills collection and annotation XML records into
                // the brushes collection below; saveElement reads them back from those same two
                // collections.
                AnnotationDataConverter.loadAnnotations(ink, annotation, annotationData);
                element.getFills().addItem(annotation);
            }
        }

        // brushes
        if (traceElementData.getAnnotationXmls() != null && traceElementData.getAnnotationXmls().length > 0)
        {
            for(AnnotationXmlElementData annotationXmlElement : traceElementData.getAnnotationXmls())
            {
                InkTraceData traceBrush = new InkTraceData();
                InkTraceMapper.loadTrace(ink, traceBrush, annotationXmlElement); 
                element.getBrushes().addItem(traceBrush);
            }   
        }
    }

    /**
     * Both arguments must be non-null. Writes the three identifiers, then appends annotations,
     * brushes, traces, child groups and views in that order; each collection is skipped when null
     * or empty.
     */
    public static void saveElement(ShapeGroup element, TraceGroup traceElementData)
    {
        traceElementData.setXmlId(element.getName());
        traceElementData.setContextRef(element.getPath());
        traceElementData.setBrushRef(element.getDescription());

        // Annotation
        if (element.getFills() != null && element.getFills().size() > 0)
        {
            // The enumerator is disposed in the finally block, so it is released even when a
            // converter throws midway; the same pattern repeats for each collection below.
            List.Enumerator<AnnotationsContainer> enumerator = element.getFills().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    AnnotationsContainer annotation = enumerator.next();
                    CustomDataParser annotationData = new CustomDataParser();
                    AnnotationDataConverter.writeAnnotations(annotation, annotationData);
                    traceElementData.getAnnotationAdder().apply(annotationData); 
                }
            }
            finally
            {
                if (Operators.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }

        // Brushes
        if (element.getBrushes() != null && element.getBrushes().size() > 0)
        {
            List.Enumerator<InkTraceData> enumerator = element.getBrushes().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    InkTraceData brush = enumerator.next();
                    AnnotationXmlElementData annotationXmlData = new AnnotationXmlElementData();
                    InkTraceMapper.saveTrace(brush, annotationXmlData);
                    traceElementData.getAnnotationXmlAdder().apply(annotationXmlData); 
                }
            }
            finally
            {
                if (Operators.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }

        // traces
        if (element.getPaths() != null && element.getPaths().size() > 0)
        {
            List.Enumerator<PathBuilder> enumerator = element.getPaths().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    PathBuilder traceElement = enumerator.next();
                    Trace trace = new Trace();
                    // Each path is saved into a new Trace. Scale values of 0, kind 0 and orders
                    // outside 1 to 3 are left unwritten by ContinuationConverter.save.
                    ContinuationConverter.save(traceElement, trace);
                    traceElementData.getTraceAdder().apply(trace); 
                }
            }
            finally
            {
                if (Operators.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }

        // Sub traces
        if (element.getChildren() != null && element.getChildren().size() > 0)
        {
            List.Enumerator<ShapeGroup> enumerator = element.getChildren().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    ShapeGroup traceElement = enumerator.next();
                    TraceGroup trace = new TraceGroup();
                    // Recurses first, so each child's whole subtree is written into its fresh
                    // TraceGroup before that group is handed to this group's adder.
                    saveElement(traceElement, trace);
                    traceElementData.getTraceGroupAdder().accept(trace); 
                }
            }
            finally
            {
                if (Operators.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }

        // Views
        if (element.getItems() != null && element.getItems().size() > 0)
        {
            List.Enumerator<TraceViewElement> enumerator = element.getItems().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    TraceViewElement traceViewElement = enumerator.next();
                    TraceView viewData = new TraceView();
                    // TraceViewConverter.save always throws NotImplementedException, so an element
                    // with any item fails here, after everything above was already added to the
                    // target.
                    TraceViewConverter.save(traceViewElement, viewData);
                    traceElementData.getTraceViewAdder().accept(viewData); 
                }
            }
            finally
            {
                if (Operators.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
    }
}
