/*
 * Holds the animation-related write state for one shape: its effect format, a text frame or
 * placeholder state, and the first main-sequence effect that targets the shape. The two-argument
 * constructor stores the shape, registers this state with its parent node and then calls
 * initialize, which attaches text state and scans the slide timeline. updateEffects is the later
 * step: it flushes the text frame state, adds the shape's ShapeTimingContainer to the drawing
 * once, optionally writes timing data, and then prunes empty effect nodes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.binaryrecords.FirstEffectNode;
import com.aspose.slides.internal.binaryrecords.LastEffectNode;
import com.aspose.slides.internal.binaryrecords.SequenceContainer;
import com.aspose.slides.internal.binaryrecords.ShapeTimingContainer;
import com.aspose.slides.internal.binaryrecords.TimingSequence;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Serialization state of a shape: tracks its text frame, placeholder data,
 * effect format and the main sequence effect that animates it.
 */
public class ShapeAnimationState extends ShapeSerializerBase
{

    private PlaceholderState placeholderState;
    private TextChecksum helper;
    protected CellSerializerState textFrameState;
    protected IEffectFormat effectFormat = null;
    protected boolean flagged = false;
    /**
     * Set by updateEffects after the timeline container is added to the drawing, so repeated calls
     * add it only once.
     */
    protected boolean added = false;
    protected Shape targetShape = null;
    /**
     * Results of findMatchingEffect; both are reset at the start of every scan.
     */
    private Effect matchedEffect = null;
    private int effectCount = 0;
    ShapeAnimationState(Shape source, SlideTimingCollection parent)
    {
        this(parent);
    // The shape must be stored before initialize, because initialize and getShape read it back
    // through tryCast.
    this.serializedObject= source;
    getParentNode().addEffect(this);
    initialize();
    }
    ShapeAnimationState(SlideTimingCollection parent)
    {
        super(parent);
    }
    /**
     * Scans the slide's main sequence in order and keeps the first Effect whose target shape has
     * this shape's id and whose preset class type is 0; a non-Shape source leaves both results
     * cleared.
     */
    private void findMatchingEffect()
    {
        matchedEffect = null;
        effectCount = 0;
    Shape shape = TypeHelper.tryCast(serializedObject, Shape.class);
        if (shape == null)
        {
            return;
        }
        {
            IGenericEnumerator<IEffect> enumerator = shape.getSlide().getTimeline().getMainSequence().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    IEffect eff = (IEffect) enumerator.next();
                    Effect effect = TypeHelper.tryCast(eff, Effect.class);
                    if (effect == null)
                    {
                        continue;
                    }
                    // Counts every Effect entry scanned, including the match. Example: if the
                    // third entry matches, effectCount is 3; with no match it equals the number of
                    // Effect entries in the sequence.
                    ++effectCount;
                    Shape shp =
                            TypeHelper.tryCast(effect.getEffectData().getShapeRef(), Shape.class);
                    // Shape ids are compared as unsigned 32-bit values, so ids above
                    // Integer.MAX_VALUE still match.
                    if ((shp != null) && ((shp.getShapeIdValue() & 0xffffffffL) == (shape.getShapeIdValue() & 0xffffffffL)))
                    {
                        if (effect.getPresetClassType() == 0)
                        {
                            matchedEffect = effect;
                            return;
                        }
                    }
                }
            }
            finally
            {
                {
                    // Runs on the early return after a match as well as after a full scan.
                    if (TypeHelper.canCastTo(enumerator, IDisposable.class))
                    {
                        enumerator.dispose();
                    }
                }
            }
        }
    }
    /**
     * Flushes the text frame state, registers the timeline container with the
     * drawing and removes effect nodes that are not used.
     */
    void updateEffects()
    {
        CellSerializerState tfState = textFrameState;
        if (tfState != null)
        {
            textFrameState.flush();
        }
    boolean hasEffects = (getShape() != null) && getShape().hasVisualEffects();
        // When nothing will be written, empty effect nodes are pruned before the container is
        // added to the drawing.
        if (!TimingSettings.timingEnabled || !hasEffects)
        {
            removeUnusedEffects();
        }
        if (!added)
        {
            parentFormat.getDrawing().getItems().addItem(getTimelineContext());
            added = true;
        }
        // The timing XML is written first and the pruning runs after it, so nodes that stay empty
        // after writing are removed.
        if (TimingSettings.timingEnabled && hasEffects)
        {
            TimingWriter.writeDrsXml(this);
            removeUnusedEffects();
        }
    }
    /**
     * Initialize data related to drawing object.
     */
    final void initialize()
    {
    // Precondition: the stored object must be a Shape, or the next call fails on a null reference.
    Shape shape = TypeHelper.tryCast(serializedObject, Shape.class);
        effectFormat = shape.getEffectFormat();
    AutoShape autoShape = TypeHelper.tryCast(shape, AutoShape.class);
    // A placeholder takes priority, so a placeholder AutoShape gets placeholder state rather than
    // a plain text frame state with mode 4.
    if (shape.getPlaceholder() != null)
    {
        placeholderState = new PlaceholderState(this);
        PlaceholderHelper.updatePlaceholderText(this);
    }
    else if (autoShape != null)
    {
        attachTextFrame(autoShape.getTextFrame(), 4);
    }
        findMatchingEffect();
    }
    void removeUnusedEffects()
    {
    // Deactivates the shape's container, removes the first and last effect nodes only when their
    // data type is 0, and removes an empty main sequence and then resets the container.
    getTimelineContext().setActive(false);
        if ((getFirstEffectNode() != null) && (getFirstEffectNode().getData().getType() == 0))
        {
            getTimelineContext().getChildren().removeItem(getFirstEffectNode());
        }
        if ((getLastEffectNode() != null) && (getLastEffectNode().getData().getType() == 0))
        {
            getTimelineContext().getChildren().removeItem(getLastEffectNode());
        }
        if ((getMainSequence2() != null) && (getMainSequence2().getChildren().size() < 1))
        {
            getTimelineContext().getChildren().removeItem(getMainSequence2());
            getTimelineContext().reset();
        }
    }
    final Shape getTargetShape()
    {
        return targetShape;
    }
    void onDetach()
    {
    }
    @Override
    void prepareContainer()
    {
        // Supplies the container returned by getTimelineContext; it starts active until
        // removeUnusedEffects deactivates it.
        targetContainer = new ShapeTimingContainer();
        targetContainer.setActive(true);
    }
    final void attachTextFrame(ITextFrame source, int mode)
    {
        if (source == null)
        {
            return;
        }
        // A null frame keeps any earlier text frame state; a non-null frame must be a TextFrame
        // for this cast.
        textFrameState = new CellSerializerState((TextFrame) source, this);
        textFrameState.setMode(mode);
    }
    final SequenceContainer getMainSequence2()
    {
        return getTimelineContext().getSequenceList();
    }
    Shape getShape()
    {
    return TypeHelper.tryCast(serializedObject, Shape.class);
    }
    /**
     * The cast relies on prepareContainer having created a ShapeTimingContainer.
     */
    final ShapeTimingContainer getTimelineContext()
    {
        return (ShapeTimingContainer) getTargetContainer();
    }
    final CellSerializerState getTextFrameState()
    {
        return textFrameState;
    }
    /**
     * Created on first use and reused afterwards.
     */
    final TextChecksum getHelper()
    {
        if (helper == null)
        {
            helper = new TextChecksum(this);
        }
        return helper;
    }
    final IEffectFormat getEffectFormat()
    {
        return effectFormat;
    }
    final Effect getMatchedEffect()
    {
        return matchedEffect;
    }
    final int getEffectCount()
    {
        return effectCount;
    }
    final PlaceholderState getPlaceholderState()
    {
        return placeholderState;
    }
    final boolean isEffectFormatEnabled()
    {
        // A null format counts as disabled; a non-null one must be an EffectFormat for the cast.
        return effectFormat != null && ((EffectFormat) effectFormat).isEnabled();
    }
    final TimingSequence getSequence()
    {
        return getTimelineContext().getSequence();
    }
    final boolean isFlagged()
    {
        return flagged;
    }
    final FirstEffectNode getFirstEffectNode()
    {
        return getTimelineContext().getFirstEffect();
    }
    final LastEffectNode getLastEffectNode()
    {
        return getTimelineContext().getLastEffect();
    }
}
