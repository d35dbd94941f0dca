/*
 * Lays out one table section and builds its drawable boxes. The constructor marks the layout as
 * not simple when any cell's element data is complex. layoutChildren lays out each child in a
 * nested pass whose height is the row height minus the insets, and grows the row when a child
 * needs more room and the grid slot wraps. layoutCells then decorates the drawable: it adds
 * borders, background, padding and an alignment spacer, and lays out the content. computeInsets
 * rewrites startPos and endPos on every call, and these, with startOffset and endOffset, set where
 * every box is placed.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cells.CellList;
import com.aspose.slides.internal.drawing.BorderSide;
import com.aspose.slides.internal.drawing.Drawable;
import com.aspose.slides.internal.drawing.DrawableBox;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.elements.LayoutItem;
import com.aspose.slides.internal.layout.BlockRegistry;
import com.aspose.slides.internal.layout.JumpBlock;
import com.aspose.slides.internal.layoutcore.AnimationElementBase;
import com.aspose.slides.internal.layoutcore.Callback;
import com.aspose.slides.internal.layoutcore.ContentLayouter;
import com.aspose.slides.internal.layoutcore.GeometryContainer;
import com.aspose.slides.internal.layoutcore.GeometryFormulas;
import com.aspose.slides.internal.layoutcore.LayoutElement;
import com.aspose.slides.internal.layoutcore.LayoutKey;
import com.aspose.slides.internal.layoutcore.LayoutNode;
import com.aspose.slides.internal.layoutcore.LayoutPass;
import com.aspose.slides.internal.layoutcore.LayoutUtil;
import com.aspose.slides.internal.layoutcore.ListHelper;
import com.aspose.slides.internal.layoutcore.SpacingEntry;
import com.aspose.slides.internal.layoutcore.SpacingItem;
import com.aspose.slides.internal.layoutcore.UpdateEvent;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.spacing.BorderSpacing;
import com.aspose.slides.internal.spacing.BorderSpacing.Edge;
import com.aspose.slides.internal.style.Borders;
import com.aspose.slides.internal.css4.StyleRule;
import com.aspose.slides.internal.fo.GridSlot;
import com.aspose.slides.internal.tablemodel.LayoutEngineBase;
import com.aspose.slides.internal.tablemodel.LayoutParent;
import com.aspose.slides.internal.tablemodel.Table;
import com.aspose.slides.internal.fo.TableCell;
import com.aspose.slides.internal.fo.TableModel;
import com.aspose.slides.internal.util.CollectionUtil;
import com.aspose.slides.ms.System.IDisposable;

public class TableLayout extends LayoutElement {
	/**
	 * Set from outside; layoutCells subtracts the top and bottom border widths from it to get the
	 * height passed to applyBorders.
	 */
	private int totalWidth;
	/**
	 * Compared with the padded box height in layoutCells to size the vertical alignment spacer.
	 */
	private int contentHeight;
	/**
	 * Overwritten for each child in layoutChildren, so it holds the shrunk result borders of the
	 * last child laid out.
	 */
	private Borders rowBorder;
	/**
	 * Created lazily by getOrCreateDrawable and set back to null at the end of layoutCells, so
	 * each layoutCells call starts from a new box.
	 */
	private DrawableBox drawable;
	private int startOffset;
	private int endOffset;
	/**
	 * Row height minus the insets, or zero when the row height is zero; used as the content width
	 * in the box geometry.
	 */
	private int innerOffset;
	public Table container;
	/**
	 * Starts true in the constructor and only ever turns false.
	 */
	private boolean simple;

	public TableLayout(LayoutParent parent, Table container) {
		super(parent);
		this.container = container;
		this.simple = true;
		// The loop does not stop at the first complex cell, but the result is the same because the
		// flag is only cleared.
		if (getOwnerSection().hasCells()) {
			for (CellList.CellIterator iterator = getOwnerSection().cellIterator(); iterator.hasNext();) {
				AnyElementData child = iterator.next().getElementData();
				if (child != null && child.isComplex()) {
					simple = false;
				}
			}
		}
	}

	private boolean isVertical() {
		return getLayoutOptions().isVertical();
	}

	/**
	 * The width is the inner offset plus both paddings, and the left edge is moved back by the
	 * left padding. For example, innerOffset 100 with paddings 5 and 7 gives width 112 at
	 * startOffset + startPos - 5.
	 */
	private DrawableBox createCellBox(int cellHeight, int topInset) {
		BorderSpacing borders = getOwnerSection().getBorderSpacing();
		int leftInset = borders.getLeftPadding(false, this);
		int rightInset = borders.getRightPadding(false, this);
		DrawableBox box = new DrawableBox();
		LayoutUtil.applyStyle(box, getLayoutOptions().getStyle());
		box.setLayoutMode(2);
		box.setWidth(innerOffset + leftInset + rightInset);
		box.setHeight(cellHeight);
		box.setLeft(startOffset + startPos - leftInset, false, false);
		box.setTop(endOffset + topInset, false, false);
		return box;
	}

	/**
	 * Each of the slot, frame and canvas boxes is a separate box from createCellBox and is only
	 * made when that source has borders. The slot and canvas boxes go to the owner, which must be
	 * a TableEngine, and the frame box goes into data.
	 */
	private void applyBorders(DrawableContainer data, int order, int top, int right) {
		GridSlot slot = getLayoutOptions().getSlot(container.getFirstColumn());
		if (slot.getBorderSpacing().hasBorders()) {
			DrawableBox boxSlot = this.createCellBox(right, top);
			((TableEngine) owner).addSlotBox(slot, boxSlot, -startPos);
		}
		if (container.getFrame().getBorderSpacing().hasBorders()) {
			data.addDrawable(this.createCellBox(right, top));
		}
		LayoutEngineBase canvas = container.getCanvas();
		if (canvas != null && canvas.getBorderSpacing().hasBorders()) {
			DrawableBox boxCanvas = this.createCellBox(right, top);
			((TableEngine) owner).addCanvasBox(boxCanvas);
			BorderSpacing borders = canvas.getBorderSpacing();
			// The canvas borders get the negated left origin and the negated top border width as
			// offsets, together with the owner's inner offset and the order value.
			LayoutUtil.drawCanvasBorders(boxCanvas, borders, owner, -startOffset - startPos, -top,
					owner.getInnerOffset(), order);
		}
	}

	/**
	 * Adds shift to the box's left coordinate only.
	 */
	private static void shiftVertical(DrawableBox box, int shift) {
		box.setLeft(box.getLeft() + shift, false, false);
	}

	/**
	 * Here toRow is used as a column index, so rows[fromRow][toRow] is one cell's box. It is
	 * created on first use with all borders enabled, and later calls set one more side on the same
	 * box. A corner cell can therefore collect top and start sides. The outer collapse rule is
	 * used when the flag is true.
	 */
	private static void setCellBorder(DrawableBox[][] rows, int fromRow, int toRow, int whichSide,
			Edge edge, boolean firstOrLastRow) {
		if (rows[fromRow][toRow] == null) {
			rows[fromRow][toRow] = new DrawableBox();
			rows[fromRow][toRow].setBorder(BorderSide.ALL, true);
			rows[fromRow][toRow].setLayoutMode(2);
		}
		rows[fromRow][toRow].setBorder(whichSide, new StyleRule(edge.getColor(), edge.getWidth(),
				edge.getStyle().getValue(), firstOrLastRow ? StyleRule.collapseOuter : StyleRule.collapseInner,
				edge.source));
	}

	/**
	 * Adds shift to the box's width.
	 */
	private static void growHeight(DrawableBox drawable, int shift) {
		drawable.setWidth(drawable.getWidth() + shift);
	}

	/**
	 * Adds shift to the box's top coordinate.
	 */
	private static void growWidth(DrawableBox drawable, int shift) {
		drawable.setTop(drawable.getTop() + shift, false, false);
	}

	/**
	 * Adds shift to the box's height.
	 */
	private static void shiftY(DrawableBox drawable, int shift) {
		drawable.setHeight(drawable.getHeight() + shift);
	}

	/**
	 * Horizontally, the margins are halved with integer division before the paddings are added.
	 * For example, margins 10 and 6 with paddings 2 and 3 give startPos 7 and endPos 6, and the
	 * method returns 13. Vertically, half the ruby font height is added to each margin instead.
	 */
	@Override
	public int computeInsets() {
		int[] position = container.getMargins();
		startPos = position[0];
		endPos = position[1];
		if (isVertical()) {
			int rubyAreaHeight = getLayoutOptions().getTextFormat().getRubyFormat().getFont().getMetrics()
					.getHeight(this);
			startPos += rubyAreaHeight / 2;
			endPos += rubyAreaHeight / 2;
		} else {
			startPos = startPos / 2;
			endPos = endPos / 2;
		}
		startPos += getOwnerSection().getBorderSpacing().getLeftPadding(false, this);
		endPos += getOwnerSection().getBorderSpacing().getRightPadding(false, this);
		return startPos + endPos;
	}

	public final Borders getRowBorder() {
		return rowBorder;
	}

	public final void setStartOffset(int value) {
		startOffset = value;
	}

	@Override
	public int getInnerOffset() {
		return innerOffset;
	}

	public final void setContentHeight(int value) {
		contentHeight = value;
	}

	@Override
	public int getDrawableOffset() {
		// Returns -1 whenever no drawable exists, including after layoutCells has finished.
		if (drawable != null)
			return drawable.getHeight();
		return -1;
	}

	public final void setTotalWidth(int value) {
		totalWidth = value;
	}

	@Override
	public int computeSpacing(int startPos, SpacingItem d) {
		return 0;
	}

	@Override
	public List<LayoutItem> layoutChildren(LayoutPass p, int flowLevel) {
		// Before laying out children, each jump block registered for this element either has its
		// short operation resolved, or is flagged as a break and invalidated along with its else
		// target.
		List<JumpBlock> jumpBlocks = BlockRegistry.getInstance().getBlocks(this);
		if (jumpBlocks != null) {
			List.Enumerator<JumpBlock> enumerator = jumpBlocks.iterator();
			try {
				while (enumerator.hasNext()) {
					JumpBlock block = enumerator.next();
					if (block.getShortOp() != null) {
						block.getShortOp().resolve();
						continue;
					}
					block.setBreakFlag(true);
					block.invalidate();
					block.elseTarget.invalidate();
				}
			} finally {
				// The enumerator is disposed only when it implements IDisposable.
				if (TypeCheck.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
		}
		Borders borders = p.getBorders();
		this.rowHeight = p.getHeight();
		this.innerOffset = rowHeight;
		// A zero row height leaves innerOffset at zero instead of going negative from the insets.
		if (rowHeight != 0) {
			innerOffset = rowHeight - computeInsets();
		}
		List line = new List<>();
		List<LayoutItem> items = new List<LayoutItem>();
		LayoutNode previous = null;
		LayoutNode child = null;

		while ((child = nextChild()) != null) {
			// Each child gets a fresh pass, so heights and deferred items reported by one child do
			// not carry over to the next.
			LayoutPass innerPass = new LayoutPass(0);
			innerPass.setBorders(p.getBorders().merge(borders));
			innerPass.setHeight(this.innerOffset);

			List<LayoutItem> currentItems = child.layoutChildren(innerPass, flowLevel);
			int childHeight = innerPass.getHeight() + computeInsets();
			rowBorder = innerPass.getResultBorders().shrink(computeInsets());
			// Growth example: rowHeight 40 and insets 13 give innerOffset 27; a child reporting 35
			// makes childHeight 48, so the row becomes 48 and later children get 35.
			if (this.getRowHeight() < childHeight && isWrapping()) {
				this.rowHeight = childHeight;
				this.innerOffset = getRowHeight() - computeInsets();
			}
			
			innerPass.hasDeferredItems();
			
			// Leading space is moved to the container only while no items have been collected yet.
			if (line.size() == 0 && innerPass.hasLeadingSpace()) {
				container.setLeadingSpace(innerPass.getLeadingSpace());
				innerPass.clearLeadingSpace(); 
			}

			// a separator is only needed between two laid out children
			if (previous != null && !GeometryFormulas.isBlank(line)) {
				appendSeparator(line, p, innerPass);
			}
			
			CollectionUtil.addAll(line, currentItems);
			
			// A child with no items does not become previous and does not forward its deferred
			// items.
			if (currentItems.size() == 0) {
				continue;
			}
			
			if (innerPass.hasDeferredItems()) { 
				p.addDeferredItems(innerPass.getDeferredItems());
				innerPass.clearDeferredItems();
			}
			previous = child;
		}
		// The pass's deferred items now include those forwarded from each child.
		container.setDeferredItems(p.getDeferredItems());
		
		items = new List<LayoutItem>();
		// When no child produced items, one geometry container with empty content still represents
		// the table.
		if (line.size() != 0) {
			buildItems(line, items);
		} else {
			Callback callback = new Callback(this);
			items.addItem(new GeometryContainer(0, createEmptyContent(callback), true));
		}
		ListHelper.normalize(items);
		// Leading spacing is moved to the container and its entry removed. Trailing spacing is
		// moved to the container but its entry stays, with zero spacing.
		if (((SpacingItem) items.get_Item(0)).isSpacing()) { 
			container.setSpaceBefore(((SpacingEntry) items.get_Item(0)).getSpacing());
			items.removeAt(0);
		}
		SpacingItem lastElem = (SpacingItem) CollectionUtil.last(items);
		if (lastElem.isSpacing()) {
			SpacingEntry rt = (SpacingEntry) lastElem;
			container.setSpaceAfter(rt.getSpacing());
			rt.setSpacing(0);
		}
		setLaidOut(true);
		return items;
	}

	@Override
	public Drawable getOrCreateDrawable(Drawable parent) {
		// The parent argument is not used. Left and top come from the offsets and startPos that
		// are current when the box is first created.
		if (drawable == null) {
			drawable = new DrawableBox();
			drawable.setBorder(BorderSide.ALL, true);
			LayoutUtil.applyStyle(drawable, getOwnerSection().getStyle());
			drawable.setLayoutMode(2);
			drawable.setLeft(startOffset + startPos, false, false);
			drawable.setTop(endOffset, false, false);
			TableModel p = this.getLayoutOptions();
			// Grid-based width uses this row's height from the first column's slot, falling back
			// to the slot default. A default of 50 with insets 13 gives width 37.
			if (p.isGridBased()) {
				int row = container.getRowIndex();
				GridSlot tcells = p.getSlot(container.getFirstColumn());
				int hr = tcells.defaultHeight; 
				if (tcells.rowHeights.containsKey(row)) {
					hr = tcells.rowHeights.get_Item(row);
				}
				drawable.setWidth(hr - computeInsets());
			} else {
				drawable.setWidth(innerOffset);
			}
			owner.getOrCreateDrawable(drawable);
			attachDrawable(drawable);
		}
		return drawable;
	}

	@Override
	public void onUpdate(UpdateEvent data) {
	}

	public final <T> void layoutCells(LayoutKey<T> key, LayoutPass p, int[] heights, int fromRow, int toRow,
			int fromSide, int toSide, boolean firstIsSplit, boolean lastIsSplit, DrawableContainer data, int order) {
		// The drawable must exist before the border helpers adjust it.
		getOrCreateDrawable(null);
		beginLayout();
		int top = container.getTopBorderWidth(fromRow, fromSide);
		int bot = container.getBottomBorderWidth(toRow, toSide);
		BorderSpacing borders = container.getCellFormat().getBorderSpacing();
		// For example, totalWidth 100 with border widths 2 and 2 gives 96, and top and bottom
		// paddings of 4 each give boxHeight 88. A side value of 2 is what selects each padding
		// flag.
		int right = (totalWidth - top - bot);
		int boxHeight = right - borders.getTopPadding(fromSide == 2, this) - borders.getBottomPadding(toSide == 2, this);
		applyBorders(data, order, top, right);
		if (isVertical()) // vertical
		{
			// Simple vertical tables get no border handling unless the section forces borders.
			if (!simple || getOwnerSection().forceBorders()) {
				if (top > 0) {
					int hy = getOwnerSection().getTableModel().getTextFormat().getBaseFormat().getMetrics()
							.getLineHeight();
					growWidth(drawable, hy / 2);
				}
				LayoutUtil.applyVerticalBorders(drawable, getOwnerSection().getBorderSpacing(), top == 0, bot == 0,
						false, false, this);
			}
		} else {
			// Both flags test column positions: whether the section starts at grid column 0, and
			// whether it ends at the model's last column.
			boolean firstRow = (container.getFirstColumn() == 0);
			boolean lastRow = (container.getFirstColumn() + getOwnerSection().getColumnCount() == getLayoutOptions()
					.getColumnCount());
			// Without cell borders, the box top moves up by the top border width and the
			// table-level edges are applied once.
			if (!container.usesCellBorders()) {
				growWidth(drawable, -top);
				boolean[] blocks = new boolean[] { firstIsSplit, lastIsSplit, firstRow, lastRow };
				LayoutUtil.applyTableBorders(drawable, container.getTopEdge(fromSide),
						container.getBottomEdge(toSide), container.getLeftEdge(), container.getRightEdge(), blocks);
			}

			else
			{
				growWidth(drawable, top);
				// There is one box slot per section row and column. fromRow to toRow must fall
				// within the section's row count, and heights needs one entry per row in that
				// range.
				DrawableBox[][] rows = new DrawableBox[getOwnerSection().getRowCount()][];
				for (int n = 0; n < getOwnerSection().getRowCount(); n++) {
					rows[n] = new DrawableBox[getOwnerSection().getColumnCount()];
				}
				TableCell[] fromCells = (TableCell[]) container.getRows()
						.get_Item(fromRow);

				for (int col = 0; col < getOwnerSection().getColumnCount(); col++) {
					// Half of each top edge width is taken off the cell box's top and height. The
					// values start as offsets from zero and are turned into absolute positions in
					// the placement loop below.
					Edge fromE = fromCells[col].getTopEdge(fromSide);
					int fromW = fromE.getWidth() / 2;
					if (fromW > 0) {
						setCellBorder(rows, fromRow, col, BorderSide.TOP, fromE, firstIsSplit);
						growWidth(rows[fromRow][col], -fromW);
						shiftY(rows[fromRow][col], -fromW);
					}
				}

				TableCell[] toCells = (TableCell[]) container.getRows().get_Item(toRow);
				for (int col = 0; col < getOwnerSection().getColumnCount(); col++) {
					Edge toE = toCells[col].getBottomEdge(toSide);
					int toW = toE.getWidth() / 2;
					if (toW > 0) {
						setCellBorder(rows, toRow, col, BorderSide.BOTTOM, toE, lastIsSplit);
						shiftY(rows[toRow][col], -toW);
					}
				}

				// Start edges move the first cell right and narrow it, and end edges narrow the
				// last cell, each by half the edge width.
				for (int row = fromRow; row <= toRow; row++) {
					toCells = (TableCell[]) container.getRows().get_Item(row);
					Edge startE = toCells[0].getStartEdge();
					int startW = startE.getWidth() / 2;
					if (startW > 0) {
						setCellBorder(rows, row, 0, BorderSide.START, startE, firstRow);
						shiftVertical(rows[row][0], startW);
						growHeight(rows[row][0], -startW);
					}
					Edge endE = toCells[toCells.length - 1].getEndEdge();
					int endW = endE.getWidth() / 2;
					if (endW > 0) {
						setCellBorder(rows, row, toCells.length - 1, BorderSide.END, endE,
								lastRow);
						growHeight(rows[row][toCells.length - 1], -endW);
					}
				}

				int topOffset = endOffset;
				// Each box adds the running offsets and the cell size to its edge adjustments. For
				// example, column width 80 and start edge width 4 give left leftOffset + 2 and
				// width 78.
				for (int row = fromRow; row <= toRow; row++) {
					int height = heights[row - fromRow];
					int leftOffset = startOffset;
					// toCells now holds row toRow, so its length sets the column count for every
					// row.
					for (int col = 0; col < (int) toCells.length; col++) {
						int width = getLayoutOptions().getSlot(container.getFirstColumn() + col).getColumnWidth()
								.resolve(getLayoutContext());
						if (rows[row][col] != null) {
							DrawableBox box = rows[row][col];
							growWidth(box, topOffset);
							shiftVertical(box, leftOffset);
							growHeight(box, width);
							shiftY(box, height);
							owner.setDrawable(box);
						}
						leftOffset += width;
					}
					topOffset += height;
				}
			}
		}
		LayoutUtil.applyBackground(drawable, getOwnerSection().getBackground());
		LayoutUtil.applyPadding(drawable, borders, fromSide == 2, toSide == 2, false, false, this);
		// For example, boxHeight 88 and contentHeight 60 give a spacer of 14 for alignment code 23
		// and 28 for code 3; other codes add none.
		if (contentHeight < boxHeight) {
			if (getOwnerSection().getVerticalAlignment() == 23) {
				// offset the content by half of the free space
				DrawableBox align = new DrawableBox();
				align.setHeight((boxHeight - contentHeight) / 2);
				drawable.addChild(align);
			} else if (getOwnerSection().getVerticalAlignment() == 3) {
				// offset the content by all of the free space
				DrawableBox align = new DrawableBox();
				align.setHeight(boxHeight - contentHeight);
				drawable.addChild(align);
			}
		}
		// The spacer child is added before the content is laid out.
		ContentLayouter.layoutContent(this, key, p);
		// The height is fixed to the padded box height whatever the content measured.
		drawable.setHeight(boxHeight);
		// This skips finishing borders in exactly the case the vertical branch above also skipped.
		if (!isVertical() || !simple || getOwnerSection().forceBorders()) {
			LayoutUtil.finishBorders(drawable, getOwnerSection().getBorderSpacing(), this);
		}
		this.finishLayout();
		// Clearing the drawable makes getDrawableOffset return -1 and setDrawable ignore values
		// until the next box is made.
		drawable = null;
		this.reset();
	}

	@Override
	public boolean canBreak() {
		return true;
	}

	public final int getRowHeight() {
		return rowHeight;
	}

	@Override
	public boolean isExpandable() {
		return true;
	}

	@Override
	public void setDrawable(Drawable value) {
		// Values arriving while no drawable exists are dropped; otherwise they must be DrawableBox
		// instances.
		if (drawable != null)
			drawable.addChild((DrawableBox) value);
	}

	@Override
	public AnimationElementBase getTextWrapMode() {
		return AnimationElementBase.DEFAULT;
	}

	@Override
	public AnimationElementBase getOverflowMode() {
		return AnimationElementBase.DEFAULT;
	}

	public final LayoutParent getOwnerSection() {
		return (LayoutParent) parent;
	}

	public final boolean isSimple() {
		return simple;
	}

	public final TableModel getLayoutOptions() {
		return getOwnerSection().getTableModel();
	}

	@Override
	public AnimationElementBase getHorizontalMode() {
		return AnimationElementBase.DEFAULT;
	}

	public final void setEndOffset(int value) {
		endOffset = value;
	}

	@Override
	public final boolean isWrapping() {
		TableModel model = getLayoutOptions();
		// Only grid-based models can wrap, and then the first column's slot decides.
		if (model.isGridBased()) {
			return model.getSlot(container.getFirstColumn()).isWrapping();
		}
		return false;
	}
}
