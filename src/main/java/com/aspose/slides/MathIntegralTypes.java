/*
 * Integer codes for integral kinds, registered by name with EnumBase;
 * MathElementBase.getIntegralCharacter maps codes 0 through 5 to characters U+222B through U+2230
 * and throws InvalidOperationException for any other value.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Set of characters that represents different types of integral.
 */
public final class MathIntegralTypes extends EnumBase {
    private MathIntegralTypes() {
    }

    /**
     * Values run from 0 to 5 to match the switch cases in getIntegralCharacter, so renumbering
     * changes which character each type draws.
     */
    public final static int Simple = 0;

    public final static int Double = 1;

    public final static int Triple = 2;

    public final static int Contour = 3;

    public final static int Surface = 4;

    public final static int Volume = 5;

    static {
        register(new SimpleEnum(MathIntegralTypes.class, Integer.class) {
            {
                addConstant("Simple", Simple);
                addConstant("Double", Double);
                addConstant("Triple", Triple);
                addConstant("Contour", Contour);
                addConstant("Surface", Surface);
                addConstant("Volume", Volume);
            }
        });
    }
}
