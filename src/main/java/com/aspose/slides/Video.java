/*
 * Represents video data held by a blob handler and read on demand as bytes or as a stream. The
 * content type and media type are kept in a PartReference under relId and partName. When either is
 * empty, the start of the data is parsed by MediaHeader to fill the empty one. A checksum of the
 * raw bytes is computed lazily and cached in size.
 */
package com.aspose.slides;

import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.internal.checksum.ChecksumUtil;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.media.MediaHeader;
import java.io.InputStream;

/** @brief 
* Represents video object. Contains binary data of video object. 
*/
public class Video implements IVideo, IHasParent
{
	private final Presentation presentation;

	private final IHasParent parent;

	private final BlobHandler dataSource;

	/**
	 * relId holds the content type and partName the media type; only the second constructor
	 * supplies them.
	 */
	private final PartReference properties = new PartReference();

	private PartReference getProperties()
	{
		return properties;
	}

	private boolean hasContentInfo()
	{
		return !com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getProperties().getRelId()) && !com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getProperties().getPartName());
	}

	private void detectContentInfo()
	{
		// Reads at most DEFAULT_BUFFER_SIZE bytes from the start of the data for header detection,
		// and disposes the stream even if parsing fails.
		ByteSource stream = this.dataSource.getStream();
		MediaHeader hdr;
		try
		{
			byte[] bytes = new byte[(int) StreamUtils.DEFAULT_BUFFER_SIZE];
			stream.read(bytes, 0, bytes.length);
			hdr = new MediaHeader(bytes);
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
		// A value is taken from the header only when it is empty and the header is valid. An
		// empty value with an invalid header gets the fallback "video/unknown" or "video".
		getProperties().setRelId(!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getProperties().getRelId()) ? getProperties().getRelId() : (hdr.isValid() ? hdr.getContentType() : "video/unknown"));
		getProperties().setPartName(!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getProperties().getPartName()) ? getProperties().getPartName() : (hdr.isValid() ? hdr.getMediaType() : "video"));
	}

	private long size;

	Video(VideoCollection parent, BlobHandler dataSource)
	{
		this.parent = parent;
		this.presentation = parent.getPresentation();
		this.dataSource = dataSource;
	}
	Video(VideoCollection parent, BlobHandler dataSource, String contentType, String mediaType)
	{
		this.parent = parent;
		this.presentation = parent.getPresentation();
		this.dataSource = dataSource;
		getProperties().setRelId(contentType);
		getProperties().setPartName(mediaType);
	}

	/**
	 * Computes the checksum of all raw bytes on first use and caches it. The test looks only at
	 * the low 32 bits, so a checksum whose low 32 bits are zero is recomputed on every call.
	 */
	final long getSize()
	{
		if ((size & 0xffffffffL) == 0L)
		{
			size = ChecksumUtil.compute(getRawBytes());
		}
		return size;
	}

	final IPresentation getPresentation()
	{
		return presentation;
	}


	@Override
	public final byte[] getBinaryData()
	{
		// Copies the whole stream into a fresh memory stream on each call and disposes the input
		// afterward.
		MemoryStream output = new MemoryStream();
		ByteSource input = this.dataSource.getStream();
		try
		{
			StreamUtils.copyStreamWithBuffer(input, output, StreamUtils.DEFAULT_BUFFER_SIZE);
		}
		finally
		{
			if (input != null)
				input.dispose();
		}
		return output.toArray();
	}

	/**
	 * Gets video content type.
	 * 
	 */
	@Override
	public final String getContentType()
	{
		// Both getters run detection when either value is empty, so later calls return the filled
		// values without reading the data again.
		if (!hasContentInfo())
		{
			detectContentInfo();
		}
		return getProperties().getRelId();
	}


	@Override
	public final IHasParent getParent_Immediate()
	{
		return parent;
	}


	@Override
	public final InputStream getStream()
	{
		return ByteSource.toJava(openStream());
	}

	final byte[] getRawBytes()
	{
		return this.dataSource.toBytes();
	}

	final String getMediaType()
	{
		if (!hasContentInfo())
		{
			detectContentInfo();
		}
		return getProperties().getPartName();
	}

	final BlobHandler getDataSource()
	{
		return dataSource;
	}

	ByteSource openStream()
	{
		return dataSource.getStream();
	}
}
