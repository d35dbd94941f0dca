/*
 * Base for rule tables that load from an offset relative to a parent table. It also checks that
 * sequence lookup records point inside the input glyph sequence.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

/**
 Base class for rule tables; provides validation of sequence lookup indices.
 */
public abstract class RuleTable extends FontTable2
{
    public RuleTable()
    {
        // The offset starts at zero and is set by load.
        super(0L);
    }

    public static void checkSequenceIndices(List<GlyphRange> sequences, int inputGlyphCount)
    {
        List.Enumerator<GlyphRange> __enumerator = sequences.iterator();
        try
        {
            while (__enumerator.hasNext())
            {
                GlyphRange seqLookup = __enumerator.next();
                // Each index is read as unsigned 16 bits and must be below inputGlyphCount. With 3
                // input glyphs, indices 0..2 pass and 3 throws; with 0 input glyphs every index
                // throws.
                if ((seqLookup.getSequenceIndex() & 0xFFFF) > inputGlyphCount - 1)
                {
                    throw new FontFormatException(StringHelper.concat("Incorrect sequence index in rule table", " exceeds input glyph count"));
                }
            }

        }
        finally
        {
            if (Operators.is(__enumerator, IDisposable.class))
            { __enumerator.dispose(); }
        }

    }

    /**
     Reads table contents from given font data
     */

    public final void load(long parentOffset, long tableOffset, FontDataReader reader)
    {
        // A zero offset is rejected rather than reading the parent's own bytes as this table.
        if (tableOffset == 0)
        {
            throw new FontFormatException("Trying to load table with zero offset");
        }

        // The absolute offset is the parent plus the table offset, wrapped to 32 bits, and it is
        // set before readContents so the subclass can seek to it.
        offset = (parentOffset + tableOffset) & 0xffffffffL;
        readContents(reader);
    }
}
