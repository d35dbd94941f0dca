package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * Delegate by which a list element (ControlsElement controls, CustomFiltersElement custom
 * filters) appends a child made elsewhere; told apart from others by its delegate id.
 */
public abstract class SetDelegate extends Delegate
{
}
