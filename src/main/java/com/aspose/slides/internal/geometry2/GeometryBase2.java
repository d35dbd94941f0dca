package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Base of the text warps: a warp builds its guide path from the owner's size and its adjust
 * values (buildPath), each figure of that path is one guide line, and createPaths bends the
 * figures of the text onto those guides.
 */
public abstract class GeometryBase2 extends GeometryBase
{
	static
	{
		// The group boxes of PresetShapeBase are made through ArrayBase.createInstance, which
		// fills value-type slots only when a factory is registered.
		com.aspose.slides.internal.runtime.TypeHelper.registerFactory(Box2D.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
			@Override
			public Object createInstance() {
				return new Box2D();
			}
		});
	}

	private ShapeContext owner = new ShapeFrame();
	private GeometryMath.AdjustValues adjustValues;

	public void setOwner(ShapeContext value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		owner = value.copy();
	}

	/** The frame the guides are built in: its origin and size. A new warp has an empty frame. */
	public ShapeContext getOwner()
	{
		return owner;
	}

	/** The owner under the name some warps read it by. */
	public ShapeContext getContext()
	{
		return owner;
	}

	/** The owner's frame: the owner itself when it is a ShapeFrame, else a frame with its origin and size. */
	public ShapeFrame getFrame()
	{
		return owner instanceof ShapeFrame ? (ShapeFrame) owner : new ShapeFrame(owner);
	}

	/**
	 * The warp's named adjust values. On first use they are filled with the warp's defaults
	 * through applyDefaults.
	 */
	public GeometryMath.AdjustValues getAdjustValues()
	{
		if (adjustValues == null)
			applyDefaults(adjustValues = new GeometryMath.AdjustValues());
		return adjustValues;
	}

	/** The adjust values under the name some warps read them by. */
	public GeometryMath.AdjustValues getAdjustments()
	{
		return getAdjustValues();
	}

	/**
	 * Registers the warp's adjust values with their default values. A warp without adjust values
	 * (textNoShape) keeps this one, which registers none.
	 */
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
	}

	/** A warp of the same kind with the same adjust values, on an empty frame. */
	@Override
	public abstract GeometryBase2 copy();

	/** The warp's kind: its position in the DrawingML text shape type list (0 textNoShape ... 40 textCascadeDown). */
	public abstract int getShapeType();

	/** Builds the guide path from the owner's current size and adjust values. */
	public abstract PathGeometry2 buildPath();

	/** Bends the given text lines onto the guides; the figures are changed in place and returned. */
	abstract PathFigure[] createPaths(List<PathArgs> paths);

	/** One guide for each figure of the guide path, in the order the figures were drawn. */
	public PathGuide[] getGuides()
	{
		List<PathSink> figures = buildPath().getPathCommands();
		PathGuide[] guides = new PathGuide[figures.size()];
		for (int i = 0; i < guides.length; i++)
			guides[i] = new PathGuide(figures.get_Item(i));
		return guides;
	}

	/**
	 * Splits count items over cells in order: every cell gets count / cells and the first
	 * count % cells cells one more. Example: 5 over 2 gives 3 and 2.
	 */
	static int[] distribute(int count, int cells)
	{
		int[] result = new int[cells];
		for (int i = 0; i < cells; i++)
			result[i] = count / cells + (i < count % cells ? 1 : 0);
		return result;
	}

	/**
	 * Maps every point of the figures from the text box into the band between two guides: the
	 * point's x in the box is the fraction along both guides, its y the fraction of the way from
	 * the upper guide's point to the lower one's. The result is moved by the owner's origin, as
	 * the guides are drawn in the owner's own coordinates.
	 */
	PathFigure[] scalePaths(PathShapePair[] pairs, AxisMapper mapper, PathGuide upper, PathGuide lower)
	{
		PathFigure[] figures = new PathFigure[pairs.length];
		Point2D origin = new Point2D(getOwner().getOrigin().getX(), getOwner().getOrigin().getY());
		for (int n = 0; n < pairs.length; n++)
		{
			PathFigure figure = pairs[n].getFigure();
			for (Subpath subpath : figure.getPath().toArray())
			{
				for (int i = 0; i < subpath.getPointCount(); i++)
				{
					Point2D p = subpath.getPoint(i);
					double u = mapper.normalizeX(p.getX());
					double v = mapper.normalizeY(p.getY());
					Point2D top = upper.pointAt(u);
					Point2D bottom = lower.pointAt(u);
					Point2D warped = Vector2D.offset(top, Vector2D.scale(Point2D.subtract(bottom, top), v));
					subpath.setPoint(i, Vector2D.offset(origin, new Vector2D(warped.getX(), warped.getY())));
				}
			}
			figures[n] = figure;
		}
		return figures;
	}

	/**
	 * The text shapes of one line (or of several lines merged), with the alignment the line is
	 * placed by: 1 centred, 2 at the end, anything else at the start.
	 */
	public static final class PathArgs
	{
		private final PathShapePair[] pairs;
		private final int alignment;

		public PathArgs(PathShapePair[] pairs, int alignment)
		{
			this.pairs = pairs.clone();
			this.alignment = alignment;
		}

		/** A list of its own holding the same lines, so the caller's list is left as it is. */
		static List<PathArgs> fromList(List<PathArgs> paths)
		{
			return new List<PathArgs>(paths);
		}

		/** All the lines' shapes in one, in order; the alignment is the first line's (0 with none). */
		static PathArgs combine(IGenericEnumerable<PathArgs> paths)
		{
			List<PathShapePair> all = new List<PathShapePair>();
			int alignment = 0;
			boolean first = true;
			for (PathArgs args : paths)
			{
				if (first)
					alignment = args.alignment;
				first = false;
				for (PathShapePair pair : args.pairs)
					all.addItem(pair);
			}
			return new PathArgs(all.toArray(new PathShapePair[0]), alignment);
		}

		/** The lines merged, read for their common bounds. */
		static PathArgs getBoundsOf(List<PathArgs> paths)
		{
			return combine(paths);
		}

		public PathShapePair[] getPairs()
		{
			return pairs;
		}

		/** The shapes and an axis mapper over their bounds: what the two-guide warps scale by. */
		AxisMapper getSecond()
		{
			return new AxisMapper(pairs);
		}

		public int getAlignment()
		{
			return alignment;
		}

		/** The box holding every shape's box; an empty box when there are none. */
		public Box2D getBounds()
		{
			if (pairs.length == 0)
				return new Box2D();
			double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE;
			double x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE;
			for (PathShapePair pair : pairs)
			{
				Box2D box = pair.getShape();
				x1 = Math.min(x1, Math.min(box.getX1(), box.getX2()));
				y1 = Math.min(y1, Math.min(box.getY1(), box.getY2()));
				x2 = Math.max(x2, Math.max(box.getX1(), box.getX2()));
				y2 = Math.max(y2, Math.max(box.getY1(), box.getY2()));
			}
			return new Box2D(x1, y1, x2, y2);
		}

		/** The bounds as a frame. */
		public ShapeFrame getFrame()
		{
			Box2D box = getBounds();
			return new ShapeFrame(box.getX1(), box.getY1(), box.getWidth(), box.getHeight());
		}

		/**
		 * The widest outline stroke of the shapes (0 when none is stroked). The run's length along
		 * a guide is getSize; ScaledPathGeometry raises each shape's reference point by this width
		 * so thick outlines stay clear of the guide.
		 */
		public double getWidth()
		{
			double width = 0;
			for (PathShapePair pair : pairs)
				width = Math.max(width, pair.getStyle().getStrokeWidth().getValue());
			return width;
		}

		public double getHeight()
		{
			return getBounds().getHeight();
		}

		/** The run length laid along a guide: the shapes' widths added up, as they are placed one after another. */
		public double getSize()
		{
			double size = 0;
			for (PathShapePair pair : pairs)
				size += pair.getShape().getWidth();
			return size;
		}

		/** Scales every shape's points and box by scale about center. */
		void place(Point2D center, double scale)
		{
			for (int n = 0; n < pairs.length; n++)
			{
				for (Subpath subpath : pairs[n].getFigure().getPath().toArray())
				{
					for (int i = 0; i < subpath.getPointCount(); i++)
						subpath.setPoint(i, scaleAbout(subpath.getPoint(i), center, scale));
				}
				Box2D box = pairs[n].getShape();
				pairs[n] = new PathShapePair(pairs[n].getFigure(), new Box2D(
					scaleAbout(box.getTopLeft(), center, scale), scaleAbout(box.getBottomRight(), center, scale)));
			}
		}

		private static Point2D scaleAbout(Point2D point, Point2D center, double scale)
		{
			return Vector2D.offset(center, Vector2D.scale(Point2D.subtract(point, center), scale));
		}
	}
}
