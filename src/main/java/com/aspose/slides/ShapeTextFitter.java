/*
 * Formats and sizes the text of SmartArt layout nodes whose shapes draw text from linked branch
 * shapes. prepare gives each such node a text frame that holds paragraphs built from every linked
 * branch, in branch order, with defaults taken from the layout options. applyTextFormatting later
 * walks those frame paragraphs in the same order to set font heights, tabs, indents and margins.
 * layoutNode and preprocessNode shrink or grow the two size values stored on the node under keys
 * 22 and 27 until checkFitState reports a fit. The highlighted and collapsed flags that layoutNode
 * and computeFitScale set on the layout info are read again by preprocessNode.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Layout step that is recursive, auto-sized, and treats both text sizes and the four frame-margin
 * keys as fixed spacing.
 */
public class ShapeTextFitter extends SmartArtLayout
{
	/**
	 * Pair of flags from checkFitState saying which size value, key 22 (width flag) or key 27
	 * (height flag), may still be reduced; the fitting loops run while either flag is set.
	 */
	public static class FitState extends com.aspose.slides.internal.runtime.Struct
	{
		boolean widthChanged;

		boolean heightChanged;

		private boolean isEqualTo(FitState o)
		{
			return o.widthChanged == this.widthChanged && o.heightChanged == this.heightChanged;
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}

		@Override
		public void CloneTo(Object obj)
		{
			this.copyTo((FitState) obj);
		}

		@Override
		public Object clone()
		{
			return this.copy();
		}

		public void copyTo(FitState target)
		{
			target.widthChanged = this.widthChanged;
			target.heightChanged = this.heightChanged;
		}

		/**
		 * The fitting loops read this as "the text does not fit yet and a size can still shrink".
		 */
		public final boolean hasChange()
		{
			return widthChanged || heightChanged;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj))
			{
				return false;
			}

			if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof FitState))
			{
				return false;
			}

			return isEqualTo((FitState) obj);
		}

		/**
		 * Callers copy returned instances so that later writes to one flag pair do not touch
		 * another.
		 */
		public FitState copy()
		{
			FitState tempVar = new FitState();
			this.copyTo(tempVar);
			return tempVar;
		}
	}

	/**
	 * Primary and secondary text sizes in SmartArt units, built by computeMetrics; the dirty flag
	 * marks metrics from which applyTextFormatting found at least one portion with its own font
	 * height.
	 */
	public static class FontMetrics extends com.aspose.slides.internal.runtime.Struct
	{
		private double primary;
		private double secondary;

		private boolean dirty;

		public FontMetrics()
		{
		}

		public FontMetrics(double primary, double secondary)
		{
			this.primary = primary;
			this.secondary = secondary;
			// computeMetrics always returns a clean instance; only applyTextFormatting sets the
			// flag.
			this.dirty = false;
		}

		private boolean isEqualTo(FontMetrics other)
		{
			// Equality includes the dirty flag, so equal sizes with different flags compare
			// unequal.
			return other.secondary == this.secondary && other.primary == this.primary && other.dirty == this.dirty;
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}

		@Override
		public void CloneTo(Object obj)
		{
			this.copyTo((FontMetrics) obj);
		}

		@Override
		public Object clone()
		{
			return this.copy();
		}

		public final double getPrimary()
		{
			return primary;
		}

		public void copyTo(FontMetrics target)
		{
			target.secondary = this.secondary;
			target.primary = this.primary;
			target.dirty = this.dirty;
		}

		public final void setDirty(boolean value)
		{
			dirty = value;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj))
			{
				return false;
			}

			if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof FontMetrics))
			{
				return false;
			}

			return isEqualTo((FontMetrics) obj);
		}

		public final boolean isDirty()
		{
			return dirty;
		}

		public final double getSecondary()
		{
			return secondary;
		}

		public FontMetrics copy()
		{
			FontMetrics tempVar = new FontMetrics();
			this.copyTo(tempVar);
			return tempVar;
		}
	}

	ShapeTextFitter()
	{
	}

	/**
	 * Acts only when key 15 has a rule value, keys 22 and 27 have none, the node has multiline
	 * text, and both layout sizes are nonzero. On that path it formats the text, measures the
	 * frame with its margins, marks the node collapsed, and returns the measured height converted
	 * back by the default-to-scaled ratio. If the key 15 rule value is below the default height,
	 * it returns 0 instead. Any other case clears the collapsed flag and returns 0.
	 */
	private double computeFitScale(LayoutNode node)
	{
		double w = node.findRuleValue(22);
		double h = node.findRuleValue(27);
		double lh = node.findRuleValue(15);

		if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(lh) && com.aspose.slides.ms.System.DoubleUtil.isNaN(w)
			&& com.aspose.slides.ms.System.DoubleUtil.isNaN(h) && node.getLayoutInfo().hasMultilineText()
			&& node.getLayoutInfo().getWidth4() != 0.0 && node.getLayoutInfo().getHeight4() != 0.0)
		{
			applyConstraints(node);

			SmartArtShape shape = node.getLayoutInfo().getShape();
			FontMetrics ms = applyTextFormatting(node).copy();

			ITextFrameFormat frameFormat = shape.getTextFrame().getTextFrameFormat();
			com.aspose.slides.internal.fn.SizeF2 frameSize = shape.getTextFrame().getBounds().toSizeF();

			double height = frameSize.getHeight();
			double width = frameSize.getWidth();

			if (height != 0.0 && width != 0.0)
			{
				// The frame bounds are widened by the frame margins, so the height compared below
				// includes top and bottom margins.
				height += frameFormat.getMarginTop() + frameFormat.getMarginBottom();
				width += frameFormat.getMarginLeft() + frameFormat.getMarginRight();

				double fitHeight = node.getLayoutInfo().getHeightOrDefault();
				// Example: default height 100 and scaled height 50 give fitScale 2, so a measured
				// height of 60 is returned as 30.
				double fitScale = fitHeight / node.getLayoutInfo().getScaledHeight();

				double lhm = node.getMinValue(15);

				// With clean metrics the height is raised to the key 15 minimum. When the margin
				// scale is below one, the first call stores that height as the scale factor, and
				// later calls reuse max(stored factor, minimum). With dirty metrics, the measured
				// height is written to key 15 when it exceeds the minimum.
				if (!ms.isDirty())
				{
					height = com.aspose.slides.ms.System.MathUtil.max(height, lhm);

					if (node.getMargin().getScale() < 1.0)
					{
						if (com.aspose.slides.ms.System.DoubleUtil.isNaN(node.getLayoutInfo().getScaleFactor()))
						{
							node.getLayoutInfo().setScaleFactor(height);
						}
						else
						{
							height = com.aspose.slides.ms.System.MathUtil.max(node.getLayoutInfo().getScaleFactor(), lhm);
						}
					}
				}
				else if (height > lhm)
				{
					node.setValue(15, height, true);
				}

				// A collapsed node skips the font fitting in layoutNode, which only applies a
				// returned height larger than its current height.
				node.getLayoutInfo().setCollapsed(true);

				if (lh >= fitHeight)
				{
					return height / fitScale;
				}

				return 0.0;
			}
		}

		node.getLayoutInfo().setCollapsed(false);

		return 0.0;
	}

	/**
	 * Throws ClassCastException if the spec is not a GradientFillParser.
	 */
	private GradientFillParser getOptions()
	{
		return (GradientFillParser) this.getSpec();
	}

	/**
	 * Copies font heights from each branch paragraph onto the matching frame paragraph. Portions
	 * without a height get the secondary size in branches that pass the fill-mode test and the
	 * primary size elsewhere. It then sets tab sizes, indents and depths, may rescale key 22
	 * rules, sets the frame margins and refreshes the frame. It returns the metrics, marked dirty
	 * if any portion had its own height.
	 */
	private FontMetrics applyTextFormatting(LayoutNode node)
	{
		FontMetrics metrics = computeMetrics(node).copy();

		// Levels are taken relative to the lowest branch level. Example: with fill mode 2 and
		// lowest level 1, a level 1 branch gives 2 <= 1 (false) and a level 2 branch gives 2 <= 2
		// (true).
		int mlev = minParagraphLevel(node.getLinks());

		SmartArtShape shape = node.getLayoutInfo().getShape();

		if (shape != null && node.getLinks().size() > 0)
		{
			IParagraphCollection frameParagraphs = shape.getTextFrame().getParagraphs();

			List.Enumerator<LayoutBranch> edgeEnum = node.getLinks().iterator();

			double primaryFontSize = Double.NaN;

			int page = 0;

			try
			{
				while (edgeEnum.hasNext())
				{
					SmartArtNode edge = edgeEnum.next();

					boolean depthFont = this.getOptions().getFillMode() <= edge.getLevel() - mlev + 1;

					// Lowest level among branches that pass the same test; paragraph depth is
					// counted from it.
					int mlevAbove = minLevelAbove(node.getLinks(), mlev);

					// page is not reset per branch, so the paragraphs of all branches map onto
					// consecutive frame paragraphs; mapping stops when either side runs out.
					for (int page2 = 0;
						 page2 < edge.getInfo().getShape().getParagraphs().getCount()
							 && page < frameParagraphs.getCount();
						 ++page, ++page2)
					{
						IParagraph paragraph = edge.getInfo().getShape().getParagraphs().get_Item(page2);
						IParagraph frameParagraph = frameParagraphs.get_Item(page);

						double fontSize = metrics.getPrimary();
						// Reset for each paragraph, so after the loops it holds the first-portion
						// explicit height of the last paragraph processed, or NaN.
						primaryFontSize = Double.NaN;

						// Portions are paired by index with the source paragraph from which
						// prepare built this frame paragraph.
						for (int page3 = 0; page3 < frameParagraph.getPortions().getCount(); ++page3)
						{
							IPortion portion = paragraph.getPortions().get_Item(page3);
							IPortion framePortion = frameParagraph.getPortions().get_Item(page3);

							fontSize = portion.getPortionFormat().getFontHeight();

							if (com.aspose.slides.ms.System.DoubleUtil.isNaN(fontSize))
							{
								fontSize = depthFont ? metrics.getSecondary() : metrics.getPrimary();
							}
							else
							{
								if (page3 == 0)
								{
									primaryFontSize = fontSize;
								}

								metrics.setDirty(true);
							}

							// After this loop fontSize holds the last portion's size, which sets
							// the default tab below; with no portions it stays the primary size.
							framePortion.getPortionFormat().setFontHeight((float) fontSize);
						}

						if (((Paragraph) frameParagraph).getEndParagraphPortionFormat() != null)
						{
							((Paragraph) frameParagraph).getEndParagraphPortionFormat()
								.setFontHeight((float) (depthFont ? metrics.getSecondary() : metrics.getPrimary()));
						}

						IParagraphFormat paragraphFormat = paragraph.getParagraphFormat();
						IParagraphFormat frameParagraphFormat = frameParagraph.getParagraphFormat();

						if (com.aspose.slides.ms.System.DoubleUtil.isNaN(paragraphFormat.getDefaultTabSize()))
						{
							// Example: a size of 18 gives a default tab of about 62.94.
							frameParagraphFormat.setDefaultTabSize((float) (fontSize / 0.286));
						}
						else
						{
							frameParagraphFormat.setDefaultTabSize(paragraphFormat.getDefaultTabSize());
						}

						if (depthFont)
						{
							if (com.aspose.slides.ms.System.SingleUtil.isNaN(paragraphFormat.getIndent()))
							{
								// Example: size 18 gives an indent step of 13.5. At depth 1 the
								// left margin becomes 27 and the hanging indent -13.5.
								short depth = (short) com.aspose.slides.ms.System.MathUtil.max(0, edge.getLevel() - mlevAbove);
								double delta = computeIndentStep(com.aspose.slides.internal.runtime.TypeHelper.convert(fontSize, 14));

								frameParagraphFormat.setDepth(depth);
								frameParagraphFormat.setMarginLeft((float) ((depth + 1) * delta));
								frameParagraphFormat.setIndent((float) -delta);
							}
							else
							{
								frameParagraphFormat.setIndent(paragraphFormat.getIndent());
							}
						}
						else
						{
							// Branches that fail the fill-mode test stay at depth 0.
							frameParagraphFormat.setDepth((short) 0);
						}
					}
				}
			}
			finally
			{
				// Only enumerators that implement IDisposable are disposed; the same pattern ends
				// every loop in this class.
				if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(edgeEnum, IDisposable.class))
				{
					edgeEnum.dispose();
				}
			}

			// With explicit heights, each rule referring to key 22 has its target rewritten to
			// that height times the rule's adjusted factor. The write happens only when
			// isSignificant reports the new value against factor times the current value.
			if (metrics.isDirty() && node.getLayoutRules() != null && !com.aspose.slides.ms.System.DoubleUtil.isNaN(primaryFontSize))
			{
				for (LayoutTreeConstraintNode rule : node.getLayoutRules().getItems())
				{
					if (rule.getRefType() == 22)
					{
						double value = node.getAdjustedLong(rule);
						double size = SmartArtMath.fromSmartArtUnits(primaryFontSize) * value;

						if (SmartArtLayout.isSignificant(size, value * node.getLongValue(rule.getRefType())))
						{
							node.setScaledValue(rule.getFor(), size);
						}
					}
				}
			}

			// Margin fallbacks scale with the primary size for clean metrics and with the explicit
			// height otherwise.
			double spaceSize = !metrics.isDirty() ? metrics.getPrimary() : primaryFontSize;

			// A margin set on the first linked branch's frame wins; only NaN margins fall back to
			// resolveMargin.
			ITextFrameFormat linkParagraphFormat = ((LayoutBranch) node.getLinks().get_Item(0)).getInfo().getShape().getTextFrameFormat();
			ITextFrameFormat frameParagraphFormat = shape.getTextFrame().getTextFrameFormat();

			frameParagraphFormat.setMarginTop(resolveMargin(node, 33, spaceSize, linkParagraphFormat.getMarginTop()));
			frameParagraphFormat.setMarginBottom(resolveMargin(node, 5, spaceSize, linkParagraphFormat.getMarginBottom()));
			frameParagraphFormat.setMarginLeft(resolveMargin(node, 19, spaceSize, linkParagraphFormat.getMarginLeft()));
			frameParagraphFormat.setMarginRight(resolveMargin(node, 25, spaceSize, linkParagraphFormat.getMarginRight()));

			shape.getTextFrame().refresh();
		}

		return metrics;
	}

	/**
	 * Keys 22 and 27 are rounded to one decimal place; other keys are rounded half-even to whole
	 * units, e.g. 2.5 to 2 and 3.5 to 4.
	 */
	private static double getSpacingValue(int key, LayoutNode node)
	{
		if (key == 22 || key == 27)
		{
			return com.aspose.slides.ms.System.MathUtil.round(SmartArtMath.toSmartArtUnits(node.getValue(key)), 1);
		}

		return com.aspose.slides.ms.System.MathUtil.roundHalfEven(SmartArtMath.toSmartArtUnits(node.getValue(key)));
	}

	/**
	 * Example: with a NaN margin, no max value for the key and a size of 20, the margin becomes
	 * 11.2.
	 */
	private static double resolveMargin(LayoutNode node, int key, double fontSize, double marginValue)
	{
		if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(marginValue))
		{
			return marginValue;
		}

		return !node.hasMaxValue(key) ? fontSize * 0.56 : getSpacingValue(key, node);
	}

	/**
	 * An empty list yields 0 rather than Integer.MAX_VALUE.
	 */
	private static int minParagraphLevel(List<LayoutBranch> edges)
	{
		if (edges.size() == 0)
		{
			return 0;
		}

		int level = Integer.MAX_VALUE;

		List.Enumerator<LayoutBranch> edgeEnum = edges.iterator();

		try
		{
			while (edgeEnum.hasNext())
			{
				SmartArtNode edge = edgeEnum.next();

				if (level > edge.getLevel())
				{
					level = edge.getLevel();
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(edgeEnum, IDisposable.class))
			{
				edgeEnum.dispose();
			}
		}

		return level;
	}

	/**
	 * Lowest level among branches that pass the fill-mode test against the given base level; 0
	 * when none pass.
	 */
	private int minLevelAbove(List<LayoutBranch> edges, int level)
	{
		List.Enumerator<LayoutBranch> edgeEnum = edges.iterator();
		int val = Integer.MAX_VALUE;

		try
		{
			while (edgeEnum.hasNext())
			{
				SmartArtNode edge = edgeEnum.next();

				boolean cond = this.getOptions().getFillMode() <= edge.getLevel() - level + 1;

				if (cond && val > edge.getLevel())
				{
					val = edge.getLevel();
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(edgeEnum, IDisposable.class))
			{
				edgeEnum.dispose();
			}
		}

		return val == Integer.MAX_VALUE ? 0 : val;
	}

	/**
	 * Resets the three out values, then, for a node with nonzero size, a shape, links and
	 * multiline text, sets the width and height ratios (layout size divided by frame size with
	 * margins) and the overflow flag. With clean metrics, when a ratio is below one or the text
	 * overflows, it flags a dimension whose rule value, in SmartArt units, is below the current
	 * size. Example: primary 20 and w converting to 18 set the width flag.
	 */
	private FitState checkFitState(LayoutNode node, double w, double h, double[] rx, double[] ry, boolean[] over)
	{
		ry[0] = 0.0;
		rx[0] = 0.0;
		over[0] = false;

		applyConstraints(node);

		FitState result = new FitState();

		if (node.getLayoutInfo().getWidth4() != 0.0 && node.getLayoutInfo().getHeight4() != 0.0)
		{
			SmartArtShape shape = node.getLayoutInfo().getShape();

			if (shape != null && node.getLinks().size() > 0)
			{
				// Formatting is applied even when the node lacks multiline text, so the frame is
				// updated in every case that reaches here.
				FontMetrics metrics = applyTextFormatting(node).copy();

				if (node.getLayoutInfo().hasMultilineText())
				{
					ITextFrameFormat fmt = shape.getTextFrame().getTextFrameFormat();
					SizeD size = SizeD.fromPoint(shape.getTextFrame().getBounds()).copy();

					if (size.getHeight() != 0.0 && size.getWidth() != 0.0)
					{
						over[0] = shape.getTextFrame().getTextMetrics().isOverflowing();

						SizeD.add(size, new SizeD(fmt.getMarginLeft() + fmt.getMarginRight(), fmt.getMarginTop()
							+ fmt.getMarginBottom())).copyTo(size);

						rx[0] = node.getLayoutInfo().getWidthOrDefault() / size.getWidth();

						boolean charge1x = SmartArtLayout.isLessThanOne(rx[0]);

						ry[0] = node.getLayoutInfo().getHeightOrDefault() / size.getHeight();

						boolean charge1y = SmartArtLayout.isLessThanOne(ry[0]);

						if (!metrics.isDirty() && (charge1y || charge1x || over[0]))
						{
							if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(w)
								&& SmartArtMath.toSmartArtUnits(w) < metrics.getPrimary())
							{
								result.widthChanged = true;
							}

							if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(h)
								&& SmartArtMath.toSmartArtUnits(h) < metrics.getSecondary())
							{
								result.heightChanged = true;
							}
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Writes absolute values for keys 22 and 27, converted from SmartArt units, for each stretched
	 * dimension whose current size lies strictly between 1 and 1000. The result comes from
	 * isSignificant comparing the value read back with the one requested.
	 */
	private static boolean adjustSizes(LayoutNode node, double fontScale, double sizeValue, boolean stretchWidth,
		boolean stretchHeight, boolean force)
	{
		FontMetrics metrics = computeMetrics(node).copy();

		boolean changed = false;

		if (stretchWidth && metrics.getPrimary() > 1.0 && metrics.getPrimary() < 1000.0)
		{
			double value = SmartArtMath.fromSmartArtUnits(fontScale);

			node.setValue(22, value, force);
			node.resetScaled();

			changed |= !SmartArtLayout.isSignificant(node.getValue(22), value);
		}

		if (stretchHeight && metrics.getSecondary() > 1.0 && metrics.getSecondary() < 1000.0)
		{
			double value = SmartArtMath.fromSmartArtUnits(sizeValue);

			node.setValue(27, value, force);
			node.resetScaled();

			changed |= !SmartArtLayout.isSignificant(node.getValue(27), value);
		}

		return changed;
	}

	/**
	 * Moves each stretched size by delta from its current value. Example: primary 20 and delta -1
	 * write 19 to key 22. Sizes at or below 1, or at or above 1000, are left untouched, so the +1
	 * and -1 loops in the callers end once this returns false.
	 */
	private static boolean adjustSizesScaled(LayoutNode node, double delta, boolean stretchWidth, boolean stretchHeight,
		boolean force)
	{
		FontMetrics metrics = computeMetrics(node).copy();

		boolean changed = false;

		double scaler = 1.0;

		if (stretchWidth && metrics.getPrimary() > 1.0 && metrics.getPrimary() < 1000.0)
		{
			double value = metrics.getPrimary() + delta;

			scaler = com.aspose.slides.ms.System.MathUtil.max(1.0, value / metrics.getPrimary());

			double size = SmartArtMath.fromSmartArtUnits(value);

			node.setValue(22, size, force);
			node.resetScaled();

			changed |= !SmartArtLayout.isSignificant(node.getValue(22), size);
		}

		if (stretchHeight && metrics.getSecondary() > 1.0 && metrics.getSecondary() < 1000.0)
		{
			double value = metrics.getSecondary() + delta;

			scaler = com.aspose.slides.ms.System.MathUtil.max(scaler, value / metrics.getSecondary());

			double size = SmartArtMath.fromSmartArtUnits(value);

			node.setValue(27, size, force);
			node.resetScaled();

			changed |= !SmartArtLayout.isSignificant(node.getValue(27), size);
		}

		return changed;
	}

	/**
	 * True only for multiline nodes that have an edge entry with level 61 and kind 1.
	 */
	private static boolean isAutoFit(LayoutNode node)
	{
		if (node.getLayoutInfo().hasMultilineText() && node.getEdges() != null)
		{
			for (AttrEntry as : node.getEdges().getItems())
			{
				if (as.getLevel() == 61 && as.getKind() == 1)
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Maps 1, 2, 3 to 0, 1, 2, and every other input to -1.
	 */
	private static byte toAnchorType(int alignmentType)
	{
		switch (alignmentType)
		{
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
		}

		return -1;
	}

	/**
	 * Width is the smaller of the width override and the text height times 1.01 plus 15 plus both
	 * side margins. Example: text height 100 and margins of 7.2 each give 130.4, unless the
	 * override is smaller. The result is written to key 61 and to the layout width.
	 */
	private static void updateShapeWidth(LayoutNode node)
	{
		SmartArtShape shape = node.getLayoutInfo().getShape();

		ITextFrameFormat frameFormat = shape.getTextFrame().getTextFrameFormat();

		double width = com.aspose.slides.ms.System.MathUtil.min(
			node.getLayoutInfo().getWidthOverride(),
			shape.getTextFrame().getTextMetrics().getTextHeight() * 1.01 + 15.0 + frameFormat.getMarginLeft()
				+ frameFormat.getMarginRight());

		node.setScaledValue(61, width);
		node.getLayoutInfo().setWidth(width);
	}

	/**
	 * Same mapping as toAnchorType: 1, 2, 3 to 0, 1, 2, otherwise -1.
	 */
	private static int toAlignment(int alignmentType)
	{
		switch (alignmentType)
		{
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
		}

		return -1;
	}

	/**
	 * Runs checkFitState and keeps only the flags; the ratios and overflow flag are dropped.
	 */
	private FitState computeState(LayoutNode node, double w, double h)
	{
		double wScale = 0;
		double hScale = 0;
		boolean sizeFlag = false;

		double[] a = new double[]
		{
			wScale
		};
		double[] b = new double[]
		{
			hScale
		};
		boolean[] c = new boolean[]
		{
			sizeFlag
		};

		FitState state = checkFitState(node, w, h, a, b, c).copy();

		wScale = a[0];
		hScale = b[0];
		sizeFlag = c[0];

		return state;
	}

	/**
	 * delta is the target height, less one SmartArt unit, less the current key 22 value, converted
	 * to SmartArt units; both sizes are then moved by it with force.
	 */
	public static void fitToHeight(LayoutNode node, double fitHeight)
	{
		double height1 = node.getValue(22);

		double delta1 = fitHeight - SmartArtMath.fromSmartArtUnits(1.0) - height1;

		double delta2 = SmartArtMath.toSmartArtUnits(delta1);

		adjustSizesScaled(node, delta2, true, true, true);
	}

	/**
	 * Example: 12 exceeds only 11 and gives 9; 18 gives 13.5; anything above 27 gives the maximum,
	 * 22.5.
	 */
	private static double computeIndentStep(int level)
	{
		double indent = 4.5;
		final int[] levels = new int[]
		{11, 15, 19, 27};

		for (int page = 0; page < 4 && level > levels[page]; ++page)
		{
			indent += 4.5;
		}

		return indent;
	}

	/**
	 * Reading metrics can write to the node: a zero key 22 with no max value is replaced by the
	 * default 38. Without a key 27 max, the secondary size is 0.78 times the primary, rounded
	 * half-even; e.g. 38 gives 29.64, which becomes 30.
	 */
	private static FontMetrics computeMetrics(LayoutNode node)
	{
		final double DefPrimary = 38.0;
		final double DefSecondaryRatio = 0.78;

		double primaryFontSize = getSpacingValue(22, node);

		if (primaryFontSize == 0.0 && !node.hasMaxValue(22))
		{
			node.setScaledValue(22, SmartArtMath.fromSmartArtUnits(DefPrimary));
			primaryFontSize = DefPrimary;
		}

		double secondaryFontSize = node.hasMaxValue(27) ? getSpacingValue(27, node) : com.aspose.slides.ms.System.MathUtil.roundHalfEven(DefSecondaryRatio * primaryFontSize);

		return new FontMetrics(primaryFontSize, secondaryFontSize);
	}

	/**
	 * For each node that has a shape and links, builds a fresh text frame from the branch
	 * paragraphs and fills its unset spacing, bullet and alignment values from the options. It
	 * then sets the frame's anchoring, centering, wrapping, autofit and vertical type, letting set
	 * values on the first branch's frame override the option defaults.
	 */
	@Override
	protected void prepare()
	{
		List.Enumerator<LayoutNode> nodeEnum = this.getNodes().iterator();

		try
		{
			while (nodeEnum.hasNext())
			{
				LayoutNode node = nodeEnum.next();

				// Set for every node, including those skipped below.
				node.getLayoutInfo().setOrderIndex(this.getOptions().getPathType());

				SmartArtShape shape = node.getLayoutInfo().getShape();

				if (shape != null && node.getLinks().size() > 0)
				{
					// The frame is replaced before paragraphs are appended, so each run of prepare
					// builds the frame from the branches alone.
					shape.setTextFrame(new TextFrame(shape));

					int mlev = minParagraphLevel(node.getLinks());
					int page = 0;

					TextFrameFormat pFormat = shape.getTextFrame().format;

					List.Enumerator<LayoutBranch> edgeEnum = node.getLinks().iterator();

					try
					{
						while (edgeEnum.hasNext())
						{
							SmartArtNode edge = edgeEnum.next();

							boolean depthFont = this.getOptions().getFillMode() <= edge.getLevel() - mlev + 1;

							// page acts only as a flag: it becomes 1 once any branch passes the
							// fill-mode test, and selects the option pair used for anchoring
							// below.
							if (depthFont)
							{
								page = 1;
							}

							IGenericEnumerator<IParagraph> pEnum = edge.getInfo().getShape().getParagraphs()
								.iterator();

							try
							{
								while (pEnum.hasNext())
								{
									Paragraph paragraph = (Paragraph) pEnum.next();

									// Paragraphs are appended in branch order, which is the order
									// applyTextFormatting walks them.
									Paragraph newParagraph = new Paragraph(paragraph);

									shape.getTextFrame().getParagraphs().add(newParagraph);

									IParagraphFormat fmt = newParagraph.getParagraphFormat();

									// Only NaN spacing values are filled; explicit ones are kept.
									if (com.aspose.slides.ms.System.SingleUtil.isNaN(fmt.getSpaceAfter()))
									{
										fmt.setSpaceAfter((float) (depthFont
											? this.getOptions().getPositionTwo()
											: this.getOptions().getPositionOne()));
									}

									if (com.aspose.slides.ms.System.SingleUtil.isNaN(fmt.getSpaceBefore()))
									{
										fmt.setSpaceBefore(0.0f);
									}

									if (com.aspose.slides.ms.System.SingleUtil.isNaN(fmt.getSpaceWithin()))
									{
										fmt.setSpaceWithin((float) (depthFont
											? this.getOptions().getAngleTwo()
											: this.getOptions().getAngleOne()));
									}

									if (depthFont)
									{
										fmt.getBullet().setType((byte) 1);
										fmt.getBullet().setChar('•');
									}

									// -1 is treated as unset: a lone non-depth branch takes the
									// width-mode option, and all others take the size-flag option.
									if (fmt.getAlignment() == -1)
									{
										boolean cond = node.getLinks().size() == 1 && !depthFont;

										fmt.setAlignment(toAlignment(cond
											? this.getOptions().getWidthMode()
											: this.getOptions().getSizeFlag()));
									}
								}
							}
							finally
							{
								if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(pEnum, IDisposable.class))
								{
									pEnum.dispose();
								}
							}
						}
					}
					finally
					{
						if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(edgeEnum, IDisposable.class))
						{
							edgeEnum.dispose();
						}
					}

					pFormat.setColumnCount((byte) 0);

					if (page != 0)
					{
						pFormat.setAnchoringType(toAnchorType(this.getOptions().getTileFlag()));
						pFormat.setCenterText((byte) (this.getOptions().getCenterY() ? 1 : 0));
					}
					else
					{
						pFormat.setAnchoringType(toAnchorType(this.getOptions().getScaleMode()));
						pFormat.setCenterText((byte) (this.getOptions().getCenterX() ? 1 : 0));
					}

					ITextFrameFormat baseFormat = ((LayoutBranch) node.getLinks().get_Item(0)).getInfo().getShape()
						.getTextFrameFormat();

					// -1 on the first branch's frame means no override, so the option-derived
					// value stays.
					if (baseFormat.getAnchoringType() != -1)
					{
						pFormat.setAnchoringType(baseFormat.getAnchoringType());
					}

					if (baseFormat.getCenterText() != -1)
					{
						pFormat.setCenterText(baseFormat.getCenterText());
					}

					pFormat.setColumnSpacing(0.1F);
					pFormat.setWrapText((byte) 1);
					pFormat.setAutofitType((byte) 0);

					if (baseFormat.getTextVerticalType() != -1)
					{
						pFormat.setTextVerticalType(baseFormat.getTextVerticalType());
					}
					else
					{
						pFormat.setTextVerticalType((byte) (this.getOptions().getVerticalFlag() ? 1 : 0));
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(nodeEnum, IDisposable.class))
			{
				nodeEnum.dispose();
			}
		}
	}

	/**
	 * Keys 22 and 27 hold the two sizes; 33, 5, 19 and 25 are the margin keys passed to
	 * resolveMargin.
	 */
	@Override
	public boolean isSpacingFixed(int key)
	{
		switch (key)
		{
			case 22:
			case 27:
			case 33:
			case 5:
			case 19:
			case 25:
				return true;
		}

		return false;
	}

	/**
	 * Sets the layout width from key 61 and the height from key 15, adding keys 63 and 17 when max
	 * values exist. It returns early when the grandparent's marker is an inactive GroupMarker.
	 * Auto-fit nodes shrink both sizes one unit at a time until they fit. Other nodes go through
	 * computeFitScale, and then either bisect one size or take the measured height when collapsed.
	 */
	@Override
	public boolean layoutNode(LayoutNode node)
	{
		node.getLayoutInfo().setWidth(node.getValue(61));

		if (node.hasMaxValue(61))
		{
			node.getLayoutInfo().setWidth(node.getLayoutInfo().getWidth4() + node.getValue(63));
		}

		node.getLayoutInfo().setHeight(node.getValue(15));

		if (node.hasMaxValue(15))
		{
			node.getLayoutInfo().setHeight(node.getLayoutInfo().getHeight4() + node.getValue(17));
		}

		if (node.getParent2() != null && node.getParent2().getParent2() != null)
		{
			GroupMarker marker = com.aspose.slides.internal.runtime.TypeHelper.tryCast(
				node.getParent2().getParent2().getMarker(),
				GroupMarker.class);

			if (marker != null && !marker.isActive())
			{
				return true;
			}
		}

		if (isAutoFit(node))
		{
			node.getLayoutInfo().setHighlighted(true);

			// The first width is kept as the cap used by updateShapeWidth.
			if (com.aspose.slides.ms.System.DoubleUtil.isNaN(node.getLayoutInfo().getWidthOverride()))
			{
				node.getLayoutInfo().setWidthOverride(node.getLayoutInfo().getWidth4());
			}

			boolean autoSize = node.hasMinValue(61);

			double w;
			if (!autoSize)
			{
				// Without a key 61 min, the width is opened to Double.MAX_VALUE before formatting,
				// so updateShapeWidth derives it from the text, capped by the stored override.
				node.getLayoutInfo().setWidth(Double.MAX_VALUE);

				applyTextFormatting(node);

				updateShapeWidth(node);
			}

			w = node.findRuleValue(22);
			double h = node.findRuleValue(27);

			FitState state = computeState(node, w, h).copy();

			// Each pass lowers the flagged sizes by one unit and rechecks; it ends on a fit or
			// when adjustSizesScaled returns false.
			while (state.hasChange()
				&& adjustSizesScaled(node, -1.0, state.widthChanged, state.heightChanged, false))
			{
				computeState(node, w, h).copyTo(state);
			}

			if (!autoSize)
			{
				// The width is recomputed after shrinking, because the text now measures smaller.
				updateShapeWidth(node);
			}
		}
		else
		{
			double fitHeight = computeFitScale(node);

			if (!node.getLayoutInfo().isCollapsed())
			{
				double w = node.findRuleValue(22);
				double h = node.findRuleValue(27);

				FitState state;

				state = computeState(node, w, h).copy();

				// The width flag picks which size drives the bisection: primary with w, otherwise
				// secondary with h.
				boolean stretchX = state.widthChanged;

				FontMetrics metrics = computeMetrics(node);
				double size = stretchX ? metrics.getPrimary() : metrics.getSecondary();

				// The lower bound starts at half of the driving rule value, rounded half-even.
				double fontScale = com.aspose.slides.ms.System.MathUtil.roundHalfEven(stretchX ? w / 2.0 : h / 2.0);

				double scaleLow = 0.9999;
				double scaleHigh = 1.001;

				// Bisect the font size between the current scale and the metric size until the text fits
				while (state.hasChange())
				{
					// Example: upper 30 and lower 12 try 21. A misfit (ratio below 0.9999 or
					// overflow) makes 21 the new upper bound, so 16.5 is tried next. A loose fit
					// (ratio above 1.001) makes 21 the new lower bound, so 25.5 is tried next.
					double delta = size - fontScale;
					double newFontScale = delta < 1.0 ? fontScale : (fontScale + (double) (delta / 2.0));

					adjustSizes(
						node,
						newFontScale,
						newFontScale,
						state.widthChanged,
						state.heightChanged,
						true);

					double[] a = new double[]
					{
						0
					};
					double[] b = new double[]
					{
						0
					};
					boolean[] c = new boolean[]
					{
						false
					};

					checkFitState(node, w, h, a, b, c).copyTo(state);

					double sx = a[0];
					double sy = b[0];
					boolean over = c[0];

					if (sx < scaleLow || sy < scaleLow || over)
					{
						metrics = computeMetrics(node);
						size = stretchX ? metrics.getPrimary() : metrics.getSecondary();
					}
					else if (sx > scaleHigh || sy > scaleHigh)
					{
						metrics = computeMetrics(node);
						fontScale = stretchX ? metrics.getPrimary() : metrics.getSecondary();
						// The flags are forced on for the driving dimension, so the loop keeps
						// raising the lower bound even though checkFitState reported a fit.
						state.widthChanged = stretchX;
						state.heightChanged = !stretchX;
					}

					// Stops once the two bounds are within one unit.
					if (size - fontScale <= 1.0)
					{
						return true;
					}
				}
			}
			else if (fitHeight > node.getLayoutInfo().getHeight4())
			{
				// A collapsed node takes the measured height only when it exceeds the current one.
				node.setScaledValue(15, fitHeight);

				node.getLayoutInfo().setHeight(node.getValue(15));
			}
		}

		return true;
	}

	/**
	 * True when checkFitState flags neither dimension.
	 */
	public final boolean isFitted(LayoutNode node, double w, double h)
	{
		FitState state = computeState(node, w, h);
		return state.hasChange() == false;
	}

	/**
	 * For multiline nodes, first grows both sizes by one unit while the text fits and the frame
	 * bounds keep growing, backing off one step when a growth stops the fit. Then, when key 15 and
	 * key 22 have rule values and the metrics are dirty, gives every node the measured height if
	 * it is below the key 15 rule value and no node is taller than it.
	 */
	@Override
	public void preprocessNode(LayoutNode node)
	{
		SmartArtLayoutNode info = node.getLayoutInfo();

		if (info.hasMultilineText())
		{
			int shapeType = info.getShape().getShapeType();
			boolean b1 = shapeType != 5 && shapeType != 26 && shapeType != 35;
			// Example: a cached width of 80 against a default of 100 gives 88/100 = 0.88, which is
			// below one, so growth is tried.
			boolean b2 = SmartArtLayout.isLessThanOne(info.getCachedWidthOrDefault() * 1.1
				/ info.getWidthOrDefault())
				|| SmartArtLayout.isLessThanOne(info.getCachedHeightOrDefault() * 1.1
				/ info.getHeightOrDefault());

			if (b1 && b2 && !info.isHighlighted() && !info.isCollapsed())
			{
				double w = node.findRuleValue(22);
				double h = node.findRuleValue(27);

				FitState state = computeState(node, w, h).copy();

				SizeD size = SizeD.fromPoint(info.getShape().getTextFrame().getBounds()).copy();

				// Grow the font while the text still fits and the frame keeps growing
				while (!state.hasChange())
				{
					if (!adjustSizesScaled(node, 1.0, true, true, true))
					{
						break;
					}

					computeState(node, w, h).copyTo(state);

					SizeD sizeNext = SizeD.fromPoint(info.getShape().getTextFrame().getBounds()).copy();

					// Growth continues only while the frame bounds grow in either dimension.
					if (sizeNext.getWidth() > size.getWidth() || sizeNext.getHeight() > size.getHeight())
					{
						sizeNext.copyTo(size);

						if (state.hasChange())
						{
							// The last step is undone, and the loop then exits because state still
							// holds the flags read before the undo.
							adjustSizesScaled(node, -1.0, true, true, false);
							computeState(node, w, h);
						}
					}
					else
					{
						break;
					}
				}
			}

			if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(node.findRuleValue(15))
				&& !com.aspose.slides.ms.System.DoubleUtil.isNaN(node.findRuleValue(22)))
			{
				FontMetrics metrics = applyTextFormatting(node).copy();

				if (metrics.isDirty())
				{
					SmartArtShape shape = info.getShape();

					ITextFrameFormat frameFormat = shape.getTextFrame().getTextFrameFormat();
					com.aspose.slides.internal.fn.SizeF2 sizeF = shape.getTextFrame().getBounds().toSizeF();

					double frameHeight = sizeF.getHeight();
					double frameWidth = sizeF.getWidth();

					if (frameHeight != 0.0 && frameWidth != 0.0)
					{
						frameHeight += frameFormat.getMarginTop() + frameFormat.getMarginBottom();

						// The needed height is the largest of the frame height with vertical
						// margins, the reference node's key 15 value and the key 15 minimum,
						// converted back by the height ratio and the margin scale.
						double fitHeight = com.aspose.slides.ms.System.MathUtil.max(
							frameHeight,
							com.aspose.slides.ms.System.MathUtil.max(node.getReferenceNode().getValue(15), node.getMinValue(15)));

						double fitScale = info.getHeightOrDefault() / info.getScaledHeight();

						fitHeight /= fitScale;

						fitHeight /= node.getMargin().getScale();

						if (fitHeight < node.findRuleValue(15))
						{
							boolean doAdjust = true;
							List.Enumerator<LayoutNode> nodeEnum = this.getNodes().iterator();

							try
							{
								while (nodeEnum.hasNext())
								{
									LayoutNode other = nodeEnum.next();

									// One node taller than the computed height cancels the
									// adjustment for all nodes.
									if (fitHeight < other.getLayoutInfo().getHeight4())
									{
										doAdjust = false;
										break;
									}
								}
							}
							finally
							{
								if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(nodeEnum, IDisposable.class))
								{
									nodeEnum.dispose();
								}
							}

							if (doAdjust)
							{
								nodeEnum = this.getNodes().iterator();

								try
								{
									while (nodeEnum.hasNext())
									{
										LayoutNode child = nodeEnum.next();

										// Example: scaled height 100, margin scale 1 and a fit of
										// 80 set the height to 80 and shift the node by 10.
										double delta = (child.getLayoutInfo().getScaledHeight()
											- child.getMargin().getScale() * fitHeight) / 2.0;

										child.getLayoutInfo().setHeight(fitHeight);
										child.getLayoutInfo().translate(0.0, delta);
									}
								}
								finally
								{
									if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(nodeEnum, IDisposable.class))
									{
										nodeEnum.dispose();
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean isRecursive()
	{
		return true;
	}

	@Override
	public boolean isAutoSized()
	{
		return true;
	}
}
