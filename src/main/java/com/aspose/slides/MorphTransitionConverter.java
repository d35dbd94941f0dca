/*
 * Copies the morph type between an IMorphTransition and MorphOptions in either direction; applying
 * skips null options, while extracting dereferences both arguments.
 */
package com.aspose.slides;

import com.aspose.slides.internal.model.MorphOptions;

public class MorphTransitionConverter
{
    public static void applyMorphType(IMorphTransition shape2d, MorphOptions option)
    {
        if (option == null)
            return;

        shape2d.setMorphType(option.getOption());
    }

    public static void extractMorphType(IMorphTransition slideShape, MorphOptions option)
    {
        option.setOption(slideShape.getMorphType());
    }
}
