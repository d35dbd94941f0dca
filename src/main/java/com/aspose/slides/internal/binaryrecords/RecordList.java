/*
 * Container of type 1033 whose finders scan the direct children in order and return the first
 * child of the expected kind that matches, or null. Each finder compares its argument with a
 * number held in a sub-record of the child. That number is a style background colour value, the
 * value of a PropertyRecord header or label, or the value of a UInt32Record. Children of other
 * kinds, and children whose sub-record is null, are skipped.
 */
package com.aspose.slides.internal.binaryrecords;

public class RecordList extends ContainerBase {
	public RecordList() {
		getRecordHeader().setRecordType(1033);
	}

	public ItemProvider findFrameRecord(long frame) {
		// Only ItemProvider children with a style are compared, matching frame against the style's
		// background colour value.
		for (int i = 0; i < getChildren().size(); i++) {
			Object o = getChildren().get_Item(i);
			ItemProvider item = (o instanceof ItemProvider) ? (ItemProvider) o : null;
			if (item != null && item.getStyle() != null
					&& item.getStyle().getBackgroundColorValue() == frame) {
				return item;
			}
		}

		return null;
	}

	/**
	 * Matches LabeledStringContainer and ObjectContainer children by their header value.
	 */
	public ContainerBase findPathItem(long pathId) {
		for (int i = 0; i < getChildren().size(); i++) {
			if (getChildren().get_Item(i) instanceof LabeledStringContainer) {
				LabeledStringContainer item = (LabeledStringContainer)getChildren().get_Item(i);
				PropertyRecord header = item.getHeader();
				if (header != null && header.getValue() == pathId) {
					return item;
				}

			} else if (getChildren().get_Item(i) instanceof ObjectContainer) {
				ObjectContainer item = (ObjectContainer)getChildren().get_Item(i);
				PropertyRecord header = item.getHeader();
				if (header != null && header.getValue() == pathId) {
					return item;
				}
			}
		}

		return null;
	}

	/**
	 * Looks up the 1034 child as an Int32Record.
	 */
	public Int32Record getInfoRecord() {
		return (Int32Record) findChild(1034);
	}

	/**
	 * Three child kinds each hold a LabeledList reached through a different getter. The list's
	 * header value is compared with imageId, and the list itself, not the wrapping child, is
	 * returned.
	 */
	public LabeledList findBrushItem(long imageId) {
		for (int i = 0; i < getChildren().size(); i++) {
			if (getChildren().get_Item(i) instanceof ItemRecord ||
					getChildren().get_Item(i) instanceof ListNode || getChildren().get_Item(i) instanceof MetaBrushItem) {
				LabeledList item = null;
				if (getChildren().get_Item(i) instanceof ItemRecord) {
					item = ((ItemRecord) getChildren().get_Item(i)).getItem();
				} else if (getChildren().get_Item(i) instanceof ListNode) {
					item = ((ListNode) getChildren().get_Item(i)).getList();
				} else if (getChildren().get_Item(i) instanceof MetaBrushItem) {
					item = ((MetaBrushItem) getChildren().get_Item(i)).getList();
				}

				if (item != null) {
					PropertyRecord header = item.getHeader();
					if (header != null && header.getValue() == imageId) {
						return item;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Compares labelId with the value of each ContainerRecord's 4100 label record.
	 */
	public ContainerBase findContainerRecord(long labelId) {
		for (int i = 0; i < getChildren().size(); i++) {
			if (getChildren().get_Item(i) instanceof ContainerRecord) {
				ContainerRecord item = (ContainerRecord)getChildren().get_Item(i);
				PropertyRecord labelRecord = item.getLabelRecord();
				if (labelRecord != null && labelRecord.getValue() == labelId) {
					return item;
				}
			}
		}

		return null;
	}

	/**
	 * Only AudioCdRecord children are checked, by their header value.
	 */
	public ContainerBase findItemRecord(long pathId) {
		for (int i = 0; i < getChildren().size(); i++) {
			if (getChildren().get_Item(i) instanceof AudioCdRecord) {
				AudioCdRecord item = (AudioCdRecord)getChildren().get_Item(i);
				PropertyRecord itemLabelRecord = item.getHeader();
				if (itemLabelRecord != null && itemLabelRecord.getValue() == pathId) {
					return item;
				}
			}
		}

		return null;
	}

	/**
	 * Compares infoId with the value of each group's 4051 UInt32Record.
	 */
	public RecordGroup findFontRecord(long infoId) {
		for (int i = 0; i < getChildren().size(); i++) {
			Object o = getChildren().get_Item(i);
			RecordGroup item = (o instanceof RecordGroup) ? (RecordGroup) o : null;
			if (item != null && item.getLengthRecord() != null && item.getLengthRecord().getValue() == infoId) {
				return item;
			}
		}

		return null;
	}
}
