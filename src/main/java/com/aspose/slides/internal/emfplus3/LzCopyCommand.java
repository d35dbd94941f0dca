/*
 * Represents one two-byte back-reference token of the compression format. encode packs an offset
 * and a length into a 16-bit word, read and write move that word, and expand decodes it and copies
 * earlier output bytes forward. expand reads from the MemoryStream buffer beneath the writer, so
 * the writer's base stream must be a MemoryStream positioned at the end of the decompressed data.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;

public class LzCopyCommand extends CompressionToken
{
    private int word;
    private int length;
    private int offset;

    LzCopyCommand()
    {
    }

    private int getOffsetMask(final int lengthBitCount)
    {
        return com.aspose.slides.ms.System.Convert.toInt32(com.aspose.slides.ms.System.MathUtil.pow(2, 16 - lengthBitCount)) - 1 << lengthBitCount;
    }

    private int getBitCount(final long uncompressedChunkPosition)
    {
        // The result is never below 4; with a bitCount of 4, the length field gets 12 bits and the
        // offset field 4.
        int i = com.aspose.slides.ms.System.Convert.toInt32(com.aspose.slides.ms.System.MathUtil.ceiling(com.aspose.slides.ms.System.MathUtil.remainder(uncompressedChunkPosition, 2)));
        if (i < 4)
        {
            i = 4;
        }
        return i;
    }

    private int getLengthMask(final int bitCount)
    {
        return com.aspose.slides.ms.System.Convert.toInt32(com.aspose.slides.ms.System.MathUtil.pow(2, 16 - bitCount)) - 1;
    }


    // Packs the offset into the high bits and the length into the low bits of the token.
    public final int encode(final int remaining, final int offset, final int uncompressedChunkPosition)
    {
        this.offset = offset - 1;
        int code;
        int bitCount = getBitCount(uncompressedChunkPosition);
        // Length is capped at what the low bits can hold: 0xffff >>> 4 = 4095. For remaining 10,
        // offset 5 and bitCount 4, the stored offset is 4 and the length 7, giving word 0x4007,
        // and 10 is returned as the number of bytes covered.
        this.length = com.aspose.slides.ms.System.MathUtil.min(remaining - 3, (0xffff >>> bitCount));
        code = this.length;

        code &= 0xffff;
        code |= ((this.offset << (16 - bitCount)) & 0xffff);
        word = code & 0xffff;
        return this.length + 3;
    }


    @Override
    void read(BinaryReader stream)
    {
        byte ch = stream.readByte();
        byte ch2 = stream.readByte();
        // The first byte read is the low byte of the word.
        int w = ((ch2 & 0xff) << 8) + ((ch & 0xff) << 0);
        word = w & 0xffff;
    }


    @Override
    void write(com.aspose.slides.internal.io.WriteStream stream)
    {
        stream.writeUInt16(word & 0xffff);
    }


    // Copies already decompressed bytes back into the output.
    @Override
    public void expand(com.aspose.slides.internal.io.WriteStream stream)
    {
        MemoryStream ms = com.aspose.slides.internal.runtime.TypeHelper.cast(stream.getBaseStream(), MemoryStream.class);

        int bitCount = getBitCount(stream.getBaseStream().getPosition());

        int lengthBitCount = 16 - bitCount;
        int offsetMask = getOffsetMask(lengthBitCount);

        // For word 0x4007 with 12 length bits, the mask 0xF000 gives offset 4 + 1 = 5 and the
        // length mask 0xFFF gives 7 + 3 = 10, undoing encode.
        offset = ((offsetMask & (word & 0xffff)) >> lengthBitCount) + 1;

        int lengthMask = getLengthMask(bitCount);
        length = (lengthMask & (word & 0xffff)) + 3;

        // An offset that would point before the start of the output is rejected.
        if (offset > stream.getBaseStream().getPosition())
            throw new InvalidFormatException();

        // Each byte is read after the previous write, so an offset smaller than the length repeats
        // a pattern; offset 1 repeats the last byte length times.
        for (int i = 0; i < length; i++)
        {
            stream.writeByte(ms.getBuffer()[(int)(stream.getBaseStream().getPosition() - offset)]);
        }
    }

}
