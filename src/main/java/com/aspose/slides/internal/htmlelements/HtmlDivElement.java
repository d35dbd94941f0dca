/*
 * Represents a generic block container with no attributes of its own. For styling it calls
 * enterDiv, then visits its children, then calls exitDiv, all on the same StyleContext and in that
 * order.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;

public class HtmlDivElement extends HtmlElement {
    public HtmlDivElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    @Override
    public void accept(StyleContext styleContext){
        styleContext.enterDiv(this);

        acceptChildren(styleContext);

        styleContext.exitDiv(this);
    }
}
