/*
 * AsyncDelegate that forwards each invoke argument to the wrapped callback and also keeps the
 * owning ManagedThread; ManagedThread wraps AsyncDelegate starts with it.
 */
package com.aspose.slides.internal.threading;

public class ParamCallbackWrapper extends AsyncDelegate
{
    final ManagedThread thread;
    final AsyncDelegate callback;

    ParamCallbackWrapper(ManagedThread thread, AsyncDelegate callback)
    { this.thread = thread; this.callback = callback; }

    @Override
    public void invoke(Object callbackArgument)
    {
        callback.invoke(callbackArgument);
    }
}
