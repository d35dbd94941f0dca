package com.aspose.slides.internal.model;

/**
 * The layout a layout5.LayoutGroup carries (setLayout/getLayout); no compiled caller reads a member.
 */
public class Layout
{
}
