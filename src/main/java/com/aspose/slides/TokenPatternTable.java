/*
 * Holds three fixed, read-only-by-convention lists of token patterns for parsing formulas:
 * operators, literals and functions; R1C1 cell notation; and A1-style ranges. The static block
 * registers a factory so TypeHelper can create empty TokenPattern instances. The cell and range
 * lists reuse ids 23 to 25 for their three kinds of reference, so an id identifies a pattern only
 * within one list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.runtime.ObjectFactory;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;

public class TokenPatternTable {
    static {
        TypeHelper.registerFactory(TokenPattern.class, new ObjectFactory() {
            @Override
            public Object create() {
                return createInstance();
            }

            public TokenPattern createInstance() {
                return new TokenPattern();
            }
        });
    }

    /**
     * Number literals accept forms like "42", ".5" and "1.5e-3". Quoted text treats a doubled
     * quote as part of the string, so "a""b" is one token.
     */
    private static final IGenericList<TokenPattern> formulaTokens =
            ArrayBase.asList(new TokenPattern[]{

                    new TokenPattern((2), "[Ff][Aa][Ll][Ss][Ee]|[Tt][Rr][Uu][Ee]"), // Constants false/true
                    new TokenPattern((3), "\\d*\\.?\\d+([eE][-+]?\\d+)?"), // Constants

                    new TokenPattern((4), "\"([^\"]|\"\")*\""), // Text enclosed in double quotes

                    new TokenPattern((6), "\\+"), // Add
                    new TokenPattern((7), "\\-"), // Minus
                    new TokenPattern((8), "\\*"), // Multiply
                    new TokenPattern((9), "\\/"), // Divide
                    new TokenPattern((10), "\\^"), // Exponentiation
                    new TokenPattern((11), "\\%"), // Percent
                    new TokenPattern((12), "\\:"), // Range operator
                    new TokenPattern((13), "\\="), // Equals
                    new TokenPattern((14), "\\<\\>"), // NotEqual
                    new TokenPattern((15), "\\<"), // LessThan
                    new TokenPattern((16), "\\<\\="), // LessOrEqual
                    new TokenPattern((17), "\\>"), // GreaterThan
                    new TokenPattern((18), "\\>\\="), // GreaterOrEqual

                    new TokenPattern((19), "\\("), // Left Brackets
                    new TokenPattern((20), "\\)"), // Right Brackets

                    new TokenPattern((21), "(_xlfn\\.)?[A-Z]+\\("), // Function

                    new TokenPattern((22), "\\,"), // Comma
            });

    /**
     * Row and column parts may be absolute numbers or bracketed offsets, and either may be empty.
     * "R2C3", "R[-1]C[2]" and "RC" all match the first pattern.
     */
    private static final IGenericList<TokenPattern> cellTokens = ArrayBase.asList(new TokenPattern[] {

            new TokenPattern((23), "R(\\d+|\\[-?\\d*\\])?\\s*C(\\d+|\\[-?\\d*\\])?"), // R1C1-Reference
            new TokenPattern((24), "R(\\d+|\\[-?\\d*\\])?"), // Row number in R1C1-Notation
            new TokenPattern((25), "C(\\d+|\\[-?\\d*\\])?"), // Column number in R1C1-Notation
    });

    /**
     * Dollar signs are optional before the letters and the digits. For example, "$A$1" is a cell,
     * "1:3" a row range and "A:C" a column range.
     */
    private static final IGenericList<TokenPattern> rangeTokens = ArrayBase.asList(new TokenPattern[] {

            new TokenPattern((23), "\\$?[a-zA-Z]+\\$?\\d+"), // Cell reference
            new TokenPattern((24), "\\$?\\d+:\\$?\\d+"), // Row range
            new TokenPattern((25), "\\$?[a-zA-Z]+:\\$?[a-zA-Z]+"), // Column range
    });

    public static IGenericList<TokenPattern> getFormulaTokens() {
        return formulaTokens;
    }

    public static IGenericList<TokenPattern> getRangeTokens() {
        return rangeTokens;
    }

    public static IGenericList<TokenPattern> getCellTokens() {
        return cellTokens;
    }
}
