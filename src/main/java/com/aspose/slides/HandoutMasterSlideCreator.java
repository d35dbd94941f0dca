/*
 * Finishes a handout master from a slide holder. The target slide comes from this__2, and a
 * missing slide fails with NullReferenceException. The holder then goes through bh.do__13, and
 * catch__2 is called on the slide last. releaseResources hands any non-null context to bh.do__14.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.by;

public class HandoutMasterSlideCreator {

    /**
     * layoutContainer is not read here; only the slide's catch__2 runs.
     */
    static void finishSlide(MasterHandoutSlide dstSlide, by layoutContainer) {
        dstSlide.catch__2();
    }

    public static void createHandoutMaster(agh slideHolder) {
        MasterHandoutSlide pptxSlide = (MasterHandoutSlide)slideHolder.this__2();
        if (pptxSlide == null) {
            throw new NullReferenceException("Can't create target DOM MasterHandoutSlide!");
        }

        final by slideContainer = (by) slideHolder.else__2();

        bh.do__13(slideHolder);

        finishSlide(pptxSlide, slideContainer);
    }

    static void releaseResources(agi slideContext) {
        if (slideContext == null) {
            return;
        }

        bh.do__14(slideContext);
    }

}
