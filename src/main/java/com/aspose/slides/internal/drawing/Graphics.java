package com.aspose.slides.internal.drawing;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;

import com.aspose.slides.internal.drawing2d.GraphicsPath;

/**
 * Draws on an image through an android.graphics.Canvas, anti-aliased.
 */
public class Graphics
{
	private final Canvas canvas;
	private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private boolean antiAlias = true;
	private boolean halfPixelOffset;
	private int textRenderingHint;

	private Graphics(Canvas canvas)
	{
		this.canvas = canvas;
	}

	/** Draws on the pixels of image; the image must stay alive while this is used. */
	public static Graphics fromImage(RasterImage image)
	{
		return new Graphics(new Canvas(image.getNativeBitmap()));
	}

	public Canvas getCanvas()
	{
		return canvas;
	}

	/** Replaces every pixel with the colour, alpha included. */
	public void clear(int argb)
	{
		canvas.drawColor(argb, PorterDuff.Mode.SRC);
	}

	public void fillPath(Brush brush, GraphicsPath path)
	{
		Paint paint = new Paint(antiAlias ? Paint.ANTI_ALIAS_FLAG : 0);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(((SolidBrush) brush).getColor().toArgb());
		canvas.drawPath(toNative(path), paint);
	}

	public void drawPath(Pen pen, GraphicsPath path)
	{
		Paint paint = new Paint(antiAlias ? Paint.ANTI_ALIAS_FLAG : 0);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(pen.getColor().toArgb());
		paint.setStrokeWidth(pen.getWidth());
		paint.setStrokeCap(pen.getStartCap() == 2 ? Paint.Cap.ROUND : pen.getStartCap() == 1 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
		paint.setStrokeJoin(pen.getLineJoin() == 2 ? Paint.Join.ROUND : pen.getLineJoin() == 1 ? Paint.Join.BEVEL : Paint.Join.MITER);
		paint.setStrokeMiter(pen.getMiterLimit());
		float[] dashes = pen.getDashPattern();
		if (dashes != null && dashes.length >= 2)
		{
			float[] intervals = new float[dashes.length - dashes.length % 2];
			for (int i = 0; i < intervals.length; i++)
				intervals[i] = dashes[i] * pen.getWidth();
			paint.setPathEffect(new DashPathEffect(intervals, 0f));
		}
		canvas.drawPath(toNative(path), paint);
	}

	/** The figures of path as an Android path with the same fill rule. */
	public static Path toNative(GraphicsPath path)
	{
		Path result = new Path();
		result.setFillType(path.getFillMode() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
		com.aspose.slides.internal.drawing.Span[] points = path.getPathPoints();
		byte[] types = path.getPointTypes();
		for (int i = 0; i < points.length; i++)
		{
			int type = types[i] & 0x07;
			if (type == 0)
			{
				result.moveTo(points[i].getX(), points[i].getY());
			}
			else if (type == 3 && i + 2 < points.length)
			{
				result.cubicTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(), points[i + 2].getX(), points[i + 2].getY());
				i += 2;
			}
			else
			{
				result.lineTo(points[i].getX(), points[i].getY());
			}
			if ((types[i] & 0x80) != 0)
				result.close();
		}
		return result;
	}

	/** Draws image pixel for pixel with its top left corner at (x, y), over what is there. */
	public void drawImage(Image image, int x, int y)
	{
		// A destination rectangle keeps Android from scaling by the bitmaps' densities.
		canvas.drawBitmap(image.getNativeBitmap(), null, new android.graphics.Rect(x, y, x + image.getWidth(), y + image.getHeight()), null);
	}

	/** Detaches the canvas from the image; later drawing no longer reaches its pixels. */
	public void dispose()
	{
		canvas.setBitmap(null);
	}

	/** Paths are anti-aliased in modes 2 (high quality) and 4 (anti-alias) only. */
	public void setSmoothingMode(int mode)
	{
		antiAlias = mode == 2 || mode == 4;
	}

	/** Images are drawn filtered in every mode but 5 (nearest neighbour). */
	public void setInterpolationMode(int mode)
	{
		imagePaint.setFilterBitmap(mode != 5);
	}

	/**
	 * Modes 2 (high quality) and 4 (half) put pixel centres at .5 as Android does; in the others a
	 * whole coordinate is a pixel's centre, so images are drawn half a pixel further right and down.
	 */
	public void setPixelOffsetMode(int mode)
	{
		halfPixelOffset = mode == 2 || mode == 4;
	}

	/** The hint for text drawn through this graphics (this class draws paths and images, no text). */
	public void setTextRenderingHint(int hint)
	{
		textRenderingHint = hint;
	}

	/** Draws the whole image scaled into dest. */
	public void drawImage(RasterImage image, Rectangle dest)
	{
		float d = halfPixelOffset ? 0f : 0.5f;
		canvas.drawBitmap(image.getNativeBitmap(), null, new android.graphics.RectF(dest.getX() + d, dest.getY() + d,
				dest.getX() + dest.getWidth() + d, dest.getY() + dest.getHeight() + d), imagePaint);
	}
}
