/*
 * Builds a complete PNG in memory for a rectangle of one colour. Every row holds the same pixels,
 * so one row is filled once and deflated height times into the IDAT body. The signature and the
 * IHDR, IDAT and IEND chunks are then written in that order, each through chunk; encode fixes the
 * size at 8 by 8.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.SolidBrush;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Encodes flat colour areas as PNG (8-bit RGBA, ISO/IEC 15948): a solid brush becomes the 8x8
 * cell of its tiling pattern.
 */
public final class ImageEncoder {
    private ImageEncoder() {
    }

    public static byte[] encode(SolidBrush brush) {
        return encodePng(8, 8, Color.toArgb(brush.getColor()));
    }

    public static byte[] encodePng(int width, int height, int argb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            // Each row starts with a filter-type byte, left at zero (no filter), followed by four
            // bytes per pixel; a width of 8 gives 33 bytes.
            byte[] row = new byte[1 + width * 4];
            for (int x = 0; x < width; x++) {
                // PNG stores red, green, blue, alpha, so the ARGB value is reordered: 0x80FF0000
                // becomes FF 00 00 80.
                row[1 + x * 4] = (byte) (argb >> 16);
                row[2 + x * 4] = (byte) (argb >> 8);
                row[3 + x * 4] = (byte) argb;
                row[4 + x * 4] = (byte) (argb >>> 24);
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(png, "IHDR", new byte[]{(byte) (width >>> 24), (byte) (width >>> 16), (byte) (width >>> 8), (byte) width,
                (byte) (height >>> 24), (byte) (height >>> 16), (byte) (height >>> 8), (byte) height, 8, 6, 0, 0, 0});
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) {
        byte[] head = {(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length,
                (byte) type.charAt(0), (byte) type.charAt(1), (byte) type.charAt(2), (byte) type.charAt(3)};
        png.write(head, 0, 8);
        png.write(body, 0, body.length);
        CRC32 crc = new CRC32();
        // The CRC covers the chunk type and body but not the length field, so it starts at offset
        // 4 of head.
        crc.update(head, 4, 4);
        crc.update(body, 0, body.length);
        long c = crc.getValue();
        png.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }
}
