package com.aspose.slides.internal.async;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.IValueHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs asynchronous calls on background threads and waits for them.
 */
public final class AsyncDispatcher
{
    private static final ExecutorService pool = Executors.newCachedThreadPool(r ->
    {
        Thread t = new Thread(r, "async-call");
        t.setDaemon(true);
        return t;
    });

    private AsyncDispatcher()
    {
    }

    /**
     * Starts the call and returns it as the holder that end takes.
     */
    public static IValueHolder begin(final AsyncOperation operation)
    {
        if (operation == null)
            throw new ArgumentNullException("operation");
        pool.execute(operation::run);
        return operation;
    }

    public static IValueHolder beginInvoke(AsyncOperation operation) { return begin(operation); }

    /**
     * Waits until the call behind holder has finished, then rethrows the failure recorded on the
     * owner delegate, if any.
     */
    public static void end(Delegate2 owner, IValueHolder holder)
    {
        if (holder == null)
            throw new ArgumentNullException("asyncResult");
        AsyncOperation operation = (AsyncOperation) holder;
        if (!operation.isCompleted())
            operation.getHandle().waitOne(-1, false);
        if (owner != null)
            owner.throwException();
    }

    public static void endInvoke(Delegate2 owner, IValueHolder holder) { end(owner, holder); }
}
