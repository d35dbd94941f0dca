/*
 * Implements the drawing context on top of an Android Canvas. Brushes become state on one shared
 * fill Paint, either a color or a shader, and fillPath, drawPath and setColor then paint through
 * it; bitmaps use a separate image Paint. The current transform lives in the Canvas matrix:
 * getMatrix reads it back, setMatrix replaces it and setTransform composes onto it. A stored clip
 * path, when present, makes each draw go through drawWithClip. setBrush has to run before fillPath
 * or drawPath for the intended fill to be used.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.TextPaint;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.bitmapfactory.NativeBitmapFactory;
import com.aspose.slides.internal.drawing.BitmapSource;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.GradientBrush;
import com.aspose.slides.internal.drawing2d.PatternBrush;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.drawing2d.WrapperBrush;
import com.aspose.slides.internal.geometry.GraphicsPath;
import com.aspose.slides.internal.gradient.ColorBlend;
import com.aspose.slides.internal.imaging.Metafile;
import com.aspose.slides.internal.pathconversion.NativePaths;
import com.aspose.slides.internal.pathtransform.PathTransformer;
import com.aspose.slides.internal.fonts.Font;
import com.aspose.slides.internal.textandroid.FontObjectImpl;
import com.aspose.slides.ms.System.ActionDelegate;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsContext;

public class AndroidCanvasGraphics implements GraphicsContext
{
    /**
     * Target of every draw call, and the holder of the current transform that getMatrix reads.
     */
    private Canvas canvas;

    /**
     * Shared by fillPath, drawPath and setColor's path draws; setBrush resets its color and
     * shader, and each path call switches its style.
     */
    private Paint fillPaint;
    /**
     * Used only for bitmaps, so brush shaders and fill blending never affect images;
     * setInterpolationMode controls its filtering.
     */
    private Paint imagePaint;
    /**
     * This flag and clipped are set only by setPageScale and only read through getFilled and
     * getClipped.
     */
    private boolean filled = false;
    private boolean clipped = false;

    /**
     * Null means draws are not clipped; otherwise it holds the path as transformed by the matrix
     * that was current when it was set.
     */
    private GraphicsPath clipPath;

    /**
     * Kept as given so getSmoothingMode returns the exact value, even values that leave
     * anti-aliasing off.
     */
    private int smoothingMode;

    public AndroidCanvasGraphics(Canvas canvas)
    {
        this.canvas = canvas;

        this.fillPaint = new Paint();
        this.imagePaint = new Paint();
    }

    /**
     * Index 0 of the result is the x tile mode and index 1 the y mode; for example wrapMode 2
     * gives REPEAT across and MIRROR down, while 4 and any unlisted value give CLAMP on both axes.
     */
    private Shader.TileMode[] tileModes(int wrapMode)
    {
        Shader.TileMode[] modes = new Shader.TileMode[2];

        Shader.TileMode xMode;
        Shader.TileMode yMode;

        switch (wrapMode)
        {
            case 0:
                xMode = Shader.TileMode.REPEAT;
                yMode = Shader.TileMode.REPEAT;
                break;
            case 1:
                xMode = Shader.TileMode.MIRROR;
                yMode = Shader.TileMode.REPEAT;
                break;
            case 2:
                xMode = Shader.TileMode.REPEAT;
                yMode = Shader.TileMode.MIRROR;
                break;
            case 3:
                xMode = Shader.TileMode.MIRROR;
                yMode = Shader.TileMode.MIRROR;
                break;
            case 4:
                xMode = Shader.TileMode.CLAMP;
                yMode = Shader.TileMode.CLAMP;
                break;
            default:
                xMode = Shader.TileMode.CLAMP;
                yMode = Shader.TileMode.CLAMP;
                break;
        }

        modes[0] = xMode;
        modes[1] = yMode;

        return modes;
    }

    /**
     * Copies the source into a bitmap two pixels wider and taller at offset (1, 1), leaving a
     * one-pixel transparent ring; a 10 by 8 source becomes 12 by 10.
     */
    private Bitmap padBitmap(Bitmap srcBitmap)
    {
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        Bitmap paddedBitmap = NativeBitmapFactory.createConfigBitmap(
                srcWidth + 2, srcHeight + 2, srcBitmap.getConfig());
        // Clears the new bitmap so the ring is transparent whatever the factory's initial contents
        // are.
        paddedBitmap.eraseColor(android.graphics.Color.TRANSPARENT);

        int[] srcBitmapPixels = new int[srcWidth * srcHeight];
        srcBitmap.getPixels(srcBitmapPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        // The row stride is srcWidth for both reading and writing, because the pixel array holds
        // exactly the source rows.
        paddedBitmap.setPixels(srcBitmapPixels, 0, srcWidth, 1, 1, srcWidth, srcHeight);

        return paddedBitmap;
    }

    private void applyTexture(final TextureBrush textureBrush)
    {
        ImageSource textureImage = textureBrush.getImage();

        // A Metafile is drawn from its device context; any other image is taken to be a
        // BitmapSource.
        Bitmap bitmap = ((BitmapSource)(textureImage instanceof Metafile
                ? ((Metafile)textureImage).getDeviceContext() : textureImage)).getNativeBitmap();
        Matrix matrix = textureBrush.getTransform().getNative();

        // Clamped textures get a transparent one-pixel border, so the clamped edge stays transparent
        if (textureBrush.getWrapMode() == 4)
        {
            bitmap = padBitmap(bitmap);
            // The padded pixels sit one pixel right and down, so the shader is shifted back by one
            // so the image still lands where the unpadded one would.
            matrix.preTranslate(-1, -1);
        }

        Shader.TileMode[] modes = tileModes(textureBrush.getWrapMode());

        BitmapShader bitmapShader = new BitmapShader(bitmap, modes[0], modes[1]);
        bitmapShader.setLocalMatrix(matrix);

        fillPaint.setShader(bitmapShader);
    }

    private void applySolidColor(SolidBrush solidBrush)
    {
        // Only the color changes; setBrush has already removed any shader, so the paint draws this
        // plain color.
        fillPaint.setColor(solidBrush.getColor().toArgb());
    }

    private void applyPattern(PatternBrush patternBrush)
    {
        // The pattern is built for the current canvas matrix and then handled like any texture.
        applyTexture(patternBrush.createTextureBrush(getMatrix()));
    }

    private void applyBitmapBrush(WrapperBrush bitmapBrush)
    {
        applyTexture(bitmapBrush.getTextureBrush());
    }

    private void applyGradient(GradientBrush gradientBrush)
    {
        // Path gradients are rendered to a texture brush; all other gradients become an Android
        // LinearGradient.
        if (gradientBrush.isPathGradient())
        {
            applyTexture(gradientBrush.createPathWithTransform(getMatrix()));
        }
        else
        {
            ColorBlend colorBlend = gradientBrush.getColorBlend();

            // Only wrap mode 0 repeats; every other mode mirrors, so linear gradients never clamp
            // here.
            Shader.TileMode tileMode = gradientBrush.getWrapMode() == 0 ?
                    Shader.TileMode.REPEAT : Shader.TileMode.MIRROR;

            Matrix matrix = gradientBrush.getTransform().getNative();

            // Android's LinearGradient needs the positions array to be null or as long as the
            // colors, so both come from the same ColorBlend.
            Color[] colors = colorBlend.getColors();
            int[] intColors = new int[colors.length];
            for (int i = 0; i < colors.length; ++i)
            {
                intColors[i] = colors[i].toArgb();
            }

            LinearGradient linearGradient = new LinearGradient(
                    colorBlend.getStartPoint().getX(), colorBlend.getStartPoint().getY(),
                    colorBlend.getEndPoint().getX(), colorBlend.getEndPoint().getY(),
                    intColors, colorBlend.getPositions(), tileMode);
            linearGradient.setLocalMatrix(matrix);

            fillPaint.setShader(linearGradient);
        }
    }

    /**
     * Floods the whole canvas, limited only by any clip, with one color; setColor uses it.
     */
    private ActionDelegate<Color> colorApplier = new ActionDelegate<Color>()
    {
        @Override
        public void invoke(Color color)
        {
            canvas.drawColor(color.toArgb());
        }
    };

    /**
     * Draws with fillPaint in whatever style fillPath or drawPath set just before.
     */
    private ActionDelegate<GraphicsPath> pathApplier = new ActionDelegate<GraphicsPath>()
    {
        @Override
        public void invoke(GraphicsPath data)
        {
            canvas.drawPath(NativePaths.toNative(data), fillPaint);
        }
    };

    /**
     * With no clip the action runs directly; otherwise the canvas is saved, clipped and restored
     * in finally, so the clip does not carry over to later draws even if the action throws.
     */
    private <T> void drawWithClip(ActionDelegate<T> action, T data)
    {
        if (clipPath == null)
        {
            action.invoke(data);
        }
        else
        {
            try
            {
                canvas.save();

                // The clip is rebuilt through getClip on each draw instead of reusing one native
                // path.
                canvas.clipPath(NativePaths.toNative(getClip()));

                action.invoke(data);
            }
            finally
            {
                canvas.restore();
            }
        }
    }

    /**
     * Null passes through so that clipToPath(null) clears clipping.
     */
    private GraphicsPath transformPath(GraphicsPath path)
    {
        if (path == null)
        {
            return null;
        }

        return PathTransformer.transform(getMatrix(), path);
    }

    /**
     * An invalid current matrix is replaced by a new TransformMatrix; a valid one is normalized
     * before it is applied to the stored clip.
     */
    private GraphicsPath transformClip(GraphicsPath path)
    {
        if (path == null)
        {
            return null;
        }

        TransformMatrix matrix = getMatrix();

        if (!matrix.isValid())
        {
            matrix = new TransformMatrix();
        }
        else
        {
            matrix.normalize();
        }

        return PathTransformer.transform(matrix, path);
    }

    public Canvas getCanvas()
    {
        return canvas;
    }

    public Paint getFillPaint()
    {
        return fillPaint;
    }

    @Override
    public Object getGraphics()
    {
        return getCanvas();
    }

    /**
     * Mode 1 makes fills replace destination pixels (SRC); every other value restores normal
     * source-over blending. Only fillPaint changes, so images and text keep their own blending.
     */
    @Override
    public void setTextRenderingMode(int compositingMode)
    {
        Xfermode xfermode;

        switch (compositingMode)
        {
            case 1:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                break;
            default:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
                break;
        }

        fillPaint.setXfermode(xfermode);
    }

    @Override
    public void setBrush(Brush brush)
    {
        // A null or unrecognized brush matches none of the branches and leaves the paint opaque
        // black with no shader.
        fillPaint.setColor(android.graphics.Color.BLACK);
        fillPaint.setShader(null);

        if (brush instanceof SolidBrush)
        {
            applySolidColor((SolidBrush) brush);
        }
        else if (brush instanceof GradientBrush)
        {
            applyGradient((GradientBrush) brush);
        }
        else if (brush instanceof PatternBrush)
        {
            applyPattern((PatternBrush) brush);
        }
        else if (brush instanceof WrapperBrush)
        {
            applyBitmapBrush((WrapperBrush) brush);
        }
        else if (brush instanceof TextureBrush)
        {
            applyTexture((TextureBrush) brush);
        }
    }

    @Override
    public void setColor(Color color)
    {
        // Fills the canvas with the color rather than setting the paint's color.
        drawWithClip(colorApplier, color);
    }

    @Override
    public void setMatrix(TransformMatrix matrix)
    {
        // Replaces the canvas matrix outright; use setTransform to compose with it.
        canvas.setMatrix(matrix.getNative());
    }

    @Override
    public void drawImage(final com.aspose.slides.internal.drawing.Bitmap image, final int x, final int y, final int width, final int height)
    {
        drawWithClip(new ActionDelegate<Bitmap>()
        {
            @Override
            public void invoke(Bitmap data)
            {
                // The whole bitmap is scaled into the target box; for x=10, y=20, width=100,
                // height=50 it fills (10, 20) to (110, 70).
                canvas.drawBitmap(data,
                        new Rect(0, 0, data.getWidth(), data.getHeight()),
                        new Rect(x, y, x + width, y + height),
                        imagePaint);
            }
        }, image.getNativeBitmap());
    }

    @Override
    public void drawImageTransformed(final com.aspose.slides.internal.drawing.Bitmap image, final TransformMatrix matrix)
    {
        drawWithClip(new ActionDelegate<Bitmap>()
        {
            @Override
            public void invoke(Bitmap data)
            {
                // The given matrix applies on top of the canvas matrix.
                canvas.drawBitmap(data, matrix.getNative(), imagePaint);
            }
        }, image.getNativeBitmap());
    }

    /** Replaces the clip with the path, as clipToPath does. */
    @Override
    public void setClip(GraphicsPath path)
    {
        clipToPath(path);
    }

    @Override
    public void clipToPath(GraphicsPath path)
    {
        // Replaces any earlier clip rather than intersecting with it; the path is fixed in the
        // space of the matrix current at this moment.
        clipPath = transformPath(path);
    }

    /**
     * Draws with the caller's TextPaint, so the current brush, blending and smoothing set on
     * fillPaint do not apply, though the clip still does.
     */
    public void drawText(final String text,
                         final int start,
                         final int end,
                         final float x,
                         final float y,
                         final TextPaint paint)
    {
        drawWithClip(new ActionDelegate<Object>()
        {
            @Override
            public void invoke(Object data)
            {
                canvas.drawText(text, start, end, x, y, paint);
            }
        }, null);
    }

    @Override
    public void save()
    {
        canvas = null;
    }

    @Override
    public void setPageUnit(int value)
    {
    }

    /**
     * Value 0 sets only filled, 1 clears both, 2 sets only clipped, 3 only filled, and 4 or 5 set
     * both; other values leave both flags unchanged.
     */
    @Override
    public void setPageScale(int value)
    {
        switch (value)
        {
            case 1:
            case 0:
                clipped = false;
                filled = value != 1;
                break;
            case 2:
                clipped = true;
                filled = false;
                break;
            case 3:
                clipped = false;
                filled = true;
                break;
            case 4:
            case 5:
                clipped = true;
                filled = true;
                break;
        }
    }

    @Override
    public GraphicsPath getClip()
    {
        // Returns the stored clip transformed again by the current matrix, or null when no clip is
        // set.
        return transformClip(clipPath);
    }

    public boolean getFilled()
    {
        return filled;
    }

    public boolean getClipped()
    {
        return clipped;
    }

    @Override
    public TransformMatrix getMatrix()
    {
        // Built from the canvas on each call, so it reflects the latest setMatrix or setTransform.
        return TransformMatrix.fromNative(canvas.getMatrix());
    }

    @Override
    public void setInterpolationMode(int interpolationMode)
    {
        // Values 0 to 4, 6 and 7 turn bitmap filtering on, 5 turns it off, and anything else
        // throws ArgumentException.
        switch (interpolationMode)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
                imagePaint.setFilterBitmap(true);
                break;

            // mode 5 draws images without bitmap filtering
            case 5:
                imagePaint.setFilterBitmap(false);
                break;

            default:
                throw new ArgumentException("interpolationMode");
        }
    }

    @Override
    public void fillPath(GraphicsPath path)
    {
        // The style must be set on each call because drawPath shares this paint and leaves it in
        // STROKE.
        fillPaint.setStyle(Paint.Style.FILL);
        drawWithClip(pathApplier, path);
    }

    @Override
    public Font getFont()
    {
        // Returns a new font object tied to this context on each call.
        return new FontObjectImpl(this);
    }

    @Override
    public void setQuality(int quality)
    {
    }

    @Override
    public void setTransform(TransformMatrix matrix)
    {
        // Composes the given matrix with the current one and writes the product back, keeping
        // earlier transforms.
        TransformMatrix transformMatrix = getMatrix();
        transformMatrix.multiply(matrix);
        setMatrix(transformMatrix);
    }

    @Override
    public void drawPath(GraphicsPath path)
    {
        // The stroke width is whatever fillPaint already has; it is not set here.
        fillPaint.setStyle(Paint.Style.STROKE);
        drawWithClip(pathApplier, path);
    }

    @Override
    public int getSmoothingMode()
    {
        return smoothingMode;
    }

    @Override
    public void setSmoothingMode(int smoothingMode)
    {
        boolean antiAlias;
        this.smoothingMode = smoothingMode;

        // Only modes 2 and 4 turn anti-aliasing on; it applies to fillPaint and therefore to path
        // fills and strokes.
        switch (smoothingMode)
        {
            case 2:
            case 4:
                antiAlias = true;
                break;
            default:
                antiAlias = false;
                break;
        }

        fillPaint.setAntiAlias(antiAlias);
    }
}
