package com.aspose.slides;

/**
 * The text of one slide, with the texts of its master, its layout and its notes.
 */
public interface ISlideText
{
	String getText();

	String getMasterText();

	String getLayoutText();

	String getNotesText();
}
