package com.aspose.slides.internal.expr;

import com.aspose.slides.internal.ast.ExpressionParser;
import com.aspose.slides.internal.ast.LocalOperand;
import com.aspose.slides.internal.ast.Operand;
import com.aspose.slides.internal.ast.ProgramNode;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

/**
 *  Base class for expressions that produce named values of specified type.
 */
public class NamedExpression extends CompiledExpression
{
    /**
     *  Optional expression text that is parsed and applied to the emitted value.
     */
    private String name;
    private String key;
    private Object value;

    /**
     *  Constructor
     *  <param name="name">Name of returned value</param>
     */
    public NamedExpression(String name)
    {
        this.key = name;
    }

    public NamedExpression(String key, Object value)
    {
        this(key);
        this.value = value;
    }

    /**
     *  Stores the value under this expression's key.
     */
    protected final void emit(Operand value)
    {
        this.getGenerator().store(getKey(), value);
    }

    @Override
    public void generate()
    {
        Operand temp;
        // A non-null value is loaded as a constant of its runtime type; null uses the generator's
        // null type.
        if (value != null)
            temp = this.getGenerator().forType(TypeHelper.typeOf(value)).loadConstant(value);
        else
            temp = this.getGenerator().getNullType().loadNull();

        // The value is stored under the key before the optional expression runs, so it stays
        // stored even if that expression cannot be parsed.
        this.emit(temp);

        if (StringUtil.isNullOrEmpty(name) == false)
        {
            try
            {
                ProgramNode here = ExpressionParser.parse(name);
                if (here != null)
                    here.accept(new EmitVisitor((LocalOperand)temp, this.getGenerator()));
            }
            catch (RuntimeException dymmy) { }
        }
    }

    @Override
    public String getKey()
    {
        return this.key;
    }
}
