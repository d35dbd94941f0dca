/*
 * Lays text lines and an optional lead run side by side along x, using a running cursor that
 * starts at y plus x and advances by each element's bounds advance. appendLine lays out a line,
 * places it at the cursor, recomputes the maxima and realigns. setLeadRun places the lead run
 * first and then re-places every line after it. alignBlock sets each element's y to maxLineWidth,
 * which computeMaxima fills from the tallest line bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.runtime.TypeHelper;

public class TextBlock extends PathsSource
{
    private LeadRun firstRun;

    private final double x;

    private final double y;

    private final double margin;

    /**
     * Holds the largest line bounds height and also serves as the shared y position set by
     * alignBlock.
     */
    private double maxLineWidth;

    /**
     * Holds the largest font size among the lines.
     */
    private double maxLineHeight;

    private double cursor;

    public TextBlock(double x, double y, double margin)
    {
        this.x = x;
        this.y = y;
        this.margin = margin;
        maxLineWidth = 0.0;
        maxLineHeight = 0.0;
        // The cursor origin is y plus x; positionLines and setFirstRun reset it to that same sum.
        cursor = y + x;
    }

    private void computeMaxima()
    {
        maxLineWidth = 0.0;
        maxLineHeight = 0.0;
        for (PositionedElement item : getElements())
        {
            // Every element must be a TextLine, since any other type fails this cast.
            TextLine ctLine = (TextLine)item;
            if (ctLine.getBounds().getHeight() > maxLineWidth)
            {
                maxLineWidth = ctLine.getBounds().getHeight();
            }
            if (ctLine.getTextRun().getFontSize() > maxLineHeight)
            {
                maxLineHeight = ctLine.getTextRun().getFontSize();
            }
        }

    }

    private void positionLines()
    {
        PositionedElement[] items = getElements();
        // Without a lead run the lines keep their positions and cursor is not reset.
        if (firstRun != null)
        {
            cursor = y + x;
            for (PositionedElement item : items)
            {
                item.setPosition(new Point2(cursor, item.getPosition().getY()));
                ShapeOptions inf = item.getBounds();
                cursor += inf.getAdvance();
            }
        }
    }

    private void alignBlock()
    {
        PositionedElement.getDefaultValue();
        for (PositionedElement item : getElements())
        {
            item.setPosition(new Point2(item.getPosition().getX(), maxLineWidth));
        }
        if (firstRun != null)
        {
            firstRun.setPosition(new Point2(firstRun.getPosition().getX(), maxLineWidth));
        }
    }

    private void setFirstRun(LeadRun run)
    {

        PositionedElement[] items = getElements();

        firstRun = run;

        if (run == null)
        {
            return;
        }

        cursor = y + x;
        firstRun.setPosition(new Point2(cursor, firstRun.getPosition().getY()));
        // After a LineBreakRun the cursor restarts at y, so the lines begin at y rather than after
        // the run's advance.
        cursor = TypeHelper.isInstanceOf(firstRun, LineBreakRun.class) ? y : cursor + this.firstRun.getBounds().getAdvance();
        for (PositionedElement item : items)
        {
            item.setPosition(new Point2(cursor, item.getPosition().getY()));
            ShapeOptions inf2 = item.getBounds();
            cursor += inf2.getAdvance();
        }

        alignBlock();
    }

    public final LeadRun getFirstRun()
    {
        return firstRun;
    }

    public final void setLeadRun(LeadRun first)
    {
        positionLines();
        setFirstRun(first);
    }

    public final void appendLine(TextLine line)
    {
        line.layoutChars();
        layoutItem(line);
        // The line is placed at the current cursor, so appended lines follow each other in call
        // order.
        line.setPosition(new Point2(cursor, line.getPosition().getY()));
        cursor += line.getBounds().getAdvance();
        computeMaxima();
        alignBlock();
    }

    @Override
    public ShapeOptions getBounds()
    {
        // cursor already includes y plus x, so they are added twice. For example, with x 10, y 5,
        // margin 2 and one line of advance 100, cursor is 115 and the width is 132.
        double bboxWidth = y + x + cursor + margin;
        return new ShapeOptions(bboxWidth, maxLineWidth);
    }
}
