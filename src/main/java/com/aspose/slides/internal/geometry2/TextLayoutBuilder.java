/*
 * Lays out a text body into lines as soon as the object is constructed. For each paragraph,
 * layoutParagraphs makes a TextLineBuilder at the running origin and may attach a lead run built
 * from the paragraph's font format value. It then feeds in the runs: text runs break on the shape
 * width, and break runs close the line. flushLine hands currentLine to the builder and replaces it
 * with a fresh build, so the builder and the current line are state shared across these helpers.
 * slotCounts keeps one counter per slot for lead-run values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;

public final class TextLayoutBuilder extends PathsSource
{
	private TextBlock currentLine;
	private TextLineBuilder lineBuilder;
	private final TextBody paragraphs;
	private final ShapeContext context;
	private final PathStyle format;
	/**
	 * originX stays 0, and originY grows by the height of each paragraph laid out.
	 */
	private double originX;
	private double originY;
	private double maxFontSize;
	private com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> slotCounts;

	public TextLayoutBuilder(TextBody paragraphs, ShapeContext context, PathStyle format)
	{
		this.paragraphs = paragraphs;
		this.context = context;
		this.format = format;

		this.originX = 0.0;
		this.originY = 0.0;
		this.maxFontSize = 0.0;
		this.slotCounts = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();

		// Slots 0 to 8 start at zero before any paragraph is read.
		for (int i = 0; i < 9; i++)
			this.slotCounts.addItem(i, 0);

		// Layout runs last, after every field above is set.
		layoutParagraphs();
	}

	private Geometry createSegment(TextParagraph paragraph)
	{
		if (paragraph.getLineFormat().getFontFormatValue() == null)
			return null;

		GeometryScale scale = TypeHelper.cast(paragraph.getLineFormat().getFontFormatValue(), GeometryScale.class);
		// A GeometryScale value is replaced by one that carries the counter from computeSlot and
		// the original index; other values are copied.
		if (scale != null)
		{
			int index = computeSlot(paragraph);

			return new GeometryScale(new GeometryValue(index), scale.getIndex());
		}
		else
		{
			return paragraph.getLineFormat().getFontFormatValue().copy();
		}
	}

	private void flushLine()
	{
		lineBuilder.setCurrentLine(currentLine);
		currentLine = lineBuilder.build();
	}

	private void addTextRun(StringValue run, ShapeOptions options)
	{
		PathStyle style = run.getStyle();

		TextLine line = new TextLine(style, context.getOptions());

		if (run.getStyle().getFontSize() > this.maxFontSize)
			this.maxFontSize = run.getStyle().getFontSize();

		for (int i = 0; i < run.getValue().length(); i++)
		{
			line.appendChar(run.getValue().charAt(i));

			// Breaks the line once the run piece would push it past the shape width. The
			// overflowing char is taken off the piece, to start the next line, only when
			// currentLine already holds elements and the piece holds more than one char.
			if (currentLine.getWidth().getValue() + line.getWidth().getValue() > options.getWidth())
			{
				if (currentLine.getElements().length != 0 && line.getText().length() > 1)
				{
					line.removeLastChar();
					i--;
				}

				currentLine.appendLine(line);
				flushLine();

				line = new TextLine(style, context.getOptions());
			}
		}

		// The leftover piece is appended even when it is empty, as happens after a break on the
		// last char.
		currentLine.appendLine(line);
	}

	private void addEmptyRun(EmptyTextRun emptyRun)
	{
		if (emptyRun.getStyle().getFontSize() > this.maxFontSize)
			this.maxFontSize = emptyRun.getStyle().getFontSize();

		throw new NotImplementedException();
	}

	private void addBreak(PlainTextRun breakRun)
	{
		if (breakRun.getStyle().getFontSize() > this.maxFontSize)
			this.maxFontSize = breakRun.getStyle().getFontSize();

		PathStyle style = breakRun.getStyle();
		TextLine line = new TextLine(style, context.getOptions());
		// Appending an empty line in the break's style and then flushing makes later runs start on
		// a new line.
		currentLine.appendLine(line);
		flushLine();
	}

	// Advances the counter of the paragraph's slot and resets all deeper slots.
	private int computeSlot(TextParagraph paragraph)
	{
		GeometryScale scale = TypeHelper.cast(paragraph.getLineFormat().getFontFormatValue(), GeometryScale.class);
		int result = 0;
		if (scale != null)
		{
			int slot;
			if (paragraph.getLineFormat().getTextFrame() != null)
				slot = paragraph.getLineFormat().getTextFrame().getValue();
			else
				slot = 0;

			// A set scale overrides the counter, and otherwise the counter increments: a count of
			// 2 becomes 3, or 5 if the scale value is 5.
			if (scale.getScale() != null)
				this.slotCounts.set_Item(slot, scale.getScale().getValue());
			else
				this.slotCounts.set_Item(slot, this.slotCounts.get_Item(slot) + 1);

			result = this.slotCounts.get_Item(slot);

			// Deeper slots reset, so after slot 1 advances, slots 2 to 8 read 0 and restart from
			// there.
			while (++slot < 9)
				this.slotCounts.set_Item(slot, 0);
		}

		return result;
	}

	private void layoutParagraphs()
	{
		ShapeOptions options = context.getOptions();

		for (TextParagraph paragraph : paragraphs.getParagraphs())
		{
			lineBuilder = new TextLineBuilder(paragraph.getLineFormat(), this.format);
			lineBuilder.setPosition(new Point2(originX, originY));
			currentLine = lineBuilder.build();

			if (paragraph.getLineFormat().getFontFormatValue() != null)
			{
				// A paragraph that has a font format value but no runs fails at this index.
				PathStyle style = paragraph.getRuns()[0].getStyle();
				Geometry geometry = createSegment(paragraph);
				LeadRun leadRun = SegmentFactory.getInstance().create(geometry, paragraph.getLineFormat().getX(), paragraph.getLineFormat().getY(), paragraph.getLineFormat().getWidth(), style, context.getOptions());
				currentLine.setLeadRun(leadRun);
			}

			for (TextRun run : paragraph.getRuns())
			{
				StringValue stringRun = TypeHelper.cast(run, StringValue.class);
				if (stringRun != null)
				{
					addTextRun(stringRun, options);
				}
				else
				{
					PlainTextRun plainRun = TypeHelper.cast(run, PlainTextRun.class);
					if (plainRun != null)
					{
						addBreak(plainRun);
					}
					else
					{
						EmptyTextRun emptyRun = TypeHelper.cast(run, EmptyTextRun.class);
						// Runs of any other type are skipped.
						if (emptyRun != null)
							addEmptyRun(emptyRun);
					}

				}

			}

			// The last flush must run before layoutItem and getBounds, so the trailing line counts
			// in the height added to originY.
			flushLine();
			layoutItem(lineBuilder);
			originY += lineBuilder.getBounds().getHeight();
		}

	}

	@Override
	public ShapeOptions getBounds()
	{
		return context.getOptions();
	}
}
