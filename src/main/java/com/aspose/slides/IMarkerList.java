package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * List of IElementMarker items that adds no members of its own.
 */
public interface IMarkerList extends IGenericList<IElementMarker>
{
}
