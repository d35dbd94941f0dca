/*
 * Holds a try body and two optional clauses, each wrapping one body node; Clause has no accept, so
 * visitTry must test each clause for null and then visit its body through getBody.
 */
package com.aspose.slides.internal.ast;

/**
 * A try statement: its body, an optional catch clause and an optional finally clause.
 */
public class TryNode extends ExpressionNode {
    private final ExpressionNode body;
    private final Clause catchClause;
    private final Clause finallyClause;

    public TryNode(ExpressionNode body, Clause catchClause, Clause finallyClause) {
        this.body = body;
        this.catchClause = catchClause;
        this.finallyClause = finallyClause;
    }

    public ExpressionNode getBody() {
        return body;
    }

    public Clause getCatchClause() {
        return catchClause;
    }

    public Clause getFinallyClause() {
        return finallyClause;
    }

    /** A catch or finally clause. */
    public static class Clause {
        /**
         * A catch clause holds only this body and no exception variable, so anything about the
         * caught value must come from the body.
         */
        private final ExpressionNode body;

        public Clause(ExpressionNode body) {
            this.body = body;
        }

        public ExpressionNode getBody() {
            return body;
        }
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitTry(this);
    }
}
