package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

/// <summary>
/// Unary operator in calculation formula.
/// </summary>
public class UnaryExpression implements IResourceResolver
{
    /**
     * Only codes 1 and 5 have symbols. No other code has an entry in this table.
     */
    private static final IGenericDictionary<Integer, String> operatorSymbols;

    static
    {
        operatorSymbols = new Dictionary<Integer, String>();
        operatorSymbols.addItem(1, "-");
        operatorSymbols.addItem(5, "%");
    }

    private final int operatorCode;
    private final IResourceResolver operand;

    /**
     * Initializes a new <see cref="UnaryExpression"/> instance.
     *
     * @param operatorCode Code of the operator.
     * @param operand Reference to the operand.
     */
    public UnaryExpression(int operatorCode, IResourceResolver operand)
    {
        this.operatorCode = operatorCode;
        this.operand = operand;
    }

    // Code 5 is written after the operand, code 1 before it.
    private String getFormatPattern()
    {
        switch (getOperatorCode())
        {
            case 5:
                return "{1}{0}";
            case 1:
                return "{0}{1}";
            default:
                throw new CellUnsupportedDataException(
                    com.aspose.slides.ms.System.StringUtil.format(
                        "Unknown unary operator '{0}' is encountered.",
                        com.aspose.slides.ms.System.EnumHelper.getName(UnaryOperator.class, getOperatorCode())));
        }
    }

    /**
     * Gets the code of the operator.
     */
    public final int getOperatorCode()
    {
        return operatorCode;
    }

    /**
     * Resolves reference under current calculation context.
     *
     * @param context Calculation context.
     * @return Reference resolved against calculation context.
     */
    @Override
    public final CalculationValue resolveResource(CalculationContext context)
    {
        CalculationValue operandValue = getOperand().resolveResource(context).getValue();
        // A value of type 3 is passed through unchanged. The check runs both before and after
        // resolve, so such a value is never unboxed as a double.
        if (operandValue.getValueType() == 3)
            return operandValue;

        operandValue = operandValue.resolve(context).getValue();
        if (operandValue.getValueType() == 3)
            return operandValue;

        // By this point the raw value must unbox to a double.
        double operand = com.aspose.slides.internal.runtime.Operators.unboxing(operandValue.getRawValue(), double.class).doubleValue();

        switch (getOperatorCode())
        {
            case 5:
                // A percent value is divided by 100, so 50 becomes 0.5. Negation turns 2 into -2.
                // Both results carry value type 1.
                return new CalculationValue(Double.valueOf(operand / 100D), 1);
            case 1:
                return new CalculationValue(Double.valueOf(-operand), 1);
            default:
                throw new CellUnsupportedDataException(
                    com.aspose.slides.ms.System.StringUtil.format(
                        "Unknown unary operator '{0}' is encountered.",
                        com.aspose.slides.ms.System.EnumHelper.getName(UnaryOperator.class, getOperatorCode())));
        }
    }

    /**
     * Builds the key of this expression under the given formula context.
     *
     * @param context Formula context.
     * @return Resource key.
     */
    @Override
    public final String getResourceKey(FormulaContext context)
    {
        // For example, an operand key of "A1" gives "A1%" for code 5 and "-A1" for code 1.
        String op = operatorSymbols.get_Item(getOperatorCode());
        return com.aspose.slides.ms.System.StringUtil.format(
            getFormatPattern(),
            op,
            getOperand().getResourceKey(context));
    }

    /**
     * Gets the reference/expression which this unary operator relates to.
     */
    public final IResourceResolver getOperand()
    {
        return operand;
    }

    /**
     * Returns a string that represents this unary expression.
     */
    @Override
    public String toString()
    {
        // Uses the operand's toString rather than its resource key, so the text can differ from
        // getResourceKey.
        String op = operatorSymbols.get_Item(getOperatorCode());
        return com.aspose.slides.ms.System.StringUtil.format(getFormatPattern(), op, getOperand());
    }
}
