/*
 * Enumeration with integer values, registered with EnumBase when the class loads: Serif is 0,
 * SansSerif 1 and Monospace 2.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.ms.System.EnumBase;

public final class FontFamily extends EnumBase {
    static {
        EnumBase.register(new EnumBase.Descriptor(FontFamily.class, Integer.class) {
            {
                addConstant("Serif", 0L);
                addConstant("SansSerif", 1L);
                addConstant("Monospace", 2L);
            }
        });
    }
}
