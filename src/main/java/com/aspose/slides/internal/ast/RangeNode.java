/*
 * Holds the ranged source and its two bounds; accept leaves all handling to visitRange, which must
 * test each bound for null because either end may be open, for example a range given only a start
 * has a null end.
 */
package com.aspose.slides.internal.ast;

/**
 * A range of a source; start and end may be null (open range).
 */
public class RangeNode extends ExpressionNode {
    private final ExpressionNode source;
    private final ExpressionNode start;
    private final ExpressionNode end;

    public RangeNode(ExpressionNode source, ExpressionNode start, ExpressionNode end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    public ExpressionNode getSource() {
        return source;
    }

    public ExpressionNode getStart() {
        return start;
    }

    public ExpressionNode getEnd() {
        return end;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitRange(this);
    }
}
