package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import org.junit.Test;

public class TextBoxRecordsTest
{
    private static byte[] bytesOf(RecordBase record)
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        record.writeTo(ws);
        ws.flush();
        return ms.toArray();
    }

    private static RecordBase read(byte[] bytes)
    {
        return RecordFactory.readRecord(new BinaryReader(new MemoryStream(bytes)), null);
    }

    @Test
    public void rtfDateTimeFormatEndsAtFirstNulAndRoundTrips()
    {
        byte[] bytes = new byte[140];
        bytes[2] = 0x15; bytes[3] = 0x10; bytes[4] = (byte)132; bytes[8] = 5;
        bytes[12] = 'd'; bytes[13] = '\''; bytes[14] = 'm';
        CStringRecord record = (CStringRecord)read(bytes);
        assertEquals(5, record.getId());
        assertEquals("dm", record.getValue());
        assertArrayEquals(bytes, bytesOf(record));
    }

    @Test
    public void interactiveInfoIsTheStyleRecordsAnchor()
    {
        StyleRecord style = new StyleRecord(null);
        HyperlinkRecord link = new HyperlinkRecord();
        link.setId(0xFFFFFFF0L);
        link.setKind((byte)3);
        link.setActionCode(6);
        link.setStopSoundOnClick(true);
        link.setFlags((byte)-1);
        style.getChildren().addItem(link);
        byte[] bytes = bytesOf(style);
        assertEquals(32, bytes.length);
        HyperlinkRecord back = ((StyleRecord)read(bytes)).getAnchor();
        assertEquals(0xFFFFFFF0L, back.getId());
        assertEquals(3, back.getKind());
        assertEquals(6, back.getActionCode());
        assertTrue(back.isStopSoundOnClick());
        assertEquals(-1, back.getFlags());
        assertEquals(2, bytes[8 + 8 + 11]);
    }

    @Test
    public void notesAtomPacksFlagsAndIsFoundInNotesContainer()
    {
        TimestampRecord notes = new TimestampRecord();
        notes.setTimestamp(256);
        notes.setFollowMasterObjects(true);
        notes.setFollowMasterBackground(true);
        notes.setFollowMasterScheme(false);
        byte[] bytes = bytesOf(notes);
        assertArrayEquals(new byte[] { 1, 0, (byte)0xF1, 3, 8, 0, 0, 0, 0, 1, 0, 0, 5, 0, 0, 0 }, bytes);
        DocumentContainer container = new DocumentContainer();
        container.getChildren().addItem(notes);
        assertEquals(256, ((DocumentContainer)read(bytesOf(container))).getTimestampRecord().getTimestamp());
    }

    @Test
    public void headersFootersAtomIsCreatedOnlyForNewContainers()
    {
        assertEquals(null, ((PropertySet)read(bytesOf(new PropertySet()))).getProperties());
        PropertySet a = new PropertySet(), b = new PropertySet();
        a.setNew(true);
        b.setNew(true);
        a.getProperties().setHasFooter(true);
        assertTrue(!a.equals(b));
        b.getProperties().setHasFooter(true);
        assertTrue(a.equals(b));
        byte[] bytes = bytesOf(a);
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
        assertEquals(7, back.findFrameRecord(7).getStyle().getBackgroundColorValue());
        assertEquals(null, back.findFrameRecord(9));
        assertEquals(9, ((AudioCdRecord)back.findItemRecord(9)).getHeader().getValue());
    }
}
