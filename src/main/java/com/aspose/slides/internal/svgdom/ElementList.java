/*
 * Keeps an element's children in a sorted dictionary keyed by integer position, ordered by a
 * reversed comparator. Every add sets the child's parent to the owning element. Appends use the
 * current size as the new key, and removal and insertion rebuild the whole dictionary by
 * re-appending, which keeps the keys at 0 to size-1.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.IndexOutOfRangeException;

public class ElementList implements IGenericEnumerable<KeyValuePair<Integer, SvgElement>> {
    /**
     * removeAt and insertAt read keys 0 to size-1 in turn, so they assume putAt has not left gaps
     * or keys outside that range.
     */
    private SortedDictionary<Integer, SvgElement> items;
    private final SvgElement owner;

    public ElementList(SvgElement owner) {
        items = new SortedDictionary<Integer, SvgElement>(new ReverseIntegerComparator());
        this.owner = owner;
    }

    public final int size() {
        return items.size();
    }

    // Rebuilds the list without the element at the given index, renumbering the rest.
    public final void removeAt(int index) {
        // The valid range is 0 to size-1. For example, removeAt(1) on [a,b,c] re-appends a and c
        // as keys 0 and 1.
        if (index >= 0 && index <= items.size() - 1) {
            SortedDictionary<Integer, SvgElement> shadow = new SortedDictionary<Integer, SvgElement>(items);
            items.clear();

            for (int i = 0; i < shadow.size(); ++i) {
                if (i != index) {
                    append(shadow.get_Item(Integer.valueOf(i)));
                }
            }
        }
        else {
            throw new IndexOutOfRangeException();
        }
    }

    public final void putAt(int index, SvgElement value) {
        value.parent = owner;
        items.addItem(Integer.valueOf(index), value);
    }

    public final void append(SvgElement value) {
        value.parent = owner;
        items.addItem(Integer.valueOf(items.size()), value);
    }

    public final void replaceAt(int index, SvgElement value) {
        value.parent = owner;
        // Sets an existing or new key directly, without renumbering the other entries.
        items.set_Item(Integer.valueOf(index), value);
    }

    public final SvgElement getAt(int index) {
        return items.get_Item(Integer.valueOf(index));
    }

    public final void insertAt(int index, SvgElement value) {
        // The index may equal size, which appends. For example, insertAt(1, x) on [a,b,c] rebuilds
        // the list as a,x,b,c with keys 0 to 3.
        if (index < 0 || index > items.size()) {
            throw new IndexOutOfRangeException();
        }

        SortedDictionary<Integer, SvgElement> shadow = new SortedDictionary<Integer, SvgElement>(items);
        items.clear();

        for (int i = 0; i < index; ++i) {
            this.append(shadow.get_Item(Integer.valueOf(i)));
        }

        this.append(value);

        for (int i = index; i < shadow.size(); ++i) {
            this.append(shadow.get_Item(Integer.valueOf(i)));
        }
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<Integer, SvgElement>> iterator() {
        return items.iterator();
    }
}
