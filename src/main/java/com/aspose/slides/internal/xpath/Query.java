package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.AnyElementData;
import com.aspose.slides.internal.navigation.NodeNavigator;

/**
 * A compiled XPath step: advance gives its next node (null at the end), evaluate runs it in a
 * context and gives its result (for node sets, the query itself).
 */
public abstract class Query extends ResettableNodeIterator {
    /** getResultType: a number. */
    public static final int NUMBER = 0;
    /** getResultType: a string. */
    public static final int STRING = 1;
    /** getResultType: a boolean. */
    public static final int BOOLEAN = 2;
    /** getResultType: a node set. */
    public static final int NODE_SET = 3;

    public abstract NodeNavigator advance();

    public abstract Object evaluate(AnyElementData context);

    public abstract int getResultType();

    /**
     * Flags telling how the nodes come (1: in document order, as the input gives them); none by
     * default.
     */
    public int getProperties() {
        return 0;
    }

    @Override
    public boolean moveNext() {
        return advance() != null;
    }

    /**
     * Document order of two nodes (NodeNavigator.BEFORE, AFTER or SAME); nodes of different
     * documents are ordered by their documents' base URIs.
     */
    public static int compareNodes(NodeNavigator left, NodeNavigator right) {
        int order = left.comparePosition(right);
        if (order != NodeNavigator.UNKNOWN)
            return order;
        NodeNavigator leftRoot = left.cloneNavigator();
        leftRoot.moveToRoot();
        NodeNavigator rightRoot = right.cloneNavigator();
        rightRoot.moveToRoot();
        int byUri = String.valueOf(leftRoot.getBaseUri()).compareTo(String.valueOf(rightRoot.getBaseUri()));
        return byUri < 0 ? NodeNavigator.BEFORE : byUri > 0 ? NodeNavigator.AFTER : NodeNavigator.UNKNOWN;
    }
}
