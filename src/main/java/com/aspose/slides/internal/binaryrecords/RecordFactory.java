/*
 * readRecord is the only entry point. It reads a header and looks its type up in TYPES. When the
 * type is absent, it picks a class from the header's version. It then lets the record read its
 * data, seeks the stream from the header's offset and length, and attaches the record to a parent
 * when one is given. TYPES is filled once by the static initializer and is keyed by record type.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Reads one record from a stream: its header, then a record of the class its type names (a
 * container for an unknown container type, a raw-bytes record for an unknown atom) reads its
 * data. The stream is then left just past the record, whatever its class read. Records whose
 * plain constructor adds default children are made through their skip-init constructor, so
 * reading does not add the children twice.
 */
final class RecordFactory
{
	private RecordFactory()
	{
	}

	/**
	 * Maps a record type to the constructor used for it; the static block fills it through add and
	 * readRecord only reads it.
	 */
	private static final Map<Integer, Supplier<RecordBase>> TYPES = new HashMap<Integer, Supplier<RecordBase>>();

	/**
	 * A later add for a type already present would replace the earlier supplier, as HashMap.put
	 * overwrites.
	 */
	private static void add(int type, Supplier<RecordBase> create)
	{
		TYPES.put(type, create);
	}

	static
	{
		add(1008, DocumentContainer::new);
		add(1007, ThrowRecord::new);
		add(1009, TimestampRecord::new);
		add(1033, RecordList::new);
		add(1017, CachedRecord::new);
		add(1034, Int32Record::new);
		add(1038, AtomRecord1038::new);
		add(1040, Container1040::new);
		add(1041, Container1041::new);
		add(1042, LongArrayRecord::new);
		add(1052, ChartRecord1052::new);
		add(1053, SuperRecord::new);
		add(1055, ChartRecord1055::new);
		add(1062, ExtendedDataRecord1062::new);
		add(1063, DocumentInfoRecord::new);
		add(2032, ColorPalette::new);
		add(3009, TimeRecord::new);
		add(3035, ExtendedRecord3035::new);
		add(3036, ExtendedRecord3036::new);
		add(4002, () -> new RecordListContainer(null));
		add(4026, TextRecord::new);
		add(4033, PaddingRecord4033::new);
		add(4035, StyleAtom::new);
		add(4040, ShapeRecord::new);
		add(4044, () -> new ListItemContainer(0));
		add(4045, RecordHeader::new);
		add(4046, () -> new ListTimeContainer(0));
		add(4049, TimeAtom::new);
		add(4050, IntValueRecord::new);
		add(4051, UInt32Record::new);
		add(4055, RecordGroup::new);
		add(4057, PropertySet::new);
		add(4058, ContainerProperties::new);
		add(4071, BinaryDataRecord::new);
		add(4082, () -> new StyleRecord(null));
		add(4083, HyperlinkRecord::new);
		add(4086, CurrentUserAtom::new);
		add(4087, () -> new ShapeAtomHeader(null));
		add(4100, PropertyRecord::new);
		// The 0 picks MetaBrushItem's int constructor, which sets type 4102 but adds no
		// LabeledList, so the children come only from what is read.
		add(4102, () -> new MetaBrushItem(0));
		add(4109, ContainerRecord::new);
		add(4110, AudioCdRecord::new);
		add(4111, () -> new ObjectContainer(0));
		add(4112, () -> new LabeledStringContainer(0));
		add(4113, ExternalStorageRecord::new);
		add(4115, IdentifierAtom::new);
		add(4117, () -> new CStringRecord(null));
		add(4120, SizeRecord::new);
		add(5001, DocumentListRecord::new);
		add(6021, ExtendedRecord6021::new);
		add(11003, DocumentRecordFallback::new);
		add(11009, DocumentRecordImpl::new);
		add(11012, ExtendedHeaderRecord::new);
		add(11013, LongValueRecord::new);
		add(11018, PaddingRecord11018::new);
		add(11019, FloatRecord::new);
		add(11021, FinalRecord::new);
		add(12001, ShapeRecord2::new);
		add(12006, PaddingRecord12006::new);
		add(12007, PaddingRecord12007::new);
		add(14002, ExtendedRecord14002::new);
		add(14100, ProofingTableRecord::new);
		add(61441, ListContainer::new);
		add(61453, ExternalObjectRef::new);
		add(61466, FooterRecord::new);
		add(61756, DocumentRecordProvider::new);
		add(61471, HeaderRecord::new);
	}

	static RecordBase readRecord(BinaryReader reader, ContainerBase parent)
	{
		// Building the header reads it from the stream; the seek below treats its offset as the
		// position where the 8-byte header starts.
		com.aspose.slides.internal.records.RecordHeader header = new com.aspose.slides.internal.records.RecordHeader(reader);
		RecordBase record;
		Supplier<RecordBase> create = TYPES.get(header.getRecordType());
		if (create != null)
		{
			record = create.get();
		}
		else if (header.getVersion() == 0x0F)
		{
			record = new ContainerBase();
		}
		else
		{
			record = new EncryptedRecord();
		}
		// read copies the header's fields into the record's own header and then calls the
		// subclass's readData.
		record.read(header, reader);
		// Seeks from the header's offset past its 8 bytes and the data length, taken as unsigned
		// 32 bits, so a readData that reads too little or too much does not shift the next record.
		// Example: offset 100 and length 20 give position 128; a length field of -1 counts as
		// 4294967295.
		reader.getBaseStream().setPosition(header.getOffset() + 8 + (header.getLength() & 0xffffffffL));
		// With a null parent the record is only returned; otherwise it is also appended to the
		// parent's children, after its data has been read.
		if (parent != null)
		{
			parent.getChildren().addItem(record);
		}
		return record;
	}
}
