/*
 * Draws filled and stroked paths and bitmaps onto the Android canvas that the wrapped Graphics
 * supplies. The world transform and the clip are held here, not on that canvas. Each draw goes
 * through begin(), which saves the native canvas, clips to the stored device-space clip,
 * concatenates the transform, and then draws and restores, so no state is left behind between
 * calls. A Paint is built for every call from the brush or pen and the current smoothing,
 * interpolation and pixel-offset modes.
 */
package com.aspose.slides.internal.canvas;

import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Shader;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RadialGradientBrush;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.imaging.ColorMatrix;
import com.aspose.slides.internal.imaging.ImageDataState;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Draws paths and images on a picture through the drawing back end (Graphics), with a world
 * transform and a clip region. The clip is kept in device coordinates: it is read and set in the
 * world coordinates of the moment, and combined by mode 0 (replace) or 1 (intersect).
 */
public class Canvas implements IDisposable {
    private final Graphics graphics;
    /**
     * Copied on the way in and on the way out, so a caller's Matrix is never aliased with the
     * canvas state.
     */
    private Matrix transform = new Matrix();
    /**
     * Kept in device coordinates, so changing the transform after setClip does not move the clip.
     * It starts infinite, which means nothing is clipped.
     */
    private ClipRegion clip = new ClipRegion();
    /**
     * The default of 2 makes paths anti-aliased before any setSmoothingMode call.
     */
    private int smoothingMode = 2;
    /**
     * The default of 0 gives images the half-pixel shift in drawSurface.
     */
    private int renderMode;
    /**
     * The default of 0 keeps bitmap filtering on.
     */
    private int interpolationMode;

    public Canvas(Graphics graphics) {
        this.graphics = graphics;
        clip.setInfinite();
    }

    public static Canvas create(CanvasImage image) {
        return image.createWriter();
    }

    public final Matrix getTransform() {
        return transform.copy();
    }

    public final Matrix getCurrent() {
        return getTransform();
    }

    public final void setTransform(Matrix value) {
        transform = value.copy();
    }

    public final void setMatrix(Matrix value) {
        setTransform(value);
    }

    public final void setTransform(TransformMatrix value) {
        setTransform(Matrix.fromNative(value.getNative()));
    }

    /** The clip in the current world coordinates. */
    public final ClipRegion getClip() {
        ClipRegion result = clip.copy();
        // Maps the device clip back through the inverse transform. With a scale-2 transform, a
        // device clip of 0..200 comes back as 0..100.
        result.transform(transform.invert());
        return result;
    }

    /**
     * save and restore pair up only under the same transform, because restore maps the saved world
     * region through the transform current at that moment.
     */
    public final ClipRegion save() {
        return getClip();
    }

    public final void setClip(ClipRegion region) {
        setClip(region, 0);
    }

    /** Mode 0 replaces the clip with region, mode 1 intersects the clip with it. */
    public final void setClip(ClipRegion region, int mode) {
        // The copy keeps the caller's region unchanged when it is mapped into device space.
        ClipRegion device = region.copy();
        device.transform(transform);
        // Only mode 1 intersects; 0 and any other value replace the clip.
        if (mode == 1) {
            clip.intersect(device);
        } else {
            clip = device;
        }
    }

    public final void restore(ClipRegion region) {
        setClip(region, 0);
    }

    public final void setClipMode(ClipRegion region, int mode) {
        setClip(region, mode);
    }

    public final void setViewport(GeometryMath rect, int mode) {
        setClip(new ClipRegion(rect), mode);
    }

    /** Path smoothing mode (2 high quality and 4 anti-alias smooth edges). */
    public final void setSmoothingMode(int mode) {
        smoothingMode = mode;
    }

    public final void setQuality(int mode) {
        setSmoothingMode(mode);
    }

    /** Image interpolation mode (5 nearest neighbour, others filtered). */
    public final void setInterpolationMode(int mode) {
        interpolationMode = mode;
    }

    /** Pixel offset mode for images (2 high quality and 4 half put pixel centres at .5). */
    public final void setRenderMode(int mode) {
        renderMode = mode;
    }

    public final int getRenderMode() {
        return renderMode;
    }

    public final void fillPath(Brush brush, GraphicsPath path) {
        Paint paint = paintFor(brush);
        paint.setStyle(Paint.Style.FILL);
        draw(path, paint);
    }

    public final void drawPath(Pen pen, GraphicsPath path) {
        Paint paint = paintFor(pen.getBrush());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pen.getWidth());
        // Only the start cap code is read: 2 is round, 1 is square, and anything else is butt.
        // Joins map 2 to round, 1 to bevel, and others to miter.
        paint.setStrokeCap(pen.getStartCap() == 2 ? Paint.Cap.ROUND : pen.getStartCap() == 1 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        paint.setStrokeJoin(pen.getLineJoin() == 2 ? Paint.Join.ROUND : pen.getLineJoin() == 1 ? Paint.Join.BEVEL : Paint.Join.MITER);
        paint.setStrokeMiter(pen.getMiterLimit());
        float[] dashes = pen.getDashPattern();
        // A pattern with fewer than two entries leaves the line solid.
        if (dashes != null && dashes.length >= 2) {
            // Android needs an even number of intervals, so an odd last entry is dropped (3
            // entries become 2). Lengths are in pen widths, so [3, 1] at width 2 becomes [6, 2],
            // and the offset scales the same way.
            float[] intervals = new float[dashes.length - dashes.length % 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = dashes[i] * pen.getWidth();
            }
            paint.setPathEffect(new DashPathEffect(intervals, pen.getDashOffset() * pen.getWidth()));
        }
        draw(path, paint);
    }

    /**
     * Draws the source rectangle (x, y, width, height; unit 2 = pixels) of the surface into target,
     * through the colour matrix of the filter when one is set.
     */
    public final void drawSurface(RasterImage surface, Rectangle target, float x, float y, float width, float height, int unit, ImageDataState filter) {
        // Interpolation mode 5 turns bitmap filtering off, giving nearest-neighbour sampling.
        Paint paint = new Paint(interpolationMode == 5 ? 0 : Paint.FILTER_BITMAP_FLAG);
        // Only the colour matrix of frame 0 of the filter is used.
        ColorMatrix matrix = filter == null ? null : filter.getFrame(0).matrix;
        if (matrix != null) {
            // Android's colour matrix is 4x5 and row-major. Entry (row, col) is taken from
            // getElement(col, row), a transpose. The fifth row of the source matrix is dropped,
            // and its offsets are multiplied by 255 because Android adds them in 0..255 units.
            float[] m = new float[20];
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 4; col++) {
                    m[row * 5 + col] = matrix.getElement(col, row);
                }
                m[row * 5 + 4] = matrix.getElement(4, row) * 255f;
            }
            paint.setColorFilter(new ColorMatrixColorFilter(m));
        }
        // Unless the mode is 2 or 4, the target shifts by half a pixel. A target of (10, 10, 20,
        // 20) then lands at 10.5..30.5.
        float d = renderMode == 2 || renderMode == 4 ? 0f : 0.5f;
        android.graphics.Canvas c = begin();
        // The source rectangle is truncated to integers: x 1.7 with width 2.6 reads columns 1..4.
        c.drawBitmap(surface.getImage().getNativeBitmap(), new android.graphics.Rect((int) x, (int) y, (int) (x + width), (int) (y + height)),
                new android.graphics.RectF(target.getX() + d, target.getY() + d, target.getX() + target.getWidth() + d, target.getY() + target.getHeight() + d), paint);
        // Undoes the save, clip and concat from begin.
        c.restore();
    }

    private void draw(GraphicsPath path, Paint paint) {
        android.graphics.Canvas c = begin();
        c.drawPath(Graphics.toNative(path), paint);
        c.restore();
    }

    /**
     * Every caller must call restore on the returned canvas. The clip is applied before concat so
     * that the stored device-space path is not transformed a second time.
     */
    private android.graphics.Canvas begin() {
        android.graphics.Canvas c = graphics.getCanvas();
        c.save();
        android.graphics.Path area = clip.toNative();
        if (area != null) {
            c.clipPath(area);
        }
        c.concat(transform.toNative());
        return c;
    }

    private Paint paintFor(Brush brush) {
        // Smoothing modes 2 and 4 turn on anti-aliasing.
        Paint paint = new Paint(smoothingMode == 2 || smoothingMode == 4 ? Paint.ANTI_ALIAS_FLAG : 0);
        // Brush types not listed here leave the Paint at its defaults.
        if (brush instanceof SolidBrush) {
            paint.setColor(((SolidBrush) brush).getColor().toArgb());
        } else if (brush instanceof LinearGradientBrush) {
            paint.setShader(((LinearGradientBrush) brush).createShader());
        } else if (brush instanceof RadialGradientBrush) {
            paint.setShader(((RadialGradientBrush) brush).createShader());
        } else if (brush instanceof TextureBrush) {
            TextureBrush texture = (TextureBrush) brush;
            // The texture tiles in both directions, placed by the brush's own transform.
            Shader shader = new BitmapShader(((Image) texture.getImage()).getNativeBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(texture.getTransform().getNative());
            paint.setShader(shader);
        }
        return paint;
    }

    @Override
    public void dispose() {
        // Disposing the canvas also disposes the Graphics it was built on.
        graphics.dispose();
    }
}
