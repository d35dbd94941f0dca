/*
 * Holds no members of its own.
 */
package com.aspose.slides.internal.opentype;

public class FontConstants
{
	/**
	 * Package-private, so only this package can create instances.
	 */
	FontConstants()
	{
	}
}
