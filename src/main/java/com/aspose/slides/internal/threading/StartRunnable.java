/*
 * Runnable body of a ManagedThread's Java thread; run calls invoke on the AsyncAction it was built
 * with.
 */
package com.aspose.slides.internal.threading;

public class StartRunnable implements Runnable
{
    final ManagedThread thread;
    final AsyncAction start;

    StartRunnable(ManagedThread thread, AsyncAction start)
    { this.thread = thread; this.start = start; }

    @Override
    public void run()
    {
        start.invoke();
    }
}
