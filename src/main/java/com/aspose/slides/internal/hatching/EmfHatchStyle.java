/*
 * Registers each hatch style name with EnumBase as an Integer constant whose value is its position
 * in the names array.
 */
package com.aspose.slides.internal.hatching;

import com.aspose.slides.ms.System.EnumBase;

/** The hatch styles of a metafile brush ([MS-EMF] 2.1.21). */
public final class EmfHatchStyle extends EnumBase {
    private EmfHatchStyle() {
    }

    static {
        register(new EnumBase.EnumInfo(EmfHatchStyle.class, Integer.class) {
            {
                String[] names = {"HS_HORIZONTAL", "HS_VERTICAL", "HS_FDIAGONAL", "HS_BDIAGONAL", "HS_CROSS", "HS_DIAGCROSS",
                        "HS_SOLIDCLR", "HS_DITHEREDCLR", "HS_SOLIDTEXTCLR", "HS_DITHEREDTEXTCLR", "HS_SOLIDBKCLR", "HS_DITHEREDBKCLR"};
                // The array order fixes the values: HS_HORIZONTAL is 0 and HS_DITHEREDBKCLR is 11,
                // so reordering the names renumbers them.
                for (int i = 0; i < names.length; i++) addConstant(names[i], i);
            }
        });
    }
}
