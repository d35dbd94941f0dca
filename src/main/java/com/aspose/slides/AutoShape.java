/*
 * AutoShape is a geometry shape that can own one text frame, and this class ties that frame into
 * drawing, scaling, autofit and change tracking. drawTo draws the geometry through the base class,
 * then draws the text, and falls back to drawWithFill when no text gets drawn. applyAutofit and
 * layoutText measure the text through computeTextBounds and fitText, then resize or refit the
 * frame. getStateHash and refreshCachedState record a hash of the shape and text format so that
 * applyAutofit can skip work when nothing has changed. The autofitInProgress flag stops
 * applyAutofit from running again while it is already running.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.drawing.FillBounds;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.layout.TextLayout;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class AutoShape extends GeometryShape implements IAutoShape {
    
    /**
     * Stays null until addTextFrame or setTextFrame sets it, and most text methods here return
     * early or skip their text work while it is null.
     */
    private TextFrame textFrame;
    /**
     * When true, resolveFill takes its fill from the owner slide's background and slide frame
     * instead of the shape's own fill source.
     */
    private boolean useBackgroundFill = false;
    /**
     * Guard against re-entry: applyAutofit sets it before resizing and clears it on both of its
     * exit paths after that point.
     */
    private boolean autofitInProgress = false;

    /**
     * Every auto shape starts with a new element context and its own AutoShapeLock, so the lock
     * getters below can cast to IAutoShapeLock.
     */
    AutoShape(ParentContainer parent) {
        super(parent, new ElementContext());
        super.setShapeLock(new AutoShapeLock());
    }
    
    /**
     * Returns an array parallel to the input, where an entry stays null when its shape is not an
     * AutoShape or has no text frame.
     */
    private ITextFrameFormat[] getTextFrameFormats(Shape[] groupShape) {
        ITextFrameFormat[] res = new ITextFrameFormat[groupShape.length];
        
        for(int i = 0; i < groupShape.length; i++) {
            AutoShape autoShape = TypeHelper.castAs(groupShape[i], AutoShape.class);
            if (autoShape != null && autoShape.getTextFrame() != null)
                res[i] = autoShape.getTextFrame().getTextFrameFormat();
        }
        
        return res;
    }    

    /**
     * Draws the shape geometry with a fill swapped in for the duration of the call, and the
     * finally blocks restore the saved clone even if drawing throws.
     */
    private void drawWithFill(TextRenderer renderer, RenderContext2 ctx, InterruptionToken interruptionToken ) {
        if (hasMathContent()) {
            TypeHelper.castAs(getPresentationComponent().getPresentation(), Presentation.class).getLoadOptions().warn("Rasterization of the current OMML content (mathematical data) is not supported", 1);
            FillFormat fillFormat = (FillFormat) getFillFormat();
            // The clone is taken before any change so that copyFrom can put the original fill back
            // afterwards.
            FillFormat slideBackground = fillFormat.cloneFormat();    
            try {
                getFillFormat().setFillType(FillType.Picture);
                getFillFormat().getPictureFillFormat().getPicture().setImage(((ImageCollection) getPresentation().getImages()).getNoImage());
                getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
                super.drawTo(renderer, ctx, interruptionToken);
            }
            finally {
                fillFormat.copyFrom(slideBackground); 
            }

            return;
        }
        
        // A shape inside a parent group draws with the group's fill copied over its own for this
        // one call.
        if (getInheritedFillFormat() != null) {
            FillFormat fillFormat = (FillFormat) getFillFormat();
            FillFormat slideBackground = fillFormat.cloneFormat();      
            try {
                fillFormat.copyFrom(getInheritedFillFormat());
                super.drawTo(renderer, ctx, interruptionToken);
            }
            finally {
                fillFormat.copyFrom(slideBackground);      
            }

            return;
        }

        super.drawTo(renderer, ctx, interruptionToken);
    }
    
    final TextFrame getOwnTextFrame() {
        return textFrame;
    }

    final boolean hasMathContent() {
        return getOwnTextFrame() != null && getOwnTextFrame().containsMath();
    }

    /**
     * Returns null when the shape has no parent group reference.
     */
    final IFillFormat getInheritedFillFormat() {
        if (getParentGroupRef() == null) return null;
        return getParentGroupRef().getFillFormat();
    }
    
    /**
     * Reads the autofit flag of the shape's element context, and setStyleLocked writes the same
     * flag.
     */
    final boolean isStyleLocked() {
        return getAutoShapeStyle().isAutoFit();
    }
    
    /**
     * The text frame is created only once, so later calls replace the paragraph text of the
     * existing frame rather than building a new one.
     */
    @Override
    public ITextFrame addTextFrame(String text) {

        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }

        TextFrame tf = (TextFrame)textFrame;
        ((ParagraphCollection)tf.getParagraphs()).setText(text);

        return getTextFrame();
    }

    /**
     * Returns true as soon as any one condition holds: the base check, a shape style, a
     * placeholder of type 2 or 3 in a presentation whose source format is not 0, a size or
     * shape-type lock, or a text frame that asks for it.
     */
    @Override
    boolean needsSpecialHandling() {
        if (super.needsSpecialHandling())
            return true;

        if (getShapeStyle() != null)
            return true;
        
        if (getPlaceholder() != null)
            if (getPresentation().getSourceFormat() != 0)
                if (getPlaceholder().getType() == 2
                    || getPlaceholder().getType() == 3)
                    return true;

        if (getAutoShapeLock().getSizeLocked() || getAutoShapeLock().getShapeTypeLocked())
            return true;

        return getOwnTextFrame() != null && getOwnTextFrame().requiresSpecialHandling();
    }

    /**
     * Builds a placeholder copy with the same id and frame, no fill, and a single space of text,
     * then stores it as the parent group and returns it.
     */
    @Override
    Shape cloneShape() {
        AutoShape clonedAutoShape = new AutoShape(this);
        clonedAutoShape.setShapeId(getShapeIdValue());
        clonedAutoShape.setFrame(getFrame());

        clonedAutoShape.getFillFormat().setFillType(FillType.NoFill);
        
        // The single space makes sure paragraph 0 and portion 0 exist for the get_Item(0) calls on
        // the next line.
        clonedAutoShape.addTextFrame(" ");
        ((Portion)((Paragraph)((TextFrame)clonedAutoShape.getTextFrame()).getParagraphs().get_Item(0)).getPortions().get_Item(0)).getPortionFormat().getFillFormat().setFillType(FillType.NoFill);
   
        setParentGroup(clonedAutoShape);
        return getParentGroupRef();
    }
    
    final boolean needsTextFrameUpdate() {
        if (textFrame == null) return false;
        return textFrame.needsUpdate();
    }

    /**
     * Records the current state hash, and applyAutofit returns early while getStateHash still
     * equals this value.
     */
    @Override
    void refreshCachedState() {
        unsetId = getStateHash();
    }
    
    @Override
    FillBrush resolveFill(TextRenderer renderer, ShapeFrame shapeFrame, FillBounds boundsName, FillBrush[] canvas, byte clrMapFrom, IFillParamSource fillParamSource, Shape[] parentGroups, RenderContext2 renderContainer) {
        if (useBackgroundFill)
            return super.resolveFill(renderer, getOwnerSlide().getSlideFrame(), boundsName, canvas, clrMapFrom, getOwnerSlide().getBackground(), parentGroups, renderContainer);
        else
            return super.resolveFill(renderer, shapeFrame, boundsName, canvas, clrMapFrom, fillParamSource, parentGroups, renderContainer);
    }
    
    final ElementContext getAutoShapeStyle() {
        return ((ElementContext)super.getContext());
    }

    /**
     * Scales font and paragraph metrics by the given factor before the base class applies its own
     * scaling.
     */
    @Override
    void scaleText(float dx, float dy, float scale) {
        if (getTextFrame() == null) {
            super.scaleText(dx, dy, scale);
            return;
        }

        Shape[] groupShape = getChildShapes();
    
        TextFrameFormat textFrameFormat = (TextFrameFormat) getTextFrame().getTextFrameFormat();
        
        textFrameFormat.getFontScaleData().applyScale(scale);    
        
        // The frame format itself is scaled only on a Slide, and only when there are no child
        // shapes or every child's frame format can scale with it.
        if(
            TypeHelper.isType(getSlide(), Slide.class)
            && (groupShape.length == 0 || textFrameFormat.canScaleWith(getTextFrameFormats(groupShape)))
        ) {
            textFrameFormat.scale(scale);
        }
        
        IGenericEnumerator<IParagraph> par_wrap1 = getTextFrame().getParagraphs().iterator();
        Paragraph para;
        try {
            for(; par_wrap1.hasNext(); ) {
                para = (Paragraph) par_wrap1.next();
                para.getFormatData().scale(scale);
                if (para.getEndParagraphPortionFormat() != null)
                    ((PortionFormat) para.getEndParagraphPortionFormat()).scaleFontMetrics(scale);
                // Only a negative spacing value is multiplied, so for example -12 with scale 0.5
                // becomes -6, while NaN and non-negative values stay as they are.
                if (!SingleUtil.isNaN(para.getParagraphFormat().getSpaceWithin()) && para.getParagraphFormat().getSpaceWithin() < 0)
                    para.getParagraphFormat().setSpaceWithin(para.getParagraphFormat().getSpaceWithin() * scale);

                IGenericEnumerator<IPortion> printPortion_iterator;
                Portion portion;
                printPortion_iterator = para.getPortions().iterator();
                try {
                    for(; printPortion_iterator.hasNext(); ) {
                        portion = (Portion) printPortion_iterator.next();
                        portion.getFormat().scaleFontMetrics(scale);
                        // On a Slide with no child shapes, a portion with no font height (NaN)
                        // gets its effective height written in, which pins the inherited size as
                        // an explicit value.
                        if(TypeHelper.isType(getSlide(), Slide.class) && SingleUtil.isNaN(portion.getFormat().getFontHeight()) && groupShape.length == 0) {
                            portion.getFormat().setFontHeight(portion.getFormat().getEffectiveData().getFontHeight());
                        }
                    }
                }
                finally
                {
                    // Iterators are disposed only when they implement IDisposable.
                    if (TypeHelper.isInstanceOf(printPortion_iterator, IDisposable.class))
                        printPortion_iterator.dispose();
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(par_wrap1, IDisposable.class))
                par_wrap1.dispose();
        }
        super.scaleText(dx, dy, scale);
    }
    
    final void setTextFrame(TextFrame textFrame) {
        this.textFrame = textFrame;
    }

    /**
     * Draws the geometry and then the text, wrapping footer and header placeholders (types 6 and
     * 7) in a named renderer group.
     */
    @Override
    void drawTo(TextRenderer renderer, RenderContext2 ctx, InterruptionToken interruptionToken) {
        try {
            if (getPlaceholder() != null)
                if (getPlaceholder().getType() == 6)
                    renderer.beginGroup("Footer");
                else if (getPlaceholder().getType() == 7)
                    renderer.beginGroup("Header");

            // The hyperlink set here is cleared in the outer finally, so it never stays on the
            // context after this shape.
            if (ctx != null) ctx.setHyperlink(getHyperlinkClick());

            ShapeFrame[] origFrame = new ShapeFrame[] { null };
            // True only when the text is non-blank after trimming, the presentation has at least
            // one font substitution rule, and tryFitFrame fails. In that case origFrame[0] is
            // filled with the frame to draw the geometry with.
            boolean textShifted = textFrame != null && textFrame.getText() != null && !"".equals(StringUtil.trim(textFrame.getText()))
                && getSlideComponent().getPresentation().getFontsManager().getFontSubstRuleList().size() != 0
                && !textFrame.tryFitFrame(origFrame, ctx);
            ShapeFrame alignedFrame = textShifted ? getCombinedFrame() : null;

            // The geometry is drawn with the original frame's data, and the combined frame's data
            // is put back right after drawing.
            if(textShifted) setShapeData(origFrame[0].getData());
            super.drawTo(renderer, ctx, interruptionToken);
            if (alignedFrame != null) setShapeData(alignedFrame.getData());

            if (!getHidden() && textFrame != null) {
                FormatOverrideApplier applier = null;

                // With overflow mode 2, an override is applied for the frame's bounding rectangle,
                // and the renderer may be replaced through the one-element array. It is restored
                // in the inner finally.
                if(TypeHelper.castAs(textFrame.getTextFrameFormat(), TextFrameFormat.class).getOverflowMode() == 2) {
                    applier = new FormatOverrideApplier();
                    TextRenderer[] out = new TextRenderer[] {renderer};
                    applier.applyOverride(out, ((ShapeFrame) getFrame()).getBoundingRect().cloneRect());
                    renderer = out[0];
                }

                // The layout is built before trying the facade, so both fallback branches can use
                // it.
                TextLayout fallbackLayout = textFrame.buildLayout(ctx);

                try {
                    // The fallback paths run only when the facade reports that it did not render
                    // the text frame.
                    if(!ShapeRendererFacade.renderTextFrame(renderer, ctx, this, textFrame)) {
                    if (textFrame.isComplexLayout()) {
                        TextRenderer2 fallbackRenderer = new TextRenderer2(null);
                        try {
                            fallbackRenderer.render(renderer, ctx, this, textFrame, fallbackLayout);
                        } finally {
                            fallbackRenderer.dispose();
                        }
                    } else {
                        boolean textDrawn;
                        try {
                            renderer.beginLayout(fallbackLayout);

                            if(ctx != null)
                                ctx.setCache(new GeometryMath(0, 0, getWidth(), getHeight()));

                            textDrawn = textFrame.drawText(renderer, ctx);
                        } finally {
                            renderer.endLayout();
                        }
                        // When drawText reports nothing drawn, the shape is drawn again through
                        // drawWithFill.
                        if (!textDrawn)
                            drawWithFill(renderer, ctx, interruptionToken);
                    }
                    }
                } finally {
                    // Ends an open hyperlink on the renderer even if text drawing threw.
                    if (ctx != null && ctx.getHyperlink() != null) {
                        ctx.setHyperlink(null);
                        renderer.endHyperlink();
                    }
                    if (applier != null) {
                        TextRenderer[] out = new TextRenderer[] {renderer};
                        applier.restore(out);
                        renderer = out[0];
                    }
                }

            }
        } finally {
            if (ctx != null)
                ctx.setHyperlink(null);
            // Mirrors the opening condition so that endGroup runs only when beginGroup ran.
            if(getPlaceholder() != null && (getPlaceholder().getType() == 6 || getPlaceholder().getType() == 7))
                renderer.endGroup();
        }

        // Invalidates the text frame after every draw that returns normally.
        invalidateTextFrame();
    }

    final void setStyleLocked(boolean value) {
        getAutoShapeStyle().setAutoFit(value);
    }

    /**
     * Keeps position, flips and rotation and swaps in only the new width and height. parentGroups
     * is not read, and nothing changes when there is no text frame.
     */
    final void resizeFrame(Shape[] parentGroups, float width, float height) {

        if (((TextFrame)textFrame) == null)
            return;

        ShapeFrame effectiveFrame = (ShapeFrame) getFrame();

        setFrame(new ShapeFrame(effectiveFrame.getX(), effectiveFrame.getY(), width, height, effectiveFrame.getFlipH(), effectiveFrame.getFlipV(), effectiveFrame.getRotation()));
    }

    /**
     * Grows or shrinks the frame to fit its text, then moves it so that the text anchor point
     * stays where it was on screen.
     */
    @Override
    void applyAutofit() {

        if (((TextFrame)textFrame) == null)
            return;

        EffectiveTextFrameFormat textFrameFormat = ((TextFrameFormat) ((TextFrame) textFrame).getTextFrameFormat()).getEffectiveData();
        // Skipped when there are no paragraphs, autofit type is not 2, autofit is already running,
        // the state hash is unchanged since the last refresh, the shape is a connector type, the
        // presentation is loading, or the default flag is set.
        if ( ( ((TextFrame)textFrame).getParagraphs().getCount() == 0)
             || (textFrameFormat.getAutofitType() != 2)
             || autofitInProgress
             || unsetId == getStateHash()
             || Connector.connectorShapeTypes.containsKey(getShapeType())
             || ((Presentation) getPresentation()).isLoading()
             || this.isDefaultFlag() ) {
            return;
        }
        autofitInProgress = true;
        
        // Horizontal anchor of the text by paragraph alignment.
        float horzAnchor = 0;        
        // Alignment codes 1, 3 and 4 give 0.5 and code 2 gives 1.0, while any other code leaves 0,
        // so the anchor is a fraction of the width.
        switch (((TextFrame)textFrame).getParagraphs().get_Item(0).getParagraphFormat().getEffective().getAlignment()) {
            case 3:
                horzAnchor = 0.5f;
                break;
            case 1:
                horzAnchor = 0.5f;
                break;
            case 2:
                horzAnchor = 1.0f;
                break;
            case 4:
                horzAnchor = 0.5f;
                break;
        }

        // Vertical anchor of the text by anchoring type.
        float vertAnchor = 0;
        // Anchoring types 1 and 4 give 0.5 and type 2 gives 1.0, while any other type leaves 0 as
        // the fraction of the height.
        switch (textFrameFormat.getAnchoringType()) {
        case 1:
            vertAnchor = 0.5f;
            break;
        case 2:
            vertAnchor = 1.0f;
            break;
        case 4:
            vertAnchor = 0.5f;
            break;
        }

        ShapeFrame effectiveFrame = getEffectiveFrame();
        // A NaN centre coordinate means the frame cannot be measured, so the guard is cleared and
        // nothing changes.
        if (SingleUtil.isNaN(effectiveFrame.getCenterX() + effectiveFrame.getCenterY())) {
            autofitInProgress = false;
            return;
        }        
        
        boolean wrapText = textFrameFormat.getWrapText();
        boolean overflow = textFrameFormat.isOverflowAllowed();

        Shape[] groupShape = getChildShapes();
        float[] leftOffset = new float[] {0};
        float[] topOffset = new float[] {0};
        float[] rightOffset = new float[] {0};
        float[] bottomOffset = new float[] {0};        
        TextFrame[][] columns = new TextFrame[][] {null};
        // Output arguments are one-element arrays that receive the four margins and the column
        // fragments.
        GeometryMath initialBounds = ((TextFrame)textFrame).computeTextBounds(effectiveFrame, groupShape, leftOffset, topOffset, rightOffset, bottomOffset, columns).cloneRect();
        float left = leftOffset[0];
        float top = topOffset[0];
        float right = rightOffset[0];
        float bottom = bottomOffset[0];
        TextFrame[] fragments = columns[0];

        TextLayout initialLayout = ((TextFrame)textFrame).createLayout(effectiveFrame, initialBounds.cloneRect(), left, top, right, bottom, (byte) 0, 0.0F, (byte)(wrapText ? 1 : 0), (byte)(overflow ? 1 : 0));

        // The anchor point starts as a fraction of the bounds, for example width 200 with
        // horzAnchor 0.5 gives x 100, and alignPoint maps it into layout coordinates.
        final Span[] fakeSpans = new Span[]{new Span(initialBounds.getWidth() * horzAnchor, initialBounds.getHeight() * vertAnchor)};
        initialLayout.alignPoint(fakeSpans);
        Span initialAlignedSpan = fakeSpans[0].cloneSpan();

        // Without wrap or overflow the measured size gets 1% extra, so a measured width of 200
        // becomes 202 before the margins are added.
        float flowFactor = (wrapText || overflow) ? 1 : 1.01f;

        ((TextFrame)textFrame).fitText(initialBounds.getWidth() - left - right, initialBounds.getHeight() - top - bottom,
            getShapeStyle(), null);

        SizeF newFrameSize = ((TextFrame)textFrame).getTextMeasure().getSize();
        // The new size is the fitted text size times flowFactor plus the margins on each side.
        resizeFrame(groupShape, flowFactor * newFrameSize.getWidth() + left + right, flowFactor * newFrameSize.getHeight() + top + bottom);

        // Adjust final paddings.
        ShapeFrame finalFrame = getEffectiveFrame();
        // The final layout is created with the original initialBounds, so the two alignPoint
        // results can be compared.
        TextLayout finalLayout = ((TextFrame)textFrame).createLayout(finalFrame, initialBounds.cloneRect(), left, top, right, bottom, (byte) 0, 0.0F, (byte)(wrapText ? 1 : 0), (byte)(overflow ? 1 : 0));

        // The saved margins and fragments are written back into the output arrays before bounds
        // are computed a second time for the resized frame.
        leftOffset[0] = left;
        topOffset[0] = top;
        rightOffset[0] = right;
        bottomOffset[0] = bottom;
        columns[0] = fragments;
        ((TextFrame)textFrame).computeTextBounds(finalFrame, groupShape, leftOffset, topOffset, rightOffset, bottomOffset, columns).intersectWith(initialBounds);
        left = leftOffset[0];
        top = topOffset[0];
        right = rightOffset[0];
        bottom = bottomOffset[0];
        fragments = columns[0];

        fakeSpans[0].setX(horzAnchor * initialBounds.getWidth());
        fakeSpans[0].setY(vertAnchor * initialBounds.getHeight());
        finalLayout.alignPoint(fakeSpans);
        // The frame is shifted by the difference between the old and new aligned points. For
        // example, an initial aligned x of 100 and a final one of 80 move the frame 20 to the
        // right.
        applyFrame(new ShapeFrame(finalFrame.getX() + initialAlignedSpan.getX() - fakeSpans[0].getX(), finalFrame.getY() + initialAlignedSpan.getY() - fakeSpans[0].getY(),
            finalFrame.getWidth(), finalFrame.getHeight(), finalFrame.getFlipH(), finalFrame.getFlipV(), finalFrame.getRotation()));

        ((TextFrame)textFrame).setLayoutCache(null);

        autofitInProgress = false;

        // Stores the hash of the new state so that the next call returns early unless something
        // changes.
        refreshCachedState();
    }
    
    /**
     * Looks only at the first portion of the first paragraph, and returns false when either one is
     * missing.
     */
    final boolean hasFieldPortion() {
        boolean isFieldPortion = false;
    
        if ((getOwnTextFrame() != null) &&
                (getOwnTextFrame().getParagraphs().getCount() > 0)) {
            IParagraph para = (Paragraph)getOwnTextFrame().getParagraphs().get_Item(0);
            if (para.getPortions().getCount() > 0) {
                isFieldPortion =
                        ((Portion)para.getPortions().get_Item(0)).getField() != null;
            }
        }
        return isFieldPortion;
    }

    @Override
    public final IAutoShapeLock getAutoShapeLock() {
        return (IAutoShapeLock) super.getShapeLock(); 
    }
    
    /**
     * Returns the same object as getAutoShapeLock.
     */
    @Override
    public final IAutoShapeLock getShapeLock() {
        return (IAutoShapeLock) super.getShapeLock(); 
    }            

    @Override
    public final ITextFrame getTextFrame() {
        return textFrame;
    }

    @Override
    public final boolean getUseBackgroundFill() {
        return useBackgroundFill;
    }

    /**
     * Adds the two unsigned 32-bit halves and keeps the low 32 bits, so 0xFFFFFFFF plus 1 wraps to
     * 0, and a missing text frame adds 0.
     */
    @Override
    long getStateHash() {
        return (stateHashBase & 0xffffffffL) + (((textFrame != null) ? textFrame.format.computeHash() : 0L) & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Copies the margins and columns computed for this shape's current frame onto another text
     * frame. It assumes textFrame is not null.
     */
    final void updateTextMargins(TextFrame nativeTextFrame) {

        Shape[] groupShape = getChildShapes();
        ShapeFrame effectiveFrame = getEffectiveFrame();

        float[] leftOffset = new float[] {0};
        float[] topOffset = new float[] {0};
        float[] rightOffset = new float[] {0};
        float[] bottomOffset = new float[] {0};
        TextFrame[][] columns = new TextFrame[][] {null};
        ((TextFrame)textFrame).computeTextBounds(effectiveFrame, groupShape, leftOffset, topOffset, rightOffset, bottomOffset, columns).cloneRect();
        float left = leftOffset[0];
        float top = topOffset[0];
        float right = rightOffset[0];
        float bottom = bottomOffset[0];
        TextFrame[] fragments = columns[0];

        nativeTextFrame.getTextFrameFormat().setMarginLeft(left);
        nativeTextFrame.getTextFrameFormat().setMarginTop(top);
        nativeTextFrame.getTextFrameFormat().setMarginRight(right);
        nativeTextFrame.getTextFrameFormat().setMarginBottom(bottom);

        ((TextFrame)textFrame).copyColumnsTo(fragments, nativeTextFrame);
    }

    @Override
    ShapeContext getContext() {
        return getAutoShapeStyle();
    }

    /**
     * Clears the autofit result and all paragraph and portion overrides, then for autofit type 1
     * refits the text and keeps the result only when it changed something.
     */
    @Override
    void layoutText() {
        super.layoutText();

        // This call assumes a text frame is present.
        textFrame.format.resetAutofit();

        IGenericEnumerator<IParagraph> par_wrap2 = textFrame.getParagraphs().iterator();
        Paragraph para;
        try {
            for(; par_wrap2.hasNext(); ) {
                para = (Paragraph) par_wrap2.next();

                para.getFormatData().clearOverrides();

                IGenericEnumerator<IPortion> par_wrap3 = para.getPortions().iterator();
                Portion portion;
                try {
                    for(; par_wrap3.hasNext(); ) {
                        portion = (Portion) par_wrap3.next();

                        portion.getFormat().clearRichOverride();
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(par_wrap3, IDisposable.class))
                        par_wrap3.dispose();
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(par_wrap2, IDisposable.class))
                par_wrap2.dispose();
        }

        EffectiveTextFrameFormat textFrameFormat = textFrame.format.getEffectiveData();
        // fitText works on the inner size, which is the bounds minus the margins on each side.
        if (textFrameFormat.getAutofitType() == 1) {
            textFrame.format.applyAutofitType(textFrameFormat.getAutofitType());
            
            // Calculate effective sizes for text.
            ShapeFrame effectiveFrame = getEffectiveFrame();
            Shape[] groupShape = getChildShapes();
            float[] leftOffset = new float[] {0};
            float[] topOffset = new float[] {0};
            float[] rightOffset = new float[] {0};
            float[] bottomOffset = new float[] {0};        
            TextFrame[][] columns = new TextFrame[][] {null};
            GeometryMath initialBounds = textFrame.computeTextBounds(effectiveFrame, groupShape, leftOffset, topOffset, rightOffset, bottomOffset, columns).cloneRect();
            float left = leftOffset[0];
            float top = topOffset[0];
            float right = rightOffset[0];
            float bottom = bottomOffset[0];
            TextFrame[] fragments = columns[0];

            // For example, bounds 300 wide with margins of 10 on each side leave 280 for the text.
            textFrame.fitText(initialBounds.getWidth() - left - right, initialBounds.getHeight() - top - bottom,
                getShapeStyle(), null);

            // The fit result is kept when the font scale differs from 1 or the line spacing
            // reduction is not 0. Otherwise autofit is reset.
            if (textFrame.format.getFontScale() != 1.0f
                || textFrame.format.getLineSpacingReduction() != 0.0f)
                return;

            // Auto fit did not change the text, so it is reset.
            textFrame.format.resetAutofit();
        }
    }
    
    @Override
    GeometryShapeBase getStyleInfo() {
        return getAutoShapeStyle();
    }
    
    @Override
    public final void setUseBackgroundFill(boolean value) {
        useBackgroundFill = value;
    }

    /**
     * Does nothing when the shape has no text frame.
     */
    final void invalidateTextFrame() {
        if(textFrame != null)
            ((TextFrame)textFrame).invalidate();
    }

}
