/*
 * Log2 message formatter that Debug hands to Log2.debugFormatted.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.logging.Log2;
import com.aspose.slides.ms.System.StringUtil;

public final class ArgumentFormatter extends Log2.MessageFormatter
{
	ArgumentFormatter()
	{
	}

	@Override
	public String format(String format, Object... args)
	{
		// With no arguments the text is returned as is, so any braces in it are left
		// uninterpreted.
		return args.length != 0 ? StringUtil.format(format, args) : format;
	}
}
