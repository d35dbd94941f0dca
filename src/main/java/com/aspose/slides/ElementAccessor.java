/*
 * Returns the geometry math held in a drawing element's content, for use within this package.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.DrawingElement;
import com.aspose.slides.internal.geometry.GeometryMath;

public class ElementAccessor {
    static GeometryMath getFinalValue(DrawingElement element) {
        return element.getContent().getMath();
    }
}
