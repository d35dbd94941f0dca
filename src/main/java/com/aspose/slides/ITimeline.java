/*
 * Marker-derived contract with reset plus long duration and offset getters.
 */
package com.aspose.slides;

public interface ITimeline extends IMarker
{
	public void reset();
	
	public long getDuration();
	
	public long getOffset();
}
