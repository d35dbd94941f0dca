package com.aspose.slides.internal.units;

/**
 * What a border rule came from; the rule keeps it as its parent and reads nothing from it.
 */
public class StyleContainer
{
}
