package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

public final  class LineLayout
{
    private final TextCursor startList = new TextCursor();

    public final TextCursor getStartList()
    {
        return startList;
    }
    private final TextCursor endList = new TextCursor();

    public final TextCursor getEndList()
    {
        return endList;
    }
    private float span = 0;

    public final float getSpan()
    {
        return span;
    }
    public final void setSpan(float value)
    {
        span = value;
    }
    private float startOffset = 0;

    public final float getStartOffset()
    {
        return startOffset;
    }
    public final void setStartOffset(float value)
    {
        startOffset = value;
    }
    private float spanCache = 0;

    public final float getSpanCache()
    {
        return spanCache;
    }
    private float startOffsetCache = 0;

    public final float getStartOffsetCache()
    {
        return startOffsetCache;
    }
    private float endOffset = 0;

    public final float getEndOffset()
    {
        return endOffset;
    }
    private final TextLanguageData owner;

    public final TextLanguageData getOwner()
    {
        return owner;
    }

    public final List<Fragment> getSegments()
    {
        if (TextCursor.isSamePosition(getStartList(), getEndList()))
        {
            List<Fragment> list = new List<Fragment>();
            list.addItem(getStartList().currentPortion());
            return list;
        }
        List<Fragment> l = new List<Fragment>();
        TextCursor e = getStartList().copy();
        while (TextCursor.isBefore(e, getEndList()))
        {
            if (!l.containsItem(e.currentPortion()))
            {
                l.addItem(e.currentPortion());
            }
            e.advance();
        }
        // a vertical tab at the end position is kept as a segment of its own
        if (StringExtensions.equals("\u000b", getEndList().currentPortion().getText()))
        {
            l.addItem(e.currentPortion());
        }
        return l;
    }
    private final BoundsValue metrics;

    public final BoundsValue getMetrics()
    {
        return metrics;
    }
    private float position;

    public final float getPosition()
    {
        return position;
    }
    public final void setPosition(float value)
    {
        position = value;
    }
    private float limit;

    public final float getLimit()
    {
        return limit;
    }
    private final float width;

    public final float getWidth()
    {
        return width;
    }
    private final float height;

    public final float getHeight()
    {
        return height;
    }
    private final float length;

    public final float getLength()
    {
        return length;
    }
    private final float ratio;

    public final float getRatio()
    {
        return ratio;
    }
    private final OffsetPoint2[] glyphs;

    public final OffsetPoint2[] getGlyphs()
    {
        return glyphs;
    }
    private final boolean vertical;

    public final boolean isVertical()
    {
        return vertical;
    }

    public LineLayout(TextLanguageData owner, TextCursor startList, TextCursor endList, float position, float limit, float width, float height, float length, float start, float end, OffsetPoint2[] glyphs, boolean vertical)
    {
        this.owner = owner;
        metrics = owner.getTextRuns();
        startList.copyInto(this.getStartList());
        endList.copyInto(this.getEndList());
        this.position = position;
        this.limit = limit;
        this.width = width;
        this.height = height;
        this.length = length;
        this.span = length - start;
        this.ratio = length == 0 ? 0 : this.span / length;
        this.startOffset = start;
        this.glyphs = glyphs;
        this.vertical = vertical;

        this.spanCache = this.span;
        this.startOffsetCache = this.startOffset;
        this.endOffset = end;
    }

    public final float getRemainder()
    {
        return limit - span;
    }

    public final void setLimit(float value)
    {
        limit = value;
    }

    public final float getTotalOffset()
    {
        return limit + startOffset;
    }
}
