/*
 * Holds the formatting and layout values of a shape: colors, fill and body formats, text style,
 * geometry, shadow, insets, rotation, columns, wrapping flags and three doubles x, y and width. A
 * new instance starts visible with word wrap on, four columns, inset 0, a NoFill body format, a
 * DefaultShapeGeometry text style and a SolidFillFormat fill. Every other reference starts as null
 * and every other number or flag as zero or false. copy and cloneT go through the private
 * constructor, which copies each non-null object and leaves null as null. Only setRotation
 * validates its input, and only setFillFormat copies what it is given.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class ShapeProperties implements IGenericCloneable {
	private ColorValue textColor;
	private ColorValue effectColor;
	private ColorValue lineColor;
	private CloneableValue fontFormat;
	private FillFormat bodyFormat;
	private Effect textStyle;
	private FillFormatValue fillFormat;
	private TabStopList paragraphFormat;
	private PathStyle geometry;
	private int insetLeft;
	private double rotation;
	private boolean visible;
	private int columns;
	private boolean autoRotate;
	private Coordinate shadow;
	private boolean wordWrap;
	private ColumnIndex textFrame;
	private Length autoFit;
	private Length effectList;
	private boolean wrapText;
	private double x;
	private double y;
	private double width;

	public ShapeProperties() {
		insetLeft = 0;
		visible = true;
		columns = 4;
		wordWrap = true;
		setBodyFormat(new NoFill());
		setTextStyle(new DefaultShapeGeometry());
		setFillFormat(new SolidFillFormat());
	}

	/**
	 * This constructor does not chain to the public one, so no default formats are created. The
	 * four primitive defaults are repeated and then overwritten, and a source whose bodyFormat,
	 * textStyle or fillFormat is null yields a copy with null there rather than the defaults.
	 */
	private ShapeProperties(ShapeProperties sheetPr) {
		insetLeft = 0;
		visible = true;
		columns = 4;
		wordWrap = true;
		setTextColor(sheetPr.textColor != null ? sheetPr.textColor.copy() : null);
		setEffectColor(sheetPr.effectColor != null ? sheetPr.effectColor.copy() : null);
		setLineColor(sheetPr.lineColor != null ? sheetPr.getLineColor().copy() : null);
		setFontFormat(sheetPr.fontFormat != null ? sheetPr.fontFormat.copy() : null);
		setBodyFormat(sheetPr.bodyFormat != null ? sheetPr.bodyFormat.copy() : null);
		setTextStyle(sheetPr.textStyle != null ? sheetPr.getTextStyle().copy() : null);
		setFillFormat(sheetPr.fillFormat != null ? sheetPr.fillFormat.copy() : null);
		setParagraphFormat(sheetPr.paragraphFormat != null ? sheetPr.paragraphFormat.copy() : null);
		setGeometry(sheetPr.geometry != null ? sheetPr.geometry.copy() : null);
		setInsetLeft(sheetPr.insetLeft);
		setRotation(sheetPr.rotation);
		setVisible(sheetPr.visible);
		setColumns(sheetPr.columns);
		setAutoRotate(sheetPr.autoRotate);
		setShadow(sheetPr.shadow != null ? sheetPr.shadow.copy() : null);
		setWordWrap(sheetPr.wordWrap);
		setTextFrame(sheetPr.textFrame != null ? sheetPr.textFrame.copy() : null);
		setAutoFit(sheetPr.autoFit != null ? sheetPr.autoFit.copy() : null);
		setEffectList(sheetPr.effectList != null ? sheetPr.effectList.copy() : null);
		setWrapText(sheetPr.wrapText);
		// The three doubles are assigned directly; their setters do no checking, so the outcome is
		// the same.
		x = sheetPr.x;
		y = sheetPr.y;
		width = sheetPr.width;
	}

	public final Coordinate getShadow() {
		return shadow;
	}

	public final ColumnIndex getTextFrame() {
		return textFrame;
	}

	public final Length getAutoFit() {
		return autoFit;
	}

	@Override
	public Object cloneT() {
		return copy();
	}

	public final ColorValue getLineColor() {
		return lineColor;
	}

	/**
	 * Zero is accepted and there is no upper bound: 400 is stored as is, while -1 throws and
	 * leaves the old value in place.
	 */
	public final void setRotation(double value) {
		if (value < 0.0D) {
			throw new ArgumentOutOfRangeException("value");
		}

		rotation = value;
	}

	public final void setInsetLeft(int value) {
		insetLeft = value;
	}

	/**
	 * Stores the caller's object itself, so later changes to it show up here, unlike with
	 * setFillFormat.
	 */
	public final void setFontFormat(CloneableValue update) {
		fontFormat = update;
	}

	public final void setBodyFormat(FillFormat value) {
		bodyFormat = value;
	}

	public final void setTextStyle(Effect value) {
		textStyle = value;
	}

	public final void setTextColor(ColorValue value) {
		textColor = value;
	}

	public final void setFillFormat(FillFormatValue fillFormat) {
		// Passing the object that is already stored does nothing; anything else is stored as a
		// copy, or as null, so the caller keeps no handle on the stored fill.
		if (this.fillFormat == fillFormat) {
			return;
		}

		this.fillFormat = fillFormat != null ? fillFormat.copy() : null;
	}

	public final void setGeometry(PathStyle geometry) {
		this.geometry = geometry;
	}

	public final void setShadow(Coordinate shadow) {
		this.shadow = shadow;
	}

	public final void setTextFrame(ColumnIndex textFrame) {
		this.textFrame = textFrame;
	}

	public final void setAutoFit(Length autoFit) {
		this.autoFit = autoFit;
	}

	public final void setParagraphFormat(TabStopList paragraphFormat) {
		this.paragraphFormat = paragraphFormat;
	}

	public final void setVisible(boolean value) {
		visible = value;
	}

	public final Length getEffectList() {
		return effectList;
	}

	/**
	 * Getters return the stored objects; editing one changes this instance but not any copy made
	 * earlier.
	 */
	public final FillFormat getBodyFormatValue() {
		return bodyFormat;
	}

	public final void setLineColor(ColorValue value) {
		lineColor = value;
	}

	public final void setWordWrap(boolean value) {
		wordWrap = value;
	}

	public final boolean isWrapText() {
		return wrapText;
	}

	public final CloneableValue getFontFormatValue() {
		return fontFormat;
	}

	public final void setColumns(int value) {
		columns = value;
	}

	public final void setEffectColor(ColorValue value) {
		effectColor = value;
	}

	public final void setEffectList(Length effectList) {
		this.effectList = effectList;
	}

	public final void setAutoRotate(boolean autoRotate) {
		this.autoRotate = autoRotate;
	}

	public final Effect getTextStyle() {
		return textStyle;
	}

	public final void setWrapText(boolean value) {
		wrapText = value;
	}

	public final ShapeProperties copy() {
		return new ShapeProperties(this);
	}

	public final FillFormatValue getFillFormatValue() {
		return fillFormat;
	}

	public final int getInsetLeftValue() {
		return insetLeft;
	}

	/** A paragraph's first-line indent: its first line starts x after y (TextLineBuilder). */
	public final double getX() {
		return x;
	}

	public final void setX(double value) {
		x = value;
	}

	/** Where a paragraph's lines start. */
	public final double getY() {
		return y;
	}

	public final void setY(double value) {
		y = value;
	}

	/** The margin a paragraph's lines keep after their text. */
	public final double getWidth() {
		return width;
	}

	public final void setWidth(double value) {
		width = value;
	}
}
