package com.aspose.slides.internal.opentype;

/**
 * The font a charstring interpreter draws (CharStringPathBuilder); nothing of it is read yet.
 */
public class FontProgram2
{
}
