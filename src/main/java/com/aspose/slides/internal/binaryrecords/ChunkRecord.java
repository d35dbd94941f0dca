package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.markup.BinaryUtil;

/**
 * Describes one stream kept in an encrypted block: its offset and size in the block, the block
 * number its key is made for, its name length in characters (type), its flags (instance; 1 marks
 * a stream) and its UTF-16 name. Four reserved bytes follow the flags.
 */
public class ChunkRecord {
	public long offset;
	public long size;
	public int index;
	public byte type;
	public int instance;
	public String name;

	public static ChunkRecord read(ByteSource stream) {
		ChunkRecord chunk = new ChunkRecord();
		chunk.offset = BinaryUtil.readInt(stream) & 0xFFFFFFFFL;
		chunk.size = BinaryUtil.readInt(stream) & 0xFFFFFFFFL;
		chunk.index = BinaryUtil.readShort(stream) & 0xFFFF;
		byte[] b = BinaryUtil.readBytes(stream, 6);
		chunk.type = b[0];
		chunk.instance = b[1] & 0xFF;
		char[] chars = new char[chunk.type & 0xFF];
		byte[] name = BinaryUtil.readBytes(stream, chars.length * 2);
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) BinaryUtil.readUShort(name, i * 2);
		}
		chunk.name = new String(chars);
		return chunk;
	}

	int getSize() {
		return 16 + 2 * (type & 0xFF);
	}

	/**
	 * Writes this descriptor into list at pos.
	 */
	void write(int pos, byte[] list) {
		BinaryUtil.writeInt(list, pos, (int) offset);
		BinaryUtil.writeInt(list, pos + 4, (int) size);
		BinaryUtil.writeShort(list, pos + 8, index);
		list[pos + 10] = type;
		list[pos + 11] = (byte) instance;
		for (int i = 0; i < (type & 0xFF); i++) {
			BinaryUtil.writeShort(list, pos + 16 + 2 * i, (int) name.charAt(i));
		}
	}
}
