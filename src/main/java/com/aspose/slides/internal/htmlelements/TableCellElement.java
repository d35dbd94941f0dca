package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;

/**
 * Table data or header cell (TD, TH); the table layout tells TH from TD by tag name.
 */
public class TableCellElement extends HtmlElement {
    public TableCellElement(Document ownerDocument, QualifiedName name) {
        super(ownerDocument, name);
    }
}
