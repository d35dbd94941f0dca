/*
 * Represents a table cell as string attribute accessors plus an integer abbr property. Styling
 * calls enterTableCell, visits the children, then calls exitTableCell, so the context sees the
 * cell content nested inside the cell.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlTableCellElement extends HtmlElement {
    public HtmlTableCellElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    /**
     * abbr is read as an Integer with 1 as the fallback. A cell without the attribute therefore
     * reports 1, not the 0 that the integer properties of the other elements here fall back to.
     */
    public final int getAbbr() {
        return this.getAttributeAs("abbr", 1, Integer.class);
    }

    /**
     * Writes through setIntAttribute, the counterpart of the getAttributeAs read above.
     */
    public final void setAbbr(int value) {
        setIntAttribute("abbr", value);
    }

    public final String getAlign() {
        return getAttribute("align", StringUtil.EMPTY);
    }

    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    public final String getChar() {
        return getAttribute("char", StringUtil.EMPTY);
    }

    public final void setChar(String value) {
        setAttribute("char", value);
    }

    public final String getCharOff() {
        return getAttribute("charoff", StringUtil.EMPTY);
    }

    public final void setCharOff(String value) {
        setAttribute("charoff", value);
    }

    public final String getVAlign() {
        return getAttribute("valign", StringUtil.EMPTY);
    }

    public final void setVAlign(String value) {
        setAttribute("valign", value);
    }

    /**
     * Width is kept as a string, so the getter returns it exactly as written.
     */
    public final String getWidth() {
        return getAttribute("width", StringUtil.EMPTY);
    }

    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    /**
     * enterTableCell must come before acceptChildren and exitTableCell after it, so the context
     * can pair the two calls around the cell's content.
     */
    @Override
    public void accept(StyleContext styleContext){

        styleContext.enterTableCell(this);

        acceptChildren(styleContext);

        styleContext.exitTableCell(this);
    }
}
