package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.text.EncodingFactory;

/**
 * Turns the bytes of a VBA string back into text, in a code page or an encoding.
 */
public class StringDecoder
{
	public static String decode(byte[] bytes, int codePage)
	{
		return decode(bytes, EncodingFactory.getEncoding(codePage));
	}

	public static String decode(byte[] bytes, Encoding encoding)
	{
		return encoding.getString(bytes);
	}
}
