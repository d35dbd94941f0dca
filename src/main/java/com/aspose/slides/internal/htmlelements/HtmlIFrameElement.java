/*
 * Represents an inline frame whose attributes are exposed as strings defaulting to empty;
 * getContentDocument turns the src attribute into a parsed document. Loading goes through the
 * owner document's context: the location gives the base for src and the resource loader fetches
 * the response. The text decoder then turns the content into text, and a DocumentParser built from
 * the same loader, location and configuration parses it. The parsed result is kept in
 * frameDocument, so later calls reuse it. For styling, the frame is passed to visitIFrame as a
 * single node and its children are not visited.
 */
package com.aspose.slides.internal.htmlelements;

import static com.aspose.slides.internal.runtime.TypeUtil.castAs;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.DocumentParser;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.resources.ResourceRequest;
import com.aspose.slides.internal.resources.ResourceResponse;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlIFrameElement extends HtmlElement {
    /**
     * Holds the first successfully parsed content document; it stays null until a load succeeds.
     */
    private FrameDocument frameDocument;

    public HtmlIFrameElement(Document ownerDocument, QualifiedName prefix) {
        super(ownerDocument, prefix);
    }

    public final String getAlign() {
        return getAttribute("align", StringUtil.EMPTY);
    }

    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    public final String getFrameBorder() {
        return getAttribute("frameborder", StringUtil.EMPTY);
    }

    public final void setFrameBorder(String value) {
        setAttribute("frameborder", value);
    }

    public final String getHeight() {
        return getAttribute("height", StringUtil.EMPTY);
    }

    public final void setHeight(String value) {
        setAttribute("height", value);
    }

    public final String getLongDesc() {
        return getAttribute("longdesc", StringUtil.EMPTY);
    }

    public final void setLongDesc(String value) {
        setAttribute("longdesc", value);
    }

    public final String getMarginHeight() {
        return getAttribute("marginheight", StringUtil.EMPTY);
    }

    public final void setMarginHeight(String value) {
        setAttribute("marginheight", value);
    }

    public final String getMarginWidth() {
        return getAttribute("marginwidth", StringUtil.EMPTY);
    }

    public final void setMarginWidth(String value) {
        setAttribute("marginwidth", value);
    }

    public final String getName() {
        return getAttribute("name", StringUtil.EMPTY);
    }

    public final void setName(String value) {
        setAttribute("name", value);
    }

    public final String getScrolling() {
        return getAttribute("scrolling", StringUtil.EMPTY);
    }

    public final void setScrolling(String value) {
        setAttribute("scrolling", value);
    }

    public final String getSrc() {
        return getAttribute("src", StringUtil.EMPTY);
    }

    public final void setSrc(String value) {
        setAttribute("src", value);
    }

    public final String getWidth() {
        return getAttribute("width", StringUtil.EMPTY);
    }

    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    /**
     * Returns null when src is empty, when the loader reports an error, or when the response has
     * no content. Those null results are not stored, so each later call tries the load again. A
     * stored document, by contrast, keeps being returned even if src is changed afterwards.
     */
    public final FrameDocument getContentDocument() {

        // Loaded once: src is resolved against the owner document's location and the result is parsed
        if (frameDocument == null) {
            if (StringUtil.isNullOrEmpty(getSrc())) {
                return null;
            }

            // The request key is src combined with the href of the owner document's location.
            final String resourceKey = PathNormalizer.combine(getOwnerDocument().getContext().getLocation().getHref(), getSrc());

            final ResourceResponse key = getOwnerDocument().getContext().getResourceLoader().load(this, new ResourceRequest(resourceKey));

            // Either an error or missing content ends the load with null, and in that case nothing
            // is decoded or parsed.
            if (key.getError() != null || key.getContent() == null) {
                return null;
            }

            // The decoded text of the response is what parse receives as its argument.
            final String documentPath = getOwnerDocument().getContext().getTextDecoder().decode(key.getContent());

            // The parser is given the owner document's loader, location and configuration, not the
            // location of the loaded src.
            frameDocument = (FrameDocument) castAs(new DocumentParser
                    (
                            getOwnerDocument().getContext().getResourceLoader(),
                            getOwnerDocument().getContext().getLocation(),
                            getOwnerDocument().getContext().getConfiguration()
                    ).parse(documentPath), FrameDocument.class);
        }

        return frameDocument;
    }

    /**
     * Only visitIFrame is called, with no enter or exit pair and no acceptChildren, so the frame's
     * child nodes never reach the context. The content document is not loaded here either.
     */
    @Override
    public void accept(StyleContext styleContext){
        styleContext.visitIFrame(this);
    }
}
