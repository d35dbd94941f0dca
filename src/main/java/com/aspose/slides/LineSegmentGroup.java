/*
 * Holds a fixed slice of a laid-out line: its fragments, last fragment, start and end offsets, and
 * the parent LineLayout whose cursors bound the text. getText walks a copy of the parent's start
 * cursor toward the parent's end cursor. It collects characters only while the cursor stays in the
 * fragment it began on.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;

public class LineSegmentGroup 
{
    private final LineLayout parent;
	private final List<Fragment> segments;
	private final Fragment lastSegment;
	private final float startOffset;
	private final float endOffset;
	
	LineSegmentGroup(LineLayout parent, List<Fragment> segments, Fragment lastSegment, float startOffset, float endOffset) {
        this.parent = parent;
        this.segments = segments;
		this.lastSegment = lastSegment;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}
	
	final List<Fragment> getSegments() {
		return this.segments;
	}

    final LineLayout getParent() {
        return this.parent;
    }

	/**
	 * Returns the parent's end list, which getText uses as the stop bound.
	 */
	final TextCursor getStartIterator() {
        return getParent().getEndList();
    }

	/**
	 * Returns the parent's start list, which getText copies as the walk's starting point.
	 */
	final TextCursor getEndIterator() {
        return getParent().getStartList();
	}
	
	final String getText() {
		TextBuilder sb = new TextBuilder();
		TextCursor iter = getEndIterator().copy();
		Fragment currentPortion = iter.currentPortion();

		// The walk stops at the end cursor or at the first character of another fragment, so text
		// spanning two fragments yields only the first fragment's characters.
		while(TextCursor.differs(iter, getStartIterator()) && currentPortion == iter.currentPortion()) {
			sb.appendChar(iter.currentChar());
			iter.advance();
		}

		return sb.toString();
	}

    final float getEndOffset() { return this.endOffset; }

    final float getStartOffset() {
        return this.startOffset;
    }
}
