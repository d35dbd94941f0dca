/*
 * Collects shape elements in insertion order; package code can only append to the fixed list.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

public final class ElementList {
	ElementList() {
		elements = new List<ShapeElement>();
	}

	private final List<ShapeElement> elements;

	final void addElement(ShapeElement element) {
		elements.addItem(element);
	}
}
