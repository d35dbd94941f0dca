/*
 * Reads and writes a property-set block: an 8-byte header (total size, entry count), a table of
 * (id, offset) pairs, then each entry's bytes. Entries live in a list sorted by id. Id 0 holds a
 * PropertyDictionary mapping ids to names, and id 1 holds the code page as a short value. The
 * reading constructor checks the header and loads raw values. It then reads the code page before
 * decoding the dictionary, which needs it, and can turn named hyperlink entries into
 * NamedItemList. The typed getters look entries up by id or by dictionary name, and toBytes writes
 * the same layout back out.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class PropertySetStream {
	/**
	 * Dictionary name that marks an entry holding hyperlinks; mode 1 of the reading constructor
	 * converts every entry with this name.
	 */
	static String hlinksKey = "_PID_HLINKS";
	public static String linkBaseKey = "_PID_LINKBASE";
	/**
	 * Id to entry, kept in ascending id order, so toBytes emits ids in that order and nextId reads
	 * the largest id from the last key.
	 */
	private final SortedList<Long, PropertyEntry> sections = new SortedList<Long, PropertyEntry>();
	/**
	 * Decodes type 0x1e strings in getString; when no usable short is found at id 1 it falls back
	 * to 1252.
	 */
	private int codePage = 1252;
	private PropertyDictionary dictionary;
	private NamedItemList hyperlinkSection;

	/**
	 * Builds a fresh set: the dictionary at id 0, code page 1200 stored as a short at id 1 so
	 * readCodePage can read it back, and an empty hyperlink list at id 2 registered under
	 * hlinksKey.
	 */
	public PropertySetStream() {
		dictionary = new PropertyDictionary();
		sections.set_Item(0L, dictionary);
		codePage = 1200;
		sections.set_Item(1L, new PropertyValue((short) codePage));
		dictionary.getNames().set_Item(2L, hlinksKey);
		hyperlinkSection = new NamedItemList();
		sections.set_Item(2L, hyperlinkSection);
	}

	/**
	 * Reads a block starting at offset in str, with the offset treated as unsigned 32-bit; all
	 * entry offsets in the table are relative to that start, and mode 1 enables hyperlink
	 * conversion.
	 */
	PropertySetStream(ByteSource str, long offset, int mode) {
		long pos = offset & 0xFFFFFFFFL;
		str.seek(pos, 0);

		BinaryReader br = new BinaryReader(str);
		long size = br.readUInt32();
		long num = br.readUInt32();
		// A value whose low 16 bits are zero but high bits are not is taken as byte-swapped: a
		// size of 0x30 stored big-endian reads here as 0x30000000 and is rejected.
		if ((size & 0xFFFFL & 0xFFFFFFFFL) == 0) {
			if ((size & 0xFFFF0000L & 0xFFFFFFFFL) != 0) {
				throw new PptReadException("Property set stored in BigEndian format (Size)");
			}
		}
		if ((num & 0xFFFFL & 0xFFFFFFFFL) == 0) {
			if ((num & 0xFFFF0000L & 0xFFFFFFFFL) != 0) {
				throw new PptReadException("Property set stored in BigEndian format (Number)");
			}
		}

		// The declared size is compared with the whole stream length, not with what remains after
		// the offset.
		if ((size & 0xFFFFFFFFL) > str.getLength()) {
			throw new PptReadException("Property set is not valid");
		}

		// The header plus one 8-byte table row per entry must fit inside size; for example 3
		// entries need at least 8 + 24 = 32 bytes.
		if (8L + (num & 0xFFFFFFFFL) * 8L > (size & 0xFFFFFFFFL)) {
			throw new PptReadException("Property set is not valid");
		}

		// offset -> property id, ordered by offset
		SortedList<Long, Long> entries = new SortedList<Long, Long>();
		// property id -> size of its data
		SortedList<Long, Long> sizes = new SortedList<Long, Long>();

		// The table is keyed by offset, so if two ids share an offset only the one read last is
		// kept; an offset equal to size is accepted and gives a zero-length entry.
		for (int i = 0; i < (num & 0xFFFFFFFFL); i++) {
			long id = br.readUInt32();
			long offs = br.readUInt32();

			if ((offs & 0xFFFFFFFFL) > (size & 0xFFFFFFFFL)) {
				throw new PptReadException("Property set is not valid");
			}

			entries.set_Item(offs, id);
		}

		// Each entry's length is the gap to the next offset, and the last one runs to size;
		// offsets 40 and 56 with size 80 give lengths 16 and 24.
		for (int i = 0; i < entries.size(); i++) {
			long off = entries.getKeys().get_Item(i) & 0xFFFFFFFFL;
			long id = entries.get_Item(off) & 0xFFFFFFFFL;

			long s = 0;
			if (i + 1 < entries.size()) {
				s = ((entries.getKeys().get_Item(i + 1) & 0xFFFFFFFFL) - off) & 0xFFFFFFFFL;
			} else {
				s = ((size & 0xFFFFFFFFL) - off) & 0xFFFFFFFFL;
			}
			sizes.set_Item(id, s);
		}

		{
			// The first pass loads every non-zero id as a raw PropertyValue; id 0 is skipped
			// because the dictionary can only be decoded once the code page is known.
			IGenericEnumerator<KeyValuePair<Long, Long>> enumerator__ = entries.iterator();
			try {
				while (enumerator__.hasNext()) {
					KeyValuePair<Long, Long> e = enumerator__.next();
					long off = e.getKey() & 0xFFFFFFFFL;
					long id = e.getValue() & 0xFFFFFFFFL;

					long s = sizes.get_Item(id) & 0xFFFFFFFFL;
					str.seek((off + pos) & 0xFFFFFFFFL, 0);
					byte[] data = br.readBytes((int) s);
					if ((id & 0xFFFFFFFFL) != 0) {
						// The byte-array constructor takes the type tag from the first two bytes
						// and keeps the bytes after the 4-byte header.
						sections.set_Item(id, new PropertyValue(data));
					}
				}
			} finally {
				if (TypeHelper.isInstance(enumerator__, IDisposable.class)) {
					enumerator__.dispose();
				}
			}
		}

		// Must run after the first pass has loaded id 1 and before the dictionary pass, which
		// passes this code page to the dictionary parser.
		codePage = readCodePage();

		{
			IGenericEnumerator<KeyValuePair<Long, Long>> enumerator__ = entries.iterator();
			try {
				while (enumerator__.hasNext()) {
					KeyValuePair<Long, Long> e = enumerator__.next();
					long id = e.getValue() & 0xFFFFFFFFL;
					if ((id & 0xFFFFFFFFL) == 0) {
						long off = e.getKey() & 0xFFFFFFFFL;

						long s = sizes.get_Item(id) & 0xFFFFFFFFL;
						str.seek((off + pos) & 0xFFFFFFFFL, 0);
						byte[] data = br.readBytes((int) s);
						// Only a block of 12 or more bytes is parsed and stored in the dictionary
						// field; a shorter one puts an empty dictionary in sections alone.
						if ((s & 0xFFFFFFFFL) >= 12) {
							dictionary = new PropertyDictionary(data, codePage);
							sections.set_Item(id, dictionary);
						} else {
							sections.set_Item(id, new PropertyDictionary());
						}
					}
				}
			} finally {
				if (TypeHelper.isInstance(enumerator__, IDisposable.class)) {
					enumerator__.dispose();
				}
			}
		}

		// Every id named hlinksKey has its raw value replaced by a NamedItemList parsed from it,
		// and all their items are gathered into hyperlinkSection. That field starts null on this
		// path, so the first such list becomes it and later ones are appended to it.
		if (mode == 1) {
			if (dictionary != null) {
				IGenericEnumerator<KeyValuePair<Long, String>> enumerator__ = dictionary.getNames().iterator();
				try {
					while (enumerator__.hasNext()) {
						KeyValuePair<Long, String> kvp = enumerator__.next();
						if (StringExtensions.equals(kvp.getValue(), hlinksKey)) {
							long id = kvp.getKey().longValue();
							PropertyValue b = (PropertyValue) sections.get_Item(id);
							NamedItemList nl = new NamedItemList(b);
							sections.set_Item(id, nl);
							if (hyperlinkSection != null) {
								hyperlinkSection.getItems().addRange(nl.getItems());
							} else {
								hyperlinkSection = nl;
							}
						}
					}
				} finally {
					if (TypeHelper.isInstance(enumerator__, IDisposable.class)) {
						enumerator__.dispose();
					}
				}
			}
		}
	}

	/**
	 * Uses id 1 only when it is a PropertyValue of short type; the short is widened as unsigned,
	 * so 65001 stored as -535 comes back as 65001. Anything else yields 1252.
	 */
	private int readCodePage() {
		PropertyEntry[] b__ = new PropertyEntry[] { null };
		sections.tryGetValue(1L, b__);
		PropertyEntry b = b__[0];
		if (b != null && TypeHelper.isInstanceOfType(b, PropertyValue.class)) {
			PropertyValue value = (PropertyValue) b;
			short[] outVar = new short[] { (short) 0 };
			boolean result = value.readShort(outVar);
			short code = outVar[0];
			if (result) {
				return code & 0xFFFF;
			}
		}
		return 1252; /* windows */
	}

	public final SortedList<Long, PropertyEntry> getSections() {
		return sections;
	}

	/**
	 * Drops both the name and the entry with its id; nothing happens if the name is unknown or
	 * there is no dictionary.
	 */
	public final void removeName(String name) {
		if (dictionary != null && dictionary.getNames().containsValue(name)) {
			int index = dictionary.getNames().indexOfValue(name);
			long key = dictionary.getNames().getKeys().get_Item(index);
			dictionary.getNames().removeItemByKey(key);
			sections.removeItemByKey(key);
		}
	}

	/**
	 * Replaces the entry under an existing name; otherwise it registers the name under the
	 * smallest free id from 2 upward, so with ids {0, 1, 2, 4} the new entry gets 3. A missing
	 * dictionary is first recreated at id 0.
	 */
	public final void setNamedEntry(String name, PropertyEntry value) {
		if (dictionary == null) {
			resetDictionary();
		}

		if (dictionary.getNames().containsValue(name)) {
			int index = dictionary.getNames().indexOfValue(name);
			sections.set_Item(dictionary.getNames().getKeys().get_Item(index), value);
		} else {
			// Starting at 2 keeps new names off the dictionary and code-page ids.
			long id = 2;
			while (sections.containsKey(id)) {
				++id;
			}

			dictionary.getNames().addItem(id, name);
			sections.addItem(id, value);
		}
	}

	/**
	 * Returns false for missing ids and for entries that are not PropertyValue, such as the
	 * dictionary or a NamedItemList.
	 */
	public final boolean isSimple(long id) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).isSimpleType();
		}

		return false;
	}

	/**
	 * Like the other typed getters, this puts a default in outVar[0] and returns false when the id
	 * is missing or not a PropertyValue; otherwise the value's own type check decides the result.
	 */
	public final boolean getDouble(long id, double[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readDouble(outVar);
		}
		outVar[0] = 0.0;
		return false;
	}

	public final boolean getFloat(long id, float[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readFloat(outVar);
		}
		outVar[0] = 0.0f;
		return false;
	}

	public final boolean getInt(long id, int[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readInt(outVar);
		}
		outVar[0] = 0;
		return false;
	}

	/**
	 * Delegates to readLong, which only accepts the 0x40 file-time tag.
	 */
	public final boolean getLong(long id, long[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readLong(outVar);
		}
		outVar[0] = 0L;
		return false;
	}

	public final boolean getBytes(long id, BlobValue[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readBlob(outVar);
		}

		outVar[0] = null;
		return false;
	}

	public final boolean getDateTime(long id, DateTime[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readDateTime(outVar);
		}

		DateTime.defaultValue.assign(outVar[0]);
		return false;
	}

	/**
	 * Passes the stream's code page so type 0x1e strings decode with it; type 0x1f strings are
	 * always read as UTF-16.
	 */
	public final boolean getString(long id, String[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readString(outVar, codePage & 0xFFFF);
		}

		outVar[0] = StringExtensions.EMPTY;
		return false;
	}

	public final boolean getBool(long id, boolean[] outVar) {
		PropertyEntry val = getEntry(id);
		if (val != null && TypeHelper.isInstanceOfType(val, PropertyValue.class)) {
			return ((PropertyValue) val).readBoolean(outVar);
		}

		outVar[0] = false;
		return false;
	}

	/**
	 * Like the other ByName getters, this resolves the name through findId first; an unknown name
	 * gives the default value and false.
	 */
	public final boolean getDoubleByName(String name, double[] outVar) {
		long[] b = new long[] { 0 };
		boolean flag = findId(name, b);
		long id = b[0];
		if (flag) {
			return getDouble(id, outVar);
		}
		outVar[0] = 0.0;
		return false;
	}

	public final boolean getFloatByName(String name, float[] outVar) {
		long[] b = new long[] { 0 };
		boolean flag = findId(name, b);
		long id = b[0];
		if (flag) {
			return getFloat(id, outVar);
		}
		outVar[0] = 0.0f;
		return false;
	}

	public final boolean getIntByName(String name, int[] outVar) {
		long[] b = new long[] { 0 };
		boolean flag = findId(name, b);
		long id = b[0];
		if (flag) {
			return getInt(id, outVar);
		}
		outVar[0] = 0;
		return false;
	}

	/**
	 * On failure id[0] is set to 0, which is also the dictionary's id, so callers must check the
	 * returned flag before using it.
	 */
	public final boolean findId(String name, long[] id) {
		if (dictionary != null && dictionary.getNames().containsValue(name)) {
			int index = dictionary.getNames().indexOfValue(name);
			id[0] = dictionary.getNames().getKeys().get_Item(index);
			return true;
		}
		id[0] = 0;
		return false;
	}

	public final boolean getDateTimeByName(String name, DateTime[] outVar) {
		long[] b = new long[] { 0 };
		boolean flag = findId(name, b);
		long id = b[0];
		if (flag) {
			return getDateTime(id, outVar);
		}
		DateTime.defaultValue.assign(outVar[0]);
		return false;
	}

	public final boolean getStringByName(String name, String[] outVar) {
		long[] b = new long[] { 0 };
		boolean flag = findId(name, b);
		long id = b[0];
		if (flag) {
			return getString(id, outVar);
		}
		outVar[0] = StringExtensions.EMPTY;
		return false;
	}

	public final boolean getBoolByName(String name, boolean[] outVar) {
		long[] b = new long[] { 0 };
		boolean flag = findId(name, b);
		long id = b[0];
		if (flag) {
			return getBool(id, outVar);
		}
		outVar[0] = false;
		return false;
	}

	/**
	 * Returns the largest id plus one, masked to 32 bits, so ids {0, 1, 2, 7} give 8; unlike
	 * setNamedEntry it does not reuse gaps.
	 */
	public final long nextId() {
		return ((sections.getKeys().get_Item(sections.size() - 1) & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
	}

	public final PropertyEntry getEntry(long id) {
		if (sections.containsKey(id)) {
			return sections.get_Item(id);
		}
		return null;
	}

	public final PropertyDictionary getDictionary() {
		return dictionary;
	}

	/**
	 * Entries that were named in the old dictionary stay in sections but no longer have names.
	 */
	public final void resetDictionary() {
		dictionary = new PropertyDictionary();
		sections.set_Item(0L, dictionary);
	}

	/**
	 * Writes zeroed header and table placeholders, then each entry's bytes in id order while
	 * recording their lengths. It then seeks back to fill in the header and table. Data starts at
	 * 8 + 8 × count: three entries of 8, 12 and 20 bytes get offsets 32, 40 and 52, and a size of
	 * 72.
	 */
	public final byte[] toBytes() {
		MemoryStream str = new MemoryStream();
		WriteStream sw = new WriteStream(str);
		{
			// placeholders for total size and section count, rewritten below
			sw.writeUInt32(0);
			sw.writeUInt32(0);
			int sectionsCount = sections.size();
			// At this point curOffset holds only the table size; the 8 header bytes are added
			// after the entries are written.
			int curOffset = sectionsCount * 8;
			{
				// room for the id/offset table
				sw.write(new byte[curOffset]);
				int[] lengths = new int[sectionsCount];
				IGenericEnumerator<KeyValuePair<Long, PropertyEntry>> enumerator__ = sections.iterator();
				try {
					int j = 0;
					while (enumerator__.hasNext()) {
						KeyValuePair<Long, PropertyEntry> kvp = enumerator__.next();
						byte[] bs = kvp.getValue().toBytes();
						sw.write(bs);
						lengths[j] = bs.length;
						j++;
					}
				} finally {
					if (TypeHelper.isInstance(enumerator__, IDisposable.class)) {
						enumerator__.dispose();
					}
				}

				// The total size is only known once every entry is written, so the start is
				// rewritten in place over the placeholders.
				str.seek(0L, 0);
				sw.writeUInt32(str.getLength() & 0xFFFFFFFFL);
				sw.writeUInt32((long) sectionsCount & 0xFFFFFFFFL);
				curOffset += 8;
				{
					IGenericEnumerator<KeyValuePair<Long, PropertyEntry>> enumerator2__ = sections.iterator();
					try {
						int j = 0;
						while (enumerator2__.hasNext()) {
							KeyValuePair<Long, PropertyEntry> kvp = enumerator2__.next();
							sw.writeUInt32(kvp.getKey().longValue());
							sw.writeUInt32(curOffset & 0xFFFFFFFFL);
							curOffset += lengths[j];
							j++;
						}
					} finally {
						if (TypeHelper.isInstance(enumerator2__, IDisposable.class)) {
							enumerator2__.dispose();
						}
					}
				}

				// Flushes the writer so its output reaches the memory stream before the array is
				// taken.
				sw.flush();
				return str.toArray();
			}
		}
	}
}
