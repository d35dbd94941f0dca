/*
 * Models an input element whose kind comes from its type attribute, and whose current value and
 * checked state live in fields separate from the attributes. Each of the two states is read from
 * its attribute once, on first use. After that only cacheValue, cacheChecked or the field itself
 * define it, so later attribute changes do not move it. accept maps the normalised type name to
 * its position in a fixed name table and calls the matching visitor method. The owning form is
 * found lazily among the ancestors unless setForm supplied one.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;

public class InputElement extends HtmlElement implements ChartBounds {
	/**
	 * Order matters: accept switches on the position of each name, so inserting or reordering a
	 * name shifts every case after it.
	 */
	private static final NameIndex INPUT_TYPES;
	/**
	 * value and checked are meaningful only once valueLoaded or checkedLoaded is true; both flags
	 * start false and nothing sets them back to false.
	 */
	private String value;
	private GeometryFormulas form;
	private boolean checkedLoaded;
	private boolean valueLoaded;
	private boolean checked;

	public InputElement(final Document owner, final QualifiedName document) {
		super(owner, document);
	}

	// Takes the value attribute as the current value the first time it is needed.
	private void loadValue() {
		if (this.valueLoaded) {
			return;
		}
		this.value = this.readValue();
		this.valueLoaded = true;
	}

	// Takes the checked attribute as the current state the first time it is needed.
	private void loadChecked() {
		if (this.checkedLoaded) {
			return;
		}
		this.checked = this.readChecked();
		this.checkedLoaded = true;
	}

	public final String readValue() {
		return this.getAttributeOrDefault("value", StringUtil.EMPTY);
	}

	public final void setMaxlength(final int value) {
		this.setIntAttribute("maxlength", value);
	}

	@Override
	public void accept(final StyleContext context) {
		// Positions follow INPUT_TYPES. file, reset and submit share the button visit with button,
		// and password shares the text visit with text. hidden and image, like any other index,
		// reach default and trigger no visit. For example, type "radio" is position 13 and calls
		// visitRadioInput.
		switch (InputElement.INPUT_TYPES.indexOf(StringUtil.normalize(this.getType()))) {
		case 0:
			context.visitCheckboxInput(this);
			break;
		case 1:
		case 2:
		case 15:
		case 17:
			context.visitButtonInput(this);
			break;
		case 3:
			context.visitColorInput(this);
			break;
		case 4:
			context.visitDateInput(this);
			break;
		case 5:
			context.visitDateTimeInput(this);
			break;
		case 6:
			context.visitDateTimeLocalInput(this);
			break;
		case 7:
			context.visitEmailInput(this);
			break;
		case 10:
			context.visitMonthInput(this);
			break;
		case 11:
			context.visitNumberInput(this);
			break;
		case 12:
		case 19:
			context.visitTextInput(this);
			break;
		case 13:
			context.visitRadioInput(this);
			break;
		case 14:
			context.visitRangeInput(this);
			break;
		case 16:
			context.visitSearchInput(this);
			break;
		case 18:
			context.visitTelInput(this);
			break;
		case 20:
			context.visitTimeInput(this);
			break;
		case 21:
			context.visitUrlInput(this);
			break;
		case 22:
			context.visitWeekInput(this);
			break;
		default:
			break;
		}
	}

	@Override
	public final void setForm(final GeometryFormulas form) {
		this.form = form;
	}

	public final void setChecked(final boolean value) {
		// Capturing the state before toggling keeps the old attribute as the current state: with
		// checked present, setChecked(false) caches true, removes the attribute, and isChecked
		// still returns true.
		this.loadChecked();
		this.toggleAttribute("checked", value);
	}

	public final void setAlign(final String value) {
		this.setAttribute("align", value);
	}

	public final boolean readChecked() {
		return this.hasAttribute("checked");
	}

	public final GeometryFormulas getForm() {
		if (this.form == null) {
			// A successful search is cached; if no ancestor matches, form stays null and the
			// search repeats on the next call.
			this.form = this.findAncestor(GeometryFormulas.class);
		}
		return this.form;
	}

	public final void setTabindex(final int value) {
		this.setIntAttribute("tabindex", value);
	}

	public final void cacheChecked(final boolean checked) {
		// Overrides the state directly and marks it loaded, so the checked attribute is no longer
		// consulted.
		this.checked = checked;
		this.checkedLoaded = true;
	}

	public final String getAccept() {
		return this.getAttributeOrDefault("accept", StringUtil.EMPTY);
	}

	public final String getAccesskey() {
		return this.getAttributeOrDefault("accesskey", StringUtil.EMPTY);
	}

	public final String getAlign() {
		return this.getAttributeOrDefault("align", StringUtil.EMPTY);
	}

	public final void setSize(final int value) {
		this.setIntAttribute("size", value);
	}

	public final void setAlt(final String value) {
		this.setAttribute("alt", value);
	}

	public final void setDisabled(final boolean value) {
		this.toggleAttribute("disabled", value);
	}

	public final String getAlt() {
		return this.getAttributeOrDefault("alt", StringUtil.EMPTY);
	}

	public final boolean isChecked() {
		this.loadChecked();
		return this.checked;
	}

	public final boolean isDisabled() {
		return this.hasAttribute("disabled");
	}

	public final int getMaxlength() {
		// Falls back to Short.MAX_VALUE, 32767, and reads the attribute as a short before widening
		// it to int.
		return this.getTypedAttribute("maxlength", Short.MAX_VALUE, Short.class);
	}

	public final String getName() {
		return this.getAttributeOrDefault("name", StringUtil.EMPTY);
	}

	public final void setName(final String value) {
		this.setAttribute("name", value);
	}

	public final void setReadonly(final boolean value) {
		this.toggleAttribute("readonly", value);
	}

	public final boolean isReadonly() {
		return this.hasAttribute("readonly");
	}

	public final int getSize() {
		// Falls back to 20 when size is not stored.
		return this.getTypedAttribute("size", 20, Integer.class);
	}

	public final void setSrc(final String value) {
		this.setAttribute("src", value);
	}

	public final String getSrc() {
		return this.getAttributeOrDefault("src", StringUtil.EMPTY);
	}

	public final int getTabindex() {
		return this.getTypedAttribute("tabindex", 0, Integer.class);
	}

	public final void setType(final String value) {
		this.setAttribute("type", value);
	}

	public final String getType() {
		return this.getAttributeOrDefault("type", StringUtil.EMPTY);
	}

	public final void setUsemap(final String value) {
		this.setAttribute("usemap", value);
	}

	public final void setValue(final String value) {
		// As in setChecked, the old value attribute is cached first, so getValue keeps returning
		// it after the attribute is overwritten.
		this.loadValue();
		this.setAttribute("value", value);
	}

	public final void cacheValue(final String value) {
		this.value = value;
		this.valueLoaded = true;
	}

	public final String getUsemap() {
		return this.getAttributeOrDefault("usemap", StringUtil.EMPTY);
	}

	public final void setAccept(final String value) {
		this.setAttribute("accept", value);
	}

	public final String getValue() {
		this.loadValue();
		return this.value;
	}

	public final void setAccesskey(final String value) {
		this.setAttribute("accesskey", value);
	}

	static {
		INPUT_TYPES = new NameIndex("checkbox", "button", "file", "color", "date", "datetime", "datetime-local",
				"email", "hidden", "image", "month", "number", "password", "radio", "range", "reset", "search",
				"submit", "tel", "text", "time", "url", "week");
	}
}
