/*
 * Converts hyperlinks to and from binary style and hyperlink records. On write, toHyperlinkRecord
 * takes the next id from the record list's info counter. It appends a record group holding that id
 * and any address or action text, then wraps a HyperlinkRecord, whose kind, flags and action code
 * encode the link, in a StyleRecord. Most link kinds also get a slot record carrying the tooltip.
 * On read, fromHyperlinkRecord decodes kind, action code and flags back into a Hyperlink, finding
 * the group and the slot by the same id. The numeric pairs on both sides mirror each other, so a
 * change on one side must be matched on the other.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.DocumentContainer3;
import com.aspose.slides.internal.binaryrecords.HyperlinkRecord;
import com.aspose.slides.internal.binaryrecords.HyperlinkRecordCollection;
import com.aspose.slides.internal.binaryrecords.Int32Record;
import com.aspose.slides.internal.binaryrecords.RecordGroup;
import com.aspose.slides.internal.binaryrecords.RecordList;
import com.aspose.slides.internal.binaryrecords.SizeRecord;
import com.aspose.slides.internal.binaryrecords.SlotContainer;
import com.aspose.slides.internal.binaryrecords.SlotRecord;
import com.aspose.slides.internal.binaryrecords.StyleRecord;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.internal.binaryrecords.UInt32Record;
import com.aspose.slides.ms.System.StringExtensions;

public class HyperlinkConverter
{
    ///#region Hyperlink -> HyperlinkRecord
    static StyleRecord toHyperlinkRecord(Hyperlink hyperLink, String toolTip,
                                         ChartWriteContext cwc)
    {
        // Returns null only for a null hyperlink. Every non-null call takes a fresh id and appends
        // a record group to the writable record list before any branch is chosen. The early
        // returns below therefore still leave that group in the list, holding only its id record.
        StyleRecord style = null;

        if (hyperLink == null)
        {
            return style;
        }

        DocumentContainer3 documentContainer
                = cwc.getSlideContext().getResourceCache()
                .getDocumentContainer();
        RecordList recordList = documentContainer.getRecordListForWriting();

        // The info record works as a running counter: its current value becomes this link's id and
        // is then bumped by one, so with a value of 5 this link gets id 5 and the next call gets
        // 6.
        Int32Record infoRecordCount = recordList.getInfoRecord();
        long groupId = infoRecordCount.getValue();
        infoRecordCount.setValue(groupId + 1);

        ContainerBase recordGroup = new RecordGroup();
        recordList.getChildren().addItem(recordGroup);

        UInt32Record groupIdRecord = new UInt32Record();
        recordGroup.getChildren().addItem(groupIdRecord);
        groupIdRecord.setValue(groupId);

        // The HyperlinkRecord is a child of the style record and carries the same id that was
        // written into the group's UInt32Record; fromHyperlinkRecord passes this id to
        // findFontRecord, and findOrCreateSlotRecord matches slots on it.
        style = new StyleRecord(null);
        HyperlinkRecord hyperlinkRecord = new HyperlinkRecord();
        hyperlinkRecord.setId(groupId);
        hyperlinkRecord
                .setStopSoundOnClick(hyperLink.getStopSoundOnClick());

        style.getChildren().addItem(hyperlinkRecord);

        hyperLink.getOwner();
        // An address of "*" or a link equal to NoAction is written as kind 0 with no slot record;
        // fromHyperlinkRecord has no case for kind 0, so its result stays NoAction.
        if ("*".equals(hyperLink.getAddress())
                || Hyperlink.op_Equality(hyperLink, Hyperlink.getNoAction()))
        {
            hyperlinkRecord.setKind((byte) 0);
            return style;
        }
        else if (hyperLink.getTarget() == null)
        {
            // Without a target, a link whose owner points at a slide becomes a slide jump;
            // otherwise the action type chooses the encoding.
            ISlide targetSlide = hyperLink.getOwner().getSlide();
            if (targetSlide != null)
            {
                // A slide belonging to a different presentation than the one being written is
                // encoded as kind 0, the same as NoAction.
                if (targetSlide.getPresentation() != cwc.getPresentation())
                {
                    hyperlinkRecord.setKind((byte) 0);
                    return style;
                }

                // The group is keyed to the target slide in the write context's slide map; kind 4
                // with flags 7 is the pair that fromHyperlinkRecord handles in its flags-7 branch.
                cwc.getSlideMap().addItem(recordGroup, targetSlide);

                hyperlinkRecord.setKind((byte) 4);
                hyperlinkRecord.setFlags((byte) 7);
            }
            else
            {
                // Action types 2 to 7 are navigation actions: each gets kind 3 and flags 1 by
                // default, two group text records (the bare command and the command prefixed with
                // -1,-1,) and an action code that the kind-3 switch on the read side maps back.
                if (hyperLink
                        .getActionType() == 6
                        || hyperLink
                        .getActionType() == 2
                        || hyperLink
                        .getActionType() == 3
                        || hyperLink
                        .getActionType() == 7
                        || hyperLink
                        .getActionType() == 5
                        || hyperLink
                        .getActionType() == 4)
                {
                    hyperlinkRecord.setKind((byte) 3);
                    hyperlinkRecord.setFlags((byte) 1);

                    // Traced through both sides: type 4 gives code 1 and NextSlide with flags 0,
                    // type 3 gives code 2 and PreviousSlide, type 2 gives code 3 and FirstSlide
                    // with flags 2, type 5 gives code 4 and LastSlide with flags 3, type 7 gives
                    // code 5, and type 6 gives code 6 and EndShow. Cases 7 and 6 leave the flags
                    // at the 1 set above.
                    switch (hyperLink.getActionType())
                    {
                        case 4:
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("NEXT",
                                            (short) 0));
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("-1,-1,NEXT",
                                            (short) 3));

                            hyperlinkRecord.setFlags((byte) 0);
                            hyperlinkRecord.setActionCode(1);

                            break;
                        case 3:
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("PREV",
                                            (short) 0));
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("-1,-1,PREV",
                                            (short) 3));

                            hyperlinkRecord.setFlags((byte) 1);
                            hyperlinkRecord.setActionCode(2);

                            break;
                        case 2:
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("FIRST",
                                            (short) 0));
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("-1,-1,FIRST",
                                            (short) 3));

                            hyperlinkRecord.setFlags((byte) 2);
                            hyperlinkRecord.setActionCode(3);

                            break;
                        case 5:
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("LAST",
                                            (short) 0));
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("-1,-1,LAST",
                                            (short) 3));

                            hyperlinkRecord.setFlags((byte) 3);
                            hyperlinkRecord.setActionCode(4);

                            break;
                        case 7:
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("VIEWED",
                                            (short) 0));
                            recordGroup.getChildren()
                                    .addItem(new TextRecord(
                                            "-1,-1,VIEWED",
                                            (short) 3));

                            hyperlinkRecord.setActionCode(5);

                            break;
                        case 6:
                            recordGroup.getChildren()
                                    .addItem(new TextRecord("ENDSHOW",
                                            (short) 0));
                            recordGroup.getChildren()
                                    .addItem(new TextRecord(
                                            "-1,-1,ENDSHOW",
                                            (short) 3));

                            hyperlinkRecord.setActionCode(6);

                            break;
                    }
                }
                else if (hyperLink
                        .getActionType() == 12)
                {
                    // Action type 12 is stored as kind 6 alone, with no text and no slot record;
                    // fromHyperlinkRecord turns kind 6 into Hyperlink.getMedia().
                    hyperlinkRecord.setKind((byte) 6);
                    return style;
                }
                else if (hyperLink
                        .getActionType() == 8
                        && hyperLink.getAddress() != null)
                {
                    // Action type 8 with an address stores the address as a type-3 text record and
                    // uses the same kind 4 and flags 7 pair as a slide jump, with action code 0.
                    // With a null address this branch is skipped and the link falls to the final
                    // else.
                    recordGroup.getChildren()
                            .addItem(new TextRecord(hyperLink.getAddress(),
                                    (short) 3));

                    hyperlinkRecord.setKind((byte) 4);

                    hyperlinkRecord.setActionCode(0);

                    hyperlinkRecord.setFlags((byte) 7);
                }
                else if (hyperLink
                        .getActionType() == 13)
                {
                    // Macro links are kind 1; the macro name goes into the style record itself,
                    // not the group, as a type-2 text record.
                    hyperlinkRecord.setKind((byte) 1);

                    String macroName = StringExtensions.replace(
                            hyperLink.getMacroName(),
                            "ppaction://macro?name=", "");

                    style.getChildren().addItem(
                            new TextRecord(macroName, (short) 2));
                    return style;
                }
                else
                {
                    // Any other untargeted action type returns a style whose HyperlinkRecord has
                    // no kind set here, only its id and stop-sound flag, and it gets no slot
                    // record.
                    return style;
                }
            }
        }
        else if (hyperLink.getActionType() == 14)
        {
            // A targeted link of action type 14 is kind 2; its target is kept in the style record
            // as a type-2 text record, read back with action type 14, and it gets no slot record.
            hyperlinkRecord.setKind((byte) 2);

            style.getChildren().addItem(
                    new TextRecord(hyperLink.getTarget(), (short) 2));
            return style;
        }
        else
        {
            // All remaining targeted links are kind 4: the group receives a display text, then the
            // address split into a file part and a location part.
            String address = hyperLink.getTarget();
            // The type-0 display text is the toolTip argument when it is non-empty, otherwise the
            // target itself; the slot record below uses the hyperlink's own tooltip instead.
            if (!StringExtensions.isNullOrEmpty(toolTip))
            {
                recordGroup.getChildren()
                        .addItem(new TextRecord(toolTip,
                                (short) 0));
            }
            else
            {
                recordGroup.getChildren()
                        .addItem(new TextRecord(address,
                                (short) 0));
            }

            // Only the first '#' splits the address. For "deck.ppt#s3", indexOfChar gives 8, so
            // type 1 gets "deck.ppt", and removing the first 9 characters leaves "s3" for type 3.
            // Without a '#', the whole address is the type-1 text.
            if (StringExtensions.contains(address, "#"))
            {
                String documentFileName = StringExtensions.substring(address, 0,
                        StringExtensions.indexOfChar(address, '#'));
                recordGroup.getChildren()
                        .addItem(new TextRecord(documentFileName,
                                (short) 1));

                String shapeName = StringExtensions.remove(address, 0,
                        StringExtensions.indexOfChar(address, '#') + 1);
                recordGroup.getChildren()
                        .addItem(new TextRecord(shapeName,
                                (short) 3));
            }
            else
            {
                recordGroup.getChildren()
                        .addItem(new TextRecord(address,
                                (short) 1));
            }

            hyperlinkRecord.setKind((byte) 4);
            // The flags preserve the action type: type 10 gives flags 10, type 11 gives flags 9,
            // anything else gives flags 8. fromHyperlinkRecord reverses the first two and builds a
            // plain address hyperlink for the rest.
            if (hyperLink
                    .getActionType() == 10)
            {
                hyperlinkRecord.setFlags((byte) 10);
            }
            else if (hyperLink
                    .getActionType() == 11)
            {
                hyperlinkRecord.setFlags((byte) 9);
            }
            else
            {
                hyperlinkRecord.setFlags((byte) 8);
            }
        }

        // Only links that reach here get a slot record holding the hyperlink's tooltip: slide
        // jumps, navigation actions, action type 8 and kind-4 targeted links. A slot already
        // present with this id is reused as it is.
        findOrCreateSlotRecord(documentContainer, hyperlinkRecord, hyperLink.getTooltip(), true);

        return style;
    }

    static void addHyperlinkToCollection(Hyperlink hyperlink,
                                         boolean hiddenClick, String toolTip,
                                         HyperlinkRecordCollection hyperlinkRecords,
                                         ChartWriteContext cwc)
    {
        // A null collection returns before conversion, so no id is consumed and no record group is
        // written.
        if (hyperlinkRecords == null)
        {
            return;
        }

        StyleRecord record = toHyperlinkRecord(hyperlink, toolTip, cwc);
        if (record != null)
        {
            // The hidden value is the inverse of hiddenClick: false stores 1 and true stores 0.
            record.setHidden((short) (!hiddenClick ? 1 : 0));
            hyperlinkRecords.add(record);
        }
    }
    ///#endregion

    ///#region HyperlinkRecord -> Hyperlink

    static Hyperlink fromHyperlinkRecord(HyperlinkRecord hyperlinkRecords,
                                         BackgroundHolderBase holder)
    {
        // Without a holder there is no resource cache through which to resolve groups or slots, so
        // NoAction is returned without reading the record.
        if (holder == null)
        {
            return Hyperlink.getNoAction();
        }

        SlideResourceCache cache = holder.getParentContainer()
                .getResourceCache();
        DocumentContainer3 documentContainer = cache.getDocumentContainer();

        // The result starts as NoAction and stays so for kinds with no case below, such as 0, and
        // for sub-branches that find no text.
        Hyperlink hyperLink = Hyperlink.getNoAction();
        SlotRecord groupRecord = null;

        // The slot lookup runs only when document info and its slot info exist, and it never
        // inserts; the slot found supplies the tooltip applied after the switch.
        if (documentContainer.getDocumentInfo() != null
                && documentContainer.getDocumentInfo().getSlotInfo() != null)
        {
            groupRecord = findOrCreateSlotRecord(documentContainer, hyperlinkRecords, "",
                    false);
        }

        switch (hyperlinkRecords.getKind())
        {
            case 1:
            {
                // For kinds 1 and 2 the text comes from getFlags on the owning StyleRecord; kind 1
                // yields a hyperlink of action type 13 and kind 2 one of action type 14, each only
                // when that text exists.
                TextRecord name = ((StyleRecord) hyperlinkRecords
                        .getStyleRecord())
                        .getFlags();
                if (name != null)
                {
                    hyperLink = new Hyperlink(false, name.getText(),
                            13);
                }

                break;
            }
            case 2:
            {
                TextRecord oledAddress = ((StyleRecord) hyperlinkRecords
                        .getStyleRecord())
                        .getFlags();
                if (oledAddress != null)
                {
                    hyperLink = new Hyperlink(true, oledAddress.getText(),
                            14);
                }

                break;
            }
            case 3:
            {
                // Action codes 1 to 6 map back to the navigation hyperlinks written by
                // toHyperlinkRecord; code 0 gives NoAction and other codes leave the initial
                // NoAction.
                switch (hyperlinkRecords.getActionCode())
                {
                    case 0:
                        hyperLink = Hyperlink.getNoAction();
                        break;
                    case 1:
                        hyperLink = Hyperlink.getNextSlide();
                        break;
                    case 2:
                        hyperLink = Hyperlink.getPreviousSlide();
                        break;
                    case 3:
                        hyperLink = Hyperlink.getFirstSlide();
                        break;
                    case 4:
                        hyperLink = Hyperlink.getLastSlide();
                        break;
                    case 5:
                        hyperLink = Hyperlink.getLastVievedSlide();
                        break;
                    case 6:
                        hyperLink = Hyperlink.getEndShow();
                        break;
                }
                break;
            }
            case 4:
            {
                // Kind 4 needs the record group with this id; without a record list or a matching
                // group the result stays NoAction.
                RecordList records = documentContainer.getRecordList();
                if (records != null)
                {
                    RecordGroup group = records
                            .findFontRecord(hyperlinkRecords.getId());
                    if (group != null)
                    {

                        // Flags 7 is what toHyperlinkRecord writes for slide jumps and action type
                        // 8. The end record becomes a "#"-prefixed address of action type 8;
                        // failing that, the data record becomes a plain link; failing that, the
                        // name record becomes an action type 8 link. Both action type 8 forms are
                        // also added to the cache's hyperlink list.
                        if (hyperlinkRecords.getFlags() == 7)
                        {
                            TextRecord endShowRecord = group.getEndRecord();
                            if (endShowRecord != null)
                            {
                                hyperLink = new Hyperlink(false,
                                        StringExtensions.concat("#", endShowRecord.getText()),
                                        8);
                                cache.getHyperlinks().addItem(hyperLink);
                            }
                            else if (group.getDataRecord() != null)
                            {
                                hyperLink = new Hyperlink(group.getDataRecord().getText());
                            }
                            else if (group.getNameRecord() != null)
                            {
                                hyperLink = new Hyperlink(false, group.getNameRecord().getText(),
                                        8);
                                cache.getHyperlinks().addItem(hyperLink);
                            }
                        }
                        else
                        {
                            // Other flags build one address from the data record, appending "#"
                            // and the end record text when present (data "deck.ppt" with end "s3"
                            // gives "deck.ppt#s3"), or from the name record when there is no data
                            // record.
                            String sAddress = "";
                            TextRecord dataRecord = group.getDataRecord();
                            TextRecord nameRecord = group.getNameRecord();

                            if (dataRecord != null)
                            {
                                String dataAddress = dataRecord.getText();
                                TextRecord endShowRecord = group.getEndRecord();
                                sAddress = endShowRecord != null
                                        ? StringExtensions.concat(dataAddress, "#", endShowRecord.getText())
                                        : dataAddress;
                            }
                            else if (nameRecord != null)
                            {
                                sAddress = nameRecord.getText();
                            }

                            if (!StringExtensions.isNullOrEmpty(sAddress))
                            {
                                // When the first ParagraphCollection.newLineChars[0] sits past
                                // index 0 and is not the start of a \r\n pair, every \r in the
                                // address is widened to \r\n; a match at index 0, or no match,
                                // leaves the address unchanged.
                                int newLineIndex = StringExtensions.indexOf(sAddress,
                                        ParagraphCollection.newLineChars[0]);

                                if (newLineIndex > 0 && StringExtensions.indexOfString(sAddress, "\r\n") != newLineIndex)
                                {
                                    sAddress = StringExtensions.replace(sAddress, "\r", "\r\n");
                                }

                                // Flags 10 and 9 restore action types 10 and 11, the reverse of
                                // the write side's mapping; any other flags give a plain address
                                // hyperlink.
                                if (hyperlinkRecords.getFlags() == 10)
                                {
                                    hyperLink = new Hyperlink(true, sAddress,
                                            10);
                                }
                                else if (hyperlinkRecords.getFlags() == 9)
                                {
                                    hyperLink = new Hyperlink(true, sAddress,
                                            11);
                                }
                                else
                                {
                                    hyperLink = new Hyperlink(sAddress);
                                }

                                // When the new link reports a target, its owner's action target is
                                // set to that target.
                                if (hyperLink.isTargetPresent())
                                {
                                    hyperLink.getOwner()
                                            .setActionTarget(hyperLink.getTarget());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 6:
            {
                hyperLink = Hyperlink.getMedia();
                break;
            }
        }

        // The slot's tooltip text replaces whatever tooltip the decoded hyperlink had, and this
        // happens even when the result is NoAction.
        if (groupRecord != null)
        {
            TextRecord record = groupRecord.getTooltipRecord();
            if (record != null)
            {
                hyperLink.setTooltip(record.getText());
            }
        }
        // null is returned only for a NoAction result whose record has flags -1; a NoAction result
        // with any other flags is still returned.
        if (Hyperlink
                .op_Equality(hyperLink, Hyperlink.getNoAction())
                && hyperlinkRecords.getFlags() == -1)
        {
            return null;
        }

        // The stop-sound flag is copied onto whichever hyperlink was chosen above.
        hyperLink.setStopSoundOnClick(hyperlinkRecords.isStopSoundOnClick());

        return hyperLink;
    }

    // Looks up the slot record with the hyperlink's id; creates one holding the tooltip when doInsert is set.
    private static SlotRecord findOrCreateSlotRecord(DocumentContainer3 documentContainer,
                                                     HyperlinkRecord hyperlinkRecord, String tooltip, boolean doInsert)
    {
        // Only the low 32 bits of the id are tested, so an id whose low 32 bits are zero gets no
        // slot, and null is returned before the slot list is touched.
        if ((hyperlinkRecord.getId() & 0xffffffffL) == 0)
        {
            return null;
        }

        SlotContainer slotGroup = documentContainer.getDocumentInfo().getSlotInfo()
                .getSlots();
        if (slotGroup != null)
        {
            // Slots are matched on their id record, and the first match is returned unchanged, so
            // a tooltip passed in is not applied to an existing slot.
            for (SlotRecord record : slotGroup.getItems())
            {
                if (record.getIdRecord().getValue() == hyperlinkRecord.getId())
                {
                    return record;
                }
            }

            // A new slot gets, in order, a UInt32Record with the id, a type-0 tooltip text record
            // (an empty string when tooltip is null) and a SizeRecord set to 1. When the slot
            // container is null, nothing is created and null is returned.
            if (doInsert)
            {
                SlotRecord record = new SlotRecord();
                slotGroup.getChildren().addItem(record);

                UInt32Record id = new UInt32Record();
                record.getChildren().addItem(id);
                id.setValue(hyperlinkRecord.getId());

                String val = tooltip == null ? "" : tooltip;
                record.setTooltipRecord(new TextRecord(val,
                        (short) 0));

                SizeRecord size = new SizeRecord();
                record.getChildren().addItem((size));
                size.setValue(1);

                return record;
            }
        }

        return null;
    }

    ///#endregion

    static void addHyperlinkToShape(Hyperlink hyperlink,
                                    boolean hiddenClick,
                                    ShapeAnimationState animState)
    {
        // Shapes without audio shape info get no hyperlink record, and toHyperlinkRecord is never
        // called for them, so no id is consumed. The tooltip argument is null, so targeted links
        // use their target as display text, and the hidden value follows the same inversion as
        // addHyperlinkToCollection.
        AudioShapeInfo audioShapeInfo = animState.getAudioShapeInfo();
        if (audioShapeInfo == null)
        {
            return;
        }

        StyleRecord record = toHyperlinkRecord(hyperlink, null,
                animState.getHolder().getWriteContext());
        if (record != null)
        {
            record.setHidden((short) (!hiddenClick ? 1 : 0));
            audioShapeInfo.getHyperlinkRecords()
                .addRecord(record);
        }
    }
}
