/*
 * Abstract delegate type whose subclasses supply one parameterless execute action.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class AbstractStep extends Delegate
{
	AbstractStep()
	{
	}

	public abstract void execute();
}
