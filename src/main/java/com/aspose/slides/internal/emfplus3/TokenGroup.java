/*
 * One group of up to eight compression tokens preceded by a flag byte. read takes the flag byte
 * and then, for each bit from the lowest up, reads a literal or a copy token, stopping early at
 * end of stream. write emits the flag byte followed by the tokens held, so the flags must agree
 * with the token kinds for the output to read back.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;

public class TokenGroup extends SerializableNode
{
	private byte flags;

	private final List<CompressionToken> tokens = new List<CompressionToken>();

	TokenGroup()
	{
	}

	private void readTokens(com.aspose.slides.internal.io.BinaryReader reader)
	{
		for (int i = 0; i < 8; i++)
		{
			if (reader.getBaseStream().getPosition() == reader.getBaseStream().getLength())
			{
				break;
			}
			// a clear flag bit marks a literal token, a set one a copy token
			boolean isLiteral = ((flags & 0xff) >> i & 1) == 0;
			// With flags 0x05, bits 0 and 2 are set, so tokens 0 and 2 are copy tokens and the
			// other six are literals.
			CompressionToken token = isLiteral ? new LiteralToken() : (CompressionToken)new LzCopyCommand();
			token.read(reader);
			tokens.addItem(token);
		}
	}

	private void writeTokens(com.aspose.slides.internal.io.WriteStream stream)
	{
		for (CompressionToken token : tokens)
		{
			token.write(stream);
		}
	}

	public final byte getFlags()
	{
		return flags;
	}

	public final void setFlags(byte value)
	{
		flags = value;
	}

	public final List<CompressionToken> getTokens()
	{
		return tokens;
	}

	@Override
	void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		flags = reader.readByte();
		readTokens(reader);
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeByte(flags);
		writeTokens(stream);
	}
}
