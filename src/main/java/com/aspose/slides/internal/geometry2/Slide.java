package com.aspose.slides.internal.geometry2;

/**
 * The top-level owner of shape elements: an element with no parent shape registers here.
 */
public final class Slide
{
	private final ElementList elements = new ElementList();

	final void addElement(ShapeElement element)
	{
		elements.addElement(element);
	}
}
