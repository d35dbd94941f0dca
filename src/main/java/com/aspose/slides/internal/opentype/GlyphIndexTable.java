/*
 * Holds the shared machinery for coverage and class definition tables: a map from glyph ID keys to
 * integers, sorted by numeric glyph ID, plus two pluggable loaders. readContents seeks to the
 * table, reads the 16-bit format number and hands the reader, now just past it, to the loader for
 * format 1 or 2. Subclasses supply those loaders, fill the map through addGlyphIndex and read it
 * through getGlyphIndex. Any other format stops the read with a FontFormatException.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

public abstract class GlyphIndexTable extends FontTable2 {
    protected SortedDictionary<Key, Integer> glyphIndexes;
    protected int format;
    protected String tableName;
    private Format1Loader format1Loader;
    private Format2Loader format2Loader;
    private boolean strict;

    public GlyphIndexTable(long offset, long length, String tableName) {
        super(offset, length);
        this.initialize(tableName);
    }

    public GlyphIndexTable(long offset, String tableName) {
        super(offset);
        this.initialize(tableName);
    }

    private void initialize(String tableName) {
        this.tableName = tableName;
        // The comparator orders keys by glyph value, so a lookup matches any key with the same ID
        // and entries stay in ascending glyph order.
        this.glyphIndexes = new SortedDictionary<Key, Integer>(new GlyphIdComparator(tableName));
        setStrict(false);
    }

    /**
     * A missing glyph gives -1 instead of an exception, and callers use -1 as the not-found
     * marker.
     */
    protected final int getGlyphIndex(Key id) {
        int index;
        try {
            index = this.glyphIndexes.get_Item(id);
        } catch (KeyNotFoundException e) {
            return -1;
        }

        return index;
    }

    protected final void addGlyphIndex(Key id, int index) {
        try {
            glyphIndexes.addItem(id, index);
        } catch (ArgumentException ex) {
            if (!isStrict())
            {
                throw new DuplicateGlyphException(id, tableName, ex);
            }
        }
    }

    public final void setFormat2Loader(Format2Loader value) {
        format2Loader = value;
    }

    public final void setFormat1Loader(Format1Loader value) {
        format1Loader = value;
    }

    @Override
    public void readContents(FontDataReader reader) {
        reader.seek(offset & 0xFFFFFFFFL);
        format = reader.readUInt16() & 0xFFFF;
        if (format == 1) {
            // A null loader leaves the map empty without error.
            if (getFormat1Loader() != null) {
                getFormat1Loader().load(reader);
            }
        } else if (format == 2) {
            if (getFormat2Loader() != null) {
                getFormat2Loader().load(reader);
            }
        } else {
            throw new FontFormatException(StringUtil.format("Incorrect format number({0}) for table of type {1}", format, tableName));
        }
    }

    public final void setStrict(boolean value) {
        strict = value;
    }

    public final Format1Loader getFormat1Loader() {
        return format1Loader;
    }

    public final boolean isStrict() {
        return strict;
    }

    public final Format2Loader getFormat2Loader() {
        return format2Loader;
    }

    /**
     * Loaders are called by readContents with the reader positioned right after the format field.
     */
    public abstract static class Format2Loader extends Delegate {
        public abstract void load(FontDataReader reader);
    }

    public abstract static class Format1Loader extends Delegate {
        public abstract void load(FontDataReader reader);
    }

    // Used for correct comparing of Glyph ID
    public static class GlyphIdComparator implements Comparator {
        private String tableName;

        public GlyphIdComparator(String tableName) {
            this.tableName = tableName;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return this.compareGlyphIds((Key) o1, (Key) o2);
        }

        public final int compareGlyphIds(Key x, Key y) {
            // Both keys must be Defaults instances; any other Key type is rejected with an
            // ArgumentException naming the table.
            Defaults first = TypeHelper.tryCast(x, Defaults.class);
            Defaults second = TypeHelper.tryCast(y, Defaults.class);
            if (first == null || second == null) {
                throw new ArgumentException(StringUtil.format("Incorrect GlyphID instance in {0} list!", tableName));
            }

            // Compares the wrapped glyph values as ints, so glyph 2 sorts before glyph 10.
            return Int32Helper.compare(first.getValue(), second.getValue());
        }
    }
}
