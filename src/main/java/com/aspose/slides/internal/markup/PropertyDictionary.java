package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.text.EncodingFactory;

/**
 * The dictionary of a property set section (property id 0): the names of the user-defined
 * properties by property id. Stored as a count, then per entry the id, the name's length in
 * characters with its terminating null and the name in the section's code page; with code page
 * 1200 (UTF-16) each entry is padded to 4 bytes. The whole is padded to 4 bytes.
 */
public class PropertyDictionary implements PropertyEntry {
	private final SortedList<Long, String> names = new SortedList<Long, String>();
	private final int codePage;

	public PropertyDictionary() {
		codePage = 1200;
	}

	public PropertyDictionary(byte[] data, int codePage) {
		this.codePage = codePage;
		Encoding encoding = EncodingFactory.getEncoding(codePage);
		long count = BinaryUtil.readUInt32(data, 0);
		int pos = 4;
		for (long i = 0; i < count && pos + 8 <= data.length; i++) {
			long id = BinaryUtil.readUInt32(data, pos);
			int length = (int) BinaryUtil.readUInt32(data, pos + 4);
			pos += 8;
			int byteLength = codePage == 1200 ? length * 2 : length;
			if (length < 0 || byteLength > data.length - pos) {
				break;
			}
			String name = encoding.getString(data, pos, byteLength);
			int end = name.indexOf('\0');
			names.set_Item(id, end >= 0 ? name.substring(0, end) : name);
			pos += byteLength;
			if (codePage == 1200) {
				pos += (4 - byteLength % 4) % 4;
			}
		}
	}

	public final SortedList<Long, String> getNames() {
		return names;
	}

	@Override
	public byte[] toBytes() {
		Encoding encoding = EncodingFactory.getEncoding(codePage);
		MemoryStream str = new MemoryStream();
		try {
			WriteStream sw = new WriteStream(str);
			try {
				sw.writeUInt32(names.size());
				IGenericEnumerator<KeyValuePair<Long, String>> it = names.iterator();
				while (it.hasNext()) {
					KeyValuePair<Long, String> entry = it.next();
					byte[] name = encoding.getBytes(entry.getValue() + "\0");
					sw.writeUInt32(entry.getKey().longValue());
					sw.writeUInt32(codePage == 1200 ? name.length / 2 : name.length);
					sw.write(name);
					if (codePage == 1200 && name.length % 4 != 0) {
						sw.write(new byte[4 - name.length % 4]);
					}
				}
				sw.flush();
				if (str.getLength() % 4 != 0) {
					sw.write(new byte[(int) (4 - str.getLength() % 4)]);
					sw.flush();
				}
				return str.toArray();
			} finally {
				sw.dispose();
			}
		} finally {
			str.dispose();
		}
	}
}
