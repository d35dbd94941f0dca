/*
 * Builds a glyph-to-class lookup from a font's class definition table. The constructor installs
 * two loaders, and the base class picks one by the format number it reads. Each loader adds one
 * entry per covered glyph, with the glyph's class as the stored value. getClassValue reads that
 * map afterwards, so readContents must run first or every glyph reports class 0.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

public class ClassDefTable extends GlyphIndexTable
{
    public ClassDefTable(long offset, long length)
    {
        super(offset, length, "ClassDef");
        setFormat1Loader(new Format1Loader()
        {
            @Override
            public void load(FontDataReader reader)
            {
                loadFormat1(reader);
            }
			
			@Override
			public String getDelegateId() {
				return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFClassDefTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
			}
        });
        setFormat2Loader(new Format2Loader()
        {
            @Override
            public void load(FontDataReader reader)
            {
                loadFormat2(reader);
            }
			
			@Override
			public String getDelegateId() {
				return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFClassDefTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
			}
        });
    }

    public final int getClassValue(Key id)
    {
        // A glyph with no entry gets -1 from the lookup and is reported as class 0.
        if (getGlyphIndex(id) == -1)
        {
            return 0;
        }
        else
        {
            return getGlyphIndex(id);
        }
    }

    private void loadFormat1(FontDataReader reader)
    {
        // Start Glyph ID
        int startGlyphID = reader.readUInt16();
        // Glyph Count
        int count = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < count; i++)
        {
            // Class Value Array
            int value = reader.readUInt16() & 0xFFFF;
            // The ID is kept to 16 bits, so a run that passes 65535 wraps: start 65535 with i = 1
            // gives glyph 0.
            addGlyphIndex(new Defaults((startGlyphID & 0xFFFF) + i & 0xFFFF & 0xFFFF), value);
        }
    }

    private void loadFormat2(FontDataReader reader)
    {
        // Class Range Count
        int count = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < count; i++)
        {
            // Start Glyph ID
            int start = reader.readUInt16() & 0xFFFF;
            // End Glyph ID
            int end = reader.readUInt16() & 0xFFFF;
            // Class Value
            int value = reader.readUInt16() & 0xFFFF;
            // Ranges are inclusive: start 5 and end 7 add glyphs 5, 6 and 7, and an end below the
            // start adds nothing.
            for (int id = start; id < end + 1; ++id)
            {
                addGlyphIndex(new Defaults(id), value);
            }
        }
    }
}
