/*
 * Builds a layout slide for a master slide and fills it with placeholder shapes, modelled on the
 * master's own placeholders. getLayoutSlide must run before addPlaceholderShape, because the
 * layout slide starts null and is only created there. The setters for margins, text style and
 * anchoring type stage one-shot values that the next created shape consumes and then clears. After
 * a shape is added, applyPlaceholderFormat copies formatting from the matching master
 * placeholder's first paragraph into a portion.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.IDisposable;

public class MasterPlaceholderHelper {
    private TextFrame placeholderFrame;
    private AutoShape currentShape;
    private asb margins;
    AutoShape masterPlaceholder;
    private TextStyle pendingTextStyle;

    private AutoShape foundPlaceholder;

    private LayoutSlide layoutSlide = null;
    private long shapeCounter = 0;
    private byte pendingAnchoringType = -1;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private IMasterSlide masterSlide;
    private byte layoutType;

    MasterPlaceholderHelper(IMasterSlide masterSlide, byte layoutType) {
        this.masterSlide = masterSlide;
        this.layoutType = layoutType;
        computeScale();
    }

    /**
     * Returns the first shape, in the master's shape order, that is an AutoShape with a
     * placeholder of the given type, or null if there is none.
     */
    private AutoShape findPlaceholder(byte type) {
        IGenericEnumerator<IShape> enumerator = masterSlide.getShapes().iterator();
        try {
            while (enumerator.hasNext()) {
                AutoShape autoShape = com.aspose.slides.internal.mb.for_.do__15(enumerator.next(), AutoShape.class);
                if ((autoShape != null) && (autoShape.getPlaceholder() != null)) {
                    if (autoShape.getPlaceholder().getType() == type) {
                        return autoShape;
                    }
                }

            }
        } finally {
            // The enumerator is disposed in finally, so this also happens on an early return.
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }
        return null;
    }

    // scale relative to a 720 x 540 slide
    private void computeScale() {
        // For example, a width of 960 gives 960 / 720 = 1.333, and a height of 540 gives 1.
        scaleX = ((SlideSize) masterSlide.getPresentation().getSlideSize()).do__6().if__4() / 720f;
        scaleY = ((SlideSize) masterSlide.getPresentation().getSlideSize()).do__6().for__4() / 540f;
    }

    /**
     * Returns scale coefficient for x axis.
     **/
    public final float getScaleX() {
        return scaleX;
    }

    final AutoShape addPlaceholderShape(String name, byte shapeType, byte backgroundFillType, byte placeholderType) {
        boolean createShape = true;
        // When a match is found, masterPlaceholder and placeholderFrame keep it so that
        // applyPlaceholderFormat can copy from it later.
        foundPlaceholder = findPlaceholder(placeholderType);
        if (foundPlaceholder != null) {
            createShape = true;
            placeholderFrame = foundPlaceholder.Y_();
            masterPlaceholder = foundPlaceholder;
        } else if (placeholderType == 4 || placeholderType == 5 || placeholderType == 6) {
            // these placeholder types are only created when the master has them
            createShape = false;
        }
        if (createShape) {
            shapeCounter++;
            // layoutSlide must already be set by getLayoutSlide, or this line throws.
            currentShape = ((ShapeCollection) layoutSlide.for__3.getShapes()).goto__2();
            currentShape.instanceof__2();
            if (margins != null) {
                currentShape.ap_().do__5(margins.goto__2(), margins.long__2(), margins.this__2(), margins.void__2());
            }
            // Margins are cleared only when a shape is created, so staged margins carry over past
            // a skipped placeholder.
            margins = null;
            currentShape.setAlternativeText("");
            currentShape.setName(com.aspose.slides.ms.System.p.do__40(name, " ", com.aspose.slides.ms.System.u.if__3(shapeCounter)));
            // The id argument is the counter minus one, masked to 32 bits, so the first created
            // shape passes 0 while its name ends in 1.
            currentShape.do__11(shapeType, backgroundFillType, placeholderType, 0xFFFFFFFFL & (shapeCounter & 0xFFFFFFFFL) - 1, false);
            currentShape.getAutoShapeLock().setGroupingLocked(true);
            currentShape.addTextFrame("");
            currentShape.getTextFrame().getParagraphs().clear();
            if (pendingTextStyle != null) {
                ((TextStyle) currentShape.getTextFrame().getTextFrameFormat().getTextStyle()).do__10(pendingTextStyle);
                pendingTextStyle = null;
            }
            if (pendingAnchoringType != -1) {
                currentShape.getTextFrame().getTextFrameFormat().setAnchoringType(pendingAnchoringType);
                pendingAnchoringType = -1;
            }
            return currentShape;
        } else {
            // Clearing placeholderFrame turns the next applyPlaceholderFormat call into a no-op.
            currentShape = null;
            placeholderFrame = null;
            masterPlaceholder = null;
            return null;
        }
    }

    /**
     * Lazily created: the name and layout type only take effect on the first call, and later calls
     * return the same slide unchanged.
     */
    final LayoutSlide getLayoutSlide(String name) {

        if (layoutSlide == null) {
            layoutSlide = new LayoutSlide(masterSlide, layoutType);
            layoutSlide.break__2()
                    .do__5(((Presentation) masterSlide.getPresentation()).char__2().double__2());

            layoutSlide.setName(name);

            layoutSlide.break__2().if__5(true);
            layoutSlide.for__3.int__6().do__5(0.0,
                    0.0, 0.0, 0.0);
            layoutSlide.for__3.int__6().do__10(new com.aspose.slides.internal.fn.final_(0f, 0f, 0f, 0f));

            layoutSlide.for__3.setAlternativeText("");
            layoutSlide.for__3.setName("");
        }
        return layoutSlide;
    }

    /**
     * Only affects a layout slide that getLayoutSlide has not yet created.
     */
    final void setLayoutType(byte value) {
        layoutType = value;
    }

    /**
     * Arguments are stored in left, top, right, bottom order and applied only to the next created
     * placeholder shape.
     */
    public final void setMargins(double left, double top, double right, double bottom) {
        margins = new asb();
        margins.do__5(left, top, right, bottom);
    }

    /**
     * Expects the master placeholder's frame to hold at least one paragraph, since paragraph 0 is
     * read without a check.
     */
    final void applyPlaceholderFormat(Portion portion) {

        if (placeholderFrame == null) {
            return;
        }

        ((ParagraphFormat) portion.this__2().getParagraphFormat()).do__6((ParagraphFormat) placeholderFrame.getParagraphs().get_Item(0).getParagraphFormat());

        // The portion format comes from the first portion when there is one, otherwise from the
        // end-of-paragraph format; if both are absent, only the paragraph format is copied.
        if (placeholderFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0) {
            ((PortionFormat) portion.getPortionFormat()).do__5(placeholderFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat());
        } else {
            if (((Paragraph) placeholderFrame.getParagraphs().get_Item(0)).getEndParagraphPortionFormat() == null) {
                return;
            }

            ((PortionFormat) portion.getPortionFormat()).do__5(((Paragraph) placeholderFrame.getParagraphs().get_Item(0)).getEndParagraphPortionFormat());
        }
    }

    /**
     * Set text style for the next created placeholder shape's text frame.
     **/
    public final void setTextStyle(TextStyle value) {
        // Consumed and reset to null by the next created placeholder shape.
        pendingTextStyle = value;
    }

    /**
     * Returns scale coefficient for y axis.
     **/
    public final float getScaleY() {
        return scaleY;
    }

    /**
     * Sets the text anchoring type applied to the next created placeholder shape.
     * -1 means no anchoring type is applied.
     **/
    public final void setAnchoringType2(byte value) {
        pendingAnchoringType = value;
    }
}
