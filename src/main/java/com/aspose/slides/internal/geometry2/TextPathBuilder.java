/*
 * Turns a text body's prepared sinks and rectangles into path figures for a shape frame. The
 * constructor checks that both exist, then runs buildPaths once. buildPaths consumes one sink and
 * one rectangle per drawn item and adds the figure to pathShapes, and the figure with its
 * rectangle to pathPairs. The getters hand out arrays from those lists, and getBounds returns the
 * frame options.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;

public class TextPathBuilder extends PathsSource
{
	private final TextBody textBody;
	private final ShapeFrame frame;
	private final PathStyle pathStyle;
	private List<PathFigure> pathShapes;
	private List<PathShapePair> pathPairs;

	public TextPathBuilder(TextBody textBody, ShapeFrame frame, PathStyle pathStyle)
	{
		// Null paths or sinks are rejected before any field is set; a null textBody fails earlier
		// with a NullPointerException from getPaths.
		if (textBody.getPaths() == null || textBody.getSinks() == null)
			throw new ArgumentException("TextBody must contain predefined paths and coordinates");

		this.textBody = textBody;
		this.frame = frame;
		this.pathStyle = pathStyle;

		pathShapes = new List<PathFigure>();
		pathPairs = new List<PathShapePair>();

		buildPaths();
	}

	private void buildPaths()
	{
		com.aspose.slides.internal.drawing.Rect[] paths = textBody.getPaths();
		PathSink[] sinks = textBody.getSinks();
		double glyphScale = 4;

		if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(textBody.getShape().getGeometry(), AdjustableShapeBase.class) ||
			com.aspose.slides.internal.runtime.TypeHelper.isInstance(textBody.getShape().getGeometry(), ScaledPathGeometry.class))
		{
			Box2D sourceBounds = computeBounds(paths).copy();

			// The scale is twice the smaller frame-to-source ratio, with 4 as the lowest value. A
			// 400x300 frame over 50x50 source bounds gives min(8,6)*2 = 12. A 200x100 frame gives
			// min(4,2)*2 = 4, which stays at 4.
			glyphScale = com.aspose.slides.ms.System.MathUtil.max(
				4,
				com.aspose.slides.ms.System.MathUtil.min(
					frame.getOptions().getWidth() / sourceBounds.getWidth(),
					frame.getOptions().getHeight() / sourceBounds.getHeight())
						* 2);
		}

		// index walks sinks and paths in step, so both need one entry per counted paragraph and
		// per non-whitespace character. Otherwise the lookup throws
		// ArrayIndexOutOfBoundsException.
		int index = 0;
		for (TextParagraph p : textBody.getParagraphs())
		{
			// A paragraph whose font format value is a GeometryTarget gets one figure with a fresh
			// PathStyle, ahead of its run characters, which take the run's style.
			if (com.aspose.slides.internal.runtime.TypeHelper.as(p.getLineFormat().getFontFormatValue(), GeometryTarget.class) != null)
			{
				PathSink sink = sinks[index];
				com.aspose.slides.internal.drawing.Rect glyphBounds = paths[index].getBounds();
				// The sink is set to glyphScale, opened and closed, then set to the reciprocal and
				// opened again before createShape reads it; run characters repeat this order.
				sink.setScale(glyphScale, glyphScale, false);
				sink.beginPath();
				sink.endPath();
				double inv = 1.0 / glyphScale;
				sink.setScale(inv, inv, false);
				sink.beginPath();
				PathFigure shape = new PathFigure(PathShapeFactory.createShape(sink), new PathStyle());
				pathShapes.addItem(shape);
				pathPairs.addItem(new PathShapePair(shape, new Box2D(glyphBounds.left(), glyphBounds.top(), glyphBounds.right(), glyphBounds.bottom())));
				index++;
			}
			for (TextRun r : p.getRuns())
			{
				StringValue sv = com.aspose.slides.internal.runtime.TypeHelper.as(r, StringValue.class);
				if (sv != null)
				{
					for (int i = 0; i < sv.getValue().length(); ++i)
					{
						// Whitespace is skipped without advancing index, so it consumes no sink or
						// rectangle.
						if (com.aspose.slides.ms.System.Char.isWhitespace(sv.getValue().charAt(i)))
							continue;

						PathSink sink = sinks[index];
						com.aspose.slides.internal.drawing.Rect glyphBounds = paths[index].getBounds();
						sink.setScale(glyphScale, glyphScale, false);
						sink.beginPath();
						sink.endPath();
						double inv = 1.0 / glyphScale;
						sink.setScale(inv, inv, false);
						sink.beginPath();
						PathFigure shape = new PathFigure(PathShapeFactory.createShape(sink), r.getStyle());
						pathShapes.addItem(shape);
						pathPairs.addItem(new PathShapePair(shape, new Box2D(glyphBounds.left(), glyphBounds.top(), glyphBounds.right(), glyphBounds.bottom())));
						index++;
					}
				}
			}
		}
	}

	private Box2D computeBounds(com.aspose.slides.internal.drawing.Rect[] paths)
	{
		if (paths.length == 0)
			return new Box2D();

		// Starting from the extremes lets the first rectangle set all four edges. For (0,0,10,5)
		// and (5,-2,20,3), the result is (0,-2,20,5).
		double x2 = -(Double.MAX_VALUE);
		double y2 = -(Double.MAX_VALUE);
		double x1 = Double.MAX_VALUE;
		double y1 = Double.MAX_VALUE;

		for (com.aspose.slides.internal.drawing.Rect path : paths)
		{
			x1 = com.aspose.slides.ms.System.MathUtil.min(x1, path.left());
			x2 = com.aspose.slides.ms.System.MathUtil.max(x2, path.right());
			y1 = com.aspose.slides.ms.System.MathUtil.min(y1, path.top());
			y2 = com.aspose.slides.ms.System.MathUtil.max(y2, path.bottom());
		}

		return new Box2D(x1, y1, x2, y2);
	}

	public final PathFigure[] getPathShapes()
	{
		return pathShapes.toArray(new PathFigure[0]);
	}

	@Override
	public ShapeOptions getBounds()
	{
		return frame.getOptions();
	}

	public final PathShapePair[] getPathPairs()
	{
		return pathPairs.toArray(new PathShapePair[0]);
	}
}
