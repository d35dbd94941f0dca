/*
 * Exposes an image element's attributes as typed properties and sends the element to the visitor
 * through visitImage. String attributes default to an empty string, and hspace and vspace default
 * to 0. Height and width are read as floats with 0 as the fallback and a digit pattern passed
 * along for matching. ismap is a presence flag: setting it true adds the attribute and false
 * removes it. The form given to setForm is kept in a field.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.ms.System.StringUtil;

public class ImageElement extends HtmlElement implements ChartBounds {
	/**
	 * Holds the form supplied through the ChartBounds setter.
	 */
	private GeometryFormulas form;

	public ImageElement(final Document owner, final QualifiedName document) {
		super(owner, document);
	}

	public final String getName() {
		return this.getAttributeOrDefault("name", StringUtil.EMPTY);
	}

	public final void setHeight(final float value) {
		this.setFloatAttribute("height", value);
	}

	public final void setHspace(final int value) {
		this.setIntAttribute("hspace", value);
	}

	@Override
	public void accept(final StyleContext context) {
		// This method calls visitImage only and does not call acceptChildren.
		context.visitImage(this);
	}

	@Override
	public final void setForm(final GeometryFormulas form) {
		this.form = form;
	}

	public final void setIsmap(final boolean value) {
		this.toggleAttribute("ismap", value);
	}

	public final void setBorder(final String value) {
		this.setAttribute("border", value);
	}

	public final String getAlign() {
		return this.getAttributeOrDefault("align", StringUtil.EMPTY);
	}

	public final String getAlt() {
		return this.getAttributeOrDefault("alt", StringUtil.EMPTY);
	}

	public final String getBorder() {
		return this.getAttributeOrDefault("border", StringUtil.EMPTY);
	}

	public final float getHeight() {
		// Falls back to 0.0 and passes a digit pattern that the stored text is checked against
		// before conversion.
		return this.getTypedAttributeMatching("height", 0.0F, Float.class, "\\d+(.\\d+)?");
	}

	public final int getHspace() {
		return this.getTypedAttribute("hspace", 0, Integer.class);
	}

	public final void setWidth(final float value) {
		this.setFloatAttribute("width", value);
	}

	public final void setVspace(final int value) {
		this.setIntAttribute("vspace", value);
	}

	public final void setLongdesc(final String value) {
		this.setAttribute("longdesc", value);
	}

	/**
	 * True whenever the attribute exists, whatever its value, which is how the toggle in setIsmap
	 * is read back.
	 */
	public final boolean isIsmap() {
		return this.hasAttribute("ismap");
	}

	public final String getLongdesc() {
		return this.getAttributeOrDefault("longdesc", StringUtil.EMPTY);
	}

	public final String getSrc() {
		return this.getAttributeOrDefault("src", StringUtil.EMPTY);
	}

	public final String getUsemap() {
		return this.getAttributeOrDefault("usemap", StringUtil.EMPTY);
	}

	public final int getVspace() {
		return this.getTypedAttribute("vspace", 0, Integer.class);
	}

	public final void setSrc(final String value) {
		this.setAttribute("src", value);
	}

	public final float getWidth() {
		// Same rule as getHeight: a 0.0 fallback and the same digit pattern.
		return this.getTypedAttributeMatching("width", 0.0F, Float.class, "\\d+(.\\d+)?");
	}

	public final void setUsemap(final String value) {
		this.setAttribute("usemap", value);
	}

	public final void setName(final String value) {
		this.setAttribute("name", value);
	}

	public final void setAlign(final String value) {
		this.setAttribute("align", value);
	}

	public final void setAlt(final String value) {
		this.setAttribute("alt", value);
	}
}
