package com.aspose.slides.internal.nodes;

/**
 * A node of the serialized node tree; each kind is written by its own node writer.
 */
public abstract class NodeData {
}
