/*
 * Encodes one character into the bytes of a charset chosen by numeric code: encodeChar encodes
 * with the default encoding, then converts those bytes to the encoding the code maps to in a fixed
 * table.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.text.EncodingFactory;
import com.aspose.slides.internal.encoding.Encoding;

public class CharsetMapper
{

	/**
	 * Codes above 127 wrap to negative when cast to byte, as (byte)204 is -52; a caller passing
	 * (byte)204 produces the same key, so lookups still match.
	 */
	private static final Dictionary<Byte, String> charsetByCode = new Dictionary<Byte, String>();

	static
	{
		charsetByCode.addItem((byte)0, "ISO-8859-1");
		charsetByCode.addItem((byte)77, "shift_jis");
		charsetByCode.addItem((byte)128, "shift_jis");
		charsetByCode.addItem((byte)129, "ks_c_5601-1987");
		charsetByCode.addItem((byte)130, "Johab");
		charsetByCode.addItem((byte)134, "gb2312");
		charsetByCode.addItem((byte) 136, "big5");
		charsetByCode.addItem((byte) 161, "windows-1253");
		charsetByCode.addItem((byte) 162, "iso-8859-9");
		charsetByCode.addItem((byte) 163, "windows-1258");
		charsetByCode.addItem((byte)177, "windows-1255");
		charsetByCode.addItem((byte)178, "windows-1256");
		charsetByCode.addItem((byte)186, "windows-1257");
		charsetByCode.addItem((byte)204, "windows-1251");
		charsetByCode.addItem((byte)222, "windows-874");
		charsetByCode.addItem((byte)238, "windows-1250");
	}

	public static byte[] encodeChar(char ch, byte charset)
	{
		byte[] result = Encoding.getDefault().getBytes(new char[] { ch });
		// A code missing from the table returns the default-encoding bytes unconverted.
		if (!charsetByCode.containsKey(charset))
		{
			return result;
		}
		String charsetName = charsetByCode.get_Item(charset);
		return Encoding.convert(Encoding.getDefault(), EncodingFactory.getEncoding(charsetName), result);
	}
}
