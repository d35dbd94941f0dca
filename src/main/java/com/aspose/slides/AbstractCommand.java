/*
 * Base type for delegate-style commands whose subclasses perform their action in execute().
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class AbstractCommand extends Delegate
{
	AbstractCommand()
	{
	}

	public abstract void execute();
}
