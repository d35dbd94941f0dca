/*
 * Wraps an applet element as a set of attribute accessors. String properties fall back to an empty
 * string, while hspace and vspace are read as integers with 0 as the fallback. Nothing is cached,
 * and every call goes to the inherited attribute store. Its styling hook is empty, so neither the
 * applet nor its children, such as param elements, reach the StyleContext.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlAppletElement extends HtmlElement {
    public HtmlAppletElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    public final String getAlign() {
        return getAttribute("align", StringUtil.EMPTY);
    }

    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    public final String getAlt() {
        return getAttribute("alt", StringUtil.EMPTY);
    }

    public final void setAlt(String value) {
        setAttribute("alt", value);
    }

    public final String getArchive() {
        return getAttribute("archive", StringUtil.EMPTY);
    }

    public final void setArchive(String value) {
        setAttribute("archive", value);
    }

    public final String getCode() {
        return getAttribute("code", StringUtil.EMPTY);
    }

    public final void setCode(String value) {
        setAttribute("code", value);
    }

    public final String getCodeBase() {
        return getAttribute("codebase", StringUtil.EMPTY);
    }

    public final void setCodeBase(String value) {
        setAttribute("codebase", value);
    }

    /**
     * Height and width are kept as strings, so the getter returns them exactly as written without
     * parsing.
     */
    public final String getHeight() {
        return getAttribute("height", StringUtil.EMPTY);
    }

    public final void setHeight(String value) {
        setAttribute("height", value);
    }

    /**
     * Parsed as an Integer by getAttributeAs, so an absent hspace attribute gives 0; vspace below
     * follows the same rule.
     */
    public final int getHspace() {
        return this.getAttributeAs("hspace", 0, Integer.class);
    }

    /**
     * Written through setIntAttribute, the counterpart of the integer read above.
     */
    public final void setHspace(int value) {
        setIntAttribute("hspace", value);
    }

    public final String getName() {
        return getAttribute("name", StringUtil.EMPTY);
    }

    public final void setName(String value) {
        setAttribute("name", value);
    }

    public final String getObject() {
        return getAttribute("object", StringUtil.EMPTY);
    }

    public final void setObject(String value) {
        setAttribute("object", value);
    }

    public final int getVspace() {
        return this.getAttributeAs("vspace", 0, Integer.class);
    }

    public final void setVspace(int value) {
        setIntAttribute("vspace", value);
    }

    public final String getWidth() {
        return getAttribute("width", StringUtil.EMPTY);
    }

    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    /**
     * Empty body, and acceptChildren is not called, so no descendant of the applet is passed to
     * the style context.
     */
    @Override
    public void accept(StyleContext styleContext){

    }
}
