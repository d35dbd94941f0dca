package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.AnyElementData;

public abstract class RecordContainer extends ContainerBase
{
	protected RecordContainer()
	{
			getHeader().setRecordType(5002);
			getHeader().setInstance((short)0);
	}

	void addSlots(int type)
	{
		// Add default slots
		RecordBase PP10TextRecord = new TextRecord("___PPT10", (short)0);
		PP10TextRecord.getHeader().setVersion((byte) 0);
		getChildren().addItem(PP10TextRecord);

		AnyElementData elem = null;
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

		elem.initialize(type);
		elem.getHeader().setVersion((byte) 0);
		elem.getHeader().setInstance((short) 0);
		getChildren().addItem(elem);
	}

	AnyElementData getEndRecord()
	{
		return (AnyElementData)getChild(5003);
	}
}
