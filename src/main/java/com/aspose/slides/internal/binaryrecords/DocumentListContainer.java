/*
 * Abstract container record (type 5000, instance 0) whose children are queried by type: list
 * records, slot containers that hold a text style record, and slot containers found by their
 * leading text. addSlot appends a new slot group whose default children come from
 * RecordContainer.addSlots.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class DocumentListContainer extends ContainerBase
{
	public DocumentListContainer()
	{
			getRecordHeader().setRecordType(5000);
			getRecordHeader().setInstance((short)0);
	}

	public final DocumentListRecord[] getListRecords()
	{
		List<DocumentListRecord> list = new List<DocumentListRecord >();

		// Children of other types are skipped; order is kept, and the result is an empty array
		// when nothing matches.
		for (int i = 0; i < getChildren().size(); ++i)
		{
			DocumentListRecord listRecord = getChildren().get_Item(i) instanceof DocumentListRecord ? (DocumentListRecord) getChildren().get_Item(i) : (DocumentListRecord)null;
			if (listRecord != null)
			{
				list.addItem(listRecord);
			}
		}

		DocumentListRecord[] listRecords = new DocumentListRecord[list.size()];
		for (int i = 0; i < listRecords.length; ++i)
		{
			listRecords[i] = list.get_Item(i);
		}

		return listRecords;
	}

	public final RecordContainer[] getContainers()
	{
		List<RecordContainer> list = new List<RecordContainer >();
		for (int i = 0; i < getChildren().size(); i++)
		{
			// Get only container which have textStyleRecord
			RecordContainer container = (RecordContainer)TypeHelper.asType((getChildren().get_Item(i)), RecordContainer.class);
			// Only containers whose second child (index 1) is a TextStyleRecord qualify; a
			// container with a single child is skipped before it is indexed.
			if (container != null && container.getChildren().size() > 1 && TypeHelper.isType(container.getChildren().get_Item(1), TextStyleRecord.class))
			{
				list.addItem(container);
			}
		}
		return list.toArray(new RecordContainer[0]);
	}

	final RecordContainer findSlotByName(String name)
	{
		for (int i = 0; i < getChildren().size(); i++)
		{
			// Record types are compared on their low 16 bits; 5002 is the type the RecordContainer
			// constructor sets, which is what the cast below relies on.
			if ((getChildren().get_Item(i).getRecordType() & 0xFFFF) == 5002)
			{
				RecordContainer container = (RecordContainer)getChildren().get_Item(i);
				// The first child must be a 4026 record, which is cast to TextRecord for its text;
				// the first matching child wins, and null means none matched.
				if (container.getChildren().size() > 0 && (container.getChildren().get_Item(0).getRecordType() & 0xFFFF) == 4026)
				{
					if (StringExtensions.areEqual(((TextRecord)container.getChildren().get_Item(0)).getText(),
						name))
					{
						return (RecordContainer)getChildren().get_Item(i);
					}
				}
			}
		}
		return null;
	}

	final void addSlot(int type)
	{
		RecordContainer container = null;
		switch (type)
		{
			// Type 0 also sets this container's flag and uses SlotGroup, while types 1 and 2 share
			// SlotGroupRecord; in each case addSlots builds the default children from the same
			// type.
			case 0:
				this.setFlag(true);
				container = new SlotGroup();
				container.addSlots(type);
				break;
			case 1:
			case 2:
				container = new SlotGroupRecord();
				container.addSlots(type);
				break;
		}
		getChildren().addItem(container);
	}
}
