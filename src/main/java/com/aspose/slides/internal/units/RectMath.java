package com.aspose.slides.internal.units;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.svgtypes.AspectRatio;

public final class RectMath {
    private RectMath() {
    }

    /**
     * Where the content rectangle lands when fitted into the viewport by an SVG preserveAspectRatio:
     * align none stretches it over the viewport; otherwise one scale for both axes (the smaller
     * ratio for meet, the larger for slice) and the alignment codes 1-9 (xMin/xMid/xMax by
     * (align-1)%3, yMin/yMid/yMax by (align-1)/3) place it.
     */
    public static GeometryMath fit(AspectRatio ratio, GeometryMath content, GeometryMath viewport) {
        if (content.getWidth() == 0 || content.getHeight() == 0 || ratio.getAlign() == 0) {
            return viewport.copy();
        }
        float sx = viewport.getWidth() / content.getWidth();
        float sy = viewport.getHeight() / content.getHeight();
        float s = ratio.isSlice() ? Math.max(sx, sy) : Math.min(sx, sy);
        float w = content.getWidth() * s;
        float h = content.getHeight() * s;
        int a = ratio.getAlign() - 1;
        return new GeometryMath(viewport.getX() + (viewport.getWidth() - w) * (a % 3) / 2f,
                viewport.getY() + (viewport.getHeight() - h) * (a / 3) / 2f, w, h);
    }
}
