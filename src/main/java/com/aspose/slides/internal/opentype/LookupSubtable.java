/*
 * Reads a contextual lookup subtable: four coverage or class table offsets, then a counted list of
 * rule-set offsets, all relative to the subtable start. readContents fills the protected fields
 * and ruleSets, which the getters and getRuleSet then expose.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;

/** 
 Lookup subtable with coverage tables and contextual rule sets. 
*/
public class LookupSubtable extends LookupSubtable2
{
	/**
	 * Despite the names, classDef holds the CoverageTable from the first offset and coverage holds
	 * the ClassDefTable from the third.
	 */
	protected CoverageTable classDef;
	protected ClassDefTable coverage;
	protected ClassDefTable backtrackCoverage = null;
	protected ClassDefTable lookaheadCoverage = null;

	/** 
	 Rule sets read from the subtable; an entry is null where its offset is zero. 
	*/
	protected List<ContextualRuleSet> ruleSets = new List<ContextualRuleSet>();

	public LookupSubtable(long coverageOffset, int actionfount)
	{
		super(coverageOffset, actionfount);
	}

	/** 
	 Rule set at given index. 
	*/
	public final ContextualRuleSet getRuleSet(int index)
	{
		return ruleSets.get_Item(index);
	}

	@Override
	public void readContents(FontDataReader reader)
	{
		long pos = reader.getPosition();
		long start = offset;
		// Repositions to two bytes past the subtable start when the reader is elsewhere; reading
		// continues from there.
		if (pos != (((start & 0xFFFFFFFFL) + 2L) & 0xFFFFFFFFL))
		{
			reader.seek(((start & 0xFFFFFFFFL) + 2L) & 0xFFFFFFFFL);
		}
		int coverage = reader.readUInt16() & 0xFFFF;
		int backtrackCoverage = reader.readUInt16() & 0xFFFF;
		int ruleCoverage = reader.readUInt16() & 0xFFFF;
		int lookAheadCoverage = reader.readUInt16() & 0xFFFF;
		List<Integer> ruleSetOffsets = FontTable2.readUInt16List(reader);
		classDef = FontTable2.readTable(new CoverageTable(offset & 0xFFFFFFFFL, coverage), reader);
		// Backtrack and lookahead tables are read only for non-zero offsets and otherwise stay
		// null, while the first and third tables are read unconditionally.
		if (backtrackCoverage != 0)
		{
			this.backtrackCoverage = FontTable2.readTable(new ClassDefTable(offset & 0xFFFFFFFFL, backtrackCoverage), reader);
		}
		this.coverage = FontTable2.readTable(new ClassDefTable(offset & 0xFFFFFFFFL, ruleCoverage), reader);
		if (lookAheadCoverage != 0)
		{
			this.lookaheadCoverage = FontTable2.readTable(new ClassDefTable(offset & 0xFFFFFFFFL, lookAheadCoverage), reader);
		}
		for (int i = 0; i < ruleSetOffsets.size(); i++)
		{
			int ch = ruleSetOffsets.get_Item(i).intValue() & 0xFFFF;
			// A zero offset adds null rather than being skipped, so position i in ruleSets still
			// matches rule-set offset i and getRuleSet(i) may return null; a non-zero offset such
			// as 0x20 on a subtable at 0x100 reads the set at 0x120.
			if (ch == 0)
			{
				ruleSets.addItem(null);
			}
			else
			{
				ruleSets.addItem(FontTable2.readTable(new ContextualRuleSet((offset & 0xFFFFFFFFL) + ch & 0xFFFFFFFFL), reader));
			}
		}
	}

	public final ClassDefTable getBacktrackCoverage()
	{
		return backtrackCoverage;
	}
	public final CoverageTable getClassDef()
	{
		return classDef;
	}
	public final ClassDefTable getCoverage()
	{
		return coverage;
	}
	public final ClassDefTable getLookaheadCoverage()
	{
		return lookaheadCoverage;
	}
}
