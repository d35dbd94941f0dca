/*
 * Parses pieces of CFF font data through a FontReader. readTopDict and readPrivateDict both pass
 * through readDictEntries, which splits the bytes into operator keys and operand arrays using
 * readOperand and readReal. They then pass through resolveEntries, which maps those raw keys to
 * named entries with defaults and turns string ids into text via lookupString. readEncoding and
 * readCharset decode the encoding and charset tables into code-to-glyph and glyph-to-name arrays.
 * Each public method first moves the reader to the given offset, so callers need not position it.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.charstring.DictEntry;
import com.aspose.slides.internal.charstring.StandardStrings;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

/// <summary>
/// Helps to parse CFF (Compact font format) data of a CFF/OTF font.
/// </summary>
public class CffParser
{

		/**
		 * Decodes a real operand packed as nibbles, high nibble first, each mapped through
		 * realEnc, until a 0xf nibble. For example, bytes 0xE2 0xA2 0x5F give "-", "2", ".", "2",
		 * "5" and so -2.25. The text is parsed with the invariant culture so the decimal point
		 * does not depend on locale.
		 */
		private static double readReal(FontReader reader)
	{
			String[] realEnc = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "E", "E-", null, "-"};
			String vc = "";
			while(true)
			{
				int b0 = 255 & reader.readInt8();
				int nibble1 = b0 % 0x10;
				int nibble2 = b0 >> 4 & 0xFF;
				if (nibble2 == 0xf) { break; }
				vc = StringUtil.concat(vc, realEnc[nibble2]);
				if (nibble1 == 0xf) { break; }
				vc = StringUtil.concat(vc, realEnc[nibble1]);
			}
			return DoubleUtil.parseDoubleCulture(vc, CultureHelper.invariant());
		}

		/**
		 * Builds a name-keyed dictionary with one item per reference entry, present in the data or
		 * not. A value found under the entry's operator is used as is; otherwise the entry's
		 * default becomes a one-element array, or null when there is none. For SID entries the
		 * first operand is replaced by its string from lookupString, giving a one-element array
		 * holding null when the operator was absent and had no default.
		 */
		private static Dictionary<String, Object[]> resolveEntries(Dictionary<Object, Object[]> dict, DictEntry[] refEntries, Object[] strIndex)
	{
			Dictionary<String, Object[]> ret = new Dictionary<String, Object[]>();
			for (DictEntry refEntry : refEntries)
			{
		    	Object[][] refVal = new Object[1][];
		    	Object[] val = !dict.tryGetValue(refEntry.getOperator(), refVal) ? (refEntry.getDefaultValue() != null ? new Object[] {refEntry.getDefaultValue()}  : null) : refVal[0];
				if ("SID".equals(refEntry.getType()))
				{
					String str = null;
					if (val != null)
					{
						str = lookupString(strIndex, TypeHelper.castTo(val[0], int.class).intValue());
					}

					val = new Object[] { str };
				}

				ret.addItem(refEntry.getName(), val);
			}

			return ret;
		}

		/**
		 * Operator bytes 0 to 21 end a run of operands: every operand read since the previous
		 * operator becomes that operator's array. Byte 12 is an escape whose following byte is
		 * folded into one key as 1200 plus that byte, so 12 then 7 gives key 1207. Keys are boxed
		 * long values.
		 */
		private static Dictionary<Object, Object[]> readDictEntries(FontReader reader, long offset, long length)
	{
			reader.setPosition(offset);
			Dictionary<Object, Object[]> dict = new Dictionary<Object, Object[]>();
			List<Object> ops = new List<Object>();
			long endLocaton = (reader.getPosition() & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL) & 0xFFFFFFFFL;
			while ((reader.getPosition() & 0xFFFFFFFFL) < endLocaton)
			{
				long b0 = 255 & reader.readInt8();
				if (b0 <= 21)
				{
					if (b0 == 12)
					{
						b0 = 1200 + (255 & reader.readInt8());
					}

					// A repeated operator keeps its first value and is reported through Debug.fail
					// instead of being overwritten.
					if (dict.containsKey(b0))
					{
						Debug.fail(StringUtil.concatAll("Double encounter / Dict already has key:", UInt32Helper.toUnsignedString(b0)));
					}
					else
					{
						dict.addItem(b0, ops.toArray(new Object[0]));
						ops.clear();
					}
				}
				else
				{
					ops.addItem(readOperand(reader, b0));
				}
			}
			return dict;
		}

		public static Dictionary<String, Object[]> readTopDict(FontReader reader, long offset, long length, Object[] strIndex)
	{
			Dictionary<Object, Object[]> dict = readDictEntries(reader, offset, length);
			return resolveEntries(dict, DictEntry.topDictEntries(), strIndex);
		}

		private static String lookupString(Object[] strIndex, int index)
	{
			// Ids 0 to 390 name the standard strings, and higher ids index the font's own string
			// array, so id 391 is strIndex[0]. Negative ids, ids past the end of strIndex, or any
			// id over 390 when strIndex is null throw.
			if (index < 0 || (index > 390 && (strIndex == null || index - 391 >= strIndex.length)))
			{
				throw new Exception(StringUtil.concatAll("Invalid string id ", Integer.toString(index)));
			}
			return index <= 390 ? StandardStrings.getStandardStrings()[index] : (String)strIndex[index - 391];
		}

		/**
		 * Returns a 256-slot array from character code to glyph id as decimal text; codes that no
		 * record mentions stay null.
		 */
		public static String[] readEncoding(FontReader reader, long offset)
	{
			reader.setPosition(offset);
			String[] ret = new String[256];
			byte formatByte = reader.readInt8();
			// Only the low seven bits select the format; the high bit is masked off and nothing
			// further is read for it.
			int format = formatByte & 0x7F;
			if (format == 0)
			{
				byte num3 = (byte)0;
				byte nCodes = reader.readInt8();
				while ((num3 & 0xFF) <( nCodes & 0xFF))
				{
					// In format 0 the n-th listed code maps to glyph n+1, so the first code read
					// gets "1".
					ret[(255 & reader.readInt8())] = ByteHelper.toStringValue((byte)(num3 + 1));
					num3++;
				}
			}
			else
			{
				if (format == 1)
				{
					byte num4 = (byte)0;
					byte nRanges = reader.readInt8();
					// Glyph ids start at 1 and keep counting across all ranges.
					byte gid = (byte)1;
					while ((num4 & 0xFF) < (nRanges& 0xFF))
					{
						byte fst = reader.readInt8();
						byte nLeft = reader.readInt8();
						int node1fst = fst & 0xFF;

						// Each range covers fst through fst+nLeft inclusive, so fst 65 with nLeft
						// 2 gives codes 65, 66 and 67 the next three glyph ids.
						while (node1fst <= ((fst & 0xFF) + (nLeft & 0xFF)))
						{
							ret[node1fst] = ByteHelper.toStringValue(gid);
							gid++;
							node1fst++;
						}
						num4++;
					}
				}
				else
				{
					throw new Exception(StringUtil.concatAll("Unknown encoding format ", ByteHelper.toStringValue(formatByte)));
				}
			}
			return ret;
		}

		/**
		 * Builds glyph names in glyph order, taking length as the glyph count, with glyph 0 always
		 * .notdef.
		 */
		public static String[] readCharset(FontReader reader, long offset, long length, Object[] strIndex)
	{
			reader.setPosition(offset);
			List<Object> names = new List<Object>();
			// lastIndex is the highest glyph index. A zero length is treated like a length of one,
			// so the known formats return only .notdef, though the format byte is still read.
			long lastIndex = (length & 0xFFFFFFFFL) == 0 ? 0 : (length - 1) & 0xFFFFFFFFL;
			names.addItem(".notdef");
			byte formatByte = reader.readInt8();
			int format = 255 & formatByte;
			if (format == 0)
			{
				long num0 = 0;
				for (;;)
				{
					// Format 0 lists one 16-bit string id for each glyph after .notdef.
					if(!(num0 < (lastIndex & 0xFFFFFFFFL)))break;
					names.addItem(lookupString(strIndex, 65535 & reader.readUInt16()));
					num0++;
				}
			}
			else
			{
				if (format == 1)
				{
					// Ranges are read until the list holds at least length names, and each range
					// adds nLeft+1 consecutive ids. With length 4, a single range with first 100
					// and nLeft 2 yields .notdef plus ids 100, 101 and 102. A long range can push
					// the list past length.
					while (names.size() <= (lastIndex & 0xFFFFFFFFL))
					{
						int num3 = 0;
						int first = reader.readUInt16();
						long nLeft = (reader.readInt8() & 0xFF);

						while (num3 <= (nLeft & 0xFFFFFFFFL))
						{
							int sid = 65535 & first;
							names.addItem(lookupString(strIndex, sid));
							first = 65535 & sid + 1;
							num3++;
						}
					}
				}
				else
				{
					if (format != 2)
					{
						throw new Exception(StringUtil.concatAll("Unknown charset format ", ByteHelper.toStringValue(formatByte)));
					}

					// Format 2 differs from format 1 only in its 16-bit nLeft.
					while (names.size() <= (lastIndex & 0xFFFFFFFFL))
					{
						int num5 = 0;
						int num6 = reader.readUInt16();
						long nLeft = (65535 & reader.readUInt16()) & 0xFFFFFFFFL;
						while (num5 <= nLeft)
						{
							int sid = 65535 & num6;
							names.addItem(lookupString(strIndex, sid));
							num6 = 65535 & sid + 1;
							num5++;
						}
					}
				}
			}
			return (String[])names.toArray(new String[0]);
		}

		public static Dictionary<String, Object[]> readPrivateDict(FontReader reader, long offset, long length, Object[] strIndex)
	{
			Dictionary<Object, Object[]> dict = readDictEntries(reader, offset, length);
			return resolveEntries(dict, DictEntry.privateDictEntries(), strIndex);
		}

		/**
		 * Byte 28 reads a big-endian signed 16-bit value, 29 a big-endian 32-bit value and 30 a
		 * nibble-packed real. Other bytes below 32, and byte 255, throw.
		 */
		private static Object readOperand(FontReader reader, long b0)
	{
			if (b0 == 28L)
			{
				// 16-bit signed integer
				return (int)(short)((4294967295L & 255 & reader.readInt8()) << 8 | (4294967295L & 255 & reader.readInt8()));
			}
			if (b0 == 29L)
			{
				return (int)((4294967295L & 255 & reader.readInt8()) << 24 | (4294967295L & 255 & reader.readInt8()) << 16 | (4294967295L & 255 & reader.readInt8()) << 8 | (4294967295L & 255 & reader.readInt8()));
			}
			if (b0 == 30L)
			{
				return readReal(reader);
			}
			if (b0 >= 32L)
			{
				if (b0 <= 246L)
				{
					// One-byte form: 32 to 246 map to -107 to 107, so 139 is 0.
					return (int)(b0 - 139L);
				}
				if (b0 >= 247L)
				{
					if (b0 <= 250L)
					{
						// Two-byte positive form: 247 followed by 0 gives 108, and 250 followed by
						// 255 gives 108+3*256+255 = 1131.
						return (int)(108L + ((b0 - 247L) & 0xFFFFFFFFL) * 256L + (4294967295L & 255 & reader.readInt8()));
					}
					if (b0 >= 251L)
					{
						if (b0 <= 254L)
						{
							// Negative mirror of the form above: 251 followed by 0 gives -108, and
							// 254 followed by 255 gives -1131.
							return (int)(-((b0 - 251L) & 0xFFFFFFFFL) * 256L- (4294967295L & 255 & reader.readInt8()) - 108L);
						}
					}
				}
			}
			throw new Exception(StringUtil.concatAll("Invalid b0 ", UInt32Helper.toUnsignedString(b0), ",at:", UInt32Helper.toUnsignedString(reader.getPosition())));
		}
}
