/*
 * Models an SVG "g" element and works out its bounds as the union of the rectangles reported by
 * those children that implement ResourceFactory.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgrender.RenderContext;

public class GroupElement extends PaintableElement implements ResourceFactory {
    public GroupElement() {
        tagName = "g";
    }

    @Override
    public final GeometryMath create(RenderContext cx, SizeF2 cy) {
        GeometryMath gm = new GeometryMath();

        // Children without ResourceFactory are skipped. Each child gets the same context and the
        // size cy, passed through cloneSize.
        for (int i = 0; i < getChildren().size(); i++) {
            ResourceFactory attr = TypeHelper.asType(getChildren().getAt(i), ResourceFactory.class);

            if (attr != null) {
                GeometryMath extents = attr.create(cx, cy.cloneSize()).cloneRect();

                // Empty child rectangles are left out of the union. With no qualifying children
                // the default-constructed rectangle is returned.
                if (!extents.isEmpty())
                    GeometryMath.union(gm.cloneRect(), extents.cloneRect()).copyTo(gm);
            }
        }

        return gm;
    }
}
