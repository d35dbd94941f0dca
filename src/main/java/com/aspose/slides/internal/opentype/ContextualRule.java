/*
 * Reads one chained context rule: the backtrack, input and lookahead glyph lists, then pairs of
 * sequence index and lookup index. Once every pair is read, the pairs are checked against the
 * input length.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;

public class ContextualRule extends FontTable2
{
    private List<Integer> inputList = new List<Integer>();
    private List<Integer> backtrackList;
    private List<Integer> lookaheadList;
    private List<GlyphRange> records = new List<GlyphRange>();

    public ContextualRule(long offset)
    {
        super(offset);
    }

    public final GlyphRange getRecord(int index)
    {
        return records.get_Item(index);
    }

    @Override
    public void readContents(FontDataReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        backtrackList = readUInt16List(reader);

        int inputCount = reader.readUInt16();
        inputCount = inputCount & 0xFFFF;
        // The stored count includes the first input glyph, which is not in the data, so only count
        // - 1 values follow. getInputCount adds it back, so a count of 3 stores two values and
        // reports 3.
        for (int i = 0; i < inputCount - 1; i++)
        {
            inputList.addItem(reader.readUInt16());
        }

        lookaheadList = readUInt16List(reader);
        int recordCount = reader.readUInt16();
        recordCount = recordCount & 0xFFFF;
        for (int i = 0; i < recordCount; i++)
        {
            // sequence index
            int index = reader.readUInt16();
            // lookup list index
            int idx = reader.readUInt16();
            records.addItem(new GlyphRange(index, idx));
        }

        // Passes the input length including the unstored first glyph, since getInputCount adds it
        // back.
        RuleTable.checkSequenceIndices(records, getInputCount());
    }

    public final int getInputCount()
    {
        return inputList.size() + 1;
    }

    public final int[] getBacktrackArray()
    {
        return ArrayConverter.toIntArray(backtrackList);
    }

    public final int[] getInputArray()
    {
        return ArrayConverter.toIntArray(inputList);
    }

    public final int[] getLookaheadArray()
    {
        return ArrayConverter.toIntArray(lookaheadList);
    }
}
