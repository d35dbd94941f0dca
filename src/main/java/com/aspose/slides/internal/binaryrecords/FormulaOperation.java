/*
 * Registers seventeen named formula operations, numbered 0 to 16, with the EnumBase registry in a
 * static initializer, and the class cannot be instantiated. ShapeGeometryHeader checks a decoded
 * operation number against this registration with isDefined, so a number outside 0..16 is rejected
 * there.
 */
package com.aspose.slides.internal.binaryrecords;

public final class FormulaOperation extends com.aspose.slides.ms.System.EnumBase {
    private FormulaOperation() {
    }

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.Definition(FormulaOperation.class, Integer.class) {
            {
                // Numbers run consecutively from 0, so every value from 0 to 16 is defined and 17
                // or higher is not.
                this.addConstant("Sum", 0L);
                this.addConstant("Product", 1L);
                this.addConstant("Mid", 2L);
                this.addConstant("Absolute", 3L);
                this.addConstant("Min", 4L);
                this.addConstant("Max", 5L);
                this.addConstant("If", 6L);
                this.addConstant("Mod", 7L);
                this.addConstant("ATan2", 8L);
                this.addConstant("Sin", 9L);
                this.addConstant("Cos", 10L);
                this.addConstant("CosATan2", 11L);
                this.addConstant("SinATan2", 12L);
                this.addConstant("Sqrt", 13L);
                this.addConstant("SumAngle", 14L);
                this.addConstant("Ellipse", 15L);
                this.addConstant("Tan", 16L);
            }
        }

        );
    }
}
