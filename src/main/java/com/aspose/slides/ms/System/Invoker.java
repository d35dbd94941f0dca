/*
 * An abstract callback delegate: invokeAsync hands this, the method, state and holder to
 * AsyncRunner, and handle receives results.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.threading.AsyncRunner;

public abstract class Invoker extends Delegate
{
	public final IValueHolder invokeAsync(IValueHolder ar, Invoker method, Object state)
	{
		return AsyncRunner.run(new AsyncInvoke(this, this, method, state, ar));
	}

	public abstract void handle(IValueHolder ar);
}
