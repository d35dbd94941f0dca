/*
 * Cursor that decodes integer, real and keyword tokens from a byte stream at the current position.
 * Each read method starts on the lead byte at position and leaves position on the last byte it
 * used, so the next moveNext lands on the following token. encodeInteger writes the five-byte form
 * that the 29 branch of readInteger reads back.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;

public class Type2Reader extends CharStringCursor
{
	public Type2Reader(ByteStream stream)
	{
		super(stream);
	}
	public static byte[] encodeInteger(int value)
	{
		// Writes lead byte 29, then the value's four bytes with the high byte first; for example,
		// 300 gives 29, 0, 0, 1, 44.
		return new byte[]{29, (byte)(value >> 24), (byte)(value >> 16), (byte)(value >> 8), ((byte)value)};
	}
	public final int getOperandLength()
	{
		// Classifies the lead byte by its converted value: 28, 29 and 32 through 254 give 1, 30
		// gives 2, and any other value gives 0. Position does not move.
		byte b1 = stream.getByte(position);
		if (TypeHelper.convertToInt(b1, 6) >= 28 && TypeHelper.convertToInt(b1, 6) <= 29 || TypeHelper.convertToInt(b1, 6) >= 32 && TypeHelper.convertToInt(b1, 6) <= 254)
			return 1;
		else if (TypeHelper.convertToInt(Byte.valueOf(b1), 6) == 30)
			return 2;

		return 0;
	}
	// Decodes a real operand packed as nibbles, terminated by nibble 0xF
	public final double readReal()
	{
		// The byte at position is the lead, so the packed digits start in the next byte.
		byte b2 = stream.getByte(++position);
		TextBuilder buf = new TextBuilder();
		boolean end = false;
		// A value of 1 in i selects the high nibble; i toggles after each nibble, and a new byte
		// is fetched only when i returns to 1.
		int i = 1;
		while (!end)
		{
			byte nibble = (byte)(i != 0 ? (TypeHelper.convertToInt(b2, 6) >> 4) : (TypeHelper.convertToInt(b2, 6) & 0xF));
			// Digit nibbles are appended as they are, high nibble before low nibble.
			if (TypeHelper.convertToInt(nibble, 6) >= 0 && TypeHelper.convertToInt(nibble, 6) <= 9)
			{
				buf.append(nibble);
			}
			else
				switch (nibble)
				{
					// Nibble 10 adds the invariant decimal separator, 11 adds an exponent and 12 a
					// negative exponent, 14 adds a minus sign, and 13 adds nothing.
					case 10:
					buf.append(CultureHelper.getInvariant().getNumberFormat().getDecimalSeparator());
					break;
					case 11:
					buf.append("E");
					break;
					case 12:
					buf.append("E-");
					break;
					case 14:
					buf.append("-");
					break;
					case 15:
					end = true;
					break;
				}
			// Position ends on the byte holding the terminator; if the terminator is a high
			// nibble, the low nibble of that byte is ignored.
			if (end)
				break;
			i ^= 1;
			if (i != 0)
				b2 = stream.getByte(++position);
		}
		// For example, bytes 0x1A and 0x2F yield nibbles 1, 10, 2 and 15: digit 1, separator,
		// digit 2, then stop, which parses as 1.2 under the invariant culture.
		return DoubleUtil.parseDoubleCulture(buf.toString(), CultureHelper.getInvariant());
	}

	public final int readInteger()
	{
		// Reads the integer whose lead byte is at position. If the stream ends before all of its
		// bytes, it returns 0 without moving position.
		byte b0 = stream.getByte(position);
		if (TypeHelper.convertToInt(Byte.valueOf(b0), 6) == 28)
		{
			// Lead 28 needs two more bytes, which form a signed 16-bit value with the high byte
			// first; for example, 0xFF 0xFE gives -2.
			if (position + 2 < stream.getLength())
				return (short)((TypeHelper.convertToInt(stream.getByte(++position), 6) << 8) | TypeHelper.convertToInt(stream.getByte(++position), 6));
		}
		else if (TypeHelper.convertToInt(Byte.valueOf(b0), 6) == 29)
		{
			// Lead 29 needs four more bytes, combined with the high byte first, as encodeInteger
			// writes them.
			if (position + 4 < stream.getLength())
				return (TypeHelper.convertToInt(stream.getByte(++position), 6) << 24) | (TypeHelper.convertToInt(stream.getByte(++position), 6) << 16) | (TypeHelper.convertToInt(stream.getByte(++position), 6) << 8) | TypeHelper.convertToInt(stream.getByte(++position), 6);
		}
		else if (TypeHelper.convertToInt(b0, 6) <= 246)
		{
			// One-byte form: converted value 139 gives 0, 32 gives -107, and 246 gives 107.
			return TypeHelper.convertToInt(b0, 6) - 139;
		}
		else if (TypeHelper.convertToInt(b0, 6) <= 250)
		{
			if (position + 1 < stream.getLength())
			{
				int b1 = TypeHelper.convertToInt(stream.getByte(++position), 6);
				// Leads 247 through 250 use one trailing byte: 247 then 0 gives 108, and 250 then
				// 255 gives 3*256+255+108 = 1131.
				return (((TypeHelper.convertToInt(b0, 6) - 247) * 256) + b1) + 108;
			}
		}
		else if (TypeHelper.convertToInt(b0, 6) <= 254)
		{
			if (position + 1 < stream.getLength())
			{
				int b1 = TypeHelper.convertToInt(stream.getByte(++position), 6);
				// Leads 251 through 254 mirror that range negatively: 251 then 0 gives -108, and
				// 254 then 255 gives -1131.
				return -(((TypeHelper.convertToInt(b0, 6) - 251) * 256) + b1) - 108;
			}
		}
		// Also reached when the converted lead is above 254.
		return 0;
	}

	public final String readKeyword()
	{
		// Maps the operator byte at position to a keyword name; converted values above 31 throw,
		// and unlisted codes return "N/A".
		byte b0 = stream.getByte(position);
		if (TypeHelper.convertToInt(b0, 6) > 31)
			throw new FontParseException("Unexpected PS object type in PS program.");
		switch (b0)
		{
                    case 0:
                        return "version";
                    case 1:
                        return "Notice";
                    case 2:
                        return "FullName";
                    case 3:
                        return "FamilyName";
                    case 4:
                        return "Weight";
                    case 5:
                        return "FontBBox";
                    case 12:
                        // Two-byte operator: the second byte selects the keyword
                        if (position + 1 < stream.getLength())
                        {
                            // Position moves onto the second byte even when that byte is unlisted,
                            // which then yields "N/A".
                            switch (TypeHelper.convertToInt(stream.getByte(++position), 6))
                            {
                                case 0:
                                    return "Copyright";
                                case 1:
                                    return "isFixedPitch";
                                case 2:
                                    return "ItalicAngle";
                                case 3:
                                    return "UnderlinePosition";
                                case 4:
                                    return "UnderlineThickness";
                                case 5:
                                    return "PaintType";
                                case 6:
                                    return "CharstringType";
                                case 7:
                                    return "FontMatrix";
                                case 8:
                                    return "StrokeWidth";
                                case 20:
                                    return "SyntheticBase";
                                case 21:
                                    return "PostScript";
                                case 22:
                                    return "BaseFontName";
                                case 23:
                                    return "BaseFontBlend";
                                case 30:
                                    return "ROS";
                                case 31:
                                    return "CIDFontVersion";
                                case 32:
                                    return "CIDFontRevision";
                                case 33:
                                    return "CIDFontType";
                                case 34:
                                    return "CIDCount";
                                case 35:
                                    return "UIDBase";
                                case 36:
                                    return "FDArray";
                                case 37:
                                    return "FDSelect";
                                case 38:
                                    return "FontName";
                                default:
                                    break;
                            }
                        }
                        // A lone 12 at the end of the stream leaves position unchanged and also
                        // yields "N/A".
                        break;
                    case 13:
                        return "UniqueID";
                    case 14:
                        return "XUID";
                    case 15:
                        return "charset";
                    case 16:
                        return "Encoding";
                    case 17:
                        return "CharStrings";
                    case 18:
                        return "Private";
		}
		return "N/A";
	}
}
