package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/// <summary>
/// Represents a task
/// </summary>
public abstract class Task extends Delegate  {
	/**
	 * Package-private, so only classes in this package can subclass it.
	 */
	Task() {
	}

	public abstract void execute();
}
