package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;

/**
 * A PostScript literal name (/name): the bytes after the slash up to white space or a delimiter,
 * which is left for the next token.
 */
public class NameToken extends ByteScanner
{
	private static final String DELIMITERS = " \t\r\n\f()<>[]{}/%";
	private String name;
	private TextBuilder builder = new TextBuilder();

	public NameToken(ByteScanner parent, byte[] input)
	{
		super(parent, input);
		startTokens = new byte[][] { Encoding.getDefault().getBytes("/") };
	}

	public final String getName()
	{
		return name;
	}

	@Override
	protected byte[] matchEnd(int startIndex, int[] matchIndex)
	{
		matchIndex[0] = -1;
		if (DELIMITERS.indexOf(input[startIndex] & 0xFF) >= 0)
		{
			matchIndex[0] = startIndex - 1;
			return new byte[] {};
		}
		return null;
	}

	@Override
	protected void consume(int index)
	{
		builder.append(Encoding.getDefault().getString(new byte[] { input[index] }));
		super.consume(index);
	}

	@Override
	protected void finish()
	{
		name = builder.toString();
		super.finish();
	}

	@Override
	public void reset()
	{
		name = null;
		builder = new TextBuilder();
		super.reset();
	}
}
