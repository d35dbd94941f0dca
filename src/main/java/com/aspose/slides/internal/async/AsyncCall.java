package com.aspose.slides.internal.async;

import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

/**
 * An asynchronous call under the name these callers use; AsyncOperation says how it runs.
 */
public abstract class AsyncCall extends AsyncOperation
{
    protected AsyncCall(Delegate2 owner, Invoker callback, Object state)
    {
        super(owner, callback, state);
    }
}
