/*
 * Declares one method per node type, so each node's accept picks its handler by its own class,
 * without casts. No node visits its children in accept, so an implementer that needs a full walk
 * calls accept on each child it reads. SwitchCaseNode and TryNode.Clause have no method here and
 * are reached through the getters of SwitchNode and TryNode.
 */
package com.aspose.slides.internal.ast;

/**
 * A visitor over the expression nodes: each node's accept calls the method for its type.
 */
public interface ExpressionVisitor {
    /**
     * Adding a node type means adding a method here, which every implementing class must then
     * define.
     */
    void visitAssignment(AssignmentNode node);

    void visitConditional(ConditionalNode node);

    void visitUnary(UnaryNode node);

    void visitTry(TryNode node);

    void visitThrow(ThrowNode node);

    void visitBreak(BreakNode node);

    void visitReturn(ReturnNode node);

    void visitDeclaration(DeclarationNode node);

    void visitCall(CallNode node);

    void visitNew(NewNode node);

    void visitProgram(ProgramNode node);

    void visitRange(RangeNode node);

    void visitFieldName(FieldNameNode node);

    void visitContinue(ContinueNode node);

    void visitExpressionStatement(ExpressionStatementNode node);

    void visitSwitch(SwitchNode node);

    void visitNull(NullNode node);

    void visitBinary(BinaryNode node);

    void visitAnimationChildNode(AnimationChildNode node);

    void visitWhile(WhileNode node);

    void visitBlock(BlockNode node);

    void visitIdentifier(IdentifierNode node);

    void visitIf(IfNode node);

    void visitParenthesized(ParenthesizedNode node);

    void visitArrayInit(ArrayInitNode node);

    void visitNegation(NegationNode node);

    void visitTypeOf(TypeOfNode node);

    void visitObjectInit(ObjectInitNode node);

    void visitFor(ForNode node);

    void visitLambda(LambdaNode node);

    void visitEmpty(EmptyNode node);

    void visitSpread(SpreadNode node);

    void visitTuple(TupleNode node);

    void visitLiteral(LiteralNode node);

    void visitMemberAccess(MemberAccessNode node);
}
