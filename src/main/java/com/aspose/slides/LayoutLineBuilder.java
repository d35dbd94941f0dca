/*
 * Records laid-out text lines instead of painting them. layoutLine turns each text and start point
 * into a positioned TextRun, then appends the run, the adjusted point and the style to three lists
 * that share one index. The constructor installs a fresh Transform. While a transform is set, each
 * run gets the converted matrix and the start point is mapped through it before it is stored.
 * Callers read the results through the three getters, which return the live lists.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.TransformConverter;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ImageData;
import com.aspose.slides.internal.geometry.Transform;
import com.aspose.slides.internal.textlayout.TextRun;

public class LayoutLineBuilder extends SizedChartElement
{

    /**
     * Entry i of each of the three lists describes the same line.
     */
    private List<TextRun> lineBoxes;

    private List<GeometryMath> lineSegments;

    private List<FontStyleRecord> lineInfos;

    public LayoutLineBuilder(int charId, int unicode, float letterSpacing, float rotationAngle)
    {
        super(charId, unicode, letterSpacing, rotationAngle);
        setTransform(new Transform());
        lineBoxes = new List<TextRun>();
        lineSegments = new List<GeometryMath>();
        lineInfos = new List<FontStyleRecord>();
    }

    @Override
    public void drawPicture(IPPImage image, GeometryMath layoutGeom, GeometryMath clipGeom, ImageOptions opts)
    {
        throw new NotImplementedException();
    }

    @Override
    void applyPosition(GeometryMath activeSegment)
    {
    }

    @Override
    public void drawImageAt(ImageData fragment, int presetId, int shapeId)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageRect(ImageData baseFragment, int primaryFontId, int secondaryFontId, int glyphIndex, int style)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawTextRun(TextRun box, FillFormat2 debugFill, FillFormatHelper debugFormat)
    {
        throw new NotImplementedException();
    }

    @Override
    public void layoutLine(String text, GeometryMath startPoint, FontStyleRecord style)
    {
        Font gf = style.getMetrics().getFont();
        int q = gf.getStyle();
        FontSource m = gf.getFamily();
        float res = style.getFontSize();
        // The ascent is scaled from a font-unit ratio to the font's height at the current scale.
        // The baseline point is then raised by that ascent plus the escapement taken as a
        // percentage of the font size, so escapement 30 at size 20 lifts it 6 more.
        float yAscSP = ((float) m.getAscent(q) / m.getEmHeight(q)) * gf.getHeight(scale);
        startPoint.setY(startPoint.getY() - (yAscSP + style.getEscapement() * res / 100.0F));
        // Any nonzero escapement shrinks the run to 66 percent of the size, so size 20 becomes
        // 13.2.
        float borderWidth = style.getEscapement() != 0 ? res * 0.66f : res;
        TextRun box = new TextRun();
        box.initialize(text, gf.getFamily(), q, borderWidth, startPoint.getColor().toArgb(), textMode);
        if (transform != null)
        {
            box.setTransform(TransformConverter.convert(transform));
            // The point is transformed from a copy and written back in place, so the stored
            // segment is in transformed space.
            transform.apply(startPoint.copy()).copyTo(startPoint);
        }
        lineBoxes.addItem(box);
        lineSegments.addItem(startPoint.copy());
        lineInfos.addItem(style);
    }

    public final List<TextRun> getLineBoxes()
    {
        return lineBoxes;
    }

    public final List<GeometryMath> getLineSegments()
    {
        return lineSegments;
    }

    @Override
    GeometryMath newLineSegment()
    {
        return new GeometryMath();
    }

    public final List<FontStyleRecord> getLineInfos()
    {
        return lineInfos;
    }
}
