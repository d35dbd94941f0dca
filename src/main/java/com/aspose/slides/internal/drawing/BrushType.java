/*
 * Gives the brush kind codes that Brush.getType returns as int constants and registers each code
 * under a display name with EnumBase.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The brush type codes Brush.getType returns (names for messages).
 */
public final class BrushType extends EnumBase {
    public static final int SOLID = 1;
    public static final int IMAGE = 2;
    public static final int TEXTURE = 3;
    public static final int PATH = 4;

    static {
        // The registered numbers must stay in step with the constants above, name for number.
        EnumBase.register(new EnumBase.ConstantsBuilder(BrushType.class, Integer.class) {
            {
                addConstant("Solid", 1L);
                addConstant("Image", 2L);
                addConstant("Texture", 3L);
                addConstant("Path", 4L);
            }
        });
    }

    private BrushType() {
    }
}
