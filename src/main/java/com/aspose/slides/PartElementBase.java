package com.aspose.slides;

/**
 * Base of a table part's settings (RenderSettings); it declares no members.
 */
public abstract class PartElementBase {
}
