/*
 * Resolves every name to the empty string, whatever filter is passed in.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.ms.System.StringUtil;

public class DefaultNameResolver extends NameResolver
{
	DefaultNameResolver()
	{
	}

	public final String resolveName(DecodingFilter filter)
	{
		return StringUtil.Empty;
	}
}
