/*
 * Identifies a field kind by a string, with shared predefined instances for the date-time
 * variants, footer, header and slide number. Two instances are equal when their strings match. A
 * FieldType built with the public constructor from the same string as a predefined one therefore
 * compares equal to it, though it is a different object. getAll exposes a list that holds only the
 * fourteen date-time instances, in numeric order from datetime to datetime13.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Allowed predefined field types.
 * */
public final class FieldType implements IFieldType {
	/**
	 * Creates new instance of field type.
	 * */
	public FieldType(final String str) {
		setInternalString(str);
	}

	/**
	 * Returns the shared static list itself, so any change a caller makes to it is seen by every
	 * other caller.
	 */
	static List<FieldType> getAll() {
		return allTypes;
	}

	public static FieldType getDateTime() {
		return dateTime;
	}

	private static FieldType dateTime = new FieldType("datetime");

    public static FieldType getDateTime1() {
		return dateTime1;
	}

	private static FieldType dateTime1 = new  FieldType("datetime1");

	public static FieldType getDateTime10() {
	return dateTime10;
	}

	private static FieldType dateTime10 = new FieldType("datetime10");
	public static FieldType getDateTime11() {
	return dateTime11;
	}

	private static FieldType dateTime11 = new FieldType("datetime11");

	public static FieldType getDateTime12() {
	return dateTime12;
	}

	private static FieldType dateTime12 = new FieldType("datetime12");

	public static FieldType getDateTime13() {
	return dateTime13;
	}

	private static FieldType dateTime13 = new FieldType("datetime13");

	public static FieldType getDateTime2() {
	return dateTime2;
	}

	private static FieldType dateTime2 = new FieldType("datetime2");

	public static FieldType getDateTime3() {
	return dateTime3;
	}

	private static FieldType dateTime3 = new  FieldType("datetime3");

	public static FieldType getDateTime4() {
	return dateTime4;
	}

	private static FieldType dateTime4 = new FieldType("datetime4");

	public static FieldType getDateTime5() {
	return dateTime5;
	}

	private static FieldType dateTime5 = new FieldType("datetime5");

	public static FieldType getDateTime6() {
	return dateTime6;
	}

	private static FieldType dateTime6 = new FieldType("datetime6");

	public static FieldType getDateTime7() {
	return dateTime7;
	}

	private static FieldType dateTime7 = new FieldType("datetime7");

	public static FieldType getDateTime8() {
	return dateTime8;
	}

	private static FieldType dateTime8 = new FieldType("datetime8");

	public static FieldType getDateTime9() {
	return dateTime9;
	}

	private static FieldType dateTime9 = new FieldType("datetime9");
	/**
	 * Footer field type.
	 * */

	public static FieldType getFooter() {
		return footer;
	}

	private static FieldType footer = new FieldType("footer");
	/**
	 * Header field type.
	 * */

	public static FieldType getHeader() {
	return header;
	}

	private static FieldType header = new FieldType("header");
	/**
	 * Slide number field type.
	 * */

	public static FieldType getSlideNumber() {
	return slideNumber;
	}

	private static FieldType slideNumber = new FieldType("slidenum");

	/**
	 * Declared after every predefined instance because static initializers run in source order.
	 * The static block below then finds them already created; placed above them, it would add
	 * nulls.
	 */
	private static final List<FieldType> allTypes = new List<FieldType>();
	static {
		allTypes.addItem(dateTime);
		allTypes.addItem(dateTime1);
		allTypes.addItem(dateTime2);
		allTypes.addItem(dateTime3);
		allTypes.addItem(dateTime4);
		allTypes.addItem(dateTime5);
		allTypes.addItem(dateTime6);
		allTypes.addItem(dateTime7);
		allTypes.addItem(dateTime8);
		allTypes.addItem(dateTime9);
		allTypes.addItem(dateTime10);
		allTypes.addItem(dateTime11);
		allTypes.addItem(dateTime12);
		allTypes.addItem(dateTime13);
	}

	/**
	 * Compares two instances for equality.
	 *
	 * @param fieldType1 The fieldType1.
	 * @param fieldType2 The fieldType2.
	 * @return Whether provided fieldType1 are equal to fieldType2
	 * */
	public static boolean op_Equality(FieldType fieldType1, FieldType fieldType2) {
		// Two null arguments compare equal. A null first argument against a non-null second gives
		// false, and a non-null first defers to equals, which returns false for null.
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(fieldType1, null)) {
			return com.aspose.slides.ms.System.ObjectHelper.referenceEquals(fieldType2, null);
		}
		return fieldType1.equals(fieldType2);
	}

	/**
	 * Compares two instances for inequality.
	 *
	 * @param fieldType1 The fieldType1.
	 * @param fieldType2 The fieldType2.
	 * @return Whether provided fieldType1 are not equal to fieldType2
	 * */
	public static boolean op_Inequality(FieldType fieldType1, FieldType fieldType2) {
		// Mirrors op_Equality with the result negated, including the null cases.
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(fieldType1, null)) {
			return !com.aspose.slides.ms.System.ObjectHelper.referenceEquals(fieldType2, null);
		}
		return !fieldType1.equals(fieldType2);
	}

	/**
	 * Returns an value indicating whether this instance is equal to a specified object.
	 *
	 * @return true if object equals.
	 * */
	public boolean equals(Object obj) {
		// Any object that is not a FieldType, null included, is never equal; otherwise the two
		// internal strings are compared with StringUtil.areEqual.
		if (obj != null && TypeHelper.is(obj, FieldType.class)) {
			FieldType type = (FieldType)obj;

			return com.aspose.slides.ms.System.StringUtil.areEqual(this.internalString, type.internalString);
		}
		return false;
	}

	public final String getInternalString() {
		return (this.internalString);
	}

	private String internalString;

	@Override
	public int hashCode() {
		// Derived from the same string that equals compares, so equal instances get equal hash
		// codes. A null internal string makes this throw NullPointerException.
		return this.internalString.hashCode();
	}

	/**
	 * Changing the string also changes equality and the hash code, so an instance should not be
	 * changed while it is a key in a hashed collection.
	 */
	public final void setInternalString(final String value) { this.internalString = value; }
}
