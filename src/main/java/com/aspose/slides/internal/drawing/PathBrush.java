package com.aspose.slides.internal.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * A brush painting vector paths (path lists of figures) placed by a matrix.
 */
public class PathBrush extends Brush {
    private final List<Object> paths = new ArrayList<Object>();
    private PdfMatrix matrix = new PdfMatrix();

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void dispose() {
        paths.clear();
    }

    public final List<Object> getPaths() {
        return paths;
    }

    public final PdfMatrix getMatrix() {
        return matrix;
    }

    public final void setMatrix(PdfMatrix value) {
        matrix = value;
    }
}
