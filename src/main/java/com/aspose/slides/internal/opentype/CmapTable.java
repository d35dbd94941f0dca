/*
 * Holds a cmap table's subtables in a dictionary keyed by platform and encoding id, each key
 * holding a list of records. A list is needed because several subtables can share a pair. loadData
 * fills the dictionary from font data with one format-specific subtable per directory entry. The
 * constructor for a new font instead adds three empty format 4 subtables, which addFallbackMapping
 * fills. getBestSubtable picks and caches one subtable for lookups. fillRecordData rebuilds the
 * table bytes from the records when the table is modified and otherwise defers to the base class.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class CmapTable extends BinaryTable2 {

    /**
     * One directory entry: ids, its subtable, and the bytes and length that serialize produces.
     * loadData passes the format number as languageId. The constructor starts with an empty format
     * 4 subtable, which loadData replaces with the parsed one.
     */
    public static class CmapRecord {
        public byte[] data;
        public long length;
        public int platformId;
        public int encodingId;
        public int languageId;
        public CmapSubtable subtable;

        public CmapRecord(int platformId, int encodingId, int languageId, CmapTable table) {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.languageId = languageId;
            this.subtable = new CmapFormat4(platformId, encodingId, table);
        }

        /**
         * Wraps data and length in single-element arrays for the subtable's out-parameters, then
         * copies the results back.
         */
        public final void serialize() {
            byte[][] x1 = new byte[][] { this.data };
            long[] x2 = new long[] { this.length };
            subtable.serialize(x1, x2);
            this.data = x1[0];
            this.length = x2[0];
        }
    }

    /**
     * Dictionary key pattern; e.g. platform 3, encoding 1 gives "3_1".
     */
    private String subtableKeyFormat = "{0}_{1}";
    private Dictionary<String, List<CmapRecord>> subtablesByKey = new Dictionary<String, List<CmapRecord>>();
    /**
     * Set only when a search finds a subtable; once set it is returned as is, so subtables added
     * later never change it.
     */
    private CmapSubtable bestSubtable = null;

    public CmapTable(FontContext2 ctx, long offset, long length, long checksum) {
        super(ctx, offset, length, checksum);
    }

    public CmapTable(FontFile2 ff, CffFont cff) {
        super(ff, cff);
        // Registers the pairs (0,3), (1,0) and (3,1), all with languageId 4.
        this.addSubtable(0, 3, 4);
        this.addSubtable(1, 0, 4);
        this.addSubtable(3, 1, 4);
    }

    private String formatKey(int platformId, int encodingId) {
        return StringUtil.format(subtableKeyFormat, platformId, encodingId);
    }

    public final CmapSubtable getBestSubtable() {
        ensureLoaded();
        if (bestSubtable != null)
            return bestSubtable;
        // Candidates in priority order; index 0 becomes the result.
        List<CmapSubtable> preferred = new List<CmapSubtable>();
        boolean break1 = false;
        Dictionary.KeyCollection.Enumerator<String, List<CmapRecord>> keys = subtablesByKey.getKeys().iterator();
        try {
            // The search stops once a subtable has been put first for good.
            while (!break1 && keys.hasNext()) {
                String key = keys.next();
                List.Enumerator<CmapRecord> records = subtablesByKey.get_Item(key).iterator();
                try {
                    while (!break1 && records.hasNext()) {
                        CmapSubtable subtable = records.next().subtable;
                        // Platform 0 encoding 4 goes to the front and the scan continues. Platform
                        // 3 encodings 0 and 10 go to the front and end the scan. Platform 3
                        // encodings 1 and 4, platform 2 and any other platform 0 encoding are
                        // appended. Every other pair is skipped.
                        switch (subtable.getPlatformId()) {
                            case 0:
                                if (subtable.getEncodingId() == 4) {
                                    preferred.insertItem(0, subtable);
                                    continue;
                                }
                                break;
                            case 2:
                                break;
                            case 3:
                                if ((subtable.getEncodingId() & 0xffff) == 0) {
                                    preferred.insertItem(0, subtable);
                                    break1 = true;
                                    continue;
                                }
                                if ((subtable.getEncodingId() & 0xffff) == 1)
                                    break;
                                if ((subtable.getEncodingId() & 0xffff) == 10) {
                                    preferred.insertItem(0, subtable);
                                    break1 = true;
                                    continue;
                                }
                                if ((subtable.getEncodingId() & 0xffff) != 4)
                                    continue;
                                break;
                            default:
                                continue;
                        }
                        preferred.addItem(subtable);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(records, IDisposable.class))
                        records.dispose();
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(keys, IDisposable.class))
                keys.dispose();
        }
        // With no candidate the result is null and nothing is cached, so the next call searches
        // again.
        if (preferred.size() > 0)
            bestSubtable = preferred.get_Item(0);
        return bestSubtable;
    }

    public final void addSubtable(int platformId, int encodingId, int languageId) {
        // Ids are cut to 16 bits before they form the record and the key.
        CmapRecord rec = new CmapRecord(platformId & 0xffff, encodingId & 0xffff, languageId, this);
        String key = formatKey(platformId & 0xffff, encodingId & 0xffff);
        // The first record for a pair creates its list; later records with the same pair are
        // appended.
        if (!subtablesByKey.containsKey(key))
            subtablesByKey.set_Item(key, new List<CmapRecord>());
        subtablesByKey.get_Item(key).addItem(rec);
    }

    @Override
    public void read(FontDataReader reader) {
        super.read(reader);
    }

    @Override
    public void fillRecordData(byte[][] data, long[] length, long[] actual) {
        // Writes version 0 and the record count, then one 8-byte directory entry per record, then
        // every record's bytes in the same order.
        if (isModified()) {
            MemoryStream tableDataStream = new MemoryStream();
            try {
                BinaryWriter bw = new BinaryWriter(tableDataStream, true);
                try {
                    List<CmapRecord> recs = new List<CmapRecord>();
                    // Copies the records into a list sorted by key string, so the directory comes
                    // out in key order, e.g. "0_3", "1_0", "3_1".
                    SortedList<String, List<CmapRecord>> sortedRec = new SortedList<String, List<CmapRecord>>();
                    Dictionary.KeyCollection.Enumerator<String, List<CmapRecord>> keys = subtablesByKey.getKeys()
                            .iterator();
                    try {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            sortedRec.addItem(key, new List<CmapRecord>());
                            List.Enumerator<CmapRecord> keyRecs = subtablesByKey.get_Item(key).iterator();
                            try {
                                while (keyRecs.hasNext()) {
                                    sortedRec.get_Item(key).addItem(keyRecs.next());
                                }
                            } finally {
                                if (TypeHelper.isInstanceOf(keyRecs, IDisposable.class))
                                    keyRecs.dispose();
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(keys, IDisposable.class))
                            keys.dispose();
                    }
                    IGenericEnumerator<String> sortedKeys = sortedRec.getKeys().iterator();
                    try {
                        while (sortedKeys.hasNext()) {
                            List<CmapRecord> keyList = sortedRec.get_Item(sortedKeys.next());
                            for (int j = 0; j < keyList.size(); ++j)
                                recs.addItem(keyList.get_Item(j));
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(sortedKeys, IDisposable.class))
                            sortedKeys.dispose();
                    }
                    CmapRecord[] records = recs.toArray(new CmapRecord[0]);
                    bw.writeUInt16(0);
                    bw.writeUInt16(records.length & 0xffff);
                    int cOff = 0;
                    for (int i = 0; i < records.length; ++i) {
                        // Each record is serialized before its offset is written, so its length is
                        // known when the next offset is computed.
                        records[i].serialize();
                        bw.writeUInt16(records[i].platformId);
                        bw.writeUInt16(records[i].encodingId);
                        // The offset is the 4-byte header plus 8 bytes per entry plus the lengths
                        // of earlier records. Example: 3 records of 40 and 50 bytes get offsets
                        // 28, 68 and 118.
                        bw.writeUInt32(4 + records.length * 8 + cOff & 0xffffffffL);
                        cOff += (int) records[i].length;
                    }
                    // Data follows in directory order so each offset points at its own record.
                    for (int i = 0; i < records.length; ++i)
                        bw.write(records[i].data);
                    writeData(bw, tableDataStream, data, length, actual);
                } finally {
                    bw.dispose();
                }
            } finally {
                tableDataStream.dispose();
            }
        } else
            super.fillRecordData(data, length, actual);
    }

    /**
     * Returns an empty array for an unknown pair; otherwise the subtables in the order their
     * records were added.
     */
    public final CmapSubtable[] getSubtables(int platformId, int encodingId) {
        ensureLoaded();
        String key = formatKey(platformId, encodingId);
        if (!subtablesByKey.containsKey(key))
            return new CmapSubtable[0];
        CmapRecord[] records = subtablesByKey.get_Item(key).toArray(new CmapRecord[0]);
        List<CmapSubtable> subtables = new List<CmapSubtable>();
        for (CmapRecord record : records)
            subtables.addItem(record.subtable);
        return subtables.toArray(new CmapSubtable[0]);
    }

    /**
     * Only pairs (0,3), (1,0) and (3,1) receive the mapping. On a format 4 subtable the first
     * mapping for a code wins; the base setMapping ignores it.
     */
    public final void addFallbackMapping(int charCode, int code) {
        Dictionary.KeyCollection.Enumerator<String, List<CmapRecord>> keys = subtablesByKey.getKeys().iterator();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                List.Enumerator<CmapRecord> records = subtablesByKey.get_Item(key).iterator();
                try {
                    while (records.hasNext()) {
                        CmapRecord record = records.next();
                        if ((record.platformId & 0xffff) == 0 && (record.encodingId & 0xffff) == 3 ||
                            (record.platformId & 0xffff) == 1 && (record.encodingId & 0xffff) == 0 ||
                            (record.platformId & 0xffff) == 3 && (record.encodingId & 0xffff) == 1) {
                            record.subtable.setMapping(charCode, code);
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(records, IDisposable.class))
                        records.dispose();
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(keys, IDisposable.class))
                keys.dispose();
        }
    }

    @Override
    public void loadData(FontDataReader reader) {
        super.loadData(reader);
        // Parsing happens only when the table is unmodified.
        if (!isModified()) {
            long oldPos = 0;
            reader.seek(getOffset() & 0xffffffffL);
            reader.readUInt16();
            // After the skipped version word comes the number of directory entries, each 8 bytes:
            // platform, encoding, 32-bit offset.
            int tabCount = reader.readUInt16();
            for (int i = 0; i < (tabCount & 0xffff); i++) {
                CmapSubtable subtable = null;
                int pId = reader.readUInt16();
                int pES = reader.readUInt16();
                long offSet = reader.readUInt32();
                // Saves the position of the next directory entry, because reading the subtable
                // moves the reader.
                oldPos = reader.getPosition();
                // Subtable offsets are relative to the table start.
                reader.seek((getOffset() & 0xffffffffL) + (offSet & 0xffffffffL) & 0xffffffffL);
                int format = reader.readUInt16();
                // Formats above 6 carry a 16-bit reserved word after the format. It is consumed
                // here so that their read starts at the length field.
                if ((format & 0xffff) > 6) {
                    reader.readUInt16();
                }

                // Formats not listed leave subtable null, so their entries are skipped.
                switch (format) {
                    case 0:
                        subtable = new CmapFormat0(pId, pES, this);
                        break;
                    case 2:
                        subtable = new CmapFormat2(pId, pES, this);
                        break;
                    case 4:
                        subtable = new CmapFormat4(pId, pES, this);
                        break;
                    case 6:
                        subtable = new CmapFormat6(pId, pES, this);
                        break;
                    case 8:
                        subtable = new CmapFormat8(pId, pES, this);
                        break;
                    case 10:
                        subtable = new CmapFormat10(pId, pES, this);
                        break;
                    case 12:
                        subtable = new CmapFormat12(pId, pES, this);
                        break;
                }

                if (subtable != null) {
                    subtable.read(reader);
                    // The format number is stored in the record's languageId slot.
                    CmapRecord rec = new CmapRecord(pId, pES, format & 0xffff, this);
                    rec.subtable = subtable;
                    String key = formatKey(pId, pES);
                    if (!subtablesByKey.containsKey(key))
                        subtablesByKey.set_Item(key, new List<CmapRecord>());
                    subtablesByKey.get_Item(key).addItem(rec);
                }
                // Returns to the next directory entry whether or not the subtable was kept.
                reader.seek(oldPos);
            }
        }
    }
}
