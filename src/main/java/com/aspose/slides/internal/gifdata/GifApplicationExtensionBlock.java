package com.aspose.slides.internal.gifdata;

import com.aspose.slides.internal.runtime.AnyElementData;

/**
 * A GIF application extension (such as NETSCAPE2.0 looping): the 8-character application name, its 3-byte authentication code and the data of its sub-blocks.
 */
public class GifApplicationExtensionBlock extends AnyElementData
{
	private String application;
	private byte[] code;
	private byte[] data;

	public GifApplicationExtensionBlock(String application, byte[] code, byte[] data)
	{
		this.application = application;
		this.code = code;
		this.data = data;
	}

	public String getApplication()
	{
		return application;
	}

	public byte[] getCode()
	{
		return code;
	}

	public byte[] getData()
	{
		return data;
	}

	@Override
	public Object Clone()
	{
		GifApplicationExtensionBlock block = new GifApplicationExtensionBlock(application, code, data);
		CloneTo(block);
		return block;
	}

	@Override
	public void CloneTo(Object target)
	{
		GifApplicationExtensionBlock block = (GifApplicationExtensionBlock) target;
		block.application = application;
		block.code = code.clone();
		block.data = data.clone();
	}
}
