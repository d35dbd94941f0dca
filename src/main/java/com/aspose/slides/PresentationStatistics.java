package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class PresentationStatistics {
    private List<String> titles = new List<>();
    private int hiddenSlides = 0;
    private int notesSlides = 0;
    private int textShapes = 0;
    private int mediaShapes = 0;
    private int slideCount = 0;
    private List<String> fontNames = new List<>();

    PresentationStatistics(IPresentation presentation) {
        this.slideCount = presentation.getSlides().size();
        boolean hasMedia = presentation.getAudios().size() != 0 || presentation.getVideos().size() != 0;

        for (int slideIndex = 0; slideIndex < this.slideCount; ++slideIndex) {
            ISlide slide = presentation.getSlides().get_Item(slideIndex);
            if (slide.getHidden()) {
                ++this.hiddenSlides;
            }

            if (slide.getNotesSlideManager().getNotesSlide() != null) {
                ++this.notesSlides;
            }

            if (hasMedia) {
                this.mediaShapes += this.countMediaShapes(slide.getShapes());
            }

            String[] titleHolder = new String[]{null};
            this.textShapes += this.countTextAndFindTitle(slide.getShapes(), titleHolder);
            String title = titleHolder[0];
            // Slides without a title get a default one; control characters are stripped from the rest
            this.titles.addItem(com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(title) ? "PowerPoint Presentation" : com.aspose.slides.internal.regex.RegexHelper.replace(title, "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", ""));
        }

        IGenericEnumerator<IFontData> fontEnumerator = ((Presentation) presentation).getRuntimeState().getFontRegistry().getUsedFonts().iterator();

        try {
            while (fontEnumerator.hasNext()) {
                IFontData fontData = fontEnumerator.next();
                this.fontNames.addItem(fontData.getFontName());
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.isOfType(fontEnumerator, IDisposable.class)) {
                fontEnumerator.dispose();
            }

        }

    }

    private int countMediaShapes(IShapeCollection shapes) {
        int count = 0;
        IGenericEnumerator<IShape> enumerator = shapes.iterator();

        try {
            while (enumerator.hasNext()) {
                IShape shape = enumerator.next();
                if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(shape, GroupShape.class)) {
                    count += this.countMediaShapes(((GroupShape) shape).getShapes());
                } else if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(shape, AudioFrame.class) || com.aspose.slides.internal.runtime.Operators.isInstanceOf(shape, VideoFrame.class)) {
                    ++count;
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.isOfType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        return count;
    }

    // Counts non-empty paragraphs and passes the found title back through title[0]
    private int countTextAndFindTitle(IShapeCollection shapes, String[] title) {
        title[0] = null;
        int count = 0;
        IGenericEnumerator<IShape> enumerator = shapes.iterator();

        try {
            while (enumerator.hasNext()) {
                IShape shape = enumerator.next();
                AutoShape autoShape = com.aspose.slides.internal.runtime.Operators.asType(shape, AutoShape.class);
                SmartArt smartArt;
                IGenericEnumerator<ISmartArtNode> nodeEnumerator;
                if (autoShape != null) {
                    if (autoShape.getTextFrame() != null) {
                        // The first placeholder of type 0 or 2 supplies the title
                        if (title[0] == null && autoShape.getPlaceholder() != null && (autoShape.getPlaceholder().getType() == 0 || autoShape.getPlaceholder().getType() == 2)) {
                            title[0] = autoShape.getOwnTextFrame().getFullText();
                        }

                        count += this.countNonEmptyParagraphs(autoShape.getTextFrame());
                    }

                    continue;
                }

                GroupShape groupShape = com.aspose.slides.internal.runtime.Operators.asType(shape, GroupShape.class);
                String innerTitle;
                if (groupShape != null) {
                    String[] groupTitle = new String[]{null};
                    count += this.countTextAndFindTitle(groupShape.getShapes(), groupTitle);
                    innerTitle = groupTitle[0];
                    if (innerTitle != null) {
                        title[0] = innerTitle;
                    }
                } else {
                    Chart chart = com.aspose.slides.internal.runtime.Operators.asType(shape, Chart.class);
                    if (chart != null) {
                        if (chart.getUserShapes() != null) {
                            String[] chartTitle = new String[]{null};
                            count += this.countTextAndFindTitle(chart.getUserShapes().getShapes(), chartTitle);
                            innerTitle = chartTitle[0];
                        }
                    } else {
                        smartArt = com.aspose.slides.internal.runtime.Operators.asType(shape, SmartArt.class);
                        if (smartArt != null) {
                            nodeEnumerator = smartArt.getAllNodes().iterator();

                            try {
                                while (nodeEnumerator.hasNext()) {
                                    SmartArtNode node = (SmartArtNode) nodeEnumerator.next();
                                    count += this.countNonEmptyParagraphs(node.getTextHolder().getTextFrame());
                                }
                            } finally {
                                if (com.aspose.slides.internal.runtime.Operators.isOfType(nodeEnumerator, IDisposable.class)) {
                                    nodeEnumerator.dispose();
                                }

                            }
                        }
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.isOfType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        return count;
    }

    private int countNonEmptyParagraphs(ITextFrame textFrame) {
        int count = 0;
        IGenericEnumerator<IParagraph> enumerator = textFrame.getParagraphs().iterator();

        try {
            while (enumerator.hasNext()) {
                IParagraph paragraph = enumerator.next();
                if (paragraph.getPortions().getCount() == 1) {
                    if (((Portion) paragraph.getPortions().get_Item(0)).hasFieldOrText()) {
                        ++count;
                    }
                } else if (paragraph.getPortions().getCount() != 0) {
                    ++count;
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.isOfType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        return count;
    }

    final List<String> getTitles() {
        return this.titles;
    }

    final int getHiddenSlides() {
        return this.hiddenSlides;
    }

    final int getNotesSlides() {
        return this.notesSlides;
    }

    final int getSlideCount() {
        return this.slideCount;
    }

    final int getTextShapes() {
        return this.textShapes;
    }

    final int getMediaShapes() {
        return this.mediaShapes;
    }

    final List<String> getFontNames() {
        return this.fontNames;
    }
}
