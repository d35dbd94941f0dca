/*
 * Owns one Cache, created with the holder and handed out within the package.
 */
package com.aspose.slides.internal.opentype;

public class ContextHolder
{
	private Cache context = new Cache();

	final Cache getContext()
	{
		return context;
	}
}
