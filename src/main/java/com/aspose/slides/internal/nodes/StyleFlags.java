package com.aspose.slides.internal.nodes;

/**
 * A style's nesting level and its flag bits.
 */
public class StyleFlags
{
    private final int level;
    private final int flags;

    public StyleFlags(int level, int flags)
    {
        this.level = level;
        this.flags = flags;
    }

    public int getLevel()
    {
        return level;
    }

    public int getFlags()
    {
        return flags;
    }
}
