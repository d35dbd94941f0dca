package com.aspose.slides.internal.opentype;

/**
 * A font file: its name, its font program bytes, its metrics and its character map.
 */
public abstract class FontFile
{
	public abstract String getName();

	public abstract CharString getCharString();

	public abstract FontMetrics getMetrics();

	public abstract CharMap getCharMap();
}
