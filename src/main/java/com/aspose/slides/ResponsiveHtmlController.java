package com.aspose.slides;

import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringExtensions;

/**
 *  The controller of the HTML document generation process, ensuring that the generated document can be viewed on various marketing information boards smart screens.
*/
public class ResponsiveHtmlController implements IResponsiveHtmlController {

    /**
     * The inner controller always runs first in every callback, and this class only adds output
     * after it.
     */
    private final IHtmlFormattingController innerController;

    public ResponsiveHtmlController() {
        this.innerController = HtmlFormatter.createFormattingController(null, true);
    }

    /**
     *  @param innerController The controller of the original method of document generation which will be called
     *  before adding to the HTML document compatibility tags.
    */
    public  ResponsiveHtmlController(IHtmlFormattingController innerController) {
        // The argument is stored without a null check. A null value fails with
        // NullPointerException at the first callback.
        this.innerController = innerController;
    }

    /**
     *  Occurs on document generation finish.
    */ 
    @Override
    public final void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation) {
        this.innerController.writeDocumentEnd(generator, presentation);
    }

    /**
     *  Occurs on document generation start.
    */ 
    @Override
    public final void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation) {
        // The inner start output is written first, so the style element added below follows it.
        this.innerController.writeDocumentStart(generator, presentation);

        com.aspose.slides.internal.encoding.TextBuilder baseListener = new com.aspose.slides.internal.encoding.TextBuilder();
        baseListener.append("<style>");

        // Height divided by width. For a 720 x 540 point slide this gives 0.75. A zero width
        // produces Infinity or NaN rather than an exception.
        float orientation = ((SlideSize)presentation.getSlideSize()).getSizeInPoints().getHeight() / ((SlideSize)presentation.getSlideSize()).getSizeInPoints().getWidth();
        // Dividing by 0.75 converts points to pixels. For a height of 540 the result is 540 / 0.75
        // = 720, then 720 / 2 = 360, minus 2 gives 358.
        float topShift = ((SlideSize)presentation.getSlideSize()).getSizeInPoints().getHeight() / 0.75f / 2.0f - 2.0f;
        // For a width of 720 the result is 720 / 0.75 = 960, plus 16 gives 976.
        float maxWidth = ((SlideSize)presentation.getSlideSize()).getSizeInPoints().getWidth() / 0.75f + 16.0f;

        String css = "";

        // Shift the slides canvas vertically depending on the slide orientation.
        switch (presentation.getSlideSize().getOrientation())
        {
            // With orientation value 0 and a ratio of 0.75, SIZERATIO is 0.25. With value 1,
            // SIZERATIO is 1.75 and the top shift grows by 48 pixels. Any other value leaves css
            // empty, so only an empty style element is written.
            case 0:
                css = StringExtensions.replace(".slide {\r\n              position: relative;\r\n              box-sizing: border-box; }\r\n\r\n              @media only screen and (max-width:[MAXWIDTH]px) {\n\t\t\t\t.slides-canvas { width: 100%; margin-top: calc(((100% - 100vw*[SIZERATIO])/2) - [TOPSHIFT]px); }\n\t\t\t  }\r\n            ", "[SIZERATIO]", SingleUtil.toString(1.0f - orientation));
                css = StringExtensions.replace(css, "[TOPSHIFT]", SingleUtil.toString(topShift));
                break;
            case 1:
                css = StringExtensions.replace(".slide {\r\n              position: relative;\r\n              box-sizing: border-box; }\r\n\r\n              @media only screen and (max-width:[MAXWIDTH]px) {\n\t\t\t\t.slides-canvas { width: 100%; margin-top: calc(((100vw*[SIZERATIO] - 100%)/2) - [TOPSHIFT]px); }\n\t\t\t  }\r\n            ", "[SIZERATIO]", SingleUtil.toString(orientation + 1.0f));
                css = StringExtensions.replace(css, "[TOPSHIFT]", SingleUtil.toString(topShift + 48.0f));
                break;
            default:
                break;
        }

        // MAXWIDTH is replaced last because both templates contain it.
        baseListener.append(StringExtensions.replace(css, "[MAXWIDTH]", SingleUtil.toString(maxWidth)));
        baseListener.append("</style>");

        generator.addHtml(baseListener.toString());
    }

    /**
     *  Occurs on shape HTML-generation finish.
    */ 
    @Override
    public final void writeShapeEnd(IHtmlGenerator generator, IShape shape) {
        this.innerController.writeShapeEnd(generator, shape);
    }

    /**
     *  Occurs on shape HTML-generation start.
    */ 
    @Override
    public final void writeShapeStart(IHtmlGenerator generator, IShape shape) {
        this.innerController.writeShapeStart(generator, shape);
    }

    /**
     *  Occurs on slide HTML-generation finish.
    */ 
    @Override
    public final void writeSlideEnd(IHtmlGenerator generator, ISlide slide) {
        this.innerController.writeSlideEnd(generator, slide);
    }

    /**
     *  Occurs on slide HTML-generation start.
    */ 
    @Override
    public final void writeSlideStart(IHtmlGenerator generator, ISlide slide) {
        this.innerController.writeSlideStart(generator, slide);
    }
    
}
