/*
 * Maps covered glyph IDs to their coverage index, filled by one of two loaders that the base class
 * chooses from the format number. getIndex, containsGlyph and getCount then query the same sorted
 * map, so they reflect only what readContents loaded.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

public class CoverageTable extends GlyphIndexTable {
    public CoverageTable(long offset, long length) {
        super(offset, length, "Coverage");
        // Both constructors install the loaders; without them readContents would read the format
        // and load nothing.
        this.initLoaders();
    }

    public CoverageTable(long offset) {
        super(offset, "Coverage");
        this.initLoaders();
    }

    private void loadFormat1(FontDataReader reader) {
        int count = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int id = reader.readUInt16();
            // In format 1 a glyph's coverage index is its position in the list, starting at 0.
            addGlyphIndex(new Defaults(id & 0xFFFF), i);
        }
    }

    private void loadFormat2(FontDataReader reader) {
        // Range Count
        int count = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < count; i++) {
            // Start Glyph
            int start = reader.readUInt16() & 0xFFFF;
            // End Glyph
            int end = reader.readUInt16() & 0xFFFF;
            // Coverage index of the start glyph
            int value = reader.readUInt16() & 0xFFFF;
            for (int id = start; id < end + 1; ++id) {
                // Indices run on from the range's start index: start 10, end 12 and start index 5
                // give 10 to 5, 11 to 6 and 12 to 7.
                addGlyphIndex(new Defaults(id), value + id - start);
            }
        }
    }

    private void initLoaders() {
        setFormat1Loader(new Format1Loader() {
            @Override
            public void load(FontDataReader reader) {
                loadFormat1(reader);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFCoverageTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }
        });
        setFormat2Loader(new Format2Loader() {
            @Override
            public void load(FontDataReader reader) {
                loadFormat2(reader);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFCoverageTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }
        });
    }

    /**
     * Returns -1 for a glyph that is not covered.
     */
    public final int getIndex(Key id) {
        return getGlyphIndex(id);
    }

    public final boolean containsGlyph(Key id) {
        return glyphIndexes.containsKey(id);
    }

    public final int getCount() {
        return glyphIndexes.size();
    }
}
