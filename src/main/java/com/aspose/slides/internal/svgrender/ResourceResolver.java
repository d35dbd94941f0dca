package com.aspose.slides.internal.svgrender;

import com.aspose.slides.internal.resources.ResourceStream;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.svgdom.SvgElement;

/**
 * Opens a resource an element refers to; null when it cannot be found.
 */
public interface ResourceResolver {
    ResourceStream resolve(SvgElement element, ResourceUri uri);
}
