/*
 * Turns a drawing brush into a PDF pattern object and writes the dictionary entries that every
 * pattern shares. The static create method dispatches on the brush type code. Image and solid
 * brushes go straight into a TilingPattern. Path and texture brushes are first rasterized into
 * encoded image bytes, wrapped in a new ImageBrush and handed with a matrix to the context's
 * pattern factory. Subclasses supply the pattern type and matrix, and the base class writes /Type,
 * /PatternType and a /Matrix that combines the subclass matrix with the first page's matrix
 * captured at construction.
 */
package com.aspose.slides.internal.pattern;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.PathBrush;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.exceptions.InvalidBrushException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.graphics.Span;
import com.aspose.slides.internal.fonts2.BaseRenderer;
import com.aspose.slides.internal.raster.BrushFactory;
import com.aspose.slides.internal.imaging.MatrixFactory;
import com.aspose.slides.internal.imaging.RenderCanvas;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.paths.PathFigure;
import com.aspose.slides.internal.paths.PathList;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfResourceRegistry;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import com.aspose.slides.internal.raster.RasterBrush;
import com.aspose.slides.internal.raster.RasterImage;
import com.aspose.slides.internal.raster.RenderingOptions;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.UnitHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public abstract class AbstractPattern extends PdfObject {
    /**
     * Registry created for each pattern and handed to the content writer, which is also given this
     * pattern; TilingPattern writes this registry out as the pattern's /Resources dictionary.
     */
    protected PdfResourceRegistry resources;
    protected ContentWriter contentWriter;
    /**
     * Copy of the first page's info matrix taken when the pattern is built, so the context is
     * expected to hold at least one page by then; writeMatrix multiplies every non-null subclass
     * matrix by it.
     */
    private final PdfMatrix baseMatrix;

    public AbstractPattern(PdfExportContext context) {
        super(context);
        this.resources = new PdfResourceRegistry(context);
        this.contentWriter = new ContentWriter(this.context, this.resources, this);
        this.baseMatrix = this.context.getPages().getFirst().getPageInfo().copy();
    }

    /**
     * Plain Euclidean distance between two points, for example (0,0) and (3,4) give 5.
     */
    private static double distance(Span a, Span b) {
        double x = a.getX() - b.getX();
        double y = a.getY() - b.getY();
        return MathUtil.sqrt(x * x + y * y);
    }

    /**
     * Returns a new pattern for the brush, or throws NotSupportedException for any type code other
     * than 1 to 4; the brush is cast by its code, so a code that does not match its class fails
     * with a ClassCastException.
     */
    public static AbstractPattern create(Brush brush, PdfExportContext context) {
        AbstractPattern textureInfo = null;
        switch (brush.getType()) {
            // image brush
            case 2: {
                ImageBrush image = (ImageBrush) brush;
                textureInfo = new TilingPattern(context, image);
                break;
            }

            // path brush
            case 4: {
                PathBrush path = (PathBrush) brush;
                float maxX = 0;
                float minX = Float.MAX_VALUE;
                float minY = Float.MAX_VALUE;
                float maxY = 0;

                // Builds a bounding box over every point of every figure; items that are not a
                // PathList or PathFigure are skipped because tryCast returns null for them.
                for (int i = 0; i < path.getPaths().size(); i++) {
                    PathList paths = TypeHelper.tryCast(path.getPaths().get(i), PathList.class);
                    if (paths != null) {
                        for (int j = 0; j < paths.size(); j++) {
                            PathFigure figure = TypeHelper.tryCast(paths.get(j), PathFigure.class);
                            if (figure != null) {
                                List.Enumerator<Span> points = figure.getPoints().iterator();
                                try {
                                    while (points.hasNext()) {
                                        Span point = points.next();
                                        if (point.getX() < minX) {
                                            minX = point.getX();
                                        }
                                        if (point.getX() > maxX) {
                                            maxX = point.getX();
                                        }
                                        if (point.getY() < minY) {
                                            minY = point.getY();
                                        }
                                        if (point.getY() > maxY) {
                                            maxY = point.getY();
                                        }
                                    }
                                } finally {
                                    // The enumerator is disposed only when it implements
                                    // IDisposable, and the finally block runs even if reading a
                                    // point throws.
                                    if (TypeHelper.isInstanceOf(points, IDisposable.class)) {
                                        points.dispose();
                                    }
                                }
                            }
                        }
                    }
                }

                // A box with no width or no height, for example all points on one horizontal line
                // so minY equals maxY, would give an empty raster, so the brush is rejected
                // instead.
                if (maxX == minX || maxY == minY) {
                    throw new InvalidBrushException(brush);
                }

                // The raster is sized from the box extents, and the nested finally blocks dispose
                // the stream, brush raster, canvas and renderer in the reverse of their creation
                // order.
                BaseRenderer renderer = new BaseRenderer(
                        TypeHelper.toPixels(maxX - minX, 13),
                        TypeHelper.toPixels(maxY - minY, 13)
                );
                try {
                    RenderCanvas canvas = new RenderCanvas(renderer);
                    try {
                        RasterImage brushRaster = (RasterImage) BrushFactory.createBrush(path);
                        try {
                            MemoryStream s = new MemoryStream();
                            try {
                                // The matrix is read from the brush raster's source before its
                                // options are reset, and this same matrix is set on the new
                                // ImageBrush and passed to the factory.
                                PdfMatrix matrix = MatrixFactory.createMatrix(brushRaster.getSource());
                                brushRaster.setOptions(new RenderingOptions());
                                // Stretches the rendered path over the whole renderer, then
                                // encodes it into the memory stream; those bytes become the data
                                // of the ImageBrush.
                                canvas.getGraphics().drawImage(brushRaster, 0, 0, renderer.getWidth(), renderer.getHeight());
                                renderer.save(s, 5);

                                byte[] arr = s.toArray();
                                ImageBrush imageBrush = new ImageBrush(arr);
                                imageBrush.setMatrix(matrix);
                                textureInfo = context.getPatternFactory().createPattern(imageBrush, matrix);
                            } finally {
                                s.dispose();
                            }
                        } finally {
                            if (brushRaster != null) {
                                brushRaster.dispose();
                            }
                        }
                    } finally {
                        canvas.dispose();
                    }
                } finally {
                    renderer.dispose();
                }
                break;
            }

            // solid brush
            case 1: {
                textureInfo = new TilingPattern(context, (SolidBrush) brush);
                break;
            }

            // texture brush
            case 3: {
                TextureBrush texture = (TextureBrush) brush;
                // Copied because the texture's bounds are overwritten further down and must be
                // restored from this copy once the image is built.
                GeometryMath bounds = texture.getBounds().copy();
                GeometryMath targetBounds = new GeometryMath();
                PdfMatrix matrix = texture.getMatrix();
                float scaleX = 1;
                float scaleY = 1;

                // Caps the raster at 262144 square units by uniform scaling; for example 1024 by
                // 1024 bounds give sqrt(262144 / 1024 / 1024) = 0.5, so the target box becomes 512
                // by 512 with its origin halved and floored.
                if (bounds.getWidth() * bounds.getHeight() > 1024 * 256) {
                    scaleX = (float) MathUtil.sqrt(1024 * 256 / bounds.getWidth() / bounds.getHeight());
                    scaleY = scaleX;
                    targetBounds = new GeometryMath(
                            (float) MathUtil.floor(bounds.getX() * scaleX),
                            (float) MathUtil.floor(bounds.getY() * scaleY),
                            (float) MathUtil.ceiling(bounds.getWidth() * scaleX),
                            (float) MathUtil.ceiling(bounds.getHeight() * scaleY)
                    );
                } else {
                    // Without scaling the target box is widened to whole units, for example x 10.4
                    // and width 99.2 become x 10 and width 100.
                    targetBounds = new GeometryMath(
                            (float) MathUtil.floor(bounds.getX()),
                            (float) MathUtil.floor(bounds.getY()),
                            (float) MathUtil.ceiling(bounds.getWidth()),
                            (float) MathUtil.ceiling(bounds.getHeight())
                    );
                    // A rotation that is not a multiple of 90 is cleared only while a brush is
                    // built to measure its transform, then restored below, so the caller's texture
                    // keeps its rotation.
                    double rotation = texture.getRotation();
                    if (texture.getRotation() % 90 != 0) {
                        texture.setRotation(0);
                    }
                    RasterBrush textureBrush = (RasterBrush) BrushFactory.createBrush(texture);
                    try {
                        // Measures the bottom edge of the target box before and after the brush
                        // transform to see whether the transform stretches it horizontally.
                        Span[] points = new Span[]{
                                new Span(targetBounds.getLeft(), targetBounds.getBottom()),
                                new Span(targetBounds.getRight(), targetBounds.getBottom())
                        };
                        double initialLength = distance(points[0].getPosition(), points[1].getPosition());
                        textureBrush.getTransform().transformPoints(points);
                        double finalLength = distance(points[0].getPosition(), points[1].getPosition());
                        // When the edge grows, for example from 100 to 150.3, the target width
                        // becomes 151 and scaleX becomes 100 / 151, about 0.66, which the pattern
                        // matrix later undoes with 1 / scaleX.
                        if (initialLength < finalLength) {
                            targetBounds = new GeometryMath(
                                    (float) MathUtil.floor(bounds.getX()),
                                    (float) MathUtil.floor(bounds.getY()),
                                    (float) MathUtil.ceiling(finalLength),
                                    (float) MathUtil.ceiling(bounds.getHeight())
                            );
                            scaleX = bounds.getWidth() / targetBounds.getWidth();
                        }
                    } finally {
                        if (textureBrush != null) {
                            textureBrush.dispose();
                        }
                    }
                    texture.setRotation(rotation);
                }

                // The texture temporarily takes the target bounds so that the brush created next
                // renders at the raster's size.
                texture.setBounds(targetBounds.copy());

                BaseRenderer textureRaster = new BaseRenderer(
                        TypeHelper.toPixels(targetBounds.getWidth(), 13), TypeHelper.toPixels(targetBounds.getHeight(), 13)
                );
                try {
                    RenderCanvas canvas = new RenderCanvas(textureRaster);
                    try {
                        RasterBrush textureBrush = (RasterBrush) BrushFactory.createBrush(texture);
                        try {
                            MemoryStream s = new MemoryStream();
                            try {
                                PdfMatrix textureMatrix = MatrixFactory.createMatrix(textureBrush.getTransform());
                                textureBrush.setOptions(new RenderingOptions());
                                // Shifts the brush so that the corner of the texture bounds, now
                                // the target box, lands at the raster origin.
                                textureBrush.translate(-texture.getBounds().getX(), -texture.getBounds().getY());
                                // A 1 by 1 raster is still encoded and saved, but nothing is drawn
                                // into it.
                                if (textureRaster.getWidth() != 1 || textureRaster.getHeight() != 1) {
                                    canvas.getGraphics().drawImage(textureBrush, 0, 0,
                                            textureRaster.getWidth(), textureRaster.getHeight());
                                }
                                textureRaster.save(s, 5);

                                byte[] arr = s.toArray();
                                ImageBrush textureImage = new ImageBrush(arr);

                                // Maps raster space back to the texture's space: move to the
                                // target origin, undo the scale, shift back by the original bounds
                                // origin, then move by the current texture bounds origin; this
                                // last step passes 0 as the third argument where the others pass
                                // 1.
                                textureMatrix.translate(targetBounds.getX(), targetBounds.getY(), 1);
                                textureMatrix.scale(1f / scaleX, 1f / scaleY, 1);
                                textureMatrix.translate(-bounds.getX(), -bounds.getY(), 1);
                                textureMatrix.translate(texture.getBounds().getX(), texture.getBounds().getY(), 0);

                                textureImage.setMatrix(textureMatrix);
                                // Reassigns the matrix and the bounds captured at the start, so
                                // the texture brush leaves this method with the values it came in
                                // with.
                                texture.setMatrix(matrix);
                                texture.setBounds(bounds.copy());
                                // The ImageBrush keeps the matrix object itself, while the factory
                                // receives a separate copy.
                                textureInfo = context.getPatternFactory().createPattern(textureImage, textureMatrix.copy());
                            } finally {
                                s.dispose();
                            }
                        } finally {
                            if (textureBrush != null) {
                                textureBrush.dispose();
                            }
                        }
                    } finally {
                        canvas.dispose();
                    }
                } finally {
                    textureRaster.dispose();
                }
                break;
            }

            default:
                throw new NotSupportedException("Unsupported brush type.");
        }
        return textureInfo;
    }

    /**
     * Writes a uniform scale with no offset when the subclass has no matrix; otherwise it copies
     * the subclass matrix before multiplying by the page matrix, so the subclass's own matrix is
     * never altered.
     */
    protected final void writeMatrix(PdfWriter writer) {
        PdfMatrix result = null;
        if (getMatrix() == null) {
            float scale;
            scale = (float) UnitHelper.getScale(1.0);
            result = new PdfMatrix(scale, 0, 0, scale, 0, 0);
        } else {
            result = getMatrix().copy();
            result.multiply(baseMatrix, 1);
        }

        writer.writeMatrixEntry("/Matrix", result);
    }

    @Override
    public int getTypeCode() {
        return 2;
    }

    @Override
    public void writeHeader(PdfWriter writer) {
        writer.writeNameEntry("/Type", "/Pattern");
        writer.writeIntEntry("/PatternType", this.getPatternType());
    }

    protected abstract int getPatternType();

    /**
     * The export's colour-space cache and re-encoding options for pattern images.
     */
    protected final ColorSpaceCache getCache() {
        return context.getPatternRegistry().getColorSpaceCache();
    }

    protected abstract PdfMatrix getMatrix();
}
