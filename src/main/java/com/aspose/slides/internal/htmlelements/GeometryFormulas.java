package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;

/**
 * The form element: the ancestor the form controls (ChartBounds) find as their form.
 */
public class GeometryFormulas extends HtmlElement {
    public GeometryFormulas(Document ownerDocument, QualifiedName name) {
        super(ownerDocument, name);
    }
}
