/*
 * Wraps one Key in an event-argument object so event handlers receive it.
 */
package com.aspose.slides.internal.opentype;

public class KeyHolder extends com.aspose.slides.ms.System.EventArgs
{
	public Key key;

	public KeyHolder(Key key)
	{
		this.key = key;
	}
}
