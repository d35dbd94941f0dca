/*
 * A static entry point that passes an operation to AsyncDispatcher.begin and returns the value
 * holder it gives back.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.internal.async.AsyncDispatcher;
import com.aspose.slides.internal.async.AsyncOperation;
import com.aspose.slides.ms.System.IValueHolder;

/**
 * Starts an asynchronous call; AsyncDispatcher runs it.
 */
public final class AsyncRunner
{
    /**
     * Private, so no instances exist.
     */
    private AsyncRunner()
    {
    }

    public static IValueHolder run(AsyncOperation operation)
    {
        return AsyncDispatcher.begin(operation);
    }
}
