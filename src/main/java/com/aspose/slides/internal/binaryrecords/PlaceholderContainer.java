/*
 * Gives cached access to four tagged slot records kept inside a DocumentListContainer. Each slot
 * getter returns its cached field if set. Otherwise it looks for the record tagged with its name
 * and takes that record's end record. If there is none and canCreateSlots allows, it builds a
 * SlotGroup holding a tag TextRecord and a new slot marked created, and appends the group to the
 * items. The field stays null when both lookup and creation fail, so later calls try again.
 */
package com.aspose.slides.internal.binaryrecords;

public class PlaceholderContainer extends DocumentListContainer {
	private Ppt9Slot ppt9Slot;
	private Ppt11Slot ppt11Slot;
	private Ppt10Slot ppt10Slot;
	private Ppt12Slot ppt12Slot;

	/**
	 * Unlike the slot getters, this neither caches nor creates the record.
	 */
	public final RecordContainer getMacSlot() {
		return findRecord("___PPTMac11");
	}

	// each slot getter looks up the tagged record and creates it when missing and creation is allowed
	public final Ppt9Slot getPpt9Slot() {
		if (ppt9Slot != null) {
			return ppt9Slot;
		}

		RecordContainer rc = findRecord("___PPT9");
		if (rc != null) {
			// The cast requires the tagged record's end record to be a Ppt9Slot; any other type
			// throws ClassCastException.
			ppt9Slot = (Ppt9Slot) rc.getEndRecord();
		} else {
			if (canCreateSlots()) {
				SlotGroup sg = new SlotGroup();
				// Parent links are set on each new record, and the tag text is added before the
				// slot, so the group holds the tag first and the slot second.
				sg.setParent(this);
				getItems().addItem(sg);

				TextRecord tr = new TextRecord("___PPT9", (short) 0);
				tr.setParent(sg);
				sg.getItems().addItem(tr);

				ppt9Slot = new Ppt9Slot();
				// Marks the slot as newly built rather than read from a stream.
				ppt9Slot.setCreated(true);
				ppt9Slot.setParent(sg);
				sg.getItems().addItem(ppt9Slot);
			}
		}

		return ppt9Slot;
	}

	public final Ppt10Slot getPpt10Slot() {
		if (ppt10Slot != null) {
			return ppt10Slot;
		}

		RecordContainer rc = findRecord("___PPT10");
		if (rc != null) {
			ppt10Slot = (Ppt10Slot) rc.getEndRecord();
		} else {
			if (canCreateSlots()) {
				SlotGroup sg = new SlotGroup();
				sg.setParent(this);
				getItems().addItem(sg);

				TextRecord tr = new TextRecord("___PPT10", (short) 0);
				tr.setParent(sg);
				sg.getItems().addItem(tr);

				ppt10Slot = new Ppt10Slot();
				ppt10Slot.setCreated(true);
				ppt10Slot.setParent(sg);
				sg.getItems().addItem(ppt10Slot);
			}
		}

		return ppt10Slot;
	}

	public final Ppt11Slot getPpt11Slot() {
		if (ppt11Slot != null) {
			return ppt11Slot;
		}

		RecordContainer rc = findRecord("___PPT11");
		if (rc != null) {
			ppt11Slot = (Ppt11Slot) rc.getEndRecord();
		} else {
			if (canCreateSlots()) {
				SlotGroup sg = new SlotGroup();
				sg.setParent(this);
				getItems().addItem(sg);

				TextRecord tr = new TextRecord("___PPT11", (short) 0);
				tr.setParent(sg);
				sg.getItems().addItem(tr);

				ppt11Slot = new Ppt11Slot();
				ppt11Slot.setCreated(true);
				ppt11Slot.setParent(sg);
				sg.getItems().addItem(ppt11Slot);
			}
		}

		return ppt11Slot;
	}

	public final Ppt12Slot getPpt12Slot() {
		if (ppt12Slot != null) {
			return ppt12Slot;
		}

		RecordContainer rc = findRecord("___PPT12");
		if (rc != null) {
			ppt12Slot = (Ppt12Slot) rc.getEndRecord();
		} else {
			if (canCreateSlots()) {
				SlotGroup sg = new SlotGroup();
				sg.setParent(this);
				getItems().addItem(sg);

				TextRecord tr = new TextRecord("___PPT12", (short) 0);
				tr.setParent(sg);
				sg.getItems().addItem(tr);

				ppt12Slot = new Ppt12Slot();
				ppt12Slot.setCreated(true);
				ppt12Slot.setParent(sg);
				sg.getItems().addItem(ppt12Slot);
			}
		}

		return ppt12Slot;
	}
}
