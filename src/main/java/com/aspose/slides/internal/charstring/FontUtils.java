/*
 * Byte-level helpers for font data. They compute a 32-bit table checksum, turn an enumerable into
 * a dictionary keyed by index, and convert strings to and from UTF-16 big-endian bytes, the
 * default encoding, length-prefixed string lists and Pascal strings. The methods share no state.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opentype.ArrayConverter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class FontUtils
{

	// Sums the data as 32-bit words; the trailing bytes that do not fill a word are added as the high bytes of a zero-padded word.
	public static long computeChecksum(byte[] buf, long offset, long len)
	{
		long sum = 0;

		// A zero len means the whole buffer. With a nonzero offset, this then fails the bounds
		// check below.
		if (len == 0)
		{
			len = buf.length;
		}

		if (((offset + len) & 0xFFFFFFFFL) > buf.length)
		{
			throw new com.aspose.slides.exceptions.Exception("Check sum is out of bound");
		}

		byte[] wrapArr = new byte[4];

		// dLen is the number of whole 4-byte words, len / 4 rounded down.
		Decimal dLen = Decimal.truncate((Decimal.quotient(TypeHelper.toDecimal(len, 10), TypeHelper.toDecimal(4, 9)).copy())).copy();

		for (int i = 0; Decimal.greaterThan(dLen, TypeHelper.toDecimal(i, 9)); i++)
		{
			wrapArr[0] = buf[(int)(offset + (4 * i))];
			wrapArr[1] = buf[(int)(offset + (4 * i) + 1)];
			wrapArr[2] = buf[(int)(offset + (4 * i) + 2)];
			wrapArr[3] = buf[(int)(offset + (4 * i) + 3)];

			ArrayBase.reverse(ArrayBase.wrap(wrapArr));
			sum += TypeHelper.castToLong(ByteConverter.readUnsignedInt(wrapArr, 0), 10);

		}

		// remain is the 0 to 3 bytes left over. For example, with len 6 there is one whole word
		// and remain is 2, so the byte at offset+4 is shifted by 24 and the byte at offset+5 by
		// 16.
		int remain = TypeHelper.castToInt(Decimal.minus(TypeHelper.toDecimal(len, 10), Decimal.multiply(dLen, TypeHelper.toDecimal(4, 9))), 15);
		if (remain != 0)
		{
			long remainStart = offset + (TypeHelper.castToUInt(dLen, 15) & 0xFFFFFFFFL) * 4;
			for (int shift = 24; remain > 0; remain--, shift -= 8)
			{
				// Shifting a byte by 24 can produce a negative int, so the mask turns it back into
				// its unsigned value before it is added.
				sum += ((buf[(int)remainStart] & 0xFF) << shift) & 0xFFFFFFFFL;
				remainStart++;
			}
		}
		return sum % (1L << 32);
	}

	/**
	 * Keys are the decimal positions "0", "1", and so on, in enumeration order. The enumerator is
	 * disposed even if enumeration throws.
	 */
	public static <T> Dictionary<String, Object> toDictionary(IGenericEnumerable<T> enumerable)
	{
		Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
		IGenericEnumerator<T> enumerator = enumerable.iterator();
		int counter = 0;
		try
		{
			while (enumerator.hasNext())
			{
				T currentItem = enumerator.next();
				dictionary.addItem(Int32Helper.convertToString(counter), currentItem);
				counter++;
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		return dictionary;
	}

	public static String decodeString(byte[] data)
	{
		return Encoding.getDefault().getString(data);
	}

	/**
	 * Writes each char as two bytes, high byte first. A surrogate pair passes through as two
	 * separate code units.
	 */
	public static byte[] encodeUtf16(String str)
	{
		List<Byte> result = new List<Byte>();

        for (int i = 0; i < str.length(); i++)
		{
			int chr = str.charAt(i);
            result.addItem((byte)(chr >> 8));
            result.addItem((byte)(chr & 0xFF));
		}

		return ArrayConverter.toByteArray(result);
	}

	/**
	 * Reads a list of strings, each one a length byte followed by that many bytes. For example,
	 * {2, 'a', 'b', 1, 'c'} gives ["ab", "c"]. Zero bytes inside a string are dropped, and a
	 * length that runs past the end of the buffer stops at the end.
	 */
	public static String[] readStringArray(byte[] bb)
	{
		List<String> strArr = new List<String>();
		String txt;
		int counter = 0;
		// read names

		for (int n = 0; n < bb.length;)
		{
			byte b = bb[counter]; counter++;
			n++;
			txt = "";
            while ((b & 0xFF) > 0 && n < bb.length)
			{
				b--;
                byte chr = bb[counter]; counter++;
				n++;
                if ((chr & 0xFF) != 0)
				{
					txt = StringUtil.append(txt, Convert.toChar(chr));
				}
			}
			strArr.addItem(txt);
		}
		return strArr.toArray(new String[0]);
	}


	/**
	 * Reads pairs of bytes as chars, high byte first. An odd-length array reads past its end on
	 * the last pair.
	 */
	public static String readUtf16String(byte[] charArr)
	{

		String str = "";
        for (int i = 0; i < charArr.length; i = i + 2)
        {
            str = StringUtil.append(str, Convert.toChar(((charArr[i] & 0xFF) << 8) + (charArr[i + 1] & 0xFF)));
        }
        return str;
	}

	public static byte[] encodePascalString(String str)
	{
		List<Byte> result = new List<Byte>();

        // The length prefix is 0 for an empty string and 255 for strings of 256 chars or more.
        result.addItem((!StringUtil.isNullOrEmpty(str) ? (str.length() < 256 ? (byte) str.length() : (byte)-1) : (byte)0));


        for (int i = 0; i < str.length(); i++)
		{
			int chr = str.charAt(i);
            // Chars outside 7-bit ASCII are written as '*'.
            result.addItem((byte)((chr < 128) ? chr : '*'));
		}

		return ArrayConverter.toByteArray(result);
	}


}
