/*
 * Reads a glyph selector from the output state into a TableBuffer. It positions the output at the
 * selector offset in the current table's header, reads a format byte, and then reads a
 * format-dependent number of bytes.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.Operators;

public class TableWriter
{
    private TableOutputState output;
    private GlyphSource font;

    public TableWriter(GlyphSource font, TableOutputState output)
    {
        this.output = output;
        this.font = font;
    }

    public final void writeTo(TableBuffer buffer)
    {
        output.setPosition(font.getCurrentTable().getHeader().selectorOffset);
        buffer.setFormat(output.readByte());

        byte numberOfBytes=buffer.getFormat();
        byte[] b;

        switch(numberOfBytes)
        {
            case 0:
                // Format 0 holds one byte for each glyph in the char strings.
                b = new byte[font.getGlyphCount()];
                break;
            case 3:
                // Format 3 is sized from a 16-bit range count, at three bytes per range plus two:
                // 4 ranges give 14 bytes.
                b = new byte[(Operators.castToInt32(Integer.valueOf(output.readCard16()), 8) * 3) + 2];
                break;
            default:
                // Other formats read no bytes past the format byte.
                b = new byte[0];
                break;
        }

        buffer.setBytes(b);
        for (int i = 0; i < buffer.getBytes().length; i++)
            buffer.getBytes()[i] = output.readByte();
    }
}
