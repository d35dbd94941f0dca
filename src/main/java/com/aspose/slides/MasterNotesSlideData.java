/*
 * Reads and writes the notes master part. readMasterNotes fills a master notes slide from each
 * top-level notesMaster element, and writeMasterNotes serializes the slide back into one such
 * element. Both directions go through NotesMasterElementData and the same serializers for common
 * slide data, color map and notes style.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NotesMasterElementData;
import com.aspose.slides.internal.odf.NotesStyleElementData;
import com.aspose.slides.internal.opc.PackagePart2;

public class MasterNotesSlideData extends SlideContext2
{
	public MasterNotesSlideData(PackagePart2 part, PartRegistry partRegistry, IBaseSlide slide)
	{
		super(part, partRegistry, slide);
	}

	public MasterNotesSlideData(PackagePart2 part, PresentationResources resources)
	{
		super(part, resources);
	}

	/**
	 * Puts the element's header-footer value into the style record's fill-format slot and its ext
	 * list into the line-format slot. extractNotesSlideData reads those same slots back, so the
	 * two must change together. The cast requires a MasterNotesSlide.
	 */
	private void applyNotesSlideData(IMasterNotesSlide slide, NotesMasterElementData data)
	{
		ShapeStyleRecord record = ((MasterNotesSlide)slide).getStyleRecord();
		record.setFillFormat(data.getHeaderFooter());
		record.setLineFormat(data.getExtList());
	}

	private void extractNotesSlideData(IMasterNotesSlide slide, NotesMasterElementData data)
	{
		ShapeStyleRecord record = ((MasterNotesSlide)slide).getStyleRecord();
		data.getHeaderFooterSetter().setValue(record.getFillFormat());
		data.getExtListSetter().setValue(record.getLineFormat());
	}

	final void readMasterNotes(IMasterNotesSlide slide)
	{
		openReader();
		while (getReader().hasNext())
		{
			// Only depth-1 notesMaster elements are handled, and the theme override is applied
			// last, after the color map and style data are in place.
			if (getReader().getDepth() == 1 && "notesMaster".equals(getReader().getName()))
			{
				NotesMasterElementData data = new NotesMasterElementData(getReader());
				SlideSerializer.loadSlideState(slide, data.getCommonSlideData(), getSlideManager());
				ColorMapSync.writeToManager(slide.getThemeManager(), data.getClrMap());
				NotesStyleElementData notesStyle = data.getNotesStyle();
				NotesStyleSerializer.readNotesStyle(slide.getNotesStyle(), notesStyle, getStyleContext());
				applyNotesSlideData(slide, data);
				applyThemeOverride(slide.getThemeManager());
			}
		}

		closeReader();
	}

	final void writeMasterNotes(IMasterNotesSlide slide)
	{
		beginWrite();

		NotesMasterElementData data = new NotesMasterElementData();

		// The slide is registered against the current record before its state is saved.
		getItems().getEntries().addItem(slide, getCurrentRecord());
		SlideSerializer.saveSlideState(slide, data.getCommonSlideData(), getShapeManager());
		ColorMapSync.saveToManager(slide.getThemeManager(), data.getClrMap());
		NotesStyleSerializer.writeNotesStyle(slide.getNotesStyle(), data.getNotesStyleFactory(), getItems());
		extractNotesSlideData(slide, data);

		data.writeContent(null, getWriter(), "notesMaster");

		endWrite();
	}
}
