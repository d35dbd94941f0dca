/*
 * Ordered, growable list of scene elements that SceneElement uses for each element's children; it
 * can add, clear, count, look up an index and iterate, but has no way to remove a single item.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

public class ElementList implements IGenericEnumerable<SceneElement> {
    private List<SceneElement> items = new List<SceneElement>();

    /**
     * Package-private, so only this package creates lists; SceneElement.getChildren makes one
     * lazily.
     */
    ElementList() {
    }

    public int count() {
        return this.items.size();
    }

    public void add(SceneElement element) {
        this.items.addItem(element);
    }

    public final int indexOf(SceneElement element) {
        return this.items.indexOf(element);
    }

    public void clear() {
        this.items.clear();
    }

    @Override
    public IGenericEnumerator<SceneElement> iterator() {
        return this.items.iterator();
    }
}
