package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * Delegate by which a list element (axj controls, axl custom filters) adds a new child; told
 * apart from others by its delegate id.
 */
public abstract class AddDelegate extends Delegate
{
}
