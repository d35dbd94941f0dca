/*
 * Abstract bundle of the backend-specific converters and factories that the drawing code reaches
 * through static getters. A subclass implements the ten create methods, and the constructor calls
 * each one once and keeps the result. Every static getter returns the kept object of the
 * GraphicsFactory held by the GraphicsEnv singleton. The nested interfaces move points, sizes,
 * rectangles, colors, matrices and paths between backend types and the library's types, and build
 * canvases, images, pens, brushes and fonts.
 */
package com.aspose.slides.ms.backend.System.Drawing;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fonts.Font;
import com.aspose.slides.internal.fonts.NamedFont;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageEncoder;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.paintstyle.PaintStyle;
import com.aspose.slides.internal.paths.Path;
import com.aspose.slides.internal.penstyle.PenStyle;
import com.aspose.slides.ms.System.GeometryContainer;

public abstract class GraphicsFactory {
    private PointConverter pointConverter;
    private SizeConverter sizeConverter;
    private RectangleConverter rectangleConverter;
    private ColorConverter colorConverter;
    private MatrixConverter matrixConverter;
    private PathConverter pathConverter;
    private CanvasFactory canvasFactory;
    private ImageFactory imageFactory;
    private PenFactory penFactory;
    private FontFactory fontFactory;

    /**
     * The abstract create methods run from this constructor, before any subclass field initializer
     * or constructor body, so an implementation must not read subclass fields, which still hold
     * null or zero then. Each runs exactly once in this order, and the private fields are never
     * reassigned.
     */
    protected GraphicsFactory() {
        this.pointConverter = this.createPointConverter();
        this.sizeConverter = this.createSizeConverter();
        this.rectangleConverter = this.createRectangleConverter();
        this.colorConverter = this.createColorConverter();
        this.matrixConverter = this.createMatrixConverter();
        this.pathConverter = this.createPathConverter();
        this.canvasFactory = this.createCanvasFactory();
        this.imageFactory = this.createImageFactory();
        this.penFactory = this.createPenFactory();
        this.fontFactory = this.createFontFactory();
    }

    protected abstract CanvasFactory createCanvasFactory();

    protected abstract ImageFactory createImageFactory();

    protected abstract MatrixConverter createMatrixConverter();

    protected abstract PathConverter createPathConverter();

    protected abstract PenFactory createPenFactory();

    protected abstract FontFactory createFontFactory();

    protected abstract PointConverter createPointConverter();

    protected abstract SizeConverter createSizeConverter();

    protected abstract RectangleConverter createRectangleConverter();

    protected abstract ColorConverter createColorConverter();

    /**
     * Each static getter looks the factory up again through GraphicsEnv.getGraphicsFactory()
     * instead of caching it, so it throws NullPointerException when no GraphicsEnv provider was
     * found.
     */
    public static CanvasFactory getCanvasFactory() {
        return GraphicsEnv.getGraphicsFactory().canvasFactory;
    }

    public static ImageFactory getImageFactory() {
        return GraphicsEnv.getGraphicsFactory().imageFactory;
    }

    public static PenFactory getPenFactory() {
        return GraphicsEnv.getGraphicsFactory().penFactory;
    }

    public static PointConverter getPointConverter() {
        return GraphicsEnv.getGraphicsFactory().pointConverter;
    }

    public static FontFactory getFontFactory() {
        return GraphicsEnv.getGraphicsFactory().fontFactory;
    }

    public static RectangleConverter getRectangleConverter() {
        return GraphicsEnv.getGraphicsFactory().rectangleConverter;
    }

    public static SizeConverter getSizeConverter() {
        return GraphicsEnv.getGraphicsFactory().sizeConverter;
    }

    public static ColorConverter getColorConverter() {
        return GraphicsEnv.getGraphicsFactory().colorConverter;
    }

    public static MatrixConverter getMatrixConverter() {
        return GraphicsEnv.getGraphicsFactory().matrixConverter;
    }

    public static PathConverter getPathConverter() {
        return GraphicsEnv.getGraphicsFactory().pathConverter;
    }

    /**
     * One-way only: a backend path of type T_Path becomes the library's Path, and no method
     * converts back.
     */
    public interface PathConverter<T_Path> {
        Path toNativePath(T_Path path);
    }

    /**
     * createNamedFont attaches a name and a FontSource to an existing Font, such as one made by
     * createFont.
     */
    public interface FontFactory {
        Font createFont(Matrix matrix, boolean firstOption, boolean secondOption);

        NamedFont createNamedFont(String name, FontSource source, Font font);
    }

    /**
     * Both methods take the same Paint and PaintStyle; only a pen also needs a PenStyle.
     */
    public interface PenFactory {
        Pen createPen(Paint paint, PaintStyle style, PenStyle penStyle);

        Brush createBrush(Paint paint, PaintStyle style);
    }

    /**
     * Encoders and decoders are chosen by an image format id (a GeometryContainer). Bitmaps either come from a
     * backend image or are created at a given width, height and format.
     */
    public interface ImageFactory<T_Image> {
        ImageDecoder createImageDecoder(GeometryContainer stream);

        ImageEncoder createImageFromStream(GeometryContainer stream);

        Bitmap createBitmapFromImage(T_Image image);

        Bitmap createBitmap(int width, int height, int format);
    }

    /**
     * Returns the raw GraphicsContext type, so its type arguments are not tied to this factory's
     * and callers that need typed results must cast.
     */
    public interface CanvasFactory<T_Image, T_Graphics> {
        GraphicsContext createGraphicsContextFrom(T_Graphics graphics);

        GraphicsContext createGraphicsContext(T_Image image);
    }

    /**
     * Two-way: toNativeColor maps the backend T_Color to the library Color, and toColor maps it
     * back.
     */
    public interface ColorConverter<T_Color> {
        Color toNativeColor(T_Color color);

        T_Color toColor(Color color);
    }

    /**
     * Both directions go between the float form T_RectF and the library's GeometryMath rectangle.
     */
    public interface RectangleConverter<T_Rect, T_RectF> {
        GeometryMath toNativeRectangle(T_RectF rectangle);

        T_RectF toRectangle(GeometryMath rectangle);
    }

    /**
     * One-way: integer T_Point values become a PointHolder and float T_PointF values become a
     * PositionHolder; nothing converts back.
     */
    public interface PointConverter<T_Point, T_PointF> {
        PointHolder toNativePoint(T_Point point);

        PositionHolder toPositionHolder(T_PointF point);
    }

    /**
     * Covers both precisions in both directions: T_Size pairs with Measure and T_SizeF with
     * SizeF2.
     */
    public interface SizeConverter<T_Size, T_SizeF> {
        Measure toNativeSize(T_Size size);

        T_Size toSize(Measure size);

        T_SizeF toSizeF(SizeF2 size);

        SizeF2 toNativeSizeF(T_SizeF size);
    }

    /**
     * Two-way between the backend T_Matrix and the library Matrix.
     */
    public interface MatrixConverter<T_Matrix> {
        Matrix toNativeMatrix(T_Matrix matrix);

        T_Matrix toMatrix(Matrix matrix);
    }
}
