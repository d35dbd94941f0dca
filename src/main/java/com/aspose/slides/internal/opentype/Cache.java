package com.aspose.slides.internal.opentype;

/**
 * Stands for one sub-path of an outline: items added between two closes share the same instance.
 */
public class Cache
{
}
