/*
 * Abstract no-argument callback; the package-private constructor limits subclasses to this
 * package.
 */
package com.aspose.slides;

public abstract class NotifyHandler
	extends com.aspose.slides.ms.System.Delegate
{
	NotifyHandler()
	{
	}

	public abstract void onEvent();
}
