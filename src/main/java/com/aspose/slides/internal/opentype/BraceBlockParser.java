/*
 * Collects one brace-delimited block from a byte input into a string, in lenient mode. The base
 * scanner drives the work: each byte it consumes updates a nesting depth and is appended to a
 * builder. The block end is accepted only at depth zero. finish turns the builder into the text,
 * and reset clears the text, builder and depth so the parser can be reused.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;

public class BraceBlockParser extends ByteScanner
{
	private int depth;

	private String text;
	private TextBuilder builder;

	public BraceBlockParser(ByteScanner parent, byte[] input)
	{
		super(parent, input);
		setLenient(true);

		startTokens = new byte[][] { Encoding.getDefault().getBytes("{") };
		endTokens = new byte[][] { Encoding.getDefault().getBytes("}") };
		builder = new TextBuilder();
	}

	@Override
	protected void finish()
	{
		text = builder.toString();
		super.finish();
	}

	public final String getText()
	{
		return text;
	}

	@Override
	protected void consume(int index)
	{
		// Depth counts every brace passed to consume, so a closing brace met while an inner
		// opening brace is still unmatched is kept as ordinary content.
		if (input[index] == (byte)'{')
			depth++;
		else if (input[index] == (byte)'}')
			depth--;

		// Each byte is decoded on its own with the default encoding before it is appended.
		builder.append(Encoding.getDefault().getString(new byte[] { input[index] }));
		super.consume(index);
	}

	// The block ends only at a closing brace on the outermost level.
	@Override
	protected byte[] matchEnd(int startIndex, int[] matchIndex)
	{
		matchIndex[0] = -1;
		byte[] endTokenRef = Encoding.getDefault().getBytes("}");

		// Both conditions must hold: the bytes at startIndex must equal the closing brace and no
		// nested block may be open.
		if (Type1Utils.matchesAt(input, startIndex, endTokenRef) && depth == 0)
		{
			matchIndex[0] = startIndex;
			return endTokenRef;
		}

		return null;
	}

	@Override
	public void reset()
	{
		text = null;
		builder = new TextBuilder();
		depth = 0;

		super.reset();
	}
}
