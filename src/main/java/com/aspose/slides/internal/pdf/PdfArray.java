/*
 * An array object holding its items in order; write emits "[", each item through writeObject, then
 * "]".
 */
package com.aspose.slides.internal.pdf;

import java.util.ArrayList;

public class PdfArray extends PdfObject {
    private final ArrayList<PdfObject> items = new ArrayList<PdfObject>();

    public final void add(PdfObject item) {
        items.add(item);
    }

    /**
     * Same as get; an out-of-range index throws as ArrayList.get does.
     */
    public final PdfObject getElement(int index) {
        return get(index);
    }

    public final int size() {
        return items.size();
    }

    public final PdfObject get(int index) {
        return items.get(index);
    }

    @Override
    public void write(PdfWriter writer) {
        writer.writeText("[");
        for (int i = 0; i < items.size(); i++) {
            // A space goes only between items, so three items give "[a b c]" and an empty array
            // gives "[]".
            if (i > 0)
                writer.writeSpace();
            writer.writeObject(items.get(i));
        }
        writer.writeText("]");
    }
}
