/*
 * Compresses and decompresses byte arrays in a chunked LZ scheme. compress splits the input into
 * 4096-byte pieces and encodes each one as a compressed chunk of token groups, chosen by a
 * backward longest-match search. It then writes the whole ProjectRecordArray to a stream.
 * decompress parses bytes into a ProjectRecordArray and handles every chunk in order: a compressed
 * chunk is rebuilt by running each token's expand, any other chunk's raw bytes are copied, and the
 * results are joined.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;

public class VbaCompression
{
	private static CompressedChunk buildTokenTree(BinaryData buff)
	{
		List<TokenGroup> chunks = new List<TokenGroup>();
		int offset = 0;
		// byte count of the encoded chunk: one flag byte per group, one byte per literal, two per copy
		int size = 0;
		while (offset < buff.getData().length)
		{
			TokenGroup chunk = new TokenGroup();
			// The group's flag byte is counted before any of its tokens.
			size++;
			for (int i = 0; i < 8 && offset < buff.getData().length; i++)
			{
				int[] pos = new int[]{offset};
				CompressionToken token = findLongestMatch(buff.getData(), pos);
				offset = pos[0];
				size++;
				if (TypeHelper.isInstanceOf(token, LzCopyCommand.class))
				{
					// A copy token sets bit i of the flag byte, which is how TokenGroup later
					// tells copies from literals; literals leave the bit clear.
					chunk.setFlags((byte) (TypeHelper.castToByte(chunk.getFlags(), 6) | TypeHelper.castToByte((byte) (1 << i), 6)));
					// A copy token takes two bytes, so it adds one more on top of the byte counted
					// for every token.
					size++;
				}
				chunk.getTokens().addItem(token);
			}
			chunks.addItem(chunk);
		}
		CompressedChunk record = new CompressedChunk();
		ChunkHeader data = new ChunkHeader();
		record.setHeader(data);
		data.setCompressedFlag((byte)(1));
		data.setSignature((byte)(3));
		// The stored size is the encoded byte count minus one; one group of eight literals counts
		// 1 + 8 = 9 bytes and is stored as 8.
		data.setSizeValue(TypeHelper.castToInt(size - 1, 9));
		CompressedContainer2 container = new CompressedContainer2(data.getChunkSize(), true);
		record.setContainer(container);
		container.setChunks(chunks);
		return record;
	}

	private static CompressionToken findLongestMatch(byte[] buff, final int[] offset)
	{
		int maxLen = 0;
		int maxOffset = 0;

		// Scans earlier positions from nearest to farthest, and a later candidate wins only with a
		// strictly longer match, so the nearest of equal-length matches is kept.
		for (int i = offset[0] - 1; i >= 0; i--)
		{
			int size = 0;

			// The compared region may run into the bytes being encoded, so the input aaaa at
			// offset 1 matches 3 bytes against position 0.
			for (int posA = offset[0], posB = i; posA < buff.length && (TypeHelper.castToByte(buff[posA], 6)) == (TypeHelper.castToByte(buff[posB], 6)); posA++, posB++)
			{
				size++;
			}
			if (size > maxLen)
			{
				maxLen = size;
				maxOffset = i;
			}
		}
		// Matches shorter than three bytes are emitted as a single literal, and the offset
		// advances by one.
		if (maxLen >= 3)
		{
			LzCopyCommand command = new LzCopyCommand();
			// The offset advances by the count that encode returns, not by maxLen directly.
			offset[0] += command.encode(maxLen, offset[0] - maxOffset, offset[0]);
			return command;
		}
		LiteralToken literal = new LiteralToken();
		literal.setValue(buff[offset[0]]);
		offset[0]++;
		return literal;
	}

	private static byte[] decompressTokens(ProjectRecordArray arr)
	{
		// An array with no chunks throws instead of producing an empty result.
		if (arr.getEntries().size() == 0)
		{
			throw new InvalidOperationException();
		}
		com.aspose.slides.internal.io.MemoryStream target = new com.aspose.slides.internal.io.MemoryStream();
		try
		{
			for (CompressedChunk rec : arr.getEntries())
			{
				// Each chunk expands into its own stream, so its tokens write only into that
				// chunk's buffer before it is appended to the target.
				com.aspose.slides.internal.io.MemoryStream wrappedStream = new com.aspose.slides.internal.io.MemoryStream();
				try
				{
					com.aspose.slides.internal.io.WriteStream buffer = new com.aspose.slides.internal.io.WriteStream(wrappedStream);
					try
					{
						// A flag of 1 marks a token-encoded chunk, whose group list must not be
						// empty; any other value means the raw bytes are copied unchanged.
						if (TypeHelper.castToByte(Byte.valueOf(rec.getHeader().getCompressedFlag()), 6) == 1)
						{
							if (rec.getContainer().getChunks().size() == 0)
							{
								throw new InvalidOperationException();
							}
							for (TokenGroup container : rec.getContainer().getChunks())
							{
								for (CompressionToken token : container.getTokens())
								{
									token.expand(buffer);
								}
							}
						}
						else
						{
							buffer.writeBytes(rec.getContainer().getData());
						}
					}
					finally
					{
						buffer.dispose();
					}
					byte[] arr2 = wrappedStream.toArray();
					target.write(arr2, 0, arr2.length);
				}
				finally
				{
					wrappedStream.dispose();
				}
			}

			return target.toArray();
		}
		finally
		{
			target.dispose();
		}
	}

	public static byte[] decompress(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException();
		}
		return decompressTokens(parseTokens(data));
	}

	private static List<BinaryData> splitChunks(byte[] buff)
	{
		List<BinaryData> chunks = new List<BinaryData>();
		for (int offset = 0; offset < buff.length; )
		{
			// The last piece holds whatever remains: 10000 bytes split into 4096, 4096 and 1808.
			int size = (offset + 4096 >= buff.length) ? buff.length - offset : 4096;
			byte[] tmp = new byte[size];
			ArrayBase.copy(ArrayBase.wrapArray(buff), offset, ArrayBase.wrapArray(tmp), 0, size);
			chunks.addItem(new BinaryData(tmp));
			offset += size;
		}
		return chunks;
	}

	public static byte[] compress(byte[] data)
	{
		// Empty input is rejected with the same exception as null.
		if (data == null || data.length == (0))
		{
			throw new ArgumentNullException();
		}
		ProjectRecordArray arr = new ProjectRecordArray();
		arr.setFlags((byte)(1));
		for (BinaryData chunk : splitChunks(data))
		{
			CompressedChunk record = buildTokenTree(chunk);
			arr.getEntries().addItem(record);
		}
		com.aspose.slides.internal.io.MemoryStream data2 = new com.aspose.slides.internal.io.MemoryStream();
		try
		{
			com.aspose.slides.internal.io.WriteStream buffer = new com.aspose.slides.internal.io.WriteStream(data2);
			try
			{
				arr.write(buffer);
				return data2.toArray();
			}
			finally
			{
				buffer.dispose();
			}
		}
		finally
		{
			data2.dispose();
		}
	}

	private static ProjectRecordArray parseTokens(byte[] data)
	{
		com.aspose.slides.internal.io.MemoryStream data2 = new com.aspose.slides.internal.io.MemoryStream(data);
		try
		{
			com.aspose.slides.internal.io.BinaryReader reader = new com.aspose.slides.internal.io.BinaryReader(data2);
			try
			{
				ProjectRecordArray arr = new ProjectRecordArray();
				arr.read(reader);
				return arr;
			}
			finally
			{
				reader.dispose();
			}
		}
		finally
		{
			data2.dispose();
		}
	}
}
