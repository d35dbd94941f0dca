package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.util.NameIndex;

/**
 * Line end properties
 */
public final class LineEndProperties implements IGenericCloneable {

	private static final NameIndex arrowNames = new NameIndex("lg", "med", "sm", "arrow", "diamond", "none", "oval", "stealth", "triangle");
	private int type;
	private int width;
	private int length;

	/**
	 * Default constructor
	 */
	public LineEndProperties() {
		// All three fields start at -1, not 0, until the other constructor or a setter supplies a
		// value.
		type = -1;
		width = -1;
		length = -1;
	}

	/**
	 * Constructor. Set the specified details
	 */
	public LineEndProperties(int type, int width, int length) {
		this.type = type;
		this.width = width;
		this.length = length;
	}

	/**
	 * Clones this object
	 */
	@Override
	public Object cloneT() {
		return this.copy();
	}

	/**
	 * Creates a new LineEndProperties object as a copy of this object
	 */
	public LineEndProperties copy() {
		// The copy holds only the three int values, so changing it never affects this object.
		return new LineEndProperties(type, width, length);
	}

	/**
	 * Sets the line end arrow type
	 *
	 * @param value The type
	 */
	public void setType(int value) {
		// No range check is made; any int is stored as given.
		type = value;
	}

	/**
	 * Sets the end arrow length
	 *
	 * @param value The length
	 */
	public void setLength(int value) {
		length = value;
	}

	/**
	 * Sets the end arrow width
	 *
	 * @param value The width
	 */
	public void setWidth(int value) {
		width = value;
	}

}
