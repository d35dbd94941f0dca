/*
 * Round-trips binary record classes through the bytesOf and read helpers in TextBoxRecordsTest and
 * checks exact byte layouts, flag packing, children that appear only when a record is marked new,
 * and lookups of children inside containers. The expected sizes all add an 8-byte header to each
 * record's payload. A container's size is its own header plus every child record in full.
 */
package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.aspose.slides.internal.binaryrecords.TextBoxRecordsTest.bytesOf;
import static com.aspose.slides.internal.binaryrecords.TextBoxRecordsTest.read;

import org.junit.Test;

public class SlideRecordsTest
{
    @Test
    public void notesAtomPacksFlagsAndIsFoundInNotesContainer()
    {
        TimestampRecord notes = new TimestampRecord();
        notes.setTimestamp(256);
        notes.setFollowMasterObjects(true);
        notes.setFollowMasterBackground(true);
        notes.setFollowMasterScheme(false);
        byte[] bytes = bytesOf(notes);
        // The record is an 8-byte header whose last four bytes are the little-endian length 8,
        // followed by the payload. The payload holds 256 as a little-endian int (0, 1, 0, 0) and
        // then the flag word 5. With two flags set and the scheme flag clear, 5 = 0b101 puts the
        // scheme flag at bit 1.
        assertArrayEquals(new byte[] { 1, 0, (byte)0xF1, 3, 8, 0, 0, 0, 0, 1, 0, 0, 5, 0, 0, 0 }, bytes);
        DocumentContainer container = new DocumentContainer();
        container.getChildren().addItem(notes);
        // Once the atom sits inside a container, reading the container back finds it again through
        // getTimestampRecord.
        assertEquals(256, ((DocumentContainer)read(bytesOf(container))).getTimestampRecord().getTimestamp());
    }

    @Test
    public void headersFootersAtomIsCreatedOnlyForNewContainers()
    {
        // A set that was never marked new writes no properties child, so none comes back on
        // reading.
        assertEquals(null, ((PropertySet)read(bytesOf(new PropertySet()))).getProperties());
        PropertySet a = new PropertySet(), b = new PropertySet();
        // setNew(true) is what creates the properties child that the next lines change.
        a.setNew(true);
        b.setNew(true);
        a.getProperties().setHasFooter(true);
        // equals compares content, so the footer flag alone makes the two sets differ.
        assertTrue(!a.equals(b));
        b.getProperties().setHasFooter(true);
        assertTrue(a.equals(b));
        byte[] bytes = bytesOf(a);
        // Offset 18 is past the set's header (8) and the child's header (8), so it is the third
        // payload byte of the child, which holds 0x20 once the footer flag is set.
        assertEquals(0x20, bytes[8 + 8 + 2]);
        assertTrue(((PropertySet)read(bytes)).getProperties().hasFooter());
    }

    @Test
    public void objectListFindsOleObjectsByExObjIdAndCdAudioByMediaId()
    {
        RecordList list = new RecordList();
        ListItemContainer ole = new ListItemContainer();
        ole.getStyle().setBackgroundColor(7);
        AudioCdRecord cd = new AudioCdRecord();
        PropertyRecord media = new PropertyRecord();
        media.setValue(9);
        cd.getChildren().addItem(media);
        list.getChildren().addItem(ole);
        list.getChildren().addItem(cd);
        RecordList back = (RecordList)read(bytesOf(list));
        // The match comes from the list item whose style background colour is 7.
        assertEquals(7, back.findFrameRecord(7).getStyle().getBackgroundColorValue());
        // The audio record's child holds 9, yet findFrameRecord returns null, so that search does
        // not match the audio record.
        assertEquals(null, back.findFrameRecord(9));
        // findItemRecord matches the audio record by the value 9 of its child.
        assertEquals(9, ((AudioCdRecord)back.findItemRecord(9)).getHeader().getValue());
    }

    @Test
    public void animationTargetPrefersThePageAtom()
    {
        DocumentRecordProvider provider = new DocumentRecordProvider();
        provider.getChildren().addItem(new DocumentRecordFallback());
        DocumentRecordProvider back = (DocumentRecordProvider)read(bytesOf(provider));
        // 36 bytes: the provider's header (8), the fallback's header (8) and a 20-byte fallback
        // payload.
        assertEquals(8 + 8 + 20, bytesOf(back).length);
        // With only the fallback present, the lookup returns that same child instance.
        assertSame(back.getChildren().get_Item(0), back.getDocumentRecord());
        provider.getChildren().addItem(new DocumentRecordImpl());
        // The added record comes after the fallback, and the lookup still returns it.
        assertTrue(((DocumentRecordProvider)read(bytesOf(provider))).getDocumentRecord() instanceof DocumentRecordImpl);
    }

    @Test
    public void newSlideContainerCreatesMissingSettingsAndSlideShowInfo()
    {
        // A node that is not marked new has no settings.
        assertEquals(null, new RecordNode().getSettings());
        RecordNode slide = new RecordNode();
        slide.setNew(true);
        assertTrue(slide.getSettings().getProperties() != null);
        // The cached record is built once and the same instance is returned after that.
        assertSame(slide.getCachedRecord(), slide.getCachedRecord());
        // The settings take 8 + (8 + 4) = 20 bytes, a container holding one 4-byte atom. The
        // cached record takes 8 + 16 = 24 bytes.
        assertEquals(8 + (8 + 4) + 8 + 16, bytesOf(slide.getSettings()).length + bytesOf(slide.getCachedRecord()).length);
    }
}
