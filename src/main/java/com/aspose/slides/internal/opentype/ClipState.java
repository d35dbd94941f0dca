package com.aspose.slides.internal.opentype;

/**
 * The clip of a charstring interpreter's drawing; nothing of it is read yet.
 */
public class ClipState
{
}
