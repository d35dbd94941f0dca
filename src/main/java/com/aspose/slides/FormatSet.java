/*
 * Groups up to six format objects (line, fill, effect, portion, paragraph and text frame) into one
 * value with read-only getters. Every shorter constructor delegates to the seven-argument one,
 * passing null for the formats it does not take and false for the flag.
 */
package com.aspose.slides;

/** Format value set.*/
public final class FormatSet
{

	/**
	 * Covers callers that only carry line and fill, so effect and the three text-level formats
	 * stay null.
	 */
	public FormatSet(ILineFormat line, IFillFormat fill) {
		this(line, fill, null, null, null, null);
	}
	public FormatSet(ILineFormat line, IFillFormat fill, IEffectFormat effect, PortionFormat portion, ParagraphFormat paragraph, TextFrameFormat textFrame) {
		this(line, fill, effect, portion, paragraph, textFrame, false);
	}
	public FormatSet(ILineFormat line, IFillFormat fill, IEffectFormat effect, 
		PortionFormat portion, ParagraphFormat paragraph, TextFrameFormat textFrame, boolean full)
	{
		this.line = line;
		this.fill = fill;
		this.effect = effect;
		this.portion = portion;
		this.paragraph = paragraph;
		this.textFrame = textFrame;
		this.full = full;
	}	
	/**
	 * Text-only variants: each sets a single format and leaves the other five null, so callers of
	 * the getters must expect null.
	 */
	public FormatSet(ParagraphFormat paragraph) {
		this(null, null, null, null, paragraph, null);
	}	
	public FormatSet(PortionFormat portion) {
		this(null, null, null, portion, null, null);
	}
	public FormatSet(TextFrameFormat textFrame) {
		this(null, null, null, null, null, textFrame);
	}
	
	/** Line format*/
	public final ILineFormat getLine() { return line; }
		
	/** Effects format*/
	public final IEffectFormat getEffect() { return effect; }
	
	/** Fill format*/
	public final IFillFormat getFill() { return fill; }

	/** Portion format*/
	public final PortionFormat getPortion() { return portion; }

	/** Paragraph format*/
	public final ParagraphFormat getParagraph() { return paragraph; }

	/** Text frame format*/
	public final TextFrameFormat getTextFrame() { return textFrame; }

	private ILineFormat line;
	private IFillFormat fill;
	private IEffectFormat effect;
	private PortionFormat portion;
	private ParagraphFormat paragraph;
	private TextFrameFormat textFrame;
	private boolean    full;
}
