package com.aspose.slides.internal.threading;

import com.aspose.slides.internal.async.AsyncDispatcher;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IValueHolder;
import com.aspose.slides.ms.System.Invoker;

/**
 * Parameterless action that runs directly through invoke or asynchronously through
 * AsyncDispatcher.
 */
public abstract class AsyncAction extends Delegate
{
    /**
     * Begins an asynchronous invocation of this action.
     * 
     * @param callback
     *            The callback handed to the asynchronous operation.
     * @param asyncState
     *            A user-supplied state object that will be made available to
     *            the async result.
     * @return An {@link IValueHolder IValueHolder} that represents the
     *         asynchronous operation.
     */

    public final IValueHolder beginInvoke(Invoker callback, Object asyncState)
    {
        DelegateTask task = new DelegateTask(this, this, callback, asyncState);
        // The returned holder is the value that endInvoke expects.
        return AsyncDispatcher.beginInvoke(task);
    }

    /**
     * Ends an asynchronous invocation of this action.
     * 
     * @param result
     *            The {@link IValueHolder IValueHolder} returned from calling
     *            {@link #beginInvoke(Invoker, Object) beginInvoke(callback, asyncState)}
     *            .
     */

    public final void endInvoke(IValueHolder result)
    {
        // Pass the holder that beginInvoke returned for this same action.
        AsyncDispatcher.endInvoke(this, result);
    }

    /**
     * Work done by the action; a direct call runs it on the calling thread.
     */
    public abstract void invoke();
}
