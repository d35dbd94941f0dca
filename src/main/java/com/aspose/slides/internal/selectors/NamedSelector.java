package com.aspose.slides.internal.selectors;

/**
 * Base for pseudo-classes known by name, serialized as ":name".
 */
public abstract class NamedSelector extends ModifierSelector
{
    private final String name;

    protected NamedSelector(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return this.name;
    }

    @Override
    public int getPriority()
    {
        return 9;
    }

    @Override
    public int getSpecificity()
    {
        // Pseudo-classes count as much as the ":name" AttributeSelector.
        return 0x03E8;
    }

    @Override
    public String toCss()
    {
        return ":" + this.name;
    }
}
