/*
 * Scans a run of number characters and converts it to a double. matchStart begins at the first
 * number character. Each consumed byte is appended to a builder, and matchEnd stops before the
 * first byte that is not a number character. finish parses the collected text. reset puts the
 * number back to -Double.MAX_VALUE until the next parse finishes.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;

public class NumberParser extends ByteScanner
{
	private double number;
	private TextBuilder builder;

	public NumberParser(ByteScanner parent, byte[] input)
	{
		super(parent, input);
		startTokens = new byte[][] {};
		endTokens = new byte[][] {};
		builder = new TextBuilder();
	}

	@Override
	protected void finish()
	{
		number = NumberParsing.parseNumber(builder.toString());
		super.finish();
	}

	public final double getNumber()
	{
		return number;
	}

	@Override
	protected void consume(int index)
	{
		builder.append(Encoding.getDefault().getString(new byte[] { input[index] }));
		super.consume(index);
	}

	@Override
	protected boolean matchStart(int startIndex, byte[][] delimeter, int[] length)
	{
		length[0] = -1;
		delimeter[0] = null;

		if (NumberParsing.isNumberChar(input, startIndex))
		{
			// The slot named length carries the start index, and the empty delimiter means no
			// start token bytes are skipped.
			length[0] = startIndex;
			delimeter[0] = new byte[] {};
			return true;
		}

		return false;
	}

	@Override
	protected byte[] matchEnd(int startIndex, int[] matchIndex)
	{
		matchIndex[0] = -1;
		if (!NumberParsing.isNumberChar(input, startIndex))
		{
			// The end is reported one byte back, so the terminating byte is left for whatever
			// scans next.
			matchIndex[0] = startIndex - 1;
			return new byte[] {};
		}

		return null;
	}

	@Override
	public void reset()
	{
		number = -Double.MAX_VALUE;
		builder = new TextBuilder();

		super.reset();
	}
}
