/*
 * Holds three child expressions in a fixed order, with no operator or other data; what each slot
 * means is left to visitAnimationChildNode, which receives the whole node and must visit the
 * children itself.
 */
package com.aspose.slides.internal.ast;

/**
 * A node of three operand expressions.
 */
public class AnimationChildNode extends ExpressionNode {
    private final ExpressionNode first;
    private final ExpressionNode second;
    private final ExpressionNode third;

    public AnimationChildNode(ExpressionNode first, ExpressionNode second, ExpressionNode third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ExpressionNode getFirst() {
        return first;
    }

    public ExpressionNode getSecond() {
        return second;
    }

    public ExpressionNode getThird() {
        return third;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitAnimationChildNode(this);
    }
}
