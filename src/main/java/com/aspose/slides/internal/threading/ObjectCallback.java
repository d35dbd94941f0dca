/*
 * Delegate type whose execute receives a single state object.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.ms.System.Delegate;

public abstract class ObjectCallback extends Delegate
{
    public abstract void execute(Object state);
}
