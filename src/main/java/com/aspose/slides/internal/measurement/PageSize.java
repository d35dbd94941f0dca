package com.aspose.slides.internal.measurement;

/**
 * Page width and height in whole units, filled in by the page transform.
 */
public class PageSize
{
	public int width;
	public int height;
}
