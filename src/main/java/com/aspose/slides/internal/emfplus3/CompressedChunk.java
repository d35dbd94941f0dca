/*
 * Reads and writes one chunk. The header is read first because its size field and compressed flag
 * decide how the body container is built. Writing emits the header and then the body, in the same
 * order as reading.
 */
package com.aspose.slides.internal.emfplus3;

/**
 * A chunk of a compressed container: its header, then a body of header.getChunkSize() - 2 bytes.
 */
public class CompressedChunk extends SerializableNode
{
	private ChunkHeader header;

	private CompressedContainer2 container;

	public final ChunkHeader getHeader()
	{
		return header;
	}

	public final void setHeader(ChunkHeader value)
	{
		header = value;
	}

	public final CompressedContainer2 getContainer()
	{
		return container;
	}

	public final void setContainer(CompressedContainer2 value)
	{
		container = value;
	}

	@Override
	void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		header = new ChunkHeader();
		header.read(reader);
		// The container gets the whole chunk size, with the header counted, and whether the body
		// is token groups. For example, a size field of 4093 gives 4096 bytes.
		container = new CompressedContainer2(header.getChunkSize(), header.getCompressedFlag() == 1);
		container.read(reader);
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		// Both header and container must be set, by read or by the setters, before write is
		// called.
		header.write(stream);
		container.write(stream);
	}
}
