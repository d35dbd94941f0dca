/*
 * Builds an encoded hex string from a GUID, a 32-bit project id and a byte array. The constructor
 * sums the GUID text into a byte, takes a seed byte from the current time, and then fills three
 * arrays in a fixed order: a random-length prefix, the four id bytes and the data bytes. Each
 * output byte is its input XORed with the sum of two history bytes that every step updates, so
 * each part depends on the state left by the one before and initialize must build them in this
 * order. toString emits three header bytes and then all three arrays as uppercase hex.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

public class ProjectProtection
{
	private byte lastByte;

	private byte prevByte;

	private byte prevPrevByte;

	private byte checksum;

	private byte hashByte;

	private byte salt;

	private byte[] hashPart1;

	private byte[] hashPart2;

	private byte[] hashPart3;

	private com.aspose.slides.ms.System.Guid systemInfo = new com.aspose.slides.ms.System.Guid();

	private final byte[] data;

	public ProjectProtection(com.aspose.slides.ms.System.Guid systemInfo, long projectId, byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		systemInfo.cloneTo(this.systemInfo);
		this.data = data;
		initialize(projectId);
	}

	/**
	 * Adds the low byte of every character of the GUID's braced, uppercased text, wrapping modulo
	 * 256.
	 */
	private byte computeChecksum()
	{
		String text = com.aspose.slides.ms.System.StringUtil.toUpper(systemInfo.toString("B"));
		byte b = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			b = (byte) ((b & 0xff) + ((byte) (ch & 0xff) & 0xff));
		}
		return b;
	}

	/**
	 * Primes the history before the first part: lastByte takes the GUID sum, prevByte the third
	 * header byte and prevPrevByte the second, so the first encoded byte already depends on all of
	 * them.
	 */
	private void setHistory(byte value)
	{
		lastByte = value;
		prevByte = hashByte;
		prevPrevByte = salt;
	}

	private void buildHashPart2(long projectId)
	{
		// the low four bytes, least significant first
		byte[] bytes = new byte[]
		{
			(byte) projectId,
			(byte) (projectId >> 8 & 255),
			(byte) (projectId >> 16 & 255),
			(byte) (projectId >> 24 & 255),
		};

		List<Byte> arr = new List<Byte>(4);
		int byteLen = 4;
		for (int i = 0; i < byteLen; i++)
		{
			byte byteVal = bytes[i];
			// the input byte is XORed with the output byte two places back plus the previous input byte
			byte hashVal = (byte) ((byteVal & 0xff) ^ ((prevPrevByte & 0xff) + (lastByte & 0xff)));
			arr.addItem(hashVal);
			prevPrevByte = prevByte;
			prevByte = hashVal;
			lastByte = byteVal;
		}
		hashPart2 = com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(arr);
	}

	private void buildHashPart1()
	{
		// The prefix length is bits 1 and 2 of the seed, halved, so 0 to 3 bytes; a seed of 0x2E
		// gives 0x2E & 6 = 6, halved to 3, while 0x10 gives no prefix.
		byte lengthByte = (byte) ((checksum & 0xff & 6) / 2);
		int randLen = lengthByte & 0xff;
		List<Byte> arr = new List<Byte>(randLen);
		// Seeding the generator with the time-derived byte makes both the prefix length and its
		// contents depend on when the object was built.
		com.aspose.slides.ms.System.Random rndGen = new com.aspose.slides.ms.System.Random(checksum & 0xff);
		for (int i = 1; i <= randLen; i++)
		{
			byte nextByte = (byte) (rndGen.next(0, 255) & 0xff);
			byte hashVal = (byte) ((nextByte & 0xff) ^ ((prevPrevByte & 0xff) + (lastByte & 0xff)));
			arr.addItem(hashVal);
			prevPrevByte = prevByte;
			prevByte = hashVal;
			lastByte = nextByte;
		}
		hashPart1 = com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(arr);
	}

	private static byte computeSalt()
	{
		// Only the low byte of the current tick count is kept, giving a value from 0 to 255.
		return (byte) (com.aspose.slides.ms.System.Int64Helper.toInt32(com.aspose.slides.ms.System.DateTime.getNow().getTicks()) & 0xff);
	}

	private void initialize(long projectId)
	{
		byte b = computeChecksum();
		// The checksum field receives the time-derived byte, not the GUID sum held in b. salt
		// starts with the same value and is then XORed with 2, and hashByte is the time byte XORed
		// with the GUID sum.
		this.checksum = (salt = computeSalt());
		this.salt = (byte) ((this.salt & 0xff) ^ 2);
		hashByte = (byte) ((checksum & 0xff) ^ (b & 0xff));
		setHistory(b);
		buildHashPart1();
		buildHashPart2(projectId);
		buildHashPart3();
	}

	private void buildHashPart3()
	{
		List<Byte> arr = new List<Byte>(4);
		// An empty data array yields an empty third part, and the string then ends after the id
		// bytes.
		for (byte dat : data)
		{
			byte hashVal = (byte) ((dat & 0xff) ^ ((prevPrevByte & 0xff) + (lastByte & 0xff)));
			arr.addItem(hashVal);
			prevPrevByte = prevByte;
			prevByte = hashVal;
			lastByte = dat;
		}
		hashPart3 = com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(arr);
	}

	@Override
	public String toString()
	{
		com.aspose.slides.internal.encoding.TextBuilder text = new com.aspose.slides.internal.encoding.TextBuilder();
		// With a 3-byte prefix and 4 data bytes, the string has (3 + 3 + 4 + 4) * 2 = 28 hex
		// characters.
		text.appendFormat("{0:x2}", (Object) (checksum));
		text.appendFormat("{0:x2}", (Object) (salt));
		text.appendFormat("{0:x2}", (Object) (hashByte));
		byte[] arr = hashPart1;
		for (int i = 0; i < arr.length; i++)
		{
			byte b = arr[i];
			text.appendFormat("{0:x2}", (Object) (b));
		}
		arr = hashPart2;
		for (int i = 0; i < arr.length; i++)
		{
			byte b = arr[i];
			text.appendFormat("{0:x2}", (Object) (b));
		}
		arr = hashPart3;
		for (int i = 0; i < arr.length; i++)
		{
			byte b = arr[i];
			text.appendFormat("{0:x2}", (Object) (b));
		}
		return com.aspose.slides.ms.System.StringUtil.toUpper(text.toString());
	}
}
