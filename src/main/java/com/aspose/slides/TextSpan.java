/*
 * Holds a fixed piece of text together with its start and end indexes and its start and end
 * columns, both ranges counted inclusive of both ends.
 */
package com.aspose.slides;

public class TextSpan
{
    private final String text;
    private final int startIndex;
    private final int endIndex;
    private final int startColumn;
    private final int endColumn;
    
    public TextSpan(String text, int startIndex, int endIndex, int startColumn, int endColumn)
    {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
    }
    
    public final int getColumnCount()
    {
        // Both ends count: columns 2 to 5 give 4.
        return endColumn - startColumn + 1;
    }
    
    public final String getText()
    {
        return text;
    }
    
    public final int getEndIndex()
    {
        return endIndex;
    }
    
    public final int getStartIndex()
    {
        return startIndex;
    }
    
    public final int getLength()
    {
        // Inclusive like the columns: indexes 0 to 0 give length 1, and an end one below the start
        // gives 0.
        return endIndex - startIndex + 1;
    }
    
    public final int getStartColumn()
    {
        return startColumn;
    }
    
    public final int getEndColumn()
    {
        return endColumn;
    }
}
