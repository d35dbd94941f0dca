/*
 * Holds a list of shape items, loads them from a ShapeSource on first use, and edits them in
 * place: translate shifts them and transform multiplies them by a matrix's linear part. Both
 * methods dispatch on the item type, trying PointShape, RectShape, AffineMatrix and Point2D in
 * that order and leaving other items untouched. Bounds are computed lazily from item positions,
 * and getMinX and getMinY cache their values from those bounds. Each lazy value is guarded by its
 * own lock, with one check before locking and another after. The class also carries flags, a
 * count, a style, a scene node and a list of finished paths.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

public class ShapeTransformer 
{
	private int flags;
	private Bounds bounds;
	private int count;
	ShapeSource source;
	private double maxX;
	private double maxY;
	/**
	 * -Double.MAX_VALUE means "not yet computed"; the first read through getMinX or getMinY
	 * replaces it with the value from the bounds.
	 */
	private double minX = - Double.MAX_VALUE;
	private double minY = - Double.MAX_VALUE;
	private Object lockBounds = new Object();
	private Object lockMinX = new Object();
	private Object lockMinY = new Object();
	private Style style = Style.DEFAULT;

	/**
	 * setSource clears this flag so that the next getShapes reloads the items from the new source.
	 */
	private boolean shapesLoaded = false;
	private Object lockShapes = new Object();

	private SceneNode node;

	ShapeList shapes;

	private final com.aspose.slides.Collections.Generic.List<Cache> paths = new com.aspose.slides.Collections.Generic.List<Cache>();

	public ShapeTransformer()
	{
		setCount(0);
		node = new SceneNode();
		shapes = new ShapeList();
	}

	/**
	 * Multiplies (xs, ys) by the 2x2 part of the matrix: x' = x·a + y·c and y' = x·b + y·d,
	 * ignoring any translation the matrix holds. With a=2, b=0, c=0, d=3, the point (1,1) maps to
	 * (2,3).
	 */
	private static void applyMatrix(double xs, double ys, Matrix2D matrix, double[] outXs, double[] outYs)
	{
		outXs[0] = (xs * matrix.getA() + ys * matrix.getC());
		outYs[0] = (xs * matrix.getB() + ys * matrix.getD());
	}

	public final double getMinX()
	{
		// The second check inside the lock stops two threads from both computing the value. Any
		// other value set through setMinX is returned as it is, without reading the bounds.
		if (minX == -Double.MAX_VALUE)
		{
			synchronized (lockMinX)
			{
				if (minX == -Double.MAX_VALUE)
				{
					minX = getBounds().getMinX();
				}
			}
		}

		return minX;
	}

	public final double getMinY()
	{
		if (minY == -Double.MAX_VALUE)
		{
			synchronized (lockMinY)
			{
				if (minY == -Double.MAX_VALUE)
				{
					minY = getBounds().getMinY();
				}
			}
		}

		return minY;
	}

	public final double getMaxX()
	{
		return maxX;
	}

	public final void setMinX(double value)
	{
		minX = value;
	}

	/**
	 Moves every shape item by the given offsets.
	*/
	public final void translate(double dx, double dy)
	{
		for (ShapeItem item : getShapes().getItems())
		{
			PointShape point = TypeHelper.tryCast(item, PointShape.class);
			if (point != null)
			{
			point.setX(point.getX() + dx);
			point.setY(point.getY() + dy);
			}
			else 
			{
					RectShape rect = TypeHelper.tryCast(item, RectShape.class);
					if (rect != null)
					{
				rect.setX(rect.getX() + dx);
				rect.setY(rect.getY() + dy);
					}
					else 
					{
							AffineMatrix affine = TypeHelper.tryCast(item, AffineMatrix.class);
							if (affine != null)
							{
						// All six affine components are offset by dx or dy, not only the
						// translation pair.
						affine.setScaleX(affine.getScaleX() + dx);
						affine.setShearY(affine.getShearY() + dy);
						affine.setShearX(affine.getShearX() + dx);
						affine.setScaleY(affine.getScaleY() + dy);
						affine.setTranslateX(affine.getTranslateX() + dx);
						affine.setTranslateY(affine.getTranslateY() + dy);
							}
							else 
							{
									Point2D point2 = TypeHelper.tryCast(item, Point2D.class);
									if (point2 != null)
									{
								point2.setX(point2.getX() + dx);
								point2.setY(point2.getY() + dy);
									}
							}
					}
			}
		}
	}

	public final void setCount(int value)
	{
		count = value;
	}

	final void setStyle(Style value)
	{
		style = value;
	}

	public final void setBounds(Bounds value)
	{
		bounds = value;
	}

	/**
	 Applies the matrix to every shape item.
	*/
	public final void transform(Matrix2D matrix)
	{
		for (ShapeItem item : getShapes().getItems())
		{
			PointShape point = TypeHelper.tryCast(item, PointShape.class);
			if (point != null)
			{
				double[] xs = {0};
				double[] ys = {0};
				applyMatrix(point.getX(),point.getY(), matrix, xs, ys);
				double x2 = xs[0];
				double y2 = ys[0];

				point.setX(x2);
				point.setY(y2);
			}
			else 
			{
					RectShape rect = TypeHelper.tryCast(item, RectShape.class);
					if (rect != null)
					{
						double[] xs = {0};
						double[] ys = {0};
						applyMatrix(rect.getX(),rect.getY(), matrix, xs, ys);
						double x2 = xs[0];
						double y2 = ys[0];

				rect.setX(x2);
				rect.setY(y2);
					}
					else 
					{
							AffineMatrix affine = TypeHelper.tryCast(item, AffineMatrix.class);
							if (affine != null)
							{
						double[] xs = {0};
						double[] ys = {0};

						// Each column pair, (scaleX, shearY), (shearX, scaleY) and (translateX,
						// translateY), is mapped as one vector, and the same xs and ys arrays are
						// reused for all three.
						applyMatrix(affine.getScaleX(),affine.getShearY(), matrix, xs, ys);

						double x2 = xs[0];
						double y2 = ys[0];

						affine.setScaleX(x2);
						affine.setShearY(y2);

						applyMatrix(affine.getShearX(),affine.getScaleY(), matrix, xs, ys);

						x2 = xs[0];
						y2 = ys[0];

						affine.setShearX(x2);
						affine.setScaleY(y2);

						applyMatrix(affine.getTranslateX(),affine.getTranslateY(), matrix, xs, ys);

						x2 = xs[0];
						y2 = ys[0];

						affine.setTranslateX(x2);
						affine.setTranslateY(y2);
							}
							else 
							{
									Point2D point2 = TypeHelper.tryCast(item, Point2D.class);
									if (point2 != null)
									{
										double[] xs = {0};
										double[] ys = {0};

										applyMatrix(point2.getX(),point2.getY(), matrix, xs, ys);

										double x2 = xs[0];
										double y2 = ys[0];

								point2.setX(x2);
								point2.setY(y2);
									}
							}
					}
			}
		}
	}

	void setSource(ShapeSource value)
	{
		source = value;
		// Bounds, minX and minY that are already cached are not cleared here.
		shapesLoaded = false;
	}

	public final double getMaxY()
	{
		return maxY;
	}

	public final void setMaxX(double value)
	{
		maxX = value;
	}

	ShapeSource getSource()
	{
		return source;
	}

	public final int getFlags()
	{
		return flags;
	}

	public final void setMinY(double value)
	{
		minY = value;
	}

	public final void setFlags(int value)
	{
		flags = value;
	}

	final void computeBounds(Bounds bounds)
	{
		if (bounds != null)
		{
			double minX;
			double maxX;
			double minY;
			double maxY;

			// An empty item list gives all-zero bounds.
			if (getShapes().getItems().size() == 0)
			{
				minX = maxX = minY = maxY = 0;
			}
			else
			{
				double x1 = 0;
				double y1 = 0;
				// The four values start at opposite extremes so the first recognized item sets all
				// of them. If no item is recognized, they stay at these extremes.
				minX = Double.MAX_VALUE;
				maxX = - Double.MAX_VALUE;
				maxY = - Double.MAX_VALUE;
				minY = Double.MAX_VALUE;

				for (ShapeItem item : getShapes().getItems())
				{
					PointShape point = TypeHelper.tryCast(item, PointShape.class);
					if (point != null)
					{
						x1 = point.getX();
						y1 = point.getY();
					}
					else
					{
						RectShape rect = TypeHelper.tryCast(item, RectShape.class);
						if (rect != null)
						{
							x1 = rect.getX();
							y1 = rect.getY();
						}
						else
						{
							AffineMatrix affine = TypeHelper.tryCast(item, AffineMatrix.class);
							if (affine != null)
							{
								// An affine item is placed at its translation.
								x1 = affine.getTranslateX();
								y1 = affine.getTranslateY();
							}
							else
							{
								Point2D point2 = TypeHelper.tryCast(item, Point2D.class);
								if (point2 != null)
								{
									x1 = point2.getX();
									y1 = point2.getY();
								}
								else
								{
									// Items of any other type get this sentinel so that the check
									// below leaves them out of the bounds.
									x1 = -Integer.MIN_VALUE;
									y1 = -Integer.MIN_VALUE;
								}
							}
						}
					}

					if (x1 != -Integer.MIN_VALUE && y1 != -Integer.MIN_VALUE)
					{
						if (x1 < minX)
						{
							minX = x1;
						}

						if (x1 > maxX)
						{
							maxX = x1;
						}

						if (y1 < minY)
						{
							minY = y1;
						}

						if (y1 > maxY)
						{
							maxY = y1;
						}
					}
				}
			}

			bounds.setMinX(minX);
			bounds.setMaxX(maxX);
			bounds.setMinY(minY);
			bounds.setMaxY(maxY);
		}
	}

	final Style getStyle()
	{
		return style;
	}

	public final void setMaxY(double value)
	{
		maxY = value;
	}

	public final Bounds getBounds()
	{
		if (bounds == null)
		{
			synchronized (lockBounds)
			{
				if (bounds == null)
				{
					// The field is assigned and then filled from the current shapes. Later calls
					// to translate or transform do not update it, but setBounds(null) makes the
					// next call compute it again.
					computeBounds(bounds = new Bounds());
				}
			}
		}

		return bounds;
	}

	public final int getCount()
	{
		return count;
	}

	/** The finished sub-paths (GlyphPathBuilder). */
	public final com.aspose.slides.Collections.Generic.List<Cache> getPaths()
	{
		return paths;
	}

	final SceneNode getNode()
	{
		return node;
	}

	public ShapeList getShapes()
	{
		// source.toPath runs once per source. Without a source, the list created in the
		// constructor is returned.
		if (getSource() != null && !shapesLoaded)
		{
			synchronized (lockShapes)
			{
				if (!shapesLoaded)
				{
					shapes = source.toPath();

					shapesLoaded = true;
				}
			}
		}

		return shapes;
	}
	
	public static class Style
	{
		/**
		 * DEFAULT has no font and no data, only the default key taken from Defaults.
		 */
		public static Style DEFAULT = new Style(null, Defaults.getDefaultKey(), null);

		private byte[] data;
		private FontContext2 font;
		private Key encoding;

		public Style(FontContext2 font, Key encoding, byte[] data)
		{
			this.data = data;
			this.font = font;
			this.encoding = encoding;
		}

		public final FontContext2 getFont()
		{
			return font;
		}

		public final byte[] getData()
		{
			return data;
		}

		public final Key getEncoding()
		{
			return encoding;
		}
	}
	
}
