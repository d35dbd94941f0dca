package com.aspose.slides.internal.nodes;

/**
 * A node of a document tree as listed by getChildNodes (dom.Node implements it).
 */
public interface NodeBase {
}
