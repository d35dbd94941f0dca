/*
 * Decodes single tokens of a Type 1 charstring from a ByteStream at the inherited position. A
 * leading byte of 0 to 31 marks an operator, and anything above marks a number. getOperatorType
 * classifies the byte without moving. readNumber decodes the one-, two- and five-byte number
 * forms, and readOperatorName maps operator codes, including the two-byte escape form, to names.
 * Both read methods leave position on the last byte they consumed, not past it.
 */
package com.aspose.slides.internal.opentype;

import static com.aspose.slides.internal.runtime.TypeHelper.toUnsigned;

public class CharStringReader extends CharStringCursor
{
    public CharStringReader(ByteStream stream)
    {
        super(stream);
    }


    /// <summary>
    /// Returns 0 for an operator byte and 1 for a number byte.
    /// </summary>
    public final int getOperatorType()
    {
        byte current = stream.getByte(position);

        if (toUnsigned(current, 0x6) > 31)
        {
            return 1;
        }

        return 0;
    }

    /**
     * Returns a constant 0 without reading the stream or moving position.
     */
    public final double getOperatorValue()
    {
        return 0;
    }

    public final int readNumber()
    {
        byte current = stream.getByte(position);

        if (toUnsigned(current, 0x6) <= 31) //operator
        {
            throw new FontParseException("Unexpected PS object type in PS program.");
        }
        else if (toUnsigned(current, 0x6) <= 246)
        {
            // The one-byte form covers -107..107: byte 32 gives -107, byte 139 gives 0 and byte
            // 246 gives 107.
            return toUnsigned(current, 0x6) - 139;
        }
        else if (toUnsigned(current, 0x6) <= 250)
        {
            if (position + 1 < stream.getLength())
            {
                int b1 = toUnsigned(stream.getByte(++position), 0x6);
                // The two-byte positive form covers 108..1131: bytes 247, 0 give 0*256+0+108 =
                // 108, and bytes 250, 255 give 3*256+255+108 = 1131.
                return (toUnsigned(current, 0x6) - 247) * 256 + b1 + 108;
            }
        }
        else if (toUnsigned(current, 0x6) <= 254)
        {
            if (position + 1 < stream.getLength())
            {
                int b1 = toUnsigned(stream.getByte(++position), 0x6);
                // The two-byte negative form mirrors the positive one over -108..-1131: bytes 251,
                // 0 give -108, and bytes 254, 255 give -(3*256)-255-108 = -1131.
                return -((toUnsigned(current, 0x6) - 251) * 256) - b1 - 108;
            }
        }
        else
        {
            if (position + 4 < stream.getLength())
            {
                // Byte 255 is followed by a big-endian 32-bit value that the shifts rebuild. Bytes
                // 0xFF, 0xFF, 0xFF, 0xFE give -2 as a two's complement int.
                return (toUnsigned(stream.getByte(++position), 0x6) << 24) |
                    (toUnsigned(stream.getByte(++position), 0x6) << 16) |
                    (toUnsigned(stream.getByte(++position), 0x6) << 8) |
                    toUnsigned(stream.getByte(++position), 0x6);
            }
        }
        // Reached only when a multi-byte form lacks its trailing bytes. In that case 0 is returned
        // and position is left where it was.
        return 0;
    }

    public final String readOperatorName()
    {
        byte b = stream.getByte(position);
        if (toUnsigned(b, 0x6) > 31)
        {
            throw new FontParseException("Unexpected PS object type in PS program.");
        }
        // After the check above, b lies in 0..31, so switching on the signed byte matches the raw
        // codes.
        switch (b)
        {
            case 1:
                return "hstem";
            case 3:
                return "vstem";
            case 4:
                return "vmoveto";
            case 5:
                return "rlineto";
            case 6:
                return "hlineto";
            case 7:
                return "vlineto";
            case 8:
                return "rrcurveto";
            case 9:
                return "closepath";
            case 10:
                return "callsubr";
            case 11:
                return "return";
            case 12:
                // Code 12 is an escape whose next byte selects the operator, and position moves
                // onto that byte. If the stream ends first, "N/A" is returned without moving.
                if (position + 1 < stream.getLength())
                {
                    b = stream.getByte(++position);
                    switch (toUnsigned(b, 0x6))
                    {
                        case 0:
                            return "dotsection";
                        case 1:
                            return "vstem3";
                        case 2:
                            return "hstem3";
                        case 6:
                            return "seac";
                        case 7:
                            return "sbw";
                        case 12:
                            return "div";
                        case 33:
                            return "setcurrentpoint";
                        case 16:
                            return "callothersubr";
                        case 17:
                            return "pop";
                        default:
                            return "N/A";
                    }
                }
                return "N/A";
            case 13:
                return "hsbw";
            case 14:
                return "endchar";

            case 21:
                return "rmoveto";
            case 22:
                return "hmoveto";
            case 30:
                return "vhcurveto";
            case 31:
                return "hvcurveto";
            // Unassigned codes such as 0, 2 or 15 map to "N/A" rather than null.
            default:
                return "N/A";
        }
    }
}
