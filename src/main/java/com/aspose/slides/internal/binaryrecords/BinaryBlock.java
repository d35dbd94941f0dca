/*
 * Reads, rebuilds and slices a block made of an encrypted 8-byte header, a plain payload and an
 * encrypted chunk table. read decrypts the header to get the payload end offset and the table
 * size, copies the payload, then parses the count-prefixed table into ChunkRecord entries. write
 * lays the same three parts out again, using getSize for the buffer length. getChunkBytes cuts one
 * chunk out of the payload and decrypts it.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

public class BinaryBlock {
	/**
	 * Offset just past the payload, counted from the block start, so the payload length is this
	 * offset minus the 8 header bytes.
	 */
	public long offset;
	public byte[] payload;
	/**
	 * Byte length of the encrypted chunk table that follows the payload.
	 */
	public long size;
	public long count;
	public ChunkRecord[] chunks;

	BinaryBlock() {
	}

	// layout: encrypted 8-byte header (offset, size), payload, encrypted chunk table
	public static BinaryBlock read(ByteSource stream, EncryptedBlock encBlock) {
		BinaryBlock res = new BinaryBlock();
		byte[] header = encBlock.getDecryptor(0).decrypt(BinaryUtil.readBytes(stream, 8));

		res.offset = com.aspose.slides.ms.System.ByteConverter.readUnsignedInt(header, 0);
		res.size = com.aspose.slides.ms.System.ByteConverter.readUnsignedInt(header, 4);
		// Payload length is offset minus the header; for example, offset 108 gives 100 payload
		// bytes.
		res.payload = BinaryUtil.readBytes(stream, (int) (((res.offset & 0xFFFFFFFF) - 8L) & 0xffffffff));
		byte[] chunks = encBlock.getDecryptor(0).decrypt(BinaryUtil.readBytes(stream, (int) (res.size & 0xffffffff)));
		MemoryStream mem = new MemoryStream(chunks);

		try {
			res.count = BinaryUtil.readInt(mem);
			// Rejects a count larger than the table's byte length before the array is allocated.
			if ((res.count & 0xffffffffL) > chunks.length) {
				throw new IllegalArgumentException("Chunk count exceeds chunk table length.");
			}

			res.chunks = new ChunkRecord[(int) (res.count & 0xffffffffL)];
			for (int i = 0; i != (res.count & 0xffffffffL); i++) {
				ChunkRecord chunk = ChunkRecord.read(mem);
				res.chunks[i] = chunk;
				long c = chunk.size;
			}
		} finally {
			mem.dispose();
		}

		return res;
	}

	int getSize() {
		int len = 0;
		for (int i = 0; i < chunks.length; i++) {
			len += chunks[i].getSize();
		}

		// 8 header bytes, the payload, a 4-byte count, then each chunk's encoded size.
		return 8 + payload.length + 4 + len;
	}

	byte[] write(EncryptedBlock encBlock) {
		byte[] res = new byte[getSize()];
		byte[] offs = new byte[8];
		BinaryUtil.writeInt(offs, 0, (int) (offset & 0xFFFFFFFF));
		BinaryUtil.writeInt(offs, 4, (int) (size & 0xFFFFFFFF));
		byte[] header = encBlock.getDecryptor(0).encrypt(offs);
		System.arraycopy(header, 0, res, 0, header.length);
		System.arraycopy(payload, 0, res, 8, payload.length);
		int s = 0;
		// The table buffer is sized from the stored size field rather than from the chunks, so
		// size must cover 4 plus every chunk's size for the writes below to fit.
		byte[] list = new byte[(int) (size & 0xFFFFFFFF)];
		BinaryUtil.writeInt(list, 0, (int) (count & 0xFFFFFFFF));
		s += 4;
		for (int i = 0; i < chunks.length; i++) {
			chunks[i].write(s, list);
			s += chunks[i].getSize();
		}

		byte[] chunks = encBlock.getDecryptor(0).encrypt(list);
		System.arraycopy(chunks, 0, res, 8 + payload.length, chunks.length);
		return res;
	}

	public byte[] getChunkBytes(EncryptedBlock encBlock, long index) {
		ChunkRecord chunk = chunks[(int) (index & 0xffffffff)];
		// Chunk offsets count from the block start, so 8 is subtracted to index into the payload;
		// offset 20 with size 10 copies payload bytes 12 to 21.
		long start = (chunk.offset & 0xFFFFFFFFL) - 8L;
		long len = chunk.size & 0xFFFFFFFFL;
		if (start < 0 || start > payload.length || len > payload.length - start) {
			throw new IndexOutOfBoundsException("Chunk lies outside the payload.");
		}

		byte[] res = new byte[(int) (chunk.size & 0xffffffff)];
		System.arraycopy(payload, (int) ((chunk.offset & 0xFFFFFFFF) - 8), res, 0, (int) (chunk.size & 0xffffffff));
		// The chunk is decrypted with the decryptor for its own index, while the header and table
		// use index 0.
		return encBlock.getDecryptor(index).decrypt(res);
	}
}
