/*
 * Holds the segments laid out for one line layout and takes its start and end offsets from that
 * layout. appendSegment drops the last segment if it is finished and adds a new one sized to the
 * layout's content width. isComplete scans the segments until it finds one unfinished.
 */
package com.aspose.slides.internal.layout4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css4.StyleProvider;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class SegmentList extends Block
{
	private List<Segment> segments;
	private boolean complete;
	private LineLayout layout;

	public SegmentList(LineLayout layout)
	{
		this.segments = new List<Segment>();
		this.complete = true;
		this.layout = layout;
		this.setFlag(BlockFlag.FLOW, true);
	}

	@Override
	public void applyStyle(StyleProvider context)
	{
		List.Enumerator<Segment> enumerator = this.getSegments().iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().applyStyle(context);
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	public final List<Segment> getSegments()
	{
		return this.segments;
	}

	public final Segment appendSegment(boolean spannedToNext)
	{
		int startOffset = 1;
		Segment current = null;

		if (this.segments.size() > 0 && getLastSegment().isComplete())
			this.segments.removeAt(this.segments.size() - 1);

		Block margins = layout.getMargins();
		// Content width is the layout width less both margin indents, e.g. 500 minus 20 and 30
		// gives 450.
		int contentWidth = layout.getWidth() - margins.getLeftIndent() - margins.getRightIndent();

		int startOffset1 = spannedToNext ? startOffset : this.getStartOffset();
		current = new Segment(startOffset1, this.getEndOffset(), contentWidth);

		this.segments.addItem(current);
		return getLastSegment();
	}

	public final void setSegments(List<Segment> value)
	{
		this.segments = new List<Segment>(value);
	}

	public final Segment getLastSegment()
	{
			  // Needs at least one segment; appendSegment always adds one before calling it.
			  return this.segments.get_Item(this.segments.size() - 1);
	}

	public final boolean isComplete()
	{
		// Once a segment is found unfinished, complete becomes false and no method here sets it
		// back, so later calls return false without scanning.
		if (this.complete && this.segments != null)
		{
			List.Enumerator<Segment> enumerator = this.segments.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					if (enumerator.next().isComplete()) continue;
					this.complete = false;
					break;
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}

		return this.complete;
	}

	public final int getStartOffset()
	{
		return layout.getStartOffset();
	}

	public final int getEndOffset()
	{
		return layout.getEndOffset();
	}
}
