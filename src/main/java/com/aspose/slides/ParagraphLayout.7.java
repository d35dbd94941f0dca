/*
 * Lays out the lines of a text frame's paragraphs and passes them to a renderer. splitIntoLines
 * breaks each paragraph's portions at '\n' into per-line entries. layout stores the width, builds
 * the lines and calls layoutLines, which sets each line's vertical extent, paragraph spacing,
 * horizontal position and column split, and the offset of the whole block. renderLines then walks
 * each column's lines in order, carrying hyperlink, run-offset and line-end state from one
 * layoutParagraph call to the next. renderParagraphLine draws a styled line for a run using the
 * offsets that layoutLines stored.
 */
package com.aspose.slides;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;

/**
 * Reports its text frame as its immediate parent.
 */
public final class ParagraphLayout implements ParentContainer {
	/**
	 * When set, getCharWidth looks up characters at or above U+F000 in frameFlags instead of the
	 * table's own keys.
	 */
	private static boolean continueFlag;
	static final int[] frameFlags = new int[] { 61440, 61568, 61696 };
	/**
	 * Separator passed to the split in splitIntoLines; each '\n' ends one line entry.
	 */
	static final char[] lineBreakChars = new char[] { '\n' };
	private static final float[] dashDotPattern = new float[] { 1.0F, 2.0F, 3.0F, 2.0F };
	private static final float[] dashDotDotPattern = new float[] { 1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F };
	private static final float[] dashDotDotHalfPattern = new float[] { 0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F };
	private static final float[] fractionSteps = new float[] { 0.0F, 0.333333F, 0.666667F, 1.0F };

	private float indentWidth;
	/**
	 * Laid-out lines in text order; with columnMode 2, layoutLines may replace the array with a
	 * shorter prefix.
	 */
	private LineLayout[] lines;
	private float alignmentShift;
	/**
	 * Vertical offset of the whole text block, returned by getOffsetY and added to each
	 * decoration's baseline.
	 */
	private float baselineY;
	long cacheStamp;
	private int columnLimit;
	private boolean centerText;
	private float ascent;
	private boolean autoFit;
	private float alignWidth;
	private float baseline;
	private float availableWidth;
	private TextFrame textFrame;
	private boolean hasSmartArt;
	private float availableHeight;
	private float contentWidth;
	private final int columnCount;
	/**
	 * Index of the first line in each column, filled by layoutLines and read by renderLines; an
	 * empty column holds lines.length.
	 */
	private final int[] columnStarts;
	private float availableWidth2;
	private byte columnMode;
	int lineCount;
	private final byte alignment;

	/**
	 * Runs three passes over the lines: vertical metrics, then alignment, then horizontal
	 * positions. It then splits the lines into columns, records the tallest column, and applies
	 * the frame's vertical anchoring and the centering shift; availableWidth2 and contentWidth
	 * must already be set.
	 */
	final void layoutLines(float height, float width) {
		ITextFrameFormatEffectiveData textFrameFormat = textFrame.getTextFrameFormat().getEffective();
		float maxHeight = 0.0F;
		baselineY = 0.0F;
		ascent = 0.0F;
		BoundsValue previousMetrics = lines.length > 0 ? lines[0].getMetrics() : null;
		float runningTop = 0.0F;

		for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
			LineLayout currentLine = lines[lineIndex];
			BoundsValue metrics = currentLine.getMetrics();
			float diff = clampPercent(metrics.getParagraphFormat().getLineSpacing(), width, currentLine.getLength(), 100);
			// A nonzero spacing is applied by scaling the cached span and start offset by diff /
			// length, with the last line keeping its cached start offset; otherwise the span is
			// split 0.888 to 0.112 between diff and the line length.
			if (diff != 0.0F && currentLine.getLength() != 0.0F) {
				currentLine.setSpan(currentLine.getSpanCache() * diff / currentLine.getLength());
				float startOffset = currentLine.getStartOffsetCache();
				if (lineIndex != lines.length - 1) {
					startOffset = startOffset * diff / currentLine.getLength();
				}

				currentLine.setStartOffset(startOffset);
				// Spacing above 100 on the first line raises the block by the scaled end offset so
				// the first line does not start lower than the frame top.
				if (lineIndex == 0 && metrics.getParagraphFormat().getLineSpacing() > 100.0F) {
					baselineY -= currentLine.getEndOffset() * diff / currentLine.getLength();
				}
			} else {
				currentLine.setSpan((0.888F * diff + currentLine.getLength() * 0.112F) * currentLine.getRatio());
				currentLine.setStartOffset(diff - currentLine.getSpan());
			}

			float top = runningTop + currentLine.getSpan();
			// A metrics change marks a new paragraph: its space-before is added to this line's
			// span and the previous paragraph's space-after to the previous line's start offset,
			// so the two add up.
			if (metrics != previousMetrics) {
				float spaceBefore = clampPercent(
						(float) com.aspose.slides.ms.System.MathHelper.round(metrics.getParagraphFormat().getSpaceBefore()),
						0.0F, currentLine.getLength(), 0);
				float spaceAfterValue = (float) com.aspose.slides.ms.System.MathHelper
						.round(previousMetrics.getParagraphFormat().getSpaceAfter());
				float spaceAfter = clampPercent(spaceAfterValue, 0.0F, lines[lineIndex - 1].getLength(), 0);
				currentLine.setSpan(currentLine.getSpan() + spaceBefore);
				LineLayout previousLine = lines[lineIndex - 1];
				previousLine.setStartOffset(previousLine.getStartOffset() + spaceAfter);
				top += spaceAfter + spaceBefore;
			}

			currentLine.setLimit(top);
			runningTop = top + currentLine.getStartOffset();
			// ascent ends up as the widest line width, used below as the centering width.
			if (ascent < currentLine.getWidth()) {
				ascent = currentLine.getWidth();
			}

			previousMetrics = metrics;
		}

		int lastAlignment = -1;
		boolean sameAlignment = true;
		boolean anyLeftAlignment = false;
		boolean anyRightAlignment = false;

		for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
			int alignment = lines[lineIndex].getMetrics().getParagraphFormat().getAlignment();
			if (sameAlignment && lastAlignment != -1 && alignment != lastAlignment) {
				sameAlignment = false;
			}

			// Alignment codes 0, 3 and 4 count as left-leaning, 2 as right and 1 as centered.
			anyLeftAlignment |= alignment == 0 || alignment == 3 || alignment == 4;
			anyRightAlignment |= alignment == 2;
			lastAlignment = alignment;
		}

		boolean everythingCentered = sameAlignment && lastAlignment == 1;
		// The frame's center-text setting is used only when every line has the same alignment or
		// the lines lean to one side.
		centerText = (sameAlignment || anyLeftAlignment && !anyRightAlignment || !anyLeftAlignment && anyRightAlignment)
				? textFrameFormat.getCenterText() : false;
		boolean centerBlock = centerText && sameAlignment && !everythingCentered;
		// A centered block of same-aligned lines is aligned within the widest line rather than the
		// full width.
		alignWidth = centerBlock ? ascent : availableWidth2;

		float xPos;
		for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
			LineLayout currentLine = lines[lineIndex];
			BoundsValue boundsValue = currentLine.getMetrics();
			int alignment = boundsValue.getParagraphFormat().getAlignment();
			switch (alignment) {
				case -1:
				case 0:
				default:
					xPos = 0.0F;
					break;
				case 1:
					// Example: alignWidth 200, right margin 10 and line width 80 give (200 - 10 -
					// 80) / 2 = 55.
					xPos = alignWidth - boundsValue.getParagraphFormat().getMarginRight() - (everythingCentered ? currentLine.getHeight() : currentLine.getWidth());
					xPos /= 2.0F;
					break;
				case 2:
					xPos = availableWidth2 - boundsValue.getParagraphFormat().getMarginRight() - currentLine.getWidth();
			}

			currentLine.setPosition(xPos);
		}

		availableHeight = height;
		// Grow the column height until the lines are spread over the columns.
		if (lines.length > 0 && columnCount > 1) {
			// The starting guess is an even share of the total text height per column, but never
			// less than the frame height.
			float step = (lines[lines.length - 1].getTotalOffset() - lines[0].getRemainder()) / columnCount;
			if (step < availableHeight) {
				step = availableHeight;
			}

			boolean found = false;

			do {
				float minExcess = Float.MAX_VALUE;
				int idx = 0;

				// Greedily fills each column with lines that fit within step plus a 0.1 tolerance
				// and records the smallest overflow of the first line that did not fit.
				for (int boundary = 0; boundary < columnCount; boundary++) {
					columnStarts[boundary] = idx;
					if (idx < lines.length) {
						float columnTop = lines[columnStarts[boundary]].getRemainder();

						while (idx < lines.length && lines[idx].getTotalOffset() - columnTop < step + 0.1F) {
							idx++;
						}

						if (idx < lines.length) {
							// Any line that stopped the loop overflows by at least 0.1, so
							// minExcess is always set whenever lines remain.
							float excess = lines[idx].getTotalOffset() - columnTop - step;
							if (excess > 0.0F && excess < minExcess) {
								minExcess = lines[idx].getTotalOffset() - columnTop - step;
							}
						}
					}
				}

				// Lines left after the last column mean the step was too small, so it grows by the
				// smallest overflow and the split is retried. Example: a total height of 300 over
				// 3 columns with a frame height of 80 starts at step 100.
				if (idx < lines.length && minExcess > 0.1F) {
					step += minExcess;
				} else {
					found = true;
				}
			} while (!found);
		}

		baseline = 0.0F;
		indentWidth = 0.0F;

		// baseline becomes the tallest column over all lines; indentWidth counts only lines before
		// columnLimit.
		for (int column = 0; column < columnCount; ++column) {
			int lo = columnStarts[column];
			int hi = column < columnCount - 1 ? columnStarts[column + 1] : lines.length;
			float columnHeight;
			if (lo < hi) {
				columnHeight = lines[hi - 1].getTotalOffset() - lines[lo].getRemainder();
				if (baseline < columnHeight) {
					baseline = columnHeight;
				}
			}

			if (columnLimit < hi) {
				hi = columnLimit;
			}

			if (lo < hi) {
				columnHeight = lines[hi - 1].getTotalOffset() - lines[lo].getRemainder();
				if (indentWidth < columnHeight) {
					indentWidth = columnHeight;
				}
			}
		}

		// Anchors the block vertically: code 1 adds half the free height and code 2 adds all of
		// it. Example: a height of 100 and content of 60 give 20 or 40.
		switch (this.alignment) {
			case 1:
				baselineY += (availableHeight - baseline) / 2.0F;
				break;
			case 2:
				baselineY += availableHeight - baseline;
		}

		if (columnCount < 2 && lines.length > 0) {
			if (centerBlock) {
				alignmentShift = (contentWidth - ascent) / 2.0F;
			} else if (centerText && !sameAlignment) {
				// Mixed alignments under center text shift by a quarter of the slack left by the
				// tallest line height: rightward when nothing is right-aligned, leftward when
				// nothing is left-aligned.
				for (LineLayout item : lines) {
					maxHeight = com.aspose.slides.ms.System.MathHelper.max(maxHeight, item.getHeight());
				}

				if (!anyRightAlignment) {
					alignmentShift = (contentWidth - maxHeight) / 4.0F;
				} else if (!anyLeftAlignment) {
					alignmentShift = -(contentWidth - maxHeight) / 4.0F;
				}
			}
		}

		// Keeps the first line and then each following line up to the first one whose bottom
		// passes the frame height, so at least one line always remains.
		if (columnMode == 2 && lines.length > 1) {
			List<LineLayout> tail = new List();
			tail.addItem(lines[0]);

			for (int i = 1; i < lines.length && lines[i].getTotalOffset() <= availableHeight; ++i) {
				tail.addItem(lines[i]);
			}

			lines = (LineLayout[]) tail.toArray(new LineLayout[0]);
		}

	}

	/**
	 * Renders column by column, over the range from columnStarts[col] to getNextIndex(col).
	 */
	final void renderLines(TextRenderer textRenderer, RenderContext2 renderContext) {
		boolean lineBreakFlushed = false;
		BoundsValue previousMetrics = null;
		Hyperlink currentHyperlink = null;
		int runOffset = 0;
		FillFormatHelper textColor = getTextColor();

		for (int col = 0; col < columnCount; ++col) {
			int end = getNextIndex(col);
			com.aspose.slides.internal.drawing.Span spanContext = computeLineOffset(col, end).getBounds();

			for (int idx = columnStarts[col]; idx < end; ++idx) {
				LineLayout line = lines[idx];
				// lastSegment is true when the next line belongs to another paragraph or no line
				// follows.
				boolean lastSegment = idx == lines.length - 1 || line.getMetrics() != lines[idx + 1].getMetrics();
				BoundsValue metrics = line.getMetrics();
				if (metrics == previousMetrics) {
					try {
						// Within a paragraph, a line that follows a character with code 11 opens a
						// span, which is closed at once when the line is empty. A line with no
						// preceding character raises IndexOutOfRangeException, which is passed to
						// the handler.
						if (TextCursor.offsetBackBy(line.getStartList(), 1).currentChar() == 11) {
							textRenderer.beginSpan();
							if (TextCursor.isSamePosition(line.getEndList(), line.getStartList())) {
								textRenderer.endSpan();
							}
						}
					} catch (IndexOutOfRangeException e) {
						com.aspose.slides.internal.markup.ExceptionHandler.handle(e);
					}
				}

				// A line break is emitted only between paragraphs, and only when the new line has
				// content.
				if (previousMetrics != metrics && TextCursor.isBefore(line.getStartList(), line.getEndList())
						&& previousMetrics != null) {
					textRenderer.lineBreak();
				}

				// Single-element arrays act as out-parameters so that layoutParagraph can update
				// the hyperlink, run offset and flush flag for the next line.
				Hyperlink[] linkRef = new Hyperlink[] { currentHyperlink };
				int[] offsetRef = new int[] { runOffset };
				boolean[] flushRef = new boolean[] { lineBreakFlushed };
				layoutParagraph(textRenderer, renderContext, true, line, spanContext.getBounds(), linkRef, lastSegment,
						offsetRef, textColor, flushRef);
				previousMetrics = metrics;
				currentHyperlink = linkRef[0];
				runOffset = offsetRef[0];
				lineBreakFlushed = flushRef[0];
			}

			// A pending line end is closed at each column boundary so that it does not carry into
			// the next column.
			if (lineBreakFlushed) {
				textRenderer.endLine();
				lineBreakFlushed = false;
			}
		}

		if (lineBreakFlushed) {
			textRenderer.endLine();
		}

	}

	final void renderParagraphLine(LineItem lineItem, com.aspose.slides.internal.drawing.GeometryMath bounds,
			boolean isEndOfLine) {
		// Only renderable items with a level above zero draw a line.
		if (lineItem.isRenderable()) {
			if (lineItem.getLevel() > 0) {
				float textStart = lineItem.isLeftAligned() ? lineItem.getFormatInfo().getStart()
						: lineItem.getIndentStart();
				// Non-empty bounds override the span taken from the format info.
				float textEnd = lineItem.getFormatInfo().getStart() + lineItem.getFormatInfo().getSize();
				if (!bounds.isEmpty()) {
					textStart = bounds.getLeft();
					textEnd = bounds.getLeft() + bounds.getWidth();
				}

				// The baseline is the block offset plus the font's ascent plus the line limit,
				// which getLineBounds treats as the line's bottom.
				float baselineUnderline = baselineY + lineItem.getFontMetrics().getAscentHeight()
						+ lineItem.getLineLayout().getLimit();
				if (lineItem.getRunStyle().isUnderlined()) {
					baselineUnderline -= lineItem.getLineLayout().getSpan();
					// Underlined runs move up by the line span and shift right by a tenth of the
					// shadow size; strike-through also shifts left by a quarter of the size.
					textStart += lineItem.getFormatInfo().getShadowSize() / 10.0F;
					textEnd += lineItem.getFormatInfo().getShadowSize() / 10.0F;
					if (lineItem.getRunStyle().isStrikeThrough()) {
						textStart -= lineItem.getFormatInfo().getSize() / 4.0F;
						textEnd -= lineItem.getFormatInfo().getSize() / 4.0F;
					}
				}

				float[] startRef = new float[] { textStart };
				float[] endRef = new float[] { textEnd };
				adjustSpaceRuns(lineItem.getStartCursor().copy(), lineItem.getEndCursor().copy(),
						lineItem.isLeftAligned(), lineItem.getLineStyle(), lineItem.getFontStyle(),
						lineItem.getLineLayout(), startRef, endRef);
				textStart = startRef[0];
				textEnd = endRef[0];
				// adjustSpaceRuns may narrow the range, and nothing is drawn once it is empty.
				if (textEnd > textStart) {
					drawStyledLine(lineItem.getTextRenderer(), lineItem.getRenderContext(), lineItem.getLevel(),
							lineItem.getFillInfo().getColorIndex(), lineItem.getFillInfo().getAlpha(),
							lineItem.getFillEffective(), lineItem.getLineEffective(), lineItem.getFillHelper(),
							lineItem.getFormatInfo().getFlags(), lineItem.getFontStyle(), textStart, textEnd,
							baselineUnderline, isEndOfLine);
				}

			}
		}
	}

	/**
	 * Returns one entry per text line. Example: raw text "a\nb" puts "a" in an entry marked
	 * endsWithBreak and starts a new entry with "b", which later portions continue. A paragraph
	 * without portions gives one entry with an end-paragraph fragment if it has no source object,
	 * and an empty array otherwise.
	 */
	final BoundsValue[] splitIntoLines(Paragraph paragraph, IPresentation presentation, int index) {
		List list = new List<>();
		if (paragraph.getPortions().getCount() > 0) {
			BoundsValue line = new BoundsValue(paragraph);
			list.addItem(line);
			line.paragraphFormat = paragraph.getParagraphFormatInternal().cloneEffective();
			for (int portionIndex = 0; portionIndex < paragraph.getPortions().getCount(); portionIndex++) {
				Portion portion = (Portion) paragraph.getPortions().get_Item(portionIndex);
				String[] parts = com.aspose.slides.ms.System.StringHelper.split(portion.getRawText(), lineBreakChars);
				Fragment fragment;
				if (parts.length > 1) {
					// Every line break inside a portion starts a new line.
					for (int partIndex = 0; partIndex < parts.length - 1; partIndex++) {
						String part = parts[partIndex];
						Fragment partFragment = createFragment(portion, presentation, index);
						partFragment.text = part;
						line.fragments.addItem(partFragment);
						line.endsWithBreak = true;
						line = new BoundsValue(paragraph);
						list.addItem(line);
						// Each new entry gets its own clone of the effective paragraph format.
						line.paragraphFormat = paragraph.getParagraphFormatInternal().cloneEffective();
					}
					String lastPart = parts[parts.length - 1];
					fragment = createFragment(portion, presentation, index);
					fragment.text = lastPart;
				} else {
					fragment = createFragment(portion, presentation, index);
				}
				line.fragments.addItem(fragment);
			}
		} else if (paragraph.getSourceObject() == null) {
			BoundsValue line = new BoundsValue(paragraph);
			list.addItem(line);
			line.paragraphFormat = paragraph.getParagraphFormatInternal().cloneEffective();
			Fragment fragment = new Fragment(null);
			fragment.format = line.paragraphFormat.endParagraphFormat;
			line.fragments.addItem(fragment);
		}
		return (BoundsValue[]) list.toArray(new BoundsValue[0]);
	}

	final float getOffsetY() {
		return baselineY;
	}

	/**
	 * Type 4 always counts as rotated; type 1 counts only for source format 0 when the frame is
	 * not converted.
	 */
	final boolean isRotatedText() {
		byte verticalType = getVerticalType();
		if (verticalType == 4) {
			return true;
		}
		if (textFrame.getPresentation().getSourceFormat() == 0 && !textFrame.isConverted()) {
			return getVerticalType() == 1;
		}
		return false;
	}

	@Override
	public final ParentContainer getParent_Immediate() {
		return textFrame;
	}

	/**
	 * Returns the smallest line x position, or Float.MAX_VALUE when there are no lines.
	 */
	final float getMinLeft() {
		float minLeft = Float.MAX_VALUE;

		for (LineLayout line : lines) {
			if (line.getPosition() < minLeft) {
				minLeft = line.getPosition();
			}
		}

		return minLeft;
	}

	/**
	 * buildLines must follow the width assignment. layoutLines receives the stored availableHeight
	 * and writes it back unchanged.
	 */
	final void layout(float width2, float width) {
		this.availableWidth = width2;
		buildLines();
		layoutLines(this.availableHeight, width);
	}

	final String[] getLineTexts() {
		return buildBulletTexts(getLines(), hasSmartArt);
	}

	final byte getVerticalType() {
		return textFrame.getTextFrameFormat().getEffective().getTextVerticalType();
	}

	final boolean isAutoFit() {
		return autoFit;
	}

	/**
	 * Returns the tallest column height computed by layoutLines.
	 */
	final float getMaxColumnWidth() {
		return baseline;
	}

	final com.aspose.slides.internal.drawing.GeometryMath[] getLineBounds() {
		if (lines == null) {
			return (com.aspose.slides.internal.drawing.GeometryMath[]) com.aspose.slides.ms.System.ArrayBase.unwrapArray(
					com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.runtime.TypeHelper
							.typeOf(com.aspose.slides.internal.drawing.GeometryMath.class), 0));
		} else {
			com.aspose.slides.internal.drawing.GeometryMath[] bounds = (com.aspose.slides.internal.drawing.GeometryMath[]) com.aspose.slides.ms.System.ArrayBase
					.unwrapArray(com.aspose.slides.ms.System.ArrayBase.createArray(
							com.aspose.slides.internal.runtime.TypeHelper
									.typeOf(com.aspose.slides.internal.drawing.GeometryMath.class),
							lines.length));

			for (int i = 0; i < bounds.length; ++i) {
				LineLayout line = lines[i];
				// Each rectangle's top is limit minus length, so the limit marks the bottom of the
				// line.
				bounds[i] = new com.aspose.slides.internal.drawing.GeometryMath(line.getPosition(),
						line.getLimit() - line.getLength(), line.getWidth(), line.getLength());
			}

			return bounds;
		}
	}

	final float getIndentWidth() {
		return indentWidth;
	}

	final boolean isVertical() {
		// Reads the frame's own vertical type, not the effective value used by getVerticalType.
		return textFrame.getTextFrameFormat().getTextVerticalType() == 3
				|| textFrame.getTextFrameFormat().getTextVerticalType() == 6;
	}

	/**
	 * Maps characters to widths by sorted range keys: each key starts a range that shares one
	 * width.
	 */
	public static class CharWidthTable {
		private final int[] keys;
		private final float[] widths;

		public CharWidthTable(int[] keys, float[] widths) {
			this.keys = keys;
			this.widths = widths;
		}

		public final float getCharWidth(char ch) {
			int index = com.aspose.slides.ms.System.ArrayBase.searchIndex(
					ch >= '\uf000' && ParagraphLayout.continueFlag
							? com.aspose.slides.ms.System.ArrayBase.wrapArray(ParagraphLayout.frameFlags)
							: com.aspose.slides.ms.System.ArrayBase.wrapArray(keys),
					(int) ch);
			// A negative search result is treated as the complement of the insertion point, so the
			// entry of the preceding key is used. Example: keys {0, 32, 128} and character 65 give
			// ~(-3) - 1 = 1. A character below the first key would give index -1.
			if (index < 0) {
				index = ~index - 1;
			}

			return widths[index];
		}
		
		/**
		 * Reads from index[0] a run of characters that share one width and advances index[0] past
		 * the run. At the end of the text it returns an empty string.
		 */
		public final String readWord(String text, int[] index) {
			int start = index[0];

			if (index[0] >= text.length()) return "";
			
			float width = getCharWidth(text.charAt(index[0]));
			
			index[0]++;
			
			// NaN never equals itself, so runs of characters without a width need their own loop.
			if (com.aspose.slides.ms.System.FloatHelper.isNaN(width)) {
				while (index[0] < text.length()) {
					if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getCharWidth(text.charAt(index[0]))))
						break;
					index[0]++;	
				}
			}
			else {
				while (index[0] < text.length() && width == getCharWidth(text.charAt(index[0]))) {
					index[0]++;
				}
			}
			
			// When the run covers the whole text, the original string is returned instead of a
			// substring.
			return ((start == 0) && (index[0] == text.length())) ? text : com.aspose.slides.ms.System.StringHelper.substring(text, start, index[0] - start);
		}
	}

	/**
	 * Pairs a piece of text with the font style record used to measure or draw it.
	 */
	public static class TextRun {
		public final String text;
		public final FontStyleRecord font;

		public TextRun(String text, FontStyleRecord font) {
			this.text = text;
			this.font = font;
		}
	}
}
