/*
 * Reconciles layout slides with their master slides in two directions. On load, syncMasterLayouts
 * walks a cache of groups whose entry at key -1 holds the master holder; it rebuilds or attaches
 * each layout read from the records, using mergePlaceholderShapes and copyPlaceholdersToLayout to
 * carry placeholders across, and convertTitleLayout prepares a single title layout. On save,
 * matchLayoutSlides compares each layout's placeholders with the master's to decide which layouts
 * link to the master. processSlideTree then prepares and hides each child slide, appends the
 * records of linked children, and adds an index record. Data is shared through SlideContext and
 * SlideHolder objects, whose flags, cached indexes and binding records these methods read and
 * write in a fixed order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.ChartRecord1052;
import com.aspose.slides.internal.binaryrecords.ColorSchemeRecord;
import com.aspose.slides.internal.binaryrecords.LayoutRecord;
import com.aspose.slides.internal.binaryrecords.PersistEntry;
import com.aspose.slides.internal.binaryrecords.PersistRecord;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.binaryrecords.RecordBuffer;
import com.aspose.slides.internal.binaryrecords.RecordNode;
import com.aspose.slides.internal.binaryrecords.SlideContainer;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.ms.System.StringExtensions;

/** 
 * Layout slide synchronization helpers.
 *  
*/
public class LayoutSlideSynchronizer
{
    /**
     * Sets the transform flag to true on every shape that is not a placeholder and on text
     * placeholders, and to false on other placeholders, then sets every control's flag to true; in
     * processSlideTree, hideSlideContent runs right after and clears these same flags on all
     * shapes and controls.
     */
    private static void setVisibleShapes(SlideContext context)
    {
        LayoutSlide slide = (LayoutSlide)context.getSlide();

        for (IShape shape : slide.getShapes())
        {
            Placeholder placeholder = com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape.getPlaceholder(), Placeholder.class);

            ((Shape)shape).setTransformFlag(placeholder == null ? true : PlaceholderHelper.isTextPlaceholder(placeholder));
        }

        for (IControl control : slide.getControls())
        {
            ((Control)control).setFlag(true);
        }
    }

    private static void applyMasterTheme(SlideContext context)
    {
        // tryCast yields null when the layout's master is not a MasterSlide; every later step in
        // this method reads from this master.
        MasterSlide master = (MasterSlide) com.aspose.slides.internal.runtime.TypeHelper.tryCast(((LayoutSlide)context.getSlide()).getMasterSlide(), MasterSlide.class);

        context.getOwner().setThemeFrom(master);

        // The steps run in a fixed order: theme, placeholders, master and layout data, the theme
        // name record, default options, the name text, extensions, then the six text styles.
        MasterSlideWriter.writePlaceholders(context);

        SlideSerializationHelper.saveMasterSlide(context);
        LayoutHelper.saveSlide(context);
        
        SlideContainer container = (SlideContainer)context.getBindingContext();

        RecordBase record = new TextRecord("Office Theme", (short)2);

        // The record's header version is forced to 0 before the record is appended to the
        // container's record list.
        record.getHeader().setVersion((byte)0);
        container.getRecordList().addItem(record);

        MasterSlideWriter.setDefaultOptions(context);

        IMasterThemeManager themeManager = master.getThemeManager();
        // Name text is the type index, an underscore and the override theme name; for example,
        // type index 3 and theme name "Office" give "3_Office".
        container.setNameText(StringExtensions.concat(com.aspose.slides.ms.System.Int32Helper.toString(context.getTypeIndex()), "_", themeManager.getOverrideTheme().getName()));

        ExtensionListWriter.writeExtensions(context);
        // Text styles are written in the order title, body, other, notes, subtitle, default.
        MasterSlideWriter.writeTextStyle(context, (TextStyle)master.getTitleStyle());
        MasterSlideWriter.writeTextStyle(context, (TextStyle)master.getBodyStyle());
        MasterSlideWriter.writeTextStyle(context, (TextStyle)master.getOtherStyle());
        MasterSlideWriter.writeTextStyle(context, (TextStyle)master.getNotesStyle());
        MasterSlideWriter.writeTextStyle(context, (TextStyle)master.getSubtitleStyle());
        MasterSlideWriter.writeTextStyle(context, (TextStyle)master.getDefaultStyle());
    }

    /**
     * Adds a PersistRecord that carries the cached index of the context found by id 0, only when
     * that index is non-negative and this context's binding object is a SlideContainer; otherwise
     * nothing is written.
     */
    private static void applyCustomIndex(SlideContext context)
    {
        SlideContext parentContext = context.findSlideById(0);

        if (parentContext.getCachedIndex() < 0)
        {
            return;
        }

        SlideContainer container = (SlideContainer)com.aspose.slides.internal.runtime.TypeHelper.tryCast(context.getBindingContext(), SlideContainer.class);

        if (container == null)
        {
            return;
        }

        PersistRecord persistRecord = new PersistRecord();

        // The index is non-negative at this point, so masking it to an unsigned 32-bit long leaves
        // it unchanged; for example, 5 stays 5.
        persistRecord.setValue(parentContext.getCachedIndex() & 0xffffffffL);
        container.addRecord(persistRecord);
    }

    /**
     * Peeks at the next byte: the position is saved, one byte is read and the position is put
     * back, so the next read returns the same byte again.
     */
    public static byte readByteValue(RecordBuffer buffer)
    {
        int mark = buffer.getPosition();

        byte res = buffer.readByte();
        buffer.setPosition(mark);
        return res;
    }

    /**
     * Moves a layout's shapes onto the base slide. Text placeholders of the base slide are
     * renumbered above every layout placeholder index, its other placeholders are removed, all
     * layout shapes are attached, and the renumbered text placeholders are moved to the end of the
     * item list.
     */
    private static void mergePlaceholderShapes(BaseSlide baseSlide, LayoutSlide layoutSlide)
    {
        ShapeCollection shapes = ((ShapeCollection)baseSlide.getShapes());
        ShapeCollection layoutShapes = ((ShapeCollection)layoutSlide.getShapes());
        List<Shape> shapePlaceholders = SlideHolder.getPlaceholders(baseSlide);
        List<Shape> layoutPlaceholders = SlideHolder.getPlaceholders(layoutSlide);
        SortedList<Long, Shape> newTextPlaceholders = new SortedList<Long, Shape>(shapePlaceholders.size());
        // New indexes start no lower than 10, even when the layout has only low indexes or none at
        // all.
        long maxIndex = 10;

        for (Shape shape : layoutPlaceholders)
        {
            Placeholder placeholder = (Placeholder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape.getPlaceholder(), Placeholder.class);

            // Indexes are compared as unsigned 32-bit values; for layout indexes 0, 1 and 12,
            // maxIndex ends at 13.
            if ((maxIndex & 0xffffffffL) <= (placeholder.getIndex() & 0xffffffffL))
            {
                maxIndex = ((placeholder.getIndex() & 0xffffffffL) + 1) & 0xffffffffL;
            }
        }

        for (Shape shape : shapePlaceholders)
        {
            Placeholder placeholder = (Placeholder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape.getPlaceholder(), Placeholder.class);

            if ((placeholder.getIndex() & 0xffffffffL) < 0)
            {
                continue;
            }

            // Continuing the example, the base slide's text placeholders get 13, 14 and so on in
            // list order, and each is keyed by its new index.
            if (PlaceholderHelper.isTextPlaceholder(placeholder))
            {
                placeholder.setIndex(maxIndex);

                newTextPlaceholders.addItem(placeholder.getIndex(), shape);

                maxIndex++;
            }
            else
            {
                // Non-text placeholders of the base slide are dropped; the layout's own
                // placeholders take their place.
                shapes.remove(shape);
            }
        }

        for (Shape layoutShape : layoutPlaceholders)
        {
            Placeholder layoutPlaceholder = (Placeholder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(layoutShape.getPlaceholder(), Placeholder.class);

            // A base text placeholder whose new index equals a layout placeholder index is removed
            // from the slide and from the map, so only one shape keeps that index.
            if (newTextPlaceholders.containsKey(layoutPlaceholder.getIndex()))
            {
                Shape refShape = (Shape)newTextPlaceholders.get_Item(layoutPlaceholder.getIndex());
                shapes.remove(newTextPlaceholders.get_Item(layoutPlaceholder.getIndex()));

                newTextPlaceholders.removeItemByKey(layoutPlaceholder.getIndex());
            }
        }

        for (IShape layoutShape : layoutShapes)
        {
            Shape newShape = (Shape)layoutShape;

            // Each layout shape is reparented to the base collection before it is attached, so its
            // parent matches the collection that now holds it.
            newShape.setParent(shapes);
            shapes.attachShape(newShape);
        }

        for (Shape textPlaceholder : newTextPlaceholders.getValues())
        {
            // Removing and re-adding moves each surviving text placeholder to the end of the list,
            // in ascending order of new index, after the attached layout shapes.
            shapes.items.removeItem(textPlaceholder);
            shapes.items.addItem(textPlaceholder);
        }
    }

    /**
     * For each group, key -1 must hold the master holder, or NullReferenceException is thrown.
     * Every other key selects a layout record in the holder's container, and null reads are
     * skipped. In editable mode with a separate holder, a fresh layout is built on the master; in
     * editable mode on the master's own holder, it is rebuilt only when user-set and is otherwise
     * registered as read. In non-editable mode the read layout is used directly.
     */
    public static void syncMasterLayouts(LayoutMergeCache cache)
    {
        for (LayoutMergeCache.ShapeGroup group : cache.getGroupsByKey().getValues())
        {
            if (!group.getShapesByIndex().containsKey(-1))
            {
                throw new NullReferenceException("Haven't original master for existed list!");
            }

            SlideHolder masterHolder = (SlideHolder)group.getShapesByIndex().get_Item(-1);
            MasterSlide master = (MasterSlide)masterHolder.getSlideObject();

            for (KeyValuePair<Integer, SlideHolder> pair : group.getShapesByIndex())
            {
                if ((int)pair.getKey() == -1)
                {
                    continue;
                }

                SlideHolder holder = (SlideHolder)pair.getValue();

                // The key selects the LayoutRecord from the container's records-by-id sorted list.
                ILayoutSlide layoutSlide = SlideSerializationHelper.readLayoutSlide((LayoutRecord)((SortedList)((SlideContainer)holder.getSlideContainer()).getRecordsById()).get_Item(pair.getKey()), holder);

                if (layoutSlide == null)
                {
                    continue;
                }

                if (cache.isEditable())
                {
                    if (holder != masterHolder)
                    {
                        LayoutSlide newLayoutSlide = (LayoutSlide)master.addLayoutSlide(layoutSlide.getLayoutType());

                        holder.setSlide(newLayoutSlide);
                        // The holder now points at the new layout, and its records map is emptied
                        // with caching turned on before LayoutHelper.loadSlide runs.
                        holder.getRecordsById().clear();
                        holder.setShouldCache(true);

                        LayoutHelper.loadSlide(holder);
                        newLayoutSlide.setName(layoutSlide.getName());
                        // Placeholders are merged from the layout that was read into the newly
                        // loaded one before restoreSlide runs.
                        mergePlaceholderShapes(holder.getSlideObject(), (LayoutSlide)layoutSlide);
                        holder.restoreSlide();

                        // Override theme data is copied and enabled only when the read layout has
                        // any; otherwise the new layout keeps its default override state.
                        if (((BaseOverrideThemeManager)layoutSlide.getThemeManager()).getOverrideData().hasData())
                        {
                            ((BaseOverrideThemeManager)newLayoutSlide.getThemeManager()).getOverrideData().copyFrom(((BaseOverrideThemeManager)layoutSlide.getThemeManager()).getOverrideData());
                            ((BaseOverrideThemeManager)newLayoutSlide.getThemeManager()).getOverrideData().setEnabled(true);
                        }

                        newLayoutSlide.setShowMasterShapes(((LayoutSlide)layoutSlide).getShowMasterShapes());

                        // Keys are registered by their low 16 bits only; for example, key 65537 is
                        // stored under 1. The new layout goes into both the master holder and this
                        // holder.
                        masterHolder.getLayoutSlides().addItem((int)pair.getKey() & 0xffff, newLayoutSlide);
                        holder.getLayoutSlides().addItem((int)pair.getKey() & 0xffff, newLayoutSlide);
                    }
                    else
                    {
                        if (holder.isUserSet())
                        {
                            // A user-set master holder is rebuilt like the branch above, but
                            // without clearing records, reloading, copying the theme or
                            // registering the layout.
                            LayoutSlide newLayoutSlide = (LayoutSlide)master.addLayoutSlide(layoutSlide.getLayoutType());

                            holder.setSlide(newLayoutSlide);

                            newLayoutSlide.setName(layoutSlide.getName());
                            mergePlaceholderShapes(holder.getSlideObject(), (LayoutSlide)layoutSlide);
                            holder.restoreSlide();
                            newLayoutSlide.setShowMasterShapes(((LayoutSlide)layoutSlide).getShowMasterShapes());
                        }
                        else
                        {
                            // Here the read layout itself is registered, and the master's text
                            // placeholders are cloned into it under fresh indexes.
                            masterHolder.getLayoutSlides().addItem((int)pair.getKey() & 0xffff, (LayoutSlide)layoutSlide);
                            copyPlaceholdersToLayout(masterHolder, (LayoutSlide)layoutSlide);
                        }
                    }
                }
                else
                {
                    // In non-editable mode the read layout is kept, the master's text placeholders
                    // are cloned into it, and master shapes are always shown.
                    copyPlaceholdersToLayout(masterHolder, (LayoutSlide)layoutSlide);
                    ((LayoutSlide)layoutSlide).setShowMasterShapes(true);

                    holder.getLayoutSlides().addItem((int)pair.getKey() & 0xffff, (LayoutSlide)layoutSlide);

                    // The master holder gets its own entry only when it differs from this holder,
                    // which avoids registering the same key twice.
                    if (holder != masterHolder)
                    {
                        masterHolder.getLayoutSlides().addItem((int)pair.getKey() & 0xffff, (LayoutSlide)layoutSlide);
                    }
                }
            }
        }

        // Any master layout whose shape-record flags are still zero takes the master record's
        // slide id instead.
        for (ILayoutSlide item : cache.getMaster().getLayoutSlides())
        {
            LayoutSlide layout = (LayoutSlide)item;

            if ((layout.getShapeRecords().getFlags() & 0xffffffffL) == 0)
            {
                layout.getShapeRecords().setFlags(cache.getMaster().getMasterRecord().getSlideId());
            }
        }
    }

    /**
     * Returns quietly when the holder does not hold a LayoutSlide, and throws
     * NotImplementedException for any layout type other than 0. The slide is always loaded. The
     * scheme-related steps run only when the holder's container is a ColorSchemeRecord.
     */
    public static void convertTitleLayout(SlideHolder holder)
    {
        LayoutSlide layoutSlide = (LayoutSlide)com.aspose.slides.internal.runtime.TypeHelper.tryCast(holder.getSlideObject(), LayoutSlide.class);

        if (layoutSlide == null)
        {
            return;
        }

        RecordNode nativeScheme = (ColorSchemeRecord)com.aspose.slides.internal.runtime.TypeHelper.tryCast(holder.getSlideContainer(), ColorSchemeRecord.class);

        if (layoutSlide.getLayoutType() != 0)
        {
            throw new NotImplementedException("Non Title-Layout occured.");
        }

        layoutSlide.setName("Title Slide");

        SlideHolder masterHolder = holder.getMasterSlide();
        SlideHolder visHolder = masterHolder.getMasterSlide();

        // Linking needs all three: the animation-context flag set, master holder slide type 2, and
        // a master above the master holder.
        boolean needsLinking = holder.getContext().getAnimationContext() &&
                               masterHolder.getSlideType() == 2 &&
                               visHolder != null;

        if (needsLinking)
        {
            // Shapes are linked before LayoutHelper.loadSlide runs, so the load sees them.
            masterHolder.linkShapes();
        }

        LayoutHelper.loadSlide(holder);

        // Without a ColorSchemeRecord container, processing stops after the load, and no relinking
        // happens even when needsLinking is true.
        if (nativeScheme == null)
        {
            return;
        }

        layoutSlide.getColorSchemeHolder().setNativeSink(true);

        ColorSchemeRecord customScheme = (ColorSchemeRecord)com.aspose.slides.internal.runtime.TypeHelper.tryCast(holder.getSlideContainer(), ColorSchemeRecord.class);

        // The show-master-shapes value is read as a boolean from the record's buffer at the
        // buffer's current position.
        layoutSlide.setShowMasterShapes(nativeScheme.getThrowRecord().readBoolean());

        if (customScheme != null)
        {
            SlideDataCopier.copyStyleState(layoutSlide.getColorSchemeHolder(), customScheme);
        }

        if (needsLinking)
        {
            // The new layout is added to the master above the master holder, with the same layout
            // type as the converted one.
            LayoutSlide newLayout = (LayoutSlide)((MasterSlide)visHolder.getSlideObject()).addLayoutSlide(layoutSlide.getLayoutType());

            // The holder is repointed to the new layout before the old layout's placeholders and
            // shapes are merged into it.
            holder.setSlide(newLayout);

            newLayout.setName(layoutSlide.getName());
            newLayout.setShowMasterShapes(layoutSlide.getShowMasterShapes());
            mergePlaceholderShapes(holder.getSlideObject(), layoutSlide);
        }
    }

    /**
     * Clones every text placeholder of the source slide into the target under fresh indexes, one
     * past the target's highest index but never below 10, leaving the source placeholders with
     * their original indexes.
     */
    private static void copyPlaceholdersToLayout(SlideHolder source, LayoutSlide target)
    {
        List<Shape> targetPlaces = SlideHolder.getPlaceholders(target);
        SortedList<Long, Shape> targetMap = new SortedList<Long, Shape>(targetPlaces.size());
        long maxIndex = 0;

        for (Shape shape : targetPlaces)
        {
            Placeholder placeholder = (Placeholder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape.getPlaceholder(), Placeholder.class);

            if ((placeholder.getIndex() & 0xffffffffL) < 0)
            {
                continue;
            }

            if ((maxIndex & 0xffffffffL) < (0xffffffffL & placeholder.getIndex()))
            {
                maxIndex = placeholder.getIndex();
            }

            // On duplicate indexes the first shape met stays in the map.
            if (!targetMap.containsKey(placeholder.getIndex()))
            {
                targetMap.addItem(placeholder.getIndex(), shape);
            }
        }

        // One past the highest index, raised to at least 10; target indexes 0, 1 and 2 give 3,
        // then 10, while a highest index of 14 gives 15.
        maxIndex++;

        if ((maxIndex & 0xffffffffL) < 10)
        {
            maxIndex = 10;
        }

        for (Shape shape : SlideHolder.getPlaceholders(source.getSlideObject()))
        {
            Placeholder placeholder = (Placeholder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape.getPlaceholder(), Placeholder.class);

            // Only text placeholders are copied; each copy takes the next free index in source
            // order.
            if (PlaceholderHelper.isTextPlaceholder(placeholder))
            {
                long _id = shape.getPlaceholder().getIndex();

                // Clone with a temporary index, then restore the original one
                placeholder.setIndex(maxIndex);
                target.getShapes().addClone(shape);
                placeholder.setIndex(_id);

                maxIndex++;
            }
        }
    }

    /**
     * Each child is prepared and then hidden, and linked children are collected by type index. The
     * sorted list ascends, so the loop from the last key appends records in descending order; type
     * indexes 1, 3 and 4 append in the order 4, 3, 1. The parent's index record is added last.
     */
    public static void processSlideTree(SlideContext context)
    {
        SortedList<Integer, SlideContext> subslides = new SortedList<Integer, SlideContext>(context.getChildSlides().size());

        for (SlideContext slideContext : context.getChildSlides())
        {
            prepareSlideForSync(slideContext);
            hideSlideContent(slideContext);

            if (slideContext.isLinked())
            {
                subslides.addItem(slideContext.getTypeIndex(), slideContext);
            }
        }

        for (int i = subslides.getKeys().size(); i > 0; i--)
        {
            SlideContext li = subslides.get_Item(subslides.getKeys().get_Item(i - 1));

            context.getBindingContext().addRecord(li.getRecord());
        }

        applyIndexValue(context);
    }

    /**
     * Appends the placeholders of source to target in traversal order, descending into group
     * shapes, and returns true when any shape other than a group, at any depth, has no
     * placeholder. An empty collection returns false and adds nothing.
     */
    private static boolean collectPlaceholders(IShapeCollection source, int subLevel, List<Placeholder> target)
    {
        boolean changed = false;

        for (IShape shape : source)
        {
            GroupShape group = com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape, GroupShape.class);

            if (group != null)
            {
                // The result of a nested group is OR-ed in, so a shape without a placeholder deep
                // inside a group still marks the whole set as changed.
                changed |= collectPlaceholders(group.getShapes(), 1 + subLevel, target);
                continue;
            }

            if (shape.getPlaceholder() != null)
            {
                target.addItem((Placeholder)shape.getPlaceholder());
            }
            else
            {
                changed = true;
            }
        }

        return changed;
    }

    /**
     * True only for layout type 0 where every placeholder type is 2 through 6; a type-0 layout
     * with no placeholders also counts as simple.
     */
    private static boolean isSimpleLayout(LayoutSlide layout)
    {
        byte layoutType = layout.getLayoutType();

        if (layoutType != 0)
        {
            return false;
        }

        for (Shape shape : SlideHolder.getPlaceholders(layout))
        {
            switch ((byte)((Placeholder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(shape.getPlaceholder(), Placeholder.class)).getType())
            {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    return false;
            }
        }

        return true;
    }

    /**
     * Registers the layout under its root entry id and gives the entry the slide's index. It then
     * rewrites the scheme record's buffer and saves the slide.
     */
    private static void applyBackgroundSettings(SlideContext context)
    {
        LayoutSlide layout = (LayoutSlide)context.getSlide();
        ChartWriteContext projectContext = context.getOwner();
        RecordNode colorScheme = (ColorSchemeRecord)context.getBindingContext();
        PersistEntry rootEntry = context.getCommandRoot();

        projectContext.getLayoutIds().addItem(layout, Long.valueOf(rootEntry.getId()));
        rootEntry.setIndex(layout.getSlideInfo().getIndex());

        SlideContext masterContext = context.findSlideById(0);

        RecordBuffer rb = colorScheme.getThrowRecord();

        // From position 2, the size takes the command-root id of the context found by id 0, a zero
        // long is written, and the background flag is true only for background type -1.
        rb.setPosition(2);
        rb.setSize(masterContext.getCommandRoot().getId());
        rb.writeLong(0L);
        rb.setBackgroundFlag(layout.getBackground().getType() == -1);
        rb.setFlagA(false);
        rb.setFlagB(false);
        // The first five record types are set to fixed values in order; the array must hold at
        // least five entries.
        rb.getRecordTypes()[0] = 0x3;
        rb.getRecordTypes()[1] = 0x4;
        rb.getRecordTypes()[2] = 0x7;
        rb.getRecordTypes()[3] = 0x9;
        rb.getRecordTypes()[4] = 0x8;

        LayoutHelper.saveSlide(context);
    }

    /**
     * Acts only on slide type 4 contexts that have a context with id 3 whose binding object is a
     * ColorSchemeRecord. Effects that were not added are skipped. An added effect aimed at a
     * placeholder of a type other than 15 or 16, or at a text frame of a cell type other than 5 or
     * 6, sets the master flag. Once the flag is set, key 3 is removed from the slide map and the
     * method returns.
     */
    static void pruneUnusedEntries(SlideContext context)
    {
        if (context.getSlideType() != 0x4)
        {
            return;
        }

        SlideContext parentContext = context.findSlideById(3);

        if (parentContext == null)
        {
            return;
        }

        ColorSchemeRecord record = (ColorSchemeRecord)com.aspose.slides.internal.runtime.TypeHelper.tryCast(parentContext.getBindingContext(), ColorSchemeRecord.class);

        if (record == null)
        {
            return;
        }

        for (ShapeAnimationState effect : context.getEffectList())
        {
            if (!effect.isAdded())
            {
                continue;
            }

            PlaceholderState targetShape = effect.getTargetShape();

            if (targetShape != null)
            {
                switch (targetShape.getType())
                {
                    case 15:
                    case 16:
                        // Inside the switch, continue moves on to the next effect and skips the
                        // master-flag check below.
                        continue;
                    default:
                        context.setMaster(true);
                        break;
                }
            }
            else
            {
                CellSerializerState targetTextBox = effect.getTextFrameState();

                if (targetTextBox != null)
                {
                    switch (targetTextBox.getCellType())
                    {
                        case 5:
                        case 6:
                            continue;
                        default:
                            context.setMaster(true);
                            break;
                    }
                }
            }

            // The check runs for every added effect whose type is not skipped, including one with
            // no target at all; if the flag was already set on entry, the first such effect
            // triggers the removal.
            if (context.isMasterFlag())
            {
                context.getSlideMap().removeItemByKey(3);
                return;
            }
        }
    }

    /**
     * For slide type 0 only, every record whose handler has no payload stops being top-level;
     * other slide types are left as they are.
     */
    static void clearUnusedLayoutFlags(SlideHolder holder)
    {
        if (holder.getSlideType() == 0)
        {
            for (SlideRecord record : holder.getRecords())
            {
                if (record.getHandler().getPayload() == null)
                {
                    record.setTopLevel(false);
                }
            }
        }
    }

    /**
     * Throws NullReferenceException when the master has no binding object. When the owner is not
     * protected, it only constructs a SlideContext for each simple layout, and only while the
     * binding object is a RecordNode, then returns. Otherwise each layout gets a 1-based type
     * index and is linked to the master only if it has no own background, no override theme, still
     * shows the master shapes, holds only placeholders, and matches the master's placeholder set.
     */
    static void matchLayoutSlides(SlideContext master)
    {
        ChartWriteContext parent = master.getOwner();
        MasterSlide masterSlide = (MasterSlide)master.getSlide();

        if (master.getBindingContext() == null)
        {
            throw new NullReferenceException();
        }

        boolean clearLastReport = !master.isOwnerProtected();

        if (clearLastReport)
        {
            for (int i = 0; i < masterSlide.getLayoutSlides().size(); i++)
            {
                LayoutSlide layoutSlide = (LayoutSlide)masterSlide.getLayoutSlides().get_Item(i);

                if (!isSimpleLayout(layoutSlide) || (RecordNode)com.aspose.slides.internal.runtime.TypeHelper.tryCast(master.getBindingContext(), RecordNode.class) == null)
                {
                    continue;
                }

                SlideContext layout = new SlideContext(layoutSlide, parent);
            }

            return;
        }

        // changed starts from the owner's ready state; any layout with depending slides or any
        // unmatched layout also sets it.
        boolean changed = parent.isReady() | false;
        boolean needUpdateIds = false;

        int slideType = 0;
        List<Placeholder> required = new List<Placeholder>();

        // Placeholders are gathered from the master and its groups; this method does not use the
        // return value here.
        collectPlaceholders(masterSlide.getShapes(), 0, required);

        for (ILayoutSlide generic_layout : masterSlide.getLayoutSlides())
        {
            slideType++;

            LayoutSlide layout = (LayoutSlide)generic_layout;
            SlideContext layoutContext = new SlideContext(layout, parent);

            layoutContext.setTypeIndex(slideType);

            changed |= layout.hasDependingSlides();

            // report only gathers labels for the layout's state and does not affect the decision.
            String report = " ... ";

            boolean reportConditional = false;

            if (layout.getShapeRecords().isUserDrawn())
            {
                report = StringExtensions.concat(report, "IsUserDrawn | ");
            }

            if (layout.getBackground() != null && layout.getBackground().getType() != -1)
            {
                report = StringExtensions.concat(report, "OwnBackground | ");
                reportConditional = true;
            }

            if (layout.getThemeManager().isOverrideThemeEnabled())
            {
                report = StringExtensions.concat(report, "OwnTheme | ");
            }

            reportConditional |= layout.getThemeManager().isOverrideThemeEnabled();

            if (!layout.getShowMasterShapes())
            {
                report = StringExtensions.concat(report, "HideMaster | ");
            }

            reportConditional |= !layout.getShowMasterShapes();

            List<Placeholder> layoutPlaceholders = new List<Placeholder>();
            // Placeholders are compared only when none of the checks above has ruled the layout
            // out; a layout shape without a placeholder also rules it out.
            if (!reportConditional)
            {
                reportConditional |= collectPlaceholders(layout.getShapes(), 0, layoutPlaceholders);
            }

            // The larger set is indexed by index and by type, and each member of the smaller one
            // must match by index. Failing that, a text placeholder whose type is present also
            // matches when the index being tested is at least 10; equal sizes take the second
            // branch.
            if (!reportConditional)
            {
                SortedList<Long, Placeholder> map = new SortedList<Long, Placeholder>();
                SortedList<Byte, Placeholder> types = new SortedList<Byte, Placeholder>();
                boolean allMatched = true;

                // Index the larger placeholder set and check the smaller one against it
                if (layoutPlaceholders.size() < required.size())
                {
                    for (Placeholder placeholder : required)
                    {
                        if (!map.containsKey(placeholder.getIndex()))
                        {
                            map.addItem(placeholder.getIndex(), placeholder);
                        }

                        if (!types.containsKey(placeholder.getType()))
                        {
                            types.addItem(placeholder.getType(), placeholder);
                        }
                    }

                    for (Placeholder placeholder : layoutPlaceholders)
                    {
                        boolean embedded = map.containsKey(placeholder.getIndex());

                        if (!embedded && PlaceholderHelper.isTextPlaceholder(placeholder)
                            && types.containsKey(placeholder.getType()))
                        {
                            // In this branch the layout placeholder's own index is tested against
                            // 10.
                            embedded = (placeholder.getIndex() & 0xffffffffL) >= 10L;
                        }

                        allMatched &= embedded;
                    }
                }
                else
                {
                    for (Placeholder placeholder : layoutPlaceholders)
                    {
                        if (!map.containsKey(placeholder.getIndex()))
                        {
                            map.addItem(placeholder.getIndex(), placeholder);
                        }

                        if (!types.containsKey(placeholder.getType()))
                        {
                            types.addItem(placeholder.getType(), placeholder);
                        }
                    }

                    for (Placeholder placeholder : required)
                    {
                        boolean embedded = map.containsKey(placeholder.getIndex());

                        if (!embedded && PlaceholderHelper.isTextPlaceholder(placeholder)
                            && types.containsKey(placeholder.getType()))
                        {
                            // In this branch the indexed layout placeholder of that type is
                            // tested; for example, master indexes 0 and 1 against layout indexes 0
                            // and 12 of the same types match when the type at index 1 is a text
                            // type, because 12 is at least 10.
                            embedded = (((Placeholder)types.get_Item(placeholder.getType())).getIndex() & 0xffffffffL) >= 10L;
                        }

                        allMatched &= embedded;
                    }
                }

                reportConditional = !allMatched;
            }

            if (layout.hasDependingSlides())
            {
                report = StringExtensions.concat(report, " [USED] |");
            }

            if (layout.getLayoutType() == -1)
            {
                StringExtensions.concat(report, " [Custom] |");
            }

            // Only matching layouts are linked to the master; processSlideTree later collects the
            // linked ones.
            if (!reportConditional)
            {
                layoutContext.linkPrevious(master);
            }

            changed |= reportConditional;
            needUpdateIds |= reportConditional;
        }

        // The master is enabled only when at least one layout failed to match.
        master.setEnabled(needUpdateIds);

        if (changed)
        {
            master.updateCachedIndex();
        }
    }

    /**
     * Adds a ChartRecord1052 that carries this context's own cached index, only when the index is
     * non-negative and the binding object is a SlideContainer.
     */
    private static void applyIndexValue(SlideContext slideContext)
    {
        if (slideContext.getCachedIndex() < 0)
        {
            return;
        }

        SlideContainer container = (SlideContainer)com.aspose.slides.internal.runtime.TypeHelper.tryCast(slideContext.getBindingContext(), SlideContainer.class);

        if (container == null)
        {
            return;
        }

        ChartRecord1052 chartIndexRecord = new ChartRecord1052();

        chartIndexRecord.setValue(slideContext.getCachedIndex() & 0xffffffffL);
        container.addRecord(chartIndexRecord);
    }

    /**
     * A ColorSchemeRecord binding object takes the background path only. An owner that is not
     * protected returns without any change. Linked slides save only their layout data. Unlinked
     * slides also write the full master theme and then a custom index record.
     */
    private static void prepareSlideForSync(SlideContext slideContext)
    {
        ColorSchemeRecord colorScheme = (ColorSchemeRecord)com.aspose.slides.internal.runtime.TypeHelper.tryCast(slideContext.getBindingContext(), ColorSchemeRecord.class);
        SlideContext parentContext = slideContext.findSlideById(0);

        if (colorScheme != null)
        {
            applyBackgroundSettings(slideContext);
            return;
        }

        if (!slideContext.isOwnerProtected())
        {
            return;
        }

        if (slideContext.isLinked())
        {
            // The timing tree takes the slide's info before shapes are flagged visible and the
            // layout is saved.
            slideContext.getTimingTree().setFlag(slideContext.getSlide().slideInfo);
            setVisibleShapes(slideContext);
            SlideSerializationHelper.saveLayoutSlide(slideContext);
        }
        else
        {
            applyMasterTheme(slideContext);
            setVisibleShapes(slideContext);

            // The layout is saved with background type -1 and override data disabled; afterwards
            // type 2, for example, is put back to 2.
            byte backgroundType = slideContext.getSlide().getBackground().getType();

            slideContext.getSlide().getBackground().setType((byte) -1);

            BaseOverrideThemeManager b = (BaseOverrideThemeManager)((LayoutSlide)slideContext.getSlide()).getThemeManager();
            boolean hasOverride = b.getOverrideData().hasData();

            b.getOverrideData().setEnabled(false);
            SlideSerializationHelper.saveLayoutSlide(slideContext);
            // Override data ends enabled exactly when it holds data, whatever its enabled state
            // was before the save.
            b.getOverrideData().setEnabled(hasOverride);
            slideContext.getSlide().getBackground().setType(backgroundType);

            applyCustomIndex(slideContext);
        }
    }

    /**
     * Clears the transform flag on every shape and the flag on every control, undoing what
     * setVisibleShapes set during the save.
     */
    private static void hideSlideContent(SlideContext slideContext)
    {
        LayoutSlide layoutSlide = (LayoutSlide)slideContext.getSlide();

        for (IShape shape : layoutSlide.getShapes())
        {
            ((Shape)shape).setTransformFlag(false);
        }

        for (IControl control : layoutSlide.getControls())
        {
            ((Control)control).setFlag(false);
        }
    }
}
