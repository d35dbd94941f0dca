/*
 * A TextRun with no extra state; copy goes through TextRun's copy constructor, and cloneT returns
 * that copy.
 */
package com.aspose.slides.internal.geometry2;

public final class PlainTextRun extends TextRun
{
    public PlainTextRun()
    {
    }

    private PlainTextRun(PlainTextRun run) { super(run); }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    @Override
    public TextRun copy() { return new PlainTextRun(this); }
}
