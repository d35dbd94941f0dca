package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 *  Holds a text result together with its layout items.
 */
public class TextResultHolder
{
    /**
     * Starts with an empty container, so getTextResult never returns null.
     */
    public TextResultHolder()
    {
        textResult = new TextStyleContainer();
    }

    /**
     *  Initializes a new instance of the TextResultHolder class with
     *  the given text result.
     * 
     * @param textResult The text result, should not be null.
     */
    public TextResultHolder(TextStyleContainer textResult)
    {
        if (textResult == null)
        {
            throw new ArgumentNullException("textResult");
        }

        this.textResult = textResult;
    }

    /**
     *  The text result, never null.
     */
    private TextStyleContainer textResult;

    public final TextStyleContainer getTextResult()
    {
        return textResult;
    }

    /**
     * Stays null until setItems is called, and setItems also accepts null, so readers must check
     * for it.
     */
    private List<TextBlockLayout> items;

    /**
     *  Sets the TextBlockLayout items.
     */
    public final void setItems(List<TextBlockLayout> value)
    {
        items = value;
    }

    /**
     *  Gets the TextBlockLayout items.
     */
    public final List<TextBlockLayout> getItems()
    {
        return items;
    }
}
