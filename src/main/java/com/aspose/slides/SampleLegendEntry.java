/*
 * Measures the text of a legend entry. Its parent must be a LegendEntryBase, whose properties
 * supply the chart and the text format. configureShape applies the legend text format and sets
 * each paragraph's alignment to 0, getFontInfo caches the metrics, and onBoundsChanged sizes the
 * node to its text, falling back to the hitTestText result when the text is too tall.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.drawing.FontMetrics;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class SampleLegendEntry extends AutoShapeTextMeasurer {
    private FontMetrics textMetrics;
    private SizeF2 layout = new SizeF2();
    private String text;
    /**
     * Kept so that each bounds change starts again from the full text.
     */
    private String defaultText;

    public SampleLegendEntry(String text) {
        this.text = text;
        this.defaultText = text;

    }

    private LegendEntryProperties getEntryProperties() {
        return ((LegendEntryBase) getParent()).getProperties();
    }

    public final SizeF2 getSampleSize() {
        // Measured once with large limits, and cached while the result is non-empty.
        if (layout.isEmpty()) {
            measureText("Sample", 10000.0f, 10000.0f).copyTo(layout);
        }

        return layout;
    }

    public final FontMetrics getFontMetrics() {
        return getFontInfo();
    }

    @Override
    protected void configureShape(AutoShape autoShape) {
        // Uses the chart legend's text format, while getFontInfo and getColorInfo use the entry's
        // own.
        IChartTextFormat textFormat = ((Chart) getEntryProperties().getChart()).getLegend().getTextFormat();
        applyChartTextFormat(textFormat);

        IGenericEnumerator<IParagraph> paragraphs = autoShape.getOwnTextFrame().getParagraphs().iterator();
        try {
            while (paragraphs.hasNext()) {
                IParagraph paragraph = paragraphs.next();
                paragraph.getParagraphFormat().setAlignment(0);
            }
        } finally {
            if (TypeHelper.is(paragraphs, IDisposable.class)) {
                paragraphs.dispose();
            }
        }
    }

    @Override
    protected FontMetrics getFontInfo() {
        // Built on first use; later format changes do not reach the cached metrics.
        if (textMetrics == null) {
            textMetrics = ((Chart) getEntryProperties().getChart()).createTextMetrics(getEntryProperties().getTextFormat());
        }

        return textMetrics;
    }

    @Override
    protected void onBoundsChanged(ChartBounds bounds) {
        text = defaultText;
        SizeF2 size = measureText(text, bounds.getWidth(), bounds.getHeight()).getSize();
        setWidth(size.getWidth());
        setHeight(size.getHeight());

        // The text is taller than the bounds: measure the text given by hitTestText instead.
        if (getOffsetY() > bounds.getHeight()) {
            // text keeps the hit-test result until the next bounds change.
            text = hitTestText(bounds.getWidth(), bounds.getHeight());
            measureText(text, bounds.getWidth(), bounds.getHeight()).copyTo(size);
            setWidth(MathUtil.max(0.0f, size.getWidth()));
            setHeight(size.getHeight());
        }
    }

    @Override
    protected Graphics getColorInfo() {
        Chart chart = (Chart) getEntryProperties().getChart();
        // Same rule as LegendEntries.getChartBounds: style 39 gives depth 0, and style 40 gives
        // depth 1.
        byte depth = (byte) ((chart.getStyle() + 1 <= 40) ? 0 : 1);

        Graphics context2 = chart.createLayoutContext(depth).getCanvas();
        return chart.measureChart(getEntryProperties().getTextFormat(), context2.getCanvas());
    }

    @Override
    protected float getRotation() {
        // Sample text is measured unrotated.
        return 0f;
    }
}
