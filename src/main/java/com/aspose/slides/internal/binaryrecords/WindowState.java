/*
 * Enum-like type registering three named constants with EnumBase: Minimized 0, Restored 1 and
 * Maximized 2. The private constructor blocks instances.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.ms.System.EnumBase;

public final class WindowState extends EnumBase {
    private WindowState() {
    }

    static {
        register(new EnumBase.EnumInfo(WindowState.class, Integer.class) {
            {
                addConstant("Minimized", 0L);
                addConstant("Restored", 1L);
                addConstant("Maximized", 2L);
            }
        });
    }

}
