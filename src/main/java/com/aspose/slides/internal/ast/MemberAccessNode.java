package com.aspose.slides.internal.ast;

/**
 * A member read on a target; the target is null for a bare member.
 */
public class MemberAccessNode extends ExpressionNode {
    private final ExpressionNode member;
    private ExpressionNode target;

    public MemberAccessNode(ExpressionNode member, ExpressionNode target) {
        this.member = member;
        this.target = target;
    }

    public ExpressionNode getMember() {
        return member;
    }

    public ExpressionNode getTarget() {
        return target;
    }

    public void setTarget(ExpressionNode value) {
        target = value;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitMemberAccess(this);
    }
}
