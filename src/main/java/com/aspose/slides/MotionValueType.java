/*
 * Registers an Integer-backed enumeration with EnumBase whose six constants, Velocity through
 * None, take the values 0 to 5 in declaration order.
 */
package com.aspose.slides;

public final class MotionValueType extends com.aspose.slides.ms.System.EnumBase
    {
    /**
     * Private, so no instances are created; only the registered constants are used.
     */
    private MotionValueType() {}

    static
        {
            com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.Definition(MotionValueType.class, Integer.class) {{
                    addConstant("Velocity", 0L);
                    addConstant("Acceleration", 1L);
                    addConstant("Explicit", 2L);
                    addConstant("Novalue", 3L);
                    addConstant("Prevvalue", 4L);
                    addConstant("None", 5L);
                }});
    }
    };
