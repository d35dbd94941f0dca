/*
 * Prepares and draws a chart title or an axis title. The constructor resolves the rotation from
 * the title's text block format, falling back to the text frame, and negates it unless it is NaN.
 * It also picks the text (a series name, the frame's raw text or a fixed default) and builds the
 * text style. buildLayout measures that text. render and renderRotated place the title box,
 * applying a manual X/Y position when both are set, and then draw through TextDrawer or
 * RotatedTextDrawer respectively.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.GeometryMath;
import com.aspose.slides.internal.graphics.Measure;
import com.aspose.slides.internal.graphics.Rectangle;
import com.aspose.slides.internal.graphics.SizeF2;
import com.aspose.slides.internal.graphics.TextStyle;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class TitleLayout {
    private CategoryHelper context;
    private ChartTitle title;
    ChartPointColorizer titleFormatter;
    private float rotation;
    private String text;
    private TextStyle textData;

    TitleLayout(ChartTitle title, CategoryHelper context, boolean isDocumentTitle) {
        Chart chart = (Chart) title.getChart();

        this.context = context;
        this.title = title;
        TextFrame txFrame = (TextFrame) title.getTextFrameForOverriding();
        this.titleFormatter = new ChartPointColorizer((Format) title.getFormat(), context, title);
        this.rotation = ((TextFrameFormat) title.getTextFormat().getTextBlockFormat()).getRotationAngle();
        if (SingleUtil.isNaN(this.rotation) && txFrame != null) {
            this.rotation = ((TextFrameFormat) txFrame.getTextFrameFormat()).getRotationAngle();
            // A NaN frame rotation becomes 0 when the frame's vertical text type is not -1, so
            // such a title is drawn unrotated.
            if (SingleUtil.isNaN(this.rotation) && txFrame.getTextFrameFormat().getTextVerticalType() != -1) {
                this.rotation = 0.0f;
            }
        }

        // NaN is kept, and the render methods draw it as angle 0; any other angle is negated, so
        // 90 becomes -90.
        this.rotation = SingleUtil.isNaN(this.rotation) ? this.rotation : this.rotation * -1.0f;
        DocumentProperties props = (DocumentProperties) context.getChart().getPresentation().getDocumentProperties();
        boolean applicationKnown = props.isKnownApplication();
        // The first series name is used only for a document title with no text frame, when the
        // chart has exactly one series or is type 26, and only when the presentation's application
        // is known.
        if (isDocumentTitle && txFrame == null && ((chart.getChartData().getSeries().size() == 1) || chart.getType() == 26) && applicationKnown) {
            this.text = ((SeriesInfo) context.getAllSeries().get_Item(0)).getSeriesName();
        } else {
            if (txFrame != null) {
                // Unless the chart keeps carriage returns, each \r in the raw text is replaced
                // with Environment.getRootPath().
                this.text = context.getChart().keepsCarriageReturns() ? txFrame.getRawText() : StringUtil.replace(txFrame.getRawText(), "\r", Environment.getRootPath());
            } else {
                this.text = isDocumentTitle ? "Chart Title" : "Axis Title";
            }
        }

        // Built once here, so text format changes made after construction are not reflected in
        // getTextData.
        this.textData = chart.createTextStyle(title.getTextFormat());
    }

    /**
     * Measures with the stored text, rotation and text data, bounded by maxSize; this object's
     * fields are not changed.
     */
    final Measure buildLayout(SizeF2 maxSize) {
        return TextDrawer.measureText(this.getText(), this.getRotation(), this.getTextData(), 1, this.context, maxSize.getSize());
    }

    public final String getText() {
        return this.text;
    }

    public final void setRotation(float val) {
        this.rotation = val;
    }

    final void render(CategoryHelper context) {
        // A manually placed title is positioned relative to the chart and kept inside its bounds
        if (!SingleUtil.isNaN(this.title.getX()) && !SingleUtil.isNaN(this.title.getY())) {
            Rectangle r = this.titleFormatter.constantFill.getBounds();
            // Title X and Y are fractions of the chart size. Example: a chart at X 10 with width
            // 400 and title X 0.25 gives 10 + 100 = 110 before clamping.
            r.setX(TypeHelper.castToInt(context.getChartX() + context.getChartWidth() * this.title.getX(), 13));
            r.setY(TypeHelper.castToInt(context.getChartY() + context.getChartHeight() * this.title.getY(), 13));
            // Negative positions clamp to 0; a box running past the chart's right edge is shifted
            // left so its right side meets that edge.
            r.setX(r.getX() < 0 ? 0 : r.getX());
            r.setY(r.getY() < 0 ? 0 : r.getY());
            if (r.getRight() > context.getChartX() + context.getChartWidth()) {
                r.setX(TypeHelper.castToInt(context.getChartX() + context.getChartWidth() - r.getWidth(), 13));
            }

            r.applyTo(this.titleFormatter.constantFill);
        }

        this.titleFormatter.applyFills();
        // A NaN rotation is passed as 0; other angles are converted to int before drawing.
        TextDrawer.drawText(GeometryMath.wrap(this.titleFormatter.constantFill).getRectangle(), this.getText(), SingleUtil.isNaN(this.getRotation()) ? 0 : TypeHelper.castToInt(this.getRotation(), 13), this.getTextData(), this.getTextStyle().copy(), 1, 2, context);
    }

    final void renderRotated(CategoryHelper context, float rotate) {
        // A manually placed title is positioned relative to the chart and kept inside its bounds
        if (!SingleUtil.isNaN(this.title.getX()) && !SingleUtil.isNaN(this.title.getY())) {
            Rectangle r = this.titleFormatter.constantFill.getBounds();
            r.setX(TypeHelper.castToInt(context.getChartX() + context.getChartWidth() * this.title.getX(), 13));
            r.setY(TypeHelper.castToInt(context.getChartY() + context.getChartHeight() * this.title.getY(), 13));
            r.setX(r.getX() < 0 ? 0 : r.getX());
            r.setY(r.getY() < 0 ? 0 : r.getY());
            if (r.getRight() > context.getChartX() + context.getChartWidth()) {
                r.setX(TypeHelper.castToInt(context.getChartX() + context.getChartWidth() - r.getWidth(), 13));
            }

            r.applyTo(this.titleFormatter.constantFill);
        }

        this.titleFormatter.applyFills();
        // Placement matches render; the extra rotate angle is passed to RotatedTextDrawer
        // alongside the title's own rotation.
        RotatedTextDrawer.drawText(GeometryMath.wrap(this.titleFormatter.constantFill).getRectangle(), this.getText(), SingleUtil.isNaN(this.getRotation()) ? 0 : TypeHelper.castToInt(this.getRotation(), 13), this.getTextData(), this.getTextStyle().copy(), 1, 2, context, rotate);
    }

    public final FontInfo getTextStyle() {
        Chart chart = this.context.getChart();
        // Chart styles up to 39 take default font variant 0 and higher styles variant 1; the
        // title's text format is then applied to a fresh copy.
        FontInfo defaultStyle = chart.getDefaultTextFont((byte) (chart.getStyle() + 1 <= 40 ? 0 : 1)).copy();
        return chart.applyTextFormat(this.title.getTextFormat(), defaultStyle.copy());
    }

    public final TextStyle getTextData() {
        return this.textData;
    }

    public final float getRotation() {
        return this.rotation;
    }

    final CategoryHelper getContext() {
        return context;
    }
}
