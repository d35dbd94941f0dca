/*
 * Decoding filter that decrypts an encrypted byte section one byte at a time and keeps the
 * plaintext. reset clears earlier output and creates a new cipher object. initStreams sizes the
 * buffer from getLength, and consume and finish both depend on that buffer existing. getDecrypted
 * stays null after a reset until finish copies the buffered bytes past the prefix into a new
 * array.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ArrayBase;

public class Type1EncryptedStream extends DecodingFilter implements Decryptor
{
	private int length;
	private int offset;
	private byte[] decrypted;
	private ShortBuffer2 buffer;
	private ByteBuffer2 cipher;

	public Type1EncryptedStream(FontContext fontContext, DecodingFilter parent)
	{
		super(fontContext, parent);
		setEncrypted(true);
		// Start and end markers are matched as default-encoding bytes, and each marker is listed
		// in both a spaced and an unspaced form.
		startTokens = new byte[][]{Encoding.getDefault().getBytes("RD "), Encoding.getDefault().getBytes("-| "), Encoding.getDefault().getBytes("RD"), Encoding.getDefault().getBytes("-|")};
		endTokens = new byte[][]{Encoding.getDefault().getBytes(" ND\r"), Encoding.getDefault().getBytes(" ND\n"), Encoding.getDefault().getBytes(" |-\r"), Encoding.getDefault().getBytes(" |-\n"), Encoding.getDefault().getBytes("ND\r"), Encoding.getDefault().getBytes("ND\n"), Encoding.getDefault().getBytes("|-\r"), Encoding.getDefault().getBytes("|-\n"), Encoding.getDefault().getBytes(" noaccess def"), Encoding.getDefault().getBytes("noaccess def")};
	}

	@Override
	protected void finish()
	{
		// Skips the first prefix-length bytes of the buffer. Example: buffer length 20 and prefix
		// size 4 copy 16 bytes, starting at index 4.
		decrypted = new byte[buffer.size() - getPrefix().size()];
		// Both the new array and this copy assume the buffer holds at least as many bytes as the
		// prefix.
		ArrayBase.copyRange(ArrayBase.wrapArray(buffer.toArray()), getPrefix().size(), ArrayBase.wrapArray(decrypted), 0, buffer.size() - getPrefix().size());
		super.finish();
	}

	@Override
	protected void initStreams()
	{
		super.initStreams();
		buffer = new ShortBuffer2(getLength());
	}

	public final byte[] getDecrypted()
	{
		return decrypted;
	}

	@Override
	public final int getLength()
	{
		return length;
	}

	@Override
	public final void setLength(int value)
	{
		length = value;
	}

	@Override
	public final int getOffset()
	{
		return offset;
	}

	@Override
	public final void setOffset(int value)
	{
		offset = value;
	}

	@Override
	protected void consume(int index)
	{
		// The plaintext byte is buffered before the parent filter processes the same index.
		byte plainByte = cipher.decrypt(input[index]);
		buffer.add(plainByte);
		super.consume(index);
	}

	@Override
	public void reset()
	{
		decrypted = null;
		buffer = null;
		// Each run after a reset uses a newly created cipher object.
		cipher = new ByteBuffer2(1);
		super.reset();
	}
}
