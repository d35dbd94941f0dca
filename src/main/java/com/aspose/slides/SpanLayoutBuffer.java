/*
 * Buffers the items of one line run and places them horizontally on flush. add appends items, but
 * inserts right-to-left items of the cursor item's group before it, and records as pivot the last
 * index held at the first plain append. flush lays the items side by side from the pivot's edge,
 * keeping each item's y and size, draws and registers each one, then empties the buffer and resets
 * its state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Span;

public final class SpanLayoutBuffer {
    private List<LineItem> entries = new List<LineItem>();
    private boolean flushed = false;
    private int pivot = -1;
    private int cursor;

    SpanLayoutBuffer() {
    }

    /**
     * Null arguments or an empty buffer return without drawing or resetting, so the buffered items
     * remain for a later flush.
     */
    public final void flush(TextRenderer destination, ParagraphLayout conductor, boolean leftToRight) {
        if (conductor == null) {
            return;
        }
        if (destination == null) {
            return;
        }

        if (entries.size() < 1) {
            return;
        }

        if (pivot < 0) {
            pivot = 0;
        }

        float ord = entries.get_Item(pivot).getBounds().getX();
        if (leftToRight) {
            ord = entries.get_Item(pivot).getBounds().getX() +
                    entries.get_Item(pivot).getBounds().getWidth();
        }

        // Example with the pivot at x 10 and width 5, and item widths 5 then 3: ord starts at 15,
        // the first item is placed at 10 and the second at 7, so items run leftward from the
        // pivot's right edge.
        if (leftToRight) {
            for (int i = 0; i < entries.size(); i++) {
                LineItem entry = entries.get_Item(i);
                ord -= entry.getBounds().getWidth();

                GeometryMath dims = new GeometryMath(
                new Span(ord, entry.getBounds().getY()),
                entry.getBounds().getSize().toSizeF());
                conductor.drawItem(destination, entry.getPortion(),
                        dims.toRectangle(), entry.getFormat(), entry.getStyle());

                conductor.registerItem(entry, dims.toRectangle(), false);
            }
        } else {
            // With the same numbers, ord starts at 10, the last item is placed at 10 and the first
            // at 13, so items run rightward from the pivot's left edge in reverse list order.
            int index = entries.size();
            while (index > 0) {
                index--;
                LineItem entry = entries.get_Item(index);

                GeometryMath dims = new GeometryMath(
                new Span(ord, entry.getBounds().getY()),
                entry.getBounds().getSize().toSizeF());
                conductor.drawItem(destination, entry.getPortion(),
                        dims.toRectangle(), entry.getFormat(), entry.getStyle());

                conductor.registerItem(entry, dims.toRectangle(), false);

                ord += entry.getBounds().getWidth();
            }
        }

        entries.clear();

        flushed = false;
        cursor = 0;
        pivot = -1;
    }

    public final void add(LineItem entry) {
        if (entry == null) {
            return;
        }

        if (entries.size() < 1) {
            flushed = true;
        }

        // entries of the same group flagged right-to-left are inserted before the cursor, reversing their order
        if (entries.size() > 0 &&
                entries.get_Item(cursor).getGroupId() == entry.getGroupId() &&
                entry.isRightToLeft()) {
            // The cursor does not move, so the next matching item is also inserted in front:
            // adding A, then right-to-left B and C of A's group, gives C, B, A.
            entries.insertItem(cursor, entry);
        } else {
            if (entries.size() > 0 && pivot < 0) {
                pivot = entries.size() - 1;
            }

            entries.addItem(entry);
            cursor = entries.size() - 1;
        }
    }

    public final boolean isStartPending() {
        return flushed;
    }
}
