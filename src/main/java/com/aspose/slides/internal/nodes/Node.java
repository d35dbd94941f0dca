package com.aspose.slides.internal.nodes;

/**
 * Base of the nodes the id filters test; each is an elements.Element (Element.fromNode).
 */
public abstract class Node {
}
