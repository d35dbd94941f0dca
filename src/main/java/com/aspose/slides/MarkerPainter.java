/*
 * Draws one chart marker for a series point or legend entry. The constructor settles size and
 * symbol, using the series' default marker when the marker's size is 0 or its symbol is -1.
 * layoutMarker then clamps the size to the layout slot and sets maxLineWidth. drawMarker picks a
 * shape routine by symbol, and each routine builds a GraphicsPath from the marker's position and
 * size and hands it to drawPath, which caps the line width and renders through the point owner's
 * renderer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;

public class MarkerPainter extends LayoutNode2 {
    /**
     * Upper bound on the stroke width, set by layoutMarker; drawPath and prepareLine both cap to
     * it.
     */
    private float maxLineWidth;
    /**
     * Set when the series line has fill type 0; getLevel then returns 5 instead of the parent's
     * level.
     */
    private boolean noFill = false;
    private IMarker marker;
    private final SeriesRenderer point;
    private int size;
    private int symbol;

    public MarkerPainter(IMarker markerToDraw, SeriesRenderer point) {
        marker = markerToDraw;
        this.point = point;
        // Size and symbol are resolved separately, so a marker may take its size from the default
        // marker but keep its own symbol, or the other way round.
        IMarker mMarker = marker.getSize() != 0 ? marker : this.point.getMarkers().getDefaultMarker();
        size = mMarker.getSize();
        mMarker = marker.getSymbol() != -1 ? marker : this.point.getMarkers().getDefaultMarker();
        symbol = mMarker.getSymbol();
        if (!TypeHelper.isInstance(getParent(), AbstractSeriesLegendEntry.class)) {
            if (this.point != null) {
                // fill type 0: no fill
                if (this.point.getSeries().getFormat().getLine().getFillFormat().getFillType() == 0) {
                    noFill = true;
                }
            }
        }
    }

    private void drawShadow(FillFormat fill, LineFormat line) {
        GraphicsPath path = new GraphicsPath();
        // The marker geometry is moved up by size / 2.5 before it is added to the path.
        path.addPath(GeometryMath.translate(getMarkerGeometry().getOrigin(), 0.0f, -getMarkerGeometry().getSize() / 2.5f).getPath().getPath());
        drawPath(fill, line, path);
    }

    private void drawBevel(FillFormat fill, LineFormat line) {
        GraphicsPath path = new GraphicsPath();
        // Same upward shift as drawShadow, then the path is rotated by the frame's right edge and
        // scaled by half of offsetX.
        GeometryMath m = GeometryMath.translate(getMarkerGeometry().getOrigin(), 0.0f, -getMarkerGeometry().getSize() / 2.5f).getPath();
        m.setRotation(getMarkerFrame().getRight());
        m.scale(getOffsetX() / 2.0f);
        path.addPath(m.getPath());
        drawPath(fill, line, path);
    }

    private void drawPattern(FillFormat fill, LineFormat line) {
        prepareLine(fill, line);
        GraphicsPath path = new GraphicsPath();
        // Draws two diagonal strokes and a vertical stroke at the frame's right edge, after
        // prepareLine has drawn the line style.
        path.addLine(new Span(getAbsoluteX(), getAbsoluteY()), new Span(getAbsoluteX() + size, getAbsoluteY() + size));
        path.closeFigure();
        path.addLine(new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY()), new Span(getAbsoluteX(), getAbsoluteY() + size));
        path.closeFigure();
        path.addLine(new Span(getMarkerFrame().getRight(), getAbsoluteY()), new Span(getMarkerFrame().getRight(), getAbsoluteY() + size));
        drawPath(fill, line, path);
    }

    // Maps an automatic symbol index to a marker symbol.
    static int mapSymbolType(long value) {
        // The value is taken as unsigned, reduced mod 9 and raised by 2, so the switch key is
        // always 2 to 10 and the default branch is not reached. For example, 0 maps to 2, 1 to 7,
        // and 9 wraps back to 2.
        switch ((int) (((value & 0xffffffffL) % 9L & 0xffffffffL & 0xffffffffL) + 2L & 0xffffffffL)) {
            case 2: return 2;
            case 3: return 7;
            case 4: return 9;
            case 5: return 10;
            case 6: return 8;
            case 7: return 0;
            case 8: return 10;
            case 9: return 3;
            case 10: return 1;
            default: return 4;
        }
    }

    private void drawCross(FillFormat fill, LineFormat line) {
        GraphicsPath path = new GraphicsPath();
        // Four points alternating between the frame's bottom and right coordinates, joined into a
        // closed four-sided path.
        addPathSegments(path, new Span[]{
                new Span(getAbsoluteX(), getMarkerFrame().getBottom()), new Span(getMarkerFrame().getRight(), getAbsoluteY()),
                new Span(getAbsoluteX() + size, getMarkerFrame().getBottom()),
                new Span(getMarkerFrame().getRight(), getAbsoluteY() + size)
        });
        drawPath(fill, line, path);
    }

    private void drawPath(FillFormat fill, LineFormat line, GraphicsPath path) {
        // The stroke takes the point colour and the fill the series colour, and the stroke width
        // is capped at maxLineWidth before rendering.
        FillFormat2 effect = LineDrawer.createLineEffect(point.getPointColor().getValue(), line, point.getOwner(), (float)line.getEffective().getWidth());
        effect.lineFill = LineDrawer.createLineFill(point.getPointColor().getValue(), (LineFillFormat)line.getFillFormat(), point.getOwner(), 1.0f, path);
        if (effect.getWidth() > maxLineWidth){
            effect.setWidth(maxLineWidth);
        }
        FillFormatHelper fe = LineDrawer.createFillEffect(
                point.getSeries().getSeriesColor().getValue(), fill, point.getOwner(), 1.0f, path);
        point.getOwner().getRenderer().render(path, effect, fe);
    }

    private static void addPathSegments(GraphicsPath path, Span[] pattern) {
        // Needs at least one point; each point is joined to the next and the last back to the
        // first, so three points give three lines.
        Span last = pattern[0].getPoint();
        for (int i = 1; i < pattern.length + 1; i++) {
            Span current = (i == pattern.length ? pattern[0] : pattern[i]).getPoint();
            path.addLine(last.getPoint(), current.getPoint());
            last = current;
        }
    }

    private void prepareLine(FillFormat fill, LineFormat line) {
        // Cap and join styles are set on the passed line itself, not on the copy md, so the
        // caller's format keeps them.
        line.setCapStyle((byte) 2);
        line.setJoinStyle((byte) 0);
        LineFormat md = new LineFormat(line);
        ColorValue color = ColorValue.DEFAULT.getValue();
        md.setWidth(line.getEffective().getWidth());

        if (md.getWidth() > maxLineWidth){
            md.setWidth(maxLineWidth);
        }

        // fill type 3: pattern fill
        if (fill.getFillType() == 3) {
            ((ColorFormat) fill.getPatternFormat().getForeColor()).getColorData().setColor(color);
        }

        LineDrawer.drawLineStyle(color.getValue(),
                ColorValue.DEFAULT.getValue(),
                findAxisInfo().getMode(),
                new GeometryMath(this.getAbsoluteX(), this.getAbsoluteY(), this.getOffsetX(), this.getOffsetY()),
                md, fill, null);
    }

    private void drawOutline(FillFormat fill, LineFormat line) {
        GraphicsPath path = new GraphicsPath();
        // A closed square with side size and top-left corner at the absolute position.
        addPathSegments(path, new Span[]{new Span(getAbsoluteX() + size, getAbsoluteY()),
                new Span(getAbsoluteX() + size, getAbsoluteY() + size),
                new Span(getAbsoluteX(), getAbsoluteY() + size),
                new Span(getAbsoluteX(), getAbsoluteY())
        });
        drawPath(fill, line, path);
    }

    @Override
    protected void drawMarker() {
        GeometryMath geom = new GeometryMath(findAxisInfo().getAbsoluteX(), findAxisInfo().getAbsoluteY(), findAxisInfo().getOffsetX(), findAxisInfo().getOffsetY());
        FormatOverrideApplier applier = new FormatOverrideApplier(point.getOwner());
        applier.overrideFormat(geom.getPath());
        try {
            LineFormat line = (LineFormat) (marker.getFormat().getLine());
            FillFormat fill = (FillFormat) (marker.getFormat().getFill());
            // Fill type -1 on the marker's line or fill means unset, so that part is taken from
            // the series marker instead.
            if (line.getFillFormat().getFillType() == -1) {
                line = (LineFormat) point.getSeries().getMarker().getFormat().getLine();
            }
            if (fill.getFillType() == -1) {
                fill = (FillFormat) point.getSeries().getMarker().getFormat().getFill();
            }
            // Symbol 4 and any value not listed draw nothing; 5 and 7 share the square outline.
            switch (getSymbol2()) {
                case 0:
                    drawFilled(fill, line);
                    break;
                case 1:
                    drawShadow(fill, line);
                    break;
                case 2:
                    drawCross(fill, line);
                    break;
                case 3:
                    drawBevel(fill, line);
                    break;
                case 5:
                case 7:
                    drawOutline(fill, line);
                    break;
                case 6:
                    drawDiamond(fill, line);
                    break;
                case 8:
                    drawPattern(fill, line);
                    break;
                case 9:
                    drawTriangle(fill, line);
                    break;
                case 10:
                    drawCircle(fill, line);
                    break;
                default:
                    break;
            }
        } finally {
            // Runs after drawing, and also when a shape routine throws.
            applier.applyFormat();
        }
    }

    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);
    }

    @Override
    protected void layoutMarker(LayoutSlot slot) {
        // The marker may not exceed the smaller side of its slot.
        int maxSize = TypeHelper.toInt(MathUtil.min(slot.getHeight(), slot.getWidth()), 13);
        if (isAutoSize()) {
            double lineSize = point.getSeries().getFormat().getLine().getWidth();
            // An auto size is twice the series line width plus 3, using the chart line width when
            // the width is NaN; a width of 2 gives 7, which a 5-by-10 slot clamps to 5.
            size = TypeHelper.toInt(2 * (DoubleUtil.isNaN(lineSize) ? LineDrawer.getChartLineWidth(point.getSeries().getChart()) : lineSize), 14) + 3;
        }
        size = MathUtil.min(size, maxSize);
        setLayoutSize(size);
        applyMarkerSize(size);

        // Inside a legend entry the stroke is capped at three quarters of offsetY; elsewhere the
        // cap is 1584.
        maxLineWidth = TypeHelper.isInstance(getParent(), AbstractSeriesLegendEntry.class) ? getOffsetY() - (getOffsetY() / 4.0f) : 1584;
    }

    public final boolean isAutoSize() {
        // A size of 0 means the size is worked out from the line width in layoutMarker.
        return size == 0;
    }

    @Override
    public int getLevel() {
        if (noFill) {
            return 5;
        }
        return getParent().getLevel();
    }

    @Override
    public boolean isVisible2() {
        // Symbol 4 hides the marker whatever the base visibility says.
        return marker.getSymbol() != 4 && super.isVisible2();
    }

    public final int getSize2() {
        return size;
    }

    public final int getSymbol2() {
        // An unset symbol (-1) is taken from the series' symbol type through mapSymbolType.
        return symbol == -1
                ? mapSymbolType(point.getSeries().getSeriesData().getSymbolType())
                : symbol;
    }

    private void drawFilled(FillFormat fill, LineFormat line) {
        GraphicsPath path = new GraphicsPath();
        // A single circle built around the marker geometry's origin.
        path.addCircle(getMarkerGeometry().getOrigin());
        drawPath(fill, line, path);
    }

    private void drawCircle(FillFormat fillFormat, LineFormat line) {
        prepareLine(fillFormat, line);
        GraphicsPath path = new GraphicsPath();
        // Two diagonals across the size-by-size box, drawn after the prepareLine line style.
        path.addLine(new Span(getAbsoluteX(), getAbsoluteY()), new Span(getAbsoluteX() + size, getAbsoluteY() + size));
        path.closeFigure();
        path.addLine(new Span(getAbsoluteX() + size, getAbsoluteY()), new Span(getAbsoluteX(), getAbsoluteY() + size));
        drawPath(fillFormat, line, path);
    }

    private void drawDiamond(FillFormat fill, LineFormat line) {
        prepareLine(fill, line);
        GraphicsPath path = new GraphicsPath();
        // A vertical stroke at the frame's right edge and a horizontal stroke at its bottom.
        path.addLine(new Span(getMarkerFrame().getRight(), getAbsoluteY()), new Span(getMarkerFrame().getRight(), getAbsoluteY() + size));
        path.closeFigure();
        path.addLine(new Span(getAbsoluteX(), getMarkerFrame().getBottom()), new Span(getAbsoluteX() + size, getMarkerFrame().getBottom()));
        drawPath(fill, line, path);
    }

    private void drawTriangle(FillFormat fill, LineFormat line) {
        GraphicsPath path = new GraphicsPath();
        // A closed triangle with its apex at the frame's right coordinate on the top edge and its
        // base along the bottom of the box.
        addPathSegments(path, new Span[]{new Span(getMarkerFrame().getRight(), getAbsoluteY()),
                new Span(getAbsoluteX() + size, getAbsoluteY() + size),
                new Span(getAbsoluteX(), getAbsoluteY() + size)
        });
        drawPath(fill, line, path);
    }
}
