/*
 * Reads and writes the presentation-properties element of a presentation. On reading, the method
 * walks the reader's elements, and when it meets an element of kind 1 named "presentationPr" it
 * makes sure the presentation holds a SlideShowSettings. It then looks up four optional values and
 * copies each one it finds into those settings or into the protection manager. On writing, it
 * fills a fresh element with the same four values and emits it under that name. Both methods cast
 * IPresentation to Presentation, so any other implementation throws ClassCastException.
 */
package com.aspose.slides;

public class PresentationPrSerializer extends com.aspose.slides.internal.md.g {
    public PresentationPrSerializer(com.aspose.slides.internal.md.f_2 part, com.aspose.slides.internal.md.d_2 holder) {
        super(part, holder);
    }

    public PresentationPrSerializer(com.aspose.slides.internal.md.f_2 part, com.aspose.slides.internal.md.e_2 resources) {
        super(part, resources);
    }

    final void readPresentationPr(IPresentation presentation) {
        do__7();
        while (else__2().aD_()) {
            // Putting the literal first makes equals return false for a null name. Elements of any
            // other kind or name are passed over.
            if (else__2().else__2() == 1 && "presentationPr".equals(else__2().long__2())) {
                Presentation pptxPresentation = (Presentation) presentation;
                // The settings object is created on demand, so the setters below never meet null.
                // Values missing from the file keep the defaults set in SlideShowSettings.
                if (pptxPresentation.char__2().class__2() == null) {
                    pptxPresentation.char__2()
                            .do__9(new SlideShowSettings());
                }
                com.aspose.slides.internal.me.ato elementData = new com.aspose.slides.internal.me.ato(else__2());

                // All four lookups read from the same new__2() result. Each one may return null,
                // and a null lookup leaves the matching value as it was.
                com.aspose.slides.internal.me.are showPr = com.aspose.slides.internal.me.atp
                        .do__4(elementData.new__2());
                com.aspose.slides.internal.me.ard loopMsec = com.aspose.slides.internal.me.atp
                        .if__3(elementData.new__2());
                com.aspose.slides.internal.me.ars narration = com.aspose.slides.internal.me.atp
                        .for__3(elementData.new__2());
                com.aspose.slides.internal.me.arx strict = com.aspose.slides.internal.me.atp
                        .int__3(elementData.new__2());

                if (showPr != null) {
                    pptxPresentation.char__2()
                            .class__2()
                            .setShowAnimation(showPr.int__4());
                }

                if (loopMsec != null) {
                    pptxPresentation.char__2()
                            .class__2()
                            .setTiming(loopMsec.int__4());
                }

                if (narration != null) {
                    pptxPresentation.char__2()
                            .class__2()
                            .setShowNarration(narration.int__4());
                }

                // Unlike the other three values, this one goes to the protection manager and not
                // to SlideShowSettings.
                if (strict != null) {
                    presentation.getProtectionManager().setReadOnlyRecommended(strict.int__4());
                }
            }
        }
        // Runs once, after the loop has consumed every element.
        long__2();
    }

    /**
     * Always writes all four values. A presentation whose settings were never read first gets a
     * fresh SlideShowSettings, so its defaults are written.
     */
    final void writePresentationPr(IPresentation presentation) {
        this__2();

        Presentation pptxPresentation = (Presentation) presentation;
        if (pptxPresentation.char__2().class__2() == null) {
            pptxPresentation.char__2()
                    .do__9(new SlideShowSettings());
        }
        // A new, empty element is built here, while reading wraps the reader instead.
        com.aspose.slides.internal.me.ato elementData = new com.aspose.slides.internal.me.ato();
        // This runs before the four writes below, which all use new__2() as their target.
        if (elementData.new__2() == null) {
            elementData.int__4().do__4();
        }
        com.aspose.slides.internal.me.atp.do__8(elementData.new__2(), pptxPresentation.char__2().class__2().getShowAnimation());
        com.aspose.slides.internal.me.atp.do__7(elementData.new__2(), pptxPresentation.char__2().class__2().getTiming());
        com.aspose.slides.internal.me.atp.if__6(elementData.new__2(), pptxPresentation.char__2().class__2().getShowNarration());
        com.aspose.slides.internal.me.atp.for__5(elementData.new__2(), presentation.getProtectionManager().getReadOnlyRecommended());

        // Writes under the same "presentationPr" name that readPresentationPr matches, so a
        // written file reads back into the same four values.
        elementData.do__8(null, goto__2(), "presentationPr");
        void__2();
    }
}
