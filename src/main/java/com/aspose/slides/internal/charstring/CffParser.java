/*
 * Parses parts of a CFF font from a FontDataReader: the Top and Private DICTs, the encoding and
 * the charset. DICT data is read in two passes. readDictOperators groups operands under their
 * numeric operator keys, then resolveDictEntries maps those keys to named entries through a
 * DictEntry table, filling in defaults and turning SID-typed values into strings. String ids up to
 * 390 come from the standard string table, and higher ids come from the caller's strings array.
 * Each public reader seeks to its own offset first, so the reader's earlier position does not
 * matter.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

public class CffParser
{
	/**
	 * Decodes a real operand that is packed as 4-bit nibbles. The high nibble of each byte is read
	 * before the low one, and a nibble of 15 ends the number. For example, the bytes 0x1A 0x25
	 * 0xFF give "1.25".
	 */
	private static double readReal(FontDataReader reader)
	{
		String[] nibbles = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "E", "E-", null, "-" };
		String result = "";
		int b;
		int b1;
		int nibble;

		for (;;)
		{
			b = reader.readByte() & 0xFF;
			b1 = b & 0x0F;
			nibble = b >> 4 & 0xFF;

			if (nibble == 15)
			{
				break;
			}
			result = StringUtil.concat(result, nibbles[nibble]);

			if (b1 == 15)
			{
				break;
			}

			result = StringUtil.concat(result, nibbles[b1]);
		}

		// The text is parsed with the current culture, so it depends on that culture reading "."
		// as the decimal point.
		return DoubleUtil.parseDoubleCulture(result, CultureHelper.getCulture());
	}

	/**
	 * Returns one item per DictEntry, keyed by the entry's name. An operator missing from the font
	 * takes the entry's default wrapped in a one-element array, or null if the entry has no
	 * default.
	 */
	private static Dictionary<String, Object[]> resolveDictEntries(Dictionary<Object, Object[]> dictOperators, DictEntry[] dictEntries, Object[] strings)
	{
		Dictionary<String, Object[]> retval = new Dictionary<String, Object[]>();

		for (DictEntry d : dictEntries)
		{
			Object[][] defaultHolder = new Object[1][];
			Object[] value = null;
			if (!dictOperators.tryGetValue(d.getOperator(), defaultHolder))
			{
				if (d.getDefaultValue() != null)
				{
					value = new Object[] { d.getDefaultValue() };
				}
				else
				{
					value = null;
				}
			}
			else
			{
				value = defaultHolder[0];
			}

			// SID entries always end up as a one-element array holding the resolved string, or
			// holding null when the operator had no operand.
			if ("SID".equals(d.getType()))
			{
				String sidRef = null;

				if (value != null && value.length > 0)
				{
					sidRef = resolveString(strings, TypeHelper.unbox(value[0], int.class).intValue());
				}
				value = new Object[] {sidRef};
			}
			retval.addItem(d.getName(), value);
		}

		return retval;
	}

	/**
	 * Bytes 0 to 21 are operators, and every other byte starts an operand. Operands pile up until
	 * the next operator claims them, so each operator is stored with the operands that came before
	 * it.
	 */
	private static Dictionary<Object, Object[]> readDictOperators(FontDataReader reader, long offset, long length)
	{
		reader.seek(offset);
		Dictionary<Object, Object[]> dictOperators = new Dictionary<Object, Object[]>();
		List<Object> operands = new List<Object>();
		long start = reader.getPosition();
		long end = start + length;

		while (reader.getPosition() < end)
		{
			long b0 = reader.readByte() & 0xFF;

			// Operator

			if (b0 <= 21)
			{
				// Byte 12 is an escape that adds the next byte to 1200, making a two-byte operator
				// key. For example, 12 followed by 7 gives the key 1207.
				if (b0 == 12)
				{
					b0 = (reader.readByte() & 0xFF) + 1200;
				}

				if (dictOperators.containsKey(b0))
				{
					Debug.fail("Double encounter / Dict already has key:" + UInt32Helper.convertToString(b0));
				}
				else
				{
					dictOperators.addItem(b0, operands.toArray(new Object[0]));
					
					operands.clear();
				}
			}
			else
			{
				operands.addItem(readDictOperand(reader, b0));
			}
		}
		return dictOperators;
	}

	public static Dictionary<String, Object[]> readTopDict(FontDataReader reader, long offset, long length, Object[] strings)
	{
		return resolveDictEntries(readDictOperators(reader, offset, length), DictEntry.topDictEntries(), strings);
	}

	/**
	 * Ids 0 to 390 index the standard strings, and ids from 391 up index strings[sid - 391]. For
	 * example, sid 393 returns strings[2]. A negative id, or one beyond the array, throws.
	 */
	private static String resolveString(Object[] strings, int sid)
	{
		if (sid < 0 || (sid > 390 && (strings == null || sid - 391 >= strings.length)))
		{
			throw new com.aspose.slides.exceptions.Exception("Invalid string id " + sid);
		}

		if (sid <= 390)
		{
			return StandardStrings.getStandardStrings()[sid];
		}

		return (String)strings[sid - 391];
	}

	/**
	 * Returns a 256-slot table from character code to glyph number as a string. Codes that are not
	 * mapped stay null.
	 */
	public static String[] readEncoding(FontDataReader reader, long offset)
	{
		reader.seek(offset);
		String[] retval = new String[256];
		byte start = 0;
		byte nLeft = 0;

		byte format = reader.readByte();

		// The high bit of the format byte is masked off, so only the low seven bits pick the
		// format.
		switch (format & 0x7F)
		{
			case 0: // Format 0
				byte nCodes = reader.readByte();
				for (byte glyphIndex = 0; (glyphIndex & 0xFF) < (nCodes & 0xFF); glyphIndex++)
				{
					// In format 0 each listed code gets its position plus one, because glyph 0 is
					// not listed.
					retval[reader.readByte() & 0xFF] = ByteHelper.convertToString((byte)((glyphIndex & 0xFF) + 1));
				}
				break;

			case 1: // Format 1
				byte nRanges = reader.readByte();
				byte glyphCode = 1;

				for (byte glyphIndex = 0; (glyphIndex & 0xFF) < (nRanges & 0xFF); glyphIndex++)
				{
					start = reader.readByte();
					nLeft = reader.readByte();

					// A range covers nLeft + 1 codes, and the glyph numbers keep counting across
					// ranges. For example, start 65 and nLeft 2 map codes 65, 66 and 67 to "1",
					// "2" and "3".
					for (int rangeItterator = start & 0xFF; rangeItterator <= (start & 0xFF) + (nLeft & 0xFF); rangeItterator++)
					{
						retval[rangeItterator] = ByteHelper.convertToString(glyphCode);
						glyphCode = (byte)((glyphCode & 0xFF) + 1);
					}
				}
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception("Unknown encoding format " + ByteHelper.convertToString(format));
		}

		return retval;
	}

	/**
	 * Returns one glyph name per charstring. Glyph 0 is always ".notdef" and is not stored in the
	 * data, so only charStringCount - 1 entries are read.
	 */
	public static String[] readCharset(FontDataReader reader, long offset, long charStringCount, Object[] strings)
	{
		reader.seek(offset);
		List<String> retvalArr = new List<String>();
		int sid;
		int first;
		long nLeft;
		byte data;
		long chars = (charStringCount - 1L) & 0xFFFFFFFFL;

		retvalArr.addItem(".notdef");

		data = reader.readByte();

		switch (data & 0xFF)
		{
			case 0:
				for (int i = 0; i < chars; i++)
				{
					sid = reader.readUInt16();
					retvalArr.addItem(resolveString(strings, sid & 0xFFFF));
				}
				break;
			case 1:
				// Formats 1 and 2 store ranges as a first SID plus nLeft further SIDs; they differ
				// only in nLeft being one byte or two. For example, first 391 with nLeft 1 adds
				// strings[0] and strings[1].
				while (retvalArr.size() <= chars)
				{
					first = reader.readUInt16();
					nLeft = reader.readByte() & 0xFF;

					for (int i = 0; i <= nLeft; i++)
					{
						sid = first;
						retvalArr.addItem(resolveString(strings, sid & 0xFFFF));
						first = (sid + 1) & 0xFFFF;
					}
				}
				break;
			case 2:
				while (retvalArr.size() <= chars)
				{
					first = reader.readUInt16();
					nLeft = reader.readUInt16() & 0xFFFF;

					for (int i = 0; i <= nLeft; i++)
					{
						sid = first;
						retvalArr.addItem(resolveString(strings, sid & 0xFFFF));
						first = (sid + 1) & 0xFFFF;
					}
				}
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception("Unknown charset format " + ByteHelper.convertToString(data));
		}

		return retvalArr.toArray(new String[0]);
	}

	public static Dictionary<String, Object[]> readPrivateDict(FontDataReader reader, long offset, long length, Object[] strings)
	{
		return resolveDictEntries(readDictOperators(reader, offset, length), DictEntry.privateDictEntries(), strings);
	}

	/**
	 * Decodes one DICT operand whose first byte is b0. Bytes 28 and 29 give 16-bit and 32-bit
	 * big-endian integers, and byte 30 gives a real. Bytes 32 to 246 give values from -107 to 107.
	 * Bytes 247 to 254 take one more byte and give plus or minus 108 to 1131. For example, 248
	 * followed by 10 gives 256 + 10 + 108 = 374. Any other byte throws.
	 */
	private static Object readDictOperand(FontDataReader reader, long b0)
	{
		if (b0 == 28)
		{
			long b1 = reader.readByte() & 0xFF;
			long b2 = reader.readByte() & 0xFF;
			return (int)(short)((b1 << 8) | b2);
		}

		if (b0 == 29)
		{
			long b1 = reader.readByte() & 0xFF;
			long b2 = reader.readByte() & 0xFF;
			long b3 = reader.readByte() & 0xFF;
			long b4 = reader.readByte() & 0xFF;

			return (int)((b1 << 24) | (b2 << 16) | (b3 << 8) | b4);
		}

		if (b0 == 30)
		{
			return readReal(reader);
		}

		if (b0 >= 32 && b0 <= 246)
		{
			return (int)(b0 - 139);
		}

		if (b0 >= 247 && b0 <= 250)
		{
			long b1 = reader.readByte() & 0xFF;
			return (int)((((b0 - 247) * 256) + b1 + 108));
		}

		if (b0 >= 251 && b0 <= 254)
		{
			long b1 = reader.readByte() & 0xFF;

			return (int)(-((b0 - 251) * 256) - b1 - 108);
		}

		throw new com.aspose.slides.exceptions.Exception("Invalid b0 " + UInt32Helper.convertToString(b0) + ",at:" + UInt32Helper.convertToString(reader.getPosition()));
	}
}
