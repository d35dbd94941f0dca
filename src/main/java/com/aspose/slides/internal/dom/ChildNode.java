package com.aspose.slides.internal.dom;

/**
 * A node as a member of its parent's child list (dom.Node implements it).
 */
public interface ChildNode {
    int getNodeType();

    Node appendChild(ChildNode newChild);

    Node insertBefore(ChildNode newChild, ChildNode refChild);
}
