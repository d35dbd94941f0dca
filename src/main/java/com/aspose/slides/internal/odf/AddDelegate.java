package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * Delegate by which a list element (ControlsElement controls, CustomFiltersElement custom
 * filters) adds a new child; told apart from others by its delegate id.
 */
public abstract class AddDelegate extends Delegate
{
}
