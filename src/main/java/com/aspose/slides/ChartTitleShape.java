/*
 * Lays out and styles the text shape that draws a chart's title from the render context it is
 * given. The title is visible only when the chart has a title. Font, colour and rotation come from
 * the context's title layout. configureShape copies the title's text format, any override text,
 * margins, line spacing, fill and line onto the AutoShape. applyLayout measures sample text to
 * size the layout box and re-measures a clipped text when that box overflows. updateLayout draws
 * the title's line and fill around the text bounds before running the base layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.drawing.DrawingColor;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.DrawingSizeF;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ChartTitleShape extends ChartTextShape {
    private final ChartRenderContext2 chart;

    public ChartTitleShape(ChartRenderContext2 chart) {
        this.chart = chart;
    }

    /**
     * Picks the text used only for measuring. With exactly one series whose chart type does not
     * use the default title, this is that series' name. In every other case, including zero
     * series, it is the fixed "Chart Title" string.
     */
    private String getMeasureText() {
        if (chart.getAllSeries().size() == 1) {
            if (ChartTypeCharacterizer.usesDefaultTitle(((SeriesRenderData) chart.getAllSeries().get_Item(0)).getSeries().getType())) {
                return "Chart Title";
            } else {
                return ((SeriesRenderData) chart.getAllSeries().get_Item(0)).getSeriesName();
            }
        } else {
            return "Chart Title";
        }
    }

    private ChartTitle getChartTitle() {
        return (ChartTitle) chart.getChart().getChartTitle();
    }

    @Override
    public int getLevel() {
        return 10;
    }

    @Override
    public boolean isVisible2() {
        return chart.getChart().hasTitle();
    }

    public final boolean isOverlay() {
        return getChartTitle().getOverlay();
    }

    @Override
    protected void configureShape(AutoShape shape) {
        applyChartTextFormat(getChartTitle().getTextFormat());

        ChartTitle title = getChartTitle();

        // Override text replaces the shape's text only when it is non-empty, so an empty override
        // keeps whatever text the shape already has.
        ITextFrame textFrameForOverriding = title.getTextFrameForOverriding();
        if (textFrameForOverriding != null) {
            if (!StringUtil.isNullOrEmpty(textFrameForOverriding.getText())) {
                shape.getOwnTextFrame().copyTextFrom(textFrameForOverriding);
            }
        }

        // The left and right margins are four times the top and bottom ones. For charts not using
        // the default title, that gives 2.88 on the sides and 0.72 above and below. Default-title
        // charts get no margins at all.
        float margin;
        if (ChartTypeCharacterizer.usesDefaultTitle(title.getChart().getType())) {
            margin = 0.0f;
        } else {
            margin = 0.72f;
        }

        ITextFrameFormat textFrameFormat = shape.getOwnTextFrame().getTextFrameFormat();
        textFrameFormat.setCenterText((byte) 1);
        textFrameFormat.setMarginLeft(4 * margin);
        textFrameFormat.setMarginRight(4 * margin);
        textFrameFormat.setMarginTop(margin);
        textFrameFormat.setMarginBottom(margin);

        // Derives a negative line spacing from the font's descent-to-ascent ratio. For example,
        // size 20, descent 500 and ascent 2000 give an interval of 5, which rounds to a
        // spaceWithin of -5 on every paragraph.
        int ascent = this.getFontInfo().getFontFamily().getAscent(this.getFontInfo().getStyle());
        int descent = this.getFontInfo().getFontFamily().getDescent(this.getFontInfo().getStyle());
        float interval = this.getFontInfo().getSizeInPoints() * descent / ascent;
        textFrameFormat.setAnchoringType((byte) 1);
        // Iterates the paragraphs of this.shape's text frame, not the shape parameter. The finally
        // block disposes the enumerator whenever it is disposable, even if setting a paragraph's
        // format throws.
        IGenericEnumerator<IParagraph> enumerator = this.shape.getTextFrame().getParagraphs().iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().getParagraphFormat().setSpaceWithin(-(float) MathUtil.round(interval, 0));
            }
        } finally {
            if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        ((FillFormat) shape.getFillFormat()).copyFrom((FillFormat) title.getFormat().getFill());
        ((LineFormat) shape.getLineFormat()).copyFrom((LineFormat) title.getFormat().getLine());
    }

    @Override
    protected void updateLayout() {
        // The title's border and fill are drawn around the current text bounds before
        // super.updateLayout runs, passing empty colours and the title format's line, fill and
        // effect.
        LineDrawer.drawChartTitle(DrawingColor.EMPTY.copy(),
                DrawingColor.EMPTY.copy(),
                chart, getTextLayout().getBounds(),
                (LineFormat) chart.getChart().getChartTitle().getFormat().getLine(),
                (FillFormat) chart.getChart().getChartTitle().getFormat().getFill(),
                chart.getChart().getChartTitle().getFormat().getEffect());
        super.updateLayout();
    }

    @Override
    protected DrawingFont getFontInfo() {
        return this.chart.getTitleLayout().getFont();
    }

    @Override
    protected void applyLayout(SizeF2 bounds) {
        // NaN measurements are turned into 0 so the layout size is always a number.
        DrawingSizeF sizeF = this.measureText(this.getMeasureText(), bounds.getWidth(), bounds.getHeight()).getSize();
        this.setLayoutHeight(SingleUtil.isNaN(sizeF.getHeight()) ? 0.0f : sizeF.getHeight());
        this.setLayoutWidth(!SingleUtil.isNaN(sizeF.getWidth()) ? sizeF.getWidth() : 0.0f);
        if (chart.getAllSeries().size() > 0) {
            ((SeriesRenderData) chart.getAllSeries().get_Item(0)).getSeriesName();
        }
        // If the measured box is wider or taller than the available bounds, the text returned by
        // hitTestText for those bounds is measured again. The result overwrites both layout
        // dimensions.
        if (this.getLayoutWidth() > bounds.getWidth() || this.getLayoutHeight() > bounds.getHeight()) {
            this.measureText(this.hitTestText(bounds.getWidth(), bounds.getHeight()), bounds.getWidth(), bounds.getHeight()).applyMeasure(sizeF);
            this.setLayoutHeight(sizeF.getHeight());
            this.setLayoutWidth(sizeF.getWidth());
        }
    }

    @Override
    protected DrawingColor getColorInfo() {
        return this.chart.getTitleLayout().getColor();
    }

    @Override
    protected float getRotation() {
        return this.chart.getTitleLayout().getRotation();
    }
}
