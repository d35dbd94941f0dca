package com.aspose.slides.internal.opentype;

/**
 * The path being built, its current point (untransformed, starting at the origin) and the matrix
 * the path's points are stored through (identity unless set).
 */
public class GraphicsContext
{
	private final PathContainer path = new PathContainer();
	private PointD currentPoint = new PointD(0, 0);
	private Matrix2D matrix = new Matrix2D();

	public final PathContainer getPath()
	{
		return path;
	}

	public final PointD getCurrentPoint()
	{
		return currentPoint;
	}

	public final void setCurrentPoint(PointD value)
	{
		currentPoint = value;
	}

	public final Matrix2D getMatrix()
	{
		return matrix;
	}

	public final void setMatrix(Matrix2D value)
	{
		matrix = value;
	}
}
