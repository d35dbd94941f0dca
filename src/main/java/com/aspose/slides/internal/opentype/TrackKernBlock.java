/*
 * Scans bytes for a section between StartTrackKern and EndTrackKern followed by a CR, LF or CRLF
 * ending. Inside it, a child TrackKernToken collects each TrackKern line. Each completed token's
 * text is added to the KernPairList as a NameEntry with index 0.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

public class TrackKernBlock extends DecodingFilter
{
	private KernPairList kernPairs;

	public TrackKernBlock(FontContext context, DecodingFilter parent)
	{
		super(context, parent);

		startTokens = new byte[][]
		{
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("StartTrackKern")
		};
		endTokens = new byte[][]
		{
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("EndTrackKern\r\n"),
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("EndTrackKern\r"),
			com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes("EndTrackKern\n")
		};

		super.setChildren(new ByteScanner[]{new TrackKernToken(context, this)});
	}

	public final KernPairList getKernPairs()
	{
		return kernPairs;
	}

	@Override
	protected void consume(int b)
	{
		super.consume(b);
	}

	@Override
	public void onChildComplete(Object parent)
	{
		TrackKernToken token = TypeHelper.as(parent, TrackKernToken.class);
		// Completions from other child types add nothing here but still reach the base class.
		if (token != null)
		{
			NameEntry entry = new NameEntry();
			entry.setValue(token.getText());
			entry.setIndex(0);

			getKernPairs().getEntries().add(entry);
		}

		super.onChildComplete(parent);
	}

	@Override
	public void reset()
	{
		// Each reset replaces the list before the base reset runs, discarding entries gathered so
		// far.
		kernPairs = new KernPairList();
		super.reset();
	}
}
