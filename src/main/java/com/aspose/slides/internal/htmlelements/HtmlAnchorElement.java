/*
 * Models an anchor element as a thin typed view over its attributes. Each getter reads one named
 * attribute, falling back to an empty string, or to 0 for tabindex. Each setter writes the value
 * back through the inherited attribute store, so the element keeps no state of its own. During
 * styling it wraps its children between enterAnchor and exitAnchor calls on the given
 * StyleContext.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlAnchorElement extends HtmlElement {
    public HtmlAnchorElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    public final String getAccessKey() {
        return getAttribute("accesskey", StringUtil.EMPTY);
    }

    public final void setAccessKey(String value) {
        setAttribute("accesskey", value);
    }
    public final String getCharset() {
        return getAttribute("charset", StringUtil.EMPTY);
    }

    public final void setCharset(String value) {
        setAttribute("charset", value);
    }
    public final String getCoords() {
        return getAttribute("coords", StringUtil.EMPTY);
    }

    public final void setCoords(String value) {
        setAttribute("coords", value);
    }

    /**
     * The value is returned exactly as stored; nothing here resolves it against the document
     * location.
     */
    public final String getHref() {
        return getAttribute("href", StringUtil.EMPTY);
    }

    public final void setHref(String value) {
        setAttribute("href", value);
    }

    public final String getHreflang() {
        return getAttribute("hreflang", StringUtil.EMPTY);
    }

    public final void setHreflang(String value) {
        setAttribute("hreflang", value);
    }

    public final String getName() {
        return getAttribute("name", StringUtil.EMPTY);
    }

    public final void setName(String value) {
        setAttribute("name", value);
    }

    public final String getRel() {
        return getAttribute("rel", StringUtil.EMPTY);
    }

    public final void setRel(String value) {
        setAttribute("rel", value);
    }

    public final String getRev() {
        return getAttribute("rev", StringUtil.EMPTY);
    }

    public final void setRev(String value) {
        setAttribute("rev", value);
    }

    public final String getShape() {
        return getAttribute("shape", StringUtil.EMPTY);
    }

    public final void setShape(String value) {
        setAttribute("shape", value);
    }

    /**
     * Read through getAttributeAs with Integer as the target type and 0 as the fallback, so a
     * missing tabindex reads as 0.
     */
    public final int getTabIndex() {
        return this.getAttributeAs("tabindex", 0, Integer.class);
    }

    /**
     * Stored through setIntAttribute, so the value lands in the same tabindex attribute that
     * getTabIndex reads.
     */
    public final void setTabIndex(int value) {
        setIntAttribute("tabindex", value);
    }

    public final String getTarget() {
        return getAttribute("target", StringUtil.EMPTY);
    }

    public final void setTarget(String value) {
        setAttribute("target", value);
    }

    public final String getType() {
        return getAttribute("type", StringUtil.EMPTY);
    }

    public final void setType(String value) {
        setAttribute("type", value);
    }

    /**
     * Has no body, so calling it changes nothing on the element.
     */
    public final void blur() {
    }

    /**
     * Also has no body; no focus state is recorded anywhere.
     */
    public final void focus() {
    }

    /**
     * Order matters here: enterAnchor runs before the children are visited and exitAnchor after
     * them. Whatever the context opens for the anchor therefore wraps exactly its descendants.
     */
    @Override
    public void accept(StyleContext styleContext){
        styleContext.enterAnchor(this);

        acceptChildren(styleContext);

        styleContext.exitAnchor(this);
    }
}
