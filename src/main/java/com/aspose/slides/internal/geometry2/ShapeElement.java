/*
 * Registers each new element once: with parentShape through route when one is given, otherwise
 * with the slide, which must then be non-null.
 */
package com.aspose.slides.internal.geometry2;

public abstract class ShapeElement {
	private ShapeProperties2 listener;
	private final Slide slide;
	private final UnsupportedPathWriter parentShape;

	protected ShapeElement(Slide slide, UnsupportedPathWriter parentShape) {
		listener = new ShapeProperties2();
		this.slide = slide;
		this.parentShape = parentShape;
		if (parentShape != null) {
			parentShape.route(this);
		} else {
			slide.addElement(this);
		}

	}
}
