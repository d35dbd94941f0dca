/*
 * Static byte and text helpers for font data: a 32-bit table checksum, indexing of an enumeration
 * into a dictionary, UTF-16 encoding and decoding with the high byte first, and reading and
 * writing of length-prefixed Pascal strings. The methods share no state.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.opentype.ArrayConverter;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class FontUtils
{
	/**
	 * Sums the range as 32-bit words modulo 2^32, and a zero length means the whole array. The
	 * range must fit inside bytes or an exception is thrown, so a zero length with a nonzero
	 * offset fails.
	 */
	public static long calcChecksum(byte[] bytes, long offset, long length)
	{
		long sum = 0;
		if ((length & 0xFFFFFFFFL) == 0)
		{
			length = bytes.length;
		}
		if (((length & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL) & 0xFFFFFFFFL) > bytes.length)
			throw new Exception("Check sum is out of bound");
		// quotient is the number of whole four-byte words, length/4 truncated. The do-while runs
		// once per word and is skipped when there are none.
		Decimal quotient = Decimal.truncate(Decimal.quotient(TypeHelper.toDecimal(length, 10), TypeHelper.toDecimal(4, 9)).copy()).copy(); 
		if (Decimal.greaterThan(quotient, TypeHelper.toDecimal(0, 9)))
		{
			int i = 0;
			do
			{
				byte[] b = new byte[4];
				b[0] = bytes[(int)(i * 4+offset & 0xFFFFFFFFL)];
				b[1] = bytes[(int)((i * 4+offset & 0xFFFFFFFFL) + 1)];
				b[2] = bytes[(int)((i * 4+offset & 0xFFFFFFFFL) + 2)];
				b[3] = bytes[(int)((i * 4+offset & 0xFFFFFFFFL) + 3)];
					// The four bytes are reversed before ByteConverter.readUnsignedInt reads them.
					com.aspose.slides.ms.System.ArrayBase.reverse(com.aspose.slides.ms.System.ArrayBase.wrapArray(b));
				sum += TypeHelper.toInt64(ByteConverter.readUnsignedInt(b, 0), 10);
			}
			while(Decimal.greaterThan(quotient , TypeHelper.toDecimal(++i, 9)));
		}
		// trailing bytes that do not fill a whole 32-bit word
		int rem = TypeHelper.toInt32(Decimal.minus(TypeHelper.toDecimal(length, 10), Decimal.multiply(quotient, TypeHelper.toDecimal(4, 9))), 15);
		if (rem != 0)
		{
			// Leftover bytes are added as one word padded with zeros on the right. With 6 bytes,
			// quotient is 1, so bytes 4 and 5 add b4<<24 and b5<<16.
			long offs = ((offset & 0xFFFFFFFFL)+((TypeHelper.castToUInt32(quotient, 15) & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
			int shift = 24;
			while(rem > 0)
			{
				long val = ((bytes[(int)offs] & 0xFF)) << (byte)shift & 0xFFFFFFFFL;
				sum += val;
				rem--;
				offs++;
				shift -= 8;
			}
		}
		// The running sum is a long, so the reduction to 32 bits is done once at the end.
		return (sum % 4294967296L) & 0xFFFFFFFFL;
	}

	/**
	 * Keys are the zero-based positions as decimal strings, "0", "1" and so on. An enumerator that
	 * is IDisposable is disposed in finally even if enumeration throws.
	 */
	public static <T> Dictionary<String, Object> indexItems(IGenericEnumerable<T> enumerable)
	{
		Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
		IGenericEnumerator<T> enumerator = enumerable.iterator();
		int index = 0;
		try
		{
			while (enumerator.hasNext())
			{
				T obj = enumerator.next();
				dictionary.addItem(Int32Helper.convertToString(index), obj);
				index++;
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return dictionary;
	}

	public static String bytesToString(byte[] bytes)
	{
		return (Encoding.getUtf16()).decode(bytes);
	}

	public static byte[] encodeUtf16(String str)
	{
		List<Byte> list = new List<Byte>();
		int length = str.length();
		for (int i = 0; i < length; i++)
		{
			char c = str.charAt(i);
			// Each char becomes two bytes, high byte first, so 'A' gives 0x00 0x41.
			list.addItem((byte)(c >> 8));
			list.addItem((byte)(c & 255));
		}
		return ArrayConverter.toByteArray(list);
	}

	/**
	 * Reads consecutive records made of a count byte followed by that many bytes. Zero bytes are
	 * dropped, and a count running past the end stops there. For {2,'A',0,1,'B'} the result is "A"
	 * and "B".
	 */
	public static String[] readPascalStrings(byte[] bytes)
	{
		List list = new List();
		int length = bytes.length;
		int i = 0;
		while(i < length)
		{
			String text = "";
			byte count = bytes[i++];
			do
			{
				byte remaining = (byte)(count - 1);
				if(!((count & 0xFF) > 0 && i < length))break;
				byte b = bytes[i++];
				if((b & 0xFF) != 0)
					text = StringUtil.append(text, Convert.toChar(b));
				count = remaining;
			}
			while (true);
			list.addItem(text);
		}
		return (String[])list.toArray(new String[0]);
	}

	public static String decodeUtf16(byte[] bytes)
	{
		String str = "";
		int length = bytes.length;
		// Consumes two bytes per character, high byte first, the inverse of encodeUtf16.
		for (int i = 0; i < length; i += 2)
		{
			str = StringUtil.append(str, Convert.toChar(((bytes[i] & 0xFF) << 8) + (bytes[i + 1] & 0xFF)));
		}
		return str;
	}

	public static byte[] encodePascalString(String str)
	{
		List list = new List();
		// The length byte is 0 for an empty string and is capped at 255.
		list.addItem(!StringUtil.isNullOrEmpty(str) ? (str.length() < 256 ? (byte)str.length() : (byte)255) : (byte)0);
		int length = str.length();
		for (int i = 0; i < length; i++)
		{
			char c = str.charAt(i);
			// Characters outside 7-bit ASCII are written as byte 42.
			list.addItem((c < 128) ? ((byte)c) : (byte)42);
		}
		return ArrayConverter.toByteArray(list);
	}
}
