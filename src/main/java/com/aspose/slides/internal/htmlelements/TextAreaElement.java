/*
 * Models a text area whose current text is kept in a field apart from its text content. The field
 * is filled from the text content on first read, unless setText has already set it, and afterwards
 * changes to the content do not alter it. Attribute accessors default cols to 20, rows to 2 and
 * tabindex to 0. The form is found lazily among the ancestors unless setForm supplied one.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.ms.System.StringUtil;

public class TextAreaElement extends HtmlElement implements ChartBounds {
	private GeometryFormulas form;
	private boolean textLoaded;
	private String text;

	public TextAreaElement(final Document owner, final QualifiedName document) {
		super(owner, document);
	}

	// Takes the default text as the current text the first time it is needed.
	private void loadText() {
		if (this.textLoaded) {
			return;
		}
		this.text = this.getDefaultText();
		this.textLoaded = true;
	}

	public final String getDefaultText() {
		return this.getTextContent();
	}

	public final void setCols(final int value) {
		this.setIntAttribute("cols", value);
	}

	@Override
	public void accept(final StyleContext context) {
		// prepareTextArea runs first and its result goes to visitTextArea along with the element;
		// children are not walked here.
		context.visitTextArea(this, context.prepareTextArea(this));
	}

	@Override
	public final void setForm(final GeometryFormulas form) {
		this.form = form;
	}

	public final void setDisabled(final boolean value) {
		this.toggleAttribute("disabled", value);
	}

	public final void setText(final String text) {
		// Sets only the current text; the text content, and so getDefaultText, stay unchanged.
		this.text = text;
		this.textLoaded = true;
	}

	public final GeometryFormulas getForm() {
		if (this.form == null) {
			// A found form is cached; when none exists, the ancestor search repeats on every call.
			this.form = this.findAncestor(GeometryFormulas.class);
		}
		return this.form;
	}

	public final String getAccesskey() {
		return this.getAttributeOrDefault("accesskey", StringUtil.EMPTY);
	}

	public final void setTabindex(final int value) {
		this.setIntAttribute("tabindex", value);
	}

	public final void setReadonly(final boolean value) {
		this.toggleAttribute("readonly", value);
	}

	public final int getCols() {
		return this.getTypedAttribute("cols", 20, Integer.class);
	}

	public final boolean isDisabled() {
		return this.hasAttribute("disabled");
	}

	public final String getName() {
		return this.getAttributeOrDefault("name", StringUtil.EMPTY);
	}

	public final void setRows(final int value) {
		this.setIntAttribute("rows", value);
	}

	public final boolean isReadonly() {
		return this.hasAttribute("readonly");
	}

	public final int getRows() {
		return this.getTypedAttribute("rows", 2, Integer.class);
	}

	public final int getTabindex() {
		return this.getTypedAttribute("tabindex", 0, Integer.class);
	}

	public final String getType() {
		return "textarea";
	}

	public final String getText() {
		this.loadText();
		return this.text;
	}

	public final void setContent(final String text) {
		// Loading first keeps the old content as the current text: with content "a" and nothing
		// loaded yet, setContent("b") leaves getText returning "a" while getDefaultText returns
		// "b".
		this.loadText();
		this.setTextContent(text);
	}

	public final void setAccesskey(final String value) {
		this.setAttribute("accesskey", value);
	}

	public final void setName(final String value) {
		this.setAttribute("name", value);
	}
}
