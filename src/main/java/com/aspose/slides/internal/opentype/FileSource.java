package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.io.FileHelper;

/**
 * A font file on disk, by its path.
 */
public class FileSource
{
	private final String path;

	public FileSource(String path)
	{
		this.path = path;
	}

	public final byte[] readAll()
	{
		return FileHelper.readAllBytes(path);
	}
}
