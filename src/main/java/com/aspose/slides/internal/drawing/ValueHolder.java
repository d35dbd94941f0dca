package com.aspose.slides.internal.drawing;

/** A drawn value an SVG "transform" attribute can be handed to (StyleSource or BaseValue). */
public interface ValueHolder {
}
