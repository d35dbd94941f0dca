package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.nodes.NodeEntry;

/**
 * The elements a search found, in document order (HtmlElement.getElementsByTagName).
 */
public class ElementList extends List<NodeEntry> implements NodeList {
    @Override
    public NodeEntry getItem(int index) {
        return get_Item(index);
    }
}
