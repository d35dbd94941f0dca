/*
 * Collects bytes between a TrackKern start token and a line break, decoding them one at a time
 * with the default encoding. It has no child scanners. reset clears the text and starts a new
 * buffer, and finish turns the buffer into the string getText returns.
 */
package com.aspose.slides.internal.opentype;

public class TrackKernToken extends DecodingFilter
{
	private String text;
	private com.aspose.slides.internal.encoding.TextBuilder buffer;

	public TrackKernToken(FontContext context, DecodingFilter parent)
	{
		super(context, parent);

		startTokens = new byte[][]
		{
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("TrackKern")
		};
		endTokens = new byte[][]
		{
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("\r\n"),
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("\r"),
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("\n")
		};

		super.setChildren(new ByteScanner[0]);
	}

	@Override
	protected void finish()
	{
		// Until finish runs after a reset, getText returns null.
		text = buffer.toString();
		super.finish();
	}

	public final String getText()
	{
		return text;
	}

	@Override
	protected void consume(int b)
	{
		// b is a position into input, not the byte value itself.
		buffer.append(com.aspose.slides.internal.encoding.Encoding.getDefault().getString(new byte[]{input[b]}));
		super.consume(b);
	}

	@Override
	public void onChildComplete(Object parent)
	{
		super.onChildComplete(parent);
	}

	@Override
	public void reset()
	{
		text = null;
		buffer = new com.aspose.slides.internal.encoding.TextBuilder();
		super.reset();
	}
}
