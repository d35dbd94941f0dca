/*
 * A callable node that hands code generation to a FunctionFactory: emitCall asks the factory for
 * an operand built from the stored function name, the layout context and the call arguments,
 * pushes that operand on the generator and returns the same operand to its caller.
 */
package com.aspose.slides.internal.expr;

import com.aspose.slides.internal.ast.DelegateTarget;
import com.aspose.slides.internal.ast.IlGenerator;
import com.aspose.slides.internal.ast.InvocableNode;
import com.aspose.slides.internal.ast.LayoutEngineBase;
import com.aspose.slides.internal.ast.LocalOperand;
import com.aspose.slides.internal.ast.Operand;

public class FunctionCall extends InvocableNode
{

    private DelegateTarget target;

    private FunctionFactory _factory;

    public FunctionCall(DelegateTarget target, String name, LocalOperand parent, FunctionFactory factory)
    {
        super(parent);

        this.target = target;
        this.functionName = name;
        _factory = factory;
    }

    @Override
    public Operand emitCall(IlGenerator ilgen, LayoutEngineBase normalContext, Operand[] args) // implements InvocableNode.emitCall
    {
        Operand m = _factory.createCall(this.functionName, normalContext, args);
        ilgen.push(m);
        return m;
    }
}
