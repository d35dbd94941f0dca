/*
 * Converts between an Ink object and the named child list of an InkML root element. readChildren
 * walks the parsed children and looks up each element's position in a fixed name table. It builds
 * the matching model object through a converter and appends it to the Ink collection for that
 * kind. writeChildren goes the other way and emits the children grouped by kind in a fixed order:
 * definitions, context, trace, traceGroup, traceView, annotation, annotationXML. Both methods use
 * the same element names, so a name changed on one side must be changed on the other.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;

/**
*Provides methods for reading and writing children of InkML root.
*/
public class InkChildSerializer 
{
	/**
	 * The position of each name in this list is its case number in the readChildren switch.
	 * Inserting or reordering names shifts every case, so the list and the switch must change
	 * together.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("definitions", "context", "trace", "traceGroup", "traceView", "annotation", "annotationXML");	
	
	/**
	*Loads children of InkML root.
	*@param ink Ink presentation.
	*@param namedValues Element to parse.
	*/
	public static void readChildren(Ink ink, com.aspose.slides.internal.odf.NamedValueList namedValues) 
	{
		// A null list means there is nothing to load, and the Ink is left unchanged.
		if (namedValues == null) return;
		for (com.aspose.slides.internal.odf.AnimationChildNode item : namedValues.getItems())
		{
			// Every case that returns normally assigns both element and list, so the append after
			// the switch always has an object and a target.
			Object element;
			List list;
			// Looks up the element name, for example "trace" sits at position 2, so it goes to
			// case 2 and ends up in ink.getTraces().
			switch (		elementNames.indexOf(item.getName()))
			{
				case 0:
					InkResources resources;
					resources = new InkResources();
					element = resources;
					// The value is cast to InkDefinitions before the converter fills the new
					// InkResources; the converter also receives the Ink itself.
					InkResourceConverter.populateResources(ink, resources, com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.internal.odf.InkDefinitions.class));
					list = ink.getResources();
					break;
				// A context child ends the whole read with NotImplementedException, and children
				// already appended stay in the Ink.
				case 1: throw new NotImplementedException("context");
				case 2:
					PathBuilder trace;
					trace = new PathBuilder(ink);
					element = trace;
					ContinuationConverter.load(ink, trace, com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.internal.odf.Trace.class));
					list = ink.getTraces();
					break;
				case 3:
					ShapeGroup traceGroup;
					traceGroup = new ShapeGroup();
					element = traceGroup;
					TraceElementConverter.loadElement(ink, traceGroup, com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.internal.odf.TraceGroup.class));
					list = ink.getTraceGroups();
					break;
				case 4:
					TraceViewElement traceView;
					traceView = new TraceViewElement();
					element = traceView;
					TraceViewConverter.load(ink, traceView, com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.internal.odf.TraceView.class));
					list = ink.getTraceViews();
					break;
				case 5:
					AnnotationsContainer annotation;
					annotation = new AnnotationsContainer();
					element = annotation;
					AnnotationDataConverter.loadAnnotations(ink, annotation, com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.internal.odf.CustomDataParser.class));
					list = ink.getAnnotations();
					break;
				case 6:
					InkTraceData annotationXML;
					annotationXML = new InkTraceData();
					element = annotationXML;
					InkTraceMapper.loadTrace(ink, annotationXML, com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.internal.odf.AnnotationXmlElementData.class));
					list = ink.getAnnotationXmls();
					break;
				// Names missing from the table also throw, which stops the read midway.
				default: throw new NotImplementedException();
			}
			// The append happens only after the converter has run, so each list gains only loaded
			// objects, in document order within each kind.
			list.addItem(element);
		}
	}
	
	/**
	*Writes children of InkML root.
	*@param ink Ink presentation.
	*@param children Elements (children) to fill with data.
	*@param registry Part registry.
	*/
	public static void writeChildren(Ink ink, com.aspose.slides.internal.odf.NamedValueList children, final PartRegistry registry)
	{
		// Each Ink collection becomes one child per item. Any interleaving between kinds from the
		// read is not kept, because all definitions come first, then context, traces and so on.
		if (ink.getResources().size() > 0)
		{
			for (InkResources resources : ink.getResources())
			{
				com.aspose.slides.internal.odf.InkDefinitions definitions = new com.aspose.slides.internal.odf.InkDefinitions();
				InkResourceConverter.exportResources(children, resources, definitions);
				children.add(new com.aspose.slides.internal.odf.AnimationChildNode("definitions", definitions));
			}
		}
		// Writes at most one context child, and only when the Ink has one.
		if (ink.getContext() != null)
		{
			com.aspose.slides.internal.odf.InkContextElement context = new com.aspose.slides.internal.odf.InkContextElement();
			InkContextConverter.exportContext(ink.getContext(), context);
			children.add(new com.aspose.slides.internal.odf.AnimationChildNode("context", context));
		}
		if (ink.getTraces().size() > 0)
		{
			for (PathBuilder item : ink.getTraces())
			{
				com.aspose.slides.internal.odf.Trace trace = new com.aspose.slides.internal.odf.Trace();
				ContinuationConverter.save(item, trace);
				children.add(new com.aspose.slides.internal.odf.AnimationChildNode("trace", trace));
			}
		}
		if (ink.getTraceGroups().size() > 0)
		{
			for (ShapeGroup item : ink.getTraceGroups())
			{
				com.aspose.slides.internal.odf.TraceGroup traceGroup = new com.aspose.slides.internal.odf.TraceGroup();
				TraceElementConverter.saveElement(item, traceGroup);
				children.add(new com.aspose.slides.internal.odf.AnimationChildNode("traceGroup", traceGroup));
			}
		}
		if (ink.getTraceViews().size() > 0)
		{
			for (TraceViewElement item : ink.getTraceViews())
			{
				com.aspose.slides.internal.odf.TraceView traceView = new com.aspose.slides.internal.odf.TraceView();
				TraceViewConverter.save(item, traceView);
				children.add(new com.aspose.slides.internal.odf.AnimationChildNode("traceView", traceView));
			}
		}
		if (ink.getAnnotations().size() > 0)
		{
			for (AnnotationsContainer item : ink.getAnnotations())
			{
				com.aspose.slides.internal.odf.CustomDataParser annotation = new com.aspose.slides.internal.odf.CustomDataParser();
				AnnotationDataConverter.writeAnnotations(item, annotation);
				children.add(new com.aspose.slides.internal.odf.AnimationChildNode("annotation", annotation));
			}
		}
		if (ink.getAnnotationXmls().size() > 0)
		{
			for (InkTraceData item : ink.getAnnotationXmls())
			{
				com.aspose.slides.internal.odf.AnnotationXmlElementData annotationXML = new com.aspose.slides.internal.odf.AnnotationXmlElementData();
				InkTraceMapper.saveTrace(item, annotationXML);
				children.add(new com.aspose.slides.internal.odf.AnimationChildNode("annotationXML", annotationXML));
			}
		}
	}
}
