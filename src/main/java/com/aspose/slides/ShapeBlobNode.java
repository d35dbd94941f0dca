/*
 * Wraps one drawing container record as a shape node, binds it to a slide or group, checks any
 * attached blob, and picks the handler that will process the shape. The constructor runs these
 * steps in a fixed order. bindSource sets the slide and group context. resolveData finds the shape
 * data, resolves the parent, optionally loads and checks the modern blob, and registers the
 * identifier. selectHandler then chooses a numeric state, and registerShape adds the node to the
 * slide. Most states become a handler later, when getHandler first calls createHandler; the linked
 * and import-settings cases build their handler directly in selectHandler. Checksum results are
 * kept in blobValid and dataValid, and failures are counted and logged through the slide's
 * SlideResourceCache.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binary.BlobBinaryReader;
import com.aspose.slides.internal.blobs.ModernBlobPackage;
import com.aspose.slides.internal.delegates.ActionDelegate;
import com.aspose.slides.internal.records.BinaryRecord;
import com.aspose.slides.internal.records.ClientDataContainer;
import com.aspose.slides.internal.records.ComplexProperty;
import com.aspose.slides.internal.binaryrecords.ContainerRecord;
import com.aspose.slides.internal.records.DrawingContainer;
import com.aspose.slides.internal.records.DrawingShapeType;
import com.aspose.slides.internal.records.EmbeddedSettingsContainer;
import com.aspose.slides.internal.records.EmbeddedSettingsRecord;
import com.aspose.slides.internal.records.ExternalObjectList;
import com.aspose.slides.internal.records.ExternalObjectSlot;
import com.aspose.slides.internal.records.ExternalStorage;
import com.aspose.slides.internal.records.GroupContainer;
import com.aspose.slides.internal.records.IdentifierAtom;
import com.aspose.slides.internal.records.ImportSettingsRecord;
import com.aspose.slides.internal.records.LinkedSettingsContainer;
import com.aspose.slides.internal.records.LocationAtom;
import com.aspose.slides.internal.records.NumberProperty;
import com.aspose.slides.internal.records.ReferencedSettingsRecord;
import com.aspose.slides.internal.records.SecondaryShapeProperties;
import com.aspose.slides.internal.records.ShapeContainer;
import com.aspose.slides.internal.records.ShapeProperties;
import com.aspose.slides.internal.records.ShapeReferenceProperty;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.streams.MemoryDataStream;
import com.aspose.slides.ms.System.ConvertUtils;
import com.aspose.slides.ms.System.EnumUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntUtils;
import com.aspose.slides.ms.System.LongUtils;
import com.aspose.slides.ms.System.StringUtils;

public class ShapeBlobNode
{
    /**
     * Starts at -1. resolveData sets it to 1 for group containers, selectHandler, isEmptyContainer
     * and checkSpecialShape set it from the shape data, and createHandler reads it. Values without
     * a case in createHandler, such as 2, 3, 8 and 9, get a BackgroundHolderBase.
     */
    private int state = -1;
    /**
     * Copied from the shape atom in resolveParent. registerShape treats zero, compared as unsigned
     * 32 bits, as unassigned and replaces it with the context's next id.
     */
    private long shapeId = 0L;
    private long offset = 0L;
    /**
     * Set true by the constructor; registerById clears it when the shape matches a master-slide
     * shape by identifier and location.
     */
    private boolean topLevel;
    /**
     * Non-null only when the constructor's source object is a GroupShapeContext; selectHandler and
     * registerShape both depend on it.
     */
    private GroupShapeContext groupContext;
    private SlideHolder  slide;
    /**
     * Filled by resolveParent from the context's shape map; it stays null when the reference id is
     * zero or not yet in the map.
     */
    private ShapeBlobNode parent = null;
    private List<ShapeBlobNode> children;
    /**
     * Built eagerly by selectHandler for linked and import-settings cases, otherwise built lazily
     * by getHandler.
     */
    private BackgroundHolderBase handler;
    private DrawingContainer container;
    private BlobBinaryReader blobReader;
    private ShapeContainer data;
    /**
     * Created on first use and shared by the encoded-data check and the text check, so both checks
     * feed the same error list.
     */
    private TextChecksum blobParser;
    private ModernBlobPackage blob;
    private boolean blobValid = false;
    private boolean dataValid = false;
    /**
     * Order matters: bindSource must run before resolveData, because blob loading and registerById
     * read the slide. resolveData may set state to 1, which selectHandler tests first.
     * registerShape comes last, so it sees the final shape id.
     */
    ShapeBlobNode(DrawingContainer data, Object record)
    {
        container = data;
        setTopLevel(true);
        bindSource(record);
        resolveData();
        selectHandler();
        registerShape();
    }

    private void registerShape()
    {
        // Only nodes bound to a group context get registered.
        if (getSlide() == null)
            return;

        if (getGroupContext() == null)
            return;

        // Only the low 32 bits are tested, so a stored id of zero draws a fresh id from the slide
        // context before the node is added.
        if ((getShapeId() & 0xFFFFFFFFL) == 0)
            setShapeId(getSlide().getContext().takeNextId());

        getSlide().addRecord(this);

    }

    /**
     * The source may be a SlideHolder or a GroupShapeContext; if it is neither, both slide and
     * groupContext stay null and most later steps skip their work.
     */
    private void bindSource(Object parameter)
    {
        slide = Operators.castAs(parameter, SlideHolder.class);
        groupContext = Operators.castAs(parameter, GroupShapeContext.class);
        if (groupContext != null)
        {
            // A group source overrides slide with the group's own holder, so grouped shapes share
            // the slide of their group.
            slide = groupContext.getSlideHolder();
            // The node joins the group's child list during construction, before its data is
            // resolved or its state chosen.
            groupContext.getChildNodes().addItem(this);
        }
    }

    /**
     * Checks the checksum of the blob's encoded data and stores the result in blobValid. On a
     * mismatch it increments the context counter and logs the parser's errors.
     */
    private void logBlobErrors(String logName)
    {
        if (getData() == null)
            return;

        SlideResourceCache context = slide.getContext();
        if (blobParser == null)
            blobParser = new TextChecksum(this);

        byte[] encodedData = ConvertUtils.toBytes(blob.getEncodedData());
        blobValid = blobParser.checksumMatches(encodedData);
        if (!blobValid)
        {
            context.counter++;
            if (blobParser.getErrors().size() > 0)
            {
                // One error is logged as a single line prefixed "Problem description | "; with
                // three errors, three lines are logged, each indented by 25 spaces.
                if (blobParser.getErrors().size() == 1)
                    context.logMessage(StringUtils.concat("Problem description | ", blobParser.getErrors().get_Item(0)));
                else
                {
                    List.Enumerator<String> enumerator = blobParser.getErrors().iterator();
                    try
                    {
                        while (enumerator.hasNext())
                        {
                            String s = enumerator.next();
                            context.logMessage(StringUtils.concat(StringUtils.repeatChar(' ', 25), s));
                        }

                    }
                    finally
                    {
                        // Disposes the enumerator only when it implements IDisposable, even if
                        // logging throws.
                        if (Operators.isInstanceOf(enumerator, IDisposable.class))
                            enumerator.dispose();
                    }

                }
            }
        }
    }

    /**
     * Registers the node by its client-data identifier, and only when both the identifier atom and
     * the location atom are present.
     */
    private void registerById()
    {
        ClientDataContainer tree = getData().getClientData();
        if (tree != null)
        {
            IdentifierAtom identifier = tree.getIdentifierAtom();
            LocationAtom location = tree.getLocationAtom();

            if (identifier != null && location != null)
            {
                // For slide types 2 and above the identifier is looked up in the master slide
                // instead. A master shape with the same identifier and a matching location marks
                // this node as not top level.
                if (getSlide().getSlideType() >= 2)
                {
                    SlideHolder slide = getSlide().getMasterSlide();
                    if (slide.getRecordsSorted().containsKey(identifier.getValue()))
                    {
                        // castAs yields null when the master record's data is not a
                        // ShapeContainer, and the match is then skipped.
                        ShapeContainer masterShape = Operators.castAs(slide.getRecordsSorted().get_Item(identifier.getValue()).getData(), ShapeContainer.class);
                        if (masterShape != null && location.matches(masterShape.getClientData().getLocationAtom()))
                        {
                            setTopLevel(false);
                        }
                    }
                }
                else
                    if (getSlide().getRecordsSorted().containsKey(identifier.getValue()))
                    {
                        // On a duplicate identifier in the node's own slide, the earlier node is
                        // replaced only if its shape atom is replaceable; otherwise the earlier
                        // node keeps the slot.
                        ShapeBlobNode savedRecord = getSlide().getRecordsSorted().get_Item(identifier.getValue());
                        if (savedRecord.getData().getShapeAtom().isReplaceable())
                            getSlide().getRecordsSorted().set_Item(identifier.getValue(), this);
                    }
                    else
                        getSlide().getRecordsSorted().addItem(identifier.getValue(), this);
            }
        }
    }

    // Picks the handler kind (state) from the shape type and the linked external data.
    private void selectHandler()
    {
        // State 1 (a group container) does not use the shape-type switch. Null secondary
        // properties keep state 1, empty ones give 4, and checkSpecialShape may give 7.
        if (state == 1)
        {
            if (getData().getSecondaryProperties() == null)
                return;

            if (isEmptyContainer())
                return;

            checkSpecialShape();
            return;
        }
        ShapeProperties drawing = getData().getShapeProperties();
        int objectType = getData().getShapeAtom().getShapeType();

        // A group atom with no enclosing group context gives state 0 and skips all later checks.
        if (groupContext == null && getData().getShapeAtom().isGroup())
        {
            state = 0;
            return;
        }
        // Inside an EmptyGroupContext, shape types 1, 3 and 202 give state 5 and type 20 gives 6.
        // Those returns bypass the special-flag and external-link checks below.
        boolean isRelink = Operators.castAs(getGroupContext(), EmptyGroupContext.class) != null;
        switch (objectType)
        {
            case 0:
            {
                // Type 0 gives state 3 when property 325 is present, and 2 otherwise.
                if (drawing != null && drawing.getProperties().hasProperty(325))
                    state = 3;
                else
                    state = 2;

                break;
            }
            case 3:
            case 1:
            {
                if (isRelink)
                {
                    state = 5;
                    return;
                }
                state = 3;

                break;
            }
            case 20:
            {
                if (isRelink)
                {
                    state = 6;
                    return;
                }
                state = 8;

                break;
            }
            // Types 32 to 40 all give state 8, the same as type 20 outside an empty group.
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            {
                state = 8;
                break;
            }
            case 75:
            {
                // Type 75 gives state 9 only when property 0x0105 holds a ComplexProperty;
                // otherwise it gives 3.
                if (drawing != null && Operators.castAs(drawing.getProperties().getProperty(0x0105), ComplexProperty.class) != null)
                {
                    state = 9;
                    break;
                }
                state = 3;
                break;
            }
            case 202:
            {
                if (isRelink)
                {
                    state = 5;
                    return;
                }
                state = 3;

                break;
            }
            default:
            {
                state = 3;
                break;
            }
        }
        // A nonzero special flag overrides the state chosen by the switch with 9. The cast holds
        // because resolveData only stores ShapeContainer instances in data.
        ShapeContainer sp = (ShapeContainer)getData();
        if (sp.getSpecialFlag() != 0)
            state = 9;

        // When client data carries a link atom, the link id is resolved in a fixed order. A linked
        // storage slot comes first (14 or 15), then import settings (13), then a settings
        // container (10 or 11), then a settings record (11) or a reference (12). Each hit creates
        // the handler here, so getHandler never calls createHandler for these states.
        ExternalObjectList context = getSlide().getContext().getRecordList().getExternalObjects();
        if (getData().getClientData() != null && getData().getClientData().getLinkAtom() != null && context != null)
        {
            long oglu = getData().getClientData().getLinkAtom().getLinkId();
            ExternalObjectSlot slot = context.getSlot(oglu);
            if (slot != null && slot.getReference() != null)
            {
                long identifier = slot.getReference().getId();
                ExternalStorage central = Operators.castAs(getSlide().getContext().getPersistDirectory().findById(identifier), ExternalStorage.class);
                if (central != null)
                {
                    ContainerRecord ivmlSettings = (ContainerRecord)slot;
                    // The slot's record type is masked to 16 bits. 0x0FCC and 0x0FCE give state
                    // 14, 0x0FEE gives 15, and any other type throws ArgumentOutOfRangeException.
                    int recordType = ivmlSettings.getRecordType() & 0xFFFF;
                    if (recordType == 0x0FCC || recordType == 0x0FCE)
                    {
                        state = 14;
                        handler = new LinkedResourcePair(this);
                    }
                    else
                        if (recordType == 0x0FEE)
                        {
                            state = 15;
                            handler = new ExternalLinkedResourcePair(this);
                        }
                        else
                            throw new ArgumentOutOfRangeException("pptExContainer");

                    Operators.castAs(handler, LinkedResourcePair.class).initialize(ivmlSettings, central);
                    return;
                }
            }
            ImportSettingsRecord importSettings = context.getImportSettings(oglu);
            if (importSettings != null)
            {
                state = 13;
                handler = new ImportSettingsHolder(this);
                Operators.castAs(handler, ImportSettingsHolder.class).setImportSettings(importSettings);
                return;
            }
            // If a settings container exists but is neither linked nor embedded, nothing is set.
            // The record and reference lookups run only when no container exists.
            ContainerRecord pptSettings = context.getSettingsContainer(oglu);
            if (pptSettings != null)
            {
                LinkedSettingsContainer ppSettings = Operators.castAs(pptSettings, LinkedSettingsContainer.class);
                EmbeddedSettingsContainer ivmSettings = Operators.castAs(pptSettings, EmbeddedSettingsContainer.class);
                if (ppSettings != null)
                {
                    state = 10;
                    handler = new ImportSettingsHolder(this);
                    Operators.castAs(handler, ImportSettingsHolder.class).setImportSettings(ppSettings);
                    return;
                }
                if (ivmSettings != null)
                {
                    state = 11;
                    handler = new ImportSettingsHolder(this);
                    Operators.castAs(handler, ImportSettingsHolder.class).setImportSettings(ivmSettings);
                    return;
                }
            }
            else
            {
                EmbeddedSettingsRecord ivrSettings = Operators.castAs(context.getSettingsRecord(oglu), EmbeddedSettingsRecord.class);
                if (ivrSettings != null)
                {
                    state = 11;
                    handler = new ImportSettingsHolder(this);
                    Operators.castAs(handler, ImportSettingsHolder.class).setImportSettings(ivrSettings);
                    return;
                }
                ReferencedSettingsRecord svrSettings = Operators.castAs(context.getSettingsReference(oglu), ReferencedSettingsRecord.class);
                if (svrSettings != null)
                {
                    state = 12;
                    handler = new ImportSettingsHolder(this);
                    Operators.castAs(handler, ImportSettingsHolder.class).setImportSettings(svrSettings);
                }
            }
        }
    }

    /**
     * Besides testing, this sets state 4 when the secondary properties are empty. Callers must
     * ensure those properties are non-null, as selectHandler does.
     */
    private boolean isEmptyContainer()
    {
        if (!getData().getSecondaryProperties().isEmpty())
            return false;

        state = 4;
        return true;
    }

    /**
     * Loads the modern blob only when the node has a slide, the slide is not a master context, and
     * property 0x03A9 of the secondary properties is a ComplexProperty. nodeCount counts each node
     * that qualifies.
     */
    private void loadModernBlob()
    {
        if (getSlide() == null)
            return;

        SecondaryShapeProperties blobShape = getData().getSecondaryProperties();
        if (!getSlide().isMasterContext() && ((blobShape != null)
                && ((Operators.castAs(blobShape.getProperties().getProperty(0x0000_03A9), ComplexProperty.class)) != null)))
        {
            getSlide().getContext().nodeCount++;

            // The log label has the form "[+] Slide: 0x000100 | ShapeID: 0x0402 | Type: 0x0001
            // [name]". Here slide id 256 is padded to six hex digits, shape id 1026 to four, and
            // shape type 1 to four, followed by its enum name. The slide part is omitted when
            // there is no persist atom.
            String logName = StringUtils.append(
                    StringUtils.append(getSlide().getSlidePersistAtom() != null ? StringUtils.append("[+] ",
                            StringUtils.concat("Slide: 0x", LongUtils.formatHex(getSlide().getSlidePersistAtom().getSlideId(), "X6"), " | ")) : "[+] ",
                            StringUtils.concat("ShapeID: 0x", LongUtils.formatHex(getShapeId(), "X4"), " | ")),
                    StringUtils.concat("Type: 0x", IntUtils.formatHex(getData().getShapeAtom().getShapeType(), "X4"), " [",
                            EnumUtils.getName(DrawingShapeType.class, getData().getShapeAtom().getShapeType()),
                            "]"));
            ComplexProperty data = Operators.castAs(blobShape.getProperties().getProperty(0x0000_03A9), ComplexProperty.class);
            // A payload of zero or one byte is skipped entirely, so both validity flags stay
            // false.
            if (data != null && data.getBytes().length > 1)
            {
                try
                {
                    // The delegate passed to the reader calls the context's interruption token, so
                    // a requested interruption can abort reading. Its id combines the token's
                    // identity hash with a fixed method string.
                    blobReader = new BlobBinaryReader(new MemoryDataStream(data.getBytes()), new ActionDelegate()
                    {
                        @Override
                        public void execute()
                        {
                            ShapeBlobNode.this.getSlide().getContext().getInterruptionToken().throwIfInterruptionRequested();
                        }

                        @Override
                        public String getDelegateId()
                        {
                            return System.identityHashCode(ShapeBlobNode.this.getSlide().getContext().getInterruptionToken()) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                        }
                    });
                    blob = new ModernBlobLoader(blobReader.getBaseStream(), getSlide().getContext().getLoader()).read();
                    logBlobErrors(logName);
                }
                catch (RuntimeException ex)
                {
                    getSlide().getContext().logMessage(logName);
                    getSlide().getContext().logMessage(StringUtils.concat("    Exception on loading of ModernBlob package: ", ex.getMessage()));
                }

                // The text checksum is checked only after the encoded-data checksum has passed.
                if (blobValid)
                    loadLegacyBlob();
            }
        }
    }

    /**
     * Verifies the blob's encoded text checksum, first with the flag false, then with it true.
     * dataValid becomes true if either pass succeeds; otherwise the failure is counted and logged
     * as in logBlobErrors.
     */
    private void loadLegacyBlob()
    {
        if (getData() == null)
            return;

        SlideResourceCache context = slide.getContext();
        if (hasBlob())
        {
            byte[] textChecksumBytes = ConvertUtils.toBytes(blob.getEncodedText());
            if (blobParser == null)
                blobParser = new TextChecksum(this);

            dataValid = blobParser.verifyChecksum(textChecksumBytes, false);
            if (!dataValid)
                dataValid |= blobParser.verifyChecksum(textChecksumBytes, true);

            if (!dataValid)
            {
                context.counter++;
                if (blobParser.getErrors().size() > 0)
                {
                    if (blobParser.getErrors().size() == 1)
                        context.logMessage(StringUtils.concat("Problem description | ", blobParser.getErrors().get_Item(0)));
                    else
                    {
                        List.Enumerator<String> enumerator = blobParser.getErrors().iterator();
                        try
                        {
                            while (enumerator.hasNext())
                            {
                                String s = enumerator.next();
                                context.logMessage(StringUtils.concat(StringUtils.repeatChar(' ', 25), s));
                            }

                        }
                        finally
                        {
                            if (Operators.isInstanceOf(enumerator, IDisposable.class))
                                enumerator.dispose();
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns false unless property 0x0500 exists. It sets state 7 and returns true when property
     * 0x0504 is a NumberProperty whose low 16 bits are at least 1 and hasSupportedChildren returns
     * false. selectHandler ignores the result.
     */
    private boolean checkSpecialShape()
    {
        if (!getData().getSecondaryProperties().getProperties().hasProperty(0x0500))
            return false;

        NumberProperty tree = Operators.castAs(getData().getSecondaryProperties().getProperties().getProperty(0x0504), NumberProperty.class);
        if (tree != null && ((tree.getValue() & 0xFFFF) >= 1))
        {
            if (!hasSupportedChildren())
            {
                state = 7;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the container is not a GroupContainer, or if any child after the first is
     * not a ShapeContainer, lacks a shape atom, or has a type outside the list. It returns false
     * only when every such child passes. For example, children [group shape, type 1, type 75] give
     * false and so state 7, while an added type 5 child gives true.
     */
    private boolean hasSupportedChildren()
    {
        ContainerRecord properties = Operators.castAs(container, GroupContainer.class);
        if (properties != null)
        {
            List<Integer> supportedRecords = new List<Integer>();
            supportedRecords.addItem(75);
            supportedRecords.addItem(3);
            supportedRecords.addItem(1);
            supportedRecords.addItem(2);
            supportedRecords.addItem(23);
            supportedRecords.addItem(8);
            supportedRecords.addItem(42);
            supportedRecords.addItem(20);
            supportedRecords.addItem(32);
            supportedRecords.addItem(33);
            supportedRecords.addItem(34);
            List.Enumerator<BinaryRecord> enumerator = properties.getChildRecords().iterator();
            try
            {
                // Skips the first child, which is the record resolveData uses as the group's own
                // shape data.
                boolean firstItem = false;
                while (enumerator.hasNext())
                {
                    BinaryRecord inst = enumerator.next();
                    if (firstItem == false)
                    {
                        firstItem = true;
                        continue;
                    }

                    ShapeContainer record = Operators.castAs(inst, ShapeContainer.class);
                    if (record == null)
                        return true;
                    if (record.getShapeAtom() == null)
                        return true;
                    if (!supportedRecords.containsItem(record.getShapeAtom().getShapeType()))
                        return true;
                }

            }
            finally
            {
                if (Operators.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }

            return false;
        }
        return true;
    }

    /**
     * Maps the state to a handler class. Every state without a case, including -1, falls to
     * BackgroundHolderBase.
     */
    private void createHandler()
    {
        switch (state)
        {
            case 0:
            {
                handler = new BackgroundHolder(this);
                break;
            }
            case 1:
            {
                handler = new GroupShapeContext(this);
                break;
            }
            case 4:
            {
                handler = new EmptyGroupContext(this);
                break;
            }
            case 5:
            {
                handler = new EmptyGroupMember(this);
                break;
            }
            case 6:
            {
                handler = new FlagsState(this);
                break;
            }
            case 7:
            {
                handler = new LegacyDiagramGroupContext(this);
                break;
            }
            default:
            {
                handler = new BackgroundHolderBase(this);
                break;
            }
        }
    }

    /**
     * Takes the shape id from the shape atom, then follows property 0x0301 to a parent. A zero
     * reference id, or one not yet in the context's shape map, leaves parent null.
     */
    private void resolveParent()
    {
        if (getData().getShapeAtom() != null)
            shapeId = getData().getShapeAtom().getShapeId();
        ShapeProperties drawingRecord = getData().getShapeProperties();
        if (drawingRecord != null)
        {
            ShapeReferenceProperty drawingGroupRecord = (ShapeReferenceProperty)drawingRecord.getProperties().getProperty(0x0301);
            if (drawingGroupRecord != null && (drawingGroupRecord.getReferenceId() & 0xFFFFFFFFL) != 0)
            {
                if (getSlide().getContext().getShapeMap().containsKey(drawingGroupRecord.getReferenceId()))
                    parent = getSlide().getContext().getShapeMap().get_Item(drawingGroupRecord.getReferenceId());
            }
        }
    }


    final boolean isDataValid()
    {
        return dataValid;
    }


    /**
     * Requires a group context; for a node built from a plain SlideHolder this dereferences null.
     */
    final ShapeCollection getShapes()
    {
        return getGroupContext().getShapes();
    }


    final int getState()
    {
        return state;
    }


    /**
     * loadLegacyBlob checks the text checksum only when this is true: a blob was loaded and its
     * encoded text is neither null nor empty.
     */
    final boolean hasBlob()
    {
        return blob != null && !StringUtils.isNullOrEmpty(blob.getEncodedText());
    }

    final long getShapeId()
    {
        return shapeId;
    }

    final boolean isTopLevel()
    {
        return topLevel;
    }

    /**
     * A container that is not itself a ShapeContainer is treated as a group: state becomes 1 and
     * its first child record supplies the shape data.
     */
    void resolveData()
    {
        data = Operators.castAs(container, ShapeContainer.class);
        if (data == null)
        {
            state = 1;
            data = Operators.castAs(container.getChildRecords().get_Item(0), ShapeContainer.class);
        }

        // Throws when neither the container nor its first child is a ShapeContainer, so data is
        // never null after this point.
        if (data == null)
            throw new NullReferenceException("Shape container with data not found!");

        resolveParent();
        // Modern blob loading is switched by a static setting shared by all nodes. registerById
        // runs after it, once the parent and shape id are known.
        if (ModernBlobSettings.loadModernBlobs)
            loadModernBlob();
        registerById();
    }

    final void setShapeId(long value)
    {
        shapeId = value;
    }

    final void setTopLevel(boolean value)
    {
        topLevel = value;
    }

    final long getOffset()
    {
        return offset;
    }

    final DrawingContainer getData()
    {
        return data;
    }

    final ShapeBlobNode getParent()
    {
        return parent;
    }

    final DrawingContainer getContainer()
    {
        return container;
    }

    final void setOffset(long value)
    {
        offset = value;
    }

    final SlideHolder getSlide()
    {
        return slide;
    }

    /**
     * Created on first access, so a node with no children never allocates the list.
     */
    final List<ShapeBlobNode> getChildren()
    {
        if (children == null)
            children = new List<ShapeBlobNode>();
        return children;
    }

    /**
     * Builds the handler on first call from the current state. Calling it before selectHandler has
     * run would map the initial state of -1 to BackgroundHolderBase.
     */
    final BackgroundHolderBase getHandler()
    {
        if (handler == null)
            createHandler();
        return handler;
    }

    final BlobBinaryReader getBlobReader()
    {
        return blobReader;
    }

    final GroupShapeContext getGroupContext()
    {
        return groupContext;
    }

    final boolean isBlobValid()
    {
        return blobValid;
    }
}
