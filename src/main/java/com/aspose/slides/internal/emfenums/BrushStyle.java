/*
 * Registers ten style names with EnumBase, each mapped to its own index: BS_SOLID is 0 and
 * BS_MONOPATTERN is 9.
 */
package com.aspose.slides.internal.emfenums;

import com.aspose.slides.ms.System.EnumBase;

/** The brush styles of a metafile LogBrush ([MS-WMF] 2.1.1.4). */
public final class BrushStyle extends EnumBase {
    private BrushStyle() {
    }

    static {
        register(new EnumBase.EnumInfo(BrushStyle.class, Integer.class) {
            {
                String[] names = {"BS_SOLID", "BS_NULL", "BS_HATCHED", "BS_PATTERN", "BS_INDEXED", "BS_DIBPATTERN",
                        "BS_DIBPATTERNPT", "BS_PATTERN8X8", "BS_DIBPATTERN8X8", "BS_MONOPATTERN"};
                // Each constant's value is its position in names, so moving a name changes the
                // value of every name after it.
                for (int i = 0; i < names.length; i++) addConstant(names[i], i);
            }
        });
    }
}
