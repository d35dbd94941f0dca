/*
 * Creates a Presentation as soon as it is constructed, either from the load context's source or
 * from a file name with load options, passing the same context to it. It then keeps the context
 * and the Presentation together, exposing the presentation's master slides.
 */
package com.aspose.slides;

public class PresentationHolder {
    private LoadContext loader;
    private Presentation presentation;

    public PresentationHolder(LoadContext loader) {
        this.loader = loader;
        this.presentation = new Presentation(loader.getSource(), loader);
    }

    public PresentationHolder(String fileName, LoadOptions loadOptions, LoadContext loader) {
        this.loader = loader;
        this.presentation = new Presentation(fileName, loadOptions, loader);
    }

    public final IMasterSlideCollection getMasterSlides() {
        return presentation.getMasters();
    }

    final Presentation getPresentation() {
        return this.presentation;
    }
}
