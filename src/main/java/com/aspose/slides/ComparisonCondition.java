/*
 * Evaluates a comparison between two resolvers by subtracting the right value from the left and
 * testing the sign of the difference against an operator code, and renders the same comparison as
 * text. The codes 0 to 5 match the ComparisonOperator constants and the keys of OPERATOR_SYMBOLS.
 * Operands are resolved left first, and a type 3 result from either operand or from the
 * subtraction is returned unchanged instead of being compared.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringExtensions;

/**
 
 Internal implementation. 
*/
public class ComparisonCondition implements IResourceResolver {
    /**
     * Maps operator codes to the symbols used by getResourceKey and toString; for example, 3 maps
     * to "<=".
     */
    private static final IGenericDictionary<Integer, String> OPERATOR_SYMBOLS;

    static {
        OPERATOR_SYMBOLS = new Dictionary<Integer, String>();
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(0), "=");
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(1), "<>");
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(2), "<");
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(3), "<=");
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(4), ">");
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(5), ">=");
    }

    private final int operator;
    private final IResourceResolver leftOperand;
    private final IResourceResolver rightOperand;

    public ComparisonCondition(int operator, IResourceResolver leftOperand, IResourceResolver rightOperand) {
        this.operator = operator;
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    public final int getOperator() {
        return operator;
    }

    /**
     * The right operand is resolved only when the left result is not type 3, so a type 3 left
     * result short-circuits the whole evaluation.
     */
    @Override
    public final EvaluationResult resolveResource(CalculationContext cellContext) {
        EvaluationResult leftEvaluationResult = this.getLeftOperand().resolveResource(cellContext).getResult();
        if (leftEvaluationResult.getType() == 3) {
            return leftEvaluationResult;
        } else {
            EvaluationResult rightEvaluationResult = this.getRightOperand().resolveResource(cellContext).getResult();
            if (rightEvaluationResult.getType() == 3) {
                return rightEvaluationResult;
            } else {
                // The subtraction must give a type 1 result, which is then read as a double; any
                // other type except 3 throws InvalidOperationException, naming both operand
                // values.
                EvaluationResult subtractionResult = (new ArithmeticEvaluator(cellContext)).subtract(leftEvaluationResult.getResult(), rightEvaluationResult.getResult()).getResult();
                if (subtractionResult.getType() == 3) {
                    return subtractionResult;
                } else if (subtractionResult.getType() != 1) {
                    throw new InvalidOperationException(StringExtensions.format("A comparison operation is failed for operands: '{0}', '{1}'.", leftEvaluationResult.getValueObject().toString(), rightEvaluationResult.getValueObject().toString()));
                } else {
                    double v = TypeHelper.convertTo(subtractionResult.getValueObject(), double.class).doubleValue();
                    boolean truth;
                    // Each case tests the sign of left minus right. For example, left 5 and right
                    // 3 give 2.0, so operator 4 yields true and operator 2 false; equal operands
                    // give 0.0, which is true for codes 0, 3 and 5.
                    switch (this.getOperator()) {
                        case 0:
                            truth = v == 0.0D;
                            break;
                        case 1:
                            truth = v != 0.0D;
                            break;
                        case 2:
                            truth = v < 0.0D;
                            break;
                        case 3:
                            truth = v <= 0.0D;
                            break;
                        case 4:
                            truth = v > 0.0D;
                            break;
                        case 5:
                            truth = v >= 0.0D;
                            break;
                        default:
                            // Codes outside 0 to 5 throw CellUnsupportedDataException instead of
                            // returning a result.
                            throw new CellUnsupportedDataException(StringExtensions.format("Unknown comparison operator '{0}' is encountered.", EnumHelper.nameOf(ComparisonOperator.class, this.getOperator())));
                    }

                    // The boolean outcome is wrapped as an evaluation result of type 0.
                    return new EvaluationResult(Boolean.valueOf(truth), 0);
                }
            }
        }
    }

    /**
     * Builds the key from the operands' own keys for the same cell reference; for example, keys
     * "A" and "B" with operator 1 give "A <> B".
     */
    @Override
    public final String getResourceKey(CellReference cellReference) {
        return StringExtensions.format("{0} {1} {2}",
                this.getLeftOperand().getResourceKey(cellReference),
                OPERATOR_SYMBOLS.get_Item(this.getOperator()),
                this.getRightOperand().getResourceKey(cellReference));
    }

    public final IResourceResolver getRightOperand() {
        return rightOperand;
    }

    public final IResourceResolver getLeftOperand() {
        return leftOperand;
    }

    /**
     * Uses the same layout as getResourceKey but formats the operand objects themselves.
     */
    @Override
    public String toString() {
        return StringExtensions.format("{0} {1} {2}",
                this.getLeftOperand(),
                OPERATOR_SYMBOLS.get_Item(this.getOperator()),
                this.getRightOperand());
    }
}
