/*
 * Represents a visibility keyword by its numeric code, checked against a fixed table of three
 * names and codes. Two instances are equal when their codes match. hashCode hashes the
 * parenthesized name from toString, which is fixed by the code.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class Visibility extends CssEnum
{
	public Visibility(int value)
	{
		// nameOf is static, so it can run before super. It throws on an unknown code before any
		// field is set.
		super(nameOf(value), value);
		this.value = value;
	}

	private static String[] names = new String[] { "visible", "hidden", "collapse" };
	private static int[] codes = new int[] { 0x9F, 0x39, 0x1A };
	public int value;

	/**
	 * Scans codes for a match and returns the name at the same index.
	 */
	public static String nameOf(int code)
	{
		for (int i = 0; i < codes.length; i++)
		{
			if (codes[i] == code)
			{
				return names[i];
			}
		}

		throw new ArgumentException(StringUtil.concat("Illegal visibility: ", Int32Helper.toString(code)));
	}

	@Override
	public boolean equals(Object _obj)
	{
		boolean result = false;
		if (_obj == null)
		{
			return false;
		}

		if (_obj == this)
		{
			return true;
		}

		if (TypeHelper.isInstance(_obj, Visibility.class))
		{
			Visibility other = (Visibility)_obj;
			if (this.value == other.value)
			{
				result = true;
			}
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}

	@Override
	public String toString()
	{
		// Wraps the name in parentheses, e.g. "(hidden)", whereas UnicodeBidi and WritingMode
		// return the bare name.
		TextBuilder builder = new TextBuilder();
		builder.append('(');
		builder.append(this.cssName());
		builder.append(')');
		return builder.toString();
	}
}
