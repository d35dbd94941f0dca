package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The math font style codes MathSymbolConverter takes; no caller names them, so a code's text is
 * its number.
 */
public final class MathFontStyle extends EnumBase {
    static {
        EnumBase.register(new EnumBase.SimpleEnum(MathFontStyle.class, Integer.class));
    }

    private MathFontStyle() {
    }
}
