package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Array;

/**
 A generic rule set holding rule tables of one type.
 */
public class RuleSet<RuleTableType extends RuleTable> extends FontTable2
{
    private List<RuleTableType> rules = new List<RuleTableType>();
    private Class<RuleTableType> tableClass;

    public RuleSet(Class<RuleTableType> tClass,long baseOffset, long offset)
    {
        super(baseOffset, offset);
        tableClass = tClass;
    }

    /**
     Reads a list of rule sets using the offsets read from the reader.
     */
    public static <TRuleTable extends RuleTable> List<RuleSet<TRuleTable>> readRuleSets(Class<TRuleTable> tRuleTableClass, long offset, FontDataReader reader, boolean forceCreate)
    {
        List<RuleSet<TRuleTable>> ruleSets = new List<RuleSet<TRuleTable>>();
        List<Integer> ruleOffsets = FontTable2.readUInt16List(reader);
        for (int i = 0; i < ruleOffsets.size(); i++)
        {
            RuleSet<TRuleTable> ruleSet;
            int cutOffset = ruleOffsets.get_Item(i) & 0xFFFF;
            // With forceCreate, a zero offset adds a null entry instead of a rule set.
            if (forceCreate)
            {
                if (cutOffset != 0)
                {
                    ruleSet = new RuleSet<TRuleTable>(tRuleTableClass, offset, cutOffset);
                    ruleSet = FontTable2.readTable(ruleSet, reader);
                }
                else
                {
                    ruleSet = null;
                }
            }
            else
            {
                ruleSet = new RuleSet<TRuleTable>(tRuleTableClass, offset, cutOffset);
                ruleSet = FontTable2.readTable(ruleSet, reader);
            }
            ruleSets.addItem(ruleSet);
        }

        return ruleSets;
    }

    /**
     Auxiliary method used to create an array of rule tables of the same type as this rule set.
     */
    private RuleTableType[] createRuleArray()
    {
        // The array's element type is tableClass, and its size equals the rule count, so toArray
        // fills it exactly.
        return (RuleTableType[]) Array.unboxing(Array.createInstance(Operators.typeOf(tableClass), rules.size()));
    }

    private RuleTableType createRuleTable()
    {
        try
        {
            // The rule table type needs a public no-argument constructor. Any failure is rethrown
            // as RuntimeException.
            return tableClass.getConstructor().newInstance();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void readContents(FontDataReader fontData)
    {
        // Seek first, because readUInt16List reads at the current position. Each rule offset is
        // relative to this set's offset.
        fontData.seek(offset & 0xffffffffL);
        List<Integer> ruleOffsets = FontTable2.readUInt16List(fontData);
        for (int i = 0; i < ruleOffsets.size(); i++)
        {
            RuleTableType ruleTable = createRuleTable();
            // load throws for a zero offset, so any zero entry here fails the whole read.
            ruleTable.load(offset & 0xffffffffL, ruleOffsets.get_Item(i) & 0xFFFF, fontData);
            rules.addItem(ruleTable);
        }
    }

    public final RuleTableType[] getRuleTables()
    {
        return rules.toArray(createRuleArray());
    }
}
