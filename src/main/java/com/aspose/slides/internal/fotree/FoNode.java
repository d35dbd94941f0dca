package com.aspose.slides.internal.fotree;

/**
 * A node of the formatting-object tree, as ElementRegistry.Entry.convert takes and returns it.
 */
public abstract class FoNode
{
}
