package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;

/**
 * Table caption (CAPTION); the table layout writes it before or after the table by caption side.
 */
public class TableCaptionElement extends HtmlElement {
    public TableCaptionElement(Document ownerDocument, QualifiedName name) {
        super(ownerDocument, name);
    }
}
