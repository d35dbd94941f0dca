package com.aspose.slides.internal.ast;

/**
 * A field name, read as a member of a target.
 */
public class FieldNameNode extends ExpressionNode {
    private final String name;

    public FieldNameNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitFieldName(this);
    }
}
