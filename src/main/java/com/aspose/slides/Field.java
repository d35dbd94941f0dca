/*
 * Ties a field of a given type to a text Portion and keeps its paragraph format and culture in a
 * FieldProperties object. Presentation and slide lookups go through that portion.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.CultureInfo;

/**
 * Represents field of portion.
 * */
public final class Field implements IField, IHasParent {

	Field(Portion portion, Field field) {
		this.portion = portion;

		// The paragraph format must exist before copyFrom, because copyFrom copies into it.
		setParagraphFormat(new ParagraphFormat(this));
		copyFrom(field);
	}
	Field(Portion portion, FieldType fieldType) {
		this.portion = portion;
		this.type = fieldType;

		setCulture(CultureInfo.getCurrentCulture().getCulture());
		setParagraphFormat(new ParagraphFormat(this));
	}

	private void copyFrom(Field field) {
		type = field.type;
		getParagraphFormat().copyFrom(field.getParagraphFormat());
		// The culture comes from the current culture, not from the source field.
		setCulture(CultureInfo.getCurrentCulture().getCulture());
	}

	private void setParagraphFormat(ParagraphFormat paragraphFormat){
		getProperties().setParagraphFormat(paragraphFormat);
	}

	private ParagraphFormat getParagraphFormat(){
		return (ParagraphFormat)getProperties().getParagraphFormat();
	}

	FieldProperties getProperties() {
		return properties;
	}

	void setCulture(CultureInfo culture) {
		getProperties().setCulture(culture.getCulture());
	}

	private FieldProperties properties = new FieldProperties();

	public IHasParent getParent_Immediate() {
		return portion;
	}

	public IPresentation getPresentation() {
		// A field without a portion has no presentation or slide, so null is returned.
		return portion != null ? portion.getPresentation() : null;
	}

	public IBaseSlide getSlide() {
		return portion != null ? portion.getSlide() : null;
	}

	/**
	 * Represents type of field.
	 * */
	public IFieldType getType() {
		return type;
	}

	Portion getPortion() {
		return portion;
	}

	public void setType(IFieldType value) {
		type = value;
	}

	private Portion portion;
	private IFieldType type;
}
