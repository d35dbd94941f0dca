/*
 * Represents a horizontal rule whose only typed property is an integer width, read with 0 as the
 * fallback and written through setIntAttribute. Styling wraps its children between enterHr and
 * exitHr.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;

public class HtmlHrElement extends HtmlElement {
    public HtmlHrElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    public final int getWidth() {
        return this.getAttributeAs("width", 0, Integer.class);
    }

    public final void setWidth(int value) {
        setIntAttribute("width", value);
    }

    @Override
    public void accept(StyleContext styleContext){
        styleContext.enterHr(this);

        acceptChildren(styleContext);

        styleContext.exitHr(this);
    }
}
