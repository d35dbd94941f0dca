package com.aspose.slides.internal.svgrender;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.svgdom.SvgElement;

/**
 * The document's elements by id; <use> replaces its entry with the expanded copy.
 */
public class IdResolver {
    private final Dictionary<String, SvgElement> elementsById = new Dictionary<String, SvgElement>();

    public final Dictionary<String, SvgElement> getElementsById() {
        return elementsById;
    }

    // The element with this id, or null.
    public final SvgElement resolve(String id) {
        return id != null && elementsById.containsKey(id) ? elementsById.get_Item(id) : null;
    }
}
