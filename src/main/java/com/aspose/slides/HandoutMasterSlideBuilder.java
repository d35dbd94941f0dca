/*
 * Writes a handout master into ODF master styles. The "handout-master" entry is fetched as an afo
 * and given values from the export item, including its list-style element's new__2 value. That
 * element, the slide, its shapes and the style builder are then passed to y8 and al2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.adr;
import com.aspose.slides.internal.odf.afo;
import com.aspose.slides.internal.odf.afw;

public class HandoutMasterSlideBuilder {
    public static void buildHandoutMaster(MasterHandoutSlide handoutSlide, adr masterStyles, ab8 masterPageExportItem, aby styleBuilder) {
        afo style = (afo) masterStyles.int__4().do__4("handout-master").if__3();
        style.do__10(masterPageExportItem.case__2());
        afw listStyleElement = masterPageExportItem.try__3();
        style.if__6(listStyleElement.new__2());

        y8.do__6(listStyleElement);
        y8.do__4(handoutSlide, listStyleElement, styleBuilder.if__3());
        al2.do__5(handoutSlide.getShapes(), style.int__4(), styleBuilder);
    }
}
