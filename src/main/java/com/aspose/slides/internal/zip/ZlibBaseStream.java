/*
 * Wraps a ByteSource and passes bytes through a ZlibCodec, deflating when direction is 0. format
 * 1950 asks the codec for its own header, while 1952 reads a gzip header and keeps a CRC and
 * trailer. state starts at 2, and the first read or write fixes it at 1 or 0, after which the
 * other operation throws. read pulls input from baseStream through the internal buffer into the
 * caller's array. write pushes the caller's bytes through the codec to baseStream. close drains
 * the codec, handles the trailer and closes the base.
 */
package com.aspose.slides.internal.zip;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;

public class ZlibBaseStream extends ByteSource
{
	public ZlibCodec codec;
	public int state;
	public int bufferSize;
	/**
	 * Holds input taken from baseStream in read, and codec output in write and finishStream.
	 */
	public byte[] buffer;
	public byte[] singleByte;
	public int headerLength;
	public String fileName;
	public String comment;
	public int checksumSeed;
	public DateTime textEncoding;
	private boolean eofReached;
	public ByteSource baseStream;
	public boolean leaveOpen;
	public int direction;
	public int format;
	public int level;
	/**
	 * Created only for format 1952. It accumulates a CRC and byte count over the uncompressed
	 * side.
	 */
	private AnyElementData crc32;
	/**
	 * Passed as the flush argument to the codec on every pass in read and write, and it stays 0
	 * unless set from outside.
	 */
	public int availableIn;

	public ZlibBaseStream(final ByteSource stream, final int direction, final int level, final int format, final boolean leaveOpen)
	{
		codec = null;
		state = 2;
		bufferSize = 8192;
		singleByte = new byte [1];
		checksumSeed = 0;
		textEncoding = new DateTime();
		eofReached = false;
		availableIn = 0;

		baseStream = stream;
		this.leaveOpen = leaveOpen;
		this.direction = direction;
		this.format = format;
		this.level = level;
		if (format == 1952)
			crc32 = new AnyElementData();
	}

	/**
	 * Reads one byte at a time so nothing past the terminating zero is consumed. If input ends
	 * before a zero byte, it throws.
	 */
	private String readNullTerminatedString()
	{
		final MemoryStream ms = new MemoryStream();
		boolean done = false;
		while (this.baseStream.read(this.singleByte, 0, 1) == 1)
		{
			if ((this.singleByte[0] & 0xff) == 0)
				done = true;
			else
				ms.writeByte(this.singleByte[0]);
			if (done)
			{
				final byte[] buffer = ms.toArray();
				return GzipStream.latin1.getString(buffer, 0, buffer.length);
			}
		}
		throw new AnimationElementBase("Unexpected EOF reading GZIP header.");
	}

	/**
	 * Returns the header bytes consumed, or 0 when the base stream yields nothing, which read
	 * treats as empty input. All 10 fixed bytes must arrive and carry the expected identifying
	 * bytes and method 8. Flags in byte 3 then select the optional extra field, file name, comment
	 * and two-byte header checksum, which are read in that order.
	 */
	private int readGzipHeader()
	{
		int totalBytesRead = 0;
		final byte[] header = new byte [10];
		final int n = this.baseStream.read(header, 0, header.length);
		if (n == 0)
			return 0;
		if (n != header.length)
			throw new AnimationElementBase("Not a valid GZIP stream.");
		if ((header[0] & 0xff) != 31 || (header[1] & 0xff) != 139 || (header[2] & 0xff) != 8)
			throw new AnimationElementBase("Bad GZIP header.");
		final int timet = ByteConverter.readInt32(header, 4);
		GzipStream.epochDate.addSeconds(timet).cloneTo(this.textEncoding);
		totalBytesRead += n;
		if ((header[3] & 0xff & 0x4) == 0x4)
		{
			totalBytesRead += this.baseStream.read(header, 0, 2);
			// The length is two bytes with the low byte first, so 0x10 and 0x01 give 272.
			short extraLength = (short)((header[0] & 0xff) + (header[1] & 0xff) * 256);
			final byte[] extra = new byte [extraLength];
			int bytesRead = this.baseStream.read(extra, 0, extra.length);
			if (bytesRead != extraLength)
				throw new AnimationElementBase("Unexpected end-of-file reading GZIP header.");
			totalBytesRead += bytesRead;
		}
		if ((header[3] & 0xff & 0x8) == 0x8)
			this.fileName = this.readNullTerminatedString();
		if ((header[3] & 0xff & 0x10) == 0x10)
			this.comment = this.readNullTerminatedString();
		if ((header[3] & 0xff & 0x2) == 0x2)
			totalBytesRead += this.baseStream.read(header, 0, 2);
		return totalBytesRead;
	}

	/**
	 * The codec is built on first use, so direction and format must be set before the first read
	 * or write.
	 */
	private ZlibCodec ensureCodec()
	{
		if (this.codec == null)
		{
			final boolean wantRfc1950Header = this.format == 1950;
			this.codec = new ZlibCodec();
			if (this.direction == 1)
				this.codec.initializeInflate(wantRfc1950Header);
			else
			{
				this.codec.strategy = this.checksumSeed;
				this.codec.initializeDeflate(this.level, wantRfc1950Header);
			}
		}
		return this.codec;
	}

	private byte[] ensureBuffer()
	{
		if (this.buffer == null)
			this.buffer = new byte [this.bufferSize];
		return this.buffer;
	}

	/**
	 * While writing, it reruns the codec with flush value 4 and writes its output until the input
	 * is used up and a pass leaves output space free. For 1952 it then appends the CRC and byte
	 * count. While reading with 1952, it checks the 8 trailer bytes left in the codec's input
	 * against the computed values.
	 */
	private void finishStream()
	{
		if (this.codec == null)
			return;
		if (this.state == 0)
		{
			while (true)
			{
				this.codec.outputBuffer = this.ensureBuffer();
				this.codec.nextOut = 0;
				this.codec.availableBytesOut = this.buffer.length;
				final int rc = this.isCompressing() ? this.codec.deflate(4) : this.codec.inflate(4);
				if (rc != 1 && rc != 0)
					throw new AnimationElementBase(StringUtil.concat(this.isCompressing() ? "de" : "in", "flating: ", this.codec.message));
				if (this.buffer.length - this.codec.availableBytesOut > 0)
					this.baseStream.write(this.buffer, 0, this.buffer.length - this.codec.availableBytesOut);
				boolean done = this.codec.availableBytesIn == 0 && this.codec.availableBytesOut != 0;
				if (this.format == 1952 && !this.isCompressing())
					done = (this.codec.availableBytesIn == 8 && this.codec.availableBytesOut != 0);
				if (done)
				{
					this.flush();
					if (this.format == 1952)
					{
						if (!this.isCompressing())
							throw new AnimationElementBase("Writing with decompression is not supported.");
						int c1 = this.crc32.getCrc32Result();
						this.baseStream.write(ByteConverter.intToBytes(c1), 0, 4);
						int c2 = (int)(this.crc32.getTotalBytesRead() & 0xffffffffL);
						this.baseStream.write(ByteConverter.intToBytes(c2), 0, 4);
						return;
					}
					return;
				}
			}
		}
		if (this.state != 1 || this.format != 1952)
			return;
		if (this.isCompressing())
			throw new AnimationElementBase("Reading with compression is not supported.");
		if (this.codec.totalBytesOut == 0L)
			return;
		final byte[] trailer = new byte [8];
		if (this.codec.availableBytesIn != 8)
			throw new AnimationElementBase(StringUtil.format("Protocol error. AvailableBytesIn={0}, expected 8", this.codec.availableBytesIn));
		ArrayBase.copyRange(ArrayBase.wrapArray(this.codec.inputBuffer), this.codec.nextIn, ArrayBase.wrapArray(trailer), 0, trailer.length);
		final int crc32Expected = ByteConverter.readInt32(trailer, 0);
		final int crc32Actual = this.crc32.getCrc32Result();
		final int uncompressedSizeExpected = ByteConverter.readInt32(trailer, 4);
		// Only the low 32 bits are compared, so 5,000,000,000 output bytes count as 705,032,704.
		final int uncompressedSizeActual = (int)(this.codec.totalBytesOut & 0xffffffffL);
		if (crc32Actual != crc32Expected)
			throw new AnimationElementBase(StringUtil.format("Bad CRC32 in GZIP stream. (actual({0:X8})!=expected({1:X8}))", crc32Actual, crc32Expected));
		if (uncompressedSizeActual != uncompressedSizeExpected)
			throw new AnimationElementBase(StringUtil.format("Bad size in GZIP stream. (actual({0})!=expected({1}))", uncompressedSizeActual, uncompressedSizeExpected));
	}

	private void releaseCodec()
	{
		if (this.ensureCodec() == null)
			return;
		if (this.isCompressing())
			this.codec.endDeflate();
		else
			this.codec.endInflate();
		this.codec = null;
	}

	@Override
	public boolean canRead()
	{
		return this.baseStream.canRead();
	}

	@Override
	public boolean canSeek()
	{
		return this.baseStream.canSeek();
	}

	@Override
	public boolean canWrite()
	{
		return this.baseStream.canWrite();
	}

	@Override
	public void close()
	{
		// baseStream is nulled below, so a second close returns here.
		if (this.baseStream == null)
			return;
		try
		{
			this.finishStream();
		}
		finally
		{
			// Runs in finally, so the codec is released and the base closed (unless leaveOpen)
			// even when finishing throws.
			this.releaseCodec();
			if (!this.leaveOpen)
				this.baseStream.close();
			this.baseStream = null;
		}
	}

	/**
	 * Returns 0 for formats other than 1952, since only those track no CRC.
	 */
	public final int getCrc32()
	{
		if (this.crc32 == null)
			return 0;
		return this.crc32.getCrc32Result();
	}

	@Override
	public void flush()
	{
		this.baseStream.flush();
	}

	@Override
	public long getLength()
	{
		return this.baseStream.getLength();
	}

	@Override
	public long getPosition()
	{
		throw new NotImplementedException();
	}

	public final boolean isCompressing()
	{
		return this.direction == 0;
	}

	/**
	 * The first call fixes reading state and, for 1952, consumes the header, so an empty input
	 * returns 0.
	 */
	@Override
	public int read(final byte[] buffer, final int offset, final int count)
	{
		if (this.state == 2)
		{
			if (!this.baseStream.canRead())
				throw new AnimationElementBase("The stream is not readable.");
			this.state = 1;
			this.ensureCodec().availableBytesIn = 0;
			if (this.format == 1952)
			{
				this.headerLength = this.readGzipHeader();
				if (this.headerLength == 0)
					return 0;
			}
		}
		if (this.state != 1)
			throw new AnimationElementBase("Cannot Read after Writing.");
		if (count == 0)
			return 0;
		if (this.eofReached && this.isCompressing())
			return 0;
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count");
		if (offset < ArrayBase.wrapArray(buffer).getLowerBound(0))
			throw new ArgumentOutOfRangeException("offset");
		if (offset + count > ArrayBase.wrapArray(buffer).getDimensionLength(0))
			throw new ArgumentOutOfRangeException("count");
		// The codec writes directly into the caller's array and reads from the internal buffer.
		this.codec.outputBuffer = buffer;
		this.codec.nextOut = offset;
		this.codec.availableBytesOut = count;
		this.codec.inputBuffer = this.ensureBuffer();

		// The internal buffer is refilled whenever the codec has used all its input. The loop
		// stops when the caller's space is full, the base stream is exhausted or the codec returns
		// 1. A base read of 0 bytes marks end of input for this call and later ones.
		int rc = 0;
		do
		{
			if (this.codec.availableBytesIn == 0 && !this.eofReached)
			{
				this.codec.nextIn = 0;
				this.codec.availableBytesIn = this.baseStream.read(this.buffer, 0, this.buffer.length);
				if (this.codec.availableBytesIn == 0)
					this.eofReached = true;
			}
			rc = this.isCompressing() ? this.codec.deflate(this.availableIn) : this.codec.inflate(this.availableIn);
			if (this.eofReached && rc == -5)
				return 0;
			if (rc != 0 && rc != 1)
				throw new AnimationElementBase(StringUtil.format("{0}flating:  rc={1}  msg={2}", this.isCompressing() ? "de" : "in", rc, this.codec.message));
		}
		while ((!this.eofReached && rc != 1 || this.codec.availableBytesOut != count) && this.codec.availableBytesOut > 0 && !this.eofReached && rc == 0);
		if (this.codec.availableBytesOut > 0)
		{
			if (rc == 0)
			{
				final int remainingInput = this.codec.availableBytesIn;
			}
			if (this.eofReached && this.isCompressing())
			{
				rc = this.codec.deflate(4);
				if (rc != 0 && rc != 1)
					throw new AnimationElementBase(StringUtil.format("Deflating:  rc={0}  msg={1}", rc, this.codec.message));
			}
		}
		// This is the count of bytes produced: 100 requested with 30 left returns 70, and the CRC
		// covers those bytes.
		int bytesRead = count - this.codec.availableBytesOut;
		if (this.crc32 != null)
			this.crc32.update(buffer, offset, bytesRead);
		return bytesRead;
	}

	@Override
	public long seek(final long offset, final int loc)
	{
		throw new NotImplementedException();
	}

	@Override
	public void setLength(final long value)
	{
		this.baseStream.setLength(value);
	}

	@Override
	public void setPosition(final long value)
	{
		throw new NotImplementedException();
	}

	/**
	 * The CRC covers the caller's bytes before the state check. Each pass gives the codec a fresh
	 * output buffer and writes its output to baseStream. The loop repeats until the input is used
	 * up and a pass leaves space free; for 1952 decompression it stops with 8 bytes left.
	 */
	@Override
	public void write(final byte[] buffer, final int offset, final int count)
	{
		if (this.crc32 != null)
			this.crc32.update(buffer, offset, count);
		if (this.state == 2)
			this.state = 0;
		else if (this.state != 0)
			throw new AnimationElementBase("Cannot Write after Reading.");
		if (count == 0)
			return;
		this.ensureCodec().inputBuffer = buffer;
		this.codec.nextIn = offset;
		this.codec.availableBytesIn = count;

		boolean done = false;
		do
		{
			this.codec.outputBuffer = this.ensureBuffer();
			this.codec.nextOut = 0;
			this.codec.availableBytesOut = this.buffer.length;
			final int rc = this.isCompressing() ? this.codec.deflate(this.availableIn) : this.codec.inflate(this.availableIn);
			if (rc != 0 && rc != 1)
				throw new AnimationElementBase(StringUtil.concat(this.isCompressing() ? "de" : "in", "flating: ", this.codec.message));
			this.baseStream.write(this.buffer, 0, this.buffer.length - this.codec.availableBytesOut);
			done = (this.codec.availableBytesIn == 0 && this.codec.availableBytesOut != 0);
			if (this.format == 1952 && !this.isCompressing())
				done = (this.codec.availableBytesIn == 8 && this.codec.availableBytesOut != 0);
		}
		while (!done);
	}

}
