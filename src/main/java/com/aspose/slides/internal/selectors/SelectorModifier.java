package com.aspose.slides.internal.selectors;

/**
 * The part of a combined selector that narrows its base (a pseudo-class, attribute or id test);
 * it is matched against the same element as the base.
 */
public interface SelectorModifier extends ISelector
{
}
