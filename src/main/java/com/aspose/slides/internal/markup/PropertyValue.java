/*
 * Holds one typed property as a type tag plus data bytes. Constructors encode Java values into the
 * layout for each tag: 0x2 short, 0x3 int, 0x4 float, 0x5 double, 0xb boolean, 0x1e and 0x1f
 * strings, 0x40 file time, 0x41 blob. Each read method decodes only when the tag matches,
 * otherwise it leaves a default and returns false. toBytes writes the tag as 16 bits, 16 zero
 * bits, then the data; the byte-array constructor reverses this by reading the tag and dropping
 * those first 4 bytes.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.text.EncodingFactory;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;

public class PropertyValue implements PropertyEntry {
	private int type;
	private byte[] data;

	public PropertyValue(double value) {
		type = 0x5;
		data = ByteConverter.doubleToBytes(value);
	}

	public PropertyValue(float value) {
		type = 0x4;
		data = ByteConverter.floatToBytes(value);
	}

	public PropertyValue(int value) {
		type = 0x3;
		data = new byte[4];
		BinaryUtil.writeInt(data, value);
	}

	/**
	 * Stores rawData unchanged under the given tag, followed by the padding from writePadding.
	 */
	public PropertyValue(int type, byte[] rawData) {
		this.type = type;

		MemoryStream str = new MemoryStream();
		try {
			WriteStream sw = new WriteStream(str);
			try {
				sw.write(rawData);
				writePadding(str, sw);
				data = str.toArray();
			} finally {
				sw.dispose();
			}
		} finally {
			str.dispose();
		}
	}

	public PropertyValue(BlobValue value) {
		type = 0x41;
		byte[] rawData = value.toBytes();
		data = BinaryUtil.copyRange(rawData, 0, rawData.length);
	}

	/**
	 * Stored as an 8-byte Windows file time, which readLong and readDateTime read back.
	 */
	public PropertyValue(DateTime value) {
		DateTime defaultDt = DateTime.fromFileTime(0).deepClone();

		type = 0x40;
		data = new byte[8];
		value = value.deepClone();
		if (DateTime.isEqual(value, defaultDt)) {
			defaultDt.assign(value);
		}

		BinaryUtil.writeLong(data, value.toFileTime());
	}

	public PropertyValue(String value) {
		this(value, true);
	}

	/**
	 * Layout is a 4-byte count of characters plus one terminator, then the encoded text in a
	 * zero-filled buffer. The buffer's unit count is rounded up to even: for "ab" the count
	 * written is 3, the rounded length is 4, and a Unicode buffer of 8 bytes holds 4 text bytes.
	 * Non-Unicode text is encoded with code page 1251 under tag 0x1e.
	 */
	public PropertyValue(String value, boolean unicode) {
		int len = value.length() + 1;
		MemoryStream str = new MemoryStream();
		WriteStream sw = new WriteStream(str);
		sw.writeUInt32(len & 0xFFFFFFFFL);
		if ((len) % 2 == 1) {
			len += 1;
		}
		byte[] rawData;
		if (unicode) {
			type = 0x1f;
			rawData = new byte[len * 2];
			byte[] data = EncodingFactory.getEncoding(1200).getBytes(value);
			ArrayBase.copyRange(ArrayBase.wrapArray(data), ArrayBase.wrapArray(rawData), data.length);
		} else {
			type = 0x1e;
			rawData = new byte[len];
			byte[] data = EncodingFactory.getEncoding(1251).getBytes(value);
			ArrayBase.copyRange(ArrayBase.wrapArray(data), ArrayBase.wrapArray(rawData), data.length);
		}
		sw.write(rawData);
		sw.flush();
		data = str.toArray();
	}

	/**
	 * The 2-byte short sits in a 4-byte slot, and readShort reads it from offset 0.
	 */
	public PropertyValue(short value) {
		type = 0x2;
		data = new byte[4];
		BinaryUtil.writeShort(data, value);
	}

	/**
	 * True is stored as 0xFFFF and false as 0, in a 4-byte slot; readBoolean treats any non-zero
	 * value as true.
	 */
	public PropertyValue(boolean value) {
		type = 0xb;
		data = new byte[4];
		BinaryUtil.writeInt(data, value ? 0xFFFF : 0);
	}

	/**
	 * Expects at least 4 bytes: the tag in the first two, two ignored bytes, then the data.
	 */
	public PropertyValue(byte[] rawData) {
		type = BinaryUtil.readUShort(rawData, 0);
		data = BinaryUtil.copyRange(rawData, 0x4, rawData.length - 4);
	}

	private void writePadding(MemoryStream str, WriteStream sw) {
		int padding = ((int) str.getLength()) % 0x4;
		if (padding > 0) {
			sw.write(new byte[padding]);
		}
	}

	/**
	 * True for every tag a typed constructor produces except the 0x41 blob.
	 */
	public final boolean isSimpleType() {
		return type == 0x1e || type == 0x1f || type == 0x2 || type == 0x3 || type == 0x40 || type == 0xb
				|| type == 0x4 || type == 0x5;
	}

	public final boolean readDouble(double[] outVar) {
		if (type == 0x5) {
			outVar[0] = ByteConverter.readDouble(data, 0x0);
			return true;
		}
		outVar[0] = 0.0;
		return false;
	}

	public final boolean readFloat(float[] outVar) {
		if (type == 0x4) {
			outVar[0] = ByteConverter.readFloat(data, 0);
			return true;
		}
		outVar[0] = 0f;
		return false;
	}

	public final boolean readInt(int[] outVar) {
		if (type == 0x3) {
			outVar[0] = BinaryUtil.readInt(data, 0x0);
			return true;
		}
		outVar[0] = 0;
		return false;
	}

	/**
	 * Joins two 32-bit halves, the low word at offset 0 and the high word at offset 4; only the
	 * 0x40 file-time tag is accepted.
	 */
	public final boolean readLong(long[] outVar) {
		if (type == 0x40) {
			outVar[0] = ((BinaryUtil.readUInt32(data, 0x0) & 0xFFFFFFFFL)
					| (BinaryUtil.readUInt32(data, 0x4) << 32)) & 0xFFFFFFFFFFFFFFFFL;
			return true;
		}
		outVar[0] = 0L;
		return false;
	}

	final boolean readBlob(BlobValue[] outVar) {
		if (type == 0x41) {
			outVar[0] = new BlobValue(data);
			return true;
		}
		outVar[0] = null;
		return false;
	}

	/**
	 * Converts through readLong; a failure while converting the file time is passed to
	 * ExceptionHandler and reported as false.
	 */
	public final boolean readDateTime(DateTime[] outVar) {
		DateTime.fromFileTime(0L).assign(outVar[0]);
		if (type != 0x40) {
			return false;
		}
		long[] number = new long[] { 0 };
		if (!readLong(number)) {
			return false;
		}
		long ft = number[0];
		try {
			DateTime.fromFileTime(ft).assign(outVar[0]);
			return true;
		} catch (RuntimeException ex) {
			ExceptionHandler.handle(ex);
			return false;
		}
	}

	/**
	 * Skips the 4-byte count and cuts the text at its first NUL, so stored "abc" plus padding
	 * zeros returns "abc". A decoding error passed to ExceptionHandler gives an empty string and
	 * false.
	 */
	public final boolean readString(String[] outVar, int codePage) {
		if (type == 0x1e || type == 0x1f) {
			int localCodePage = type == 0x1f ? 1200 : codePage;
			try {
				String str = EncodingFactory.getEncoding(localCodePage).getString(data, 0x4, data.length - 0x4);
				int length = str.length();
				int ix = StringExtensions.indexOf(str, (char) 0);
				outVar[0] = ix >= 0 ? StringExtensions.substring(str, 0, ix) : str;
				return true;
			} catch (RuntimeException ex) {
				ExceptionHandler.handle(ex);
			}
		}
		outVar[0] = StringExtensions.EMPTY;
		return false;
	}

	public final boolean readShort(short[] outVar) {
		if (type == 0x2) {
			outVar[0] = BinaryUtil.readShort(data, 0x0);
			return true;
		}
		outVar[0] = 0;
		return false;
	}

	/**
	 * Two-byte data is read as 16 bits and anything else as 32 bits from offset 0; any non-zero
	 * value counts as true.
	 */
	public final boolean readBoolean(boolean[] outVar) {
		if (type == 0xb) {
			if (data.length == 2) {
				outVar[0] = BinaryUtil.readUShort(data, 0x0) != 0;
			} else {
				outVar[0] = BinaryUtil.readUInt32(data, 0x0) != 0;
			}
			return true;
		}
		outVar[0] = false;
		return false;
	}

	/**
	 * Serialised as the 16-bit tag, 16 zero bits, the data, then the padding from writePadding;
	 * this is the form the byte-array constructor reads.
	 */
	@Override
	public final byte[] toBytes() {
		MemoryStream str = new MemoryStream();
		try {
			WriteStream sw = new WriteStream(str);
			try {
				sw.writeUInt16(type & 0xFFFF);
				sw.writeUInt16(0);
				sw.write(data);
				writePadding(str, sw);
				sw.flush();
				return str.toArray();
			} finally {
				sw.dispose();
			}
		} finally {
			str.dispose();
		}
	}
}
