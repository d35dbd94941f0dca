/*
 * Reads a region from a binary record and converts regions to shape data. readPath skips two
 * 32-bit fields, reads the rectangle count, skips one more field and a bounding rectangle, then
 * adds each following rectangle to one GraphicsPath and wraps it in a Region. wrapPath turns a
 * Region back into path geometry for a ShapeData.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Region;
import com.aspose.slides.internal.drawing2d.DefaultBrush;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.shapes.ShapeConverter;
import com.aspose.slides.internal.shapes.ShapeData;
import com.aspose.slides.internal.validation.Checks;

public class PathReader {
    private static final DefaultBrush emptyBrush = new DefaultBrush();

    /**
     * Geometry is set only when the path passes Checks.isValid; otherwise an empty ShapeData is
     * returned.
     */
    public static ShapeData wrapPath(Region path) {
        ShapeData glyph = new ShapeData();
        GraphicsPath brush = GraphicsPath.fromRegion(path);
        if (Checks.isValid(brush)) {
            glyph.setGeometry(ShapeConverter.fromPathData(brush.getPathData(), true));
        }

        return glyph;
    }

    public static Region readPath(BinaryReader reader) {

        reader.readUInt32();
        reader.readUInt32();
        long lineCount = reader.readUInt32();


        reader.readUInt32();
        // The bounding rectangle is read only to advance past its 16 bytes.
        readRect(reader);

        GraphicsPath brush = new GraphicsPath();
        // The count is masked to its unsigned 32-bit value. A count of 2, for example, reads 8
        // more int32 values.
        for (int i = 0; i < (lineCount & 4294967295L); i++) {
            brush.addRectangle(readRect(reader).copy());
        }

        return new Region(brush);
    }

    /**
     * Reads left, top, right and bottom in that order; for example, 0, 0, 10, 5 gives a 10×5
     * rectangle at the origin.
     */
    private static GeometryMath readRect(BinaryReader reader) {
        int x0 = reader.readInt32();
        int y0 = reader.readInt32();
        int x1 = reader.readInt32();
        int y1 = reader.readInt32();
        return GeometryMath.fromLTRB(x0, y0, x1, y1);
    }
}
