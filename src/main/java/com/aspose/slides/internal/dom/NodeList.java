package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.nodes.NodeEntry;

/**
 * An ordered list of nodes (DOM NodeList): count, node by index and the nodes in order.
 */
public interface NodeList {
    int size();

    NodeEntry getItem(int index);

    IGenericEnumerator<NodeEntry> iterator();
}
