package com.aspose.slides;

/// <summary>
/// Arguments of a resource loading request.
/// </summary>
public class ResourceLoadingArgs implements IResourceLoadingArgs
{
	/// <summary>
	/// The original Uri of the resource.
	/// </summary>
	private String originalUri;


	private String uri;

	private byte[] data;

	/**
	 * uri starts equal to originalUri, and setUri changes only uri. data starts as an empty array,
	 * not null.
	 */
	public ResourceLoadingArgs(String originalUri)
	{
		// set the resource Uri
		this.originalUri = originalUri;
		this.uri = originalUri;
		this.data = new byte[0];
	}

	final byte[] getData()
	{
		return data;
	}

	/// <summary>
	/// Gets the original Uri of the resource.
	/// </summary>
	@Override
	public final String getOriginalUri()
	{
		return originalUri;
	}

	@Override
	public final String getUri()
	{
		return uri;
	}

	@Override
	public final void setData(byte[] value)
	{
		// The array is stored as given.
		data = value;
	}

	@Override
	public final void setUri(String value)
	{
		uri = value;
	}
}
