package com.aspose.slides.internal.layout;

/**
 * Offsets are expected in ascending order; position only moves forward. Example: offsets {5, 12}
 * with 5 consumed make next() return 7.
 */
public class LayoutCursor {
    private int[] offsets;
    private int position;
    private int consumed;

    // Distance from the consumed amount to the next offset beyond it, or -1 when none is left.
    public final int next() {
        while (this.position < this.offsets.length && this.offsets[this.position] <= this.consumed) {
            ++this.position;
        }

        return this.position < this.offsets.length ? this.offsets[this.position] - this.consumed : -1;
    }

    public final void advance(int amount) {
        this.consumed += amount;
    }

    public final boolean hasMore() {
        while (this.position < this.offsets.length && this.offsets[this.position] <= this.consumed) {
            ++this.position;
        }

        return this.position < this.offsets.length;
    }
}
