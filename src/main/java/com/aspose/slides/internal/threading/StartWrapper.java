/*
 * AsyncAction that forwards invoke to the wrapped action; ManagedThread wraps parameterless starts
 * with it.
 */
package com.aspose.slides.internal.threading;

public class StartWrapper extends AsyncAction
{
    final ManagedThread thread;
    final AsyncAction start;

    StartWrapper(ManagedThread thread, AsyncAction start)
    { this.thread = thread; this.start = start; }

    @Override
    public void invoke()
    {
        start.invoke();
    }
}
