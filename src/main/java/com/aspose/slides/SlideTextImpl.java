/*
 * Holds four strings for a slide, its master, its layout and its notes, set once at construction
 * and returned unchanged through ISlideText's getters.
 */
package com.aspose.slides;

public class SlideTextImpl implements ISlideText
{

	private final String text;
	private final String masterText;
	private final String layoutText;
	private final String notesText;
	
	/**
	 * Arguments are stored as given, including null, with no checks or defaults.
	 */
	SlideTextImpl(String text, String masterText, String layoutText, String notesText)
	{
		this.text = text;
		this.masterText = masterText;
		this.layoutText = layoutText;
		this.notesText = notesText;
	}

	@Override
	public final String getLayoutText()
	{
		return this.layoutText;
	}		

	@Override
	public final String getMasterText()
	{
		return this.masterText;
	}

	@Override
	public final String getNotesText()
	{
		return this.notesText;
	}

	@Override
	public final String getText()
	{
		return this.text;
	}
}
