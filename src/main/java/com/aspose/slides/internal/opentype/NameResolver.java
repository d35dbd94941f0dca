package com.aspose.slides.internal.opentype;

/**
 * Gives the name a scanned section stands for.
 */
public abstract class NameResolver
{
	public abstract String resolveName(DecodingFilter filter);
}
