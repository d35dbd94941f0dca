package com.aspose.slides.internal.async;

import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

/**
 * An asynchronous call under the name these callers use; AsyncOperation says how it runs.
 */
public abstract class AsyncResultBase extends AsyncOperation
{
    protected AsyncResultBase(Delegate2 owner, Invoker callback, Object state)
    {
        super(owner, callback, state);
    }
}
