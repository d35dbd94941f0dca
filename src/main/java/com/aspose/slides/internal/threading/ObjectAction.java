/*
 * Delegate type for work that takes one state object; ThreadPoolHelper runs it through
 * StateRunnable.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.ms.System.Delegate;

public abstract class ObjectAction extends Delegate
{
    public abstract void execute(Object state);
}
