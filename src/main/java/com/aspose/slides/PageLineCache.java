/*
 * Reads a run of binary records once into a flat list of lines and treats each persist entry
 * (record 1011) as the start of a page. While parsing, it records where each page starts in the
 * line list and which id leads to it. Pages are built on first request from the parsed lines and
 * cached, so lookups by index or id never read the source again.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.records.ContentRecord;
import com.aspose.slides.internal.binaryrecords.PersistEntry;
import com.aspose.slides.internal.records.ReadableRecord;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.records.RecordHeader;
import com.aspose.slides.internal.records.SeparatorRecord;

public class PageLineCache
{
    /**
     * The position in lines of each page's persist entry; its size is the page count.
     */
    private List<Integer> lineStarts = new List<Integer>();
    /**
     * Maps a persist entry id to its page index, not to its line index.
     */
    private SortedList<Long, Integer> lineIndexByKey = new SortedList<Long, Integer>();
    private List<RecordBase> lines = new List<RecordBase>();

    private PptReader source;
    private RecordPage[] pages;

    PageLineCache(RecordHeader firstRecord, PptReader data)
    {
        source = data;

        // With record instance 2 and a positive header offset, a persist entry with id 0 and that
        // offset is placed first in lines. It gets no page index or id mapping, so it is never
        // returned as a page itself.
        if (firstRecord.getRecordInstance() == 2
            && (com.aspose.slides.internal.runtime.TypeHelper.toUInt32(data.getHeader().getOffset(), 10)) > 0L)
        {
            PersistEntry entry = new PersistEntry(null);

            entry.setOffset(data.getHeader().getOffset());
            entry.setId(0L);

            lines.addItem(entry);
        }

        parseRecords(firstRecord);

        // The slots are sized here but filled lazily by getPage.
        pages = new RecordPage[getPageCount()];
    }

    final PptReader getSource() { return source; }

    /**
     * Collects the lines after the page's persist entry and stops at the next line whose kind
     * matches that entry's. For example, lines [entry A, x, y, entry B] give page 0 the lines x
     * and y, unless one of them shares entry A's kind. An index outside 0 to page count minus one
     * throws.
     */
    final RecordPage getPage(int index)
    {
        if (pages[index] == null)
        {
            int pageIndex = lineStarts.get_Item(index);

            PersistEntry blipEntry = (PersistEntry)lines.get_Item(pageIndex);

            RecordPage page = new RecordPage(blipEntry, this);

            int lineCount = getLines().size();

            int i = pageIndex + 1;

            for (; i < lineCount; i++)
            {
                // A page ends at the next record of the same kind.
                if (com.aspose.slides.internal.runtime.TypeHelper.toUInt16((getLines().get_Item(i)).getKind(), 8) == com.aspose.slides.internal.runtime.TypeHelper.toUInt16(blipEntry.getKind(), 8))
                {
                    break;
                }

                page.addRecord((getLines().get_Item(i)));
            }

            pages[index] = page;
        }

        return pages[index];
    }

    /**
     * Returns null for an id that no persist entry carried.
     */
    public final RecordPage findPage(long id)
    {
        if (!lineIndexByKey.containsKey(id))
        {
            return null;
        }
        return getPage(lineIndexByKey.get_Item(id));
    }

    /**
     * Only types 1011, 4008, 4000 and 3999 change lines; all other records are skipped. A 3999
     * adds nothing itself but arms a synthetic separator: the sequence 3999, 3999, 1011 yields
     * separator, separator, entry. A 3999 followed by 4000 or 4008 adds no synthetic separator.
     */
    final void parseRecords(RecordHeader firstRecord)
    {
        com.aspose.slides.internal.io.BinaryReader binaryReader = source.getReader();

        RecordIterator reader = new RecordIterator(firstRecord, binaryReader);

        try
        {
            // Set after record 3999 so that the next page gets a separator first.
            boolean needPageSeparator = false;

            RecordHeader record = reader.readNextRecord();

            while (record != null)
            {
                switch (record.getRecordType())
                {
                    case 1011:
                        if (needPageSeparator)
                        {
                            lines.addItem(new SeparatorRecord(null));
                        }

                        ReadableRecord rec = new PersistEntry(null);
                        rec.read(binaryReader, record);

                        // The id maps to the page index this entry is about to receive, which is
                        // read before lineStarts grows.
                        lineIndexByKey.addItem(((PersistEntry)rec).getId(), lineStarts.size());

                        lineStarts.addItem(lines.size());

                        lines.addItem(rec);
                        needPageSeparator = false;
                        break;
                    case 4008:
                        rec = new SeparatorRecord(null);
                        rec.read(binaryReader, record);

                        lines.addItem(rec);
                        needPageSeparator = false;
                        break;
                    case 4000:
                        rec = new ContentRecord(null);
                        rec.read(binaryReader, record);

                        lines.addItem(rec);
                        needPageSeparator = false;
                        break;
                    case 3999:
                        if (needPageSeparator)
                        {
                            lines.addItem(new SeparatorRecord(null));
                        }

                        needPageSeparator = true;

                        break;
                }

                record = reader.readNextRecord();
            }
        }
        finally
        {
            // The iterator is disposed even if reading a record throws.
            reader.dispose();
        }
    }

    final int getPageCount() { return lineStarts.size(); }

    final com.aspose.slides.internal.io.BinaryReader getSourceData() { return source.getReader(); }

    final List<RecordBase> getLines() { return lines; }

    final boolean isComplete() { return source.isComplete(); }
}
