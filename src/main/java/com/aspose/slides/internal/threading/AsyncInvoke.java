/*
 * AsyncResult whose beginInvoke runs the stored AsyncDelegate with the stored state directly on
 * the calling thread. The callback, invoker and asyncState are handed to the AsyncResult base
 * unchanged.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.internal.async.AsyncResult;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

public class AsyncInvoke extends AsyncResult
{
    final AsyncDelegate delegate;
    final Object state;

    AsyncInvoke(AsyncDelegate delegate, Delegate2 callback, Invoker invoker, Object asyncState, Object state)
    { super(callback, invoker, asyncState); this.delegate = delegate; this.state = state; }

    @Override
    public void beginInvoke()
    {
        delegate.invoke(state);
    }
}
