/*
 * Base for slot containers, with record type 5002 and instance 0. addSlots fills an empty
 * container with its defaults: a "___PPT10" text record at index 0 and a slot element at index 1.
 * getEndRecord looks up the child of type 5003.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.AnyElementData;

public abstract class RecordContainer extends ContainerBase
{
	protected RecordContainer()
	{
			getRecordHeader().setRecordType(5002);
			getRecordHeader().setInstance((short)0);
	}

	void addSlots(int type)
	{
		// Add default slots
		RecordBase PP10TextRecord = new TextRecord("___PPT10", (short)0);
		PP10TextRecord.getRecordHeader().setVersion((byte) 0);
		getChildren().addItem(PP10TextRecord);

		AnyElementData elem = null;
		// Type 0 also sets the flag and uses SlotEl, while 1 and 2 use SlotRecord; only these
		// three values pick an element.
		switch (type)
		{
			case 0:
				this.setFlag(true);
				elem = new SlotEl();
				break;
			case 1:
			case 2:
				elem = new SlotRecord();
				break;
		}

		// The element is initialized with the same type and then given version 0 and instance 0,
		// like the text record.
		elem.initialize(type);
		elem.getRecordHeader().setVersion((byte) 0);
		elem.getRecordHeader().setInstance((short) 0);
		getChildren().addItem(elem);
	}

	AnyElementData getEndRecord()
	{
		return (AnyElementData)getChild(5003);
	}
}
