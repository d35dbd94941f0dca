package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.nodes.NodeBase;
import com.aspose.slides.internal.nodes.NodeEntry;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a document tree. Node types follow the DOM: 1 is an element, 3 a text node, 8 a
 * comment.
 */
public class Node implements ChildNode, NodeBase, NodeEntry {
    private final int nodeType;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getNodeType() {
        return nodeType;
    }

    public Node getParent() {
        return parent;
    }

    /** A snapshot of the children in document order. */
    public com.aspose.slides.Collections.Generic.List<NodeBase> getChildNodes() {
        com.aspose.slides.Collections.Generic.List<NodeBase> list = new com.aspose.slides.Collections.Generic.List<>();
        for (Node child : children) {
            list.addItem(child);
        }
        return list;
    }

    /** DOM nodeName of a non-element: #text, #comment or #document (elements give their name). */
    public String getNodeName() {
        return nodeType == 3 ? "#text" : nodeType == 8 ? "#comment" : "#document";
    }

    /** The attributes of an element; null for other nodes, as in the DOM. */
    public NamedNodeMap getAttributes() {
        return null;
    }

    public Node getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    public Node getNextSibling() {
        return sibling(1);
    }

    public Node getPreviousSibling() {
        return sibling(-1);
    }

    private Node sibling(int step) {
        if (parent == null) {
            return null;
        }
        int index = parent.children.indexOf(this) + step;
        return index >= 0 && index < parent.children.size() ? parent.children.get(index) : null;
    }

    /** Adds child as the last child of this node, taking it from its former parent. */
    public Node appendChild(ChildNode newChild) {
        Node child = (Node) newChild;
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
        return child;
    }

    /**
     * Inserts newChild before refChild, taking it from its former parent; a null refChild appends.
     * Fails with DomException code 8 (not found) when refChild is not a child of this node.
     */
    public Node insertBefore(ChildNode newChild, ChildNode refChild) {
        if (refChild == null) {
            return appendChild(newChild);
        }
        Node child = (Node) newChild;
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        int index = children.indexOf(refChild);
        if (index < 0) {
            throw new DomException((byte) 8);
        }
        child.parent = this;
        children.add(index, child);
        return child;
    }

    /** Inserts newChild right after refChild (a child of this node), or appends when refChild is last. */
    public Node insertAfter(ChildNode newChild, ChildNode refChild) {
        return insertBefore(newChild, ((Node) refChild).getNextSibling());
    }

    /** Removes child from this node's children; returns it, or null when it is not a child. */
    public Node removeChild(Node child) {
        if (!children.remove(child)) {
            return null;
        }
        child.parent = null;
        return child;
    }

    /** The text of all descendant text nodes in document order (DOM textContent). */
    public String getTextContent() {
        StringBuilder builder = new StringBuilder();
        for (Node child : children) {
            if (child.getNodeType() == 3 || child.getNodeType() == 1) {
                builder.append(child.getTextContent());
            }
        }
        return builder.toString();
    }

    /** Replaces all children with one text node holding text (none when text is null or empty). */
    public void setTextContent(String text) {
        while (!children.isEmpty()) {
            removeChild(children.get(children.size() - 1));
        }
        if (text != null && !text.isEmpty()) {
            appendChild(new Text(text));
        }
    }
}
