package com.aspose.slides.internal.selectors;

/**
 * Base for selectors that relate two elements of the tree, such as parent and child.
 */
public abstract class CombinatorSelector extends BinarySelector
{
    protected CombinatorSelector(ISelector left, ISelector right)
    {
        super(left, right);
    }
}
