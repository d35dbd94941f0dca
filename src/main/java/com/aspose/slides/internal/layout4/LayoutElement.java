package com.aspose.slides.internal.layout4;

/**
 * An element of the layout result, known by its kind code and element name.
 */
public abstract class LayoutElement
{
	protected int elementKind;

	public abstract String getElementName();
}
