/*
 * Holds the target only weakly, so getTarget returns null once the collector clears it.
 */
package com.aspose.slides.ms.System;

import java.lang.ref.WeakReference;

public class WeakHolder
{
	public WeakHolder(Object target)
	{
		referent = new WeakReference<Object>(target);
	}

	private WeakReference<Object> referent = null;

	public Object getTarget()
	{
		return referent.get();
	}

	public boolean isAlive()
	{
		return referent.get() != null;
	}
}
