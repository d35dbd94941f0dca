package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.ElementList;
import com.aspose.slides.internal.nodes.NodeEntry;

/**
 * Row collection over an element list. parentTable is not kept. Length, item and iteration go
 * straight to the list, and named lookup goes to RowCollection.findByIdOrName.
 */
public class HtmlTableRowsCollection extends HtmlCollection {
    private final ElementList elements;

    public HtmlTableRowsCollection(HtmlTableElement parentTable, ElementList elements) {
        this.elements = elements;
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public ChildNode findElement(String id) {
        return RowCollection.findByIdOrName(elements, id);
    }

    @Override
    public NodeEntry getItem(int i) {
        return elements.getItem(i);
    }

    @Override
    public IGenericEnumerator<NodeEntry> iterator() {
        return elements.iterator();
    }
}
