/*
 * Builds and positions the minor and major grid lines for one axis. arrangeItems creates one
 * RadarGridLine per axis grid value (minor) and per tick value (major). Each line is kept in its
 * own list and added as a child node, and all are laid out against the same bounds. refreshLayout
 * reads the first series' chart type. For radar charts it centers every line in the group;
 * otherwise it shifts each line by its spacing and hides one that lands exactly at the axis
 * length. Only arrangeItems fills the lists, so refreshLayout moves nothing until arrangeItems has
 * run.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class GridLineGroup extends LayoutNode2 {
    /**
     * Supplies the grid and tick values that seed the lines. Its layout type picks the spacing
     * direction, and its length and crossing axis decide visibility; it is assigned only in the
     * constructor.
     */
    private AxisElementBase axis;
    /**
     * Filled only by arrangeItems; every entry is also a child node, so positioning through these
     * lists and updating through the children act on the same line objects.
     */
    private List<RadarGridLine> minorLines;
    private List<RadarGridLine> majorLines;

    GridLineGroup(AxisElementBase axis) {
        this.axis = axis;
        minorLines = new List<RadarGridLine>();
        majorLines = new List<RadarGridLine>();
    }

    /**
     * Each line is moved by its spacing: along Y for the layouts listed in isVerticalSpacing, along X
     * otherwise. Every move is followed by markDirty.
     */
    private void offsetLines() {
        List.Enumerator<RadarGridLine> minorEnumerator = minorLines.iterator();
        try {
            while (minorEnumerator.hasNext()) {
                RadarGridLine minorLine = minorEnumerator.next();
                // The cross coordinate is reset to 0 so the line starts at the group's edge; for
                // example, spacing 40 on a vertical layout gives relative position (0, 40).
                minorLine.setRelativeX(isVerticalSpacing() ? 0 : minorLine.getSpacing());
                minorLine.setRelativeY(isVerticalSpacing() ? minorLine.getSpacing() : 0);
                minorLine.markDirty();
                // Hiding grid line if it equals to axis length.
                updateLineVisibility(minorLine);
            }
        } finally {
            // The enumerator is disposed in finally only when it implements IDisposable, so an
            // exception thrown for one line still releases it.
            if (TypeHelper.isOfType(minorEnumerator, IDisposable.class)) {
                minorEnumerator.dispose();
            }
        }

        List.Enumerator<RadarGridLine> majorEnumerator = majorLines.iterator();
        try {
            while (majorEnumerator.hasNext()) {
                RadarGridLine majorLine = majorEnumerator.next();
                majorLine.setRelativeX(isVerticalSpacing() ? 0 : majorLine.getSpacing());
                majorLine.setRelativeY(isVerticalSpacing() ? majorLine.getSpacing() : 0);
                majorLine.markDirty();
                // Hiding grid line if it equals to axis length.
                updateLineVisibility(majorLine);
            }
        } finally {
            if (TypeHelper.isOfType(majorEnumerator, IDisposable.class)) {
                majorEnumerator.dispose();
            }
        }
    }

    /**
     * Called for every line and coordinate; the result depends only on axis, so it is the same for
     * every line in the group.
     */
    private boolean isVerticalSpacing() {
        return TypeHelper.isInstance(axis, StackedSeriesLayout.class) ||
                TypeHelper.isInstance(axis, ChartAxisLayout.class) ||
                TypeHelper.isInstance(axis, DateAxisLayout.class) ||
                TypeHelper.isInstance(axis, LogAxisLayout.class);
    }

    private void updateLineVisibility(RadarGridLine line) {
        // A line can be hidden only when the crossing axis is visible and its line fill is not
        // NoFill, and this method never makes a line visible again. The match is exact float
        // equality: with axis length 300 and spacing 300 on a vertical layout, relativeY is 300
        // and the line is hidden, while spacing 299.99 keeps it.
        boolean visible = axis.getCrossingAxis().isVisible2() && (axis.getCrossingAxis().getAxisData().getAxisProperties().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill);
        if (visible) {
            if (isVerticalSpacing() && line.getRelativeY() == axis.getLength()) {
                line.setVisible(false);
            }
            if (!isVerticalSpacing() && line.getRelativeX() == axis.getLength()) {
                line.setVisible(false);
            }
        }
    }

    /**
     * Used for radar charts: each line's relative position is half the group's size minus half the
     * line's size. For example, a 400×300 group holding a 200×200 line (spacing 100) places it at
     * (100, 50), so all polygons share one center.
     */
    private void centerGridLines() {
        List.Enumerator<RadarGridLine> minorEnumerator = minorLines.iterator();
        try {
            while (minorEnumerator.hasNext()) {
                RadarGridLine minorLine = minorEnumerator.next();
                minorLine.setRelativeX(getOffsetX() / 2 - minorLine.getOffsetX() / 2);
                minorLine.setRelativeY(getOffsetY() / 2 - minorLine.getOffsetY() / 2);
                minorLine.markDirty();
            }
        } finally {
            if (TypeHelper.isOfType(minorEnumerator, IDisposable.class)) {
                minorEnumerator.dispose();
            }
        }

        List.Enumerator<RadarGridLine> majorEnumerator = majorLines.iterator();
        try {
            while (majorEnumerator.hasNext()) {
                RadarGridLine majorLine = majorEnumerator.next();
                majorLine.setRelativeX(getOffsetX() / 2 - majorLine.getOffsetX() / 2);
                majorLine.setRelativeY(getOffsetY() / 2 - majorLine.getOffsetY() / 2);
                majorLine.markDirty();
            }
        } finally {
            if (TypeHelper.isOfType(majorEnumerator, IDisposable.class)) {
                majorEnumerator.dispose();
            }
        }
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    protected void arrangeItems(ChartBounds bounds) {
        // The group takes the full bounds; each line then sizes itself against the same bounds
        // through its own layout call.
        setWidth(bounds.getWidth());
        setHeight(bounds.getHeight());

        if (axis.getAxisData().getAxisProperties().getShowMinorGridLines()) {
            // Minor lines come from the axis grid values and major lines from its tick values;
            // each value becomes that line's spacing.
            float[] values = ExceptionHandler.toFloatArray(axis.getGridValues());
            for (int i = 0; i < values.length; i++) {
                RadarGridLine line = new RadarGridLine(axis, false, values[i]);
                minorLines.addItem(line);
                // The line is registered both in the list, which positioning walks, and as a
                // child, which updateAll walks.
                addChild(line);
                line.layout(bounds);
            }
        }

        if (axis.getAxisData().getAxisProperties().getShowMajorGridLines()) {
            float[] values = ExceptionHandler.toFloatArray(axis.getTickValues());
            for (int i = 0; i < values.length; i++) {
                RadarGridLine line = new RadarGridLine(axis, true, values[i]);
                majorLines.addItem(line);
                addChild(line);
                line.layout(bounds);
            }
        }
    }

    @Override
    void updateAll() {
        // Does no work of its own; only the child lines created in arrangeItems are updated.
        for (LayoutNode2 child : toChildArray()) {
            child.updateAll();
        }
    }

    @Override
    protected void refreshLayout(ChartBounds bounds) {
        // The chart type is taken from the first series, so the axis needs at least one series
        // when this runs.
        if (ChartTypeCharacterizer.isChartTypeRadar(axis.seriesList.get_Item(0).getChartType().getType())) {
            centerGridLines();
        } else {
            offsetLines();
        }
    }
}
