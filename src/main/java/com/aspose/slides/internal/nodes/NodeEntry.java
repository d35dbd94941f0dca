package com.aspose.slides.internal.nodes;

/**
 * A node as reached by getFirstChild/getNextSibling (dom.Node implements it).
 */
public interface NodeEntry {
    com.aspose.slides.internal.dom.NamedNodeMap getAttributes();
}
