package com.aspose.slides.internal.nodes;

/**
 * A node tagged with its kind: kinds 1 to 5 hold a ModeNode, 0x10000000 a ShapeNode and
 * 0x10000001 a ClipNode.
 */
public class ElementNode extends NodeData {
    private final int kind;
    private final NodeData data;

    public ElementNode(int kind, NodeData data) {
        this.kind = kind;
        this.data = data;
    }

    public int getKind() {
        return kind;
    }

    public NodeData getData() {
        return data;
    }
}
