/*
 * A paragraph holding text runs, a line format and a frame style. addRun and both setters store
 * copy() results rather than the arguments, and copy builds a new paragraph that copies all three
 * again.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class TextParagraph implements IGenericCloneable
{
    private PathStyle frameRef;
    private final List<TextRun> runs = new List<TextRun>();

    private ShapeProperties lineFormat;

    public TextParagraph()
    {
        // A public instance starts with an empty ShapeProperties, while the private copy
        // constructor leaves it null until setLineFormat runs.
        lineFormat = new ShapeProperties();
    }

    private TextParagraph(TextParagraph parag)
    {
        // lineFormat is still null here, so a non-null source format is copied, and a null one
        // meets the identity check and stays null.
        setLineFormat(parag.lineFormat);
        setFrame(parag.frameRef);
        for (TextRun item : parag.runs)
        {
            runs.addItem(item.copy());
        }
    }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    public ShapeProperties getLineFormat()
    {
        return lineFormat;
    }

    public void setLineFormat(ShapeProperties b)
    {
        // Passing the instance already held does nothing; anything else is replaced by its copy,
        // or by null.
        if (b == lineFormat)
        {
            return;
        }

        this.lineFormat = b != null ? b.copy() : null;
    }

    public void addRun(TextRun run)
    {
        if (run == null)
        {
            throw new ArgumentNullException("textRun");
        }

        // The list holds run.copy(), not the argument itself.
        runs.addItem(run.copy());
    }

    public void setFrame(PathStyle b)
    {
        if (b == frameRef)
        {
            return;
        }

        frameRef = b != null ? b.copy() : null;
    }

    public TextParagraph copy()
    {
        return new TextParagraph(this);
    }

    /**
     * Gets the text runs within this paragraph.
     * 
     * @return An array of TextRun objects contained in this paragraph.
     */
    public TextRun[] getRuns()
    {
        // Returns an array of the stored runs in insertion order.
        return runs.toArray(new TextRun[0]);
    }
}
