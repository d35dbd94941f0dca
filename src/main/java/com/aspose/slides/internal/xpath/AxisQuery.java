package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.AnyElementData;
import com.aspose.slides.internal.navigation.NodeNavigator;

/**
 * A step along an axis from each node of its input: the nodes it gives must have the step's node
 * type (0: any) and, for a name test, its local name (and prefix when one is given).
 */
public abstract class AxisQuery extends Query {
    protected Query input;
    protected NodeNavigator currentNode;
    protected int position;
    private final String name;
    private final String prefix;
    private final int nodeType;

    protected AxisQuery(Query input) {
        this(input, "", "", 0);
    }

    protected AxisQuery(Query input, String name, String prefix, int nodeType) {
        this.input = input;
        this.name = name;
        this.prefix = prefix;
        this.nodeType = nodeType;
    }

    /**
     * A copy that walks on by itself: its input is copied too.
     */
    protected AxisQuery(AxisQuery other) {
        this.input = (Query) other.input.cloneInstance();
        this.currentNode = other.currentNode == null ? null : other.currentNode.cloneNavigator();
        this.position = other.position;
        this.name = other.name;
        this.prefix = other.prefix;
        this.nodeType = other.nodeType;
    }

    protected final String getName() {
        return name;
    }

    protected final boolean isNameTest() {
        return name.length() != 0;
    }

    public boolean matches(NodeNavigator node) {
        if (nodeType != 0 && node.getNodeType() != nodeType)
            return false;
        if (!isNameTest())
            return true;
        return name.equals(node.getLocalName()) && (prefix.length() == 0 || prefix.equals(node.getPrefix()));
    }

    @Override
    public void reset() {
        currentNode = null;
        position = 0;
        input.reset();
    }

    @Override
    public Object evaluate(AnyElementData context) {
        input.evaluate(context);
        reset();
        return this;
    }

    @Override
    public int getResultType() {
        return NODE_SET;
    }

    @Override
    public NodeNavigator getCurrent() {
        return currentNode;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }
}
