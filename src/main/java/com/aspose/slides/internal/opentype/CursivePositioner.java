package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

/** 
 Attaches a glyph to the previous glyph of the run using anchors of the subtable. 
*/
public class CursivePositioner implements GlyphMatcher
{
	private CursiveSubtable subtable;

	private LookupBase context;

	CursivePositioner(CursiveSubtable subtable, LookupBase context)
	{
		this.subtable = subtable;
		this.context = context;
	}

	/** 
	 Applies lookup on given entry index. 
	 @param run - input glyph run.
	 @param glyphIndex - index of glyph to attach.
	 @param anchorIndex - index of anchor on which glyph should be attached.
	 @param position - index of glyph inside run.
	 @param prevIndex - index of previous glyph inside run.
	 @return True, if glyph can be attached.
	*/
	private boolean applyAttachment(GlyphRun run, int glyphIndex, int anchorIndex, int[] position, int prevIndex)
	{
		SubtableItem item = subtable.getEntries().getEntry(glyphIndex);
		int[] tempRef_X = {0};
		int[] tempRef_Y = {0};
		DeviceDeltaReader.resolveAnchor(item.getAnchor(), run, tempRef_X, tempRef_Y);
		int baseX = tempRef_X[0];
		int baseY = tempRef_Y[0];

		AnchorTable markAnchor = subtable.getAnchors().getAnchor(anchorIndex);
		int[] tempRef_X2 = {0};
		int[] tempRef_Y2 = {0};
		DeviceDeltaReader.resolveAnchor(markAnchor.getAnchorFor(item.getMarkClass()), run, tempRef_X2, tempRef_Y2);
		int markX = tempRef_X2[0];
		int markY = tempRef_Y2[0];

		// Horizontal placement is the mark anchor minus the entry anchor, minus the class value of
		// the previous glyph. For example, 300 - 100 - 0 gives 200.
		run.getGlyph(position[0]).getValueRecord().setXPlacement(markX - baseX - TypeHelper.toInt32(run.getGlyphMap().getClassDef().getClassValue(run.getGlyph(prevIndex).getGlyphId()), 14));
		run.getGlyph(position[0]).getValueRecord().setYPlacement(markY - baseY);
		// Advance X and advance Y are zeroed, so only the offsets above move the glyph.
		run.getGlyph(position[0]).getValueRecord().setXAdvance(0);
		run.getGlyph(position[0]).getValueRecord().setYAdvance(0);
		// On success the position always moves past the attached glyph.
		position[0]++;
		return true;
	}


	/** 
	 Checks if the glyph at given position can be attached to the previous glyph of the run, and attaches it.
	 
	 @param run - run which is processed.
	 @param position - index of glyph inside run.
	 @return True if the glyph was attached.
	*/
	@Override
	public final boolean match(GlyphRun run, int[] position)
	{
		int index = subtable.getCoverage().getIndex(run.getGlyph(position[0]).getGlyphId());
		if (index == -1)
		{
			return false;
		}
		// The first glyph of a run has nothing to attach to.
		int prevIndex = position[0] - 1;
		if (prevIndex < 0)
		{
			return false;
		}

		// The previous glyph must be in the exit coverage, and its index selects the anchor.
		int anchorIndex = subtable.getExitCoverage().getIndex(run.getGlyph(prevIndex).getGlyphId());
		if (anchorIndex == -1)
		{
			return false;
		}
		return applyAttachment(run, index, anchorIndex, position, prevIndex);
	}
}
