package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.imagecodec.ImageEncoder;

// Stand-in for the raster engine: keeps encoded PNG (format 5) or JPEG (format 4) data and reads only its header; a surface made by size saves as a blank PNG.
public class BaseRenderer {
    private byte[] data;
    private int width;
    private int height;
    private int format = 5;
    /** PNG colour type: 0 gray, 2 RGB, 3 indexed, 4 gray with alpha, 6 RGBA (JPEG: 0 or 2). */
    private int colorSpace = 6;
    private Object filter;

    public BaseRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public BaseRenderer(ImageBrush brush) {
        this(brush.getData());
    }

    public BaseRenderer(byte[] data) {
        this.data = data;
        if (data.length > 25 && (data[0] & 0xFF) == 0x89 && data[1] == 'P') {
            width = readInt(data, 16, 4);
            height = readInt(data, 20, 4);
            colorSpace = data[25];
            return;
        }
        // JPEG: the first start-of-frame marker (C0..CF but C4, C8, CC) holds height, width, components.
        for (int i = 2; i + 9 < data.length; ) {
            int marker = data[i + 1] & 0xFF;
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                format = 4;
                height = readInt(data, i + 5, 2);
                width = readInt(data, i + 7, 2);
                colorSpace = data[i + 9] == 1 ? 0 : 2;
                return;
            }
            i += 2 + readInt(data, i + 2, 2);
        }
        throw new IllegalArgumentException("Unknown image format.");
    }

    private static int readInt(byte[] b, int offset, int count) {
        int v = 0;
        for (int i = 0; i < count; i++) {
            v = v << 8 | b[offset + i] & 0xFF;
        }
        return v;
    }

    public static boolean isIndexedColorSpace(int colorSpace) {
        return colorSpace == 3;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getFormat() {
        return format;
    }

    public final int getColorSpace() {
        return colorSpace;
    }

    public final void setFilter(Object value) {
        filter = value;
    }

    /** The data as it came when the format is kept; otherwise a blank PNG of the size. */
    public final void save(MemoryStream stream, int format) {
        byte[] out = data != null && format == this.format ? data : ImageEncoder.encodePng(width, height, 0);
        stream.write(out, 0, out.length);
    }

    public void dispose() {
        data = null;
    }
}
