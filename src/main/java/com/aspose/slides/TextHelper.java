package com.aspose.slides;

/**
 * Canonical form of parsed text tokens, so equal tokens share one instance.
 */
class TextHelper
{
	static String normalize(String text)
	{
		return text == null ? null : text.intern();
	}
}
