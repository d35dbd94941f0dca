/*
 * Collects spans, each with an integer flag, in insertion order and returns them as two parallel
 * arrays. A separate dirty flag is only stored for callers to set and read.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.Span;

public class GlyphRunBuilder {
    private final List<Span> elements = new List<Span>();
	private final List<Integer> indices = new List<Integer>();
    private boolean dirty = false;

    GlyphRunBuilder() {
    }

	/**
	 * A copy of the element is stored. elements and indices stay parallel, one flag per stored
	 * start.
	 */
	void addElement(Span element, int flags) {
		this.elements.addItem(element.copy());
		this.indices.addItem(flags);
	}

	void setDirty(boolean value) {
        this.dirty = value;
    }

    boolean isDirty() {
        return this.dirty;
    }

    Span[] getElementArray() {
		// The array is sized from the current element count, so a builder with no elements yields
		// an empty array.
		int length = this.elements.size();
		Span[] buffer = new Span[length];
		for (int i = 0; i < length; i++) {
			buffer[i] = this.elements.get_Item(i);
		}
		return buffer;
	}

	int[] getIndexArray() {
		// Index i here matches element i of getElementArray, because addElement appends to both
		// lists together.
		int[] buffer = new int[this.indices.size()];
		for (int i = 0; i < this.indices.size(); i++) {
			buffer[i] = this.indices.get_Item(i);
		}
		return buffer;
	}

}
