/*
 * Pairs a text label with a list of string values, and prints as the label; the text-only
 * constructor gives every such instance the one shared static empty list, while the array
 * constructor builds a new list from the given array.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

public class LabeledName {

	private static List<String> emptyList = new List<String>(0);;

	private String text;

	private List<String> values;

	public LabeledName(String text) {

		setText(text);

		setValues(getEmptyList());
	}

	public LabeledName(String text, String[] values) {

		setText(text);

		setValues(new List<String>(ArrayBase.asList(values)));

	}

	public static List<String> getEmptyList()

	{
		return emptyList;

	}

	private void setValues(List<String> value)

	{
		values = value;

	}

	private void setText(String value)

	{
		text = value;

	}

	public final List<String> getValues()

	{
		return values;

	}

	public final String getText() {
		return text;
	}

	@Override
	public String toString() {

		return getText();
	}
}
