/*
 * Builds a layout box for a context id in two passes, using the name table from getBorderEnd as
 * shared state. On the first build for an id it registers a placeholder sized from the sample text
 * MMM and marks the layout incomplete. Once an entry exists under that id, it lays out that
 * entry's text in a TextBox and marks the layout complete.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.boxes.Box;
import com.aspose.slides.internal.boxes.PlaceholderBox;
import com.aspose.slides.internal.boxes.TextBox;
import com.aspose.slides.internal.dom.Context;
import com.aspose.slides.internal.engine.LayoutCursor;
import com.aspose.slides.internal.engine.LayoutRequest;

public class BooleanCaseBuilder extends LayoutBase
{
    public BooleanCaseBuilder(Context normalContext)
    {
        super(normalContext);

        this.context = normalContext;
    }

    @Override
    public Box createBox(LayoutRequest n)
    {
        // The request argument is ignored; the box is built from the cursor field and cached in
        // currentBox.
        return currentBox = createCase(cursor);
    }

    private Box createCase(LayoutCursor n)
    {
        int height = this.getHeight();

        if (getBorderEnd().contains(context.getId()) == false)
        {
            PlaceholderBox placeholder = new PlaceholderBox(context.getId(), this.metrics, PlaceholderBox.DEFAULT_MODE);
            getBorderEnd().put(context.getId(), placeholder);

            int width = this.measureText("MMM");

            placeholder.setHeight(height);
            placeholder.setWidth(width);

            complete = false;
            this.writeMetrics(placeholder);
            return placeholder;
        }
        else
        {
            String text = getBorderEnd().get(context.getId()).getText();
            TextBox bt = new TextBox();

            int width = this.measureText(text);

            bt.setHeight(height);
            bt.setText(text, 0, height);
            bt.setWidth(width);

            complete = true;
            this.writeMetrics(bt);
            return bt;
        }
    }
}
