/*
 * Represents a parameter element carrying a name, a type, a value and a value type. Each is a
 * string attribute that reads as empty when absent and is written straight through to the
 * attribute store. Its styling hook is empty, so the element and any children are skipped by the
 * StyleContext.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlParamElement extends HtmlElement {
    public HtmlParamElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    public final String getName() {
        return getAttribute("name", StringUtil.EMPTY);
    }

    public final void setName(String value) {
        setAttribute("name", value);
    }

    public final String getType() {
        return getAttribute("type", StringUtil.EMPTY);
    }

    public final void setType(String value) {
        setAttribute("type", value);
    }

    public final String getValue() {
        return getAttribute("value", StringUtil.EMPTY);
    }

    public final void setValue(String value) {
        setAttribute("value", value);
    }

    /**
     * valuetype is a separate attribute from type, so setting one leaves the other unchanged.
     */
    public final String getValueType() {
        return getAttribute("valuetype", StringUtil.EMPTY);
    }

    public final void setValueType(String value) {
        setAttribute("valuetype", value);
    }

    @Override
    public void accept(StyleContext styleContext){
    }
}
