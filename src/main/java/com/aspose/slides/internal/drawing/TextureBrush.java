package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.TransformMatrix;

/**
 * A brush that paints with an image, repeated over the area by its wrap mode (0 tile, 1 flip
 * x, 2 flip y, 3 flip both, 4 no repeat), through its transform. The bounds are the part of the
 * image used, the whole image unless set.
 */
public class TextureBrush extends Brush
{
	private final Image image;
	private int wrapMode;
	private TransformMatrix transform = new TransformMatrix();
	private GeometryMath bounds;
	private PdfMatrix matrix = new PdfMatrix();
	private double rotation;

	/** The placement the PDF export gives the texture. */
	public PdfMatrix getMatrix()
	{
		return matrix;
	}

	public void setMatrix(PdfMatrix value)
	{
		matrix = value;
	}

	/** Rotation in degrees. */
	public double getRotation()
	{
		return rotation;
	}

	public void setRotation(double value)
	{
		rotation = value;
	}

	public TextureBrush(Image image)
	{
		this.image = image;
		this.bounds = new GeometryMath(0f, 0f, image.getWidth(), image.getHeight());
	}

	@Override
	public int getType()
	{
		return 3;
	}

	/** Resets the texture's transform; the image itself belongs to the caller. */
	@Override
	public void dispose()
	{
		transform.dispose();
	}

	public ImageSource getImage()
	{
		return image;
	}

	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int value)
	{
		wrapMode = value;
	}

	public TransformMatrix getTransform()
	{
		return transform;
	}

	public void setTransform(TransformMatrix value)
	{
		transform = value;
	}

	public GeometryMath getBounds()
	{
		return bounds.copy();
	}

	public void setBounds(GeometryMath value)
	{
		bounds = value.copy();
	}

	/** Moves the texture; order 0 applies the move before the current transform, 1 after it. */
	public void translate(float dx, float dy, int order)
	{
		transform.translate(dx, dy, order);
	}

	public void scale(float sx, float sy)
	{
		transform.scale(sx, sy);
	}

	/** Scales the texture; order 0 before the current transform, 1 after it. */
	public void scale(float sx, float sy, int order)
	{
		if (order == 1)
			transform.getNative().postScale(sx, sy);
		else
			transform.getNative().preScale(sx, sy);
	}
}
