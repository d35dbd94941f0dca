package com.aspose.slides.internal.geometry2;

/**
 * A text run without text; only its style is kept. Copying relies on the base copy constructor.
 */
public final class EmptyTextRun extends TextRun
{
    public EmptyTextRun()
    {
    }

    private EmptyTextRun(EmptyTextRun run) { super(run); }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    @Override
    public TextRun copy() { return new EmptyTextRun(this); }
}
