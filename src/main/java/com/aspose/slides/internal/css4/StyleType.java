package com.aspose.slides.internal.css4;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A border style keyword. The codes are the ones the page renderer switches on (31 dashed, 36
 * dotted, 57 hidden...); no caller shows the codes of none and solid, so they have none here.
 */
public class StyleType extends CssEnum
{
	private static String[] names = new String[] { "dashed", "dotted", "double", "groove", "hidden", "inset", "outset", "ridge" };
	private static int[] codes = new int[] { 0x1F, 0x24, 0x25, 0x37, 0x39, 0x43, 0x65, 0x77 };

	private StyleType(String name, int code)
	{
		super(name, code);
	}

	/**
	 * A code missing from codes throws ArgumentException.
	 */
	public static StyleType fromCode(int code)
	{
		for (int i = 0; i < codes.length; i++)
		{
			if (codes[i] == code)
			{
				return new StyleType(names[i], code);
			}
		}

		throw new ArgumentException(StringUtil.concat("Illegal border style: ", Int32Helper.toString(code)));
	}
}
