package com.aspose.slides;

/**
 * Member-less marker type, used as the element type of IMarkerList.
 */
public interface IElementMarker
{
}
