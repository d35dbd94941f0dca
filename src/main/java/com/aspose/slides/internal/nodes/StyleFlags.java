package com.aspose.slides.internal.nodes;

/**
 * The style header of group and text nodes: a level and its style flags.
 */
public class StyleFlags {
    private final int level;
    private final int flags;

    public StyleFlags(int level, int flags) {
        this.level = level;
        this.flags = flags;
    }

    public int getLevel() {
        return level;
    }

    public int getFlags() {
        return flags;
    }
}
