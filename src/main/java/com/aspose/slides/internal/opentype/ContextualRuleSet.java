/*
 * Reads a list of 16-bit rule offsets at this set's position and reads a ContextualRule at each,
 * in list order; getRules returns them as an array.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;

public class ContextualRuleSet extends FontTable2
{
    private List<ContextualRule> rules = new List<ContextualRule>();

    public ContextualRuleSet(long offset)
    {
        super(offset);
    }

    @Override
    public void readContents(FontDataReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        List<Integer> offsets = readUInt16List(reader);
        for (int i = 0; i < offsets.size(); i++)
        {
            // Offsets are relative to the set itself: a set at 200 with offset 12 reads its rule
            // at 212.
            rules.addItem(readTable(new ContextualRule((offset & 0xFFFFFFFFL) + (offsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL), reader));
        }
    }

    public final ContextualRule[] getRules()
    {
        return rules.toArray(new ContextualRule[0]);
    }
}
