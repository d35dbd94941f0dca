package com.aspose.slides.internal.opentype;

/**
 * The second factory FontServices holds; nothing asks it for anything yet.
 */
public class SecondaryFactory
{
}
