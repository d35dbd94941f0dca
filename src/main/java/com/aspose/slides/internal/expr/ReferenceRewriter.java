/*
 * Walks an expression tree as an ExpressionVisitor and rewrites member calls whose target is a
 * plain identifier listed in names, so that the identifier is reached through a member access on
 * an identifier called this. Each visit method descends into the child nodes that can hold
 * expressions, in source order. Leaf nodes such as literals, identifiers, nulls, field names and
 * jump statements are left alone. The tree is changed in place through setTarget, so the caller
 * keeps its own root and nothing is returned. The only state is the names list, read on every
 * member access.
 */
package com.aspose.slides.internal.expr;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.ast.AnimationChildNode;
import com.aspose.slides.internal.ast.ArrayElement;
import com.aspose.slides.internal.ast.ArrayInitNode;
import com.aspose.slides.internal.ast.AssignmentNode;
import com.aspose.slides.internal.ast.BinaryNode;
import com.aspose.slides.internal.ast.BlockNode;
import com.aspose.slides.internal.ast.BreakNode;
import com.aspose.slides.internal.ast.CallNode;
import com.aspose.slides.internal.ast.ConditionalNode;
import com.aspose.slides.internal.ast.ContinueNode;
import com.aspose.slides.internal.ast.DeclarationNode;
import com.aspose.slides.internal.ast.EmptyNode;
import com.aspose.slides.internal.ast.ExpressionNode;
import com.aspose.slides.internal.ast.ExpressionStatementNode;
import com.aspose.slides.internal.ast.ExpressionVisitor;
import com.aspose.slides.internal.ast.FieldNameNode;
import com.aspose.slides.internal.ast.ForNode;
import com.aspose.slides.internal.ast.GeometryContainer;
import com.aspose.slides.internal.ast.IdentifierNode;
import com.aspose.slides.internal.ast.IfNode;
import com.aspose.slides.internal.ast.LambdaNode;
import com.aspose.slides.internal.ast.LiteralNode;
import com.aspose.slides.internal.ast.MemberAccessNode;
import com.aspose.slides.internal.ast.NegationNode;
import com.aspose.slides.internal.ast.NewNode;
import com.aspose.slides.internal.ast.NullNode;
import com.aspose.slides.internal.ast.ObjectInitNode;
import com.aspose.slides.internal.ast.ParenthesizedNode;
import com.aspose.slides.internal.ast.ProgramNode;
import com.aspose.slides.internal.ast.RangeNode;
import com.aspose.slides.internal.ast.ReturnNode;
import com.aspose.slides.internal.ast.SpreadNode;
import com.aspose.slides.internal.ast.SwitchCaseNode;
import com.aspose.slides.internal.ast.SwitchNode;
import com.aspose.slides.internal.ast.ThrowNode;
import com.aspose.slides.internal.ast.TryNode;
import com.aspose.slides.internal.ast.TupleNode;
import com.aspose.slides.internal.ast.TypeOfNode;
import com.aspose.slides.internal.ast.UnaryNode;
import com.aspose.slides.internal.ast.WhileNode;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Object of this class is walking around {@link IdentifierNode} objects looking for occurrences of names that are in {@link ReferenceRewriter#names} list. If expression like "Identifier.somethng" is found and "Identifier" is in names list then it is replaced with "this.Identifer.something"
 */
public class ReferenceRewriter implements ExpressionVisitor
{
    /**
     * Identifiers to rewrite; the constructor replaces this empty list with the caller's list by
     * reference, so entries the caller adds afterwards are seen by later visits.
     */
    private List<String> names = new List<>();

    public ReferenceRewriter(List<String> names)
    {
        this.names = names;
    }

    @Override
    public final void visitAssignment(AssignmentNode node) // implements ExpressionVisitor.visitAssignment
    {
        // Both sides are walked, so a call on a listed name inside either the assigned target or
        // the assigned value is rewritten.
        node.getTarget().accept(this);
        node.getValue().accept(this);
    }

    @Override
    public final void visitConditional(ConditionalNode node) // implements ExpressionVisitor.visitConditional
    {
        node.getCondition().accept(this);
        node.getWhenTrue().accept(this);
        node.getWhenFalse().accept(this);
    }

    @Override
    public final void visitUnary(UnaryNode node) // implements ExpressionVisitor.visitUnary
    {
        node.getOperand().accept(this);
    }

    @Override
    public final void visitTry(TryNode node) // implements ExpressionVisitor.visitTry
    {
        // Only the bodies of the catch and finally clauses are walked, and each clause is skipped
        // when absent.
        node.getBody().accept(this);
        if (node.getCatchClause() != null)
        {
            node.getCatchClause().getBody().accept(this);
        }
        if (node.getFinallyClause() != null)
        {
            node.getFinallyClause().getBody().accept(this);
        }
    }

    @Override
    public final void visitThrow(ThrowNode node) // implements ExpressionVisitor.visitThrow
    {
        node.getValue().accept(this);
    }

    /**
     * Break, continue, null, field name, identifier and literal nodes are leaves for this
     * rewriter, so their visits do nothing; an identifier is only rewritten from its parent member
     * access.
     */
    @Override
    public final void visitBreak(BreakNode node) // implements ExpressionVisitor.visitBreak
    {
    }

    @Override
    public final void visitReturn(ReturnNode node) // implements ExpressionVisitor.visitReturn
    {
        // A return without a value gives null here, which is skipped rather than visited.
        if (node.getValue() != null)
        {
            node.getValue().accept(this);
        }
    }

    @Override
    public final void visitDeclaration(DeclarationNode node) // implements ExpressionVisitor.visitDeclaration
    {
        // The declared target is walked as well as the optional initializer.
        node.getTarget().accept(this);
        if (node.getInitializer() != null)
        {
            node.getInitializer().accept(this);
        }
    }

    @Override
    public final void visitCall(CallNode node) // implements ExpressionVisitor.visitCall
    {
        // Only the arguments are walked, not the callee, so a call reached here on its own is
        // never rewritten itself; calls nested in its arguments still are.
        for (int i = 0; i < node.getArguments().size(); i++)
        {
            node.getArguments().get_Item(i).accept(this);
        }
    }

    @Override
    public final void visitNew(NewNode node) // implements ExpressionVisitor.visitNew
    {
        // The constructor expression is walked before the arguments.
        node.getConstructor().accept(this);
        for (int i = 0; i < node.getArguments().size(); i++)
        {
            node.getArguments().get_Item(i).accept(this);
        }
    }

    /**
     * Program nodes are not descended into, so this rewriter changes nothing when handed a whole
     * ProgramNode; it has to be applied to the statements or expressions the program holds.
     */
    @Override
    public final void visitProgram(ProgramNode node) // implements ExpressionVisitor.visitProgram
    {
    }

    @Override
    public final void visitRange(RangeNode node) // implements ExpressionVisitor.visitRange
    {
        // The source is always walked; start and end are optional and skipped when null.
        node.getSource().accept(this);
        if (node.getStart() != null)
        {
            node.getStart().accept(this);
        }
        if (node.getEnd() != null)
        {
            node.getEnd().accept(this);
        }
    }

    @Override
    public final void visitFieldName(FieldNameNode node) // implements ExpressionVisitor.visitFieldName
    {
    }

    @Override
    public final void visitContinue(ContinueNode node) // implements ExpressionVisitor.visitContinue
    {
    }

    @Override
    public final void visitExpressionStatement(ExpressionStatementNode node) // implements ExpressionVisitor.visitExpressionStatement
    {
        node.getExpression().accept(this);
    }

    @Override
    public final void visitSwitch(final SwitchNode node) // implements ExpressionVisitor.visitSwitch
    {
        // Order is the switch expression, then the default case, then each case's label and body
        // in list order.
        node.getExpression().accept(this);

        if (node.getDefaultCase() != null)
        {
            node.getDefaultCase().accept(this);
        }

        if (node.getCases() != null)
        {
            IGenericEnumerator<SwitchCaseNode> enumerator = node.getCases().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    SwitchCaseNode item = enumerator.next();
                    item.getLabel().accept(this);
                    item.getBody().accept(this);
                }
            }
            finally
            {
                // Disposal runs in finally and only when the enumerator implements IDisposable, so
                // an exception from a nested visit still releases it.
                if (TypeChecks.isAssignable(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
        }
    }

    @Override
    public final void visitNull(NullNode node) // implements ExpressionVisitor.visitNull
    {
    }

    @Override
    public final void visitBinary(BinaryNode node) // implements ExpressionVisitor.visitBinary
    {
        node.getLeft().accept(this);
        node.getRight().accept(this);
    }

    @Override
    public final void visitAnimationChildNode(AnimationChildNode node) // implements ExpressionVisitor.visitAnimationChildNode
    {
        // All three children are walked in order without null checks, so each must be present.
        node.getFirst().accept(this);
        node.getSecond().accept(this);
        node.getThird().accept(this);
    }

    @Override
    public final void visitWhile(WhileNode node) // implements ExpressionVisitor.visitWhile
    {
        node.getCondition().accept(this);
        node.getBody().accept(this);
    }

    @Override
    public final void visitBlock(BlockNode node) // implements ExpressionVisitor.visitBlock
    {
        // Statements are visited in block order, with the same dispose-in-finally pattern as the
        // switch cases.
        IGenericEnumerator<ExpressionNode> enumerator = node.getStatements().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().accept(this);
            }
        }
        finally
        {
            if (TypeChecks.isAssignable(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    @Override
    public final void visitIdentifier(IdentifierNode node) // implements ExpressionVisitor.visitIdentifier
    {
    }

    @Override
    public final void visitIf(IfNode node) // implements ExpressionVisitor.visitIf
    {
        node.getCondition().accept(this);
        node.getThenBranch().accept(this);
        if (node.getElseBranch() != null)
        {
            node.getElseBranch().accept(this);
        }
    }

    @Override
    public final void visitParenthesized(ParenthesizedNode node) // implements ExpressionVisitor.visitParenthesized
    {
        node.getInner().accept(this);
    }

    @Override
    public final void visitArrayInit(ArrayInitNode node) // implements ExpressionVisitor.visitArrayInit
    {
        // Each element must be an ArrayElement whose value is an ExpressionNode; any other element
        // type fails with a ClassCastException.
        IGenericEnumerator<Object> enumerator = node.getElements().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                ((ExpressionNode) ((ArrayElement) enumerator.next()).getValue()).accept(this);
            }
        }
        finally
        {
            if (TypeChecks.isAssignable(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    @Override
    public final void visitNegation(NegationNode node) // implements ExpressionVisitor.visitNegation
    {
        node.getOperand().accept(this);
    }

    @Override
    public final void visitTypeOf(TypeOfNode node) // implements ExpressionVisitor.visitTypeOf
    {
        node.getOperand().accept(this);
    }

    @Override
    public final void visitObjectInit(ObjectInitNode node) // implements ExpressionVisitor.visitObjectInit
    {
        // Only the dictionary values are walked, each cast to GeometryContainer; the member keys
        // are never visited.
        Dictionary.Enumerator enumerator = node.getMembers().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                ((GeometryContainer) ((KeyValuePair) enumerator.next()).getValue()).accept(this);
            }
        }
        finally
        {
            if (TypeChecks.isAssignable(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    @Override
    public final void visitFor(ForNode node) // implements ExpressionVisitor.visitFor
    {
        // All four parts are visited without null checks, so a for node reaching this visitor
        // needs init, condition and step present as well as a body.
        node.getInit().accept(this);
        node.getCondition().accept(this);
        node.getStep().accept(this);
        node.getBody().accept(this);
    }

    @Override
    public final void visitLambda(LambdaNode node) // implements ExpressionVisitor.visitLambda
    {
        // Only the lambda body is walked; its parameters are not.
        node.getBody().accept(this);
    }

    @Override
    public final void visitEmpty(EmptyNode node) // implements ExpressionVisitor.visitEmpty
    {
    }

    @Override
    public final void visitSpread(SpreadNode node) // implements ExpressionVisitor.visitSpread
    {
        node.getOperand().accept(this);
    }

    @Override
    public final void visitTuple(TupleNode node) // implements ExpressionVisitor.visitTuple
    {
        for (int i = 0; i < node.getItems().size(); i++)
        {
            node.getItems().get_Item(i).accept(this);
        }
    }

    @Override
    public final void visitLiteral(LiteralNode node) // implements ExpressionVisitor.visitLiteral
    {
    }

    @Override
    public final void visitMemberAccess(MemberAccessNode node) // implements ExpressionVisitor.visitMemberAccess
    {
        // The target is walked first, so a member access nested inside it is rewritten before this
        // node's own target is examined.
        if (node.getTarget() != null)
        {
            node.getTarget().accept(this);
        }

        // The rewrite applies only when the member is a CallNode and the target is a bare
        // IdentifierNode whose name is in names; with names holding Shape, Shape.draw() gets a new
        // target, while Shape.width or other.draw() stay as they are.
        if (TypeChecks.isInstanceOf(node.getMember(), CallNode.class) && TypeChecks.isInstanceOf(node.getTarget(), IdentifierNode.class))
        {
            // The instanceof check above has already passed, so rufExpr is never null here.
            final IdentifierNode rufExpr = (IdentifierNode)((node.getTarget() instanceof IdentifierNode) ? node.getTarget() : null);
            if (names.containsItem(rufExpr.getName()))
            {
                // The replacement target is built from a FieldNameNode with the same name and an
                // IdentifierNode named this; the new node is not visited again, so it is never
                // rewritten twice.
                node.setTarget(new MemberAccessNode(new FieldNameNode(rufExpr.getName()), new IdentifierNode("this")));
            }
        }

        // The member is walked last, so the call's arguments are scanned after the target has been
        // replaced.
        node.getMember().accept(this);
    }
}
