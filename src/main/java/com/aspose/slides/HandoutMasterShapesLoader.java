/*
 * Fills a handout master from an ODF master-page style. The slide first gets the style's new__2
 * value through any.do__8 when OdpHelpers.for__4 accepts it. Then each shape entry from try__3 is
 * added, in order, to the slide's shape collection.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.afo;
import com.aspose.slides.internal.odf.continue_;

public class HandoutMasterShapesLoader {
    public static void populateShapes(MasterHandoutSlide handoutSlide, afo masterPageStyle, ab4 exportContext) {
        if (OdpHelpers.for__4(masterPageStyle.new__2())) {
            any.do__8(handoutSlide, masterPageStyle.new__2(), exportContext);
        }

        // Registered before the loop, so every shape call receives a context that already holds
        // this slide.
        exportContext.do__5(new ab5(handoutSlide, null));
        for (continue_ shape : masterPageStyle.try__3()) {
            ak1.do__17((ShapeCollection) handoutSlide.getShapes(), shape, exportContext);
        }
    }
}
