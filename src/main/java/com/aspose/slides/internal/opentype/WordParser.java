/*
 * Reads one bare word from a byte input. It starts at once, stops at a space, an opening brace or
 * bracket, or a line break, and drops spaces from the text. finish stores the collected text and
 * turns off delimiter keeping before the base finish runs. reset clears the text and builder for
 * reuse.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;

public class WordParser extends ByteScanner
{
	private String text;
	private TextBuilder builder;

	public WordParser(ByteScanner parent, byte[] input)
	{
		super(parent, input);

		startTokens = new byte[][] {};
		endTokens = new byte[][] { 
			Encoding.getDefault().getBytes(" "), 
			Encoding.getDefault().getBytes("{"), 
			Encoding.getDefault().getBytes("["), 
			Encoding.getDefault().getBytes("\r"), 
			Encoding.getDefault().getBytes("\n") 
		};

		builder = new TextBuilder();
	}

	@Override
	protected void finish()
	{
		text = builder.toString();
		// Delimiter keeping is switched off before the base finish, and every call to finish does
		// this.
		setKeepDelimiter(false);
		super.finish();
	}

	public final String getText()
	{
		return text;
	}

	@Override
	protected void consume(int index)
	{
		// Space bytes are consumed but never added to the text.
		if (input[index] != (byte)' ')
			builder.append(Encoding.getDefault().getString(new byte[] { input[index] }));

		super.consume(index);
	}

	@Override
	protected boolean matchStart(int startIndex, byte[][] delimeter, int[] matchIndex)
	{
		// Every position counts as a word start, and the empty delimiter means nothing is skipped
		// first.
		matchIndex[0] = startIndex;
		delimeter[0] = new byte[] {};
		return true;
	}

	// Delimiters other than whitespace are left for the next token.
	@Override
	protected byte[] matchEnd(int startIndex, int[] matchIndex)
	{
		byte[] tokenRef = super.matchEnd(startIndex, matchIndex);
		if (tokenRef != null &&
			input[matchIndex[0]] != Encoding.getDefault().getBytes(" ")[0] &&
			input[matchIndex[0]] != Encoding.getDefault().getBytes("\r")[0] &&
			input[matchIndex[0]] != Encoding.getDefault().getBytes("\n")[0])
		{
			// The match is moved to the byte before the delimiter. For example, in "dup{" the text
			// is "dup" and '{' remains to start the next block.
			matchIndex[0] = startIndex - 1;
		}

		return tokenRef;
	}

	@Override
	public void reset()
	{
		text = null;
		builder = new TextBuilder();

		super.reset();
	}
}
