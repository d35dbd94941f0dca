/*
 * Picks the raster object for a brush from its type code and hands it back as a plain Object, so
 * callers cast it by the type they passed. Codes other than 3 and 4 throw NotSupportedException.
 */
package com.aspose.slides.internal.raster;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.PathBrush;
import com.aspose.slides.internal.drawing.TextureBrush;

// Stand-in for the raster engine's brush factory: path brushes become RasterImage, textures RasterBrush.
public final class BrushFactory {
    private BrushFactory() {
    }

    public static Object createBrush(Brush brush) {
        switch (brush.getType()) {
            case 3:
                return new RasterBrush((TextureBrush) brush);
            case 4:
                return new RasterImage((PathBrush) brush);
            default:
                throw new NotSupportedException("Unsupported brush type.");
        }
    }
}
