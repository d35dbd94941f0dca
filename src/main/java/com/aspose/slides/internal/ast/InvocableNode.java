package com.aspose.slides.internal.ast;

/**
 * A node that emits a call: functionName applied to the argument operands, on behalf of parent.
 */
public abstract class InvocableNode {
    protected String functionName;
    private final LocalOperand parent;

    protected InvocableNode(LocalOperand parent) {
        this.parent = parent;
    }

    public final LocalOperand getParent() {
        return parent;
    }

    /** Emits the call into ilgen and returns the operand of its result. */
    public abstract Operand emitCall(IlGenerator ilgen, LayoutEngineBase context, Operand[] args);
}
