package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a shape (nvSpPr): its drawing properties (cNvPr) and its shape
 * properties (cNvSpPr), whichever element class reads them.
 */
public abstract class BaseNonVisualElement extends ElementBase
{
	public abstract CNvPr getCNvPr();

	public abstract CNvSpPr getCNvSpPr();
}
