package com.aspose.slides.internal.async;

import com.aspose.slides.internal.threading.ResetEvent;
import com.aspose.slides.internal.threading.WaitHandleBase;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.IValueHolder;
import com.aspose.slides.ms.System.Invoker;

/**
 * One asynchronous call: beginInvoke does the work; AsyncDispatcher runs it, records a failure on
 * the owner delegate, signals the handle and then calls the completion callback with this
 * object. isEmpty tells that the call has not finished yet; getValue gives the caller's state.
 */
public abstract class AsyncOperation implements IValueHolder
{
    private final Delegate2 owner;
    private final Invoker callback;
    private final Object state;
    private final ResetEvent done = new ResetEvent(false, 1);
    private volatile boolean completed;

    protected AsyncOperation(Delegate2 owner, Invoker callback, Object state)
    {
        this.owner = owner;
        this.callback = callback;
        this.state = state;
    }

    public abstract void beginInvoke();

    public Delegate2 getOwner()
    {
        return owner;
    }

    final void run()
    {
        try
        {
            beginInvoke();
        }
        catch (RuntimeException e)
        {
            if (owner != null)
                owner.setException(e);
        }
        finally
        {
            completed = true;
            done.set();
        }
        if (callback != null)
            callback.handle(this);
    }

    final boolean isCompleted()
    {
        return completed;
    }

    @Override
    public boolean isEmpty()
    {
        return !completed;
    }

    @Override
    public WaitHandleBase getHandle()
    {
        return done;
    }

    @Override
    public Object getValue()
    {
        return state;
    }
}
