package com.aspose.slides.internal.selectors;

/**
 * Base for selectors named by an optional namespace prefix and a name.
 */
public abstract class QualifiedSelector extends Selector
{
    private final String prefix;
    private final String name;

    protected QualifiedSelector(String prefix, String name)
    {
        this.prefix = prefix;
        this.name = name;
    }

    protected final String getPrefix()
    {
        return this.prefix;
    }

    public final String getName()
    {
        return this.name;
    }
}
