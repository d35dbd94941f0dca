package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.domcore.ElementList;
import com.aspose.slides.internal.domcore.NodeEntry;

/**
 * Row collection over an element list. parentTable is not kept. Length, item and iteration go
 * straight to the list, and named lookup goes to RowCollection.findNamedItem.
 */
public class HtmlTableRowsCollection extends ElementCollection {
    private final ElementList elements;

    public HtmlTableRowsCollection(HtmlTableElement parentTable, ElementList elements) {
        this.elements = elements;
    }

    @Override
    public int getLength() {
        return elements.getLength();
    }

    @Override
    public ChildNode namedItem(String id) {
        return RowCollection.findNamedItem(elements, id);
    }

    @Override
    public NodeEntry item(int i) {
        return elements.item(i);
    }

    @Override
    public IGenericEnumerator<NodeEntry> iterator() {
        return elements.iterator();
    }
}
