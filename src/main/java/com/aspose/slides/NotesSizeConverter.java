/*
 * Copies the notes page size between the model and an XML extent. Reading converts cx and cy to
 * floats; writing takes the width and height from getSlideSize.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.odf.Extent;

public class NotesSizeConverter
{
	public static void readNotesSize(INotesSize notesSize, Extent extData)
	{
		// A null extent leaves the size unchanged.
		if (extData == null)
			return;

		((NotesSize)notesSize).setSize(new SizeF2((float)extData.getCx(), (float)extData.getCy()));
	}

	public static void writeNotesSize(INotesSize notesSize, Extent extData)
	{
		// A null notes size writes nothing, but extData must not be null.
		if (notesSize == null)
			return;

		NotesSize size = (NotesSize)notesSize;
		extData.setCx(size.getSlideSize().getWidth());
		extData.setCy(size.getSlideSize().getHeight());
	}
}
