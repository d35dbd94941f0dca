/*
 * Registers six Integer-backed constants with EnumBase, from Equal as 0 through GreaterOrEqual as
 * 5; the private constructor means the type is used only through these registered codes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 
 Internal implementation. 
*/
public final class ComparisonOperator extends EnumBase {
    static {
        EnumBase.register(new EnumBase.ConstantsBuilder(ComparisonOperator.class, Integer.class) {
            {
                addConstant("Equal", 0L);
                addConstant("NotEqual", 1L);
                addConstant("LessThan", 2L);
                addConstant("LessOrEqual", 3L);
                addConstant("GreaterThan", 4L);
                addConstant("GreaterOrEqual", 5L);
            }
        });
    }

    private ComparisonOperator() {
    }
}
