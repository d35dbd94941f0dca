package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/** 
 Represents InkML resources.
 
*/
public class InkResources 
{
	/**
	 * Each list is created with the instance and has no setter. The getters return these same live
	 * lists, and InkResourceConverter appends to them directly.
	 */
	private List<InkStroke> brushes = new List<InkStroke>();
	private List<CanvasData> canvases = new List<CanvasData>();
	private List<CanvasTransform> canvasTransforms = new List<CanvasTransform>();
	private List<InkContext> contexts = new List<InkContext>();
	private List<InkTraceProperties> inkSources = new List<InkTraceProperties>();
	private List<MappingContext> mappings = new List<MappingContext>();
	private List<ShapeInfo> timestamps = new List<ShapeInfo>();
	private List<PathBuilder> traces = new List<PathBuilder>();
	private List<ShapeGroup> traceGroups = new List<ShapeGroup>();
	private List<SegmentGroup> traceFormats = new List<SegmentGroup>();
	private List<TraceViewElement> traceViews = new List<TraceViewElement>();

	/** 
	 Initializes a new instance of {@link InkResources} class. 
	 
	*/
	InkResources()
	{
	}


	/** 
	 Gets collection of {@link InkStroke} objects. 
	 
	*/
	public final List<InkStroke> getBrushes()
	{
		return brushes;
	}

	/** 
	 Gets collection of {@link ShapeGroup} objects. 
	 
	*/
	public final List<ShapeGroup> getTraceGroups()
	{
		return traceGroups;
	}

	/** 
	 Gets collection of {@link InkContext} objects. 
	 
	*/
	public final List<InkContext> getContexts()
	{
		return contexts;
	}

	/** 
	 Gets collection of {@link InkTraceProperties} objects. 
	 
	*/
	public final List<InkTraceProperties> getInkSources()
	{
		return inkSources;
	}

	/** 
	 Gets collection of {@link MappingContext} objects. 
	 
	*/
	public final List<MappingContext> getMappings()
	{
		return mappings;
	}

	/** 
	 Gets collection of {@link ShapeInfo} objects. 
	 
	*/
	public final List<ShapeInfo> getTimestamps()
	{
		return timestamps;
	}

	/** 
	 Gets collection of {@link PathBuilder}  representing traces.
	 
	*/
	public final List<PathBuilder> getTraces()
	{
		return traces;
	}

	/** 
	 Gets collection of {@link SegmentGroup} objects. 
	 
	*/
	public final List<SegmentGroup> getTraceFormats()
	{
		return traceFormats;
	}

	/** 
	 Gets collection of {@link CanvasData}  objects.
	 
	*/
	public final List<CanvasData> getCanvases()
	{
		return canvases;
	}

	/** 
	 Gets collection of {@link CanvasTransform} objects. 
	 
	*/
	public final List<CanvasTransform> getCanvasTransforms()
	{
		return canvasTransforms;
	}

	/** 
	 Gets collection of {@link TraceViewElement} objects. 
	 
	*/
	public final List<TraceViewElement> getTraceViews()
	{
		return traceViews;
	}
}
