/*
 * Keeps a font's naming records in two indexes that putRecord always updates together: a
 * RecordList sorted by platform, encoding, language and name id, used for writing, and a
 * dictionary from name id to its records, used by the lookups. read fills both from the table
 * bytes. setName stores a value under both the Windows and the Mac platform and then notifies
 * changeEvent's handlers. fillRecordData rebuilds the table from the sorted list when isModified
 * reports a change, and otherwise defers to the base class. findName and getNames answer queries
 * for the current platform taken from PlatformInfo.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.Event;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.EventArgs;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypedDelegate;
import com.aspose.slides.ms.System.UInt16Helper;

import java.util.Comparator;
import java.util.Iterator;

public class NameTable extends BinaryTable2 {
    /**
     * Dispatcher that setName calls; it forwards the sender and arguments to each handler
     * registered on changeEvent, in the order the handler collection iterates.
     */
    private TypedDelegate changed;

    public final Event<TypedDelegate> changeEvent = new Event<TypedDelegate>() {
        {
            // This initializer runs with the NameTable field initializers after super in either
            // constructor, so changed is already assigned once a constructor returns.
            changed = new TypedDelegate() {
                @Override
                public void invoke(Object sender, EventArgs args) {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext(); ) {
                        TypedDelegate connected = (TypedDelegate) iterator.next();
                        connected.invoke(sender, args);
                    }
                }
            };
        }
    };

    /**
     * Compares platform id, then encoding id, then language id, then name id, each as an unsigned
     * 16-bit value; value plays no part, so two records with the same four ids are the same key in
     * RecordList.
     */
    public static class RecordComparer implements Comparator<Object> {
        private RecordComparer() {
        }

        @Override
        public final int compare(Object x, Object y) {
            NameRecord a = (NameRecord) x;
            NameRecord b = (NameRecord) y;
            // For example a Mac record (platform 1) sorts before any Windows record (platform 3),
            // whatever its other ids.
            int result = UInt16Helper.compare(a.platformId, b.platformId);
            if (result == 0) {
                result = UInt16Helper.compare(a.encodingId, b.encodingId);
                if (result == 0) {
                    result = UInt16Helper.compare(a.languageId, b.languageId);
                    if (result == 0) {
                        result = UInt16Helper.compare(a.nameId, b.nameId);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Sorted list whose key and value are the same NameRecord object, so lookups and removals go
     * through RecordComparer and iterating its keys yields records in the order fillRecordData
     * writes them.
     */
    public static class RecordList extends SortedList<Object, Object> {
        public RecordList() {
            super(new RecordComparer());
        }

        public final void add(NameRecord record) {
            super.addItem(record, record);
        }

        public final void remove(NameRecord value) {
            super.removeItemByKey(value);
        }

        public final boolean contains(NameRecord value) {
            return containsKey(value);
        }
    }

    /**
     * setName stores its id argument here as given, without masking.
     */
    public static class PlatformEventArgs extends EventArgs {
        public int platformId;

        public PlatformEventArgs(int platform) {
            this.platformId = platform;
        }
    }

    /**
     * addRecord masks the four ids to 16 bits; read stores what readUInt16 returns; value is the
     * decoded string.
     */
    public static class NameRecord {
        public int platformId;
        public int languageId;
        public int encodingId;
        public int nameId;
        public String value;

        private NameRecord() {
        }
    }

    /**
     * Created by the first constructor and replaced by read; the second constructor leaves it
     * null, so read must run before anything adds records or writes a modified table built that
     * way.
     */
    private RecordList sortedRecords;
    /**
     * Maps each name id to every record with that id across platforms, languages and encodings; a
     * list, once putRecord creates it, always holds at least one record, which findName's fallback
     * relies on.
     */
    private Dictionary<Integer, List<NameRecord>> recordsByPlatform;

    public NameTable(FontFile2 table, CffFont fontInfo) {
        super(table, fontInfo);
        sortedRecords = new RecordList();
        recordsByPlatform = new Dictionary<Integer, List<NameRecord>>();
    }

    public NameTable(FontContext2 parent, long dirTableOffset, long dirTableLength, long dirTableCheckSum) {
        super(parent, dirTableOffset, dirTableLength, dirTableCheckSum);
        recordsByPlatform = new Dictionary<Integer, List<NameRecord>>();
    }

    /**
     * Masks each id to 16 bits, so for example -1 becomes 65535, then stores the record through
     * putRecord.
     */
    private void addRecord(int languageId, int nameId, int platformId, int encodingId, String value,
                           boolean replace) {
        NameRecord record = new NameRecord();
        record.languageId = languageId & 0xffff;
        record.nameId = nameId & 0xffff;
        record.platformId = platformId & 0xffff;
        record.encodingId = encodingId & 0xffff;
        record.value = value;
        putRecord(record, replace);
    }

    private void addWindowsName(int nameId, String value, boolean replace) {
        // Windows entry: platform 3, encoding 1, language 0x0409.
        addRecord(0x0409, nameId, 3, 1, value, replace);
    }

    private void addMacName(int nameId, String value, boolean replace) {
        // Mac entry: platform 1, encoding 0, language 0.
        addRecord(0, nameId, 1, 0, value, replace);
    }

    /**
     * Both the sorted list and the per-name list below honour replace.
     */
    private void putRecord(NameRecord record, boolean replace) {
        // A record with the same four ids but a new value replaces the stored one only when
        // replace is set; otherwise the stored value stays.
        if (sortedRecords.contains(record)) {
            if (replace) {
                sortedRecords.remove(record);
                sortedRecords.add(record);
            }
        } else {
            sortedRecords.add(record);
        }

        // This index is keyed by name id alone, and its list is created on first use.
        if (!recordsByPlatform.containsKey(record.nameId)) {
            recordsByPlatform.addItem(record.nameId, new List<NameRecord>());
        }

        List<NameRecord> recs = recordsByPlatform.get_Item(record.nameId);
        // Integer.MIN_VALUE marks no match, since a real index is never negative.
        int existingAt = Integer.MIN_VALUE;

        for (int i = 0; i < recs.size(); ++i) {
            NameRecord existing = recs.get_Item(i);

            if (existing.platformId == record.platformId && existing.nameId == record.nameId
                    && existing.languageId == record.languageId && existing.encodingId == record.encodingId) {
                existingAt = i;
                break;
            }
        }

        // Without replace the first value stored for an id combination wins; fillRecordData passes
        // false so its defaults leave existing names untouched.
        if (existingAt != Integer.MIN_VALUE) {
            if (!replace) {
                return;
            }
            recs.removeAt(existingAt);
        }

        recs.addItem(record);
    }

    /**
     * Returns null when no record has this name id; otherwise collects the value and language of
     * each record whose platform equals PlatformInfo's current platform, so the result is empty
     * when the id exists only for other platforms.
     */
    public final LocaleNames getNames(int nameId) {
        if (!this.recordsByPlatform.containsKey(nameId & 0xffff)) {
            return null;
        }

        LocaleNames names = new LocaleNames();
        List.Enumerator<NameRecord> enumerator = this.recordsByPlatform.get_Item(nameId & 0xffff).iterator();
        try {
            while (enumerator.hasNext()) {
                NameRecord nr = enumerator.next();
                if ((nr.platformId & 0xffff) != PlatformInfo.getCurrent().getPlatformId()) {
                    continue;
                }

                names.add(nr.value, nr.languageId & 0xffff);
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, and also when the
            // loop throws.
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        return names;
    }

    /**
     * Replaces any earlier Windows and Mac value under the same ids, then notifies handlers with
     * the unmasked id, so an argument of 65537 is stored as name id 1 but reported as 65537.
     */
    public final void setName(int id, String value) {
        int nameId = 0xffff & id;
        addWindowsName(nameId, value, true);
        addMacName(nameId, value, true);
        TypedDelegate handler = changed;
        if (handler != null) {
            handler.invoke(this, new PlatformEventArgs(id));
        }
    }

    /**
     * Parses the table at getOffset: a 6-byte header of format, record count and string storage
     * offset, then 12-byte records, each pointing into the string storage.
     */
    @Override
    public void read(FontDataReader reader) {
        int record;
        int recordCount;
        int stringBaseOffset;
        int length;
        int offset;
        int platformId;
        String encoding;

        reader.seek(getOffset() & 0xffffffffL);

        // The format field is read only to step past it.
        reader.readUInt16();
        recordCount = reader.readUInt16() & 0xffff;
        // Starts a fresh sorted list, dropping any records it held before.
        sortedRecords = new RecordList();

        stringBaseOffset = reader.readUInt16() & 0xffff;

        for (record = 0; record < recordCount; record++) {
            NameRecord nr = new NameRecord();

            nr.platformId = reader.readUInt16();
            nr.encodingId = reader.readUInt16();
            nr.languageId = reader.readUInt16();
            nr.nameId = reader.readUInt16();
            length = reader.readUInt16() & 0xffff;
            offset = reader.readUInt16() & 0xffff;

            // Pick the text encoding from the platform and encoding ids
            platformId = nr.platformId;
            /**
             * The default "big5" remains only for platform 1 with encoding 2 and platform 3 with
             * encoding 4; for example platform 3 encoding 1 becomes utf-16be and platform 1
             * encoding 0 becomes ISO-8859-1.
             */
            encoding = "big5";
            if ((platformId & 0xffff) != 0) {
                if ((platformId & 0xffff) == 1) {
                    if ((nr.encodingId & 0xffff) != 2) {
                        encoding = "ISO-8859-1";
                    }
                } else if ((platformId & 0xffff) == 3) {
                    if ((nr.encodingId & 0xffff) != 4) {
                        encoding = "utf-16be";
                    }
                } else {
                    if ((platformId & 0xffff) != 2) {
                        // Platforms other than 0 to 3 are logged and skipped; the record's 12
                        // bytes were already read, so the reader already sits at the next record.
                        FontLog.warn(StringUtil.format("could not read names for {0} platform", platformId));
                        continue;
                    }

                    if ((nr.encodingId & 0xffff) == 0) {
                        encoding = "us-ascii";
                    } else if ((nr.encodingId & 0xffff) == 1) {
                        encoding = "ISO-10646-UCS-2";
                    } else {
                        encoding = "ISO-8859-1";
                    }
                }
            } else {
                encoding = "utf-16be";
            }

            /**
             * Saves the position just after this record's header so the seek back below resumes
             * the record loop there.
             */
            long pos = reader.getPosition();

            /**
             * Each partial sum is masked to 32 bits; for example table offset 1000, storage offset
             * 54 and record offset 20 put the string at 1074.
             */
            reader.seek((((((getOffset() & 0xffffffffL) + (stringBaseOffset & 0xffff)) & 0xffffffffL)
                    + (offset & 0xffff)) & 0xffffffffL));
            nr.value = reader.readString(length, encoding, true);
            /**
             * With replace set, a repeated id combination in the data keeps the last value read.
             */
            putRecord(nr, true);
            reader.seek(pos);
        }

        super.read(reader);
    }

    /**
     * Decides both the byte length written into a record's header and the encoding used in the
     * string pass, so the two passes agree.
     */
    private static boolean usesTwoBytes(NameRecord record) {
        int platform = record.platformId & 0xffff;
        return platform == 3 || platform == 0 || (platform == 2 && (record.encodingId & 0xffff) == 1);
    }

    /**
     * Otherwise it fills in default Mac and Windows names for ids 1 to 6, writes the header, all
     * record headers and then all strings into one stream, and hands that stream on.
     */
    @Override
    public void fillRecordData(byte[][] streams, long[] offsets, long[] lengths) {
        if (!isModified()) {
            super.fillRecordData(streams, offsets, lengths);
            return;
        }

        MemoryStream stream = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, true);
            try {

                // The base name is name id 4, else name id 1, else a new random GUID string, so a
                // table with neither still gets names.
                String baseName = findName(0x4);
                if (baseName == null) {
                    baseName = findName(0x1);
                }

                if (baseName == null) {
                    baseName = Guid.newGuid().toString();
                }

                int length = 0;
                String style = "Regular";

                // These calls only fill gaps, never overwriting stored names, and they stay in
                // both indexes after this method returns.
                addMacName(0x1, baseName, false);
                addMacName(0x2, style, false);
                addMacName(0x3, baseName, false);
                addMacName(0x4, baseName, false);
                addMacName(0x5, "Version 1.1", false);
                addMacName(0x6, baseName, false);

                addWindowsName(0x1, baseName, false);
                addWindowsName(0x2, style, false);
                addWindowsName(0x3, baseName, false);
                addWindowsName(0x4, baseName, false);
                addWindowsName(0x5, "Version 1.1", false);
                addWindowsName(0x6, baseName, false);

                // The storage offset is 6 + 12 per record, since the header is 6 bytes and each
                // record six UInt16 fields; with 12 records the strings start at byte 150.
                writer.writeUInt16(0);
                writer.writeUInt16(sortedRecords.size() & 0xffff);
                writer.writeUInt16((6 + 6 * 2 * sortedRecords.size()) & 0xffff);

                IGenericEnumerator<Object> keys = sortedRecords.getKeys().iterator();
                try {
                    while (keys.hasNext()) {
                        NameRecord record = (NameRecord) sortedRecords.get_Item(keys.next());

                        writer.writeUInt16(record.platformId);
                        writer.writeUInt16(record.encodingId);
                        writer.writeUInt16(record.languageId);
                        writer.writeUInt16(record.nameId);

                        // Unicode, Windows and ISO UCS-2 strings take two bytes per char and others
                        // one. Offsets build up in the same sorted order that the string pass uses.
                        if (usesTwoBytes(record)) {
                            // length is the running byte offset into string storage; for example a
                            // two-byte record "Arial" is written with length 10 at offset 0, and
                            // the next record starts at offset 10.
                            writer.writeUInt16(record.value.length() * 2 & 0xffff);
                            writer.writeUInt16(length & 0xffff);
                            length += record.value.length() * 2;
                        } else {
                            writer.writeUInt16(record.value.length() & 0xffff);
                            writer.writeUInt16(length & 0xffff);
                            length += record.value.length();
                        }
                    }
                } finally {
                    if (Operators.is(keys, IDisposable.class)) {
                        keys.dispose();
                    }
                }

                // The second pass walks the keys in the same order, so each string lands at the
                // offset written for it in the first pass.
                IGenericEnumerator<Object> valueKeys = sortedRecords.getKeys().iterator();
                try {
                    while (valueKeys.hasNext()) {
                        NameRecord record = (NameRecord) sortedRecords.get_Item(valueKeys.next());

                        // Mac records are written one byte per char as ASCII, matching the length
                        // counted above; platform 2 uses ASCII for encoding 0 and ISO-8859-1
                        // otherwise.
                        if (usesTwoBytes(record)) {
                            writer.writeString(record.value, "utf-16be");
                        } else if ((record.platformId & 0xffff) == 1) {
                            writer.writeString(record.value, "ASCII");
                        } else if ((record.platformId & 0xffff) == 2) {
                            writer.writeString(record.value,
                                    (record.encodingId & 0xffff) == 0 ? "ASCII" : "ISO-8859-1");
                        }
                    }
                } finally {
                    if (Operators.is(valueKeys, IDisposable.class)) {
                        valueKeys.dispose();
                    }
                }

                // The finished stream goes to writeData along with the caller's three arrays.
                writeData(writer, stream, streams, offsets, lengths);
            } finally {
                writer.dispose();
            }
        } finally {
            stream.dispose();
        }
    }

    /**
     * Looks only at the current platform from PlatformInfo and returns, in list order, the first
     * value with language 0x0409 or 0x0809; it returns null only when the id has no records at
     * all.
     */
    public final String findName(int nameId) {
        if (!this.recordsByPlatform.containsKey(nameId & 0xffff)) {
            return null;
        }

        List<NameRecord> records = this.recordsByPlatform.get_Item(nameId & 0xffff);
        List.Enumerator<NameRecord> enumerator = records.iterator();
        try {
            while (enumerator.hasNext()) {
                NameRecord nr = enumerator.next();
                if ((nr.platformId & 0xffff) != PlatformInfo.getCurrent().getPlatformId()) {
                    continue;
                }

                if ((nr.languageId & 0xffff) != 0x0409 && (nr.languageId & 0xffff) != 0x0809) {
                    continue;
                }

                return nr.value;
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // With no preferred match, falls back to the first record stored for the id, whatever its
        // platform; the list is never empty once created, so index 0 exists.
        return records.get_Item(0).value;
    }
}
