package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fonttable.FileFontDataSource;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.fonttable.FontTable;
import com.aspose.slides.internal.fonttable.MemoryFontDataSource;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SegmentHandle;

/**
 * Faces loaded from font files or font data, as Android typefaces. A file's face answers to the
 * file's name without extension, an installed family's name to itself; faces from data (whose
 * names are inside the data) answer to no name.
 */
public class FontCollection implements IDisposable {
    private final List<FontSource> fonts = new List<FontSource>();

    public final FontSource[] getFonts() {
        return fonts.toArray(new FontSource[0]);
    }

    /** Loads a font file, or an installed family when path names one; otherwise throws. */
    public final void addFontFile(String path) {
        java.io.File file = new java.io.File(path);
        if (file.isFile()) {
            String name = file.getName();
            fonts.addItem(new FontSource(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, FontEntry.load(new FileFontDataSource(path))));
        } else if (FontTable.getInstance().findFont(path, 0) != null) {
            fonts.addItem(new FontSource(path));
        } else {
            throw new FileNotFoundException("Font file not found: " + path);
        }
    }

    /** Loads the first length bytes of the data as a font. */
    public final void addFontData(SegmentHandle data, int length) {
        Segment segment = data.getSegment();
        byte[] bytes = new byte[length];
        System.arraycopy((byte[]) segment.getArray(), segment.getArrayId(), bytes, 0, length);
        fonts.addItem(new FontSource("", FontEntry.load(new MemoryFontDataSource(bytes))));
    }

    @Override
    public void dispose() {
        fonts.clear();
    }
}
