/*
 * Turns the fill settings held by a FillFormatHelper into something that can paint a shape: a
 * brush-like Shape through createShape, or a Drawing through createDrawing and
 * createDefaultDrawing. Both routes switch on the context's fill type and hand off to gradient,
 * pattern-bitmap or picture builders. Each builder positions its result with translate, rotate,
 * flip and scale steps about the context's center. Several builders write back into the shared
 * context (bounds, image bounds, center offset), so its state after a call depends on which branch
 * ran. Most picture and pattern failures are passed to ExceptionHandler and replaced by a plain
 * fill in the context's second fore color. transformRectangle supplies the rotated bounding boxes
 * that every builder uses.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colors.ColorConverter;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.BlankShape;
import com.aspose.slides.internal.drawing.Brushes;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Dimensions;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.Shape;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.GradientStops;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.imagecache.CacheValue;
import com.aspose.slides.internal.imagecache.ImageCacheKey;
import com.aspose.slides.internal.imaging.BrushFactory;
import com.aspose.slides.internal.imaging.Resolution;
import com.aspose.slides.internal.imaging.Metafile;
import com.aspose.slides.internal.paint.ColorDrawing;
import com.aspose.slides.internal.paint.Drawing;
import com.aspose.slides.internal.paint.DrawingBase;
import com.aspose.slides.internal.paint.GradientStopValue;
import com.aspose.slides.internal.paint.ImageDrawing;
import com.aspose.slides.internal.paint.LinearGradientDrawing;
import com.aspose.slides.internal.paint.PathGradientDrawing;
import com.aspose.slides.internal.paint.SolidFill;
import com.aspose.slides.internal.paint.TextureDrawing;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.util.ImageUtils;
import com.aspose.slides.internal.util.MatrixFactory;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathUtils;

public class ShapeRenderer
{
	/**
	 * Source of every fill setting read by the builders and also the target of their writes to
	 * bounds and image bounds; both constructors reject null.
	 */
	private final FillFormatHelper context;
	private GraphicsPath path;
	/**
	 * Left null by the single-argument constructor; buildSimpleShape checks its runtime type to
	 * choose how a metafile is resized and how the tiled brush is created.
	 */
	private TextRenderer canvas;
	/**
	 * Output resolution in dots per inch, for example 72 when the scale is 1 and 96 when it is
	 * 4/3; createShape passes it as the size, and buildAlignedImage uses it to scale image pixels.
	 */
	private final float dpi = LineDrawer.getDpiScale() * 72f;	

	/**
	 * The exception names "fill" for the context argument; this form leaves path and canvas unset.
	 */
	public ShapeRenderer(FillFormatHelper context)
	{
		if (context == null)
		{
			throw new ArgumentNullException("fill");
		}

		this.context = context;
	}

	/**
	 * All three arguments are checked in order, so the first null among context, path and canvas
	 * decides which name the exception carries.
	 */
	public ShapeRenderer(FillFormatHelper context, GraphicsPath path, TextRenderer canvas)
	{
		if (context == null)
		{
			throw new ArgumentNullException("fill");
		}
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		if (canvas == null)
		{
			throw new ArgumentNullException("canvas");
		}

		this.context = context;
		this.path = path;
		this.canvas = canvas;
	}

	/**
	 * Returns a brush-like Shape chosen by the context's fill type; size is the target resolution
	 * and is used only by the pattern and aligned-picture branches.
	 */
	private Shape buildShapeByType(float size)
	{
		// Zero width and zero height are each handed to the context with factor 1 before any
		// builder runs; buildGradientShape repeats the same checks because it is also public.
		if (getContext().getBounds().getWidth() == 0.0f)
		{
		    getContext().scaleBounds(1.0f);
		}
		if (getContext().getBounds().getHeight() == 0.0f)
		{
		    getContext().scaleBy(1f);
		}

		switch (getContext().getFillType())
		{
			case 2:
				// The colors are copied before they are passed on, so the builder's color work
				// cannot reach the context's own color objects.
				return buildGradientShape(getContext().getGradientCount(), getContext().getForeColor2().copy(),
					getContext().getBackColor2().copy(), getContext().getAngle(), getContext().getAbsoluteAngle(),
					getContext().getBlendedGradientStops(true));
			case 3:
				try
				{
					// The cast requires the pattern fill to be a Bitmap; a failed cast or any
					// other runtime error falls back to the plain fore-color shape.
					// buildShapeFromPath disposes the bitmap it is given.
					return buildShapeFromPath(size, (Bitmap)getContext().getPatternFill());
				}
				catch (RuntimeException ex)
				{
					ExceptionHandler.handle(ex);
					return createEmptyShape();
				}
			case 4:
				// Picture fills with tile mode 1 are stretched across the bounds, and every other
				// tile mode is placed by alignment at its native size.
				return getContext().getPictureTileMode() == 1
					? buildSimpleShape()
					: buildAlignedShape(size);
			case 1:
				return createEmptyShape();
			default:
				// Any fill type that is not matched gets a deep clone of the library's default
				// brush, so callers may change the result without affecting the shared default.
				return (Shape) Brushes.getDefaultBrush().deepClone();
		}
	}

	/**
	 * Drawing counterpart of buildShapeByType; it first resets the context bounds from the shape,
	 * so every builder it calls works from the shape's current box.
	 */
	private Drawing buildDrawing(float size)
	{
		float width = getContext().getShape().getWidth();
		float height = getContext().getShape().getHeight();
        
		// A zero side is replaced by 1 so the bounds are never empty; for example, a 0×50 shape at
		// (10,20) gives bounds (10,20,1,50).
		float w = getContext().getShape().getWidth() == 0 ? 1 : width;
		float h = getContext().getShape().getHeight() == 0 ? 1 : height;

		getContext().applyBounds(new GeometryMath(
		    getContext().getShape().getLocation().copy(),
            new SizeF2(w, h)));

		switch (getContext().getFillType())
		{
			case 2:
				return buildGradientDrawing(size);
			case 3:
				// The pattern bitmap is disposed in the finally block whether or not building
				// succeeds; buildPathDrawing has already read its bytes into the drawing by then.
				Bitmap bitmap = (Bitmap) getContext().getPatternFill();
				try
				{
					return buildPathDrawing(size, bitmap);
				}
				finally
				{
					if (bitmap != null)
					{
						bitmap.dispose();
					}
				}
			case 4:
				return getContext().getPictureTileMode() == 1
					? buildImageDrawing(size)
					: buildAlignedImage(size);
			case 1:
				return createEmptyDrawing();
			default:
				return new ColorDrawing(ColorConverter.convert(Color.getDefault().copy()));
		}
	}

	/**
	 * Wraps the pattern bitmap's encoded bytes in an image drawing with a solid-fill brush, then
	 * adds the fill rotation and any flips about the context center.
	 */
	private Drawing buildPathDrawing(float size, Bitmap bitmap)
	{
		try
		{
			DrawingBase drawing = new ImageDrawing(ImageUtils.readBytes(bitmap));
			drawing.setBrush(new SolidFill());

			// Rotations of 0.1 degrees or less are skipped. Translating to the center, rotating
			// and translating back turns the fill about its center instead of about the origin.
			if (MathUtils.abs(getContext().getFillRotation()) > 0.1)
			{
				drawing.getTransform().translate(context.getCenter().getX(), context.getCenter().getY(), 0);
				drawing.getTransform().rotate(context.getFillRotation(), 0);
				drawing.getTransform().translate(-context.getCenter().getX(), -context.getCenter().getY(), 0);
			}

			if (getContext().isFlipH() || getContext().isFlipV())
			{
				// A scale of -1 on the flipped axis, built about the center, mirrors the fill in
				// place; both flips together give a 180-degree point reflection.
				drawing.getTransform().multiply(MatrixFactory.createMatrix(
                    getContext().isFlipH() ? -1 : 1,
                    getContext().isFlipV() ? -1 : 1, 
                    (float)getContext().getCenter().getX(), 
                    (float)getContext().getCenter().getY()), 0);
			}

			return drawing;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handle(ex);
			return createEmptyDrawing();
		}
	}

	/**
	 * Builds a texture brush from the pattern bitmap and disposes the bitmap afterwards, so the
	 * caller must not use it again. Unlike the drawing path, this one rotates by the shape
	 * rotation value, not by the fill rotation.
	 */
	private TextureBrush buildShapeFromPath(float size, Bitmap fill)
	{
		TextureBrush bursh = new TextureBrush(fill);

		if (MathUtils.abs(getContext().getRotationValue()) > 0.1)
		{
			bursh.translate(getContext().getCenter().getX(), getContext().getCenter().getY(), 0);
			bursh.rotate(getContext().getRotationValue(), 0);
			bursh.translate(-getContext().getCenter().getX(), -getContext().getCenter().getY(), 0);
		}

		if (getContext().isFlipH() || getContext().isFlipV())
		{
			bursh.multiply(MatrixFactory.createTransform(
                getContext().isFlipH() ? -1 : 1,
                getContext().isFlipV() ? -1 : 1, 
                (float)getContext().getCenter().getX(), 
                (float)getContext().getCenter().getY()), 0);
		}

		// createShape passes dpi as size, so the scale is normally 1; a size of 144 with a dpi of
		// 72 would double the pattern cell.
		bursh.scale(size / dpi, size / dpi);
		fill.dispose();

		return bursh;
	}

	/**
	 * Stretches the picture over the fill box. It works out the target rectangle, loads or
	 * rasterizes the image, and then maps the image bounds onto that rectangle after rotation and
	 * flips.
	 */
	private Drawing buildImageDrawing(float size)
	{
		try
		{
			// With a rotation, the box is the bounding rectangle of the image-source path, or of
			// the bound corners, turned back by the rotation about the center.
			GeometryMath rect = getContext().getRotationValue() == 0.0f
					? getContext().getBounds()
					: transformRectangle(
                            getContext().getImageSource(), 
                            getContext().getBounds().toRectangle(), 
                            -getContext().getRotationValue(), 
                            getContext().getCenter().getX(), 
                            getContext().getCenter().getY());
			rect = rect.toRectangle();
			CacheValue img = getContext().getFillImageDataValue();
			// Only a cached value whose source is a Metafile takes the cropping branch; a null
			// cache value leaves metafile null too.
			Metafile metafile = img == null
				? null
				: (Metafile) Operators.tryCast(img.getSource(), Metafile.class);

			DrawingBase drawing = null;

			if (metafile != null)
			{
				// The metafile is rasterized at the output size; for example, bounds of 200×100 at
				// size 144 give a 400×200 image. The image bounds are reset to that size so the
				// final scale maps it one to one.
				float s = size / 72f;
				SizeF2 realSize = new SizeF2(getContext().getBounds().getWidth() * s, getContext().getBounds().getHeight() * s);
				byte[] imageBytes = ImageUtils.cropBytes(img.getBytes(), realSize.toSize(), getContext().getMetafileOptions());
				getContext().setImageBounds(new GeometryMath(getContext().getImageBounds().getLocation().copy(), realSize.toSize()));
				getContext().setCenterOffset(0, 0);
				drawing = new ImageDrawing(imageBytes, 4);
			}
			else if (img != null)
			{
				byte[] source;

				if (img.hasBytes())
				{
					source = img.getBytes();
				}
				else
				{
					source = ImageUtils.readBytes(img.getSource());
				}

				// Sources that carry an image object are registered once in the owning document's
				// cache under a key built from their bytes. That requires both an owner and a
				// document, and gives a texture drawing instead of a plain image.
				if (img.hasSource() && context.getOwner() != null && context.getOwner().getDocument() != null)
				{
					ImageCacheKey key = ImageCacheKey.fromBytes(source);

					if (!context.getOwner().getDocument().getCache().contains(key))
					{
						context.getOwner().getDocument().getCache().add(key, img);
					}

					drawing = new TextureDrawing(
						(Dimensions)Operators.tryCast(img.getSource().deepClone(), Dimensions.class),
						source,
						4);
				}
				else
				{
					drawing = new ImageDrawing(source, 4);
				}
			}

			// If there was no image data at all, drawing is still null here, and the first
			// transform access raises a runtime error that the catch turns into the fore-color
			// drawing.
			if (MathUtils.abs(getContext().getFillRotation()) > 0.1)
			{
				float cX = getContext().getCenter().getX();
				float cY = getContext().getCenter().getY();
				drawing.getTransform().translate(cX, cY, 0);
				drawing.getTransform().rotate(getContext().getFillRotation(), 0);
				drawing.getTransform().translate(-cX, -cY, 0);
			}

			if (drawing.getTransform() == null)
			{
				drawing.setBrush(new SolidFill());
			}

			if (getContext().isFlipH() || getContext().isFlipV())
			{
				drawing.getTransform().multiply(MatrixFactory.createMatrix(
                    getContext().isFlipH() ? -1 : 1,
                    getContext().isFlipV() ? -1 : 1, 
                    (float)getContext().getCenter().getX(), 
                    (float)getContext().getCenter().getY()), 0);
			}

			// Together these three steps send an image-bounds point p to the rect origin plus (p
			// minus the image origin) times the size ratio; for example, image bounds 400×200 and
			// rect (10,20,200,100) send (400,200) to (210,120).
			drawing.getTransform().translate(rect.getX(), rect.getY(), 0);
			drawing.getTransform().scale3(
                rect.getWidth() / getContext().getImageBounds().getWidth(),
                rect.getHeight() / getContext().getImageBounds().getHeight(), 0);
			drawing.getTransform().translate(-getContext().getImageBounds().getX(), -getContext().getImageBounds().getY(), 0);

			return drawing;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handle(ex);
			return createEmptyDrawing();
		}
	}

	/**
	 * Places the picture at its native physical size and aligns it within the fill box, instead of
	 * stretching it. The cache value must be non-null; if it is null, the resulting error gives
	 * the fore-color fallback.
	 */
	private Drawing buildAlignedImage(float size)
	{
		try
		{
			GeometryMath rect = getContext().getRotationValue() == 0.0f
					? getContext().getBounds()
					: transformRectangle(getContext().getImageSource(), getContext().getBounds().toRectangle(),
					-getContext().getRotationValue(), getContext().getCenter().getX(), getContext().getCenter().getY());
			
            rect = rect.toRectangle();
			CacheValue img = getContext().getFillImageDataValue();
			Dimensions imageSource = getContext().getFillImage();
			byte[] arr = img.hasBytes() ? img.getBytes() : ImageUtils.readBytes(imageSource);
			DrawingBase drawing = new ImageDrawing(arr);

			float x = rect.getX();
			float y = rect.getY();
			float dpiX = Resolution.getDpiX(imageSource);
			// Metafiles are always measured at 96 dots per inch, whatever resolution they report.
			float dpiY = Resolution.getDpiY(imageSource);

            if (Operators.isInstance(imageSource, Metafile.class))
            {
                dpiX = 96;
                dpiY = 96;
            }

            // Converts image pixels to output units; for example, 300 pixels at 96 dpi, size 72
            // and scale 1 give a width of 225.
            float width = imageSource.getWidth() * size / dpiX * getContext().getScaleXValue();
			float height = imageSource.getHeight() * size / dpiY * getContext().getScaleY();

			// The alignment value picks the anchor: 1 top-center, 2 top-right, 3 middle-left, 4
			// center, 5 middle-right, 6 bottom-left, 7 bottom-center and 8 bottom-right, with
			// anything else keeping the top-left. For value 4, a 225×150 image in a (0,0,500,300)
			// box lands at (137.5,75).
			switch (getContext().getPictureAlpha())
			{
				case 7:
					x = rect.getLeft() + (rect.getWidth() - width) / 2;
					y = rect.getBottom() - height;
					break;
				case 6:
					y = rect.getBottom() - height;
					break;
				case 8:
					x = rect.getRight() - width;
					y = rect.getBottom() - height;
					break;
				case 3:
					y = rect.getTop() + (rect.getHeight() - height) / 2;
					break;
				case 4:
					x = rect.getLeft() + (rect.getWidth() - width) / 2;
					y = rect.getTop() + (rect.getHeight() - height) / 2;
					break;
				case 5:
					x = rect.getRight() - width;
					y = rect.getTop() + (rect.getHeight() - height) / 2;
					break;
				case 1:
					x = rect.getLeft() + (rect.getWidth() - width) / 2;
					break;
				case 2:
					x = rect.getRight() - width;
					break;
				default:
					break;
			}

			drawing.setBounds(getContext().getTileMode());

			if (MathUtils.abs(getContext().getFillRotation()) > 0.1)
			{
				drawing.getTransform().translate(getContext().getCenter().getX(), getContext().getCenter().getY(), 0);
				drawing.getTransform().rotate(getContext().getFillRotation(), 0);
				drawing.getTransform().translate(-getContext().getCenter().getX(), -getContext().getCenter().getY(), 0);
			}

			if (getContext().isFlipH() || getContext().isFlipV())
			{
				drawing.getTransform().multiply(MatrixFactory.createMatrix(
                    getContext().isFlipH() ? -1 : 1,
                    getContext().isFlipV() ? -1 : 1, 
                    (float)getContext().getCenter().getX(), 
                    (float)getContext().getCenter().getY()), 0);
			}

			// The aligned corner is shifted by the context offsets, and image pixels are then
			// scaled by this renderer's dpi, not by the size argument, over the image resolution;
			// at dpi 72 and 96 dpi images that is 0.75 per pixel.
			drawing.getTransform().translate(x + getContext().getOffsetX(), y + getContext().getOffsetYValue(), 0);
			drawing.getTransform().scale(dpi / dpiX * getContext().getScaleXValue(), dpi / dpiY * getContext().getScaleY());

			return drawing;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handle(ex);
			return createEmptyDrawing();
		}
	}

	/**
	 * Brush version of the stretched picture. It maps the whole image onto the fill box through a
	 * tiled texture brush, resizing metafiles first.
	 */
	private Shape buildSimpleShape()
	{
		try
		{
			GeometryMath rect = getContext().getRotationValue() == 0.0f
					? getContext().getBounds()
					: transformRectangle(getContext().getImageSource(), getContext().getBounds().toRectangle(),
                    -getContext().getRotationValue(), getContext().getCenter().getX(), getContext().getCenter().getY());
			
            rect = rect.toRectangle();
			Dimensions imageSource = getContext().getFillImage();
			CacheValue img = getContext().getFillImageDataValue();
			// The brush source rectangle starts as the full cached image; the metafile branches
			// replace it with the size of the resized image.
			Rectangle bounds = new Rectangle(0, 0, img.getSource().getWidth(), img.getSource().getHeight());

            // metafiles are rendered to a raster image four times the target size
            if (Operators.isInstance(imageSource, Metafile.class))
            {
				// On a RenderCanvas, pending drawing work is flushed before the metafile is
				// resized, and the resize uses only the enlarged size; other canvases also pass
				// the box position.
				if (Operators.isInstance(canvas, RenderCanvas.class))
                {
					((RenderCanvas)canvas).getDrawingContext().flush();
					SizeF2 size = new SizeF2(rect.getSize().getWidth() * 4, rect.getSize().getHeight() * 4);
					imageSource = ImageUtils.resizeBytes(img.getBytes(), new GeometryMath(0, 0, size.getWidth(), size.getHeight()));
					// The image bounds are replaced by the resized image's size, so the stretch
					// factors below are measured against the raster image and not the original
					// metafile.
					getContext().setImageBounds(new GeometryMath(0, 0, imageSource.getWidth(), imageSource.getHeight()));
					bounds = new Rectangle(0, 0, imageSource.getWidth(), imageSource.getHeight());
                }
                else
                {
                    GeometryMath rDst = new GeometryMath(rect.getX(), rect.getY(), rect.getWidth() * 4, rect.getHeight() * 4);
					imageSource = ImageUtils.resizeBytes(img.getBytes(), rDst.toRectangle());
					getContext().setImageBounds(new GeometryMath(0, 0, imageSource.getWidth(), imageSource.getHeight()));
					bounds = new Rectangle(0, 0, imageSource.getWidth(), imageSource.getHeight());
                }
            }

			int wrapMode = 4;
			float w = rect.getWidth() / getContext().getImageBounds().getWidth();
			float h = rect.getHeight() / getContext().getImageBounds().getHeight();

			// When the image would be magnified ten times or more on either axis, the origin is
			// moved by half of each factor and wrap mode 0 is used instead of 4. For example, a
			// 500-wide box over a 40-pixel image gives w 12.5 and moves x by 6.25.
			if (w >= 10 || h >= 10)
			{
				rect.setX(rect.getX() + w / 2);
				rect.setY(rect.getY() + h / 2);
				wrapMode = 0;
			}

			// The last argument reports whether the canvas is a DeviceCanvas, which the factory
			// uses when it creates the tiled brush.
			TextureBrush brush = BrushFactory.createTiledBrush(imageSource, wrapMode, bounds.toRectangle(),
				Operators.isInstance(canvas, DeviceCanvas.class));

			if (MathUtils.abs(getContext().getRotationValue()) > 0.1)
			{
				float cX = getContext().getCenter().getX();
				float cY = getContext().getCenter().getY();
				brush.translate(cX, cY, 0);
				brush.rotate(getContext().getRotationValue(), 0);
				brush.translate(-cX, -cY, 0);
			}

			if (getContext().isFlipH() || getContext().isFlipV())
			{
				brush.multiply(
                    MatrixFactory.createTransform(
                        getContext().isFlipH() ? -1 : 1,
                        getContext().isFlipV() ? -1 : 1, 
                        getContext().getCenter().getX(), 
                        getContext().getCenter().getY()), 0);
			}

			// Same order as the drawing version: move to the box origin, stretch by w and h, then
			// cancel the image-bounds origin.
			brush.translate(rect.getX(), rect.getY(), 0);
			brush.scale(w, h, 0);
			brush.translate(-getContext().getImageBounds().getX(), -getContext().getImageBounds().getY(), 0);

			return brush;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handle(ex);
			return createEmptyShape();
		}
	}

	/**
	 * Brush version of the aligned picture. Its size comes from the brush's transform width and
	 * height in pixels, and the starting corner is the bounds origin rather than the rotated box
	 * origin.
	 */
	private Shape buildAlignedShape(float size)
	{
		try
		{
			Dimensions imageSource = getContext().getFillImage();
			TextureBrush brush = BrushFactory.createBrush(imageSource);
			float x = getContext().getBounds().getX();
			float y = getContext().getBounds().getY();
			float dpiX = Resolution.getDpiX(imageSource);
			float dpiY = Resolution.getDpiY(imageSource);
            if (Operators.isInstance(imageSource, Metafile.class))
            {
                dpiX = 96;
                dpiY = 96;
            }
			// For example, a 200-pixel-wide brush at 96 dpi with size 72 and scale 1 is 150 units
			// wide; metafiles use 96 dpi just as in buildAlignedImage.
			float w = brush.getTransform().getWidth() * size / dpiX * getContext().getScaleXValue();
			float h = brush.getTransform().getHeight() * size / dpiY * getContext().getScaleY();

			GeometryMath rect = getContext().getRotationValue() == 0.0f
					? getContext().getBounds()
					: transformRectangle(getContext().getImageSource(), getContext().getBounds().toRectangle(),
                    -getContext().getRotationValue(), getContext().getCenter().getX(), getContext().getCenter().getY());
            rect = rect.toRectangle();

			// Same anchor scheme as buildAlignedImage (1 top-center through 8 bottom-right), but
			// it reads the tile alignment. The default keeps the unrotated bounds origin.
			switch (getContext().getTileAlignment())
			{
				case 7:
					x = rect.getLeft() + (rect.getWidth() - w) / 2;
					y = rect.getBottom() - h;
					break;
				case 6:
					y = rect.getBottom() - h;
					break;
				case 8:
					x = rect.getRight() - w;
					y = rect.getBottom() - h;
					break;
				case 3:
					y = (rect.getHeight() - h) / 2 + rect.getTop();
					break;
				case 4:
					x = rect.getLeft() + (rect.getWidth() - w) / 2;
					y = (rect.getHeight() - h) / 2 + rect.getTop();
					break;
				case 5:
					x = rect.getRight() - w;
					y = (rect.getHeight() - h) / 2 + rect.getTop();
					break;
				case 1:
					x = rect.getLeft() + (rect.getWidth() - w) / 2;
					break;
				case 2:
					x = rect.getRight() - w;
					break;
				default:
					break;
			}

			brush.setImageSource(getContext().getTileMode());

			if (MathUtils.abs(getContext().getRotationValue()) > 0.1)
			{
				brush.translate(getContext().getCenter().getX(), getContext().getCenter().getY(), 0);
				brush.rotate(getContext().getRotationValue(), 0);
				brush.translate(-getContext().getCenter().getX(), -getContext().getCenter().getY(), 0);
			}

			if (getContext().isFlipH() || getContext().isFlipV())
			{
				brush.multiply(
                    MatrixFactory.createTransform(
                        getContext().isFlipH() ? -1 : 1,
                        getContext().isFlipV() ? -1 : 1, 
                        getContext().getCenter().getX(), 
                        getContext().getCenter().getY()), 0);
			}

			brush.translate(x + getContext().getTileOffsetX(), y + getContext().getOffsetYCopy(), 0);
			// Unlike buildAlignedImage, the final scale uses the size argument, so brush pixels
			// follow the requested resolution.
			brush.scale(size / dpiX * getContext().getScaleXValue(), size / dpiY * getContext().getScaleY());

			return brush;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handle(ex);
			return createEmptyShape();
		}
	}

	/**
	 * Returns the axis-aligned box around a rectangle, or around a path's points, rotated by angle
	 * degrees about (centerX, centerY). For example, a 100×50 box at the origin turned 90 degrees
	 * about (50,25) gives (25,-25,50,100).
	 */
	public static GeometryMath transformRectangle(GraphicsPath path, GeometryMath rect, float angle, float centerX, float centerY)
	{
		Matrix matrix = new Matrix();

		matrix.rotateAt(angle, new Span(centerX, centerY));
		Span points[];

		// A missing path, or one with two points or fewer, falls back to the four rectangle
		// corners, so the point array is never empty.
		if (path == null || path.getPointCount() <= 2)
		{
			points = new Span[] 
                {
				    new Span(rect.getLeft(), rect.getTop()),
				    new Span(rect.getRight(), rect.getTop()),
				    new Span(rect.getRight(), rect.getBottom()),
				    new Span(rect.getLeft(), rect.getBottom())
			    };
		}
		else
		{
			int count = path.getPointCount();
			// Path points are copied into a fresh array before transformation, so the caller's
			// path keeps its own coordinates.
			points = (Span[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(Operators.typeOf(Span.class), count));
			Span[] src  = path.getPoints();
			
			for (int i = 0; i < count; i++)
			{
				src[i].copyTo(points[i]);
			}
		}
	
		matrix.transformPoints(points);

        // bounding box of the rotated points
        float minX = points[0].getX();
        float minY = points[0].getY();
		float maxX = minX;
		float maxY = minY;

		for (int i = 1; i < points.length; i++)
		{
            if (minX > points[i].getX())
            {
                minX = points[i].getX();
            }

            if (maxX < points[i].getX())
            {
                maxX = points[i].getX();
            }
            if (minY > points[i].getY())
            {
                minY = points[i].getY();
            }
            if (maxY < points[i].getY())
            {
                maxY = points[i].getY();
            }
		}

		return new GeometryMath(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * Shared by every builder; the same context object is read and changed across calls.
	 */
	public final FillFormatHelper getContext()
	{
		return context;
	}

	/**
	 * The size is the target resolution, which the builders use to convert physical sizes and to
	 * rasterize metafiles.
	 */
	public final Drawing createDrawing(float size)
	{
		return buildDrawing(size);
	}

	/**
	 * A fixed resolution of 96, not the renderer's own dpi field.
	 */
	public final Drawing createDefaultDrawing()
	{
		return createDrawing(96f);
	}

	/**
	 * Uses the renderer's dpi as the size, so pattern brushes keep a unit scale.
	 */
	public final Shape createShape()
	{
		return buildShapeByType(dpi);
	}

	/**
	 * Fallback for failed or empty fills: a solid color taken from the context's second fore
	 * color.
	 */
	public final Drawing createEmptyDrawing()
	{
		return new ColorDrawing(ColorConverter.convert(getContext().getForeColor2().copy()));
	}

	public final Shape createEmptyShape()
	{
		return new BlankShape(getContext().getForeColor2().copy());
	}

	/**
	 * Builds a linear brush for gradient style 1 and a path-gradient brush otherwise. Color order,
	 * derived second color and stop handling come from the arguments and the context. The input
	 * colors are copied, so callers' colors stay unchanged.
	 */
	public final Shape buildGradientShape(int shaderVariant, Color color1, Color color2, int angle, float absoluteAngle, SortedList<Float, Color> gradientStops)
	{
		if (getContext().getBounds().getWidth() == 0.0f)
		{
		    getContext().scaleBounds(1.0f);
		}

		if (getContext().getBounds().getHeight() == 0.0f)
		{
		    getContext().scaleBy(1f);
		}

		Color cb1 = color1.copy();
		Color cb2 = color2.copy();
		// The offset is read as hundredths; -50 becomes -0.5, which swaps the two colors below
		// and, when there are no stops, gives a blend scale of 0.5.
		float gradientAngle = (float)getContext().getGradientAngleOffset() / 100f;

        // the second color is a darker (below 10) or lighter (from 10) shade of the first one
        if (shaderVariant == 1)
        {
            // For variant 1 the second color comes only from the first color and the angle; only
            // its alpha comes from color2.
            color1.copyTo(cb1);

            if (angle < 10)
            {
                // Below 10 each channel is scaled by angle/9 using integer division; for example,
                // red 200 at angle 3 gives 66, and angle 9 keeps the color.
                int red = (cb1.getR() & 0xff)*angle/9;
                int green = (cb1.getG() & 0xff)*angle/9;
                int blue = (cb1.getB() & 0xff)*angle/9;

                Color.fromArgb(cb2.getA() & 0xff, red, green, blue).copyTo(cb2);
            }
            else
            {
                int red = cb1.getR() & 0xff;
                // From 10 on, each channel moves toward 255 by (angle-9) tenths of the gap; for
                // example, red 200 at angle 14 gives 200 + 55*5/10 = 227.
                red += ((255 - (cb1.getR() & 0xff))*(angle - 9))/10;
                int green = cb1.getG() & 0xff;
                green += ((255 - (cb1.getG() & 0xff))*(angle - 9))/10;
                int blue = cb1.getB() & 0xff;
                blue += ((255 - (cb1.getB() & 0xff))*(angle - 9))/10;

                Color.fromArgb(cb2.getA() & 0xff, red, green, blue).copyTo(cb2);
            }
        }

		if (gradientAngle < 0)
		{
			Color cb = cb1.copy();
			cb2.copyTo(cb1);
			cb.copyTo(cb2);
		}

        // When this is null, the two colors with a blend scale are used in place of interpolation
        // colors.
        GradientStops go = FillFormatHelper.getStops(gradientStops);

		if (getContext().getGradientStyle() == 1)
		{
			GeometryMath rect = getContext().getBounds().toRectangle();
			// Rotation or flips change the gradient direction, so the angle and the brush box are
			// recomputed; unrotated, unflipped fills use the plain bounds and the given angle.
			if (MathUtils.abs(getContext().getRotationValue()) > 0.1 || getContext().isFlipH() || getContext().isFlipV())
			{
				double a = absoluteAngle / 180.0 * Math.PI;
				double kx = MathUtils.cos(a);
				double ky = MathUtils.sin(a);

				if(getContext().isFlipH())
					kx = -kx;

				if(getContext().isFlipV())
					ky = -ky;

				// Negating a direction component mirrors the angle; for example, 30 degrees with a
				// horizontal flip becomes atan2(sin30, -cos30) = 150 degrees.
				float angA = (float)((MathUtils.atan2(ky, kx)*180)/Math.PI);
				if (getContext().getImageSource() != null)
				{
					// A cloned, cleared copy of the image-source path is passed, so the context's
					// own path is never changed; the clone is disposed after use.
					GraphicsPath gpath = (GraphicsPath) getContext().getImageSource().deepClone();
					gpath.clear();
					rect = transformRectangle(
                        gpath, 
                        getContext().getBounds().toRectangle(),
						-getContext().getRotationValue(), getContext().getCenter().getX(), getContext().getCenter().getY()); 
                        rect = transformRectangle(
						null, 
                        rect.toRectangle(), 
						-angA, 
                        getContext().getCenter().getX(), 
                        getContext().getCenter().getY());
					gpath.dispose();
				}
				else
				{
					rect = transformRectangle(
                        null, 
                        getContext().getBounds().toRectangle(),
						-getContext().getRotationValue(), 
                        getContext().getCenter().getX(), 
                        getContext().getCenter().getY());
                        rect = transformRectangle(
						null, 
                        rect.toRectangle(), 
                        -angA, 
                        getContext().getCenter().getX(), 
                        getContext().getCenter().getY());
				}
				// A zero-height line across the turned-back box, through the center height, is
				// rotated forward by rotation plus angA. Its bounding box becomes the gradient
				// extent, clamped to at least 1 on each side.
				rect = transformRectangle(
					null, 
					new GeometryMath(rect.getX(), getContext().getCenter().getY(), rect.getWidth(), 0), 
                    getContext().getRotationValue() + angA, 
					getContext().getCenter().getX(), 
                    getContext().getCenter().getY());
				if (rect.getWidth() < 1)
					rect.setWidth(1);
				if (rect.getHeight() < 1)
					rect.setHeight(1);
				absoluteAngle = getContext().getRotationValue() + angA;
			}

			// The box is mapped through the context transform and normalized; at exactly 180
			// degrees its height is then set to its width plus 45.
			GeometryMath newRect = FillFormatHelper.normalizeRectangle(
                getContext().getTransform().transform(rect.toRectangle()).toRectangle()).toRectangle();
			if (absoluteAngle == 180)
				newRect.setHeight(newRect.getWidth() + 45);

			// Wrap mode 3 is set; interpolation colors replace the blend scale when stops exist,
			// and the context's effect list is attached last.
			LinearGradientBrush result = new LinearGradientBrush(newRect.toRectangle(), cb1.copy(), cb2.copy(), absoluteAngle);
			result.setWrapMode(3);

			if (go != null)
				result.setInterpolationColors(go);
			else
				result.setScale(MathUtils.abs(gradientAngle), 1f);

			result.setEffects(getContext().getEffectListCopy(), 1);

			return result;
		}
		else
		{
			// Non-linear styles build a path gradient over the same rotated box, with its four
			// corners kept in ap as the fallback outline.
			GeometryMath rect = getContext().getRotationValue() == 0.0f
					? getContext().getBounds()
					: transformRectangle(
                        getContext().getImageSource(), 
                        getContext().getBounds().toRectangle(),
                        -getContext().getRotationValue(), 
                        getContext().getCenter().getX(), 
                        getContext().getCenter().getY());
            rect = rect.toRectangle();

			Span[] ap = new Span[] {
				new Span(rect.getLeft(),rect.getTop()),
				new Span(rect.getRight(),rect.getTop()),
				new Span(rect.getRight(),rect.getBottom()),
				new Span(rect.getLeft(),rect.getBottom())
			};

			float ang = getContext().getRotationValue();
			GraphicsPath gpath = getContext().getImageSource();
			GeometryMath r = getContext().getTransform().transform(rect.toRectangle()).toRectangle();

            // cx and cy are the middle of the gradient transform box and are later used as
            // fractions of the rect size; for example, a box (0.25,0.25,0.5,0.5) gives 0.5.
            float cx = getContext().getGradientTransform().getX() + getContext().getGradientTransform().getWidth() / 2f;
			float cy = getContext().getGradientTransform().getY() + getContext().getGradientTransform().getHeight() / 2f;

			// Twice the larger distance from the center to each side of the context transform; for
			// example, edges 0 and 1 with cx 0.5 give 1.
			float sx = MathUtils.max(cx - getContext().getTransform().getLeft(), getContext().getTransform().getRight() - cx) * 2;
			float sy = MathUtils.max(cy - getContext().getTransform().getTop(), getContext().getTransform().getBottom() - cy) * 2;

			// When the two extents are equal, the gradient offset is taken off each one, but only
			// while the result stays at least 1.
			if (sx == sy)
			{
				if (sx - getContext().getGradientTransform().getX() >= 1.0f)
					sx -= getContext().getGradientTransform().getX();
				if (sy - getContext().getGradientTransform().getY() >= 1.0f)
					sy -= getContext().getGradientTransform().getY();
			}

			// The smaller extent is used unless it is below 1, in which case the larger one is.
			float sizeK = MathUtils.min(sx, sy) >= 1.0f ? MathUtils.min(sx, sy) : MathUtils.max(sx, sy);
			float cx2 = rect.getX() + cx * rect.getWidth();
			float cy2 = rect.getY() + cy * rect.getHeight();

			switch (getContext().getGradientShape())
			{
				// Shape 1 replaces the outline with the transformed box, shape 2 with a circle,
				// and shape 3 keeps the outline but cancels the rotation.
				case 1:
					gpath = new GraphicsPath();
					gpath.addRectangle(r.toRectangle());
					break;
				case 2:
				{
					float rx = MathUtils.max(r.getWidth(), r.getHeight());
					float cxC = r.getX() + r.getWidth() / 2f;
					float cyC = r.getY() + r.getHeight() / 2f;

					gpath = new GraphicsPath();
					// The rx factors cancel, so the diameter is the box diagonal times sizeK; a
					// 300×400 box with sizeK 1 gives a 500-wide circle around the box center.
					float rr = rx * ((float)MathUtils.sqrt(r.getWidth() * r.getWidth() + r.getHeight() * r.getHeight()) / rx * sizeK);
					float half = rr / 2f;
					gpath.addEllipse(
						cxC - half, 
                        cyC - half, 
                        rr, 
                        rr);

					if (go != null)
					{
						float r1 = 1.0f / sizeK;

						float[] positions = go.getPositions();
						for (int i = 1; i < positions.length; i++)
						{
							// Stops are pulled toward the edge by 1/sizeK, while the first stop
							// stays put; with sizeK 2, a stop at 0.5 moves to 0.75.
							positions[i] = 1.0f - (1.0f - positions[i]) * r1;
						}
						go.setPositions(positions);
					}
					break;
				}
                case 3:
                    ang = 0;
					break;
			}

			Span focus = new Span(getContext().getGradientTransform().getWidth(), getContext().getGradientTransform().getHeight());

			// The path is used only if it has points and positive height; otherwise the four box
			// corners outline the gradient.
			PathGradientBrush brush = gpath == null || gpath.getPointCount() <= 0 || gpath.getBounds().getHeight() <= 0.0f
					? new PathGradientBrush(ap)
					: new PathGradientBrush(gpath);

			brush.setSurroundColors(
				new Color[] {cb2});

			brush.setCenterColor(cb1.copy());

			// Styles 2 to 5 put the center color at one box corner. Every other style centers it
			// at the fractional point and sets focus scales from the gradient box size.
			switch (getContext().getGradientStyle())
			{
				case 2:
					brush.setCenterPoint(new Span(rect.getLeft(), rect.getTop()));
					break;
				case 3:
					brush.setCenterPoint(new Span(rect.getRight(), rect.getTop()));
					break;
				case 4:
					brush.setCenterPoint(new Span(rect.getLeft(), rect.getBottom()));
					break;
				case 5:
					brush.setCenterPoint(new Span(rect.getRight(), rect.getBottom()));
					break;
				default:
					brush.setCenterPoint(new Span(cx2, cy2));
					brush.setFocusScales(focus.copy());
					break;
			}

			if (go != null)
			{
				// Corner styles leave the focus scales unset, so with stops they fall back to one
				// tenth of the gradient box size.
				if (brush.getFocusScales().isEmpty())
				{
					brush.setFocusScales(new Span(getContext().getGradientTransform().getWidth() / 10f,
						getContext().getGradientTransform().getHeight() / 10f));
				}
				brush.setInterpolationColors(go);
			}
			else
			{
				brush.setScale(MathUtils.abs(gradientAngle), 1f);
			}

			if (MathUtils.abs(ang) > 0.1)
			{
				float cX = getContext().getCenter().getX();
				float cY = getContext().getCenter().getY();
				brush.translate(cX, cY, 0);
				brush.rotate(ang, 0);
				brush.translate(-cX, -cY, 0);
			}

			if (getContext().isFlipH() || getContext().isFlipV())
			{
				brush.multiply(
                    MatrixFactory.createTransform(
                        getContext().isFlipH() ? -1.0f : 1.0f,
                        getContext().isFlipV() ? -1.0f : 1.0f,
                        getContext().getCenter().getX(),
                        getContext().getCenter().getY()), 0);
			}

			// The context adds its own transform to the brush only when a default shape is
			// present.
			if (getContext().getDefaultShape() != null)
			{
				getContext().applyTransform(brush);
			}

			return brush;
		}
	}

	/**
	 * Drawing counterpart of buildGradientShape. It always reads the blended stops, colors, fill
	 * rotation and fill path from the context, and gives a linear drawing for style 1 or a
	 * path-gradient drawing otherwise.
	 */
	public final Drawing buildGradientDrawing(float size)
	{
		getContext().getShape().getWidth();
		getContext().getShape().getHeight();
		float shapeWidth = getContext().getShape().getWidth();
		int signX = shapeWidth > 0.0f ? 1 : shapeWidth == 0.0f ? 0 : -1;
		float shapeHeight = getContext().getShape().getHeight();
		int signY = shapeHeight > 0.0f ? 1 : shapeHeight == 0.0f ? 0 : -1;
		float absoluteAngle = getContext().getAbsoluteAngle();
		GradientStops go = FillFormatHelper.getStops(getContext().getBlendedGradientStops(true));
		int gradientStyle = getContext().getGradientStyle();
		float flipScale = 1.0f;
		int index = 0;

		if (gradientStyle == 1)
		{
			GeometryMath rect = getContext().getBounds().toRectangle();
			// Same direction and box calculation as the linear branch of buildGradientShape,
			// including mirroring the angle for flips and clamping both sides to 1.
			if (MathUtils.abs(getContext().getRotationValue()) > 0.1 || getContext().isFlipH() || getContext().isFlipV())
			{
				double a = absoluteAngle / 180.0 * Math.PI;
				double kx = MathUtils.cos(a);
				double ky = MathUtils.sin(a);

				if (getContext().isFlipH())
					kx = -kx;

				if (getContext().isFlipV())
					ky = -ky;

				float angA = (float)((MathUtils.atan2(ky, kx) * 180) / Math.PI);
				if (getContext().getImageSource() != null)
				{
					GraphicsPath gpath = (GraphicsPath) getContext().getImageSource().deepClone();
					gpath.clear();
					rect = transformRectangle(
						gpath,
						getContext().getBounds().toRectangle(),
						-getContext().getRotationValue(), getContext().getCenter().getX(), getContext().getCenter().getY());
					rect = transformRectangle(
						null,
						rect.toRectangle(),
						-angA,
						getContext().getCenter().getX(),
						getContext().getCenter().getY());
					gpath.dispose();
				}
				else
				{
					rect = transformRectangle(
						null,
						getContext().getBounds().toRectangle(),
						-getContext().getRotationValue(),
						getContext().getCenter().getX(),
						getContext().getCenter().getY());
					rect = transformRectangle(
						null,
						rect.toRectangle(),
						-angA,
						getContext().getCenter().getX(),
						getContext().getCenter().getY());
				}
				rect = transformRectangle(
					null,
					new GeometryMath(rect.getX(), getContext().getCenter().getY(), rect.getWidth(), 0),
					getContext().getRotationValue() + angA,
					getContext().getCenter().getX(),
					getContext().getCenter().getY());
				if (rect.getWidth() < 1)
					rect.setWidth(1);
				if (rect.getHeight() < 1)
					rect.setHeight(1);
				absoluteAngle = angA + getContext().getRotationValue();
			}

			// Above 72 the box grows by size/72 on each side; for example, size 144 adds 2 to both
			// width and height.
			float scale = size / 72f;
			if (scale > 1.0f)
			{
				rect.setWidth(rect.getWidth() + scale);
				rect.setHeight(rect.getHeight() + scale);
			}

			LinearGradientDrawing result;
			// With stops, the end colors are the first and last stop colors, and the 180-degree
			// height adjustment is applied; without them, the first two gradient colors are used.
			if (go != null)
			{
				GeometryMath newRect = FillFormatHelper.normalizeRectangle(
					getContext().getTransform().transform(rect.toRectangle()).toRectangle()).toRectangle();
				if (absoluteAngle == 180)
					newRect.setHeight(newRect.getWidth() + 45);

				result = new LinearGradientDrawing(newRect.toRectangle(),
					ColorConverter.convert(go.getColors()[0].copy()),
					ColorConverter.convert(go.getColors()[go.getColors().length - 1].copy()));
			}
			else
			{
				result = new LinearGradientDrawing(FillFormatHelper.normalizeRectangle(
					getContext().getTransform().transform(rect.toRectangle()).toRectangle()).toRectangle(),
					ColorConverter.convert(((Color) getContext().getGradientColors().getValues().get_Item(0)).copy()),
					ColorConverter.convert(((Color) getContext().getGradientColors().getValues().get_Item(1)).copy()));
			}

			result.setAngle(absoluteAngle);

			if (go != null)
			{
				GradientStopValue[] stops = new GradientStopValue[go.getColors().length];
				// Each stop keeps its color and position in order; index starts at the 0 set at
				// the top.
				for (; index < go.getColors().length; index++)
				{
					stops[index] = new GradientStopValue(ColorConverter.convert(go.getColors()[index].copy()), go.getPositions()[index]);
				}
				result.setGradientStops(stops);
			}

			return result;
		}

		GeometryMath rect = getContext().getRotationValue() == 0.0f
				? getContext().getBounds()
				: transformRectangle(
					getContext().getImageSource(),
					getContext().getBounds().toRectangle(),
					-getContext().getRotationValue(),
					getContext().getCenter().getX(),
					getContext().getCenter().getY());
		rect = rect.toRectangle();

		Span[] ap = new Span[] {
			new Span(rect.getLeft(), rect.getTop()),
			new Span(rect.getRight(), rect.getTop()),
			new Span(rect.getRight(), rect.getBottom()),
			new Span(rect.getLeft(), rect.getBottom())
		};

		// This branch rotates by the fill rotation and outlines with the fill path, while
		// buildGradientShape uses the shape rotation and the image-source path.
		float ang = getContext().getFillRotation();
		GraphicsPath gpath = getContext().getFillPath();
		GeometryMath r = getContext().getTransform().transform(rect.toRectangle()).toRectangle();

		float cx = getContext().getGradientTransform().getX() + getContext().getGradientTransform().getWidth() / 2f;
		float cy = getContext().getGradientTransform().getY() + getContext().getGradientTransform().getHeight() / 2f;

		// Takes the larger of the two doubled extents, without the equal-extent adjustment of the
		// brush version.
		float sizeK = MathUtils.max(
			MathUtils.max(cx - getContext().getTransform().getLeft(), getContext().getTransform().getRight() - cx) * 2,
			MathUtils.max(cy - getContext().getTransform().getTop(), getContext().getTransform().getBottom() - cy) * 2);

		float cx2 = rect.getX() + cx * rect.getWidth();
		float cy2 = rect.getY() + cy * rect.getHeight();

		switch (getContext().getGradientShape())
		{
			case 1:
				gpath = new GraphicsPath();
				gpath.addRectangle(r.toRectangle());
				break;
			case 2:
			{
				float rx = MathUtils.max(r.getWidth(), r.getHeight());
				gpath = new GraphicsPath();
				float rr = rx * ((float)MathUtils.sqrt(r.getWidth() * r.getWidth() + r.getHeight() * r.getHeight()) / rx * sizeK);
				float half = rr / 2f;
				// The circle is centered on the fractional gradient center, not on the box middle
				// as in the brush version.
				gpath.addEllipse(cx2 - half, cy2 - half, rr, rr);

				if (go != null)
				{
					float r1 = 1.0f / sizeK;

					float[] positions = go.getPositions();
					for (int i = 1; i < positions.length; i++)
					{
						positions[i] = 1.0f - (1.0f - positions[i]) * r1;
					}
					go.setPositions(positions);
				}
				break;
			}
			case 3:
				ang = 0;
				break;
		}

		Span focus = new Span(getContext().getGradientTransform().getWidth(), getContext().getGradientTransform().getHeight());

		PathGradientDrawing drawing;
		// The fill path's points form the geometry when it has points and positive height;
		// otherwise the box corners do.
		if (gpath != null && gpath.getPointCount() > 0 && gpath.getBounds().getHeight() > 0.0f)
		{
			PathGeometry geometry = PathGeometry.fromPoints(gpath.getPoints(), true);
			drawing = new PathGradientDrawing(geometry, new Span());
		}
		else
		{
			PathGeometry geometry = PathGeometry.fromPoints(ap, true);
			drawing = new PathGradientDrawing(geometry, new Span());
		}

		switch (getContext().getGradientStyle())
		{
			case 2:
				drawing.setCenter(new Span(rect.getLeft(), rect.getTop()));
				break;
			case 3:
				drawing.setCenter(new Span(rect.getRight(), rect.getTop()));
				break;
			case 4:
				drawing.setCenter(new Span(rect.getLeft(), rect.getBottom()));
				break;
			case 5:
				drawing.setCenter(new Span(rect.getRight(), rect.getBottom()));
				break;
			default:
				drawing.setCenter(new Span(cx2, cy2));
				drawing.setFocusScales(focus.copy());
				break;
		}

		// Stops are copied in order with their possibly remapped positions; without stops, no
		// blend scale is applied, unlike the brush version.
		if (go != null)
		{
			GradientStopValue[] stops = new GradientStopValue[go.getColors().length];
			for (int i = 0; i < go.getColors().length; i++)
			{
				stops[i] = new GradientStopValue(ColorConverter.convert(go.getColors()[i].copy()), go.getPositions()[i]);
			}
			drawing.setGradientStops(stops);
		}

		if (MathUtils.abs(ang) > 0.1)
		{
			float cX = getContext().getCenter().getX();
			float cY = getContext().getCenter().getY();
			drawing.getTransform().translate(cX, cY, 0);
			drawing.getTransform().rotate(ang, 0);
			drawing.getTransform().translate(-cX, -cY, 0);
		}

		if (getContext().isFlipH() || getContext().isFlipV())
		{
			// flipScale is 1, so the vertical factor is -1 only for a vertical flip, which matches
			// the brush version.
			drawing.getTransform().multiply(MatrixFactory.createMatrix(
				getContext().isFlipH() ? -1.0f : 1.0f,
				getContext().isFlipV() ? -1.0f : flipScale,
				getContext().getCenter().getX(),
				getContext().getCenter().getY()), 0);
		}

		return drawing;
	}
}
