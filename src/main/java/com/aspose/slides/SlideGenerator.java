/*
 * Lays out a formatting document into pages sized like the presentation's slides, and turns each
 * page into a new slide. The new slides are inserted at consecutive positions starting at
 * firstSlideIndex. One SlideBuilder is reused across all pages. For each page it points the
 * builder at the new slide, renders the page into it and builds a block layout if one is needed.
 * It then draws the collected items row by row before clearing the per-page lists. The slides the
 * builder collected are returned as an array.
 */
package com.aspose.slides;

public class SlideGenerator {
    public static ISlide[] generateSlides(Presentation presentation, int firstSlideIndex,
                                          com.aspose.slides.ResourceResolver fontResolver, String fo,
                                          String xsltAnchor) {
        // Page width and height come from the slide size. Each is paired with the same unit
        // argument 4 that the margins below use.
        com.aspose.slides.internal.layout.PageSize pageSize =
                new com.aspose.slides.internal.layout.PageSize(new com.aspose.slides.internal.layout.Length(
                        ((SlideSize) presentation.getSlideSize()).getSize().getWidth(), 4), new com.aspose.slides.internal.layout.Length(
                                ((SlideSize) presentation.getSlideSize()).getSize().getHeight(), 4));
        com.aspose.slides.internal.layout.LayoutOptions options = new com.aspose.slides.internal.layout.LayoutOptions();
        options.getPageSetup().getPageMaster().setPageSize(pageSize);
        // A single 12-unit margin is applied on all four sides. The drawing loop below also places
        // its first item at 12,12, matching the top-left margin.
        com.aspose.slides.internal.layout.Length margin = new com.aspose.slides.internal.layout.Length(12f, 4);
        options.getPageSetup().getPageMaster().getMargins().setTop(margin);
        options.getPageSetup().getPageMaster().getMargins().setRight(margin);
        options.getPageSetup().getPageMaster().getMargins().setBottom(margin);
        options.getPageSetup().getPageMaster().getMargins().setLeft(margin);

        com.aspose.slides.internal.xslt.XsltSettings settings = new com.aspose.slides.internal.xslt.XsltSettings();
        settings.setXsltAnchor(xsltAnchor);

        com.aspose.slides.internal.layout.LayoutEngine engine =
                new com.aspose.slides.internal.layout.LayoutEngine(settings,
                        new com.aspose.slides.ResourceLoader(fontResolver));
        com.aspose.slides.internal.layout.LayoutResult result = engine.layout(fo, options);
        com.aspose.slides.SlideBuilder slideBuilder =
                new com.aspose.slides.SlideBuilder(presentation, null, null, result.getContext());

        for (int i = 0; i < result.getPages().length; i++) {
            com.aspose.slides.internal.areas.PageArea page = result.getPages()[i];

            // firstSlideIndex++ inserts at the current index and then advances it, so the new
            // slide sits at firstSlideIndex - 1, which the next line fetches. For example,
            // starting at 3, the first page inserts at 3 and the second at 4.
            presentation.getSlides().insertEmptySlide(firstSlideIndex++, slideBuilder.getLayoutSlide());
            slideBuilder.setSlide((Slide) presentation.getSlides().get_Item(firstSlideIndex - 1));
            slideBuilder.setPageIndex(i);
            slideBuilder.setPage(page);
            page.render(slideBuilder);

            // Each slide is added after its page renders, so the builder's list holds slides in
            // page order.
            slideBuilder.getSlides().addItem(slideBuilder.getSlide());
            if (slideBuilder.needsBlockLayout())
                slideBuilder.setBlockLayout(com.aspose.slides.BlockLayoutBuilder.build(slideBuilder));

            com.aspose.slides.internal.drawing.Span position = com.aspose.slides.internal.drawing.Span.EMPTY.copy();

            for (int x = 0; x < slideBuilder.getDrawings().size(); x++) {
                com.aspose.slides.DrawingItem draw = (com.aspose.slides.DrawingItem) slideBuilder.getDrawings().get_Item(x);

                // Items in the same row keep the previous position. A new row index resets x to 12
                // and moves y down by the previous item's height. For example, a first item at
                // 12,12 with height 50 puts the next row's item at 12,62.
                if (x != 0) {
                    com.aspose.slides.DrawingItem preDraw = (com.aspose.slides.DrawingItem) slideBuilder.getDrawings().get_Item(x - 1);
                    if (preDraw.getRowIndex() != draw.getRowIndex())
                        position = new com.aspose.slides.internal.drawing.Span(12f,
                                position.getY() + preDraw.getHeight());
                } else {
                    position = new com.aspose.slides.internal.drawing.Span(12f, 12f);
                }

                // Only AutoShapeHolder items receive the computed position, as a copy so later
                // rows cannot alter it. Other items draw wherever they already are.
                if (com.aspose.slides.internal.runtime.TypeHelper.is(draw,
                        com.aspose.slides.AutoShapeHolder.class))
                    draw.setPosition(position.copy());
                draw.draw();
            }

            // Clearing the per-page lists stops the next page from redrawing or reflowing this
            // page's items.
            slideBuilder.getDrawings().clear();
            slideBuilder.getFlowedShapes().clear();
            slideBuilder.getFlowedBlockShapes().clear();
        }

        Slide[] slides = new Slide[slideBuilder.getSlides().size()];
        slideBuilder.getSlides().copyTo(slides);

        return slides;
    }
}
