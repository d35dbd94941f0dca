/*
 * Wraps an area element's attributes as typed properties on top of the attribute storage of
 * HtmlElement. String getters fall back to an empty string when the attribute is absent, nohref
 * reads as false and tabindex as 0. Setters write straight to the attributes, so a later getter
 * returns the stored text.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.ms.System.StringUtil;

public class AreaElement extends HtmlElement {
	public AreaElement(final Document owner, final QualifiedName document) {
		super(owner, document);
	}

	public final String getAccesskey() {
		return this.getAttributeOrDefault("accesskey", StringUtil.EMPTY);
	}

	public final void setTabindex(final int value) {
		this.setIntAttribute("tabindex", value);
	}

	@Override
	public void accept(final StyleContext context) {
		// Only the children are visited; the visitor gets no call for the area element itself.
		this.acceptChildren(context);
	}

	public final void setNohref(final boolean value) {
		this.setBooleanAttribute("nohref", value);
	}

	public final void setHref(final String value) {
		this.setAttribute("href", value);
	}

	public final String getAlt() {
		return this.getAttributeOrDefault("alt", StringUtil.EMPTY);
	}

	public final String getCoords() {
		return this.getAttributeOrDefault("coords", StringUtil.EMPTY);
	}

	public final String getHref() {
		return this.getAttributeOrDefault("href", StringUtil.EMPTY);
	}

	public final boolean isNohref() {
		// Reads the flag that setBooleanAttribute writes, with false as the fallback.
		return this.getTypedAttribute("nohref", false, Boolean.class);
	}

	public final String getShape() {
		return this.getAttributeOrDefault("shape", StringUtil.EMPTY);
	}

	public final void setShape(final String value) {
		this.setAttribute("shape", value);
	}

	public final int getTabindex() {
		// Falls back to 0 when no tabindex is stored.
		return this.getTypedAttribute("tabindex", 0, Integer.class);
	}

	public final String getTarget() {
		return this.getAttributeOrDefault("target", StringUtil.EMPTY);
	}

	public final void setTarget(final String value) {
		this.setAttribute("target", value);
	}

	public final void setAccesskey(final String value) {
		this.setAttribute("accesskey", value);
	}

	public final void setAlt(final String value) {
		this.setAttribute("alt", value);
	}

	public final void setCoords(final String value) {
		this.setAttribute("coords", value);
	}
}
