/*
 * Parameterless delegate; only classes in this package can subclass it.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class FontOperation extends Delegate
{
	FontOperation()
	{
	}

	public abstract void execute();
}
