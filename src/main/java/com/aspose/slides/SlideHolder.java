/*
 * Wraps one persisted slide record while a binary presentation is loaded, and turns it into a
 * slide object on demand. The constructor resolves the persist entry to a container in the record
 * table and sorts the container into a numeric slide type. It registers the holder's ids in the
 * shared DeserializationContext and picks the background, properties and solver records out of the
 * drawing children. resolveLinks then joins this holder to other holders through childSlides,
 * using ids that those holders registered. getSlideObject calls createSlide lazily, which may in
 * turn create linked holders' slides. setSlide and restoreSlide swap the wrapped slide for one
 * level and drop the cached theme each time.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.IDisposable;

public final class SlideHolder {
    /**
     * Counter handed out by nextId; it starts at 0 and is only ever incremented.
     */
    private int placeholderCounter;

    SlideHolder(
            com.aspose.slides.internal.binaryrecords.PersistEntry persistEntry,
            DeserializationContext deserializationContext) {
        // Both fields must be set before readPersistAtom and initialize run, since those methods
        // read them and throw ArgumentNullException when either is null.
        this.slidePersistAtom = persistEntry;
        this.deserializationContext = deserializationContext;

        setShouldCache(false);
        setUserSet(false);
        setCheckPlaceholders(false);

        // readPersistAtom must come first: initialize needs persistId to find the container and
        // slidePersistInfo to classify the slide type.
        readPersistAtom();
        initialize();

    }

    /**
     * Runs only when the wrapped slide is a MasterSlide and the container is a SlideContainer; for
     * any other combination it returns without touching a style.
     */
    private void bindShapeRecords() {
        MasterSlide slide = com.aspose.slides.internal.runtime.TypeHelper.tryCast(this.slide, MasterSlide.class);
        if (slide == null) {
            return;
        }
        com.aspose.slides.internal.binaryrecords.SlideContainer container = com.aspose.slides.internal.runtime.TypeHelper
                .tryCast(slideContainer,
                        com.aspose.slides.internal.binaryrecords.SlideContainer.class);
        if (container == null) {
            return;
        }

        com.aspose.slides.internal.binaryrecords.TextStyleAtom[] records = container.getTextStyleAtoms();
        for (int i = 0; i < records.length; i++) {
            // The entry's index chooses which of the master's text styles it fills. For example,
            // index 5 maps to centerBodyTextStyle and index 0 to titleTextStyle.
            MasterTextStyleEntry shape = new MasterTextStyleEntry(records[i], this);
            TextStyle style;
            switch (shape.getIndex()) {
                case 1: {
                    style = slide.bodyTextStyle;
                    break;
                }

                case 2: {
                    style = slide.notesTextStyle;
                    break;
                }

                case 0: {
                    style = slide.titleTextStyle;
                    break;
                }

                case 4: {
                    style = slide.otherTextStyle;
                    break;
                }

                case 5: {
                    style = slide.centerBodyTextStyle;
                    break;
                }

                case 6: {
                    style = slide.centerTitleTextStyle;
                    break;
                }

                // Index 3, negative indices and indices above 6 get a fresh TextStyle owned by the
                // master instead of one of its named style fields.
                default: {
                    style = new TextStyle(slide);
                    break;
                }

            }
            shape.setStyle(style);
        }
    }

    /**
     * Scans the drawing container's direct child records once. For each of the three record types
     * handled, it keeps only the first match, so later records of the same type never overwrite an
     * earlier one.
     */
    private void readChildRecords() {
        List.Enumerator<com.aspose.slides.internal.binaryrecords.RecordBase> enumerator = slideRecords
                .getSlideRecords().iterator();
        try {
            while (enumerator.hasNext()) {
                com.aspose.slides.internal.binaryrecords.RecordBase record = enumerator.next();
                com.aspose.slides.internal.binaryrecords.DrawingRecordContainer handler;
                handler = com.aspose.slides.internal.runtime.TypeHelper.tryCast(record,
                        com.aspose.slides.internal.binaryrecords.DrawingRecordContainer.class);

                ShapeRecordEntry rec = null;
                // A ShapeRecordEntry is built for every DrawingRecordContainer child, including
                // those whose record type matches no case below.
                if (handler != null) {
                    rec = new ShapeRecordEntry(handler, this);
                }

                switch (record.getRecordType()) {
                    case 61444: {
                        // The background holder is taken from the first record of this type whose
                        // shape atom is flagged as background; non-background records of this type
                        // are passed over.
                        if (colorScheme != null) {
                            break;
                        }

                        if (rec != null) {
                            com.aspose.slides.internal.binaryrecords.AudioShapeInfo atom = (com.aspose.slides.internal.binaryrecords.AudioShapeInfo) (com.aspose.slides.internal.binaryrecords.AudioShapeInfo) record;
                            if (atom.getShapeAtom() != null && atom.getShapeAtom().isBackground()) {
                                colorScheme = (BackgroundHolder) rec.getHandler();
                            }
                        }

                        break;
                    }

                    case 61445: {
                        if (slideShowInfo != null) {
                            break;
                        }

                        // The first record of this type is kept as is, without a ShapeRecordEntry
                        // wrapper.
                        slideShowInfo = (com.aspose.slides.internal.binaryrecords.SolverContainer) (com.aspose.slides.internal.binaryrecords.SolverContainer) record;

                        break;
                    }

                    case 61443: {
                        if (slideProperties != null) {
                            break;
                        }

                        // Records of this type that are not DrawingRecordContainer are skipped, so
                        // slideProperties may stay null.
                        if (rec != null) {
                            slideProperties = (RecordGroupHandler) rec.getHandler();
                        }

                        break;
                    }

                }
            }
        } finally {
            // The enumerator is disposed in finally so that it is released even when a cast above
            // throws.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Walks the group depth first in collection order. A nested group's placeholders are appended
     * at the group's position, and a group shape is never added itself, even if it carries a
     * placeholder.
     */
    private static void collectPlaceholders(GroupShape group, List<Shape> phList) {
        IGenericEnumerator<IShape> enumerator = group.shapeCollection.iterator();
        try {
            while (enumerator.hasNext()) {
                IShape shape = enumerator.next();
                GroupShape grp = com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape, GroupShape.class);
                if (grp != null) {
                    collectPlaceholders(grp, phList);
                    continue;
                }

                if (shape.getPlaceholder() != null) {
                    phList.addItem((Shape) shape);
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Throws ArgumentNullException when no persist entry was supplied. The entry's owner must be
     * an ExternalObjectContainer, or the cast throws.
     */
    private void readPersistAtom() {
        if (slidePersistAtom == null) {
            throw new ArgumentNullException("slidePersistAtom",
                    "Can't deserialize a slide without SlidePersistAtom!");
        }

        persistId = slidePersistAtom.getPersistIdRef();
        slidePersistInfo = (com.aspose.slides.internal.binaryrecords.ExternalObjectContainer) slidePersistAtom.getOwner();
    }

    /**
     * Fills the fields the rest of the class relies on. The order matters: the container lookup
     * comes first, then type classification, then id registration, then the child record scan,
     * then link resolution.
     */
    private void initialize() {
        if (deserializationContext == null) {
            throw new ArgumentNullException("deserializationContext",
                    "Something is wrong! DeserializationContext is not found!");
        }

        context = new PresentationLoadContext(deserializationContext.getLoader(), null);

        // The container is found by the persist id read in readPersistAtom; a missing entry aborts
        // the load with ArgumentOutOfRangeException.
        slideContainer = (com.aspose.slides.internal.binaryrecords.SlideRecordContainer) deserializationContext
                .getRecordTable().findRecord(persistId);
        if (slideContainer == null) {
            throw new ArgumentOutOfRangeException("Can't recognize a Slide Container!");
        }

        slideRecords = slideContainer.getDrawing().getDrawingContainer();

        // persistIds stays null when the container has no persist id list.
        if (slideContainer.getPersistIdList() != null) {
            persistIds = slideContainer.getPersistIdList().getIds();
        }

        resolveSlideType();
        registerSlideIds();

        readChildRecords();

        // Types 4 and above link at construction time; types 0 to 3 are linked later through
        // resolveHierarchy or another resolveLinks call.
        if (slideType >= 4) {
            resolveLinks();
        }

        // Checked after resolveLinks, which may have changed slideType; each type from 0 to 4
        // still passes.
        if (isMasterType()) {
            deserializationContext.putShape(this);
        }

    }

    /**
     * Returns an empty list for a null slide, so callers can iterate the result without a null
     * check.
     */
    static List<Shape> getPlaceholders(BaseSlide slide) {
        List<Shape> result = new List<Shape>();
        if (slide != null) {
            collectPlaceholders(slide.shapeTree, result);
        }

        return result;
    }

    /**
     * Builds the placeholder map only for a type 4 holder whose slide has an assigned layout. In
     * every other case placeholdersByType stays null, so getPlaceholderMap returns null and tries
     * again on its next call.
     */
    private void buildPlaceholderMap() {
        if (slideType != 4) {
            return;
        }

        // getSlideObject may create the slide here if it does not exist yet.
        Slide frontPart = com.aspose.slides.internal.runtime.TypeHelper.tryCast(getSlideObject(), Slide.class);
        if (frontPart == null) {
            return;
        }

        LayoutSlide master = frontPart.getAssignedLayoutSlide();
        if (master == null) {
            return;
        }

        List<Shape> phList = getPlaceholders(master);
        placeholdersByType = new Dictionary<Byte, Placeholder>();
        if (phList.size() == 0) {
            return;
        }

        List.Enumerator<Shape> enumerator = phList.iterator();
        try {
            while (enumerator.hasNext()) {
                Placeholder ph = (Placeholder) enumerator.next().getPlaceholder();
                if ((ph.getIndex() & 0xFFFFFFFFL) < 0) {
                    continue;
                }

                // When several layout placeholders share a type, the first one in
                // collectPlaceholders order wins and the rest are skipped.
                if (placeholdersByType.containsKey(ph.getType()) == true) {
                    continue;
                }

                placeholdersByType.addItem(ph.getType(), ph);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

    }

    /**
     * Maps the parent list type to a slide type: 0 gives 4, 1 gives 0 or 3 depending on the
     * container's record type, 2 gives 6, and 255 gives 7 or 5 depending on the slide id. Any
     * other value throws.
     */
    private void resolveSlideType() {
        int slideType;
        int parentCode = slidePersistInfo.getListType();
        // Each case wraps its body in if (true) and breaks inside it, so no case falls through to
        // the next one.
        switch (parentCode) {
            case 0:// Slides
                if (true) {
                    slideType = 4;
                    break;
                }
            case 1:// Masters and layouts
                if (true) {
                    // The record type is masked to 16 bits before it is compared, so a
                    // sign-extended value still matches 1016.
                    if ((slideContainer.getRecordType() & 0xFFFF) == 1016) {
                        // Suppose it's master.
                        slideType = 0;
                    } else {
                        slideType = 3;
                    }
                    break;
                }
            case 2:// Notes
                if (true) {
                    slideType = 6;
                    break;
                }
            case 255: {
                // For list type 255 the persisted slide id picks the type: id 2 gives 7 and id 1
                // gives 5; any other id throws.
                switch ((int) slidePersistAtom.getSlideId()) {
                    case 2:// Handouts
                        if (true) {
                            slideType = 7;
                            break;
                        }
                    case 1:// NotesMaster
                        if (true) {
                            slideType = 5;
                            break;
                        }
                    default: {
                        throw new ArgumentOutOfRangeException("Unknown service slide type!");
                    }
                }
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException("Unknown parent SlidesList!");
            }
        }

        // The local variable shadows the field, which is assigned only after every branch has
        // produced a type.
        this.slideType = slideType;

        // Types 0 to 4 must have a RecordNode container; it supplies both slideAtomRef and
        // headersFooters.
        if (isMasterType()) {
            com.aspose.slides.internal.binaryrecords.RecordNode rare = com.aspose.slides.internal.runtime.TypeHelper
                    .tryCast(slideContainer,
                            com.aspose.slides.internal.binaryrecords.RecordNode.class);
            if (rare == null) {
                throw new NullReferenceException("Wrong type of source SlideContainer!");
            }

            slideAtomRef = rare.getSlideAtom();
            headersFooters = ((com.aspose.slides.internal.binaryrecords.RecordNode) slideContainer)
                    .getCachedRecord();
        }

        // Types 5 and 6 take slideAtomRef from the container's timestamp record; for type 7,
        // slideAtomRef stays null.
        if (isNotesType()) {
            com.aspose.slides.internal.binaryrecords.DocumentContainer noteRec = com.aspose.slides.internal.runtime.TypeHelper
                    .tryCast(slideContainer,
                            com.aspose.slides.internal.binaryrecords.DocumentContainer.class);
            if (noteRec == null) {
                throw new NullReferenceException("Wrong type of source NotesContainer!");
            }

            slideAtomRef = noteRec.getTimestampRecord();
        }
    }

    /**
     * Registers this holder with the context so that other holders can find it in resolveLinks.
     * Only SlideContainer sources register anything.
     */
    private void registerSlideIds() {
        com.aspose.slides.internal.binaryrecords.SlideContainer frontRecord = com.aspose.slides.internal.runtime.TypeHelper
                .tryCast(slideContainer,
                        com.aspose.slides.internal.binaryrecords.SlideContainer.class);
        if (frontRecord != null) {
            com.aspose.slides.internal.binaryrecords.ChartRecord1052 headersFooterRef1052 = frontRecord.getLinkRecord();

            long auxKey = 0;
            if (headersFooterRef1052 != null) {
                auxKey = headersFooterRef1052.getValue();
                // Registration under index -1 is the entry that resolveLinks looks up through
                // getShapesByIndex().get_Item(-1).
                deserializationContext.registerShape(auxKey, -1, this);
            }

            com.aspose.slides.internal.binaryrecords.PersistRefAtom headersFooterRef14c9 = frontRecord.getLinkedMasterRef();
            if (headersFooterRef14c9 != null) {
                // The linked master ref, when present, replaces the key used for the per-record
                // registrations below; with neither ref present, the key stays 0.
                auxKey = headersFooterRef14c9.getValue();
            }

            if (frontRecord.getRecordsById() != null) {
                IGenericEnumerator<Integer> enumerator = frontRecord.getRecordsById().getKeys().iterator();
                try {
                    while (enumerator.hasNext()) {
                        int shapeKey = com.aspose.slides.internal.runtime.TypeHelper
                                .unbox(enumerator.next(), int.class).intValue();
                        // Example: a link value of 7, a linked master ref of 9 and record keys {1,
                        // 2} register (7, -1), then (9, 1) and (9, 2).
                        deserializationContext.registerShape(auxKey, shapeKey, this);
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }

            }
        }
    }

    /**
     * Called lazily from getSlideObject. It creates or looks up the slide object for the current
     * slideType and adds it to the matching presentation collection. It may call getSlideObject on
     * linked holders, which creates their slides first.
     */
    private void createSlide() {
        Presentation presentation = getContext().getPresentation();
        switch (slideType) {
            case 0:
            case 1: // Master Slides
            {
                presentation.getPresentationContext()
                        .registerMasterSlideId(slidePersistAtom.getSlideId());
                // The new master is both built and added to the masters collection here, so types
                // 0 and 1 appear in presentation.getMasters().
                slide = new MasterSlide((MasterSlideCollection) presentation.getMasters());
                ((MasterSlideCollection) presentation.getMasters()).addMasterInternal((MasterSlide) slide);

                break;
            }

            case 2: {
                // Type 2 is built only in an editable context, and it is not added to the masters
                // collection; in any other context it throws.
                if (deserializationContext.isEditable()) {
                    presentation.getPresentationContext().registerMasterSlideId(slidePersistAtom.getSlideId());
                    slide = new MasterSlide((MasterSlideCollection) presentation.getMasters());
                } else {
                    throw new ArgumentException("Illegal instance of CompositMaster.");
                }

                break;
            }

            case 5: // NotesMaster
            {
                // The override theme is switched off, initialized and switched back on, so the
                // default notes master starts with a freshly initialized override theme.
                IMasterThemeable master = presentation.getMasterNotesSlideManager().setDefaultMasterNotesSlide();
                master.getThemeManager().setOverrideThemeEnabled(false);
                ThemeInitializer.initialize(master.getThemeManager().getOverrideTheme());
                master.getThemeManager().setOverrideThemeEnabled(true);
                slide = (MasterNotesSlide) master;
                break;
            }

            case 7: // MasterHandout
            {
                IMasterThemeable master = presentation.getMasterHandoutSlideManager()
                        .setDefaultMasterHandoutSlide();
                master.getThemeManager().setOverrideThemeEnabled(false);
                ThemeInitializer.initialize(master.getThemeManager().getOverrideTheme());
                master.getThemeManager().setOverrideThemeEnabled(true);
                slide = (MasterHandoutSlide) master;
                break;
            }

            case 4: // Slides
            {
                presentation.getPresentationContext()
                        .registerSlideId(slidePersistAtom.getSlideId());
                // slideCount is read before the new slide is added, so it holds the new slide's
                // zero-based position; for example, with 3 existing slides it becomes 3.
                slide = new Slide((SlideCollection) presentation.getSlides());
                slideCount = presentation.getSlides().size();
                ((SlideCollection) presentation.getSlides()).addSlideInternal((Slide) slide);

                // attachLayout runs only after the slide is added, because it casts the wrapped
                // slide to Slide at its end.
                this.attachLayout();
                break;
            }

            case 6: // Notes
            {
                // Notes reach their slide through child key 4, which resolveLinks sets. Without
                // that link, slide stays null and no id or style binding happens below.
                SlideHolder notesHeaderFooter = getChildSlide(4);
                if (notesHeaderFooter != null) {
                    slide = (NotesSlide) ((Slide) com.aspose.slides.internal.runtime.TypeHelper
                            .tryCast(notesHeaderFooter.getSlideObject(),
                                    Slide.class)).getNotesSlideManager()
                            .addNotesSlide();
                }

                break;
            }

            case 3:// Layout slide
            {
                presentation.getPresentationContext().registerMasterSlideId(slidePersistAtom.getSlideId());
                com.aspose.slides.internal.binaryrecords.SlideAtom shatom = (com.aspose.slides.internal.binaryrecords.SlideAtom) slideAtomRef;

                // The master comes from getMasterSlide, which prefers child key 1 over key 0. An
                // existing layout of type 0 is reused before a new one is created.
                MasterSlide master = (MasterSlide) com.aspose.slides.internal.runtime.TypeHelper
                        .tryCast(getMasterSlide().getSlideObject(),
                                MasterSlide.class);
                slide = (LayoutSlide) master.getLayoutSlides().getByType((byte) 0);
                if (slide == null) {
                    slide = (LayoutSlide) master.createLayoutSlide((byte) 0);
                }

                break;
            }

            default: {
                // The message carries the enum name of the unhandled type number.
                throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions
                        .concat("Unprocessed slide type: ",
                                com.aspose.slides.ms.System.EnumHelper.getName(SlideRecordType.class, slideType)));
            }

        }

        if (slide != null) {
            // Only list types below 4 receive a slide id. A persisted id equal to 0xFFFFFFFF is
            // replaced by the presentation's next free id; any other id is kept.
            if (slidePersistInfo.getListType() < 4) {
                if (slidePersistAtom.getSlideId() == 0xFFFFFFFFL) {
                    slide.getSlideIdentity().setSlideId(presentation.getPresentationContext().nextSlideId());
                } else {
                    slide.getSlideIdentity().setSlideId(slidePersistAtom.getSlideId());
                }
            }
            // bindShapeRecords acts only on MasterSlide objects, so calling it here does nothing
            // for other slide kinds.
            bindShapeRecords();
        }
    }

    /**
     * Chooses the layout for a type 4 slide. It searches the composite or attached master's
     * layouts by key, falls back to a master with a single layout, then to the master holder's
     * slide itself. As a last step it finds or creates a layout of the atom's type on a
     * MasterSlide. It throws when no layout results.
     */
    private void attachLayout() {
        LayoutSlide original = null;
        // The container must be a ColorSchemeRecord here, or the cast throws.
        com.aspose.slides.internal.binaryrecords.ColorSchemeRecord rec = (com.aspose.slides.internal.binaryrecords.ColorSchemeRecord) slideContainer;

        // Child key 0 (master) is preferred over key 3 (layout); for the composite master, key 2
        // is preferred over key 1.
        SlideHolder master = getChildSlide(0);
        if (master == null) {
            master = getChildSlide(3);
        }

        SlideHolder compositMaster = getChildSlide(2);
        if (compositMaster == null) {
            compositMaster = getChildSlide(1);
        }

        if (compositMaster == null && master != null && master.getSlideType() == 2) {
            compositMaster = master;
        }
        if (compositMaster != null) {
            // In an editable context a composite of type 2 is swapped for its own key 1 child, the
            // holder that resolveLinks linked through the linked master ref.
            if (deserializationContext.isEditable() && compositMaster.getSlideType() == 2) {
                compositMaster = compositMaster.getChildSlide(1);
            }

            if (compositMaster == null) {
                throw new NullReferenceException("Haven't original master for composite master slide!");
            }

            if (rec.getMasterRef() != null) {
                int layoutKey = rec.getMasterRef().getLayoutKey();
                // The layout key from the master ref selects an entry in the composite holder's
                // layout list; a missing key leaves original null for the fallbacks below.
                if (compositMaster.getLayoutSlides().containsKey(layoutKey) == true) {
                    original = compositMaster.getLayoutSlides().get_Item(layoutKey);
                }
            }

            if (master == null) {
                throw new NullReferenceException("MasterSlide couldn't be empty.");
            }

            if (original == null) {
                // With exactly one layout on the master, that layout is used even though no key
                // matched.
                if (master.getLayoutSlides().size() == 1) {
                    original = master.getLayoutSlides().getValues().get_Item(0);
                }
            }
        }

        // From here on, the composite holder, when present, takes the place of the plain master.
        master = compositMaster != null ? compositMaster : master;
        if (master == null) {
            throw new NullReferenceException("Can't find any assigned MasterSlide!");
        }

        if (original == null) {
            // When the master holder wraps a LayoutSlide, as type 3 holders do, that layout is
            // used directly.
            original = com.aspose.slides.internal.runtime.TypeHelper.tryCast(master.getSlideObject(),
                    LayoutSlide.class);
        }

        if (original == null) {
            MasterSlide parentSlide = com.aspose.slides.internal.runtime.TypeHelper
                    .tryCast(master.getSlideObject(),
                            MasterSlide.class);
            if (parentSlide != null) {
                // The layout type byte is read from the slide atom, so slideAtomRef must hold a
                // SlideAtom on this path.
                byte index = LayoutSlideSynchronizer.readByteValue((com.aspose.slides.internal.binaryrecords.SlideAtom) slideAtomRef);
                original = (LayoutSlide) parentSlide.getLayoutSlides().getByType(index);
                if (original == null) {
                    original = (LayoutSlide) LayoutSlideFactory.create(parentSlide, index, getContext());
                    // Text placeholders on the newly created layout are numbered from 10 upward in
                    // the master's placeholder order. For example, if a master's text placeholders
                    // are title then body, the layout's title gets 10 and its body gets 11.
                    long idCounter = 10;

                    List<Shape> shapes = getPlaceholders(parentSlide);
                    List.Enumerator<Shape> enumerator = shapes.iterator();
                    try {
                        while (enumerator.hasNext()) {
                            Shape shape = enumerator.next();
                            Placeholder ph = com.aspose.slides.internal.runtime.TypeHelper
                                    .tryCast(shape.getPlaceholder(),
                                            Placeholder.class);
                            if (PlaceholderHelper.isTextPlaceholder(ph)) {
                                // A text placeholder type with no match on the new layout is
                                // skipped and does not use up a number.
                                Shape dstPh = original.findPlaceholderShape(ph.getType());
                                if (dstPh != null) {
                                    ((Placeholder) dstPh.getPlaceholder()).setIndexInternal(idCounter++);
                                }

                            }

                        }
                    } finally {
                        if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                            enumerator.dispose();
                        }
                    }

                }

            }

        }

        if (original == null) {
            throw new NullReferenceException("Can't find a Layout Slide!!!");
        }

        ((Slide) slide).setAssignedLayoutSlide(original);
    }

    /**
     * Builds the map lazily on first use. Later calls return the cached map once
     * buildPlaceholderMap has created it.
     */
    final IGenericDictionary<Byte, Placeholder> getPlaceholderMap() {
        if (placeholdersByType == null) {
            buildPlaceholderMap();
        }
        return placeholdersByType;
    }

    /**
     * LayoutSlides list
     */
    private final SortedList<Integer, LayoutSlide> layoutsByIndex = new SortedList<Integer, LayoutSlide>();

    /**
     * Layout slides keyed by layout key. attachLayout reads this list on composite and master
     * holders to resolve a slide's master ref.
     */
    final SortedList<Integer, LayoutSlide> getLayoutSlides() {
        return layoutsByIndex;
    }

    /**
     * Slide attributes
     */
    private long persistId = 0;
    /**
     * Numeric slide kind: set by resolveSlideType, and possibly changed to 1 or 2 by resolveLinks.
     * The type checks compare it by range, so its order matters.
     */
    private int slideType;

    private com.aspose.slides.internal.binaryrecords.SlideRecordContainer slideContainer;

    /**
     * First record of type 61445 among the drawing children, or null if there is none.
     */
    private com.aspose.slides.internal.binaryrecords.SolverContainer slideShowInfo;
    /**
     * Handler from the first wrapped record of type 61443. getRecords refreshes it when it is
     * outdated.
     */
    private RecordGroupHandler slideProperties;
    /**
     * Background holder taken from the first type 61444 record whose shape atom is a background,
     * or null.
     */
    private BackgroundHolder colorScheme;

    /**
     * Set only for types 0 to 4, from the RecordNode container.
     */
    private com.aspose.slides.internal.binaryrecords.HeadersFootersContainer headersFooters;
    private com.aspose.slides.internal.binaryrecords.ExternalObjectContainer slidePersistInfo;
    /**
     * A SlideAtom for types 0 to 4 and a NotesAtom timestamp record for types 5 and 6; it stays
     * null for type 7.
     */
    private com.aspose.slides.internal.binaryrecords.SlideAtomRecord slideAtomRef;

    /**
     * Created lazily by getSlideObject, or swapped in by setSlide.
     */
    private BaseSlide slide;
    private PresentationLoadContext context;
    private SlideThemeInfo theme;

    private int slideCount;

    /**
     * Nine slots of master text style entries. linkShapes uses an entry's placement as an index
     * into this array, so a placement must stay below 9.
     */
    private MasterTextStyleEntry[] shapeRecords = new MasterTextStyleEntry[9];
    /**
     * Links to related holders by role key: 0 or 3 for the master from the slide atom, 1 and 2 for
     * master refs, 4 for a notes page's slide, and 6 for a slide's notes.
     */
    private final IGenericDictionary<Integer, SlideHolder> childSlides = new Dictionary<Integer, SlideHolder>();

    final IGenericDictionary<Integer, SlideHolder> getChildSlides() {
        return childSlides;
    }

    /**
     * Prefers the key 1 link over the key 0 link, and returns null when neither is set.
     */
    final SlideHolder getMasterSlide() {
        SlideHolder result = getChildSlide(1);
        return result == null ? getChildSlide(0) : result;
    }

    final BackgroundHolder getColorScheme() {
        return colorScheme;
    }

    final com.aspose.slides.internal.binaryrecords.PersistEntry getSlidePersistAtom() {
        return slidePersistAtom;
    }

    final com.aspose.slides.internal.binaryrecords.HeadersFootersContainer getHeadersFooters() {
        return headersFooters;
    }

    /**
     * Returns the container's list container, not the slideProperties field that readChildRecords
     * fills.
     */
    final com.aspose.slides.internal.binaryrecords.DocumentListContainer getSlideProperties() {
        return slideContainer.getListContainer();
    }

    final boolean isMasterContext() {
        return deserializationContext.isMasterContext();
    }

    /**
     * Returns null for a role key that has no linked holder.
     */
    final SlideHolder getChildSlide(int type) {
        if (childSlides.containsKey(type) == true) {
            return childSlides.get_Item(type);
        }

        return null;
    }

    /**
     * Resolves the master text style entries in a set order. readStyleSet runs first, then each
     * unapplied entry is linked to the entry at its placement, resolved and applied. After the
     * shared text styles are applied, every entry is finished.
     */
    final void linkShapes() {
        MasterSlideWriter.readStyleSet(this);
        for (MasterTextStyleEntry child : shapeRecords) {
            if (child == null || child.isApplied() == true) {
                continue;
            }

            int placement = child.getPlacement();
            // A negative placement, or an empty slot at the placement, leaves the entry without a
            // parent.
            if (placement >= 0 && shapeRecords[placement] != null) {
                MasterTextStyleEntry parent = shapeRecords[placement];
                // The parent is resolved before the child links to it, so the child inherits fully
                // resolved values.
                parent.resolveLinks();
                child.linkToParent(parent);
            }

            child.resolveLinks();
            child.applyStyle();
        }

        SlideSerializationHelper.applyTextStyles(this);
        for (MasterTextStyleEntry shape : shapeRecords) {
            if (shape != null) {
                TextStyleApplier.finish(shape);
            }
        }
    }

    /**
     * Allows one level of override. A null value is ignored, and further calls do nothing until
     * restoreSlide clears previousSlide. Each change drops the cached theme so getTheme rebuilds
     * it.
     */
    final void setSlide(BaseSlide value) {
        if (value == null) {
            return;
        }

        if (previousSlide != null) {
            return;
        }

        previousSlide = slide;
        slide = value;
        theme = null;
    }

    final void resolveHierarchy(SortedList<Integer, SlideHolder> content) {
        resolveLinks();
    }

    /**
     * This holder's shape entries by id, filled by addRecord.
     */
    private final Dictionary<Long, ShapeRecordEntry> recordsById = new Dictionary<Long, ShapeRecordEntry>();
    /**
     * Entries returned by getRecords, leaving out those with no record or with record kind 4 or 7.
     */
    private final List<ShapeRecordEntry> recordList = new List<ShapeRecordEntry>();

    /**
     * Registers a shape entry under its id, both in the context-wide view and in this holder. When
     * the id is already taken, the new entry becomes a child of the existing one and gets the
     * context's current id instead. For example, if id 5 exists, the new entry is added to entry
     * 5's children and re-keyed.
     */
    final void addRecord(ShapeRecordEntry output) {
        long key = output.getShapeId();
        Dictionary<Long, ShapeRecordEntry> fonts = getContext().getFontsView();
        if (fonts.containsKey(key) == true) {
            ShapeRecordEntry parent = fonts.get_Item(key);
            parent.getChildren().addItem(output);
            key = getContext().getCurrentId();
            output.setShapeId(key);
        }
        fonts.addItem(key, output);

        getRecordsById().addItem(key, output);

        // Entries with no record, or with record kind 4 or 7, stay out of recordList after they
        // are registered by id.
        if (output.getRecord() == null
                || output.getRecord().getRecordKind() == 4) {
            return;
        }

        if (output.getRecord().getRecordKind() == 7) {
            return;
        }

        recordList.addItem(output);
    }

    private final Dictionary<IShape, com.aspose.slides.internal.binaryrecords.ContainerRecord2> shapeRecordMap = new Dictionary<IShape, com.aspose.slides.internal.binaryrecords.ContainerRecord2>();
    private boolean shouldCache;
    private List<com.aspose.slides.internal.binaryrecords.ExternalObjectRef> cachedShapes;

    final void setShouldCache(boolean booleanValue) {
        shouldCache = booleanValue;
    }

    private DeserializationContext deserializationContext;
    private com.aspose.slides.internal.binaryrecords.DrawingContainer slideRecords;
    private List<Long> persistIds;
    private BaseSlide previousSlide = null;

    final BaseSlide getPreviousSlide() {
        return previousSlide;
    }

    final com.aspose.slides.internal.binaryrecords.SlideRecordContainer getSlideContainer() {
        return slideContainer;
    }

    final com.aspose.slides.internal.binaryrecords.SolverContainer getSlideShowInfo() {
        return slideShowInfo;
    }

    /**
     * Looks up the references for this persist id once and caches the result. A null lookup
     * becomes an empty list that is cached, so later calls never return null.
     */
    final List<com.aspose.slides.internal.binaryrecords.ExternalObjectRef> getShapeList() {
        if (cachedShapes != null) {
            return cachedShapes;
        }

        cachedShapes = slidePersistInfo.getReferenceTable().getReferences(persistId);
        if (cachedShapes == null) {
            cachedShapes = new List<com.aspose.slides.internal.binaryrecords.ExternalObjectRef>();
        }

        return cachedShapes;
    }

    /**
     * Returns the current value, then increments it, so the first call yields 0.
     */
    final int nextId() {
        return placeholderCounter++;
    }

    private boolean checkPlaceholders;

    final void setCheckPlaceholders(boolean booleanValue) {
        checkPlaceholders = booleanValue;
    }

    final com.aspose.slides.internal.binaryrecords.SlideAtomRecord getSlideAtomRef() {
        return slideAtomRef;
    }

    /**
     * Undoes setSlide; it does nothing when no previous slide is saved.
     */
    final void restoreSlide() {
        if (previousSlide == null) {
            return;
        }

        slide = previousSlide;
        previousSlide = null;
        theme = null;
    }

    private boolean userSet;
    private IGenericDictionary<Byte, Placeholder> placeholdersByType;

    final void setUserSet(boolean booleanValue) {
        userSet = booleanValue;
    }

    /**
     * Types 0 to 4 count here, so regular slides (type 4) take the master-style paths in
     * resolveSlideType and resolveLinks.
     */
    final boolean isMasterType() {
        return slideType <= 4;
    }

    /*
     * Set on the first call of resolveLinks(); later calls return at once.
     */
    private boolean m_bResolveLinksCompleted = false;

    /**
     * Links this holder to others through the context's id tables and may change slideType. For
     * types 0 to 4, the slide atom's master id picks a holder under key 3 or key 0. Notes pair
     * with their slide and return early. SlideContainer and ColorSchemeRecord sources link through
     * holders registered at index -1.
     */
    final void resolveLinks() {
        if (m_bResolveLinksCompleted) {
            return;
        }

        m_bResolveLinksCompleted = true;
        if (isMasterType()) {
            // MasterId;
            com.aspose.slides.internal.binaryrecords.SlideAtom refId = (com.aspose.slides.internal.binaryrecords.SlideAtom) slideAtomRef;
            // The master id is compared as an unsigned 32-bit value; an id of 0 means there is no
            // master link.
            if ((refId.getMasterId() & 0xFFFFFFFFL) != 0) {

                if (deserializationContext.getSlidesById().containsKey(refId.getMasterId())) {
                    SlideHolder srcSlide = com.aspose.slides.internal.runtime.TypeHelper
                            .tryCast(deserializationContext.getSlidesById()
                                    .get_Item(refId.getMasterId()),
                                    SlideHolder.class);
                    if (srcSlide.getSlideType() == 3) {
                        getChildSlides().addItem(3, srcSlide);
                    } else {
                        getChildSlides().addItem(0, srcSlide);
                    }
                }
            }
        }

        if (isNotesType()) {
            // SlideId;
            com.aspose.slides.internal.binaryrecords.NotesAtom refId = (com.aspose.slides.internal.binaryrecords.NotesAtom) slideAtomRef;

            if (deserializationContext.getSlidesById().containsKey(refId.getTimestamp())) {
                SlideHolder srcSlide = com.aspose.slides.internal.runtime.TypeHelper
                        .tryCast(deserializationContext
                                .getSlidesById().get_Item(refId.getTimestamp()),
                                SlideHolder.class);
                // A notes master (type 5) stores the found holder under key 0. A notes page stores
                // it under key 4 and adds itself under key 6 on that holder, so each side can
                // reach the other.
                if (getSlideType() == 5) {
                    getChildSlides().addItem(0, srcSlide);
                } else {
                    getChildSlides().addItem(4, srcSlide);
                    srcSlide.getChildSlides().addItem(6, this);
                }

            }

            // Notes holders return here, so the container checks below never run for types 5 and
            // 6.
            return;
        }

        if (isServiceType()) {
            if (com.aspose.slides.internal.runtime.TypeHelper.tryCast(slideContainer,
                    com.aspose.slides.internal.binaryrecords.HandoutContainer.class) == null) {
                throw new NullReferenceException("Wrong type of source HandoutContainer!");
            }
        }

        com.aspose.slides.internal.binaryrecords.SlideContainer sc = com.aspose.slides.internal.runtime.TypeHelper
                .tryCast(slideContainer,
                        com.aspose.slides.internal.binaryrecords.SlideContainer.class);
        if (sc != null) {
            // In an editable context, the holder registered at index -1 for the linked master key
            // is looked up. When it is a different holder, this one becomes type 2 and links that
            // holder under key 1.
            if (sc.getLinkedMasterRef() != null && deserializationContext.isEditable()) {
                com.aspose.slides.internal.binaryrecords.PersistRefAtom acc = sc.getLinkedMasterRef();
                long compointMasterId = acc.getValue();
                SlideHolder orphanedSlide = (SlideHolder) ((DeserializationContext.ShapeGroup) deserializationContext
                        .getGroupsByKey().get_Item(compointMasterId)).getShapesByIndex().get_Item(-1);

                if (orphanedSlide != this) {
                    slideType = 2;
                    getChildSlides().addItem(1, orphanedSlide);
                }
            }

            // A SlideContainer with per-id records becomes type 1 unless the user-set flag is on
            // or it just became type 2.
            if (sc.getRecordsById() != null && isUserSet() == false && slideType != 2) {
                slideType = 1;
            }
        }

        com.aspose.slides.internal.binaryrecords.ColorSchemeRecord rec = com.aspose.slides.internal.runtime.TypeHelper
                .tryCast(slideContainer,
                        com.aspose.slides.internal.binaryrecords.ColorSchemeRecord.class);
        if (rec != null) {
            if (rec.getMasterRef() != null) {
                long attachedMasterId = rec.getMasterRef().getValue();
                // Master refs whose key was never registered are skipped without error.
                if (deserializationContext.getGroupsByKey().containsKey(attachedMasterId) == true) {
                    SlideHolder attachedSlide = (SlideHolder) ((DeserializationContext.ShapeGroup) deserializationContext
                            .getGroupsByKey().get_Item(attachedMasterId)).getShapesByIndex()
                            .get_Item(-1);
                    getChildSlides().addItem(1, attachedSlide);
                }
            }

            if (rec.getLinkedMasterRef() != null) {
                long notesMasterId = rec.getLinkedMasterRef().getValue();
                if (deserializationContext.getGroupsByKey().containsKey(notesMasterId) == true) {
                    SlideHolder notesSlide = (SlideHolder) ((DeserializationContext.ShapeGroup) deserializationContext
                            .getGroupsByKey().get_Item(notesMasterId)).getShapesByIndex()
                            .get_Item(-1);
                    getChildSlides().addItem(2, notesSlide);
                }
            }

        }
    }

    final int getSlideType() {
        return slideType;
    }

    /**
     * Types 5 and 6 are notes types.
     */
    final boolean isNotesType() {
        return slideType == 5 || slideType == 6;
    }

    final DeserializationContext getContext() {
        return deserializationContext;
    }

    /**
     * Type 7 and any higher value count as service types.
     */
    final boolean isServiceType() {
        return slideType >= 7;
    }

    /**
     * Set only when createSlide builds a type 4 slide; otherwise 0.
     */
    final int getSlideCount() {
        return slideCount;
    }

    /**
     * Refreshes the properties handler when it reports itself outdated, then returns the filtered
     * list kept by addRecord.
     */
    final com.aspose.slides.Collections.Generic.IGenericCollection<ShapeRecordEntry> getRecords() {
        if (slideProperties.isOutdated()) {
            slideProperties.refresh();
        }
        return (com.aspose.slides.Collections.Generic.IGenericCollection<ShapeRecordEntry>) recordList;

    }

    final boolean isUserSet() {
        return userSet;
    }

    final Dictionary<Long, ShapeRecordEntry> getRecordsById() {
        return recordsById;
    }

    /**
     * Cached until setSlide or restoreSlide clears it.
     */
    final SlideThemeInfo getTheme() {
        // The theme is built from the current slide on the first call after each reset.
        if (theme == null) {
            theme = SlideThemeInfo.forSlide(slide);
        }

        return theme;
    }

    /**
     * The first call creates the slide. For type 6 with no linked slide, slide stays null, so a
     * later call tries createSlide again.
     */
    final BaseSlide getSlideObject() {
        if (slide == null) {
            createSlide();
        }

        return slide;
    }

    final Dictionary<IShape, com.aspose.slides.internal.binaryrecords.ContainerRecord2> getShapeRecordMap() {
        return shapeRecordMap;
    }

    final List<Long> getPersistIds() {
        return persistIds;
    }

    private com.aspose.slides.ms.System.Nullable<Long> addedIds = new com.aspose.slides.ms.System.Nullable<Long>();
    private com.aspose.slides.ms.System.Nullable<Long> removedIds = new com.aspose.slides.ms.System.Nullable<Long>();

    final PresentationLoadContext getPresentationContext() {
        return context;
    }

    private com.aspose.slides.internal.binaryrecords.PersistEntry slidePersistAtom;

    /**
     * Only types 0 to 3 expose the text style entry array; every other type gets null.
     */
    final MasterTextStyleEntry[] getSlideRecords() {
        if (slideType <= 3) {
            return shapeRecords;
        }
        return null;
    }

    private SortedList<Long, ShapeRecordEntry> recordsSorted = null;

    /**
     * Created empty on first use and shared by every later caller.
     */
    final SortedList<Long, ShapeRecordEntry> getRecordsSorted() {
        if (recordsSorted == null) {
            recordsSorted = new SortedList<Long, ShapeRecordEntry>();
        }

        return recordsSorted;
    }

}
