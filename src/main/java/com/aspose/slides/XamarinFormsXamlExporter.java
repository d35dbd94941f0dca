/*
 * Converts each slide of a presentation into a Xamarin.Forms XAML page and returns the page text
 * and image bytes in one dictionary keyed by path or file name. For each exported slide,
 * exportResources writes a ContentPage opening tag filled from a template, then an AbsoluteLayout.
 * It fills the layout with layout-slide markup and per-shape markup from the injected slide
 * exporter, closes both tags and joins the lines into one string. Images returned with each shape
 * are merged into the same dictionary as the pages.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

/**
 Class for xaml export.
 */
public class XamarinFormsXamlExporter implements IXamlResourceExporter {
    /**
     * Supplies the markup lines for the layout slide and for each shape; set once in the
     * constructor and never null afterwards.
     */
    private IXamlSlideExporter shapeParser;

    /**
     Initializes a new instance of the XamarinFormsXamlExporter class
     */
    public XamarinFormsXamlExporter(IXamlSlideExporter shapeParser) {
        // A null exporter is rejected here, so exportResources can call it without checks.
        if (shapeParser == null)
        {
            String exceptionMsg = com.aspose.slides.ms.System.StringUtil.format(
                    "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinFormsXaml", "shapeParser");
            throw new XamlException(exceptionMsg);
        }

        this.shapeParser = shapeParser;
    }

    /**
     * Fills the {Namespace}, {ClassName} and {DevTags} placeholders of the template; a null or
     * empty namespace becomes "Xaml", and the dev-attributes template is inserted only when
     * exportHidden is set.
     */
    private String buildContentPageOpenTag(XamlOptions options, String className) {
        String resource = EmbeddedResourceReader.readTextResource("xamarinforms/templates/Xaml_ContentPageOpenTag_Template.txt");
        return com.aspose.slides.ms.System.StringUtil.replace(com.aspose.slides.ms.System.StringUtil.replace(com.aspose.slides.ms.System.StringUtil.replace(resource,
                "{Namespace}",
                com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(options.getNamespace())
                        ? "Xaml"
                        : options.getNamespace()), "{ClassName}",
                className), "{DevTags}",
                options.isExportHidden()
                        ? EmbeddedResourceReader
                        .readTextResource("xamarinforms/templates/Xaml_ContentPageDevAttributes_Template.txt")
                        : com.aspose.slides.ms.System.StringUtil.EMPTY);
    }

    /**
     Export a presentation to xaml files

     @param presentation a presentation for export
     @param options An instance of the options class which specifies conversion of slide.
     @return dictionary with content Xaml and resources.
     */
    @Override
    public final Dictionary<String, byte[]> exportResources(IPresentation presentation, XamlOptions options,
                                                            InterruptionToken interruptionToken) {
        // With no slides the result is an empty dictionary, and the options are left unchanged.
        if (presentation.getSlides().size() == 0)
            return new Dictionary<String, byte[]>();

        // Resets the shared indent in the options before any slide or shape markup is produced.
        options.setIndent(0);

        Dictionary<String, byte[]> resources = new Dictionary<String, byte[]>();

        List<String> contentsForSave = new List<String>();
        try {

            // Counts only exported slides, so file numbers stay consecutive. With slide name
            // "Slide", three slides, the second hidden and hidden export off, the files are
            // Slide_1.xaml and Slide_2.xaml.
            int slideIndex = 1;
            IGenericEnumerator<ISlide> slides = presentation.getSlides().iterator();
            try {
                while (slides.hasNext()) {
                    ISlide slide = slides.next();
                    if (slide.getHidden() && !options.getExportHiddenSlides()) {
                        continue;
                    }

                    // Checked after the hidden-slide test, so skipped slides never trigger an
                    // interruption.
                    interruptionToken.throwIfInterruptionRequested();

                    String filename = com.aspose.slides.ms.System.StringUtil
                            .format(com.aspose.slides.ms.System.StringUtil.concat(options.getSlideName(), "_{0}.xaml"),
                                    slideIndex);

                    // When slide mode is 1 the dictionary key is the bare file name; otherwise the
                    // file name is placed under a path combined from option values.
                    String pathToPresentation = options.getSlideMode() != 1
                            ? com.aspose.slides.internal.io.PathNormalizer.combine(
                            com.aspose.slides.internal.io.PathNormalizer.combine(com.aspose.slides.internal.io.PathNormalizer.combine(options.getOutputSaver(), options.getTextContent()),
                                    options.getTextContent()), filename)
                            : filename;
                    // The normalized file name is used as the page's class name.
                    contentsForSave.addItem(buildContentPageOpenTag(options,
                            com.aspose.slides.internal.io.PathNormalizer.normalize(filename)));
                    contentsForSave.addItem(
                            com.aspose.slides.ms.System.StringUtil.format("<AbsoluteLayout{0}>",
                                    com.aspose.slides.ms.System.StringUtil.EMPTY));
                    // Layout-slide markup is added before the slide's own shapes, so it comes
                    // first inside the layout.
                    ILayoutSlide layoutslide = slide.getLayoutSlide();
                    contentsForSave.addRange(shapeParser.exportLayoutSlide(layoutslide, options));
                    IGenericEnumerator<IShape> shapes = slide.getShapes().iterator();
                    try {
                        while (shapes.hasNext()) {
                            IShape shape = shapes.next();
                            // One-element array used as an out-parameter through which exportShape
                            // returns the images for this shape.
                            Dictionary<String, byte[]>[] images = new Dictionary[]{new Dictionary<String, byte[]>()};
                            List<String> content = shapeParser.exportShape(shape, options, images);
                            Dictionary<String, byte[]> imagesDictionary = images[0];
                            contentsForSave.addRange(content);
                            // Image bytes go into the same dictionary as the XAML pages.
                            DictionaryMerger.merge(imagesDictionary, resources);
                        }
                    } finally {
                        if (com.aspose.slides.internal.runtime.TypeOperators.isInstance(shapes, IDisposable.class)) {
                            shapes.dispose();
                        }
                    }
                    contentsForSave.addItem("</AbsoluteLayout>");
                    contentsForSave.addItem("</ContentPage>");

                    // Each line is appended followed by the value of Environment.getRootPath().
                    String result = com.aspose.slides.ms.System.StringUtil.EMPTY;
                    List.Enumerator lines = contentsForSave.iterator();
                    try {
                        while (lines.hasNext())
                            result = com.aspose.slides.ms.System.StringUtil.concatStrings(result,
                                    com.aspose.slides.ms.System.StringUtil.concat((String) lines.next(), com.aspose.slides.ms.System.Environment.getRootPath()));
                    } finally {
                        if (com.aspose.slides.internal.runtime.TypeOperators.isInstance(lines, IDisposable.class)) {
                            lines.dispose();
                        }
                    }

                    // Page text is stored as bytes under the key computed above.
                    resources.addItem(pathToPresentation, BinaryHelper.stringToBytes(result));

                    slideIndex++;
                    // Empties the line buffer so the next slide starts a fresh page.
                    contentsForSave.clear();
                }
            } finally {
                if (com.aspose.slides.internal.runtime.TypeOperators.isInstance(slides, IDisposable.class)) {
                    slides.dispose();
                }
            }
            return resources;
        } catch (ArgumentException e) {
            // An ArgumentException raised anywhere during the export is rethrown as a
            // XamlException that carries its message and keeps it as the cause.
            throw new XamlException(
                    com.aspose.slides.ms.System.StringUtil.format("Error during save to xaml files. Details: {0}", e.getMessage()),
                    e);
        }
    }
}
