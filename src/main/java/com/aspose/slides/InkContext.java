package com.aspose.slides;

/**
Represents context of {@link Ink}.
*/
public class InkContext 
{


	/**
	 * Plain string members hold whatever is set, with no validation or default, so each may be
	 * null. InkContextConverter copies all eight of them across as they are, in both directions.
	 */
	private String format;
	/** Returns format of this instance.*/
	public final String getFormat()
	{
		return format;
	}
	public final void setFormat(String value)
	{
		format = value;
	}

	/** 
	 Initializes a new instance of the {@link InkContext} class. 
	 
	*/
	InkContext()
	{
	}



	/**
	 * Object members stay null until set. InkContextConverter reads null as "not present", so it
	 * writes no child element for a null member.
	 */
	private InkStroke brush;
	/** Returns {@link InkStroke}.*/
	public final InkStroke getBrush()
	{
		return brush;
	}

	/**
	 * The reference is stored as given, with no copy, so later changes to the stroke show through
	 * this context.
	 */
	public final void setBrush(InkStroke value)
	{
	    brush = value;
	}

	private String encoding;
	/** Returns encoding for this instance.*/
	public final String getEncoding()
	{
		return encoding;
	}
	public final void setEncoding(String value)
	{
		encoding = value;
	}

	private String identifier;
	/** Gets the resource ID used to refer to the context.*/
	public final String getIdentifier()
	{
		return identifier;
	}

	/** 
	 Sets the resource ID used to refer to the context. 
	 
	*/
	public final void setIdentifier(String value)
	{
	    identifier = value;
	}

	private String label;
	/** Returns or sets a label for the context.*/
	public final String getLabel()
	{
		return label;
	}
	public final void setLabel(String value)
	{
		label = value;
	}

	private String parentRef;
	/** Gets a reference to the parent of the context.*/
	public final String getParentRef()
	{
		return parentRef;
	}
	/** Sets a reference to the parent of the context.*/
	public final void setParentRef(String value)
	{
		parentRef = value;
	}

	private String sourceRef;
	/** Returns or sets the source reference of this context.*/
	public final String getSourceRef()
	{
		return sourceRef;
	}
	public final void setSourceRef(String value)
	{
		sourceRef = value;
	}

	private SegmentGroup traceFormat;
	/** Returns the {@link SegmentGroup} object.*/
	public final SegmentGroup getTraceFormat()
	{
		return traceFormat;
	}

	public final void setTraceFormat(SegmentGroup value)
	{
	    traceFormat = value;
	}

	private String units;
	/** Gets units for this instance.*/
	public final String getUnits()
	{
		return units;
	}
	public final void setUnits(String value)
	{
		units = value;
	}

	private CanvasData canvas;
	/**
	Returns {@link CanvasData}.
	*/
	public final CanvasData getCanvas()
	{
		return canvas;
	}
	public final void setCanvas(CanvasData value)
	{
	    canvas = value;
	}

	private CanvasTransform canvasTransform;
	/** Returns {@link CanvasTransform}*/
	public final CanvasTransform getCanvasTransform()
	{
		return canvasTransform;
	}
	public final void setCanvasTransform(CanvasTransform value)
	{
	    canvasTransform = value;
	}

	private InkTraceProperties inkSource;
	/** Returns {@link InkTraceProperties} of this instance.*/
	public final InkTraceProperties getInkSource()
	{
		return inkSource;
	}
	public final void setInkSource(InkTraceProperties value)
	{
	    inkSource = value;
	}

	private String version;
	/** Returns version for this instance.*/
	public final String getVersion()
	{
		return version;
	}
	public final void setVersion(String value)
	{
		version = value;
	}

	private ShapeInfo timestamp;
	/** Returns the timestamp {@link ShapeInfo} of this {@link InkContext}.*/
	public final ShapeInfo getTimestamp()
	{
		return timestamp;
	}
	public final void setTimestamp(ShapeInfo value)
	{
	    timestamp = value;
	}
}
