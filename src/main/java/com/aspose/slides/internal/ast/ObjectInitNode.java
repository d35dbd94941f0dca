/*
 * Maps member names to values typed GeometryContainer rather than ExpressionNode, so a visitor can
 * only call accept on each value; the dictionary is kept by reference as passed.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * An object initializer: member values by name.
 */
public class ObjectInitNode extends ExpressionNode {
    private final Dictionary<String, GeometryContainer> members;

    public ObjectInitNode(Dictionary<String, GeometryContainer> members) {
        this.members = members;
    }

    public Dictionary<String, GeometryContainer> getMembers() {
        return members;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitObjectInit(this);
    }
}
