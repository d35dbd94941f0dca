/*
 * Keeps a path's figures in the order addFigure received them and returns them by index.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.StyleSource;

/** A path of figures with one transform. */
public class PathShape extends StyleSource {
    /**
     * Figures are only appended; nothing here removes or reorders them.
     */
    private final List<PathFigure> figures = new List<PathFigure>();

    public final void addFigure(PathFigure figure) {
        figures.addItem(figure);
    }

    public final int getCount() {
        return figures.size();
    }

    public final PathFigure getFigure(int index) {
        return figures.get_Item(index);
    }
}
