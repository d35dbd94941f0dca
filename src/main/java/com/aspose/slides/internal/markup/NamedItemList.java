/*
 * Parses a binary property value into a list of named items and serializes that list back into the
 * same layout. The package constructor walks the bytes with a running offset and checks room
 * before every integer or string read. It returns early, keeping the items already collected, when
 * the data is short or inconsistent. Strings are two-byte Unicode, with a stored length that
 * counts a terminator and padding to a four-byte boundary. toBytes computes the total size first,
 * then writes a header, a fixed block per item and the item's strings; an empty list yields a
 * 12-byte record.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.UnicodeEncoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringUtil;

public class NamedItemList implements PropertyEntry
{
	public NamedItemList()
	{
	}
	
	NamedItemList(PropertyValue value)
	{
		byte[] bytes = value.toBytes();

		int offset = 0;
		int count;
		// One-element array that acts as an out parameter for readString.
		String[] text = new String[] { "" };

		if (!hasRoom(bytes, offset, 4))
			return;
		count = BinaryUtil.readInt(bytes, offset);
		offset += 4;
		{
			// A first integer of 0x1E means the value is a single string read through readString
			// with argument 1251; it becomes one item of type 2 and parsing stops.
			if (count == 0x1E)
			{
				value.readString(text, 1251);
				String name = text[0];

				int type = 2;
				items.add(new ItemEntry(type, name));

				return;
			}
			else
			{
				// skip 4 bytes
				offset += 4;
				// Skips the length field that toBytes writes after the 0x41 header; the next
				// integer is the six-per-item count.
				if (!hasRoom(bytes, offset, 4))
					return;
				count = BinaryUtil.readInt(bytes, offset);
				offset += 4;
				// The count is six per item, since toBytes writes items.size() * 6 and the loop
				// subtracts 6, so this rejects counts far beyond what the data could hold.
				if (bytes.length < (count / 6))
					return;
			}

		}
		
		while (count > 0)
		{
			//skip 36 bytes
			{
				// These four steps advance 36 bytes in all.
				offset += 4;
				// The 36 skipped bytes cover the eight fixed integers and the 0x1F marker that
				// toBytes writes before each item's type or name length.
				offset += 24;
				offset += 4;
				offset += 4;
			}

			int type, textLength;
			String name;
			if (!hasRoom(bytes, offset, 4))
				return;
			type = BinaryUtil.readInt(bytes, offset);
			offset += 4;

			// In the else branch the integer just read is not a type but the name length including
			// its terminator, which is how toBytes writes type-2 items.
			if (type == 1)
			{
				offset += 8;
				if (!hasRoom(bytes, offset, 4))
					return;
				textLength = BinaryUtil.readInt(bytes, offset);
				offset += 4;
				if (textLength < 1 || !hasRoom(bytes, offset, ((long)textLength - 1) * 2))
					return;
				UnicodeEncoding encoder = new UnicodeEncoding();
				// The stored length counts a terminator, so one character fewer is decoded, while
				// the offset advances over the full length.
				name = encoder.getString(bytes, offset, (textLength - 1) * 2);
				offset += (textLength * 2);
				// Odd lengths get two padding bytes so each string ends on a four-byte boundary;
				// length 3 occupies 6 + 2 = 8 bytes.
				if ((textLength & 1) != 0)
				{
					offset += 2;
				}
			}
			else
			{
				if (type < 1 || !hasRoom(bytes, offset, ((long)type - 1) * 2))
					return;
				UnicodeEncoding encoder = new UnicodeEncoding();
				name = encoder.getString(bytes, offset, (type - 1) * 2);
				offset += (type * 2);
				if ((type & 1) != 0)
				{
					offset += 2;
				}

				// Skips the 0x1F marker written between the name and its value.
				offset += 4;
				if (!hasRoom(bytes, offset, 4))
					return;
				textLength = BinaryUtil.readInt(bytes, offset);
				offset += 4;

				// A value longer than its terminator is joined to the name after '#', which
				// toBytes splits again on writing. Otherwise the four bytes that follow the length
				// are skipped, matching the 1 and 0 written for an empty value.
				if (textLength > 1)
				{
					if (!hasRoom(bytes, offset, ((long)textLength - 1) * 2))
						return;
					type = 2;
					String tmp = encoder.getString(bytes, offset, (textLength - 1) * 2);
					name = StringUtil.concat(name, "#", tmp);
					offset += (textLength * 2);
					if ((textLength & 1) != 0)
					{
						offset += 2;
					}
				}
				else
				{
					offset += 4;
					type = 2;
				}
			}

			items.addItem(new ItemEntry(type, name));
			count -= 6;
		}
	}
		

	private static boolean hasRoom(byte[] bytes, int offset, long length)
	{
		// Widens to long so offset + length cannot overflow int, and rejects negative offsets or
		// lengths.
		return offset >= 0 && length >= 0 && (long)offset + length <= bytes.length;
	}

	public List<ItemEntry> getItems()
	{
		return items;
	}
	
	// Gets the native binary data of the property entry
	@Override
	public byte[] toBytes()
	{
		byte[] bytes;
		
		if (items.size() > 0)
		{
			// The 12 header bytes are followed, for each item, by 52 bytes of integers plus its
			// full name and terminator as two-byte units, padded when the length is odd.
			int size = 12;

			for (int i = 0; i < items.size(); i++)
			{
				size += 32;
				int len = items.get_Item(i).getName().length();
				len += 1;
				size += 16;
				size += 4;
				size += (len * 2);
				if ((len & 1) != 0)
				{
					size += 2;
				}
			}

			bytes = new byte[size];

			int offset = 0;

			BinaryUtil.writeShort(bytes, offset, 0x41);
			offset += 2;
			BinaryUtil.writeShort(bytes, offset, 0);
			offset += 2;
			// The length field excludes the first eight bytes, namely the 0x41 short, the zero
			// short and this field itself.
			BinaryUtil.writeInt(bytes, offset, size - 8);
			offset += 4;
			// The constructor reads this back as its count and subtracts six per item.
			BinaryUtil.writeInt(bytes, offset, items.size() * 6);
			offset += 4;

			for (int i = 0; i < items.size(); i++)
			{
				BinaryUtil.writeInt(bytes, offset, 0x03);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0x07);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0x03);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0x06);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0x03);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0x03);
				offset += 4;
				BinaryUtil.writeInt(bytes, offset, 0x07);
				offset += 4;
				int type = items.get_Item(i).getType();
				BinaryUtil.writeInt(bytes, offset, 0x1F);
				offset += 4;
				if (type == 1)
				{
					BinaryUtil.writeInt(bytes, offset, 1);
					offset += 4;

					BinaryUtil.writeInt(bytes, offset, 0);
					offset += 4;

					BinaryUtil.writeInt(bytes, offset, 0x1F);
					offset += 4;

					int len = items.get_Item(i).getName().length();
					len += 1;
					BinaryUtil.writeInt(bytes, offset, len); // str length with null term
					offset += 4;

					UnicodeEncoding encoder = new UnicodeEncoding();
					encoder.getBytes(items.get_Item(i).getName(), 0, len - 1, bytes, offset); //text without null terminator
					offset += (len * 2);
					if ((len & 1) != 0)
					{
						offset += 2;
					}
				}
				else
				{
					String name, value;
					name = items.get_Item(i).getName();
					// Names containing '#' are split at the first one into a name and a value,
					// reversing the join made when parsing.
					if (StringUtil.indexOf(name, '#') >= 0)
					{
						int pos = StringUtil.indexOf(name, '#');
						value = StringUtil.substring(name, pos + 1);
						name = StringUtil.substring(name, 0, pos);
					}
					else
					{
						value = "";
					}

					int len = name.length();
					len += 1;
					BinaryUtil.writeInt(bytes, offset, len); // str length with null term
					offset += 4;

					UnicodeEncoding encoder = new UnicodeEncoding();
					encoder.getBytes(name, 0, len - 1, bytes, offset); //text without null terminator
					offset += (len * 2);

					if ((len & 1) != 0)
					{
						offset += 2;
					}

					BinaryUtil.writeInt(bytes, offset, 0x1F);
					offset += 4;

					if (value.length() > 0)
					{
						len = value.length();
						len += 1;
						BinaryUtil.writeInt(bytes, offset, len); // str length with null term
						offset += 4;
						encoder.getBytes(value, 0, len - 1, bytes, offset); //text without null terminator
						offset += (len * 2);
						if ((len & 1) != 0)
						{
							offset += 2;
						}
					}
					else
					{
						// An empty value is written as length 1 followed by a zero integer, which
						// the parser skips as four bytes.
						BinaryUtil.writeInt(bytes, offset, 1); // str length with null term
						offset += 4;
						BinaryUtil.writeInt(bytes, offset, 0);
						offset += 4;
					}
				}
			}
		}
		else
		{
			// An empty list is written with the same header layout: 0x41, a length of 4, and a
			// zero count.
			MemoryStream stream = new MemoryStream();

			BinaryUtil.writeInt(stream, 0x41);
			BinaryUtil.writeInt(stream, 0x04);
			BinaryUtil.writeInt(stream, 0x00);

			bytes = stream.toArray();
		}

		return bytes;
	}


	
	private final List<ItemEntry> items = new List<ItemEntry>();
}
