/*
 * Holds serialization state kept alongside an ISlidesPicture. It stores the loaded flag set when
 * an embedded image is read, the extension list, and the image-layer bytes and hyperlink target
 * taken from that list, plus an embed id and an image hash.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class PictureState extends ChartLayoutBase
{
	public PictureState(ISlidesPicture picture)
	{
		this.picture = picture;
	}


	private ISlidesPicture picture;
	public final ExtensionCollection getExtensions()
	{
		return extensions;
	}

	public final void setExtensions(ExtensionCollection value)
	{
		extensions = value;
	}

	private ExtensionCollection extensions;
	public final void setEmbedId(String value)
	{
		embedId = value;
	}

	public final void setLoaded(boolean value)
	{
		loaded = value;
	}

	public final void setImageHash(byte[] value)
	{
		imageHash = value;
	}

	public final byte[] getImageBytes()
	{
		return imageBytes;
	}
	public final String getEmbedId()
	{
		return embedId;
	}
	public final void setHyperlinkId(String value)
	{
		hyperlinkId = value;
	}

	private String hyperlinkId;
	public final void setImageBytes(byte[] value)
	{
		imageBytes = value;
	}
	public final String getHyperlinkId()
	{
		return hyperlinkId;
	}

	public final boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * The readers set this when they resolve an embedded image; the writers emit an embedded image
	 * next to a link only when it is true.
	 */
	private boolean loaded;
	private byte[] imageHash;
	private byte[] imageBytes;
	private String embedId;
}
