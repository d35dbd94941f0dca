/*
 * Turns laid-out areas (blocks, viewports, lines, images, shapes and boxes) into path drawing
 * calls. Each render method works out a rectangle in thousandths, divides it by 1000, and paints
 * the background and border sides through drawElementBordersWith. Containers then recurse into
 * their children under a translated group. The drawing primitives are abstract and left to
 * subclasses. The inherited currentX and yOffsets stack are shared state: containers push
 * yOffsets, reset both to 0 inside their group, and restore them afterwards. applyTransform always
 * opens a group, so each call must later be matched by one endGroup.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.area.BlockViewport;
import com.aspose.slides.internal.area.ContainerArea;
import com.aspose.slides.internal.layout4.IndentedLine;
import com.aspose.slides.internal.area.LayoutEngineBase;
import com.aspose.slides.internal.area.LeafArea;
import com.aspose.slides.internal.layout4.Matrix2;
import com.aspose.slides.internal.area.Traits;
import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.geometry.Transform2D;
import com.aspose.slides.internal.graphics.ColorValue;
import com.aspose.slides.internal.graphics.GeometryMath;
import com.aspose.slides.internal.graphics.Rectangle;
import com.aspose.slides.internal.image.ImageSize;
import com.aspose.slides.internal.inline.InlineArea;
import com.aspose.slides.internal.layout5.Reference;
import com.aspose.slides.internal.layout5.XmlSource;
import com.aspose.slides.internal.paint.PaintContext;
import com.aspose.slides.internal.properties.EnumProperty;
import com.aspose.slides.internal.properties.PropertyValue;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.settings.RendererSettings;
import com.aspose.slides.internal.css4.BorderValue;
import com.aspose.slides.internal.css4.StyleRule;
import com.aspose.slides.internal.xml.QualifiedName;
import com.aspose.slides.ms.System.SingleUtil;

public abstract class PathRenderer extends AbstractAreaRenderer
{
	/**
	 * Indices into the four-slot per-side arrays of drawBorderSidesFromRect: 0 before (top), 1 end
	 * (right), 2 after (bottom), 3 start (left), going clockwise from the top.
	 */
	private static int secondSideIndex = 1;
	private static int thirdSideIndex = 2;
	private static int fourthSideIndex = 3;
	private static int firstSideIndex = 0;

	/**
	 * Extension attribute looked up in renderContainer; a viewport with positioning 2 to 5 that
	 * carries it makes rendering throw NotImplementedException.
	 */
	protected static QualifiedName foxTransformName = new QualifiedName("http://xmlgraphics.apache.org/fop/extensions", "fox:transform");

	public PathRenderer(RendererSettings settings)
	{
		super(settings);
	}

	/**
	 * Follows the first child of each nested BlockArea down to the first LeafArea. It returns null
	 * when that chain ends in an area that is not a LeafArea.
	 */
	private LeafArea findShortValue(Object area)
	{
		if (TypeHelper.isInstance(area, BlockArea.class))
		{
			List<Area> children = TypeHelper.asType(area, BlockArea.class).getChildAreas();

			// descend into the first child area
			if (children.size() > 0)
			{
				return findShortValue(children.get_Item(0));
			}
		}

		if (TypeHelper.isInstance(area, LeafArea.class))
		{
			return TypeHelper.asType(area, LeafArea.class);
		}

		return null;
	}

	/**
	 * Adds up yOffsets stack entries while walking up the viewport's ancestors. Entries are added
	 * only after a default-positioned BlockViewport ancestor has been passed, and entry N is added
	 * when the walk reaches depth N. Example: viewport, then a default-positioned viewport, then a
	 * plain block, then a viewport with positioning 2 gives offsets[1] + offsets[2]. Positioning 1
	 * returns 0, while positioning 2 to 5 or an IndentedLine stops the walk with the sum so far.
	 */
	protected final int measureLeadingSpace(BlockViewport viewport)
	{
		int[] offsets = yOffsets.toArray();
		Area ancestor;
		BlockArea ancestorBlock;

		int result;
		boolean first = true;
		int depth = 0;
		int space = 0;

		ancestor = viewport.getParentArea();
		while (ancestor != null)
		{
			// asType yields null for ancestors that are not BlockViewports, which sends them to
			// the IndentedLine check.
			ancestorBlock = TypeHelper.asType(ancestor, BlockViewport.class);
			if (ancestorBlock != null)
			{
				int positioning = ancestorBlock.getPositioning();
				switch (positioning)
				{
					case 1:
						result = 0;
						return result;
					case 2:
					case 3:
					case 4:
					case 5:
						result = space;
						return result;
					default:
						if (first)
						{
							first = false;
						}
						break;
				}
			}
			else
			{
				if (TypeHelper.isInstance(ancestor, IndentedLine.class))
				{
					result = space;
					return result;
				}
			}

			ancestor = ancestor.getParentArea();
			depth++;
			if (!first)
			{
				space = space + offsets[depth];
			}
		}

		result = space;
		return result;
	}

	/**
	 * Called only for positioning 3 in renderContainer; the returned list goes back through
	 * restorePendingPaths once the children are drawn.
	 */
	protected abstract List<Object> takePendingPaths();

	protected abstract void moveTo(float x, float y);

	protected abstract void drawRect(float x, float y, float width, float height);

	protected abstract void drawBorderEdges(float x, float y, float width, float height, StyleRule before, StyleRule after, StyleRule start, StyleRule end);

	/**
	 * Packs the edges into a GeometryMath and hands a copy to drawBorderSidesFromRect.
	 */
	protected final void drawBorderSides(float x, float y, float width, float height, StyleRule before, StyleRule after, StyleRule start, StyleRule end, int level)
	{

		GeometryMath rect = new GeometryMath(x, y, width, height);
		drawBorderSidesFromRect(rect.copy(), before, after, start, end);
	}

	protected abstract void drawBorderCorners(float x, float y, float width, float height, StyleRule before, StyleRule after, StyleRule start, StyleRule end, PaintContext paint);

	/**
	 * Paints the background inside the borders. It returns before saveState when there is no
	 * background trait. The box is inset by the start and before widths, and the inner size is
	 * reduced by the end and after widths, all read as position in thousandths. Example: x=10,
	 * width=100, start.position=2000, end.position=3000 gives x=12, width=98 and innerWidth=95.
	 * Color, fill paint and image tiles are each drawn only when present.
	 */
	protected final void drawBoxWithBorders(float x, float y, float width, float height, Traits.Background background, StyleRule before, StyleRule after, StyleRule start, StyleRule end)
	{
		if (background == null)
		{
			return;
		}

		saveState();

		if (start != null)
		{
			int startWidth = start.position;
			width = width - startWidth / 1000.0f;
			x = x + startWidth / 1000.0f;
		}

		if (before != null)
		{
			int beforeWidth = before.position;
			height = height - beforeWidth / 1000.0f;
			y = y + beforeWidth / 1000.0f;
		}

		float innerWidth = width;
		if (end != null)
		{
			innerWidth = innerWidth - end.position / 1000.0f;
		}

		float innerHeight = height;
		if (after != null)
		{
			innerHeight = innerHeight - after.position / 1000.0f;
		}

		if (!background.getColor().isEmpty())
		{
			setStrokeColor(background.getColor().copy(), true);
			drawBorderEdges(x, y, innerWidth, innerHeight, before, after, start, end);
		}

		if (background.getFill() != null)
		{
			drawBorderCorners(x, y, innerWidth, innerHeight,
					before, after, start, end,
					background.getFill().createPaint(new GeometryMath(x, y, innerWidth, innerHeight)));
		}

		if (background.getImage() != null)
		{
			ImageSize imageSize = background.getImage().getSize();
			int columns;
			int rows;

			// Image tiling runs in its own group, closed by the endGroup at the end of this block.
			beginGroup();

			// A fixed background tiles from x=0 and y=0; otherwise drawRect is called with the
			// inner box and tiling starts at its left edge.
			float originX = 0.0f;
			if (!background.fixed)
			{
				drawRect(x, y, innerWidth, innerHeight);
				originX = x;
			}
			else
			{
				y = 0.0f;
			}

			// Tile counts are the box size over the image size plus one. A fixed background
			// measures its rows against the viewport height, which is already in thousandths, when
			// viewportArea is set.
			columns = TypeHelper.castToInt(innerWidth * 1000.0f / imageSize.getWidth() + 1.0f, 13);
			rows = TypeHelper.castToInt((background.fixed && viewportArea != null ?
					viewportArea.getHeight() : innerHeight * 1000.0f) / imageSize.getHeight() + 1.0f, 13);
			// Repeat code 96 keeps one tile, 113 keeps one row and 114 keeps one column.
			if (background.getRepeat() == 96)
			{
				rows = columns = 1;
			}
			else if (background.getRepeat() == 113)
			{
				rows = 1;
			}
			else if (background.getRepeat() == 114)
			{
				columns = 1;
			}

			// The origin goes back to thousandths, so it can be combined with image sizes and the
			// position offsets.
			originX *= 1000.0f;
			y *= 1000.0f;

			// Position offsets apply only along an axis that has a single tile.
			if (columns == 1)
			{
				originX += (float)background.getHorizontalPosition();
			}
			if (rows == 1)
			{
				y += (float)background.getVerticalPosition();
			}

			for (int i = 0; i < columns; i++)
			{
				for (int j = 0; j < rows; j++)
				{
					GeometryMath tile = new GeometryMath();
					// Each tile is placed relative to the current pen position (currentX and the
					// top yOffsets entry) and drawn from the background URL.
					tile = new GeometryMath(
							originX - this.currentX + imageSize.getWidth() * i,
							y - yOffsets.get() + imageSize.getHeight() * j,
							imageSize.getWidth(), imageSize.getHeight());
					drawTextAt(background.getUrl(), tile.copy(), true);
				}
			}

			endGroup();
		}
	}

	/**
	 * Entry point used by drawElementBordersWith; passes the box and rules through unchanged.
	 */
	protected final void drawBoxWithBordersAt(float x, float y, float width, float height, Traits.Background background, StyleRule before, StyleRule after, StyleRule start, StyleRule end, int level)
	{
		drawBoxWithBorders(x, y, width, height, background, before, after, start, end);
	}

	/**
	 * Receives the bounding box of one band, its orientation, a style code, a color and a side
	 * index; the border and outline callers use 0 to 3 for before, end, after and start.
	 */
	protected abstract void drawEdgeSegment(float x1, float y1, float x2, float y2, boolean horizontal, boolean startOrBefore, int style, ColorValue color, int side);

	protected abstract void restorePendingPaths(List<Object> paths);


	/**
	 * Hook with an empty default. drawBorderSidesFromRect calls it once on normal exit and once
	 * before rethrowing a failure.
	 */
	protected void restoreState(GeometryMath rect)
	{
	}

	/**
	 * Draws each present border side as a closed polygon running from the outer edge to the inner
	 * edge, then calls drawEdgeSegment with that band's bounding box. Border thickness comes from
	 * position; the offset between the outer rectangle and the inner box comes from
	 * getSpecificity, both in thousandths. Where two adjacent sides both have borders, the inner
	 * end of each band moves inward by the neighbor's thickness, which gives diagonal corner
	 * joins.
	 */
	protected final void drawBorderSidesFromRect(GeometryMath rect, StyleRule before, StyleRule after, StyleRule start, StyleRule end)
	{
		// Starts as an empty rectangle so the catch block has a value even if the failure happens
		// before the real rectangle is captured.
		GeometryMath savedRect = GeometryMath.EMPTY.copy();

		try
		{
			boolean[] hasBorder = new boolean[4];
			hasBorder[firstSideIndex] = before != null;
			hasBorder[secondSideIndex] = end != null;
			hasBorder[thirdSideIndex] = after != null;
			hasBorder[fourthSideIndex] = start != null;

			float x = rect.getX();
			float y = rect.getY();
			float width = rect.getWidth();
			float height = rect.getHeight();

			// The subclass hook runs before any side is drawn and before the rectangle passed to
			// restoreState is captured.
			onBorderSidesReady(before, after, start, end);
			savedRect = new GeometryMath(x, y, width, height);

			float[] borderWidths = new float[4];
			borderWidths[firstSideIndex] = hasBorder[firstSideIndex] ? before.position / 1000.0f : 0.0f;
			borderWidths[secondSideIndex] = hasBorder[secondSideIndex] ? end.position / 1000.0f : 0.0f;
			borderWidths[thirdSideIndex] = hasBorder[thirdSideIndex] ? after.position / 1000.0f : 0.0f;
			borderWidths[fourthSideIndex] = hasBorder[fourthSideIndex] ? start.position / 1000.0f : 0.0f;

			// Unlike borderWidths, these are read for all four rules, null ones included, through
			// the static StyleRule.getSpecificity.
			float[] clippedWidths = new float[]
					{
							StyleRule.getSpecificity(before) / 1000.0f,
							StyleRule.getSpecificity(end) / 1000.0f,
							StyleRule.getSpecificity(after) / 1000.0f,
							StyleRule.getSpecificity(start) / 1000.0f
					};

			// Inner box is the outer rectangle shrunk by those amounts. Example: x=0, width=100,
			// start 2, end 3 gives innerLeft=2 and innerWidth=95.
			float innerTop = y + clippedWidths[firstSideIndex];
			float innerHeight = height - clippedWidths[firstSideIndex] - clippedWidths[thirdSideIndex];
			float innerLeft = x + clippedWidths[fourthSideIndex];
			float innerWidth = width - clippedWidths[fourthSideIndex] - clippedWidths[secondSideIndex];

			// a corner is shared when both adjacent sides have a border
			boolean[] sharedCorner = new boolean[4];
			// Corner k pairs side k-1 with side k: 0 is start+before, 1 is before+end, 2 is
			// end+after and 3 is after+start.
			sharedCorner[0] = hasBorder[fourthSideIndex] ? (hasBorder[firstSideIndex]) : false;
			sharedCorner[1] = hasBorder[firstSideIndex] ? (hasBorder[secondSideIndex]) : false;
			sharedCorner[2] = hasBorder[secondSideIndex] ? (hasBorder[thirdSideIndex]) : false;
			sharedCorner[3] = hasBorder[thirdSideIndex] ? (hasBorder[fourthSideIndex]) : false;

			if (before != null)
			{
				saveState();
				// With a shared corner this works out to the outer x plus the start border width.
				// Example: x=0, start width 4, offset 2 gives innerStart=4 instead of 2.
				float innerStart = sharedCorner[firstSideIndex] ? borderWidths[fourthSideIndex] + innerLeft - clippedWidths[fourthSideIndex] : innerLeft;
				float right = innerLeft + innerWidth;
				float innerEnd = sharedCorner[secondSideIndex] ? right - borderWidths[secondSideIndex] + clippedWidths[secondSideIndex] : right;
				// outerTop is the rectangle's y, top is the inner edge, and bottom lies one border
				// width below outerTop.
				float outerTop = innerTop - clippedWidths[firstSideIndex];
				float top = outerTop + clippedWidths[firstSideIndex];
				float bottom = outerTop + borderWidths[firstSideIndex];
				float lineStart = innerLeft;
				float lineEnd = right;

				beginGroup();
				moveTo(innerLeft, top);

				// outer-collapsed borders extend over adjacent outer-collapsed sides
				if (before.collapse == StyleRule.collapseOuter)
				{
					if (start != null && start.collapse == StyleRule.collapseOuter)
					{
						lineStart = innerLeft - clippedWidths[fourthSideIndex];
					}
					if (end != null && end.collapse == StyleRule.collapseOuter)
					{
						lineEnd = clippedWidths[secondSideIndex] + right;
					}

					lineTo(lineStart, outerTop);
					lineTo(lineEnd, outerTop);
				}

				// Closing the trapezoid: the inner corners first, then the mitred bottom edge back
				// toward innerStart.
				lineTo(right, top);
				lineTo(innerEnd, bottom);
				lineTo(innerStart, bottom);
				closePath();
				beginPath();

				drawEdgeSegment(lineStart, outerTop, lineEnd, bottom,
						true, true, before.type, before.selector.copy(), 0);

				endGroup();
			}

			if (end != null)
			{
				saveState();
				// Same mitring as the before side, but vertical, using the before and after
				// thicknesses at the two corners.
				float innerTopCorner = sharedCorner[secondSideIndex] ? innerTop + borderWidths[firstSideIndex] - clippedWidths[firstSideIndex] : innerTop;
				float bottom = innerTop + innerHeight;
				float innerBottom = sharedCorner[thirdSideIndex] ? bottom - borderWidths[thirdSideIndex] + clippedWidths[thirdSideIndex] : bottom;
				// outerRight is the rectangle's right edge, right is the inner edge, and left lies
				// one end-border width inside outerRight.
				float outerRight = innerLeft + innerWidth + clippedWidths[secondSideIndex];
				float right = outerRight - clippedWidths[secondSideIndex];
				float left = outerRight - borderWidths[secondSideIndex];
				float lineTop = innerTop;
				float lineBottom = bottom;

				beginGroup();
				moveTo(right, innerTop);

				if (end.collapse == StyleRule.collapseOuter)
				{
					if (before != null && before.collapse == StyleRule.collapseOuter)
					{
						lineTop = innerTop - clippedWidths[firstSideIndex];
					}
					if (after != null && after.collapse == StyleRule.collapseOuter)
					{
						lineBottom = clippedWidths[thirdSideIndex] + bottom;
					}

					lineTo(outerRight, lineTop);
					lineTo(outerRight, lineBottom);
				}

				lineTo(right, bottom);
				lineTo(left, innerBottom);
				lineTo(left, innerTopCorner);
				closePath();
				beginPath();

				drawEdgeSegment(left, lineTop, outerRight, lineBottom,
						false, false, end.type, end.selector.copy(), 1);

				endGroup();
			}

			if (after != null)
			{
				saveState();
				// The bottom corners use the start and end thicknesses horizontally, because the
				// band runs along x.
				float innerStart = sharedCorner[fourthSideIndex] ? innerLeft + borderWidths[fourthSideIndex] - clippedWidths[fourthSideIndex] : innerLeft;
				float right = innerLeft + innerWidth;
				float innerEnd = sharedCorner[thirdSideIndex] ? right - borderWidths[secondSideIndex] + clippedWidths[secondSideIndex] : right;
				float outerBottom = innerTop + innerHeight + clippedWidths[thirdSideIndex];
				float bottom = outerBottom - clippedWidths[thirdSideIndex];
				float top = outerBottom - borderWidths[thirdSideIndex];
				float lineStart = innerLeft;

				beginGroup();
				moveTo(right, bottom);
				if (after.collapse == StyleRule.collapseOuter)
				{
					if (start != null && start.collapse == StyleRule.collapseOuter)
					{
						lineStart = innerLeft - clippedWidths[fourthSideIndex];
					}
					if (end != null && end.collapse == StyleRule.collapseOuter)
					{
						// right is widened in place after innerEnd was computed, so only the outer
						// edge and the segment box grow, not the mitred inner edge.
						right += clippedWidths[secondSideIndex];
					}

					lineTo(right, outerBottom);
					lineTo(lineStart, outerBottom);
				}

				lineTo(innerLeft, bottom);
				lineTo(innerStart, top);
				lineTo(innerEnd, top);
				closePath();
				beginPath();

				drawEdgeSegment(lineStart, top, right, outerBottom,
						true, false, after.type, after.selector.copy(), 2);

				endGroup();
			}

			if (start != null)
			{
				saveState();
				// Vertical mitring for the start band uses the before thickness at the top and the
				// after thickness at the bottom.
				float innerTopCorner = sharedCorner[firstSideIndex] ? innerTop + borderWidths[firstSideIndex] - clippedWidths[firstSideIndex] : innerTop;
				float bottom = innerTop + innerHeight;
				float innerBottom = sharedCorner[fourthSideIndex] ? bottom - borderWidths[thirdSideIndex] + clippedWidths[thirdSideIndex] : bottom;
				float outerLeft = innerLeft - clippedWidths[fourthSideIndex];
				float left = clippedWidths[fourthSideIndex] + outerLeft;
				float right = borderWidths[fourthSideIndex] + outerLeft;
				float lineTop = innerTop;

				beginGroup();
				moveTo(left, bottom);
				if (start.collapse == StyleRule.collapseOuter)
				{
					if (before != null && before.collapse == StyleRule.collapseOuter)
					{
						lineTop = innerTop - clippedWidths[firstSideIndex];
					}
					if (after != null && after.collapse == StyleRule.collapseOuter)
					{
						// bottom grows in place after moveTo and innerBottom used it, so only the
						// outer edge and the segment box reach into the after border.
						bottom += clippedWidths[thirdSideIndex];
					}

					lineTo(outerLeft, bottom);
					lineTo(outerLeft, lineTop);
				}

				lineTo(left, innerTop);
				lineTo(right, innerTopCorner);
				lineTo(right, innerBottom);
				closePath();
				beginPath();

				drawEdgeSegment(outerLeft, lineTop, right, bottom,
						false, true, start.type, start.selector.copy(), 3);

				endGroup();
			}
		}
		catch (Throwable error)
		{
			restoreState(savedRect.copy());
			throw error;
		}

		restoreState(savedRect.copy());
	}

	protected abstract void setStrokeColor(ColorValue color, boolean fill);

	protected abstract void applyMatrix(Transform2D transform);

	/**
	 * Draws underline, overline and line-through as filled horizontal bands through
	 * drawEdgeSegment with style code 0x85. It returns before saveState when the inline has none
	 * of them. Each band is descender/-8 thick and centered on its line; the ends are startOffset
	 * and startOffset plus the inline width, in thousandths.
	 */
	protected final void drawEmphasisMarks(FontMetrics metrics, int fontSize, InlineArea inline, int baseline, int startOffset)
	{
		boolean hasDecoration = inline.hasUnderline() || inline.hasOverline() || inline.hasLineThrough() ? true : false;

		if (!hasDecoration)
		{
			return;
		}

		saveState();

		float descender = metrics.getDescender(fontSize) / 1000.0f;
		float ascender = metrics.getAscender(fontSize) / 1000.0f;
		// With a zero ascender, two thirds of the cap height stand in for it (capHeight/1500
		// against the usual /1000).
		if (SingleUtil.compare(ascender, 0.0f) == 0)
		{
			ascender = metrics.getCapHeight(fontSize) / 1500.0f;
		}
		float halfThickness = descender / -8.0f / 2.0f;
		float endX = (inline.getWidth() + startOffset) / 1000.0f;

		ColorValue color;
		float lineY;
		float topY;

		if (inline.hasUnderline())
		{
			color = TypeHelper.castTo(inline.getTrait(Traits.UNDERLINE_COLOR), ColorValue.class).copy();
			// Example: descender -160 gives halfThickness 10, a center at baseline+80, and a band
			// from baseline+70 to baseline+90, then divided by 1000.
			lineY = baseline - descender / 2.0f;
			topY = (lineY - halfThickness);
			lineY = (lineY + halfThickness);
			drawEdgeSegment(startOffset / 1000.0f, topY / 1000.0f,
					endX, lineY / 1000.0f, true, true, 0x85, color.copy(), 0);
		}

		if (inline.hasOverline())
		{
			color = TypeHelper.castTo(inline.getTrait(Traits.OVERLINE_COLOR), ColorValue.class).copy();
			// The overline is centered 1.1 ascenders above the baseline, and the line-through
			// (below) 0.45 ascenders above it.
			lineY = baseline - ascender * 1.1f;
			topY = (lineY - halfThickness);
			lineY = (lineY + halfThickness);
			drawEdgeSegment(startOffset / 1000.0f, topY / 1000.0f,
					endX, lineY / 1000.0f, true, true, 0x85, color.copy(), 0);
		}

		if (inline.hasLineThrough())
		{
			color = TypeHelper.castTo(inline.getTrait(Traits.LINETHROUGH_COLOR), ColorValue.class).copy();
			lineY = baseline - ascender * 0.45f;
			topY = (lineY - halfThickness);
			lineY = (lineY + halfThickness);
			drawEdgeSegment(startOffset / 1000.0f, topY / 1000.0f,
					endX, lineY / 1000.0f, true, true, 0x85, color.copy(), 0);
		}
	}

	/**
	 * Hook with an empty default, called by drawBorderSidesFromRect before any side is drawn.
	 */
	protected void onBorderSidesReady(StyleRule before, StyleRule after, StyleRule start, StyleRule end)
	{
	}

	/**
	 * Paints the background, borders and outline of a block's padding box at the current pen
	 * position. Example: currentX 10000, startIndent 5000, paddingStart 2000 gives x=13; a width
	 * of 100000 with paddings of 2000 and 3000 becomes 105.
	 */
	@Override
	protected void renderTextLine(BlockArea block)
	{
		float paddingStart = block.getPaddingStart() / 1000.0f;
		float paddingEnd = block.getPaddingEnd() / 1000.0f;
		float paddingBefore = block.getPaddingBefore() / 1000.0f;
		float paddingAfter = block.getPaddingAfter() / 1000.0f;
		float x = currentX / 1000.0f;
		float y = yOffsets.get() / 1000.0f;
		float width = block.getWidth() / 1000.0f;
		float height = block.getHeight() / 1000.0f;

		x = x + (block.getStartIndent() / 1000.0f) - paddingStart;

		BlockViewport viewport = TypeHelper.asType(block, BlockViewport.class);
		// When a viewport's first child is positioned, that child's x offset and inner width
		// replace the computed box, and horizontal padding is dropped.
		if (viewport != null && viewport.getChildAreas().size() > 0)
		{
			BlockArea firstChild = TypeHelper.asType(viewport.getChildAreas().get_Item(0), BlockArea.class);
			if (firstChild.isPositioned())
			{
				x = firstChild.getXOffset() / 1000.0f;
				width = firstChild.getInnerWidth() / 1000.0f;
				paddingStart = 0.0f;
				paddingEnd = 0.0f;
			}
		}

		width = width + paddingStart + paddingEnd;
		height = height + paddingBefore + paddingAfter;

		drawElementBorders(block, x, y, width, height);
		drawStrokedRect(block, x, y, width, height);
	}

	/**
	 * Renders a viewport in one of two ways, depending on positioning. Values other than 2 to 5
	 * flow inline: the y offset advances, the background is painted, and the children are drawn
	 * inside beginViewport, with a translation group opened for positioning 1. Values 2 to 5 place
	 * the viewport by its offsets inside three stacked transform groups. Both branches restore
	 * currentX and pop yOffsets on the way out.
	 */
	@Override
	protected void renderContainer(BlockViewport viewport, List<Area> children)
	{
		int savedX = this.currentX;
		this.yOffsets.push();

		Matrix2 transform = viewport.getTransform();
		int paddingBefore = viewport.getPaddingBefore();
		int positioning = viewport.getPositioning();
		boolean grouped = true;

		if (positioning != 2 && positioning != 4 && positioning != 5 && positioning != 3)
		{
			if (positioning == 1)
			{
				if (viewport.hasChildAreas())
				{
					// For positioning 1, the leaf width found under the first child decides
					// offsetX, and the child is shifted to match.
					ContainerArea firstChild = TypeHelper.asType(viewport.getChildAreas().get_Item(0), BlockArea.class);
					LeafArea leaf = findShortValue(firstChild);
					if (leaf != null)
					{
						int alignment = TypeHelper.asType(TypeHelper.asType(
								viewport.propertyList.getAlignment(), PropertyValue.class).value,
								EnumProperty.class).getEnumValue();

						// place the content according to the alignment value
						switch (alignment)
						{
							case 0x00000017:
								// offsetX works out to half the leaf width. Example: width 100000,
								// leaf 40000 gives halfGap 30000 and offsetX 20000, so the child
								// moves left by 20000.
								int halfGap = (viewport.getWidth() - leaf.getContentWidth()) / 2;
								viewport.offsetX = viewport.getWidth() / 2 - halfGap;
								firstChild.applyOffset(-viewport.offsetX, false, true);
								break;

							case 0x00000027:
								// offsetX works out to leaf width minus 6000, and the child moves
								// left by the full leaf width. Example: leaf 40000 gives offsetX
								// 34000 and a shift of -40000.
								viewport.offsetX = viewport.getWidth() - (viewport.getWidth() - leaf.getContentWidth() + 6000);
								firstChild.applyOffset(-viewport.offsetX - 6000, false, true);
								break;

							default:
								viewport.offsetX = 6000;
								break;
						}

						// The viewport shrinks by the leaf width, and its y offset becomes minus
						// half its height.
						viewport.setWidth(viewport.getWidth() - leaf.getContentWidth());
						viewport.offsetY = -(viewport.getHeight() / 2);
					}
				}

				{
					// A zero offset falls back to the negated fallback offset and stays zero if
					// that is zero too; the result is applied as a pure translation group, closed
					// at the end when grouped is set.
					int offsetX = viewport.offsetX;
					if (offsetX == 0)
					{
						offsetX = viewport.fallbackOffsetX != 0 ? -viewport.fallbackOffsetX : 0;
					}

					int offsetY = viewport.offsetY;
					if (offsetY == 0)
					{
						offsetY = viewport.fallbackOffsetY != 0 ? -viewport.fallbackOffsetY : 0;
					}

					Transform2D offset = new Transform2D(1.0f, 0.0f, 0.0f, 1.0f, offsetX, offsetY);
					applyTransform(offset);
				}
			}
			else
			{
				grouped = false;
			}

			// Space before is added before the background is painted; area kind 57 skips
			// renderTextLine.
			yOffsets.set(yOffsets.get() + viewport.getSpaceBefore());
			if (viewport.getAreaKind() != 57)
			{
				renderTextLine(viewport);
			}
			this.currentX += viewport.getStartIndent();
			if (mirrorMode != 0)
			{
				transform.setHorizontalOffset(0.0);
			}

			// The viewport transform is composed after a translation to blockOriginX and the
			// current y offset. A non-zero mirrorMode has already cleared its horizontal offset.
			Matrix2 combined = new Matrix2(blockOriginX, this.yOffsets.get()).multiply(transform);

			yOffsets.set(yOffsets.get() + paddingBefore);

			// When the viewport clips, the clip rectangle sits at the indented currentX with the
			// viewport's size, in thousandths; otherwise an empty rectangle is passed.
			Rectangle emptyClip = Rectangle.EMPTY.copy();
			beginViewport(combined, GeometryMath.fromRectangle(viewport.isClipped()
					? new Rectangle(this.currentX, 0, viewport.getWidth(), viewport.getHeight())
					: emptyClip).copy());

			// Children are drawn in the viewport's own coordinates, starting from 0,0.
			this.currentX = 0;
			yOffsets.set(0);

			renderChildAreas(viewport, children);
			endViewport();

			this.currentX = savedX;
			// After the pop, y resumes from its value before the push and advances by the
			// allocated height.
			yOffsets.pop();
			yOffsets.set(yOffsets.get() + viewport.getAllocatedHeight());

			if (grouped)
			{
				endGroup();
			}
		}
		else
		{
			// Positioning 3 takes the pending paths before drawing and hands them back after the
			// children are done.
			List<Object> pendingPaths = positioning == 3 ? takePendingPaths() : null;

			int top;
			int left;
			if (positioning == 2)
			{
				// Positioning 2 keeps the current y when top and bottom are both auto; otherwise
				// it uses the y offset minus the leading space measured through the ancestors. The
				// x value follows the same rule with left and right.
				top = viewport.isTopAuto() && viewport.isBottomAuto() ? yOffsets.get() :
						-measureLeadingSpace(viewport) + viewport.getYOffset();
				left = viewport.isLeftAuto() && viewport.isRightAuto() ? this.currentX :
						viewport.getXOffset();
			}
			else
			{
				left = viewport.getXOffset();
				top = viewport.getYOffset();
			}

			// The origin is shifted left by paddingStart so borders drawn at 0,0 cover the padding
			// box. Example: left 10000, indent 2000 and paddingStart 3000 put the origin at 9000.
			int startX = left + viewport.getStartIndent();

			Transform2D position = new Transform2D();
			position.translate(startX, top);

			int level = viewport.getBidiLevel();
			int paddingStart = viewport.getPaddingStart();
			int paddingEnd = viewport.getPaddingEnd();

			position.translate(-paddingStart, 0.0f);

			if (viewport.getExtensionAttribute(foxTransformName) != null)
			{
				throw new NotImplementedException();
			}

			// First of three groups opened here; the three endGroup calls below close them.
			applyTransform(position);

			float contentWidth = viewport.getContentBox(true).getWidth() / 1000.0f;
			float contentHeight = viewport.getHeight() / 1000.0f;
			// Borders are drawn at the local origin, sized as the content box plus padding on both
			// axes.
			drawElementBorders(viewport, 0.0f, 0.0f, contentWidth + (paddingStart + paddingEnd) / 1000.0f,
					(paddingBefore + viewport.getPaddingAfter()) / 1000.0f + contentHeight);

			if (viewport.isClipped())
			{
				GeometryMath clip = viewport.getClipRectangle().copy();
				drawRect(clip.getX() / 1000.0f, clip.getY() / 1000.0f,
						clip.getWidth() / 1000.0f, clip.getHeight() / 1000.0f);
			}

			{
				Transform2D contentOffset = new Transform2D();
				// right-to-left levels are odd
				contentOffset.translate(level != -1 && (1 & level) != 0 ? (float) paddingEnd : paddingStart, paddingBefore);
				applyTransform(contentOffset);
				applyTransform(transform.toTransform());

				this.currentX = 0;
				yOffsets.set(0);
				renderChildAreas(viewport, children);
				endGroup();
				endGroup();
				endGroup();

				if (positioning == 3 && pendingPaths != null)
				{
					restorePendingPaths(pendingPaths);
				}

				this.currentX = savedX;
				yOffsets.pop();
			}
		}
	}

	/**
	 * Takes the background and the borders from the same area.
	 */
	protected final void drawElementBorders(Area area, float x, float y, float width, float height)
	{
		drawElementBordersWith(area, area, x, y, width, height);
	}

	/**
	 * Reads the four border rules from borderArea and the background from backgroundArea, paints
	 * the background first, then draws the border sides over it.
	 */
	protected final void drawElementBordersWith(Area backgroundArea, Area borderArea, float x, float y, float width, float height)
	{
		StyleRule before = (StyleRule) borderArea.getTrait(Traits.BORDER_BEFORE);
		StyleRule after = (StyleRule) borderArea.getTrait(Traits.BORDER_AFTER);
		StyleRule start = (StyleRule) borderArea.getTrait(Traits.BORDER_START);
		StyleRule end = (StyleRule) borderArea.getTrait(Traits.BORDER_END);

		drawBoxWithBordersAt(x, y, width, height,
				(Traits.Background) backgroundArea.getTrait(Traits.BACKGROUND),
				before, after, start, end, backgroundArea.getBidiLevel());

		drawBorderSides(x, y, width, height,
				before, after, start, end, borderArea.getBidiLevel());
	}

	/**
	 * The background comes from the box and the borders from its referenced area. The pen is moved
	 * into the referenced area's padding, using the end padding for odd bidi levels.
	 */
	@Override
	protected void renderBox(LayoutEngineBase box)
	{
		GeometryMath bounds = box.getBounds().copy();
		Area referencedArea = box.getReferencedArea();

		float x = bounds.getX() / 1000.0f;
		float y = bounds.getY() / 1000.0f;
		float width = bounds.getWidth() / 1000.0f;
		float height = bounds.getHeight() / 1000.0f;

		yOffsets.set(referencedArea.getPaddingBefore());

		int level = box.getBidiLevel();
		currentX = level != -1 && (level & 1) != 0 ? referencedArea.getPaddingEnd() : referencedArea.getPaddingStart();

		drawElementBordersWith(box, referencedArea, x, y, width, height);
	}

	/**
	 * Translates by the current pen position, draws the line at origin 0,0, and then restores the
	 * position. The group is opened and closed only when the translation does not leave the
	 * transform at identity.
	 */
	@Override
	protected void renderGroup(IndentedLine line)
	{
		int savedX = this.currentX;

		yOffsets.push();

		Transform2D offset = new Transform2D();
		offset.translate(this.currentX, yOffsets.get());

		boolean identity = offset.isIdentity();
		if (!identity)
		{
			applyTransform(offset);
		}

		this.currentX = 0;
		yOffsets.set(0);

		super.renderGroup(line);

		if (!identity)
		{
			endGroup();
		}

		this.currentX = savedX;
		yOffsets.pop();
	}

	/**
	 * Draws only the image's background and borders. The box starts at the current x plus the
	 * start offset, and paddingBefore above the content's block offset. Example: height 0 with
	 * vertical padding 2 and horizontal padding 0 returns without drawing.
	 */
	@Override
	protected void renderImage(InlineArea image)
	{
		float paddingStart = image.getPaddingStart() / 1000.0f;
		float paddingEnd = image.getPaddingEnd() / 1000.0f;
		float paddingBefore = image.getPaddingBefore() / 1000.0f;
		float paddingAfter = image.getPaddingAfter() / 1000.0f;
		float horizontalPadding = paddingStart + paddingEnd;
		float verticalPadding = paddingAfter + paddingBefore;

		float height = image.getHeight() / 1000.0f;

		if (height == 0.0f && (verticalPadding == 0.0f || horizontalPadding == 0.0f))
		{
			return;
		}

		drawElementBorders(image, image.getStartOffset() / 1000.0f + currentX / 1000.0f,
				(yOffsets.get() + image.getBlockOffset()) / 1000.0f - paddingBefore,
				horizontalPadding + (image.getWidth() / 1000.0f), verticalPadding + height);
	}

	/**
	 * Draws the shape's borders over its padded size at the current pen position, then lets the
	 * base class render it. When isFlag is set, that rendering is wrapped in a group opened with a
	 * drawRect over the content box, offset by the start and before padding.
	 */
	@Override
	protected void renderShape(Reference shape)
	{
		shape.getBidiLevel();

		float x = currentX / 1000.0f;
		float y = (yOffsets.get() + shape.getBlockOffset()) / 1000.0f;
		float width = shape.getWidth() / 1000.0f;
		float height = shape.getHeight() / 1000.0f;

		float paddingStart = shape.getPaddingStart() / 1000.0f;
		float paddingEnd = shape.getPaddingEnd() / 1000.0f;

		float paddingBefore = shape.getPaddingBefore() / 1000.0f;
		float paddingAfter = shape.getPaddingAfter() / 1000.0f;

		drawElementBorders(shape, x, y, width + (paddingEnd + paddingStart), height + (paddingAfter + paddingBefore));

		if (shape.isFlag())
		{
			beginGroup();
			drawRect(x + paddingStart, y + paddingBefore, width, height);
		}

		super.renderShape(shape);

		if (shape.isFlag())
		{
			endGroup();
		}
	}

	/**
	 * saveState runs before the embedded document is handed on with a copy of its bounds.
	 */
	@Override
	public void renderEmbed(XmlSource source, GeometryMath bounds)
	{
		saveState();
		renderForeignObject(source.getDocument(), source.getName(), bounds.copy(), source.getAttributes());
	}

	protected abstract void drawText(String url, GeometryMath bounds, IGenericDictionary<QualifiedName, String> foreignAttributes, boolean flag);

	/**
	 * Draws with no foreign attributes, forwarding a copy of the bounds.
	 */
	protected final void drawTextAt(String url, GeometryMath bounds, boolean flag)
	{
		drawText(url, bounds.copy(), null, flag);
	}

	protected abstract void endGroup();

	protected abstract void beginGroup();

	protected abstract void lineTo(float x, float y);

	/**
	 * Opens a group before applying the converted matrix, so each call needs one matching
	 * endGroup.
	 */
	protected final void applyTransform(Transform2D transform)
	{
		beginGroup();
		applyMatrix(convertTransform(transform));
	}

	/**
	 * Draws a block and its children inside one translation group. The translation is the sum of
	 * the pen position, the block's x and y offsets and its space before. Example: currentX 1000,
	 * y 5000, offsets 200 and 300, space before 400 give (1200, 5700). Area kind 57 skips the
	 * background step, and null children are skipped.
	 */
	@Override
	protected void renderLine(BlockArea block)
	{
		Transform2D offset = new Transform2D();
		int savedX = this.currentX;
		yOffsets.push();

		offset.translate(this.currentX, yOffsets.get());
		offset.translate(block.getXOffset(), block.getYOffset());
		offset.translate(0.0f, block.getSpaceBefore());

		applyTransform(offset);

		this.currentX = 0;
		yOffsets.set(0);

		if (block.getAreaKind() != 57)
		{
			renderTextLine(block);
		}
		List<Area> children = block.getChildAreas();
		if (children != null)
		{
			renderChildAreas(block, children);
		}

		endGroup();

		this.currentX = savedX;
		yOffsets.pop();
	}

	/**
	 * The outline rectangle grows outward by the outline width on every side, and each of the four
	 * bands is one outline width thick along its inner edge, so the outline lies entirely outside
	 * the given box. Example: x=10, width=100 and an outline width of 2000 give a box from 8 to
	 * 112.
	 */
	protected final void drawStrokedRect(Area area, float x, float y, float width, float height)
	{
		BorderValue outline = (BorderValue) area.getTrait(Traits.OUTLINE);
		if (outline != null)
		{
			float outlineWidth = outline.width / 1000.0f;
			GeometryMath box = new GeometryMath(x - outlineWidth, y - outlineWidth,
					width + (outlineWidth * 2), height + (outlineWidth * 2));

			beginGroup();
			moveTo(box.getLeft(), box.getTop());
			lineTo(box.getRight(), box.getTop());
			lineTo(box.getRight(), box.getBottom());
			lineTo(box.getLeft(), box.getBottom());
			closePath();
			beginPath();
			drawEdgeSegment(box.getLeft(), box.getTop(), box.getRight(), box.getTop() + outlineWidth,
					true, true, outline.style, outline.color.copy(), 0);
			drawEdgeSegment(box.getRight() - outlineWidth, box.getTop(), box.getRight(), box.getBottom(),
					false, false, outline.style, outline.color.copy(), 1);
			drawEdgeSegment(box.getLeft(), box.getBottom() - outlineWidth, box.getRight(), box.getBottom(),
					true, true, outline.style, outline.color.copy(), 2);
			drawEdgeSegment(box.getLeft(), box.getTop(), box.getLeft() + outlineWidth, box.getBottom(),
					false, false, outline.style, outline.color.copy(), 3);
			endGroup();
		}
	}

	protected abstract void saveState();

	protected abstract void beginPath();

	protected abstract void closePath();
}
