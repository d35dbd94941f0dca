package com.aspose.slides.internal.nodes;

/**
 * A pair of 16-bit unsigned values.
 */
public class EntryB
{
    private final int first;
    private final int second;

    public EntryB(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    public int getFirst()
    {
        return first;
    }

    public int getSecond()
    {
        return second;
    }
}
