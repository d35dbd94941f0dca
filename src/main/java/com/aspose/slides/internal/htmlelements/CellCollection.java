package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.ElementList;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.html.HtmlElement;

/**
 * The cells of a row: its TD and TH children in order, taken when the collection is made.
 */
public class CellCollection extends NamedCollection {
    public CellCollection(HtmlTableRowElement row) {
        super(cells(row));
    }

    private static ElementList cells(HtmlTableRowElement row) {
        ElementList cells = new ElementList();
        for (Node node = row.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof HtmlElement && ("TD".equals(((HtmlElement) node).getTagName())
                    || "TH".equals(((HtmlElement) node).getTagName()))) {
                cells.addItem(node);
            }
        }
        return cells;
    }
}
