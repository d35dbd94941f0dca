/*
 * For each node from the input query, yields the namespace nodes of that node that pass matches.
 * hasInner records whether currentNode is still on a namespace of the current input node. When it
 * is false, the next input node is fetched, cloned and moved to its first namespace.
 */
package com.aspose.slides.internal.xpath;

public final class NamespaceAxisQuery extends AxisQuery {
    private boolean hasInner;

    public NamespaceAxisQuery(Query input, String name, String prefix, int nodeType) {
        super(input, name, prefix, nodeType);
    }

    private NamespaceAxisQuery(NamespaceAxisQuery other) {
        super(other);
        this.hasInner = other.hasInner;
    }

    @Override
    public final com.aspose.slides.internal.navigation.NodeNavigator advance() {
        while (true) {
            if (!this.hasInner) {
                com.aspose.slides.internal.navigation.NodeNavigator next = this.input.advance();
                this.currentNode = next;
                if (next == null) {
                    return null;
                }
                // position counts matches within one input node, so it restarts at 0 for each
                // node. The clone lets the namespace walk move without moving the navigator that
                // the input returned.
                this.position = 0;
                this.currentNode = this.currentNode.cloneNavigator();
                this.hasInner = this.currentNode.moveToFirstNamespace();
            } else {
                this.hasInner = this.currentNode.moveToNextNamespace();
            }
            if (this.hasInner && matches(this.currentNode)) {
                this.position++;
                return this.currentNode;
            }
        }
    }

    @Override
    public final void reset() {
        this.hasInner = false;
        super.reset();
    }

    @Override
    public final Object deepClone() {
        return cloneInstance();
    }

    @Override
    public final com.aspose.slides.internal.navigation.AnyElementData cloneInstance() {
        return new NamespaceAxisQuery(this);
    }

    @Override
    public final boolean matches(com.aspose.slides.internal.navigation.NodeNavigator row) {
        // A namespace whose value is empty is skipped, whatever the name test.
        if (row.getValue().length() == 0) {
            return false;
        }
        if (!isNameTest()) {
            return true;
        }
        return com.aspose.slides.ms.System.StringExtensions.equals(getName(), row.getLocalName());
    }
}
