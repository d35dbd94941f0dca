package com.aspose.slides;

/// <summary>
/// Custom StreamWriter which writes only one item of an embedded font collection
/// </summary>
public class ItemWriter extends OutputFileBase
{
	/**
	 * The font's data list must hold a byte[] at index. This is first checked when content is
	 * written, not at construction.
	 */
	private final EmbeddedFont source;
	private final int index;

	public ItemWriter(EmbeddedFont source, int index)
	{
		this.source = source;
		this.index = index;
	}

	@Override
	void writeContent(com.aspose.slides.internal.io.ByteSource stream)
	{
		// A bad index or an entry that is not a byte[] fails here.
		byte[] bytes = (byte[])this.source.getFontDataList().get_Item(index);
		stream.write(bytes, 0, bytes.length);
	}

	/**
     * Writes content to the {@link java.io.OutputStream}.
     * 
     * @param stream The input {@link java.io.OutputStream}.
	 */
	@Override
	public void write(java.io.OutputStream stream)
	{
		// Adapts the OutputStream to a byte sink and delegates to writeContent.
		com.aspose.slides.internal.streams.StreamUtils.execute((new com.aspose.slides.internal.streams.StreamAction(stream)
		{
			@Override
			public void writeTo(com.aspose.slides.internal.io.ByteSource bytesink)
			{
				ItemWriter.this.writeContent(bytesink);
			}
		}));
	}

}
