package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;

/**
 * The namespaces the readers understand, in the order given; an entry may restrict which element
 * names of its namespace are understood.
 */
public class NamespaceRegistry {
    private final List<LabeledName> entries;

    public NamespaceRegistry(List<LabeledName> entries) {
        this.entries = entries;
    }

    public final int getCount() {
        return entries.size();
    }

    public final LabeledName get(int index) {
        return entries.get_Item(index);
    }

    /**
     * True when the namespace URI is one of the entries.
     */
    public final boolean contains(String namespaceUri) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get_Item(i).getText().equals(namespaceUri)) {
                return true;
            }
        }
        return false;
    }
}
