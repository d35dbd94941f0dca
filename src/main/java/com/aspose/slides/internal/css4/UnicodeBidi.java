/*
 * Defines the three unicode-bidi keywords as shared instances, each pairing a CSS name with a
 * numeric code, and resolves codes back to those instances.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class UnicodeBidi extends CssEnum
{
	private UnicodeBidi(int index)
	{
		super(UnicodeBidi.names[index], UnicodeBidi.codes[index]);
	}

	private static final int NORMAL = 0;
	private static final int EMBED = 1;
	private static final int BIDI_OVERRIDE = 2;
	/**
	 * names and codes are parallel arrays indexed by the NORMAL, EMBED and BIDI_OVERRIDE
	 * constants. They must be declared above the instances because static fields initialize in
	 * textual order and the constructor reads them.
	 */
	private static String[] names = new String[] { "normal", "embed", "bidi-override" };
	private static int[] codes = new int[] { 'a', '&', 0xF };
	public static UnicodeBidi normal = new UnicodeBidi(NORMAL);
	public static UnicodeBidi embed = new UnicodeBidi(EMBED);
	public static UnicodeBidi bidiOverride = new UnicodeBidi(BIDI_OVERRIDE);
	private static UnicodeBidi[] values = new UnicodeBidi[] { normal, embed, bidiOverride };

	/**
	 * Searches the three instances in order, and an unknown code throws an ArgumentException that
	 * names the code.
	 */
	public static UnicodeBidi fromCode(int code)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].getCode() == code)
			{
				return values[i];
			}
		}

		throw new ArgumentException(StringUtil.concat("Illegal unicode-bidi: ", Int32Helper.toString(code)));
	}

	@Override
	public String toString()
	{
		return this.cssName();
	}
}
