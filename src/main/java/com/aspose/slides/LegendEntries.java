/*
 * Builds and measures the legend entries for a chart. The entry list is created and filled only
 * for 3D chart types; for other charts it stays null, and the queries over it report zero or
 * false. Entry sizes, offsets and row height all derive from the legend text metrics:
 * getScaledMetrics scales the font, getSymbolSize measures it, and the width, height and offset
 * getters multiply that symbol size by fixed factors, with minimums.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.FontMetrics;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class LegendEntries {
    private boolean visible = true;
    private boolean autoFit = true;
    private CategoryHelper context;
    ChartPointColorizer legendFormat;
    private List<LegendEntry2> entries;


    LegendEntries(Legend legend, CategoryHelper context) {
        this.context = context;
        legendFormat = new ChartPointColorizer((Format) legend.getFormat(), context, legend);

        if (ChartTypeCharacterizer.is3DChart(context.getChart().getType())) {
            entries = new List<LegendEntry2>();
            buildEntries(legend, context);
        }
    }

    private boolean hasDashedLine() {
        if (getEntries2() == null) {
            return false;
        }
        List.Enumerator<LegendEntry2> enumerator = getEntries2().iterator();
        try {
            while (enumerator.hasNext()) {
                LegendEntry2 entry = enumerator.next();
                // Series entries count only for line-like series types; other entries are checked
                // through the series of their trendline context. A dash style of 0 or -1 is
                // treated as solid.
                if (entry.getKind() == 1) {
                    SeriesRenderData series = entry.getSeries();
                    if ((series != null) && (ChartTypeCharacterizer.isChartTypeLineLike(series.getSeries().getType()))
                            && (series.getSeries().getFormat().getLine().getDashStyle() != 0)
                            && (series.getSeries().getFormat().getLine().getDashStyle() != -1)) {
                        return true;
                    }
                } else {
                    ChartContext context = entry.getContext();
                    if (context != null) {
                        if ((context.getSeries().getFormat().getLine().getDashStyle() != 0)
                                && (context.getSeries().getFormat().getLine().getDashStyle() != -1)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } finally {
            if (TypeHelper.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    final int countVisibleEntries() {
        if (entries == null) {
            return 0;
        }
        List.Enumerator<LegendEntry2> enumerator = entries.iterator();
        int count = 0;
        try {
            while (enumerator.hasNext()) {
                // Entries whose properties are hidden are not counted.
                if (!enumerator.next().getProperties().getHide()) {
                    ++count;
                }
            }
        } finally {
            if (TypeHelper.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        return count;
    }

    public final int getEntryWidth() {
        // One fifth of the measured symbol size, at least 4: a measure of 30 gives 6, while one of
        // 15 gives 3 and is raised to 4.
        int entryWidth = AxisUtils.roundToInt(TextDrawer.measure(getScaledMetrics()) * 0.20f);
        if (entryWidth < 4) {
            entryWidth = 4;
        }

        return entryWidth;
    }

    public final int getEntryHeight() {
        // Fonts of size 6 or less use the taller factor: symbol size 20 at font size 6 gives 12,
        // and any result under 3 becomes 3.
        float factor = (getTextMetrics().getFontSize() <= 6.0f) ? 0.60f : 0.465f;
        int entryHeight = AxisUtils.roundToInt(getSymbolSize() * factor);
        if (entryHeight < 3) {
            entryHeight = 3;
        }
        return entryHeight;
    }

    public final float getOffsetX() {
        // A quarter of the symbol size, negated, with a magnitude of at least 2: size 12 gives -3,
        // while size 4 gives 1 and so returns -2.
        float offsetX = getSymbolSize() * 0.25f;
        if (offsetX < 2.0f) {
            offsetX = -2.0f;
        } else {
            offsetX = -offsetX;
        }
        return offsetX;
    }

    public final FontMetrics getTextMetrics() {
        Chart chart = (Chart) context.getChart();
        return chart.createTextMetrics(TypeHelper.as(chart.getLegend(), Legend.class).getTextFormat());
    }

    // Entry kind 1 is a series entry, kind 2 a trendline entry.
    final void buildEntries(Legend legend, CategoryHelper context) {
        // A chart without series yields no entries.
        if (context.getChart().getChartData().getSeries().size() == 0) {
            return;
        }
        List<SeriesRenderData> chartSeries = context.getAllSeries();
        boolean singleUniformSeries = LegendLayout2.isSingleSeriesUniform(context.getChart());
        boolean isPie = ChartTypeCharacterizer
                .isChartTypePie(context.getChart().getChartData().getSeries().get_Item(0).getType());

        // For a single uniform series, or when the first series is a pie, one entry is made per
        // legend entry property, with no name, kind or series set.
        if (singleUniformSeries || isPie) {
            for (int i = 0; i < context.getChart().getLegend().getEntries().getCount(); i++) {
                LegendEntryProperties entryProperties = (LegendEntryProperties) legend.getEntries().get_Item(i);
                LegendEntry2 entry2 = new LegendEntry2(entryProperties);
                getEntries2().addItem(entry2);
            }
        } else {
            boolean isPrimary = true;

            for (int i = 0; i < chartSeries.size(); i++) {
                SeriesRenderData series = (SeriesRenderData) context.getAllSeries().get_Item(i);
                // Only the first series decides which axis owns the trendlines: if it plots on the
                // secondary axis, later trendlines come only from secondary-axis series.
                if ((i == 0) && (series.getSeries().getPlotOnSecondAxis())) {
                    isPrimary = false;
                }

                // Properties are looked up by the series' own index, not by loop position.
                LegendEntryProperties entryProperties = (LegendEntryProperties) legend.getEntries().get_Item(series.getIndex());
                // Hidden series and series without points get no entry, but their trendlines are
                // still considered.
                if (!entryProperties.getHide() && series.getPoints().size() > 0) {
                    LegendEntry2 entry2 = new LegendEntry2(entryProperties);
                    entry2.setName(series.getSeriesName());
                    entry2.setKind(1);
                    entry2.setSeries(series);
                    getEntries2().addItem(entry2);
                }

                // Trendline entries are added only for series on the same axis as the first
                // series.
                if (((!series.getSeries().getPlotOnSecondAxis() && isPrimary) || (series.getSeries().getPlotOnSecondAxis() && !isPrimary))) {
                    List.Enumerator<ChartContext> trendlines = series.getTrendlines().iterator();
                    try {
                        while (trendlines.hasNext()) {
                            ChartContext trendline = trendlines.next();
                            LegendEntry2 entry2 = new LegendEntry2((Chart) legend.getChart());
                            entry2.setName(trendline.getName());
                            entry2.setKind(2);
                            entry2.setSeries(series);
                            entry2.setContext(trendline);
                            getEntries2().addItem(entry2);
                        }
                    } finally {
                        if (TypeHelper.is(trendlines, IDisposable.class)) {
                            trendlines.dispose();
                        }
                    }
                }
            }
        }
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final int getRowHeight() {
        // Any dashed line in the legend raises the row height from 18 to 24.
        return hasDashedLine() ? 24 : 18;
    }

    public final FontMetrics getScaledMetrics() {
        // Three quarters of the font size divided by the line drawer scale: 16 at scale 1 gives
        // 12.
        float fontSize = getTextMetrics().getFontSize() * 0.75f / LineDrawer.getScale();
        return FontMetrics.create(getTextMetrics().getLineSpacing(), fontSize, getTextMetrics().getBaseline());
    }

    public final float getOffsetY() {
        float fontSize = getScaledMetrics().getFontSize();
        int y = -1;
        if (fontSize < 6.0f) {
            y = -1;
        } else if (fontSize == 6.0f) {
            y = 0;
        } else {
            y = 1;
        }

        // Fonts of size 6 or less give no offset; otherwise the factor grows with the scaled size,
        // so 12 gives 0.25, and symbol size 20 then yields -5. The magnitude is capped at 10.
        float factor = 0;
        if (getTextMetrics().getFontSize() <= 6) {
            factor = 0;
        } else {
            factor = (getScaledMetrics().getFontSize() * 0.02f) + 0.01f;
        }

        float offsetY = getSymbolSize() * factor;
        if (offsetY > 10) {
            offsetY = 10;
        }
        offsetY = -offsetY;
        return offsetY;
    }

    public final Graphics getChartBounds() {
        Chart chart = (Chart) context.getChart();
        // Styles up to 39 give depth 0, since style + 1 stays at or below 40; higher styles give
        // depth 1.
        byte depth = (byte) ((chart.getStyle() + 1 <= 40) ? 0 : 1);
        Graphics context2 = chart.createLayoutContext(depth).getCanvas();
        return chart.measureChart(TypeHelper.as(chart.getLegend(), Legend.class).getTextFormat(), context2.getCanvas());
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isMultiLevel() {
        // This is the same test buildEntries uses to choose one entry per legend property.
        return LegendLayout2.isSingleSeriesUniform(context.getChart());
    }

    public final int getSymbolSize() {
        return TextDrawer.measure(getScaledMetrics());
    }

    public final List<LegendEntry2> getEntries2() {
        return entries;
    }

    public final int getRawEntryWidth() {
        // Like getEntryWidth, but without the minimum of 4.
        return AxisUtils.roundToInt(TextDrawer.measure(getScaledMetrics()) * 0.20f);
    }


    final boolean hasLegendKeyOnly() {
        if (getEntries2() == null) {
            return false;
        }

        List.Enumerator<LegendEntry2> enumerator = getEntries2().iterator();
        try {
            while (enumerator.hasNext()) {
                LegendEntry2 entry = enumerator.next();
                // Any trendline entry, or any series entry of a line-like type, is enough.
                if (entry.getKind() == 2) {
                    return true;
                }

                if ((entry.getKind() == 1)
                        && (ChartTypeCharacterizer.isChartTypeLineLike(entry.getSeries().getSeries().getType()))) {
                    return true;
                }
            }
        } finally {
            if (TypeHelper.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        return false;
    }
}
