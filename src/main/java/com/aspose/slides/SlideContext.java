/*
 * Keeps the write state for one slide of any kind: the slide's type code, its lazily built binary
 * record container, and the contexts of related slides. The constructor sets the type code with a
 * chain of instance checks, registers the context with its owner, creates the timing collection,
 * and then records related master, layout, notes and parent contexts in a map keyed by their type
 * codes. The record tree is built only when getBindingContextOf, getMainSequence or getTimingTree
 * first finds its field null; buildSerializedNode then picks a container class and owner builder
 * by type code and ends by adding a default sequence node. Shape animation states are collected in
 * a list, a shape-keyed map and the owner's drawing-group map keyed by shape id.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.binaryrecords.AnimationContextRecord;
import com.aspose.slides.internal.binaryrecords.ChartRecord1055;
import com.aspose.slides.internal.binaryrecords.ColorSchemeRecord;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.DocumentContainer;
import com.aspose.slides.internal.binaryrecords.HandoutContainer;
import com.aspose.slides.internal.binaryrecords.PersistEntry;
import com.aspose.slides.internal.binaryrecords.RecordContainer;
import com.aspose.slides.internal.binaryrecords.SequenceContainer;
import com.aspose.slides.internal.binaryrecords.SequenceNodeRecord;
import com.aspose.slides.internal.binaryrecords.SlideContainer;
import com.aspose.slides.internal.binaryrecords.SlideRootRecord;
import com.aspose.slides.internal.binaryrecords.TimestampRecord;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 *
 * This class contains incapsulated logic of saving slide nodes to PowerPoint
 * file format.
 */
public final class SlideContext
{

    private BaseSlide slide;
    private boolean isEnabled;
    /**
     * Type code chosen by detectSlideType (0, 2, 3, 4, 5, 6 or 7); it drives buildSerializedNode,
     * isSupported and updateCachedIndex.
     */
    private int slideType;
    private int typeIndex;
    private List<SlideContext> childSlides;
    private com.aspose.slides.internal.binaryrecords.SequenceNodeRecord sequenceNode;
    private com.aspose.slides.internal.odf.SlideTimingElement sharedContext;
    private BaseSlide previousSlide;
    private PlaceholderEntry[] entries;
    private boolean isMaster;
    private com.aspose.slides.ms.System.Nullable<Boolean> flagHolder =
            new com.aspose.slides.ms.System.Nullable<Boolean>();
    private com.aspose.slides.internal.binaryrecords.AnimationContextRecord controlFlags;
    private ChartWriteContext owner;
    private com.aspose.slides.internal.binaryrecords.ContainerBase bindingContext;
    /**
     * Keys are the type codes of the related contexts, so this map keeps at most one related
     * context for each type code.
     */
    private final IGenericDictionary<Integer, SlideContext> slidesById =
            new Dictionary<Integer, SlideContext>();
    private IGenericDictionary<Object, ShapeAnimationState> effectsByShape =
            new Dictionary<Object, ShapeAnimationState>();
    private PersistEntry rootGroup;
    private com.aspose.slides.internal.binaryrecords.SlideRootRecord rootBinding;
    private com.aspose.slides.internal.binaryrecords.TimestampRecord timingContainer;
    private List<ShapeAnimationState> effects =
            new List<ShapeAnimationState>();
    private SlideTimingCollection timingTree;
    private BuildContext listenerSet;
    /**
     * A value of -1 means no index has been assigned yet.
     */
    private int cachedIndex = -1;
    private OleSerializationContextV2 timingContext;
    /**
     * Becomes true only through linkPrevious with a non-null context.
     */
    private boolean linked = false;
    private ThemeContext themeContext;
    private List<PlaceholderState> placeholders =
            new List<PlaceholderState>();
    /**
     * Creates {@link SlideContext} for slide.
     * 
     * @param source
     *            Slide
     * @param parent
     *            Container {@link ChartWriteContext} for context.
     */
    SlideContext(BaseSlide source, ChartWriteContext parent)
    {
        this.slide = source;
        this.owner = parent;
        // The flag setters run before initialize, so they cannot overwrite values set during type
        // detection or linking.
        setMaster(false);
        setEnabled(false);
        setTypeIndex(0);
        initialize();
    }

    /**
     * Records the contexts of related slides in the type-code map. Master and layout links are
     * found through lookupSlide among contexts the owner already knows, while a notes slide gets a
     * new context here.
     */
    private void linkSlideHierarchy()
    {
    LayoutSlide layout = TypeHelper.tryCast(slide, LayoutSlide.class);
        if (layout != null)
        {
    // Finds the master's context and also adds this layout to that context's child list, giving
    // the master a list of its layouts.
    SlideContext master =
            lookupSlide((MasterSlide) layout.getMasterSlide());
            if (master != null)
            {
                master.getChildSlides().addItem(this);
            }
        }
    Slide usual = TypeHelper.tryCast(slide, Slide.class);
        if (usual != null)
        {
    // The results are not needed here: lookupSlide already stores each found context in the map
    // under its type code.
    lookupSlide((LayoutSlide) usual.getLayoutSlide());
    lookupSlide((MasterSlide) usual.getLayoutSlide().getMasterSlide());

            // Creates a new context for the notes slide with the same owner and files it under
            // type code 6, the code detectSlideType gives notes slides.
            if (usual.getNotesSlideManager().getNotesSlide() != null)
            {
                SlideContext context =
                        new SlideContext((BaseSlide) usual.getNotesSlideManager()
                                .getNotesSlide(), owner);
                getSlideMap().addItem(6, context);
            }
        }
    MasterNotesSlide notes = TypeHelper.tryCast(slide, MasterNotesSlide.class);
        if (notes != null)
        {
            // Master notes and master handout slides are linked to the first master of the
            // presentation.
            lookupSlide((MasterSlide) notes.getPresentation().getMasters().get_Item(0));
        }
    NotesSlide jot = TypeHelper.tryCast(slide, NotesSlide.class);
        if (jot != null)
        {
    // A notes slide records the owner's master context under that context's own type code and the
    // context of its parent slide.
    SlideContext context = getOwner().getMasterContext();
            if (context != null)
            {
                getSlideMap().addItem(context.getSlideType(), context);
            }
            lookupSlide((Slide) jot.getParentSlide());
        }
    MasterHandoutSlide handout = TypeHelper.tryCast(slide, MasterHandoutSlide.class);
        if (handout != null)
        {
            lookupSlide((MasterSlide) handout.getPresentation().getMasters().get_Item(0));
        }
    }
    /**
     * Must run after bindingContext is assigned. It adds a RecordContainer to the container,
     * places a new sequence node in it, and activates and finishes that node.
     */
    private void initDefaultSequence()
    {
        bindingContext.setActive(true);

    ContainerBase holder = new RecordContainer();
        bindingContext.setChild(holder);
        sequenceNode = new com.aspose.slides.internal.binaryrecords.SequenceNodeRecord();
        holder.getChildren().addItem(sequenceNode);
        sequenceNode.setActive(true);
        sequenceNode.finish();
    }

    /**
     * Returns null for a null slide or one the owner has no context for; a found context is also
     * stored in the map under its type code.
     */
    private SlideContext lookupSlide(BaseSlide query)
    {
        if (query == null)
        {
            return null;
        }

        if (owner.getSlideContexts().containsKey(query))
        {
    SlideContext target = (SlideContext) owner.getSlideContexts().get_Item(query);
            getSlideMap().addItem(target.getSlideType(), target);
            return target;
        }

        return null;
    }

    private void buildSerializedNode()
    {

        // Each case first checks that the slide class matches the type code and throws
        // ArgumentException otherwise, then builds the container, sets the root entry and either
        // rootBinding or timingContainer, and ends with initDefaultSequence.
        switch (slideType)
        {
            case 0 :
            {
    MasterSlide master = TypeHelper.tryCast(slide, MasterSlide.class);
                if (master == null)
                {
                    throw new ArgumentException("[!] The source DOM slide doesn\'t "
                            + "correspond to the declared type.");
                }

                // Master slides use a SlideContainer built by buildSlideEntry from the element id.
                bindingContext = new SlideContainer();
                bindingContext.setActive(true);


    long id = master.getElement().getId();
                rootGroup = owner.getShapeBuilder().buildSlideEntry((SlideContainer) bindingContext, id);
                rootBinding = ((SlideContainer) bindingContext).getRootRecord();
                initDefaultSequence();

                return;
            }

            case 4 :
            {
    Slide slide = TypeHelper.tryCast(this.slide, Slide.class);
                if (slide == null)
                {
                    throw new ArgumentException("[!] The source DOM slide doesn\'t "
                            + "correspond to the declared type.");
                }

                // Regular slides use a ColorSchemeRecord filled by buildSlideColorScheme.
                bindingContext = new ColorSchemeRecord();
                bindingContext.setActive(true);


    long strId = slide.getElement().getId();
                rootGroup = owner.getShapeBuilder().buildSlideColorScheme((ColorSchemeRecord) bindingContext, strId);
                rootBinding = ((ColorSchemeRecord) bindingContext).getRootRecord();
                initDefaultSequence();

                return;
            }

            case 2 :
            {
    LayoutSlide layout = TypeHelper.tryCast(slide, LayoutSlide.class);
                if (layout == null)
                {
                    throw new ArgumentException("[!] The source DOM slide doesn\'t "
                            + "correspond to the declared type.");
                }

                // Type 2, a layout chosen when the owner is ready, is built the same way as a
                // master: a SlideContainer from buildSlideEntry.
                bindingContext = new SlideContainer();
                bindingContext.setActive(true);


    long id = layout.getElement().getId();
                rootGroup = owner.getShapeBuilder().buildSlideEntry((SlideContainer) bindingContext, id);
                rootBinding = ((SlideContainer) bindingContext).getRootRecord();
                initDefaultSequence();

                return;
            }

            case 3 :
            {
    LayoutSlide layout = TypeHelper.tryCast(slide, LayoutSlide.class);
                if (layout == null)
                {
                    throw new ArgumentException("[!] The source DOM slide doesn\'t "
                            + "correspond to the declared type.");
                }

                // Type 3, a layout chosen when the owner is not ready, uses a ColorSchemeRecord
                // filled by buildColorScheme.
                bindingContext = new ColorSchemeRecord();
                bindingContext.setActive(true);


    long id = layout.getElement().getId();
                rootGroup = owner.getShapeBuilder().buildColorScheme((ColorSchemeRecord) bindingContext, id);
                rootBinding = ((ColorSchemeRecord) bindingContext).getRootRecord();
                initDefaultSequence();

                return;
            }

            case 5 :
            {
    MasterNotesSlide master = TypeHelper.tryCast(slide, MasterNotesSlide.class);
                if (master == null)
                {
                    throw new ArgumentException("[!] The source DOM master notes "
                            + "slide doesn\'t correspond to the declared type.");
                }

                bindingContext = new DocumentContainer();
                bindingContext.setActive(true);

                // The master notes entry is created here with the fixed id 1, added to the owner's
                // entry list, filled with the built document, and its id is added to the persist
                // directory.
                rootGroup = new com.aspose.slides.internal.binaryrecords.PersistEntry(null);
                rootGroup.setId(0x01L);
                owner.getComponents().getEntries().addEntry(rootGroup);
                rootGroup.setContent(owner.getShapeBuilder().buildDocument((DocumentContainer)bindingContext));
                owner.getShapeBuilder().getPersistState().getDirectory().addEntryId(rootGroup.getId());

                // Both notes cases set timingContainer, which getSequenceNode returns, instead of
                // rootBinding.
                timingContainer = ((DocumentContainer) bindingContext).getTimestampRecord();
                initDefaultSequence();

                return;
            }

            case 6 :
            {
    NotesSlide notes = TypeHelper.tryCast(slide, NotesSlide.class);
                if (notes == null)
                {
                    throw new ArgumentException("[!] The source DOM notes slide doesn\'t "
                            + "correspond to the declared type.");
                }

                bindingContext = new DocumentContainer();
                bindingContext.setActive(true);

                rootGroup = owner.getShapeBuilder().buildNotes((DocumentContainer) bindingContext);
                timingContainer = ((DocumentContainer) bindingContext).getTimestampRecord();
                initDefaultSequence();

                return;
            }

            case 7 :
            {
    MasterHandoutSlide handout = TypeHelper.tryCast(slide, MasterHandoutSlide.class);
                if (handout == null)
                {
                    throw new ArgumentException("[!] The source DOM master handout "
                            + "slide doesn\'t correspond to the declared type.");
                }

                bindingContext = new HandoutContainer();
                bindingContext.setActive(true);

                // The handout entry uses the fixed id 2, and its id is added to the directory with
                // addFlaggedId, not addEntryId.
                rootGroup = new PersistEntry(null);
                rootGroup.setId(0x02L);
                owner.getComponents().getEntries().addEntry(rootGroup);
                rootGroup.setContent(owner.getShapeBuilder().buildHandout((HandoutContainer)bindingContext));

                owner.getShapeBuilder().getPersistState().getDirectory().addFlaggedId(rootGroup.getId());
                initDefaultSequence();

                return;
            }

            default :
            {
                // Reached for any type code without a case, such as 1, which detectSlideType never
                // assigns.
                throw new NotImplementedException("[!] Unknown type of serialized slide.");
            }
        }
    }

    private void initialize()
    {
        // The type must be known first, because linking stores contexts under their type codes.
        detectSlideType();
        linkSlideHierarchy();
    }

    private void detectSlideType()
    {
        // The checks are independent, not else-if, so when a slide matches more than one class the
        // last matching check sets the code.
        if (TypeHelper.isInstanceOf(slide, MasterSlide.class))
        {
            slideType = 0;
        }

        if (TypeHelper.isInstanceOf(slide, Slide.class))
        {
            slideType = 4;
        }

        if (TypeHelper.isInstanceOf(slide, LayoutSlide.class))
        {
            slideType = 3;

            // A layout gets code 3, or code 2 when the owner reports it is ready, and the two
            // codes select different builders in buildSerializedNode.
            if (isOwnerProtected())
            {
                slideType = 2;
            }
        }

        if (TypeHelper.isInstanceOf(slide, MasterNotesSlide.class))
        {
            slideType = 5;
        }

        if (TypeHelper.isInstanceOf(slide, NotesSlide.class))
        {
            slideType = 6;
        }

        if (TypeHelper.isInstanceOf(slide, MasterHandoutSlide.class))
        {
            slideType = 7;
        }

        // Registration and creation of the timing collection happen on every construction, after
        // the type code is final.
        owner.registerContext(this);
        timingTree = new SlideTimingCollection(this);
    }
    final List<PlaceholderState> getPlaceholders() { return placeholders; }
    public final IGenericDictionary<Integer, SlideContext> getSlideMap()
    {
        return slidesById;
    }
    public final IGenericDictionary<Object, ShapeAnimationState> getEffectsByShape()
    {
        return effectsByShape;
    }
    final List<SlideContext> getChildSlides()
    {
        // Created on first access, so it is never null for callers.
        if (childSlides == null)
        {
            childSlides = new List<SlideContext>();
        }
        return childSlides;
    }
    public final List<ShapeAnimationState> getEffectList() { return effects; }
    final boolean isEnabled() { return isEnabled; }
    /**
     * Assigns an index only once and only for type codes 0 and 1. Other types keep -1, so later
     * calls run the switch again and still leave -1.
     */
    final void updateCachedIndex()
    {
        if (cachedIndex >= 0)
        {
            return;
        }

        switch (slideType)
        {
            case 0 :
            case 1 :
            {
                cachedIndex = getOwner().nextComponentIndex();
            }
        }
    }
    final long getTimingDuration(boolean skip)
    {
        // Passes the flag straight to the owner's allocateId and returns its result.
        return owner.allocateId(skip);
    }
    final ChartWriteContext getOwner() { return owner; }
    /**
     * Keys stored by this class are slide type codes, so the argument is a type code, for example
     * 6 for a linked notes context. An unknown key gives null.
     */
    final SlideContext findSlideById(int id)
    {
        if (slidesById.containsKey(id))
        {
            return slidesById.get_Item(id);
        }

        return null;
    }
    /**
     * A state without a shape is ignored. Otherwise it is mapped by its shape, and the shape's
     * main sequence gets an ExtendedDataRecord1062 child and a ChartRecord1055 holding the owner's
     * next static id.
     */
    final void registerEffect(ShapeAnimationState effect)
    {
        if (effect.getShape() == null)
        {
            return;
        }

        effectsByShape.addItem(effect.getShape(), effect);
        {

            SequenceContainer sequence = effect.getMainSequence2();
            sequence.setChild(new com.aspose.slides.internal.binaryrecords.ExtendedDataRecord1062());
            {
    ChartRecord1055 auxRef = new ChartRecord1055();
            auxRef.setValue(owner.nextStaticId());
            sequence.setChild(auxRef);
            }
        }
    }
    /**
     * A null argument changes nothing. Otherwise this context shares the other's binding context,
     * building it if needed, and isLinked turns true.
     */
    final void linkPrevious(SlideContext other)
    {
        if (other == null)
        {
            return;
        }
        // getBindingContextOf builds the other context's container when needed, so both contexts
        // then hold the same container object.
        this.bindingContext = other.getBindingContextOf();
        linked = true;
    }
    final void setListenerSet(BuildContext args) { this.listenerSet = args; }
    final void setFlag(com.aspose.slides.ms.System.Nullable<Boolean> input) { flagHolder = input.duplicate(); }
    final BaseSlide getPreviousSlide() { return previousSlide; }
    final SlideRootRecord getRootBinding() { return rootBinding; }
    /**
     * Created on first use from the slide and the owner's writer, then reused.
     */
    final OleSerializationContextV2 getTimingContext()
    {
        if (timingContext == null)
        {
            timingContext = new OleSerializationContextV2(slide, owner.getWriter(),
                    null);
        }
        return timingContext;
    }
    final ThemeContext getThemeContext()
    {
        if (themeContext == null)
        {
            themeContext = ThemeContext.forSlide(slide);
        }
        return themeContext;
    }
    final int getSlideType() { return slideType; }
    final void setMaster(boolean value) { isMaster = value; }
    final TimestampRecord getSequenceNode() { return timingContainer; }
    final BaseSlide getSlide() { return slide; }
    final void setTypeIndex(int index) { typeIndex = index; }
    /**
     * The state is always appended to the list. For a state with a shape, the owner's
     * drawing-group map is updated under that shape's id, so a later state for the same id
     * replaces an earlier one.
     */
    final void addEffect(ShapeAnimationState state)
    {
        effects.addItem(state);

    Shape shape = state.getShape();
        if (shape != null)
        {
            if (!getOwner().getDrawingGroups().containsKey(shape.getShapeIdValue()))
            {
                getOwner().getDrawingGroups().addItem(Long.valueOf(shape.getShapeIdValue()),
                        state);
            }
            else
            {
                getOwner().getDrawingGroups().set_Item(shape.getShapeIdValue(), state);
            }
        }
    }
    final void setEnabled(boolean value) { isEnabled = value; }
    final boolean isOwnerProtected()
    {
        return owner.isReady();
    }
    /**
     * Builds the record tree on first call, unless linkPrevious has already supplied a shared
     * container.
     */
    final ContainerBase getBindingContextOf()
    {
        if (bindingContext == null)
        {
            buildSerializedNode();
        }
        return bindingContext;
    }
    final PersistEntry getCommandRoot() { return rootGroup; }
    final boolean isMasterFlag() { return isMaster; }
    /**
     * The first call builds the whole record tree, which also assigns bindingContext and the root
     * fields.
     */
    final SequenceNodeRecord getMainSequence()
    {
        if (sequenceNode == null)
        {
            buildSerializedNode();
        }
        return sequenceNode;
    }
    final com.aspose.slides.ms.System.Nullable<Boolean> getFlagHolder() { return flagHolder.duplicate(); }
    final com.aspose.slides.internal.odf.SlideTimingElement getSharedContext()
    {
        if (sharedContext == null)
        {
            sharedContext = new com.aspose.slides.internal.odf.SlideTimingElement();
        }
        return sharedContext;
    }
    /**
     * Reports false for code 4, which detectSlideType gives regular slides, and for any code not
     * listed.
     */
    final boolean isSupported()
    {
        switch (slideType)
        {
            case 0 :
            case 2 :
            case 3 :
            case 5 :
            case 6 :
            case 7 :
            {
                return true;
            }
        }

        return false;
    }
    final BuildContext getListenerSet() { return listenerSet; }
    final boolean isLinked() { return linked; }
    final int getCachedIndex() { return cachedIndex; }
    final int getTypeIndex() { return typeIndex; }
    final SlideTimingCollection getTimingTree()
    {
        // detectSlideType already creates the collection during construction, so this branch only
        // runs if the field has been cleared.
        if (timingTree == null)
        {
            buildSerializedNode();
        }
        return timingTree;
    }
    final PlaceholderEntry[] getSlotArray()
    {
        // A fixed array of 9 slots is allocated on first use, and its slots stay null until
        // callers fill them.
        if (entries == null)
        {
            entries = new PlaceholderEntry[9];
        }
        return entries;
    }
    final AnimationContextRecord getAnimationContext()
    {
        if (controlFlags == null)
        {
            // Created on first use and reused afterwards.
            controlFlags = new AnimationContextRecord();
        }
        return controlFlags;
    }
}
