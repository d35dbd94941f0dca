package com.aspose.slides;

/**
 * Gives the key under which a path token names a value in the adjust handle table.
 */
class GuideNameResolver
{
	static String resolve(String name)
	{
		return name.intern();
	}
}
