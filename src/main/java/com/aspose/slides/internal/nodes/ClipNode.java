package com.aspose.slides.internal.nodes;

/**
 * A clip id applied to a child group.
 */
public class ClipNode extends NodeData {
    private final int clipId;
    private final GroupNode child;

    public ClipNode(int clipId, GroupNode child) {
        this.clipId = clipId;
        this.child = child;
    }

    public int getClipId() {
        return clipId;
    }

    public GroupNode getChild() {
        return child;
    }
}
