package com.aspose.slides.internal.selectors;

/**
 * Base of the selectors that serve as a modifier; CombinedSelector hands them its owner.
 */
public abstract class ModifierSelector extends Selector implements SelectorModifier
{
}
