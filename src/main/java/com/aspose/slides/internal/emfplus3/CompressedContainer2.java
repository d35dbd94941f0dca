/*
 * Holds the body of one chunk either as raw bytes or as token groups. read takes size minus two
 * bytes and, when the constructor's compressed flag is set, parses them into TokenGroup objects
 * until the bytes run out. write then emits those groups, or the raw bytes for an uncompressed
 * container. The group list is reachable only for compressed containers, because getChunks and
 * setChunks throw InvalidOperationException otherwise.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

public class CompressedContainer2 extends SerializableNode
{
	private byte[] data;

	private List<TokenGroup> chunks = new List<TokenGroup>();

	private final long size;

	private final boolean compressed;

	public CompressedContainer2(long size, boolean compressed)
	{
		this.size = size;
		this.compressed = compressed;
	}

	private void decompressChunks()
	{
		com.aspose.slides.internal.io.MemoryStream data = new com.aspose.slides.internal.io.MemoryStream(this.data);
		try
		{
			com.aspose.slides.internal.io.BinaryReader reader = new com.aspose.slides.internal.io.BinaryReader(data);
			try
			{
				while (reader.getBaseStream().getPosition() != reader.getBaseStream().getLength())
				{
					TokenGroup group = new TokenGroup();
					group.read(reader);
					chunks.addItem(group);
				}
			}
			finally
			{
				reader.dispose();
			}
		}
		finally
		{
			data.dispose();
		}
	}

	public final void setChunks(List<TokenGroup> value)
	{
		if (!compressed)
		{
			throw new InvalidOperationException();
		}
		chunks = value;
	}

	@Override
	void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		// the size includes the two header bytes
		data = reader.readBytes((int) size - 2);
		if (compressed)
		{
			decompressChunks();
		}
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		// For a compressed container the raw bytes read earlier are not used here, so changes made
		// to the group list are what gets written.
		if (compressed)
		{
			for (TokenGroup chunk : chunks)
			{
				chunk.write(stream);
			}
		}
		else
		{
			stream.writeBytes(data);
		}
	}

	public final byte[] getData()
	{
		return data;
	}

	public final List<TokenGroup> getChunks()
	{
		if (!compressed)
		{
			throw new InvalidOperationException();
		}
		return chunks;
	}
}
