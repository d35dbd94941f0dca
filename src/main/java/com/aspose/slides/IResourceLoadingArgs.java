package com.aspose.slides;

/**
 * Arguments of a resource loading request: the original and current uri, and the loaded data.
 */
public interface IResourceLoadingArgs
{
	String getOriginalUri();

	String getUri();

	void setUri(String value);

	void setData(byte[] value);
}
