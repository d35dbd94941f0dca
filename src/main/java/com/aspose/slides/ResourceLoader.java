/*
 * Adapts a ResourceResolver to the internal resource provider: it resolves the request URI to a
 * byte source and returns that source's full content as a byte array.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

/// <summary>
/// Loads resources through a resource resolver.
/// </summary>
public class ResourceLoader implements com.aspose.slides.internal.loading.IResourceProvider
{
	private final ResourceResolver source;

	public ResourceLoader(ResourceResolver source)
	{
		this.source = source;
	}

	/**
	 * A null resolver or a null byte source yields a result holding null data. Otherwise the
	 * source is read in 1024-byte chunks until read returns 0 or less.
	 */
	@Override
	public final com.aspose.slides.internal.loading.ResourceResult loadResource(Object request,
		com.aspose.slides.internal.loading.ResourceRequest options)
	{
		if (source == null)
			return new com.aspose.slides.internal.loading.ResourceResult(null);

		ByteSource byteSource = source.resolveEntity(options.getUri());
		if (byteSource == null)
			return new com.aspose.slides.internal.loading.ResourceResult(null);

		MemoryStream stream = new MemoryStream();
		try
		{
			byte[] buffer = new byte[1024];

			int bytesRead = byteSource.read(buffer, 0, buffer.length);
			while (bytesRead > 0)
			{
				stream.write(buffer, 0, bytesRead);

				bytesRead = byteSource.read(buffer, 0, buffer.length);
			}

			return new com.aspose.slides.internal.loading.ResourceResult(stream.toArray());
		}
		finally
		{
			// Runs after toArray has copied the bytes.
			stream.dispose();
		}
	}
}
