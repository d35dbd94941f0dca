/*
 * Moves a video frame's link data between the frame object and its binary record lists.
 * writeLinkPath appends link records for a frame to an output record list. updateVideoFrame reads
 * the imported records back into a VideoFrame: play mode, link path, link ids and media hyperlink.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.binaryrecords.Int32Record;
import com.aspose.slides.internal.binaryrecords.LabeledList;
import com.aspose.slides.internal.binaryrecords.MetaBrushItem;
import com.aspose.slides.internal.binaryrecords.PropertyRecord;
import com.aspose.slides.internal.records.RecordContainer;
import com.aspose.slides.internal.binaryrecords.RecordList;
import com.aspose.slides.internal.binaryrecords.ShapeRecord;
import com.aspose.slides.internal.binaryrecords.TextRecord;

public class VideoFrameLinkWriter extends OleObjectNodeBase
{
	static void writeLinkPath(VideoFrame frame, RecordList recordsList, ShapeAnimationState sas)
	{
		// Without a timeline context, nothing is written and the id counter is left unchanged.
		if (sas.getTimelineContext() == null)
			return;
		Int32Record header = recordsList.getInfoRecord();
		long id = header.getValue();
		// The id counter in the info record is advanced, so each written link gets the next id.
		header.setValue(id + 1);

		MetaBrushItem brush = new MetaBrushItem(0);
		recordsList.getItemList().addItem(brush);
		LabeledList list = new LabeledList(0);
		brush.getItemList().addItem(list);
		PropertyRecord pr = new PropertyRecord();
		pr.setValue(id);

		brush.getHeader().getItemList().addItem(pr);
		// The text record holding the long link path is added to the header only if one is not
		// already there.
		brush.getHeader().addItemIfMissing(new TextRecord(frame.getLinkPathLong(), (short)0));
	}

	static void updateVideoFrame(ShapeBlob blob)
	{
		ImportSettingsHolder ish = (ImportSettingsHolder)blob.getHandler();
		if (ish.getImportSettings() == null)
		{
			// Missing import settings, or a linked object that is not a VideoFrame, stop the
			// import with an exception.
			throw new InvalidDataException("No linked object for VideoFrame!");
		}

		VideoFrame frame = (VideoFrame)TypeHelper.cast(ish.getLinkedObject(), VideoFrame.class);

		if (frame == null)
		{
			throw new NullReferenceException("VideoFrame isn't created!");
		}

		prepareBlob(blob);

		RecordContainer recordContainer = blob.getData().getRecordSet();
		ShapeRecord sr = null;
		if (recordContainer.getRecordList() != null)
			sr = recordContainer.getRecordList().getInfoRecord();

		// Play mode is 0 when bit 4 of the shape record flags is set, and 1 when it is clear or
		// when there is no shape record.
		if (sr != null)
			frame.getPlayerOptions().setPlayMode((sr.getFlags() & 4) != 0 ? 0 : 1);
		else
			frame.getPlayerOptions().setPlayMode(1);

		LabeledList llist = (LabeledList)ish.getImportSettings();
		// A missing label gives an empty link path instead of null.
		String linkPath1 = llist.getLabel() == null ? "" : llist.getLabel().getText();
		frame.setLinkPathLong(linkPath1);
		frame.linkIds = llist.getHeader().getIdArray();
		frame.setHyperlinkClick(Hyperlink.getMedia());
		frame.mediaType = 2;
	}
}
