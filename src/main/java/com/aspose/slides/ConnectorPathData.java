/*
 * A plain holder for one geometry element and an array of segment elements, read and written
 * through getters and setters; segments starts as an empty array, so getSegments returns null only
 * after setSegments(null).
 */
package com.aspose.slides;

public class ConnectorPathData extends ChartLayoutBase
{
	private com.aspose.slides.internal.odf.ExtensionListElement2 geometry;
	private com.aspose.slides.internal.odf.ExtensionElement[] segments;

	ConnectorPathData()
	{
		segments = new com.aspose.slides.internal.odf.ExtensionElement[0];
	}

	public final void setGeometry( com.aspose.slides.internal.odf.ExtensionListElement2 value)
	{
		geometry = value;
	}

	public final void setSegments( com.aspose.slides.internal.odf.ExtensionElement[] value)
	{
		segments = value;
	}

	public final com.aspose.slides.internal.odf.ExtensionElement[] getSegments()
	{
		return segments;
	}

	public final com.aspose.slides.internal.odf.ExtensionListElement2 getGeometry()
	{
		return geometry;
	}
}
