/*
 * Collects the bytes of one line that starts with the token "CC" and ends at CR LF, CR or LF, and
 * turns them into text. reset creates the buffer, consume appends each byte, and finish turns the
 * buffer into the string getText returns. It has no child scanners.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;

public class AfmCcParser extends DecodingFilter
{
	/**
	 * Null until finish runs; reset clears it again.
	 */
	private String text;
	private TextBuilder buffer;
	public final String getText()
	{
		return text;
	}
	
	public AfmCcParser(FontContext context, DecodingFilter parent)
	{
		super(context, parent);
		startTokens = new byte[][] { Encoding.getDefault().getBytes("CC") };
		endTokens = new byte[][] { Encoding.getDefault().getBytes("\r\n"), Encoding.getDefault().getBytes("\r"), Encoding.getDefault().getBytes("\n") };
		super.setChildren(new ByteScanner[] { });
	}
	
	@Override
	protected void finish()
	{
		text = buffer.toString();
		super.finish();
	}
	
	@Override
	protected void consume(int position)
	{
		// reset must run first, since the buffer is null until then.
		buffer.append(Encoding.getDefault().getString(new byte[] { input[position] }));
		super.consume(position);
	}
	
	@Override
	public void onChildComplete(Object context)
	{
		super.onChildComplete(context);
	}
	
	@Override
	public void reset()
	{
		text = null;
		buffer = new TextBuilder();
		super.reset();
	}
}
