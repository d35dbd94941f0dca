package com.aspose.slides.internal.render;

/**
 * What record renderers render into. The renderers that write nothing use none of its members.
 */
public class RenderContext
{
}
